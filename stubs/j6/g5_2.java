// Stand-in for ML Kit's log event kinds.
package j6;

public enum g5_2 {
    TYPE_THICK
}
