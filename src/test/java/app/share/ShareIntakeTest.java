/*
 * Drives share intake the way it runs on a device. A fake provider in another authority serves
 * files, the relay activity filters the shared URIs and forwards a token-stamped intent to
 * MainActivity, and a background copy writes each batch under files/share-in. Dart's side is
 * played by calling the registered method-channel handler directly and by listening on the event
 * stream. Because copying runs on ShareIntake's executor and results are posted to the main
 * looper, each test settles both before checking. Other tests seed batch directories by hand to
 * check listing, sweeping, acknowledging and the launcher shortcuts.
 */
package app.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import com.iclaw.android.MainActivity;
import com.iclaw.android.MainActivityStartTest;
import com.iclaw.android.ShareRelayActivity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Share intake as the user meets it: another app shares through the relay, Dart calls MainActivity's channels. */
@RunWith(RobolectricTestRunner.class)
public class ShareIntakeTest {

  /** Another app's provider: serves a file's name as its bytes through openFile; "big" files report 300 MB. */
  public static class OtherProvider extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
      // Every file reports 3 bytes, and any path containing "big" reports 300 << 20 = 314,572,800
      // bytes, enough to be marked too large.
      c.addRow(new Object[] {u.getLastPathSegment(), u.getPath().contains("big") ? 300L << 20 : 3L});
      return c;
    }
    @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
      File f = new File(getContext().getCacheDir(), u.getLastPathSegment());
      // Writes the file's own name as its content, so "a.png" reads back as 5 bytes, which differs
      // from the 3 that query reports.
      try { Files.write(f.toPath(), u.getLastPathSegment().getBytes()); } catch (IOException e) { throw new FileNotFoundException(); }
      return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
    }
    @Override public String getType(Uri u) { return "image/png"; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Every event map sent on the share event stream, in arrival order.
   */
  private final List<Map<String, Object>> events = new ArrayList<>();
  /**
   * The directory the intake copies batches into; the tests seed and inspect it directly.
   */
  private final File root = new File(app.getFilesDir(), "share-in");
  private ActivityController<MainActivity> main;

  @Before
  @SuppressWarnings("unchecked")
  public void start() {
    // Registers the fake under the authority that other() builds, so its URIs resolve.
    Robolectric.setupContentProvider(OtherProvider.class, "com.other.files");
    main = MainActivityStartTest.start(new Intent(Intent.ACTION_MAIN));
    EventChannel.StreamHandler stream = (EventChannel.StreamHandler) handlers().get("app/share/events");
    // Subscribes before any test runs, so the onReading and onReady events land in events.
    stream.onListen(null, e -> events.add((Map<String, Object>) e));
  }

  private Map<String, Object> handlers() {
    return main.get().getFlutterEngine().getDartExecutor().handlers;
  }

  /** Plays Dart's call on the share channel and returns its result. */
  private Object dart(String method, Object args) {
    // A one-slot array, because the anonymous Result cannot assign a local; error and
    // notImplemented fail the test instead.
    Object[] out = new Object[1];
    ((MethodChannel.MethodCallHandler) handlers().get("app/share")).onMethodCall(new MethodCall(method, args),
        new MethodChannel.Result() {
          public void success(Object r) { out[0] = r; }
          public void error(String c, String m, Object d) { fail(m); }
          public void notImplemented() { fail(method); }
        });
    return out[0];
  }

  private static Uri other(String name) { return Uri.parse("content://com.other.files/" + name); }

  private Intent relay(Intent send) {
    ShareRelayActivity relay = Robolectric.buildActivity(ShareRelayActivity.class, send).setup().get();
    // The relay must finish itself and hand its work on as the next started activity.
    assertTrue(relay.isFinishing());
    return shadowOf(relay).getNextStartedActivity();
  }

  /** Waits for the copy thread, then runs what it posted to the main thread. */
  private void settle() throws Exception {
    // get() blocks until the empty task has run on the executor; idling the main looper then
    // delivers what the copy posted.
    ShareIntake.executor.submit(() -> {}).get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Intent sendMultiple(Uri... uris) {
    return new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
  }

  private static File write(File f, String text, long ageMs) throws Exception {
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes("UTF-8"));
    // Backdates the file so age-based sweeping treats it as that many milliseconds old.
    f.setLastModified(System.currentTimeMillis() - ageMs);
    return f;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void shareFromAnotherAppIsStoredAndReported() throws Exception {
    Intent forwarded = relay(sendMultiple(other("a.png"), other("batch.json")).putExtra(Intent.EXTRA_TEXT, "看看"));
    assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
    main.newIntent(forwarded);
    // onReading is posted on the main thread as soon as the intent arrives, before the copy
    // finishes.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("onReading", events.get(0).get("type"));
    settle();
    assertEquals("onReady", events.get(1).get("type"));
    Map<String, Object> ready = (Map<String, Object>) events.get(1).get("payload");
    assertEquals("看看", ready.get("text"));
    File dir = new File(root, (String) ready.get("id"));
    JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(dir, "batch.json").toPath()), "UTF-8"));
    assertEquals("看看", json.getString("text"));
    // The second shared file is named batch.json, which clashes with the manifest, so it is stored
    // as "batch (2).json".
    String[] sent = {"a.png", "batch.json"}, stored = {"a.png", "batch (2).json"};
    for (int i = 0; i < 2; i++) {
      JSONObject f = json.getJSONArray("files").getJSONObject(i);
      // The size is the byte count actually copied: 5 for "a.png" and 10 for "batch.json", not the
      // 3 the provider reports.
      assertEquals(sent[i].length(), f.getLong("size"));
      assertEquals("image/png", f.getString("mime"));
      assertEquals(new File(dir, stored[i]).getPath(), f.getString("path"));
      assertEquals(sent[i], new String(Files.readAllBytes(new File(f.getString("path")).toPath())));
    }
    // The .copying marker is gone once the batch is complete.
    assertFalse(new File(dir, ".copying").exists());
  }

  @Test
  public void relayDropsOwnAndFileUrisAndPassesTwenty() {
    List<Uri> sent = new ArrayList<>();
    for (int i = 0; i < 25; i++) sent.add(other("f" + i));
    // An URI in the app's own authority and a file URI go in front of the 25 foreign ones; both
    // must be dropped.
    sent.add(0, Uri.parse("content://com.iclaw.android.files/mine"));
    sent.add(1, Uri.parse("file:///sdcard/x.png"));
    Intent forwarded = relay(sendMultiple(sent.toArray(new Uri[0])));
    // After the two are dropped, only the first 20 foreign URIs (f0 to f19) are forwarded, and the
    // truncated flag records the cut.
    assertEquals(sent.subList(2, 22), forwarded.getParcelableArrayListExtra("alan_share_uris", Uri.class));
    assertTrue(forwarded.getBooleanExtra("alan_share_truncated", false));
    assertEquals(ShareIntake.shareToken, forwarded.getStringExtra("alan_share_token"));
  }

  @Test
  public void sharesWithoutTheTokenOrFromHistoryAreRefused() throws Exception {
    Intent wrong = new Intent("com.harko.app.SHARE_INTAKE").putExtra("alan_share_token", "guess");
    Intent history = new Intent("com.harko.app.SHARE_INTAKE").putExtra("alan_share_token", ShareIntake.shareToken)
        .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
    for (Intent intent : new Intent[] {wrong, history}) {
      // A wrong token, or the right one relaunched from recents, leaves the activity with a null
      // action, so nothing is taken in.
      assertNull(MainActivityStartTest.start(intent.putExtra("alan_share_text", "hi")).get().getIntent().getAction());
    }
    settle();
    // No batch directory is created and no event is sent for either refused intent.
    assertFalse(root.exists());
    assertTrue(events.isEmpty());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void listReturnsPendingBatchesAndSweepsTheRest() throws Exception {
    long hour = 3600_000L;
    write(new File(root, "fresh/batch.json"), "{\"id\":\"fresh\",\"files\":[{\"name\":\"a\",\"size\":1}],\"text\":\"t\"}", 0);
    write(new File(root, "kept/batch.json"), "{}", 0);
    write(new File(root, "kept/.decided"), "keep", 0);
    write(new File(root, "dropped/batch.json"), "{}", 0);
    write(new File(root, "dropped/a.png"), "x", 0);
    write(new File(root, "dropped/.decided"), "discard", 0);
    // 25 hours old with a readable manifest: swept. The broken manifest two hours old is swept
    // too, while the fresh broken one is kept but not listed.
    write(new File(root, "stale/batch.json"), "{}", 25 * hour);
    write(new File(root, "broken/batch.json"), "{", 2 * hour);
    write(new File(root, "brokenNew/batch.json"), "{", 0);
    write(new File(root, "delivered/batch.delivered.json"), "{}", 0);
    // A .copying marker two hours old is treated as abandoned and swept; a fresh one is left as a
    // copy still running.
    write(new File(root, "unfinished/.copying"), "", 2 * hour);
    write(new File(root, "copying/.copying"), "", 0);
    List<Map<String, Object>> list = (List<Map<String, Object>>) dart("listBatches", null);
    assertEquals(1, list.size());
    assertEquals("fresh", list.get(0).get("id"));
    assertEquals("t", list.get(0).get("text"));
    Map<String, Object> file = ((List<Map<String, Object>>) list.get(0).get("files")).get(0);
    assertEquals(1L, file.get("size"));
    assertEquals(false, file.get("tooLarge"));
    // Only fresh is listed. Decided batches (keep or discard), delivered, stale, old broken and
    // abandoned ones are all deleted from disk.
    assertEquals(new HashSet<>(Arrays.asList("fresh", "brokenNew", "copying")), new HashSet<>(Arrays.asList(root.list())));
  }

  @Test
  public void ackDeliversOrKeepsOnlyClaimedCopies() throws Exception {
    write(new File(root, "d1/batch.json"), "{}", 0);
    write(new File(root, "d1/a.png"), "x", 0);
    // A plain ack renames batch.json to batch.delivered.json, and the next listBatches removes the
    // delivered directory.
    assertEquals(true, dart("ack", Map.of("id", "d1")));
    assertTrue(new File(root, "d1/batch.delivered.json").isFile());
    assertFalse(new File(root, "d1/batch.json").exists());
    dart("listBatches", null);
    assertFalse(new File(root, "d1").exists());

    write(new File(root, "d2/batch.json"), "{}", 0);
    write(new File(root, "d2/keep.png"), "x", 0);
    write(new File(root, "d2/drop.png"), "x", 0);
    // A claim file lists the names a chat still uses; a discarding ack must keep those and delete
    // the rest.
    write(new File(root, "d2/.claims/chat1"), "[\"keep.png\"]", 0);
    assertEquals(true, dart("ack", Map.of("id", "d2", "discard", true)));
    assertEquals(new HashSet<>(Arrays.asList(".claims", "keep.png", "batch.delivered.json")),
        new HashSet<>(Arrays.asList(new File(root, "d2").list())));

    // Blank ids, ids with a slash or "..", and ids starting with a dot are refused with false and
    // touch nothing.
    for (String bad : new String[] {" ", "a/b", "a..b", ".d2"}) {
      assertEquals(false, dart("ack", Map.of("id", bad, "discard", true)));
    }
  }

  private ShortcutManager shortcuts() { return app.getSystemService(ShortcutManager.class); }

  private ShortcutInfo shortcut(String id) {
    for (ShortcutInfo s : shortcuts().getDynamicShortcuts()) if (s.getId().equals(id)) return s;
    return null;
  }

  private void push(String key, String label) { dart("pushShortcut", Map.of("key", key, "label", label)); }

  @Test
  public void pushShortcutMakesSessionShortcutsAndKeepsFour() {
    // A blank label falls back to "阿岚", and the shortcut opens MainActivity with the session key
    // as an extra.
    push("k0", " ");
    ShortcutInfo s = shortcut("k0");
    assertEquals("阿岚", s.getShortLabel());
    assertEquals(2131623936, s.getIcon().getResId());
    assertTrue(s.getCategories().contains("com.harko.app.SHARE_CHAT"));
    assertEquals(MainActivity.class.getName(), s.getIntent().getComponent().getClassName());
    assertEquals("alan.chat", s.getIntent().getStringExtra("type"));
    assertEquals("k0", s.getIntent().getStringExtra("session_key"));
    // A 60-character label is cut to 24 characters for the short label and 48 for the long one.
    push("k1", "x".repeat(60));
    assertEquals(24, shortcut("k1").getShortLabel().length());
    assertEquals(48, shortcut("k1").getLongLabel().length());
    // Six pushes in all, yet only four dynamic shortcuts remain.
    for (int i = 2; i < 6; i++) push("k" + i, "会话" + i);
    assertEquals(4, shortcuts().getDynamicShortcuts().size());
  }

  @Test
  public void renameUpdatesOnlyChangedLabels() {
    push("k1", "旧名");
    push("k2", "留着");
    push("k3", "三");
    ShortcutInfo k2 = shortcut("k2"), k3 = shortcut("k3");
    dart("updateShortcutLabels", Map.of("k1", "新名", "k2", "留着", "k3", " "));
    assertEquals("新名", shortcut("k1").getShortLabel());
    // assertSame shows k2 (same label) and k3 (blank new label) were not rebuilt; only k1 changed.
    assertSame(k2, shortcut("k2"));
    assertSame(k3, shortcut("k3"));
  }

  @Test
  public void clearLeavesNoShortcuts() {
    push("k1", "一");
    push("k2", "二");
    dart("clearShortcuts", null);
    assertTrue(shortcuts().getDynamicShortcuts().isEmpty());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void tooLargeFileIsListedButNotCopied() throws Exception {
    // big.bin reports 300 MB, so the batch lists it with its reported size and an empty path, and
    // no copy is written.
    main.newIntent(relay(sendMultiple(other("big.bin"))));
    settle();
    Map<String, Object> batch = ((List<Map<String, Object>>) dart("listBatches", null)).get(0);
    Map<String, Object> file = ((List<Map<String, Object>>) batch.get("files")).get(0);
    assertEquals(true, file.get("tooLarge"));
    assertEquals("", file.get("path"));
    assertEquals(300L << 20, file.get("size"));
    assertFalse(new File((String) batch.get("dir"), "big.bin").exists());
  }
}
