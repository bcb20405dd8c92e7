// Stand-in for the ad SDK's overlay emitter: passes the opening and closing of the ad on to its listeners.
package unnamed;

import java.util.Set;

public final class OverlayEmitter extends ListenerSet<OverlayEmitter.Listener>
{
    public interface Listener
    {
        void onAdOpened();
        
        void onAdClosed();
    }
    
    public OverlayEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onAdOpened() {
        deliver(Listener::onAdOpened);
    }
    
    public void onAdClosed() {
        deliver(Listener::onAdClosed);
    }
}
