// Stand-in for the ad SDK's load emitter: passes ad-loaded events on to its listeners.
package unnamed;

import java.util.Set;

public final class AdLoadedEmitter extends ListenerSet<AdLoadedListener>
{
    public AdLoadedEmitter(final Set<ListenerEntry<AdLoadedListener>> listeners) {
        super(listeners);
    }
    
    public void onAdLoaded() {
        deliver(AdLoadedListener::onAdLoaded);
    }
}
