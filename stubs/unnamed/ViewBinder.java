// Stand-in for the ad SDK's view binder: clicks on a bound view count as ad clicks.
package unnamed;

import android.view.View;

public final class ViewBinder
{
    private final ClickEmitter clickEmitter;
    
    public ViewBinder(final ClickEmitter clickEmitter) {
        this.clickEmitter = clickEmitter;
    }
    
    public void bindView(final View view) {
        view.setOnClickListener(clicked -> this.clickEmitter.onAdClicked());
    }
    
    public void bind(final AdWebView webView, final boolean reportClicks) {
        if (reportClicks) {
            bindView(webView.getView());
        }
    }
}
