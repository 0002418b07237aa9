/*
 * Relay activity that repackages an incoming share for MainActivity. It takes the URIs, keeps at
 * most 20, and forwards them with the text, MIME type, shortcut id, truncated flag and
 * ShareIntake.shareToken, then finishes.
 */
package com.iclaw.android;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.share.ShareIntake;

import java.util.ArrayList;
import java.util.List;

/** 中转页:收别的应用分享来的东西,只留别家的 content 地址,带上本进程凭据转给 MainActivity。 */
public class ShareRelayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent shared = getIntent();
        List<Uri> uris = ShareIntake.extractUris(shared, this);
        // 最多转 20 个,多出来的记 truncated
        ArrayList<Uri> passed = new ArrayList<>(uris.subList(0, Math.min(uris.size(), 20)));
        CharSequence text = shared.getCharSequenceExtra(Intent.EXTRA_TEXT);
        Intent forward = new Intent(this, MainActivity.class)
                .setAction("com.harko.app.SHARE_INTAKE")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putParcelableArrayListExtra("alan_share_uris", passed)
                .putExtra("alan_share_text", text == null ? null : text.toString())
                .putExtra("alan_share_type", shared.getType())
                .putExtra("alan_share_target", shared.getStringExtra(Intent.EXTRA_SHORTCUT_ID))
                .putExtra("alan_share_truncated", uris.size() > passed.size())
                .putExtra("alan_share_token", ShareIntake.shareToken);
        // 读权限随 ClipData 转给 MainActivity
        for (Uri uri : passed) {
            // The first URI creates the ClipData and the rest are added to it. With no URIs no
            // ClipData is set, and only the extras travel.
            if (forward.getClipData() == null) forward.setClipData(ClipData.newRawUri(null, uri));
            else forward.getClipData().addItem(new ClipData.Item(uri));
        }
        startActivity(forward);
        // Finishing right away keeps the relay off the back stack.
        finish();
    }
}
