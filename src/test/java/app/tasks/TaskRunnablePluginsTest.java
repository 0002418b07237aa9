/*
 * Runs the TaskRunnable kinds that bridge to plugin and library callbacks, checking what reaches
 * each sink: Firebase entries and completions, the message intent service, calendar results on a
 * channel, web view client events and emoji font loading. Completions are read with join or isDone
 * right after run, since these kinds finish on the calling thread. Font loading is the exception:
 * it runs on a passed executor, which must shut down once loading finishes, either with an error
 * or with the metadata.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.webkit.*;
import androidx.emoji2.text.MetadataRepoLoaderCallback;
import com.builttoroam.devicecalendar.CalendarDelegate;
import com.google.firebase.messaging.*;
import common.EntrySink;
import firebaseapp.AppHandle;
import fontsetup.FontLoadTask;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi.WebViewClientImpl;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.TaskCompletion;

/** Kinds 14, 17-20 and 25-28: Firebase, calendar, web view and emoji font. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnablePluginsTest {
    /**
     * A channel result that only collects success values; errors are ignored.
     */
    static class Got extends ArrayList<Object> implements MethodChannel.Result {
        public void success(Object r) { add(r); }
        public void error(String c, String m, Object d) {}
        public void notImplemented() {}
    }

    @Test
    public void firebaseHandsValuesOn() {
        EntrySink sink = new EntrySink();
        // Kind 14 puts the map entry into the sink unchanged.
        new TaskRunnable(new MapEntryEncoder(), sink, Map.entry("k", 1), 14).run();
        assertEquals(Map.of("k", 1), sink.entries);
        TaskCompletion core = new TaskCompletion(), msg = new TaskCompletion();
        new TaskRunnable(new FlutterFirebaseCorePlugin(), new AppHandle("app", Map.of("apiKey", "a")), core, 25).run();
        // Kind 25 completes with the app's name and its options as a nested map.
        assertEquals(Map.of("name", "app", "options", Map.of("apiKey", "a")), core.join());
        FlutterFirebaseMessagingPlugin plugin = new FlutterFirebaseMessagingPlugin();
        new TaskRunnable(plugin, Map.of("enabled", true), msg, 26).run();
        // Kind 26 applies the "enabled" flag to the plugin and completes with true.
        assertTrue(plugin.autoInitEnabled && (Boolean) msg.join());
    }

    @Test
    public void messageIntentCompletesEvenWhenHandlingThrows() {
        EnhancedIntentService service = new EnhancedIntentService();
        TaskCompletion done = new TaskCompletion(), failed = new TaskCompletion();
        new TaskRunnable(service, new Intent().putExtra("from", "fcm"), done, 19).run();
        assertEquals("fcm", service.messages.get(0).getString("from"));
        // A null intent throws NullPointerException out of run, yet both completions end up done.
        assertThrows(NullPointerException.class, () -> new TaskRunnable(service, null, failed, 19).run());
        assertTrue(done.isDone() && failed.isDone());
    }

    @Test
    public void calendarResultsReachChannel() {
        Got got = new Got();
        Ref.ObjectRef<String> ref = new Ref.ObjectRef<>();
        ref.element = "event-1";
        // Kind 17 passes the ref's element to the channel, and kind 18 passes the list unchanged.
        new TaskRunnable(new CalendarDelegate(), ref, got, 17).run();
        new TaskRunnable(new CalendarDelegate(), List.of("home"), got, 18).run();
        assertEquals(List.of("event-1", List.of("home")), got);
    }

    @Test
    public void webViewCallbacksReachListener() {
        List<Object> got = new ArrayList<>();
        WebViewClientImpl client = new WebViewClientImpl((name, view, req) -> got.addAll(Arrays.asList(name, view, req)));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // The proxy answers only equals, by identity; calling any other request method would fail.
        WebResourceRequest req = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> p == a[0]); // equals only
        new TaskRunnable(client, view, req, 27).run();
        new TaskRunnable(client, view, null, 28).run();
        // Kind 27 reports a loading request with the view and request; kind 28 reports a client
        // certificate request, here with a null second value.
        assertEquals(Arrays.asList("requestLoading", view, req, "receivedClientCertRequest", view, null), got);
    }

    private static ThreadPoolExecutor pool() {
        // One thread; the test checks each pool's shutdown state to see that loading ended.
        return new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Test
    public void emojiFontLoadsFromProviderElseFails() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        MetadataRepoLoaderCallback none = new MetadataRepoLoaderCallback(), found = new MetadataRepoLoaderCallback();
        ThreadPoolExecutor ex1 = pool(), ex2 = pool();
        new TaskRunnable(new FontLoadTask(ctx), none, ex1, 20).run();
        // With no provider for the emoji font action, the callback gets a "not available" error
        // and the executor is shut down.
        assertTrue(none.error.getMessage().contains("not available") && ex1.isShutdown()); // no provider
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = "fonts";
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), provider);
        shadowOf(ctx.getContentResolver()).registerInputStream(Uri.parse("content://fonts/emoji"), new ByteArrayInputStream(new byte[] {7}));
        new TaskRunnable(new FontLoadTask(ctx), found, ex2, 20).run();
        // Loading runs on ex2, so the test waits up to five seconds for it to shut down before
        // checking the bytes.
        assertTrue(ex2.awaitTermination(5, TimeUnit.SECONDS));
        assertArrayEquals(new byte[] {7}, (byte[]) found.metadata);
    }
}
