// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: keeps the loaded metadata or the error.
package androidx.emoji2.text;

public class MetadataRepoLoaderCallback {
    public volatile Object metadata;
    public volatile Throwable error;

    /** Load failed. */
    public void onFailed(Throwable t) {
        error = t;
    }

    /** Loaded. */
    public void onLoaded(Object metadata) {
        this.metadata = metadata;
    }
}
