// Stand-in for the ad SDK's ad web view: an android.webkit.WebView that reports its page load through its view client.
package unnamed;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.function.Consumer;

public final class AdWebView
{
    private final WebView webView;
    private final WebViewClientAdapter viewClient = new WebViewClientAdapter();
    boolean inOverlay;
    boolean loaded;
    
    AdWebView(final WebView webView) {
        this.webView = webView;
        webView.setWebViewClient(this.viewClient);
    }
    
    public WebView getView() {
        return this.webView;
    }
    
    public WebViewClientAdapter getViewClient() {
        return this.viewClient;
    }
    
    public void applySettings(final Consumer<WebSettings> settings) {
        settings.accept(this.webView.getSettings());
    }
    
    public boolean isAttached() {
        return this.webView.isAttachedToWindow();
    }
    
    public void loadData(final String baseUrl, final String html, final String historyUrl) {
        this.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", historyUrl);
    }
    
    public void setInOverlay(final boolean inOverlay) {
        this.inOverlay = inOverlay;
    }
    
    public void enableTestLabel() {
        final TextView label = new TextView(this.webView.getContext());
        label.setText("Test Ad");
        this.webView.addView(label);
    }
    
    public void onLoaded() {
        this.loaded = true;
    }
    
    public void handleRenderComplete() {
        this.webView.destroy();
    }
}
