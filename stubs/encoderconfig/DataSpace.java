// Stand-in for CameraX's VideoEncoderDataSpace.
package encoderconfig;

public enum DataSpace {
    UNSPECIFIED, STANDARD, BT2020
}
