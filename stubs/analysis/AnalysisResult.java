// Stand-in for a vision library's analysis result: what was found in a frame.
package analysis;

public final class AnalysisResult {
}
