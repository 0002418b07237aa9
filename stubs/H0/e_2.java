// Stand-in for androidx.core's ShortcutInfoCompatSaver: the app keeps no saved shortcuts, so it has no members called.
package H0;

public class e_2 {
}
