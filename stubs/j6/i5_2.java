// Stand-in for ML Kit's log event types.
package j6;

public enum i5_2 {
    ON_DEVICE_SEGMENTATION_CREATE
}
