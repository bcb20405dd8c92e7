// Stand-in for the ad SDK's overlay module: gives an overlay component the handler that shows its ad.
package unnamed;

public final class OverlayModule
{
    final OverlayShowHandler showHandler;
    
    public OverlayModule(final OverlayShowHandler showHandler) {
        this.showHandler = showHandler;
    }
    
    /**
     * The web view is not kept: the renderer binds it to the component itself.
     */
    public OverlayModule(final OverlayShowHandler showHandler, final AdWebView webView) {
        this(showHandler);
    }
}
