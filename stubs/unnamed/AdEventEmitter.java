// Stand-in for the ad SDK's ad event emitter: passes left-application and rewarded-video-completed events on to its listeners.
package unnamed;

import java.util.Set;

public final class AdEventEmitter extends ListenerSet<AdEventEmitter.Listener>
{
    public interface Listener
    {
        void onAdLeftApplication();
        
        void onRewardedVideoCompleted();
    }
    
    public AdEventEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onAdLeftApplication() {
        deliver(Listener::onAdLeftApplication);
    }
    
    public void onRewardedVideoCompleted() {
        deliver(Listener::onRewardedVideoCompleted);
    }
}
