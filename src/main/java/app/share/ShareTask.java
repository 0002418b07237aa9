/*
 * Background job for one share. It copies each URI into the batch's own directory, writes a
 * batch.json manifest listing the copies with the text, target session and truncated flag, then
 * posts an onReady event with the batch info. A .copying marker exists for the whole write.
 */
package app.share;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 后台把一次分享落盘成 files/share-in/<id>/:拷副本、写 batch.json,再告诉 Dart */
final class ShareTask implements Runnable {

  private final Context ctx;
  private final String id;
  private final List<Uri> uris;
  private final ContentResolver resolver;
  private final String mimeHint;
  private final String text;
  private final String targetSession;
  private final boolean truncated;

  ShareTask(Context ctx, String id, List<Uri> uris, ContentResolver resolver, String mimeHint,
      String text, String targetSession, boolean truncated) {
    this.ctx = ctx;
    this.id = id;
    this.uris = uris;
    this.resolver = resolver;
    this.mimeHint = mimeHint;
    this.text = text;
    this.targetSession = targetSession;
    this.truncated = truncated;
  }

  @Override
  public void run() {
    File dir = new File(ctx.getFilesDir(), "share-in/" + id);
    try {
      // The result of mkdirs is not checked. A missing directory makes createNewFile throw, which
      // ends in the outer catch.
      dir.mkdirs();
      // 拷的时候留着 .copying,listBatches 看它判断没写完的目录
      File sentinel = new File(dir, ".copying");
      sentinel.createNewFile();
      // 清单和送达后的清单占着这两个名字,同名的分享文件改名
      HashSet<String> usedNames = new HashSet<>(Arrays.asList("batch.json", "batch.delivered.json"));
      // One entry per copied file, in URI order. Failed copies are skipped, so the list can be
      // empty, and the manifest is still written in that case.
      ArrayList<Map<String, Object>> files = new ArrayList<>();
      for (Uri uri : uris) {
        try {
          files.add(ShareIntake.copyUriToDir(resolver, uri, dir, usedNames, mimeHint));
        } catch (Exception e) {
          // 一个拷不了不连累其余的
          Log.w("ShareIntake", "拷不了:" + uri, e);
        }
      }
      HashMap<String, Object> batch = new HashMap<>();
      batch.put("id", id);
      batch.put("files", files);
      batch.put("text", text);
      batch.put("targetSession", targetSession);
      batch.put("truncated", truncated);
      JSONObject json = ShareIntake.toJson(batch);
      File manifest = new File(dir, "batch.json");
      try (FileOutputStream out = new FileOutputStream(manifest)) {
        out.write(json.toString().getBytes(StandardCharsets.UTF_8));
      }
      // The marker goes away only after batch.json has been fully written and its stream closed.
      sentinel.delete();
      // The manifest's modification time goes with the batch info, and the event is sent only
      // after the marker is gone.
      ShareIntake.postEvent(ShareIntake.buildBatchInfo(json, dir, manifest.lastModified()), "onReady");
    } catch (Exception e) {
      // Any failure above leaves the marker in place and sends no event for this batch.
      Log.w("ShareIntake", "批次落盘失败 id=" + id, e);
    }
  }
}
