/*
 * Render-complete listener that passes completion to the web view's handleRenderComplete;
 * instances come from the static create method, since the constructor is private.
 */
package unnamed;

final class ViewDestroyAction implements RenderCompleteListener
{
    private final AdWebView webView;
    
    private ViewDestroyAction(final AdWebView webView) {
        this.webView = webView;
    }
    
    static RenderCompleteListener create(final AdWebView webView) {
        return new ViewDestroyAction(webView);
    }
    
    @Override
    public final void onRenderComplete() {
        this.webView.handleRenderComplete();
    }
}
