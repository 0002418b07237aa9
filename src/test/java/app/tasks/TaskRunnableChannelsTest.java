/*
 * Tests TaskRunnable kinds that reach Android through MainActivity's method channels (settings,
 * launcher and share-text handlers) and kind 3's permission request. Dart's call is played
 * directly on a channel handler; each handler starts an intent and reports its result only after
 * the main looper runs, which call() checks by counting results before and after idling.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.iclaw.android.MainActivity;
import com.iclaw.android.MainActivityStartTest;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.PermissionRequester;

/** Kinds 2, 21, 24, default (through MainActivity's channels) and 3. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableChannelsTest {
    /**
     * Each Result callback as "success:<value>" or "error:<code>", in order.
     */
    private final List<String> got = new ArrayList<>();
    private final MainActivity activity = MainActivityStartTest.start(new Intent(Intent.ACTION_MAIN)).get();

    // Plays Dart's call; the outcome comes only once the main looper runs.
    private Intent call(String channel, Map<String, String> args) {
        int before = got.size();
        ((MethodChannel.MethodCallHandler) activity.getFlutterEngine().getDartExecutor().handlers.get(channel))
                .onMethodCall(new MethodCall("open", args), new MethodChannel.Result() {
                    public void success(Object r) { got.add("success:" + r); }
                    public void error(String code, String msg, Object details) { got.add("error:" + code); }
                    public void notImplemented() {}
                });
        // Nothing may be reported synchronously; the handler must post its work to the main
        // looper.
        assertEquals(before, got.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent the handler started, or null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pluginsStartTheirIntentThenSucceed() { // kinds 2, 21, 24
        // The settings handler opens a URI of the form package:<this app's package>.
        assertEquals("package:" + activity.getPackageName(), call("app/settings", null).getDataString());
        assertEquals("https://example.org/a", call("app/launcher", Map.of("url", "https://example.org/a")).getDataString());
        assertEquals("hi", call("app/share_text", Map.of("text", "hi")).getStringExtra(Intent.EXTRA_TEXT));
        // Three calls, three successes, each with a null value.
        assertEquals(Collections.nCopies(3, "success:null"), got);
    }

    @Test
    public void failingHandleIsReportedOnMain() {
        // A launcher call with no url starts nothing and reports error code "open" on the main
        // thread.
        assertNull(call("app/launcher", Map.of()));
        assertEquals(List.of("error:open"), got);
    }

    @Test
    public void permissionsAreRequestedWithCode() {
        String[] wanted = {"android.permission.CAMERA"};
        // Kind 3 requests exactly the given permissions with the requester's code, here 7.
        new TaskRunnable(activity, wanted, new PermissionRequester(7), 3).run();
        assertArrayEquals(wanted, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
