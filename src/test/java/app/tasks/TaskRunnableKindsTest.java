/*
 * Runs TaskRunnable for each kind built from plain objects and checks its effect directly. The
 * last constructor argument picks the kind, and the meaning of the other arguments depends on it:
 * listener and payload, writer and bytes, processor and runnables, and so on. The two setup cases
 * use a three-argument constructor with no kind. Each test builds small real objects, runs the
 * task on the test thread and asserts on the state left behind.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.app.SharedElementCallback;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.*;
import androidx.lifecycle.*;
import androidx.lifecycle.Observer;
import cache.*;
import camera.*;
import cameracore.DynamicRangeSpec;
import common.SurfaceEffectProcessor;
import completion.Completer;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import keys.CacheKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import overlay.OverlayEffectProcessor;
import recording.SurfaceUpdateListener;
import resources.EncodedResource;
import session.*;

/** Kinds 0, 1, 5-13, 15, 16, 23. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableKindsTest {

    @Test
    public void framesReachListenerConverted() {
        List<Object> got = new ArrayList<>();
        // The listener records the converted frame's pixel (1,0) together with the object passed
        // along.
        FrameResultDispatcher d = new FrameResultDispatcher((f, p) -> got.add(f.getPixel(1, 0) + " " + p));
        // Two pixels, width 2 and height 1, so pixel (1,0) is 42.
        image.ImageFrame frame = new image.ImageFrame(new int[] {0, 42}, 2, 1);
        Object result = new analysis.AnalysisResult(), meta = new metadata.FrameMetadata();
        new TaskRunnable(d, new FrameConverter(), frame, result, 0).run();
        // Kinds 0 and 1 differ only in the second object, and both deliver the same converted
        // frame to the listener.
        new TaskRunnable(d, new FrameConverter(), frame, meta, 1).run();
        assertEquals(List.of("42 " + result, "42 " + meta), got);
    }

    @Test
    public void sessionCachesItemAndRefreshes() {
        SessionView view = new SessionView();
        SessionController controller = new SessionController(view);
        SessionTask task = new SessionTask();
        task.host.controller = controller;
        SessionItem item = new SessionItem();
        // An entry with no item sets the controller's name to "chat" and leaves the cache empty,
        // printed as "{}".
        new TaskRunnable(task, "chat", new SessionEntry("7", null), 5).run();
        assertEquals("chat {}", controller.name + " " + view.registry.cache.entries);
        // With an item present, the item is shown on the view.
        new TaskRunnable(task, "chat", new SessionEntry("7", item), 5).run();
        assertEquals(List.of(item), view.shown);
    }

    @Test
    public void streamWriteFailureIsSwallowed() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new TaskRunnable(new StreamWriter(out), new byte[] {4}, null, 6).run();
        // Writing to an unconnected pipe throws IOException; kind 6 swallows it, so run returns
        // and the first stream keeps its one byte.
        new TaskRunnable(new StreamWriter(new PipedOutputStream()), new byte[] {1}, null, 6).run(); // unconnected
        assertArrayEquals(new byte[] {4}, out.toByteArray());
    }

    @Test
    public void cacheWriteReleasesAndClosesEvenOnFailure() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        CacheTracker tracker = new CacheTracker();
        CacheKey key = new CacheKey("k");
        EncodedResource ok = new EncodedResource(new byte[1]), lost = new EncodedResource(new byte[1]);
        // Kind 7 writes the resource's one byte to a file named after the key.
        new TaskRunnable(new CacheWriteTask(dir, tracker), key, ok, 7).run();
        assertEquals(1, new File(dir, "k").length());
        tracker.inUse.put(key, lost);
        CacheWriteTask noDir = new CacheWriteTask(new File(dir, "none"), tracker);
        // The missing directory makes the write fail with UncheckedIOException, yet the key is
        // released and both resources' data is cleared.
        assertThrows(UncheckedIOException.class, () -> new TaskRunnable(noDir, key, lost, 7).run());
        assertTrue(tracker.inUse.isEmpty() && ok.data == null && lost.data == null);
        tracker.inUse.put(key, null);
        // A null resource throws NullPointerException before the release step, so the key stays in
        // use.
        assertThrows(NullPointerException.class, () -> new TaskRunnable(noDir, key, null, 7).run());
        assertTrue(tracker.inUse.containsKey(key)); // not released
    }

    @Test
    public void relayFiresExactlyOneCallback() {
        List<Object> got = new ArrayList<>();
        ResultRelay relay = new ResultRelay(new ResultRelay.Callback() {
            public void onError(Throwable t) { got.add(t); }
            public void onResult(List list) { got.add(list); }
        });
        Throwable error = new Exception();
        // Kind 8 checks the error first: a non-null error goes only to onError, and a null one
        // sends the list to onResult.
        new TaskRunnable(error, relay, List.of(1), 8).run();
        new TaskRunnable(null, relay, List.of(2), 8).run();
        assertEquals(List.of(error, List.of(2)), got);
    }

    @Test
    public void observerLeavesFirstMatchingCameraOnly() {
        Observer observer = new Observer() {};
        ArrayList<CameraEntry> cameras = new ArrayList<>();
        for (String id : new String[] {"0", "1", "1"}) cameras.add(new CameraEntry(id, new LiveData()));
        cameras.forEach(c -> c.getStateData().observers.add(observer));
        // Id "9" matches no camera. Id "1" removes the observer from the first camera with that id
        // only, leaving sizes 1, 0, 1.
        new TaskRunnable(cameras, observer, "9", 9).run();
        new TaskRunnable(cameras, observer, "1", 9).run();
        assertEquals(List.of(1, 0, 1), cameras.stream().map(c -> c.getStateData().observers.size()).toList());
    }

    @Test
    public void transitionEndsBeforeRecordIsHandedOn() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        parent.addView(child);
        parent.startViewTransition(child);
        // startViewTransition keeps child's parent set even after removeView, until the transition
        // ends.
        parent.removeView(child); // kept as parent while transitioning
        List<Object> handed = new ArrayList<>();
        AnimationEffect record = new AnimationEffect(new AnimationEffect.Operation(r -> handed.add(r + " " + child.getParent())));
        new TaskRunnable(parent, child, record, 10).run();
        // The operation sees a null parent, so kind 10 ended the transition before handing the
        // record on.
        assertEquals(List.of(record + " null"), handed);
    }

    @Test
    public void popReadsOutFragmentCallback() {
        List<Fragment> read = new ArrayList<>();
        Fragment in = reading(read), out = reading(read);
        // With the flag true, kind 11 asks the second operation's fragment for its callback; with
        // false, the first one's.
        new TaskRunnable(new SpecialEffectsOperation(in), new SpecialEffectsOperation(out), new TransitionEffect(true), 11).run();
        new TaskRunnable(new SpecialEffectsOperation(in), new SpecialEffectsOperation(out), new TransitionEffect(false), 11).run();
        assertEquals(List.of(out, in), read);
    }

    private static Fragment reading(List<Fragment> read) {
        return new Fragment() {
            // Records which fragment was asked, and returns no callback.
            public SharedElementCallback getEnterTransitionCallback() { read.add(this); return null; }
        };
    }

    @Test
    public void setupCompletesOrFails() {
        SurfaceEffectProcessor surface = new SurfaceEffectProcessor();
        Completer done = new Completer(), failed = new Completer();
        // Setup with DynamicRangeSpec(2, 10) turns on the processor's hdr flag and completes the
        // completer with null.
        new TaskRunnable(surface, new DynamicRangeSpec(2, 10), done).run();
        // The failure is caught and moved into the completer, so run itself does not throw.
        new TaskRunnable(new OverlayEffectProcessor(), null, failed).run(); // setup(null) throws NPE
        assertTrue(surface.processor.hdr && done.future.join() == null && failed.future.isCompletedExceptionally());
    }

    @Test
    public void releasedProcessorRunsInputElseExtra() {
        List<Integer> ran = new ArrayList<>();
        OverlayEffectProcessor overlay = new OverlayEffectProcessor();
        overlay.released = true;
        new TaskRunnable(new SurfaceEffectProcessor(), (Runnable) () -> ran.add(1), (Runnable) () -> ran.add(2), 13).run();
        // The surface processor under kind 13 runs the second runnable (2); the released overlay
        // under kind 16 runs the first (3).
        new TaskRunnable(overlay, (Runnable) () -> ran.add(3), (Runnable) () -> ran.add(4), 16).run();
        assertEquals(List.of(2, 3), ran);
    }

    @Test
    public void surfaceListenerCancelledOnlyOnMainThread() {
        AtomicBoolean cancelled = new AtomicBoolean();
        SurfaceObservableImpl obs = new SurfaceObservableImpl();
        SurfaceUpdateListener listener = new SurfaceUpdateListener() {};
        obs.owner.listeners.add(listener);
        obs.pendingListeners.add(listener);
        TaskRunnable cancel = new TaskRunnable(cancelled, obs, listener, 23);
        // Run off the main thread, kind 23 throws IllegalStateException, which get() wraps in
        // ExecutionException, and nothing is cancelled.
        Throwable off = assertThrows(ExecutionException.class, () -> Executors.newSingleThreadExecutor().submit(cancel).get());
        assertTrue(off.getCause() instanceof IllegalStateException && !cancelled.get());
        // On the test's main thread, the flag is set and the listener is removed from both lists.
        cancel.run();
        assertTrue(cancelled.get() && obs.owner.listeners.isEmpty() && obs.pendingListeners.isEmpty());
    }
}
