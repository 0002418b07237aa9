// Stand-in for Flutter's host activity: creates the engine on create and hands it to configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public abstract class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine();
        // Flutter gives configureFlutterEngine a default body; here each subclass must define it.
        configureFlutterEngine(flutterEngine);
    }

    /** Where the host registers its channels on the new engine. */
    public abstract void configureFlutterEngine(FlutterEngine flutterEngine);

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
