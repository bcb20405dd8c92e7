// Stand-in for the ad SDK's web view factory: a new ad web view of the ad's size.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFactory
{
    private final Context context;
    
    public WebViewFactory(final Context context) {
        this.context = context;
    }
    
    public AdWebView create(final AdSizeSpec adSize) {
        final WebView webView = new WebView(this.context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(adSize.width, adSize.height));
        return new AdWebView(webView);
    }
}
