// Stand-in for CameraX's VideoEncoderSession state.
package recording;

public enum SessionState {
    NOT_INITIALIZED, INITIALIZING, PENDING_RELEASE, READY, RELEASED
}
