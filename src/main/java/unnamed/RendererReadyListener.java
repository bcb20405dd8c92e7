/*
 * Page-load listener for a reloaded web view: once the page loads, it detaches the view from its
 * offscreen holder, marks the web view loaded and calls clear on its view client.
 */
package unnamed;

final class RendererReadyListener implements PageLoadListener
{
    private final OffscreenViewHolder offscreenHolder;
    private final AdWebView webView;
    
    RendererReadyListener(final OffscreenViewHolder offscreenHolder, final AdWebView webView) {
        this.offscreenHolder = offscreenHolder;
        this.webView = webView;
    }
    
    @Override
    public final void onPageLoaded(final boolean loaded) {
        this.offscreenHolder.detach();
        this.webView.onLoaded();
        this.webView.getViewClient().clear();
    }
}
