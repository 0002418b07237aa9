// Stand-in for ML Kit's logger factory: the selfie segmentation logger.
package j6;

public final class y7_2 {
    private static final w7_2 LOGGER = new w7_2("segmentation-selfie");

    public static w7_2 a() {
        return LOGGER;
    }
}
