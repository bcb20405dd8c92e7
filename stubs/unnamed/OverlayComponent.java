// Stand-in for the ad SDK's overlay component: one overlay ad with its emitters, listener sets, web-view binder and overlay callback.
package unnamed;

import java.util.HashSet;

public final class OverlayComponent
{
    private final ClickEmitter clickEmitter = new ClickEmitter(new HashSet<>());
    private final AdEventEmitter adEventEmitter = new AdEventEmitter(new HashSet<>());
    private final OverlayEmitter overlayEmitter = new OverlayEmitter(new HashSet<>());
    private final RewardEmitter rewardEmitter = new RewardEmitter(new HashSet<>());
    private final ListenerSet<AdDismissListener> dismissListeners = new ListenerSet<>(new HashSet<>());
    private final ListenerSet<AdapterShowListener> adapterListeners = new ListenerSet<>(new HashSet<>());
    private final ViewBinder webViewBinder = new ViewBinder(this.clickEmitter);
    private final AdOverlayCallback adOverlayCallback = new AdOverlayCallback(this.overlayEmitter, this.dismissListeners);
    private final OverlayAd ad;
    
    OverlayComponent(final OverlayModule module) {
        this.ad = new OverlayAd(module.showHandler);
    }
    
    public OverlayAd ad() {
        return this.ad;
    }
    
    public ClickEmitter clickEmitter() {
        return this.clickEmitter;
    }
    
    public AdEventEmitter adEventEmitter() {
        return this.adEventEmitter;
    }
    
    public OverlayEmitter overlayEmitter() {
        return this.overlayEmitter;
    }
    
    public RewardEmitter rewardEmitter() {
        return this.rewardEmitter;
    }
    
    public ListenerSet<AdDismissListener> dismissListeners() {
        return this.dismissListeners;
    }
    
    public ListenerSet<AdapterShowListener> adapterListeners() {
        return this.adapterListeners;
    }
    
    public ViewBinder webViewBinder() {
        return this.webViewBinder;
    }
    
    public AdOverlayCallback adOverlayCallback() {
        return this.adOverlayCallback;
    }
}
