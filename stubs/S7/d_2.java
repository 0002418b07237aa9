// Stand-in for ML Kit's face detector options.
package S7;

public final class d_2 {
}
