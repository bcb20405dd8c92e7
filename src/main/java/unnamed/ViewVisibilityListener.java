/*
 * Dismiss listener that clears the web view's view client when the ad is dismissed, and skips the
 * call when the web view has no client.
 */
package unnamed;

final class ViewVisibilityListener implements AdDismissListener
{
    private final AdWebView webView;
    
    ViewVisibilityListener(final AdWebView webView) {
        this.webView = webView;
    }
    
    @Override
    public final void onAdDismissed() {
        if (this.webView.getViewClient() != null) {
            this.webView.getViewClient().clear();
        }
    }
}
