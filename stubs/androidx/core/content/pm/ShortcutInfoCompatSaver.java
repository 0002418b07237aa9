// Stand-in for androidx.core's ShortcutInfoCompatSaver: the app keeps no saved shortcuts, so it has no members called.
package androidx.core.content.pm;

public class ShortcutInfoCompatSaver {
}
