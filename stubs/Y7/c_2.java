// Stand-in for ML Kit's selfie segmentation model; nothing runs it here.
package Y7;

public final class c_2 {
}
