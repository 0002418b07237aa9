// Stand-in for webview_flutter's WebViewClient proxy: the client passes each callback to its listener (Dart).
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClientProxyApi {
    public interface Listener {
        void onEvent(String name, WebView view, Object request);
    }

    public static class WebViewClientImpl {
        public final Listener listener;

        public WebViewClientImpl(Listener listener) {
            this.listener = listener;
        }

        public static void notifyRequestLoading(WebViewClientImpl impl, WebView view, WebResourceRequest request) {
            impl.listener.onEvent("requestLoading", view, request);
        }

        public static void notifyReceivedClientCertRequest(WebViewClientImpl impl, WebView view, ClientCertRequest request) {
            impl.listener.onEvent("receivedClientCertRequest", view, request);
        }
    }
}
