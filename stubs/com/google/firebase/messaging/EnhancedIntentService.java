// Stand-in for Firebase Messaging's intent service: keeps the extras of each message intent it handles.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EnhancedIntentService {
    public final List<Bundle> messages = new ArrayList<>();

    public void handleIntent(Intent intent) {
        messages.add(intent.getExtras());
    }
}
