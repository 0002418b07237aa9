// Stand-in for EmojiCompat's DefaultEmojiCompatConfig (bundled): a font config from the device's emoji font provider.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import emoji.FontMetadataLoader;
import fonts.FontRequestResult;

public final class K6_2 {
    /** Null when no provider answers the emoji font action. */
    public static FontRequestResult a(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) {
            return null;
        }
        return new FontRequestResult(new FontMetadataLoader(context, providers.get(0).providerInfo.authority));
    }
}
