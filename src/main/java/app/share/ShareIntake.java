package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.collection.ArraySet;
import androidx.core.content.IntentCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutInfoCompatSaver;
import androidx.core.content.pm.ShortcutManagerApi25;
import androidx.core.content.pm.ShortcutManagerApi30;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.content.pm.ShortcutManagerCompatApi25Impl;
import androidx.core.graphics.drawable.IconCompat;

import com.iclaw.android.MainActivity;
import com.iclaw.android.R;

import io.flutter.plugin.common.EventChannel;

import A.FailureLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外部分享进来的文件和文字落盘成批次,等 Dart 来取、确认;顺带管会话的动态快捷方式。
 */
public final class ShareIntake {

  public static boolean enabled;

  public static volatile EventChannel.EventSink sink;

  public static final ShareIntake INSTANCE = new ShareIntake();

  /** 每个进程随机生成的凭据,中转页转交分享时要带上,用来确认来源 */
  public static final String shareToken = UUID.randomUUID().toString();

  public static final ExecutorService executor = Executors.newSingleThreadExecutor();
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** 拷单个文件,返回一条信息(名、大小、mime、落到哪了)。过 256MB 不拷,path 空 tooLarge */
  public static Map<String, Object> copyUriToDir(
      ContentResolver resolver, Uri uri, File dir, HashSet<String> usedNames, String mimeHint) throws IOException {
    String displayName = null;
    long size = -1;
    if ("content".equals(uri.getScheme())) {
      try (Cursor cursor = resolver.query(uri, new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
          int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
          if (nameIndex >= 0 && !cursor.isNull(nameIndex)) displayName = cursor.getString(nameIndex);
          if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex);
        }
      } catch (Exception e) {
        Log.w("ShareIntake", "读不到名字和大小:" + uri, e);
      }
    } else {
      // 不是 content:// 没处可问名字大小,就按 URI 尾巴猜
      displayName = uri.getLastPathSegment();
    }
    String mime = "content".equals(uri.getScheme()) ? resolver.getType(uri) : null;
    if (mime == null && mimeHint != null && !mimeHint.contains("*")) mime = mimeHint;
    if (displayName == null) {
      displayName = uri.getLastPathSegment();
      if (displayName == null) displayName = "文件";
    }
    // 名字清洗成可落盘的文件名
    displayName =
        Pattern.compile("[\\\\/:*?\"<>|\u0000-\u001F]")
            .matcher(displayName)
            .replaceAll("_");
    displayName = StringsKt.trim(displayName).toString().replaceAll("^\\.+", "");
    if (displayName.isEmpty()) displayName = "文件";
    displayName = StringsKt.take(displayName, 120);
    // 没后缀就按 mime 补
    if (!StringsKt.contains(displayName, '.', false)) {
      String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime == null ? "" : mime);
      if (ext != null) displayName = displayName + "." + ext;
    }
    // 重名加 (2)(3)...
    String finalName = displayName;
    if (!usedNames.add(finalName)) {
      int dot = finalName.lastIndexOf('.');
      String base = dot > 0 ? finalName.substring(0, dot) : finalName;
      String ext = dot > 0 ? finalName.substring(dot) : "";
      for (int i = 2; ; i++) {
        finalName = base + " (" + i + ")" + ext;
        if (usedNames.add(finalName)) break;
      }
    }
    File target = new File(dir, finalName);
    if (size > 256L * 1024 * 1024) {
      Map<String, Object> info = new LinkedHashMap<>();
      info.put("path", "");
      info.put("name", finalName);
      info.put("size", size);
      info.put("mime", mime == null ? guessMimeType(finalName) : mime);
      info.put("tooLarge", true);
      return info;
    }
    InputStream opened = resolver.openInputStream(uri);
    if (opened == null) throw new IllegalStateException("openInputStream null");
    boolean tooLarge = false;
    long copied = 0;
    try (InputStream in = opened;
         FileOutputStream out = new FileOutputStream(target)) {
      byte[] cache = new byte[65536];
      int n;
      while ((n = in.read(cache)) >= 0) {
        copied += n;
        if (copied > 256L * 1024 * 1024) {
          tooLarge = true;
          break;
        }
        out.write(cache, 0, n);
      }
    }
    if (tooLarge) {
      target.delete();
      Map<String, Object> info = new LinkedHashMap<>();
      info.put("path", "");
      info.put("name", finalName);
      info.put("size", copied);
      info.put("mime", mime == null ? guessMimeType(finalName) : mime);
      info.put("tooLarge", true);
      return info;
    }
    Map<String, Object> info = new LinkedHashMap<>();
    info.put("path", target.getAbsolutePath());
    info.put("name", finalName);
    info.put("size", copied);
    info.put("mime", mime == null ? guessMimeType(finalName) : mime);
    info.put("tooLarge", false);
    return info;
  }

  /**
   * 把批次目录标成"已交 Dart"(batch.json 改名成 batch.delivered.json)。
   * 没人认领且只剩标记文件时整个目录删掉。
   * 返回 false 是改名失败,调用方别收这批。
   */
  public static boolean deliverBatch(File dir) {
    File manifest = new File(dir, "batch.json");
    if (manifest.isFile() && !manifest.renameTo(new File(dir, "batch.delivered.json"))) return false;
    if (!hasClaims(dir)) {
      String[] remains = dir.list();
      if (remains != null) {
        for (String name : remains) {
          if (!"batch.delivered.json".equals(name) && !name.startsWith(".")) return true;
        }
        FilesKt.deleteRecursively(dir);
      }
    }
    return true;
  }

  /**
   * 丢弃一个批次:没人认领就整个目录删掉;有认领就只留被认领的副本,其余删掉。
   * 返回 false 是 batch.json 改名失败。
   */
  public static boolean keepClaimed(File dir) {
    if (!hasClaims(dir)) return FilesKt.deleteRecursively(dir);

    // 读出被认领的文件名;认领文件读不了或还在写(.tmp)就一个都不删
    HashSet<String> claimed = new HashSet<>();
    File[] claimDocs = new File(dir, ".claims").listFiles();
    if (claimDocs != null) {
      for (File claim : claimDocs) {
        if (!claim.isFile()) continue;
        if (!claim.getName().endsWith(".tmp")) {
          try {
            JSONArray claimedNames = new JSONArray(FilesKt.readText(claim, Charsets.UTF_8));
            for (int i = 0, len = claimedNames.length(); i < len; i++) {
              String name = claimedNames.optString(i);
              if (name != null && name.length() > 0) claimed.add(name);
            }
            continue;
          } catch (Exception e) {
            Log.w("ShareIntake", "认领读不了:" + claim.getPath(), e);
          }
        }
        claimed = null;
        break;
      }
    }

    File manifest = new File(dir, "batch.json");
    if (manifest.isFile() && !manifest.renameTo(new File(dir, "batch.delivered.json")))
      return false;

    if (claimed == null) return true;
    File[] names = dir.listFiles();
    if (names != null) {
      for (File file : names) {
        if (file.getName().equals(".claims") || file.getName().equals("batch.delivered.json")) continue;
        if (!claimed.contains(file.getName())) FilesKt.deleteRecursively(file);
      }
    }
    Log.i("ShareIntake", "留下被认领的副本 " + claimed.size() + " 个 id=" + dir.getName());
    return true;
  }

  /** 把一条批次拼成交给 Dart 的 map */
  public static HashMap<String, Object> buildBatchInfo(JSONObject json, File dir, long modified) {
    HashMap<String, Object> info = new HashMap<>();
    String id = json.optString("id");
    info.put("id", StringsKt.isBlank(id) ? dir.getName() : id);
    info.put("receivedAt", modified);
    info.put("dir", dir.getAbsolutePath());
    if (new File(dir, ".deferred").isFile()) info.put("deferred", true);
    ArrayList<Map<String, Object>> files = new ArrayList<>();
    JSONArray jsonFiles = json.optJSONArray("files");
    if (jsonFiles != null) {
      for (int i = 0, len = jsonFiles.length(); i < len; i++) {
        JSONObject jf = jsonFiles.optJSONObject(i);
        if (jf == null) continue;
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("path", jf.optString("path"));
        f.put("name", jf.optString("name"));
        f.put("size", jf.optLong("size"));
        f.put("mime", jf.optString("mime"));
        f.put("tooLarge", jf.optBoolean("tooLarge"));
        files.add(f);
      }
    }
    info.put("files", files);
    if (json.has("text")) info.put("text", json.optString("text"));
    if (json.has("targetSession")) info.put("targetSession", json.optString("targetSession"));
    if (json.optBoolean("truncated")) info.put("truncated", true);
    return info;
  }

  /** 按扩展名猜 mime,猜不到给 application/octet-stream */
  public static String guessMimeType(String name) {
    String mime =
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT));
    return mime == null ? "application/octet-stream" : mime;
  }

  /** 只认中转页转交过来的分享 action;校验通过后交给后台线程处理 */
  public static void handleIntent(MainActivity activity, Intent intent) {
    if (!"com.harko.app.SHARE_INTAKE".equals(intent != null ? intent.getAction() : null)) return;
    // 从最近任务里重新打开时带的是旧 intent,不再处理
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
      intent.setAction(null);
      return;
    }
    // 凭据对不上就不是中转页转交的,不收
    if (!shareToken.equals(intent.getStringExtra("alan_share_token"))) {
      Log.w("ShareIntake", "不是中转页转交的分享,不收");
      intent.setAction(null);
      return;
    }
    // 最多收 20 个文件
    List<Uri> uris =
        CollectionsKt.take((Iterable) extractUris(intent, activity), 20);
    boolean truncated = intent.getBooleanExtra("alan_share_truncated", false);
    String text = intent.getStringExtra("alan_share_text");
    String targetSession = intent.getStringExtra("alan_share_target");
    String mimeHint = intent.getStringExtra("alan_share_type");
    String id = UUID.randomUUID().toString();
    // 清掉 action,免得重建时再收一遍
    intent.setAction(null);
    Context appContext = activity.getApplicationContext();
    ContentResolver resolver = activity.getContentResolver();

    Log.i("ShareIntake", "收到分享 id=" + id + " 文件 " + uris.size() + " 个 文字=" + !(text == null || StringsKt.isBlank(text)));
    Map<String, Object> reading = new LinkedHashMap<>();
    reading.put("id", id);
    reading.put("count", uris.size());
    postEvent(reading, "onReading");
    executor.execute(
        new ShareTask(
            appContext, id, uris, resolver, mimeHint, text, targetSession, truncated));
  }

  /** 在主线程发一条事件 */
  public static void postEvent(Object payload, String type) {
    mainHandler.post(new EventPoster(0, type, payload));
  }

  /**
   * 顶一条这个会话的动态快捷方式,满了先挤掉一条;会话快捷方式排序后只留前 4 条。
   */
  public static void pushShortcut(Context ctx, String sessionKey, String label) {
    ShortcutInfoCompat shortcut = buildShortcut(ctx, sessionKey, label);
    int sdk = Build.VERSION.SDK_INT;
    int maxCount;
    if (sdk >= Build.VERSION_CODES.N_MR1) {
      maxCount = ctx.getSystemService(ShortcutManager.class).getMaxShortcutCountPerActivity();
    } else {
      maxCount = 5;
    }
    pushed:
    {
      if (maxCount != 0) {
        if (sdk <= Build.VERSION_CODES.Q) {
          ShortcutManagerCompat.convertUriIconToBitmapIcon(ctx, shortcut);
        }
        if (sdk >= Build.VERSION_CODES.R) {
          ctx.getSystemService(ShortcutManager.class).pushDynamicShortcut(shortcut.toShortcutInfo());
        } else if (sdk >= Build.VERSION_CODES.N_MR1) {
          // 没有 pushDynamicShortcut,满了先删掉一条再加
          ShortcutManager mgr = ctx.getSystemService(ShortcutManager.class);
          if (mgr.isRateLimitingActive()) break pushed;
          List<ShortcutInfo> current = mgr.getDynamicShortcuts();
          if (current.size() >= maxCount) {
            mgr.removeDynamicShortcuts(
                Arrays.asList(new String[] {ShortcutManagerCompatApi25Impl.getShortcutInfoWithLowestRank(current)}));
          }
          ShortcutManagerApi25.addDynamicShortcuts(
              mgr, Arrays.asList(new ShortcutInfo[] {shortcut.toShortcutInfo()}));
        }
        ShortcutInfoCompatSaver saver = ShortcutManagerCompat.getShortcutInfoSaverInstance(ctx);
        try {
          saver.getClass();
          ArrayList<ShortcutInfoCompat> saved = new ArrayList<>();
          if (saved.size() >= maxCount) {
            int highestRank = -1;
            String highestId = null;
            for (ShortcutInfoCompat item : saved) {
              if (item.rank > highestRank) {
                highestId = item.id;
                highestRank = item.rank;
              }
            }
            Arrays.asList(new String[] {highestId});
          }
          Arrays.asList(new ShortcutInfoCompat[] {shortcut});
        } catch (Exception e) {
          // 保存出错不影响后面的上报
        } finally {
          Iterator listeners = ((ArrayList) ShortcutManagerCompat.getShortcutInfoListeners(ctx)).iterator();
          if (listeners.hasNext()) {
            if (listeners.next() == null) {
              Collections.singletonList(shortcut);
              throw new NullPointerException();
            }
            throw new ClassCastException();
          }
          ShortcutManagerCompat.reportShortcutUsed(ctx, shortcut.id);
        }
      }
    }
    // 会话快捷方式排序后只留前 4 条,其余删掉
    ArrayList all = ShortcutManagerCompat.getDynamicShortcuts(ctx);
    ArrayList<ShortcutInfoCompat> chats = new ArrayList<>();
    for (Object item : all) {
      ShortcutInfoCompat candidate = (ShortcutInfoCompat) item;
      Set categories = candidate.categories;
      if (categories != null && categories.contains("com.harko.app.SHARE_CHAT")) chats.add(candidate);
    }
    Iterable<ShortcutInfoCompat> extra =
        (Iterable<ShortcutInfoCompat>) CollectionsKt.drop((Iterable) CollectionsKt.sortedWith(chats, new ShortcutAndBatchComparator(7)), 4);
    ArrayList<String> toTrim = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extra, 10));
    for (ShortcutInfoCompat item : extra) toTrim.add(item.id);
    if (!toTrim.isEmpty()) ShortcutManagerCompat.removeDynamicShortcuts(ctx, toTrim);
  }

  /** 清掉全部动态快捷方式 */
  public static void clearShortcuts(Context ctx) {
    int sdk = Build.VERSION.SDK_INT;
    List existing;
    if (sdk >= Build.VERSION_CODES.R) {
      existing = ShortcutInfoCompat.fromShortcuts(ctx, ShortcutManagerApi30.getDynamicShortcuts(ctx.getSystemService(ShortcutManager.class)));
    } else if (sdk >= Build.VERSION_CODES.N_MR1) {
      ShortcutManager mgr = ctx.getSystemService(ShortcutManager.class);
      ArrayList<ShortcutInfo> dynamic = new ArrayList<>();
      dynamic.addAll(mgr.getDynamicShortcuts());
      existing = ShortcutInfoCompat.fromShortcuts(ctx, dynamic);
    } else {
      try {
        ShortcutManagerCompat.getShortcutInfoSaverInstance(ctx).getClass();
        existing = new ArrayList<>();
      } catch (Exception e) {
        existing = Collections.EMPTY_LIST;
      }
    }
    ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(existing, 10));
    for (ShortcutInfoCompat item : (Iterable<ShortcutInfoCompat>) existing) ids.add(item.id);
    List idList = CollectionsKt.toList(ids);
    if (!idList.isEmpty()) ShortcutManagerCompat.removeDynamicShortcuts(ctx, idList);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      ctx.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
    }
    ShortcutManagerCompat.getShortcutInfoSaverInstance(ctx).getClass();
    Iterator listeners = ((ArrayList) ShortcutManagerCompat.getShortcutInfoListeners(ctx)).iterator();
    if (listeners.hasNext()) {
      throw FailureLogger.listenerCastException(listeners);
    }
  }

  /** 会话改名了,刷新标签变了的会话快捷方式 */
  public static void updateShortcutLabels(Context ctx, Map<String, String> renames) {
    ArrayList all = ShortcutManagerCompat.getDynamicShortcuts(ctx);
    ArrayList<ShortcutInfoCompat> chats = new ArrayList<>();
    for (Object item : all) {
      ShortcutInfoCompat candidate = (ShortcutInfoCompat) item;
      Set categories = candidate.categories;
      if (categories != null && categories.contains("com.harko.app.SHARE_CHAT")) chats.add(candidate);
    }
    ArrayList<ShortcutInfoCompat> updated = new ArrayList<>();
    for (ShortcutInfoCompat existing : chats) {
      String label = renames.get(existing.id);
      ShortcutInfoCompat rebuilt = null;
      if (label != null && !StringsKt.isBlank(label)) {
        if (!existing.label.toString().equals(StringsKt.take(label, 24))) {
          rebuilt = buildShortcut(ctx, existing.id, label);
        } else {
          CharSequence longLabel = existing.longLabel;
          if (!Objects.equals(longLabel != null ? longLabel.toString() : null, StringsKt.take(label, 48))) {
            rebuilt = buildShortcut(ctx, existing.id, label);
          }
        }
      }
      if (rebuilt != null) updated.add(rebuilt);
    }
    if (updated.isEmpty()) return;
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
      ArrayList<ShortcutInfoCompat> copy = new ArrayList<>(updated);
      for (ShortcutInfoCompat item : updated) item.getClass();
      updated = copy;
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
      ArrayList<ShortcutInfoCompat> copy = new ArrayList<>(updated);
      for (ShortcutInfoCompat item : copy) {
        if (!ShortcutManagerCompat.convertUriIconToBitmapIcon(ctx, item)) updated.remove(item);
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      ArrayList<ShortcutInfo> infos = new ArrayList<>();
      for (ShortcutInfoCompat item : updated) infos.add(item.toShortcutInfo());
      if (!ctx.getSystemService(ShortcutManager.class).updateShortcuts(infos)) return;
    }
    ShortcutManagerCompat.getShortcutInfoSaverInstance(ctx).getClass();
    Iterator listeners = ((ArrayList) ShortcutManagerCompat.getShortcutInfoListeners(ctx)).iterator();
    if (listeners.hasNext()) {
      throw FailureLogger.listenerCastException(listeners);
    }
  }

  /** 会话用的快捷方式,点进去带会话 key 打开 MainActivity */
  public static ShortcutInfoCompat buildShortcut(Context ctx, String sessionKey, String label) {
    Intent intent = new Intent(ctx, MainActivity.class);
    intent.setAction(Intent.ACTION_VIEW);
    intent.putExtra("type", "alan.chat");
    intent.putExtra("session_key", sessionKey);
    String defaultLabel = StringsKt.isBlank(label) ? "阿岚" : label;
    ShortcutInfoCompat shortcut = new ShortcutInfoCompat();
    shortcut.context = ctx;
    shortcut.id = sessionKey;
    shortcut.label = StringsKt.take(defaultLabel, 24);
    shortcut.longLabel = StringsKt.take(defaultLabel, 48);
    shortcut.icon = IconCompat.createWithResource(ctx, R.mipmap.ic_launcher);
    shortcut.intents = new Intent[] {intent};
    shortcut.isLongLived = true;
    Set categories = SetsKt.setOf("com.harko.app.SHARE_CHAT");
    ArraySet categorySet = new ArraySet(0);
    categorySet.addAll(categories);
    shortcut.categories = categorySet;
    if (TextUtils.isEmpty(shortcut.label)) {
      throw new IllegalArgumentException("Shortcut must have a non-empty label");
    }
    Intent[] intents = shortcut.intents;
    if (intents == null || intents.length == 0) {
      throw new IllegalArgumentException("Shortcut must have an intent");
    }
    return shortcut;
  }

  /** 把 map 里的 List<Map> 转成 JSONObject 能吃的样子 */
  public static JSONObject toJson(HashMap<String, Object> map) throws JSONException {
    JSONObject json = new JSONObject();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      String key = entry.getKey();
      Object v = entry.getValue();
      if (v instanceof List) {
        JSONArray a = new JSONArray();
        for (Object item : (List<?>) v) {
          if (item instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) item;
            Map<String, Object> safe = new LinkedHashMap<>(MapsKt.mapCapacity(m.size()));
            for (Map.Entry<?, ?> me : m.entrySet()) safe.put(String.valueOf(me.getKey()), me.getValue());
            a.put(new JSONObject(safe));
          }
        }
        json.put(key, a);
      } else if (v != null) {
        json.put(key, v);
      }
    }
    return json;
  }

  /** 把 intent 里带的 URI 全拿出来,只留别家提供的 content 地址 */
  public static List<Uri> extractUris(Intent intent, Activity activity) {
    if (intent == null) return CollectionsKt.emptyList();
    LinkedHashSet<Uri> uris = new LinkedHashSet<>();
    if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
      ArrayList<Uri> multi =
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
              ? IntentCompat.getParcelableArrayListExtra(intent)
              : intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
      if (multi != null) uris.addAll(multi);
    } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      Uri viewed = intent.getData();
      if (viewed != null) uris.add(viewed);
    } else if (Intent.ACTION_SEND.equals(intent.getAction())) {
      Uri stream =
          (Uri) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
              ? IntentCompat.getParcelableExtra(intent)
              : intent.getParcelableExtra(Intent.EXTRA_STREAM));
      if (stream != null) uris.add(stream);
    } else if ("com.harko.app.SHARE_INTAKE".equals(intent.getAction())) {
      ArrayList<Uri> shared =
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
              ? IntentCompat.getShareUrisExtra(intent)
              : intent.getParcelableArrayListExtra("alan_share_uris");
      if (shared != null) uris.addAll(shared);
    }
    // 没从 extra 里拿到就看 ClipData
    if (uris.isEmpty() && !"com.harko.app.SHARE_INTAKE".equals(intent.getAction())) {
      ClipData clip = intent.getClipData();
      if (clip != null) {
        for (int i = 0, n = clip.getItemCount(); i < n; i++) {
          Uri uri = clip.getItemAt(i).getUri();
          if (uri != null) uris.add(uri);
        }
      }
    }
    List<Uri> kept = new ArrayList<>();
    for (Uri u : uris) {
      if (!"content".equals(u.getScheme())) {
        FailureLogger.logFailure("不收这种地址:", u.getScheme(), "ShareIntake");
        continue;
      }
      String auth = u.getAuthority();
      if (auth == null) continue;
      String self = activity.getPackageName();
      if (auth.equals(self) || StringsKt.startsWith(auth, self + ".", false)) {
        Log.w("ShareIntake", "不收阿岚自己的文件地址");
        continue;
      }
      // 提供者是阿岚自己的也不收
      String provider = null;
      try {
        // 查不到提供者就当不是自家的
        ProviderInfo info = activity.getPackageManager().resolveContentProvider(auth, 0);
        provider = info == null ? null : info.packageName;
      } catch (Exception ignored) {
      }
      if (Objects.equals(provider, self)) {
        Log.w("ShareIntake", "不收阿岚自己的文件地址");
        continue;
      }
      kept.add(u);
    }
    return kept;
  }

  /** 批次目录里有没有认领记录 */
  public static boolean hasClaims(File dir) {
    String[] c = new File(dir, ".claims").list();
    return c != null && c.length != 0;
  }

  /** 列出落盘但还没确认的批次,顺手清扫已决定、过期和没写完的目录 */
  public final synchronized ArrayList<HashMap<String, Object>> listBatches(Context ctx) {
    File root = new File(ctx.getApplicationContext().getFilesDir(), "share-in");
    ArrayList<HashMap<String, Object>> batches = new ArrayList<>();
    long now = System.currentTimeMillis();
    File[] dirs = root.listFiles();
    if (dirs != null) {
      ArrayList<File> sorted = new ArrayList<>();
      for (File d : dirs) {
        if (d.isDirectory() && !d.getName().startsWith(".")) sorted.add(d);
      }
      for (File dir : CollectionsKt.sortedWith(sorted, new ShortcutAndBatchComparator(8))) {
        File manifest = new File(dir, "batch.json");
        if (manifest.isFile()) {
          // 已决定但没 ack 的批次,按已决定的处理;决定读不出来就当 keep
          String pending = "keep";
          File decided = new File(dir, ".decided");
          if (decided.isFile()) {
            try {
              String text = StringsKt.trim(FilesKt.readText(decided, Charsets.UTF_8)).toString();
              if (!text.isEmpty()) pending = text;
            } catch (Exception ignored) {
            }
          } else if (!hasClaims(dir)) {
            pending = null;
          }
          if (pending != null) {
            Log.w("ShareIntake", "批次已决定但没 ack(进程被杀或 ack 没成),按已决定处理 id=" + dir.getName() + " " + pending);
            if (pending.equals("discard")) keepClaimed(dir);
            else deliverBatch(dir);
            continue;
          }
          if (now - manifest.lastModified() > 24 * 3600_000L) {
            Log.w("ShareIntake", "批次落盘超过 24 小时没决定,删掉没人认领的副本 id=" + dir.getName());
            keepClaimed(dir);
            continue;
          }
          try {
            JSONObject json = new JSONObject(FilesKt.readText(manifest, Charsets.UTF_8));
            batches.add(buildBatchInfo(json, dir, manifest.lastModified()));
          } catch (Exception e) {
            // 清单读不了先别删,超过 1 小时才删
            if (now - manifest.lastModified() > 3600_000L) {
              Log.w("ShareIntake", "batch.json 读不了超过 1 小时,整个批次目录删掉 id=" + dir.getName(), e);
              FilesKt.deleteRecursively(dir);
            } else {
              Log.w("ShareIntake", "batch.json 读不了,稍后再看 id=" + dir.getName(), e);
            }
          }
        } else if (new File(dir, "batch.delivered.json").isFile()) {
          // 已交付的批次,没人认领就删掉
          if (!hasClaims(dir)) FilesKt.deleteRecursively(dir);
        } else {
          // 还没写出 batch.json 的目录,超过 1 小时没动就删掉
          if (!hasClaims(dir)) {
            File sentinel = new File(dir, ".copying");
            long age = now - (sentinel.isFile() ? sentinel.lastModified() : dir.lastModified());
            if (age > 3600_000L) {
              Log.w("ShareIntake", "删掉 1 小时还没写完的批次目录:" + dir.getName());
              FilesKt.deleteRecursively(dir);
            }
          }
        }
      }
    }
    Log.i("ShareIntake", "交给 Dart " + batches.size() + " 批");
    return batches;
  }

  /**
   * Dart 确认一批处理完了;discard 为真时删掉没人认领的副本。id 不像批次名就返回 false。
   */
  public final synchronized boolean ack(Context ctx, String id, boolean discard) {
    if (StringsKt.isBlank(id) || StringsKt.contains(id, '/', false) || StringsKt.contains(id, "..", false) || StringsKt.startsWith(id, ".", false)) return false;
    File dir = new File(ctx.getApplicationContext().getFilesDir(), "share-in/" + id);
    Log.i("ShareIntake", "ack id=" + id + (discard ? " 不要了,删没人认领的副本" : ""));
    if (!dir.isDirectory()) return true;
    return discard ? keepClaimed(dir) : deliverBatch(dir);
  }
}
