// Stand-in for a vision library's frame metadata.
package metadata;

public final class FrameMetadata {
}
