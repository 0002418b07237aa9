/*
 * A comparator over Object whose meaning depends on kind. Elements of the wrong type fail with
 * ClassCastException, and unknown kinds fail with IllegalStateException.
 */
package app.share;

import androidx.core.content.pm.ShortcutInfoCompat;

import java.io.File;
import java.util.Comparator;

/** 按 kind 选的比较器:7 把会话快捷方式按 rank 排,8 把批次目录按修改时间从旧到新排 */
public final class ShortcutAndBatchComparator implements Comparator<Object> {
  public final int kind;

  public ShortcutAndBatchComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public int compare(Object x, Object y) {
    switch (kind) {
      case 7:
        return Integer.compare(((ShortcutInfoCompat) x).rank, ((ShortcutInfoCompat) y).rank);
      case 8:
        // File.lastModified returns 0 for a missing file, so such entries sort first.
        return Long.compare(((File) x).lastModified(), ((File) y).lastModified());
      default:
        throw new IllegalStateException("kind " + kind);
    }
  }
}
