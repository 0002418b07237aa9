// Stand-in for EmojiCompat's MetadataRepoLoaderCallback (bundled): keeps the loaded metadata or the error.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public class L6_2 {
    public volatile Object metadata;
    public volatile Throwable error;

    /** Load failed. */
    public void a(Throwable t) {
        error = t;
    }

    /** Loaded. */
    public void b(Object metadata) {
        this.metadata = metadata;
    }
}
