// Stand-in for EmojiCompat's DefaultEmojiCompatConfig: a font config from the device's emoji font provider.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import emoji.FontMetadataLoader;
import fonts.FontRequestResult;

import java.util.List;

public final class DefaultEmojiCompatConfig {
    /** Null when no provider answers the emoji font action. */
    public static FontRequestResult create(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) {
            return null;
        }
        // Takes the first provider; the real config takes only a system-app provider.
        return new FontRequestResult(new FontMetadataLoader(context, providers.get(0).providerInfo.authority));
    }
}
