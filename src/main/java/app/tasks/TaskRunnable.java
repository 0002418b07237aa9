/*
 * Packs one deferred action into a Runnable: a constructor stores an integer kind and up to three
 * captured objects, and run() switches on the kind, casts the slots to the types that kind expects
 * and performs the action on whatever thread runs it. The slots have no fixed meaning of their
 * own, so a caller must pair each kind with objects of the matching types or run() fails with
 * ClassCastException. Kinds 0 to 28 each select a dedicated branch, and any other value falls to a
 * branch that dispatches a Flutter method call and posts failures through the handler's
 * mainHandler. Only kind 4 reads the separate callback field.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.core.Logger;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.core.app.ActivityCompat;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepoLoaderCallback;
import androidx.fragment.app.AnimationEffect;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.SpecialEffectsOperation;
import androidx.fragment.app.TransitionEffect;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.builttoroam.devicecalendar.CalendarDelegate;
import com.google.android.gms.internal.mlkit_vision_face_bundled.Preconditions;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ThreadUtils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.MapEntryEncoder;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import analysis.AnalysisResult;
import backends.EventBackend;
import cache.CacheTracker;
import cache.CacheWriteTask;
import callbacks.SessionCallback;
import camera.CameraEntry;
import camera.FrameResultDispatcher;
import camera.ResultRelay;
import camera.SurfaceObservableImpl;
import camera.Timebase;
import camera.VideoProfiles;
import cameracore.CameraDetails;
import cameracore.DynamicRangeSpec;
import cameracore.SurfaceRequestHandle;
import channel.ChannelMethodHandler;
import channel.ErrorReporter;
import common.EntrySink;
import common.SurfaceEffectProcessor;
import completion.Completer;
import completion.CompleterFuture;
import concurrent.PendingFuture;
import core.ResultValues;
import emoji.FontMetadataLoader;
import emoji.LoadCallbackBridge;
import emoji.MetadataLoader;
import encoder.DefaultVideoConfigSupplier;
import encoder.MimeInfo;
import encoder.VideoConfigResolver;
import encoderconfig.DataSpace;
import encoderconfig.VideoEncoderConfig;
import encoderconfig.VideoEncoderConfigBuilder;
import encoderprofiles.ProfileVideoConfigSupplier;
import encoding.VideoEncoderSession;
import firebaseapp.AppHandle;
import fonts.FontRequestResult;
import fontsetup.FontLoadTask;
import futureutils.FailedFuture;
import futureutils.FutureChains;
import handlers.RecorderCallback;
import image.ImageFrame;
import keys.CacheKey;
import launcher.LauncherMethodHandler;
import metadata.FrameMetadata;
import overlay.OverlayEffectProcessor;
import quirks.DeviceQuirks;
import recording.MediaSpec;
import recording.RecorderSurfaceHandler;
import recording.SessionFutureTask;
import recording.SessionState;
import recording.SurfaceUpdateListener;
import recording.VideoRecorder;
import recording.VideoSpec;
import resources.EncodedResource;
import scheduling.EventScheduler;
import scheduling.SchedulerAction;
import session.SessionController;
import session.SessionEntry;
import session.SessionItem;
import session.SessionTask;
import session.SessionView;
import session.StreamWriter;
import settings.PermissionRequester;
import settings.SettingsMethodHandler;
import sharing.ShareMethodHandler;
import store.EventStore;
import sync.CriticalSectionGuard;
import tasks.TaskCompletion;
import transport.ScheduleCallback;
import transport.TransportEvent;
import transport.TransportTarget;
import uploads.UploadBackend;
import util.FutureAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Deferred action whose behaviour is selected by {@code kind}; the three
 * object slots hold the captured receiver and arguments.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Captured receiver and arguments; their types depend on kind, e.g. kind 4 holds the
     * scheduler, transport target and event, and kinds 12 and 15 a processor, dynamic range and
     * completer.
     */
    public final Object target,input, extra;
    /**
     * Selects the branch in run(); 0 to 28 have dedicated cases and every other value reaches the
     * default method-call branch.
     */
    public final int kind;
    /** Kind 4's schedule callback, null when none is given; the other kinds leave it null. */
    public ScheduleCallback callback;


    /**
     * General constructor for kinds that need no callback; the objects must match the types run()
     * casts for the given kind.
     */
    public TaskRunnable(
        Object target,
        Object input,
        Object extra,
        int kind
        ){
        this.kind = kind;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Used for kinds 0 and 1: the dispatcher becomes the receiver, the frame is converted only
     * when run() executes, and the payload is an AnalysisResult for kind 0 or FrameMetadata for
     * kind 1.
     */
    public TaskRunnable(FrameResultDispatcher dispatcher, FrameConverter converter, ImageFrame frame, Object payload, int kind) {
        this.kind = kind;
        this.target = dispatcher;
        this.input = frame;
        this.extra = payload;
    }

    /**
     * Fixes kind 4 and is the only constructor that sets callback; a null callback is allowed
     * because run() replaces it with a no-op.
     */
    public TaskRunnable(EventScheduler scheduler, TransportTarget transportTarget, ScheduleCallback callback, TransportEvent event) {
        this.kind = 4;
        this.callback = callback;
        this.target = scheduler;
        this.input = transportTarget;
        this.extra = event;
    }

    /**
     * Fixes kind 12, which sets up the surface processor for the dynamic range and then completes
     * the completer.
     */
    public TaskRunnable(SurfaceEffectProcessor processor, DynamicRangeSpec dynamicRange, Completer completer) {
        this.kind = 12;
        this.target = processor;
        this.input = dynamicRange;
        this.extra = completer;
    }

    /**
     * Counterpart of the kind 12 constructor for the overlay processor, fixing kind 15.
     */
    public TaskRunnable(OverlayEffectProcessor processor, DynamicRangeSpec dynamicRange, Completer completer) {
        this.kind = 15;
        this.target = processor;
        this.input = dynamicRange;
        this.extra = completer;
    }

    @Override
    public void run(){
        switch(this.kind){
            // Kinds 0 and 1 convert the image frame at run time and hand it to the dispatcher,
            // kind 0 with an analysis result and kind 1 with frame metadata.
            case 0:
                ((FrameResultDispatcher) this.target).deliverResult(FrameConverter.toFrame(((ImageFrame) this.input)), (AnalysisResult) this.extra);
                break;
            case 1:
                ((FrameResultDispatcher) this.target).deliverMetadata(FrameConverter.toFrame(((ImageFrame) this.input)), (FrameMetadata) this.extra);
                break;
            // Kinds 2, 21 and 24 start the captured Intent from the handler's activity and only
            // then reply success with null; if startActivity throws, no reply is sent and the
            // exception leaves run().
            case 2: {
                ChannelMethodHandler self = (SettingsMethodHandler)this.target;
                self.activity.startActivity((Intent)input);
                self.success( null,(MethodChannel.Result)extra);
                break;
            }
            // Requests the permissions in the captured array with the requester's requestCode,
            // which the activity's permission result will carry back.
            case 3:
                ActivityCompat.requestPermissions((Activity)this.target,(String[])this.input,((PermissionRequester)extra).requestCode);
                break;
            case 4: {
                EventScheduler scheduler = (EventScheduler) this.target;
                TransportTarget transportTarget = (TransportTarget) this.input;
                String backendName = transportTarget.backendName;
                TransportEvent event = (TransportEvent) this.extra;
                java.util.logging.Logger logger = EventScheduler.LOGGER;
                // Substituting a no-op for a null callback lets every later path call onSchedule
                // without null checks.
                ScheduleCallback callback = this.callback != null ? this.callback : error -> { };
                // Any exception from lookup, decoration or the store is logged and handed to the
                // callback, if one is given, which is told null once the event is stored.
                try {
                    EventBackend backend = scheduler.backendRegistry.get(backendName);
                    // An unregistered backend name yields an IllegalArgumentException to the
                    // callback and stores nothing.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event first, and the decorated event is what
                        // the stored action carries.
                        TransportEvent decorated = ((UploadBackend) backend).decorate(event);
                        CriticalSectionGuard guard = scheduler.guard;
                        // SchedulerAction kind 0 carries the target and decorated event and runs
                        // inside the store's critical section; onSchedule(null) follows only after
                        // that section returns.
                        SchedulerAction action = new SchedulerAction(scheduler, transportTarget, decorated, 0);
                        ((EventStore) guard).runCriticalSection(action);
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // getMessage() may be null, which gives the text "Error scheduling event
                    // null".
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                break;
            }
            // Kind 5 renames the controller, caches the entry's item under the entry's id and
            // marks the view dirty only when the item is non-null, then refreshes the view in
            // every case.
            case 5: {
                SessionTask task = (SessionTask)this.target;

                SessionController controller = (SessionController)task.host.controller;
                SessionView view = controller.view;

                controller.name = (String)this.input;

                SessionItem item = ((SessionEntry)this.extra).item();

                if (item != null ){
                    view.registry.cache.entries.put(((SessionEntry)extra).id(),item);
                    view.dirty = true;
                }

                view.refresh();
                break;
            }
            // Kind 6 writes the byte array to the writer's stream; any exception from the write is
            // caught and dropped, so run() returns normally either way.
            case 6:
                try {
                    ((StreamWriter)this.target).stream.write((byte[]) this.input);
                } catch (Exception ignored) {
                }
                break;
            // Kind 7 writes the resource under the key; the finally block releases the tracker's
            // hold and closes the resource even when the write throws.
            case 7: {
                CacheWriteTask task =  ((CacheWriteTask)this.target);
                CacheKey key = ((CacheKey)this.input);
                EncodedResource resource = (EncodedResource ) this.extra;
                CacheTracker tracker = task.tracker;

                try {
                    task.write(key, resource);
                } finally {
                    // A null resource fails here with NullPointerException, which skips release
                    // and close and replaces any exception from the write.
                    Intrinsics.checkNotNull(resource);
                    tracker.release(key,resource);
                    resource.close();
                }
                break;
            }
            // A non-null Throwable in target selects onError; otherwise the list in extra goes to
            // onResult, so a null throwable with a null list reports a null result.
            case 8:
                    if ((Throwable) this.target != null) {
                        ((ResultRelay) this.input).callback.onError((Throwable) this.target);
                    } else {
                        ((ResultRelay) this.input).callback.onResult((List) this.extra);
                    }
                break;
            // Kind 9 finds the first camera entry whose id equals the key, comparing null-safely,
            // and detaches the observer from that camera's state LiveData; no match or no LiveData
            // does nothing, and an IllegalArgumentException from the lookup or removal is dropped.
            case 9:

                    try {
                        ArrayList<CameraEntry> observers = ((ArrayList<CameraEntry>) this.target);
                        Observer observer = (Observer) this.input;
                        String key = (String) this.extra;

                        CameraEntry match = null;
                        int size = observers.size();
                        for (int i = 0; i < size; i++) {
                            CameraEntry candidate = observers.get(i);
                            if (Intrinsics.areEqual(candidate.getCameraId(), key)) {
                                match = candidate;
                                break;
                            }
                        }

                        CameraDetails details = match;
                        if (details != null) {
                            LiveData ld = details.getStateData();
                            if (ld != null) {
                                ld.removeObserver(observer);
                            }
                        }
                    } catch (IllegalArgumentException ignored) {
                    }

                break;
            // The view transition ends before the AnimationEffect record is handed on.
            case 10:
                ((ViewGroup)this.target).endViewTransition((View) this.input);
                ((AnimationEffect)this.extra).operation.listener.completeEffect(((AnimationEffect)this.extra));

                break;
            // Kind 11 takes the incoming fragment from target's operation and the outgoing one
            // from input's; a pop reads the outgoing fragment's enter transition callback,
            // otherwise the incoming fragment's.
            case 11: {
                Fragment outFragment = ((SpecialEffectsOperation)this.input).fragment;
                Fragment inFragment = ((SpecialEffectsOperation)this.target).fragment;
                TransitionEffect transitionInfo = ((TransitionEffect)this.extra);
                FragmentTransitionImpl transitionImpl = FragmentTransition.PLATFORM_IMPL;
                if (transitionInfo.isPop) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }

                break;
            }
            // Kinds 12 and 15 set up the processor for the dynamic range and complete the
            // completer with null, or with the RuntimeException that setup threw; other Throwables
            // propagate and leave the completer unset.
            case 12: {
                SurfaceEffectProcessor self_ = (SurfaceEffectProcessor)this.target;
                        try {
                    self_.processor.setup((DynamicRangeSpec)this.input);
                    ((Completer)this.extra).set(null);
                } catch (RuntimeException e) {
                    ((Completer)this.extra).setException(e);
                }
                break;
            }
            // Kinds 13 and 16 run input when the processor is already released and extra
            // otherwise, directly on the calling thread.
            case 13: {
                    SurfaceEffectProcessor processor = ((SurfaceEffectProcessor)this.target);
                    Runnable r = processor.released ? (Runnable)this.input : (Runnable)this.extra;
                    r.run();
                break;
            }
            // Kind 14 encodes a single map entry into the sink through the encoder.
            case 14:
                ((MapEntryEncoder)this.target).encodeEntry(((EntrySink)this.input), ((Map.Entry)this.extra));
                break;
            case 15: {
                        try {
                    ((OverlayEffectProcessor)this.target).processor.setup((DynamicRangeSpec)this.input);
                    ((Completer)this.extra).set(null);
                } catch (RuntimeException e) {
                    ((Completer)this.extra).setException(e);
                }
                break;
            }
            case 16: {
                OverlayEffectProcessor overlay = (OverlayEffectProcessor)this.target;
                ((overlay.released ? (Runnable)this.input : (Runnable)this.extra)).run();
                break;
            }
            // Kinds 17 and 18 pass a result holder or a calendar list, with the channel result, to
            // the delegate's static helpers.
            case 17:
                CalendarDelegate.finishWithValue((CalendarDelegate) this.target, (Ref.ObjectRef) this.input, (MethodChannel.Result)this.extra);
                break;
            case 18:
                CalendarDelegate.finishWithCalendars((CalendarDelegate)this.target, (List) this.input, (MethodChannel.Result)this.extra);
                break;
            // Kind 19 handles the intent and completes the task with null in finally, so waiters
            // are released even when handling throws, while that exception still leaves run().
            case 19:
                try {
                    ((EnhancedIntentService) this.target).handleIntent((Intent) this.input);
                } finally {
                    ((TaskCompletion) this.extra).setResult(null);
                }
                break;
            // Kind 20 loads emoji font metadata; a missing font provider, or any throw during
            // setup or the load call, reports onFailed to the callback and shuts the executor
            // down.
            case 20: {
                FontLoadTask task = (FontLoadTask)this.target;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) this.input;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    FontRequestResult request = DefaultEmojiCompatConfig.create(task.context);
                    if (request == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    // request.loader serves both as FontMetadataLoader, whose executor is set
                    // under its lock, and as MetadataLoader, which starts loading; the executor is
                    // assigned before load begins.
                    FontMetadataLoader fontLoader = (FontMetadataLoader) request.loader;
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = executor;
                    }

                    MetadataLoader loader = ((MetadataLoader) request.loader);
                    // The bridge pairs the callback with the executor for the load results.
                    LoadCallbackBridge bridge = new LoadCallbackBridge(callback, executor);
                    loader.load(bridge);
                } catch (Throwable t) {
                    callback.onFailed(t);
                    executor.shutdown();
                }
                break;
            }
            case 21: {
                ChannelMethodHandler self2 = ((LauncherMethodHandler)this.target);
                self2.activity.startActivity((Intent)this.input);
                self2.success( null,(MethodChannel.Result)extra);
                break;
            }
            // Kind 22 builds and configures a new VideoEncoderSession for a surface request,
            // resolving the encoder config from the recorder's media spec and capabilities, then
            // installs the session on the recorder.
            case 22: {
                RecorderSurfaceHandler handler = (RecorderSurfaceHandler)this.target;
                SurfaceRequestHandle req = (SurfaceRequestHandle)this.input;
                Timebase inputTimebase = (Timebase)this.extra;

                // A request is ignored when already serviced, or when the current session in
                // state 1 or 3 already holds it and no persistent recording is in progress.
                boolean ignore = req.serviceState.future.isDone();
                if (!ignore) {
                    VideoEncoderSession current = handler.recorder.videoEncoderSession;
                    int state = current.state.ordinal();
                    // Ordinals above 4 are not handled and abort run() with IllegalStateException.
                    if (state > 4) {
                        throw new IllegalStateException("State " + current.state + " is not handled");
                    }
                    ignore = (state == 1 || state == 3)
                            && current.surfaceRequest == req
                            && !handler.recorder.isPersistentRecordingInProgress();
                }

                if (ignore) {
                    Object message = "Ignore the SurfaceRequest "+req+" isServiced: "+req.serviceState.future.isDone()+" VideoEncoderSession: "+handler.recorder.videoEncoderSession+" has been configured with a persistent in-progress recording.";

                    Logger.w("Recorder",String.valueOf(message));
                    // Breaking out leaves the recorder's current session and encoder config
                    // untouched.
                    break;
                }


                VideoRecorder recorder = handler.recorder;
                // The new session shares the recorder's encoder factory and both executors.
                VideoEncoderSession videoEncoderSession = new VideoEncoderSession(recorder.encoderFactory,recorder.sequentialExecutor,recorder.executor);
                MediaSpec videoEncoderConfig = (MediaSpec)VideoRecorder.fetchValue(handler.recorder.mediaSpecSource);
                DynamicRangeSpec dynamicRange = req.dynamicRange;
                // The mime info resolved from the request's dynamic range, the media spec and the
                // recorder's video capabilities supplies the mime type and, when present, encoder
                // profiles.
                MimeInfo dynamicRangeResolverSurfaceProcessor = VideoConfigResolver.resolveMimeInfo(dynamicRange,videoEncoderConfig,handler.recorder.videoCapabilities);
                VideoSpec videoSpec = videoEncoderConfig.videoSpec;
                Size surfaceSize = req.resolution;
                Range frameRateRange = req.frameRateRange;

                VideoProfiles profiles = dynamicRangeResolverSurfaceProcessor.profiles;
                // With profiles the config is derived from them, otherwise from defaults; both use
                // the mime type, input timebase, video spec, request resolution, frame-rate range
                // and dynamic range.
                VideoEncoderConfig audioEncoderConfigBuilder = (profiles != null ? new ProfileVideoConfigSupplier(dynamicRangeResolverSurfaceProcessor.mimeType,inputTimebase,videoSpec,surfaceSize,profiles,dynamicRange,frameRateRange) : new DefaultVideoConfigSupplier(dynamicRangeResolverSurfaceProcessor.mimeType,inputTimebase,videoSpec,surfaceSize,dynamicRange,frameRateRange)).get();

                boolean mMute = handler.recorder.mute;

                // The config is rebuilt only when all three hold: its data space is UNSPECIFIED,
                // the device has MediaCodecDefaultDataSpaceQuirk, and the recorder is muted; if
                // any fails, the empty branch keeps it unchanged.
                if (!Intrinsics.areEqual(audioEncoderConfigBuilder.dataSpace,DataSpace.UNSPECIFIED)
                    || (MediaCodecDefaultDataSpaceQuirk)DeviceQuirks.QUIRKS.get(MediaCodecDefaultDataSpaceQuirk.class) == null || !mMute){
                }else{
                    DataSpace dataSpace = DataSpace.STANDARD;
                    // Every field is copied so the rebuilt config differs only in data space,
                    // which the later assignment overwrites with STANDARD.
                    VideoEncoderConfigBuilder builder = new VideoEncoderConfigBuilder();

                    builder.mimeType = audioEncoderConfigBuilder.mimeType;
                    builder.profile = audioEncoderConfigBuilder.profile;
                    builder.inputTimebase = audioEncoderConfigBuilder.inputTimebase;
                    builder.resolution = audioEncoderConfigBuilder.resolution;
                    builder.colorFormat = audioEncoderConfigBuilder.colorFormat;
                    builder.dataSpace = audioEncoderConfigBuilder.dataSpace;
                    builder.frameRate = audioEncoderConfigBuilder.frameRate;
                    builder.captureFrameRate = audioEncoderConfigBuilder.captureFrameRate;
                    builder.iFrameInterval = audioEncoderConfigBuilder.iFrameInterval;
                    builder.bitrate = audioEncoderConfigBuilder.bitrate;
                    builder.dataSpace = dataSpace;

                    audioEncoderConfigBuilder = builder.build();
                }

                // The recorder's config is updated before configuring, so it holds the new config
                // even when configuring fails.
                handler.recorder.videoEncoderConfig = audioEncoderConfigBuilder;

                PendingFuture configureFuture;

                int ordinal = videoEncoderSession.state.ordinal();

                // Configuring needs a session at ordinal 0; any other state produces an already
                // failed future instead of throwing.
                if (ordinal != 0) {

                    IllegalStateException error = new IllegalStateException("configure() shouldn't be called in "+videoEncoderSession.state);

                    FailedFuture failed = new FailedFuture(error, 1);

                    configureFuture = failed;

                }else {
                    // State moves to INITIALIZING and the session is bound to this request before
                    // any of its futures are created.
                    videoEncoderSession.state = SessionState.INITIALIZING;
                    videoEncoderSession.surfaceRequest = req;

                    Logger.d("VideoEncoderSession","Create VideoEncoderSession: "+videoEncoderSession);
                    // SessionFutureTask kinds 0 and 1 back the ready and released futures
                    // respectively.
                    videoEncoderSession.readyFuture = FutureAdapter.getFuture(new SessionFutureTask(videoEncoderSession,0));
                    videoEncoderSession.releasedFuture = FutureAdapter.getFuture(new SessionFutureTask(videoEncoderSession,1));
                    // SchedulerAction kind 8 backs the source-stream-closed future;
                    // SessionCallback kind 6 observes it on the session executor, and the view
                    // made from it below is what the recorder watches.
                    CompleterFuture sourceStreamClosedFuture = FutureAdapter.getFuture(new SchedulerAction(videoEncoderSession,req,audioEncoderConfigBuilder,8));
                    FutureChains.addCallback(sourceStreamClosedFuture,new SessionCallback(videoEncoderSession,6),videoEncoderSession.executor);

                    configureFuture = FutureChains.nonCancellationPropagating(sourceStreamClosedFuture);
                }
                VideoRecorder sessionOwner = handler.recorder;
                // The new session is installed in both outcomes, so a failed configure still
                // leaves it as the current session.
                sessionOwner.videoEncoderSession= videoEncoderSession;

                // RecorderCallback kind 29 receives the configure outcome on the recorder's
                // sequential executor.
                FutureChains.addCallback(configureFuture,new RecorderCallback(handler,videoEncoderSession,29,false),sessionOwner.sequentialExecutor);
                break;
            }
            // Kind 23 cancels a surface update: it checks that it runs on the main thread, sets
            // the cancelled flag, then removes the listener from the owner's listeners and from
            // the pending list.
            case 23:

                Preconditions.checkState("Surface update cancellation should only occur on main thread.", ThreadUtils.isMainThread());
                ((AtomicBoolean)this.target).set(true);
                ((ArrayList) ((SurfaceObservableImpl)this.input).owner.listeners).remove((SurfaceUpdateListener)this.extra);

                ((SurfaceObservableImpl)this.input).pendingListeners.remove((SurfaceUpdateListener)this.extra);
                break;
            case 24: {

                ChannelMethodHandler self2b = ((ShareMethodHandler)this.target);
                self2b.activity.startActivity((Intent)this.input);
                self2b.success( null,(MethodChannel.Result)extra);
                break;
            }
            // Kinds 25 to 28 forward their three slots to static helpers of the Firebase core
            // plugin, the Firebase messaging plugin and the WebView client.
            case 25:
                FlutterFirebaseCorePlugin.completeWithAppInfo((FlutterFirebaseCorePlugin)this.target, (AppHandle) this.input, (TaskCompletion) this.extra);
                break;
            case 26:
                FlutterFirebaseMessagingPlugin.setAutoInitEnabled((FlutterFirebaseMessagingPlugin)this.target, (Map) this.input, (TaskCompletion)this.extra);
                break;
            case 27:
                WebViewClientProxyApi.WebViewClientImpl.notifyRequestLoading((WebViewClientProxyApi.WebViewClientImpl)this.target, (WebView) this.input, (WebResourceRequest) this.extra);
                break;
            case 28:
                WebViewClientProxyApi.WebViewClientImpl.notifyReceivedClientCertRequest((WebViewClientProxyApi.WebViewClientImpl)this.target, (WebView) this.input, (ClientCertRequest) this.extra);
                break;
            // Any other kind, negative values included, runs the Flutter method call on the
            // handler and wraps any Throwable as a Kotlin failure result.
            default: {

                ChannelMethodHandler methodHandler = ((ChannelMethodHandler)this.target);
                MethodCall call = (MethodCall) this.input;
                MethodChannel.Result channelResult = (MethodChannel.Result) this.extra;
                Object result;

                try{
                    methodHandler.handle(call, channelResult);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }

                // Only a failure posts an ErrorReporter through mainHandler; on success nothing is
                // posted here, since the handler was given the channel result itself.
                Throwable exception = ResultValues.exceptionOrNull(result);
                if (exception != null){
                    methodHandler.mainHandler.post(new ErrorReporter(channelResult, call, exception, 0));
                }

                break;
            }
        }
    }
}
