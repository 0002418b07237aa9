// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig: the metadata loader it carries.
package fonts;

public class FontRequestResult {
    public final Object loader;

    public FontRequestResult(Object loader) {
        this.loader = loader;
    }
}
