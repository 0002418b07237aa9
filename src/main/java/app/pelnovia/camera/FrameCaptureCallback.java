/*
 * Capture callback that reports which noise reduction mode the camera actually applied, on the
 * first completed capture only, and names it through the controller's helper.
 */
package app.pelnovia.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

/** The Preview's capture callback: logs once the noise reduction mode that the HAL reports. */
public final class FrameCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final BeautyCameraController controller;
    private boolean logged;

    public FrameCaptureCallback(BeautyCameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Every later capture returns here, so the line is logged once per callback instance; the
        // flag is set before logging.
        if (logged) return;
        logged = true;
        // The result may lack the key. The naming helper turns null into a not-reported label and
        // unknown modes into a label that carries the number.
        Log.i("PelnoVia/Camera", "HAL 降噪 = " + BeautyCameraController.noiseReductionModeName(
                controller, result.get(CaptureResult.NOISE_REDUCTION_MODE)));
    }
}
