/*
 * Binds the front camera's Preview and ImageAnalysis use cases through CameraX and pushes Camera2
 * capture-request options onto the bound camera. The constructor builds an ML Kit face detector
 * and selfie segmenter from the shared MlKitContext and may post a segmenter-creation log event.
 * bindCamera must run before setAeAwbLock can reach the camera: it clears the provider, binds a
 * stabilized Preview plus a 640x360 analysis stream, retries once without stabilization, stores
 * the camera and applies the high-quality noise-reduction and edge options. The static contour
 * helpers turn face contour points into flat, frame-normalized coordinate arrays and mask
 * polygons.
 */
package app.pelnovia.camera;

import android.hardware.camera2.CaptureRequest;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.impl.MutableCaptureRequestOptions;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.camera2.internal.ExposureStateImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseBuilder;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.EventLogger;
import com.google.android.gms.internal.mlkit_vision_face_bundled.EventLoggerFactory;
import com.google.android.gms.internal.mlkit_vision_face_bundled.LogEventBuilder;
import com.google.android.gms.internal.mlkit_vision_face_bundled.LogEventKind;
import com.google.android.gms.internal.mlkit_vision_face_bundled.LogEventSupplier;
import com.google.android.gms.internal.mlkit_vision_face_bundled.LogEventType;
import com.google.android.gms.internal.mlkit_vision_face_bundled.LogUploadTask;
import com.google.android.gms.internal.mlkit_vision_face_bundled.Preconditions;
import com.google.android.gms.internal.mlkit_vision_face_bundled.SegmenterLogConverter;
import com.google.android.gms.internal.mlkit_vision_face_bundled.SegmenterLogDetails;
import com.google.android.gms.internal.mlkit_vision_face_bundled.SegmenterOptionsLog;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ThreadUtils;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.internal.FaceDetectorFactory;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.google.mlkit.vision.segmentation.internal.SegmentationModelMap;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;
import com.iclaw.android.MainActivity;

import A.FailureLogger;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * CameraX 相机封装:绑定 Preview + ImageAnalysis,下发画质与 AE/AWB 锁参数,
 * 并提供人脸轮廓点归一化/拼接的工具方法。
 */
public final class BeautyCameraController {

    /** ImageAnalysis 的目标分辨率. */
    public static final Size ANALYSIS_SIZE = new Size(640, 360);  // 16:9,ML 推理用的轻量尺寸
    /** Preview 的目标分辨率. */
    public static final Size HIGH_RES_SIZE = new Size(1920, 1080);

    public final MainActivity activity;      // 取主线程 Executor 给 ImageAnalysis
    public final MainActivity hostActivity;  // bindToLifecycle 的 LifecycleOwner

    public final ColorParams colorParams;
    public final MutableStateFlow faceRegionFlow;
    public final MutableStateFlow featureFlow;

    /** ML Kit 人脸检测器. */
    public final FaceDetectorImpl faceDetector;
    /** ML Kit 自拍分割器. */
    public final SegmenterImpl segmenter;

    public long lastBrightnessLogMs = 0L;

    public long lastEvChangeMs = 0L;
    public float smoothedBrightness = -1f, lastMeteredX = -1f, lastMeteredY = -1f;
    public byte[] frameBuffer = null;

    public float[] lastMaskPoints;
    public ProcessCameraProvider cameraProvider;
    /**
     * Set by bindCamera only after one of the two bind attempts succeeds; when both fail it keeps
     * its previous value, which is what setAeAwbLock checks before touching Camera2.
     */
    public LifecycleCamera camera;
    /**
     * Assigned before binding is attempted, so it holds the newest analysis use case even when
     * both bind attempts fail.
     */
    public ImageAnalysis imageAnalysis;

    public volatile boolean ready = false;

    public long lastMeteringMs;
    public volatile float highlightRatio;
    public volatile boolean hasMask;
    /**
     * Three gain slots, each set to 1 by the constructor.
     */
    public final float[] colorGain;
    /**
     * Written by setAeAwbLock before it checks for a camera, so it records the requested state
     * even while no camera is bound.
     */
    public volatile boolean aeAwbLocked = false;
    /**
     * Created once in the constructor and attached by createPreviewBuilder to every Preview, so
     * the stabilized and the fallback Preview report to the same callback.
     */
    public final FrameCaptureCallback captureCallback;

    public BeautyCameraController(MainActivity activity, MainActivity hostActivity, ColorParams colorParams,
                                  MutableStateFlow faceRegionFlow, MutableStateFlow featureFlow) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.colorParams = colorParams;
        this.faceRegionFlow = faceRegionFlow;
        this.featureFlow = featureFlow;

        // Default detector options are used; the factory's model map supplies the model for these
        // options and its executor selector supplies the executor.
        FaceDetectorOptions fastOpts = new FaceDetectorOptions();
        FaceDetectorFactory detectorFactory = (FaceDetectorFactory) MlKitContext.getInstance().get(FaceDetectorFactory.class);
        this.faceDetector = new FaceDetectorImpl(detectorFactory.faceModels.get(fastOpts), detectorFactory.executorSelector, fastOpts);
        SelfieSegmenterOptions segmenterOpts = new SelfieSegmenterOptions();
        MlKitContext mlKitContext = MlKitContext.getInstance();
        // The segmenter likewise takes its model from the shared SegmentationModelMap for default
        // options and its executor from the shared ExecutorSelector.
        this.segmenter =
                new SegmenterImpl(
                        ((SegmentationModelMap) mlKitContext
                                .get(SegmentationModelMap.class))
                                .get(segmenterOpts),
                        ((ExecutorSelector) mlKitContext
                                .get(ExecutorSelector.class)).executorProvider.get());
        // ML Kit 分割器的创建事件日志
        EventLogger logger = EventLoggerFactory.getLogger();
        LogEventType event = LogEventType.ON_DEVICE_SEGMENTATION_CREATE;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The creation event is posted only when the logger's check accepts this timestamp. The
        // timestamp is then stored in logger.lastLogTimes, so later checks see it.
        if (logger.shouldLog(event, elapsedRealtime)) {
            logger.lastLogTimes.put(event, elapsedRealtime);
            // The event payload carries the segmenter options in their log form; the upload is
            // handed to MLTaskExecutor, so the constructor does not wait for it.
            LogEventBuilder logEvent = new LogEventBuilder((byte) 0, 18);
            logEvent.eventKind = LogEventKind.TYPE_THICK;
            SegmenterOptionsLog segmenterOptionsLog = new SegmenterOptionsLog();
            segmenterOptionsLog.options = SegmenterLogConverter.convertOptions(segmenterOpts);
            logEvent.segmenterDetails = new SegmenterLogDetails(segmenterOptionsLog);
            LogEventSupplier eventSupplier = new LogEventSupplier(logEvent, 1);
            String logSource = logger.getLogSource();
            MLTaskExecutor.INSTANCE.execute(new LogUploadTask(logger, eventSupplier, event, logSource, 4));
        }
        this.colorGain = new float[]{1f, 1f, 1f};
        this.captureCallback = new FrameCaptureCallback(this);
    }

    /** NOISE_REDUCTION_MODE 取值转日志用的名字;null 表示 HAL 未回报. */
    public static final String noiseReductionModeName(BeautyCameraController controller, Integer mode) {
        // Compares against each Camera2 NOISE_REDUCTION_MODE constant in turn; any other value,
        // for example 7, falls through to the unknown label with the raw number appended.
        if (mode == null) {
            return "HAL未回报";
        }
        if (mode.intValue() == CaptureRequest.NOISE_REDUCTION_MODE_OFF) {
            return "OFF";
        }
        if (mode.intValue() == CaptureRequest.NOISE_REDUCTION_MODE_FAST) {
            return "FAST";
        }
        if (mode.intValue() == CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY) {
            return "HIGH_QUALITY";
        }
        if (mode.intValue() == CaptureRequest.NOISE_REDUCTION_MODE_MINIMAL) {
            return "MINIMAL";
        }
        if (mode.intValue() == CaptureRequest.NOISE_REDUCTION_MODE_ZERO_SHUTTER_LAG) {
            return "ZERO_SHUTTER_LAG";
        }
        return "未知(" + mode + ")";
    }

    public final void bindCamera(ProcessCameraProvider provider) {
        // Unbinding first makes a repeated call replace the previous use cases instead of adding
        // to them.
        provider.unbindAll();

        // 先用带防抖的 Preview 配置绑定,失败再回退无防抖
        Preview previewUc =
                createPreviewBuilder(true)
                        .build();
        // The surface provider is attached before binding so the fallback path can copy it from
        // previewUc.
        previewUc.setSurfaceProvider(new PreviewSurfaceProvider(this, 0));

        // ImageAnalysis: 640x360 目标分辨率
        UseCaseBuilder analysisConfigBuilder = new UseCaseBuilder(0);
        // The analysis stream targets 640x360 and lets CameraX fall back automatically from 16:9
        // when that ratio is unavailable.
        ResolutionSelector resolutionSelector =
                new ResolutionSelector(null,
                        new ResolutionStrategy(3, ANALYSIS_SIZE),
                        AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY);
        MutableOptionsBundle analysisOptions = analysisConfigBuilder.mutableConfig;
        analysisOptions.insertOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, resolutionSelector);
        analysisOptions.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 0);
        // The options are frozen and validated before the use case is built; an exception here is
        // outside the bind try-blocks and leaves this method.
        ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(OptionsBundle.from(analysisOptions));
        ImageOutputConfig.validateConfig(analysisConfig);
        ImageAnalysis analysis = new ImageAnalysis(analysisConfig);
        // Analysis callbacks run on the activity's main executor, so the analyzer shares the main
        // thread with UI work.
        analysis.setAnalyzer(ContextCompat.getMainExecutor(activity), new FaceAnalyzer(this, 2));
        imageAnalysis = analysis;

        LifecycleCamera boundCamera;
        try {
            // Any Throwable from the stabilized bind triggers exactly one retry; the same analysis
            // use case is reused in the retry.
            boundCamera = provider.bindToLifecycle(hostActivity,
                    CameraSelector.DEFAULT_FRONT_CAMERA, previewUc, analysis);
        } catch (Throwable t) {
            try {
                Log.w("PelnoVia/Camera",
                        "带防抖 bind 失败,回退无防抖: " + t.getMessage());
                // Clears the provider again so the fallback bind starts with no use cases
                // attached.
                provider.unbindAll();
                Preview plain = createPreviewBuilder(false)
                        .build();
                // Runs inside the retry try-block, so if this check throws, the catch below logs
                // it and the method returns without a camera.
                ThreadUtils.checkMainThread();
                // The fallback Preview takes the first Preview's surfaceProvider instead of a new
                // PreviewSurfaceProvider.
                plain.setSurfaceProvider(previewUc.surfaceProvider);
                boundCamera = provider.bindToLifecycle(hostActivity,
                        CameraSelector.DEFAULT_FRONT_CAMERA, plain, analysis);
            } catch (Throwable t2) {
                Log.e("PelnoVia/Camera", "bindToLifecycle 失败", t2);
                // Returning here skips assigning camera and applying quality options.
                return;
            }
        }
        try {
            camera = boundCamera;
            // applyHighQualityOptions catches its own failures, so the exposure log below still
            // runs when the quality options cannot be set.
            applyHighQualityOptions(boundCamera);
            LifecycleCamera cam = camera;
            CameraInfo info;
            ExposureState es;
            // Unwraps CameraX's CameraInfo to the Camera2 implementation to read the
            // exposure-compensation range, step and support flag; each logs as null when no
            // exposure state is found.
            if (cam != null && (info = cam.getCameraInfo()) != null) {
                es = ((Camera2CameraInfoImpl) info).camera2CameraControlImpl.getExposureState();
            } else {
                es = null;
            }
            Range evR = es != null ? ((ExposureStateImpl) es).exposureCompensationRange : null;
            Rational step = es != null ? ((ExposureStateImpl) es).exposureCompensationStep : null;
            Boolean avail = es != null ? Boolean.valueOf(((ExposureStateImpl) es).exposureCompensationSupported) : null;
            Log.i("PelnoVia/Camera",
                    "CameraX 已绑定 (Preview + ImageAnalysis) EV范围=" + evR + " 步长=" +
                            step + " 可用=" + avail);
        } catch (Throwable t) {
            // A failure here, such as a failed cast, leaves camera already assigned.
            Log.e("PelnoVia/Camera", "bindToLifecycle 失败", t);
        }
    }

    /** 下发降噪/锐化 = HIGH_QUALITY 的 CaptureRequest 选项;失败只记日志,不影响主流程. */
    public static void applyHighQualityOptions(LifecycleCamera boundCamera) {
        try {
            // Both HIGH_QUALITY requests go into one bundle so a single updateConfig carries them
            // together.
            MutableOptionsBundle bundle = MutableOptionsBundle.create();
            bundle.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.NOISE_REDUCTION_MODE),
                    CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY);
            bundle.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.EDGE_MODE),
                    CaptureRequest.EDGE_MODE_HIGH_QUALITY);
            CaptureRequestOptions mutableConfig =
                    new CaptureRequestOptions(
                            OptionsBundle.from(
                                    bundle));
            CameraControl camera2ControlUnwrapped = boundCamera.getCameraControl();
            // The internal control's implementation must be the Camera2 one; checkArgument throws
            // otherwise and the catch below logs the message.
            CameraControlInternal rawImpl = ((CameraControlInternal) camera2ControlUnwrapped).getImplementation();
            Preconditions.checkArgument("CameraControl doesn't contain Camera2 implementation.", rawImpl instanceof Camera2CameraControlImpl);
            Camera2CameraControl camera2Control = ((Camera2CameraControlImpl) rawImpl).camera2CameraControl;
            Camera2ImplConfig.Builder optionsBuilder = camera2Control.builder;
            // Replacing mutableOptions under the builder's lock discards options put in by earlier
            // calls on this path, such as an AE/AWB lock already set on this camera.
            synchronized (optionsBuilder.lock) {
                optionsBuilder.mutableOptions = new MutableCaptureRequestOptions();
            }
            optionsBuilder.insertAllOptions(mutableConfig);
            camera2Control.updateConfig("setCaptureRequestOptions");
            Log.i("PelnoVia/Camera",
                    "画质参数已下发 降噪=HIGH_QUALITY 锐化=HIGH_QUALITY");
        } catch (Throwable t) {
            FailureLogger.logFailure("画质参数下发失败(忽略,回到默认档): ",
                    t.getMessage(), "PelnoVia/Camera");
        }
    }

    /**
     * Preview 配置: 目标分辨率 1920x1080、固定 30fps、挂采集回调.
     *
     * @param stabilization 为 true 时打开防抖选项
     * @return 未 build 的 Builder
     */
    public final UseCaseBuilder createPreviewBuilder(boolean stabilization) {
        // Only the stabilization option differs between the two variants; resolution, frame rate
        // and capture callback are set the same way for both.
        UseCaseBuilder b = new UseCaseBuilder(2);
        ResolutionSelector sel =
                new ResolutionSelector(null,
                        new ResolutionStrategy(1, HIGH_RES_SIZE),
                        AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY);
        MutableOptionsBundle options = b.mutableConfig;
        options.insertOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, sel);
        options.insertOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, new Range<>(30, 30));
        if (stabilization) {
            options.insertOption(UseCaseConfig.OPTION_PREVIEW_STABILIZATION_MODE, 2);
        }
        options.insertOption(Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION, captureCallback);
        return b;   // 不 build, 交给调用方 build
    }

    /** 通过 Camera2 CaptureRequest 选项设置/解除 AE/AWB 锁;未绑定相机时只记录状态. */
    public final void setAeAwbLock(boolean lock) {
        aeAwbLocked = lock;
        LifecycleCamera cam = camera;
        // bindCamera never reads aeAwbLocked, so a lock requested while no camera is bound has to
        // be requested again after binding.
        if (cam == null) return;
        try {
            MutableOptionsBundle bundle = MutableOptionsBundle.create();
            // AE and AWB are always given the same value, so they lock and unlock together.
            bundle.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AE_LOCK),
                    lock);
            bundle.insertOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AWB_LOCK),
                    lock);
            CaptureRequestOptions mutableConfig =
                    new CaptureRequestOptions(
                            OptionsBundle.from(
                                    bundle));
            CameraControl camera2ControlUnwrapped = cam.getCameraControl();
            CameraControlInternal rawImpl = ((CameraControlInternal) camera2ControlUnwrapped).getImplementation();
            Preconditions.checkArgument("CameraControl doesn't contain Camera2 implementation.", rawImpl instanceof Camera2CameraControlImpl);
            Camera2CameraControl camera2Control = ((Camera2CameraControlImpl) rawImpl).camera2CameraControl;
            Camera2ImplConfig.Builder optionsBuilder = camera2Control.builder;
            // Adds to the options already set, so the quality options stay.
            optionsBuilder.insertAllOptions(mutableConfig);
            camera2Control.updateConfig("setCaptureRequestOptions");
            Log.i("PelnoVia/Camera", "AE/AWB 锁 = " + lock);
        } catch (Throwable t) {
            FailureLogger.logFailure("设置 AE/AWB 锁失败(忽略): ", t.getMessage(), "PelnoVia/Camera");
        }
    }

    /** 取人脸的一条轮廓,按帧宽高归一化为 [x0,y0,x1,y1,...];没有该轮廓时返回空数组. */
    public static final float[] contourCoordinates(
            Face face,
            float frameW,
            float frameH,
            int contourType) {
        // Output length is twice the point count, x at even and y at odd indices; for example a
        // point at x 320 in a 640-wide frame becomes 0.5.
        FaceContour c = face.contours.get(contourType);
        if (c == null) return new float[0];
        float[] out = new float[c.points.size() * 2];
        for (int i = 0, n = c.points.size(); i < n; i++) {
            out[i * 2] = c.points.get(i).x / frameW;
            out[i * 2 + 1] = c.points.get(i).y / frameH;
        }
        return out;
    }

    /**
     * Joins two normalized contours into one outline: the first as returned, then the second point
     * by point in reverse, so the second contour's last point follows the first contour's last
     * point. Example: first [a, b] and second [c, d] give a, b, d, c. If only one contour exists
     * the result is that contour alone, reversed when it is the second.
     */
    public static final float[] mergeContours(
            Face face,
            float frameW,
            float frameH,
            int typeLeft,
            int typeRightReversed) {
        float[] l = contourCoordinates(face, frameW, frameH, typeLeft);
        float[] r = contourCoordinates(face, frameW, frameH, typeRightReversed);
        if (l.length == 0 && r.length == 0) return new float[0];
        float[] merged = new float[l.length + r.length];
        System.arraycopy(l, 0, merged, 0, l.length);
        int p = l.length;
        // 第二条轮廓按逆序追加,与第一条首尾相接
        for (int i = r.length / 2 - 1; i >= 0; i--) {
            merged[p++] = r[i * 2];
            merged[p++] = r[i * 2 + 1];
        }
        return merged;
    }

    /**
     * 从人脸外轮廓合成一个向下延伸的多边形:
     * 取 y 不小于轮廓纵向中线的点,按 x 排序后正序写入,
     * 再逆序写入同样的点并把 y 下移 1.1 倍脸高.
     *
     * @return 多边形顶点 [x0,y0,x1,y1,...];点太少或高度为 0 时返回空数组
     */
    public static float[] buildFaceOutline(float[] outerCoords) {
        // 少于 4 个点不处理
        if (outerCoords.length < 8) return new float[0];
        // 轮廓的纵向范围
        float fmin = Float.MAX_VALUE, fmax = -Float.MAX_VALUE;
        // Odd indices hold y values; the extremes start at the float limits so the first y sets
        // both.
        for (int i = 1; i < outerCoords.length; i += 2) {
            float y = outerCoords[i];
            if (y < fmin) fmin = y;
            if (y > fmax) fmax = y;
        }
        float faceH = fmax - fmin;
        // A contour whose y values are all equal has zero height and yields an empty array instead
        // of a zero-length extension.
        if (faceH <= 0f) return new float[0];

        // 收集下半部分的轮廓点 (y >= centerY)
        float faceCenterY = (fmin + fmax) * 0.5f;
        ArrayList<Pair> side = new ArrayList<>();
        for (int i = 0; i < outerCoords.length; i += 2) {
            float x = outerCoords[i], y = outerCoords[i + 1];
            if (y >= faceCenterY) {
                side.add(new Pair(x, y));
            }
        }
        // Fewer than two lower-half points cannot form the strip, so the result is empty.
        if (side.size() < 2) return new float[0];

        // 按 x 排序
        if (side.size() > 1) {
            // Ascending x puts the original points left to right and, after the reversed second
            // pass, the shifted copies right to left, closing the polygon.
            CollectionsKt.sortWith(side, (Comparator<Pair>) (first, second) ->
                    Float.compare(((Number) first.getFirst()).floatValue(), ((Number) second.getFirst()).floatValue()));
        }

        // 向下延伸 1.1 倍脸高
        float extend = faceH * 1.1f;

        // 先正序写原始点,再逆序写下移后的点
        float[] out = new float[side.size() * 4];
        int idx = 0;
        for (Pair p : side) {
            out[idx++] = ((Number) p.getFirst()).floatValue();
            out[idx++] = ((Number) p.getSecond()).floatValue();
        }
        for (int i = side.size() - 1; i >= 0; i--) {
            out[idx++] = ((Number) side.get(i).getFirst()).floatValue();
            out[idx++] = ((Number) side.get(i).getSecond()).floatValue() + extend;
        }
        return out;
    }
}
