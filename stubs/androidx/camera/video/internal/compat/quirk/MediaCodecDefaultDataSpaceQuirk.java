// Stand-in for CameraX's quirk: the codec's default data space must be set explicitly.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
