// Stand-in for ML Kit's selfie segmenter options.
package Z7;

public final class a_2 {
}
