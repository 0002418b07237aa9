/*
 * Robolectric tests of the beauty camera, driven through the app/camera channel of a started
 * MainActivity. They check what start binds and which capture options it applies, the retry
 * without stabilisation, how the AE/AWB lock merges with the quality options, that analysis frames
 * are closed, and how the largest face sets metering, exposure compensation, colour gains and the
 * flows. Helper builders make faces with chosen contours and YUV frames with a bright square.
 */
package app.pelnovia.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.iclaw.android.MainActivity;
import com.iclaw.android.MainActivityStartTest;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautyCameraTest {
    /**
     * A field initialiser, so JUnit builds a new activity, engine and controller for each test
     * method.
     */
    private MainActivity activity = MainActivityStartTest.start(new Intent(Intent.ACTION_MAIN)).get();

    /** Plays one Dart call on the camera channel. */
    private BeautyCameraController call(String method, Object args) {
        // Looks up the handler that MainActivity registered under app/camera and plays the call on
        // it directly.
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler)
                activity.getFlutterEngine().getDartExecutor().handlers.get("app/camera");
        handler.onMethodCall(new MethodCall(method, args), new MethodChannel.Result() {
            public void success(Object result) {}
            // error and notImplemented fail the test, so a misspelt method name cannot pass.
            public void error(String code, String message, Object details) { fail(code); }
            public void notImplemented() { fail(method); }
        });
        // The controller is created once per engine, so every call within a test returns the same
        // instance.
        return activity.cameraController;
    }

    private static Map<Object, Object> requestOptions(BeautyCameraController c) {
        // The capture request options that the camera control has applied.
        return ((Camera2CameraControlImpl) c.camera.getCameraControl()).camera2CameraControl.applied;
    }

    private static Object opt(CaptureRequest.Key<?> key) {
        // The map is keyed by the wrapped option, not by the raw CaptureRequest key, so lookups go
        // through this helper.
        return Camera2ImplConfig.createCaptureRequestOption(key);
    }

    @Test
    public void startBindsFrontPreviewAndAnalysis() {
        BeautyCameraController c = call("start", null);
        assertSame(ProcessCameraProvider.get(activity), c.cameraProvider);
        // Index 0 is the Preview and index 1 the analysis, so the test also pins the binding
        // order.
        Preview preview = (Preview) c.cameraProvider.bound.get(0);
        Map<Object, Object> o = preview.config.options;
        assertEquals(new Size(1920, 1080), ((ResolutionSelector) o.get(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)).resolutionStrategy.size);
        assertEquals(new Range<>(30, 30), o.get(UseCaseConfig.OPTION_TARGET_FRAME_RATE));
        assertEquals(2, o.get(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE));
        assertSame(c.captureCallback, o.get(Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION));
        assertTrue(preview.surfaceProvider instanceof PreviewSurfaceProvider);
        // The surface request was answered during binding, so the future already holds a Surface.
        assertTrue(preview.request.serviceState.future.getNow(null) instanceof android.view.Surface);
        ImageAnalysis analysis = (ImageAnalysis) c.cameraProvider.bound.get(1);
        assertSame(c.imageAnalysis, analysis);
        assertEquals(new Size(640, 360), analysis.getAttachedSurfaceResolution());
        assertTrue(analysis.analyzer instanceof FaceAnalyzer);
        // Frames are analysed on the main executor, which is why the other tests idle the main
        // looper.
        assertSame(activity.getMainExecutor(), analysis.executor);
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, c.camera.selector);
        Map<Object, Object> applied = requestOptions(c);
        assertEquals(CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY, applied.get(opt(CaptureRequest.NOISE_REDUCTION_MODE)));
        assertEquals(CaptureRequest.EDGE_MODE_HIGH_QUALITY, applied.get(opt(CaptureRequest.EDGE_MODE)));
    }

    @Test
    public void failedBindRetriesWithoutStabilisation() {
        // The provider rejects stabilisation here, so start has to bind a second time without it.
        ProcessCameraProvider.get(activity).stabilizationSupported = false;
        BeautyCameraController c = call("start", null);
        Preview preview = (Preview) c.cameraProvider.bound.get(0);
        assertFalse(preview.config.options.containsKey(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE));
        assertTrue(preview.surfaceProvider instanceof PreviewSurfaceProvider);
        // Exactly two use cases means the retry did not leave the failed Preview bound next to the
        // new one.
        assertEquals(2, c.cameraProvider.bound.size());
        assertNotNull(c.camera);
    }

    @Test
    public void aeAwbLockKeepsQualityOptions() {
        assertTrue(call("setAeAwbLock", Map.of("lock", true)).aeAwbLocked); // before start: only kept
        BeautyCameraController c = call("start", null);
        // Locking after start must add AE and AWB lock and still keep the high-quality noise
        // reduction and edge options set by start.
        call("setAeAwbLock", Map.of("lock", true));
        assertTrue(c.aeAwbLocked);
        Map<Object, Object> applied = requestOptions(c);
        assertEquals(true, applied.get(opt(CaptureRequest.CONTROL_AE_LOCK)));
        assertEquals(true, applied.get(opt(CaptureRequest.CONTROL_AWB_LOCK)));
        assertEquals(CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY, applied.get(opt(CaptureRequest.NOISE_REDUCTION_MODE)));
        assertEquals(CaptureRequest.EDGE_MODE_HIGH_QUALITY, applied.get(opt(CaptureRequest.EDGE_MODE)));
    }

    @Test
    public void frameGoesThroughDetectorAndIsClosed() {
        BeautyCameraController c = call("start", null);
        // A non-null marker, so reading null afterwards proves the analyser wrote the flow.
        c.faceRegionFlow.setValue("stale");
        ImageAnalysis analysis = c.imageAnalysis;
        // With l equal to r there is no bright square: all 640x360 pixels have luma 50, and the
        // rotation is 0.
        ImageProxy frame = new ImageProxy(yuv(640, 360, 0, 0, 0, 0), 0);
        analysis.executor.execute(() -> analysis.analyzer.analyze(frame));
        // Runs the posted analysis on the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // A uniform frame ends with a null region and the shared empty features, and both replace
        // the earlier values.
        assertNull(c.faceRegionFlow.getValue());
        assertSame(FeatureVector.EMPTY, c.featureFlow.getValue());
        assertTrue(frame.closed);
    }

    @Test
    public void largestFaceDrivesExposureMeteringAndGains() {
        BeautyCameraController c = call("start", null);
        Camera2CameraControlImpl control = (Camera2CameraControlImpl) c.camera.getCameraControl();
        Image image = yuv(640, 360, 20, 20, 120, 120); // dark frame, bright square at 20..120
        // The bright face is 100x100 (10000 pixels) and the dark one 200x200 (40000 pixels), so
        // the dark face is the largest and drives everything below.
        Face bright = face(new Rect(20, 20, 120, 120), 1);
        Face dark = face(new Rect(300, 100, 500, 300), 1, 320, 180, 480, 270);
        // Moves the clock past the 600 ms EV window before the first task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        new FaceExposureTask(c, image, 0, 640, 360).invoke(Arrays.asList(bright, dark));

        assertEquals(0.9f, c.colorParams.exposureBoost, 1e-6f); // luma 0.2 gives 3 * 0.42, bounded
        // Metering aims at the centre of the dark box, (400, 200): 400/640 = 0.625 and 200/360 ≈
        // 0.556.
        assertEquals(400 / 640f, control.metering.point.normalizedX, 1e-6f);
        assertEquals(200 / 360f, control.metering.point.normalizedY, 1e-6f);
        assertEquals(2, control.exposure.exposureCompensationIndex); // luma < 0.3: +2 steps of 1/3 EV
        float[] gains = c.colorParams.colorGains;
        // The skin gains raise red above 1 and lower green and blue below 1, and colorGain holds
        // the same values as colorParams.
        assertTrue(gains[0] > 1f && gains[1] < 1f && gains[2] < 1f);
        assertArrayEquals(c.colorGain, gains, 0f);
        FaceRegion region = (FaceRegion) c.faceRegionFlow.getValue();
        assertEquals(300f, region.left, 0f);
        assertEquals(300f, region.bottom, 0f);
        // The dark face's type 1 contour points (320, 180) and (480, 270), divided by 640 and 360,
        // give the chin values 0.5, 0.5, 0.75, 0.75.
        assertArrayEquals(new float[]{0.5f, 0.5f, 0.75f, 0.75f}, ((FeatureVector) c.featureFlow.getValue()).chin, 1e-6f);

        // Within 600 ms EV stays put.
        new FaceExposureTask(c, image, 0, 640, 360).invoke(Arrays.asList(dark));
        assertEquals(2, control.exposure.exposureCompensationIndex);

        // Locked: a moved face later sends neither metering nor EV.
        call("setAeAwbLock", Map.of("lock", true));
        // Kept so the test can check by identity that no new metering action starts while locked.
        FocusMeteringAction metering = control.metering;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The face has moved to centre (240, 240) and time has passed, so only the lock keeps
        // metering and EV unchanged.
        new FaceExposureTask(c, image, 0, 640, 360).invoke(Arrays.asList(face(new Rect(140, 140, 340, 340), 1)));
        assertSame(metering, control.metering);
        assertEquals(2, control.exposure.exposureCompensationIndex);
    }

    @Test
    public void evStaysWithinTwoUpOneDown() {
        BeautyCameraController c = call("start", null);
        Camera2CameraControlImpl control = (Camera2CameraControlImpl) c.camera.getCameraControl();
        // The range is wide so that the device limits cannot hide the +2 and -1 EV bounds under
        // test.
        control.exposure.exposureCompensationRange = new Range<>(-9, 9);
        control.setExposureCompensationIndex(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        new FaceExposureTask(c, yuv(640, 360, 0, 0, 0, 0), 0, 640, 360).invoke(Arrays.asList(face(new Rect(300, 100, 500, 300), 1)));
        // Starting from 5 the result is 6, so the bound applies to the index itself: +2 EV is 6
        // steps of 1/3.
        assertEquals(6, control.exposure.exposureCompensationIndex); // +2 EV with 1/3 steps
        control.setExposureCompensationIndex(-2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The square covers the whole frame, so every pixel has luma 220 and exposure goes down.
        new FaceExposureTask(c, yuv(640, 360, 0, 0, 640, 360), 0, 640, 360).invoke(Arrays.asList(face(new Rect(300, 100, 500, 300), 1)));
        assertEquals(-3, control.exposure.exposureCompensationIndex); // -1 EV
    }

    @Test
    public void contourHelpers() {
        // The type 2 contour holds (10, 20), (30, 40) and (50, 60); a type 3 contour with (70, 80)
        // and (90, 100) is added next.
        Face f = face(new Rect(), 2, 10, 20, 30, 40, 50, 60);
        f.contours.put(3, contour(70, 80, 90, 100));
        // Each coordinate is divided by the 100x100 size, so (10, 20) becomes 0.1, 0.2.
        assertArrayEquals(new float[]{.1f, .2f, .3f, .4f, .5f, .6f},
                BeautyCameraController.contourCoordinates(f, 100, 100, 2), 1e-6f);
        assertEquals(0, BeautyCameraController.contourCoordinates(f, 100, 100, 9).length);
        // Merging appends the second contour's points in reverse order: (90, 100) and then (70,
        // 80).
        assertArrayEquals(new float[]{.1f, .2f, .3f, .4f, .5f, .6f, .9f, 1f, .7f, .8f},
                BeautyCameraController.mergeContours(f, 100, 100, 2, 3), 1e-6f);
        // When the second contour is missing, the result holds only the first contour's six
        // values.
        assertEquals(6, BeautyCameraController.mergeContours(f, 100, 100, 2, 9).length);
        // Four points give six output points. Three points give an empty outline, and so do four
        // points on one horizontal line.
        assertArrayEquals(new float[]{1, 2, 2, 1, 3, 2, 3, 4.2f, 2, 3.2f, 1, 4.2f},
                BeautyCameraController.buildFaceOutline(new float[]{0, 0, 2, 1, 1, 2, 3, 2}), 1e-6f);
        assertEquals(0, BeautyCameraController.buildFaceOutline(new float[]{0, 0, 1, 1, 2, 2}).length);
        assertEquals(0, BeautyCameraController.buildFaceOutline(new float[]{0, 1, 1, 1, 2, 1, 3, 1}).length);
    }

    @Test
    public void namesNoiseReductionModes() {
        String[] names = {"OFF", "FAST", "HIGH_QUALITY", "MINIMAL", "ZERO_SHUTTER_LAG"};
        for (int mode = 0; mode < names.length; mode++) {
            // Modes 0 to 4 map to the CaptureRequest constant names, and the controller argument
            // can be null for naming.
            assertEquals(names[mode], BeautyCameraController.noiseReductionModeName(null, mode));
        }
        assertEquals("HAL未回报", BeautyCameraController.noiseReductionModeName(null, null));
        assertEquals("未知(7)", BeautyCameraController.noiseReductionModeName(null, 7));
    }

    /** A face whose contour of the given type holds the points x0, y0, x1, y1, ... */
    private static Face face(Rect box, int type, float... xy) {
        // Contours are keyed by type, so the face holds exactly one contour.
        SparseArray<FaceContour> contours = new SparseArray<>();
        contours.put(type, contour(xy));
        return new Face(box, contours);
    }

    private static FaceContour contour(float... xy) {
        // Values are paired as x, y, and an odd trailing value is dropped by the integer division.
        PointF[] points = new PointF[xy.length / 2];
        for (int i = 0; i < points.length; i++) points[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
        return new FaceContour(Arrays.asList(points));
    }

    /** A YUV 420 frame of luma 50 with a square of luma 220; chroma is neutral. */
    private static Image yuv(int w, int h, int l, int t, int r, int b) {
        // The luma plane has one byte per pixel and row stride w. The square covers columns l to
        // r-1 and rows t to b-1.
        ByteBuffer y = ByteBuffer.allocate(w * h);
        for (int row = 0; row < h; row++) {
            // Example: yuv(640, 360, 20, 20, 120, 120) gives a 100x100 square of 220 on a
            // background of 50.
            for (int col = 0; col < w; col++) y.put((byte) (col >= l && col < r && row >= t && row < b ? 220 : 50));
        }
        // Each chroma plane is w/2 by h/2, a quarter of the luma size, with row stride w/2.
        byte[] chroma = new byte[w * h / 4];
        Arrays.fill(chroma, (byte) 128);
        Image.Plane[] planes = {plane(y, w), plane(ByteBuffer.wrap(chroma), w / 2), plane(ByteBuffer.wrap(chroma), w / 2)};
        return new Image() {
            public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
            public int getWidth() { return w; }
            public int getHeight() { return h; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Image.Plane[] getPlanes() { return planes; }
            public void close() {}
        };
    }

    private static Image.Plane plane(ByteBuffer buffer, int rowStride) {
        return new Image.Plane() {
            public int getRowStride() { return rowStride; }
            // A pixel stride of 1 means each plane's samples are packed with no gaps, not
            // interleaved.
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return buffer; }
        };
    }
}
