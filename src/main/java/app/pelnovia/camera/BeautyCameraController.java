package app.pelnovia.camera;

import B.x1_2;

import L.D0_2;
import L.K_2;
import L.S_2;
import L.W_2;
import L.Z;
import L.v_2;
import L.w_2;

import R.F_2;
import R.d1_2;
import R.k0_2;
import R.n0_2;
import R.v0_2;
import R.z0_2;

import android.graphics.PointF;
import android.hardware.camera2.CaptureRequest;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import com.google.android.gms.internal.mlkit_vision_face_bundled.M4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.T5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.s5;
import com.google.android.gms.internal.mlkit_vision_face_bundled.u7_2;
import com.iclaw.android.MainActivity;

import j6.g5_2;
import j6.i5_2;
import j6.v6_2;
import j6.w7_2;
import j6.y7_2;
import j6.y_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import w.C_2;

/**
 * CameraX 相机封装:绑定 Preview + ImageAnalysis,下发画质与 AE/AWB 锁参数,
 * 并提供人脸轮廓点归一化/拼接的工具方法。
 */
public final class BeautyCameraController {

    /** ImageAnalysis 的目标分辨率. */
    public static final Size PREVIEW_SIZE = new Size(640, 360);  // 16:9,ML 推理用的轻量尺寸
    /** Preview 的目标分辨率. */
    public static final Size HIGH_RES_SIZE = new Size(1920, 1080);

    /**
     * Both activity references are passed in separately. The analyzer executor comes from this
     * one, and the lifecycle owner comes from hostActivity.
     */
    public final MainActivity activity;      // 取主线程 Executor 给 ImageAnalysis
    public final MainActivity hostActivity;  // bindToLifecycle 的 LifecycleOwner

    public final ColorParams listener;
    public final x1_2 primaryHolder;
    public final x1_2 secondaryHolder;

    /** ML Kit 人脸检测器. */
    public final U7.a_2 faceDetector;
    /** ML Kit 自拍分割器. */
    public final Y7.a_2 segmenter;

    public long lastFrameMs = 0L;

    public long frameTimeMs = 0L;
    public float lastScale = -1f, lastOffsetX = -1f, lastOffsetY = -1f;
    public byte[] frameBuffer = null;

    public float[] lastMaskPoints;
    public h0.h_2 cameraProvider;
    public h0.b_2 camera;
    public Z preview;

    public volatile boolean ready = false;

    public long lastTickMs;
    public volatile float smoothLevel;
    public volatile boolean hasMask;
    public final float[] colorGain;
    public volatile boolean aeAwbLocked = false;
    public final FrameCaptureCallback captureCallback;

    /**
     * Builds the face detector and the selfie segmenter from the ML Kit component registry. Colour
     * gain starts neutral.
     */
    public BeautyCameraController(MainActivity activity, MainActivity hostActivity, ColorParams managedListener,
                                  x1_2 primaryHolder, x1_2 secondaryHolder) {
        this.activity = activity;
        this.hostActivity = hostActivity;
        this.listener = managedListener;
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;

        S7.d_2 fastOpts = new S7.d_2();
        U7.d_2 detectorFactory = (U7.d_2) J7.h_2.c().a(U7.d_2.class);
        this.faceDetector = new U7.a_2((U7.g_2) detectorFactory.a.l(fastOpts), detectorFactory.b, fastOpts);
        Z7.a_2 segmenterOpts = new Z7.a_2();
        J7.h_2 mlKitContext = J7.h_2.c();
        this.segmenter =
                new Y7.a_2(
                        (Y7.c_2)
                                ((Y7.b_2) mlKitContext
                                        .a(Y7.b_2.class))
                                        .l(segmenterOpts),
                        (Executor)
                                ((J7.d_2) mlKitContext
                                        .a(J7.d_2.class)).a.get());
        // ML Kit 分割器的创建事件日志
        w7_2 logger = y7_2.a();
        i5_2 event = i5_2.ON_DEVICE_SEGMENTATION_CREATE;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The creation event is posted only when the logger's check accepts this timestamp. The
        // timestamp is then stored in logger.i, so later checks see it.
        if (logger.c(event, elapsedRealtime)) {
            logger.i.put(event, elapsedRealtime);
            M4.a_2 logEvent = new M4.a_2((byte) 0, 18);
            logEvent.d = g5_2.TYPE_THICK;
            y_2 segmenterOptionsLog = new y_2();
            segmenterOptionsLog.c = T5_2.a(segmenterOpts);
            logEvent.e = new v6_2(segmenterOptionsLog);
            A.e_2 eventSupplier = new A.e_2(logEvent, 1);
            String logSource = logger.b();
            J7.o_2.INSTANCE.execute(new u7_2(logger, eventSupplier, event, logSource, 4));
        }
        // Neutral gain of 1 for each of the three channels.
        this.colorGain = new float[]{1f, 1f, 1f};
        this.captureCallback = new FrameCaptureCallback(this);
    }

    /** NOISE_REDUCTION_MODE 取值转日志用的名字;null 表示 HAL 未回报. */
    public static final String noiseReductionModeName(BeautyCameraController controller, Integer mode) {
        if (mode == null) {
            return "HAL未回报";
        }
        if (mode.intValue() == 0) {
            return "OFF";
        }
        if (mode.intValue() == 1) {
            return "FAST";
        }
        if (mode.intValue() == 2) {
            return "HIGH_QUALITY";
        }
        if (mode.intValue() == 3) {
            return "MINIMAL";
        }
        if (mode.intValue() == 4) {
            return "ZERO_SHUTTER_LAG";
        }
        return "未知(" + mode + ")";
    }

    /**
     * Binds Preview and ImageAnalysis in one call. If that bind throws, it tries once more without
     * stabilization. If the second bind also fails, camera keeps its previous value.
     */
    public final void bindCamera(h0.h_2 provider) {
        provider.c();

        // 先用带防抖的 Preview 配置绑定,失败再回退无防抖
        D0_2 previewUc =
                createCaptureConfig(true)
                        .d();
        previewUc.K(new PreviewSurfaceProvider(this, 0));

        // ImageAnalysis: 640x360 目标分辨率
        W_2 analysisConfigBuilder = new W_2(0);
        e0.c_2 resolutionSelector =
                new e0.c_2(null,
                        new e0.d_2(3, PREVIEW_SIZE),
                        e0.a_2.d);
        v0_2 analysisOptions = analysisConfigBuilder.b;
        analysisOptions.y(n0_2.q, resolutionSelector);
        analysisOptions.y(k0_2.O, 0);
        k0_2 analysisConfig = new k0_2(z0_2.u(analysisOptions));
        n0_2.r(analysisConfig);
        Z analysis = new Z(analysisConfig);
        analysis.L(G0.c_2.d(activity), new S_2(this, 2));
        // This field holds the analysis use case, not the Preview.
        preview = analysis;

        h0.b_2 boundCamera;
        try {
            boundCamera = provider.a(hostActivity,
                    w_2.b, previewUc, analysis);
        } catch (Throwable t) {
            try {
                Log.w("PelnoVia/Camera",
                        "带防抖 bind 失败,回退无防抖: " + t.getMessage());
                // The same provider call runs before the fallback bind, so both attempts start
                // from the same provider state.
                provider.c();
                D0_2 plain = createCaptureConfig(false)
                        .d();
                s5.a();
                // The fallback Preview takes field r from the first Preview instead of a new
                // PreviewSurfaceProvider.
                plain.K(previewUc.r);
                boundCamera = provider.a(hostActivity,
                        w_2.b, plain, analysis);
            } catch (Throwable t2) {
                Log.e("PelnoVia/Camera", "bindToLifecycle 失败", t2);
                // Returns without assigning camera, so setAeAwbLock still acts on whatever was
                // stored before.
                return;
            }
        }
        try {
            // camera is assigned before the quality options and EV logging, so a failure in those
            // steps leaves it set. If the camera info is missing, the EV fields log as null.
            camera = boundCamera;
            applyHighQualityOptions(boundCamera);
            h0.b_2 cam = camera;
            v_2 info;
            K_2 es;
            if (cam != null && (info = cam.b()) != null) {
                es = ((R.c_2) info).b.x();
            } else {
                es = null;
            }
            Range evR = es != null ? ((C_2) es).c : null;
            Rational step = es != null ? ((C_2) es).d : null;
            Boolean avail = es != null ? Boolean.valueOf(((C_2) es).a) : null;
            Log.i("PelnoVia/Camera",
                    "CameraX 已绑定 (Preview + ImageAnalysis) EV范围=" + evR + " 步长=" +
                            step + " 可用=" + avail);
        } catch (Throwable t) {
            Log.e("PelnoVia/Camera", "bindToLifecycle 失败", t);
        }
    }

    /** 下发降噪/锐化 = HIGH_QUALITY 的 CaptureRequest 选项;失败只记日志,不影响主流程. */
    public static void applyHighQualityOptions(h0.b_2 boundCamera) {
        try {
            v0_2 bundle = v0_2.v();
            bundle.y(H.i_2.a(CaptureRequest.NOISE_REDUCTION_MODE),
                    CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY);
            bundle.y(H.i_2.a(CaptureRequest.EDGE_MODE),
                    CaptureRequest.EDGE_MODE_HIGH_QUALITY);
            D.g_2 mutableConfig =
                    new D.g_2(
                            z0_2.u(
                                    bundle));
            L.o_2 camera2ControlUnwrapped = boundCamera.a();
            F_2 rawImpl = ((F_2) camera2ControlUnwrapped).b();
            M4_2.a("CameraControl doesn't contain Camera2 implementation.", rawImpl instanceof w.b_2);
            D.a_2 camera2ImplConfig = ((w.b_2) rawImpl).k_2;
            x.a_2 optionsBuilder = camera2ImplConfig.a;
            // Replacing c under the lock on a discards options put in by earlier calls on this
            // path, such as an AE/AWB lock already set on this camera.
            synchronized (optionsBuilder.a) {
                optionsBuilder.c = new B.a_2();
            }
            optionsBuilder.a(mutableConfig);
            camera2ImplConfig.a("setCaptureRequestOptions");
            Log.i("PelnoVia/Camera",
                    "画质参数已下发 降噪=HIGH_QUALITY 锐化=HIGH_QUALITY");
        } catch (Throwable t) {
            A.d_2.z("画质参数下发失败(忽略,回到默认档): ",
                    t.getMessage(), "PelnoVia/Camera");
        }
    }

    /**
     * Preview 配置: 目标分辨率 1920x1080、固定 30fps、挂采集回调.
     *
     * @param frontPreviewShield 为 true 时打开防抖选项
     * @return 未 build 的 Builder
     */
    public final W_2 createCaptureConfig(boolean frontPreviewShield) {
        W_2 b = new W_2(2);
        e0.c_2 sel =
                new e0.c_2(null,
                        new e0.d_2(1, HIGH_RES_SIZE),
                        e0.a_2.d);
        v0_2 options = b.b;
        options.y(n0_2.q, sel);
        // Minimum and maximum are both 30, which pins the frame rate.
        options.y(d1_2.y, new Range<>(30, 30));
        if (frontPreviewShield) {
            options.y(d1_2.E, 2);
        }
        options.y(B.b_2.R, captureCallback);
        return b;   // 不 build, 交给调用方 build
    }

    /** 通过 Camera2 CaptureRequest 选项设置/解除 AE/AWB 锁;未绑定相机时只记录状态. */
    public final void setAeAwbLock(boolean lock) {
        aeAwbLocked = lock;
        h0.b_2 cam = camera;
        if (cam == null) return;
        try {
            v0_2 bundle = v0_2.v();
            bundle.y(H.i_2.a(CaptureRequest.CONTROL_AE_LOCK),
                    lock);
            bundle.y(H.i_2.a(CaptureRequest.CONTROL_AWB_LOCK),
                    lock);
            D.g_2 mutableConfig =
                    new D.g_2(
                            z0_2.u(
                                    bundle));
            L.o_2 camera2ControlUnwrapped = cam.a();
            F_2 rawImpl = ((F_2) camera2ControlUnwrapped).b();
            M4_2.a("CameraControl doesn't contain Camera2 implementation.", rawImpl instanceof w.b_2);
            D.a_2 camera2ImplConfig = ((w.b_2) rawImpl).k_2;
            x.a_2 optionsBuilder = camera2ImplConfig.a;
            // Adds to the options already set, so the quality options stay.
            optionsBuilder.a(mutableConfig);
            camera2ImplConfig.a("setCaptureRequestOptions");
            Log.i("PelnoVia/Camera", "AE/AWB 锁 = " + lock);
        } catch (Throwable t) {
            A.d_2.z("设置 AE/AWB 锁失败(忽略): ", t.getMessage(), "PelnoVia/Camera");
        }
    }

    /** 取人脸的一条轮廓,按帧宽高归一化为 [x0,y0,x1,y1,...];没有该轮廓时返回空数组. */
    public static final float[] contourCoordinates(
            S7.a_2 face,
            float frameW,
            float frameH,
            int contourType) {
        // A missing contour yields an empty array. A zero frameW or frameH gives infinite or NaN
        // coordinates.
        S7.b_2 c = (S7.b_2) face.j.get(contourType);
        if (c == null) return new float[0];
        float[] out = new float[c.b.size() * 2];
        for (int i = 0, n = c.b.size(); i < n; i++) {
            out[i * 2] = ((PointF) c.b.get(i)).x / frameW;
            out[i * 2 + 1] = ((PointF) c.b.get(i)).y / frameH;
        }
        return out;
    }

    /**
     * Concatenates two normalized contours into one closed path. The second contour is appended
     * back to front. For example, 3 points then 2 points give 10 floats: l0 l1 l2 r1 r0. If either
     * contour is missing, the result holds only the other one.
     */
    public static final float[] mergeContours(
            S7.a_2 face,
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
        // Odd indices are y values. An array of odd length would fail at the i + 1 read below.
        for (int i = 1; i < outerCoords.length; i += 2) {
            float y = outerCoords[i];
            if (y < fmin) fmin = y;
            if (y > fmax) fmax = y;
        }
        float faceH = fmax - fmin;
        // If every point has the same y, there is no height to extend, so the result is empty.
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
        // At least two lower-half points are needed to form the top and bottom edges.
        if (side.size() < 2) return new float[0];

        // 按 x 排序
        if (side.size() > 1) {
            // Sorts ascending by x, so the top edge runs left to right and the bottom edge right
            // to left.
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
