// Stand-in for the ad SDK's overlay callback: tells the component when its overlay opens and closes.
package unnamed;

public final class AdOverlayCallback
{
    private final OverlayEmitter overlayEmitter;
    private final ListenerSet<AdDismissListener> dismissListeners;
    
    AdOverlayCallback(final OverlayEmitter overlayEmitter, final ListenerSet<AdDismissListener> dismissListeners) {
        this.overlayEmitter = overlayEmitter;
        this.dismissListeners = dismissListeners;
    }
    
    public void onAdOpened() {
        this.overlayEmitter.onAdOpened();
    }
    
    public void onAdClosed() {
        this.overlayEmitter.onAdClosed();
        this.dismissListeners.deliver(AdDismissListener::onAdDismissed);
    }
}
