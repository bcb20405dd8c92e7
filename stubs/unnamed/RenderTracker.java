// Stand-in for the ad SDK's render tracker: a rendered ad counts as loaded.
package unnamed;

public final class RenderTracker
{
    private final AdLoadedEmitter adLoadedEmitter;
    
    public RenderTracker(final AdLoadedEmitter adLoadedEmitter) {
        this.adLoadedEmitter = adLoadedEmitter;
    }
    
    public void onRendered() {
        this.adLoadedEmitter.onAdLoaded();
    }
}
