// Stand-in for the ad SDK's click emitter: passes ad clicks on to its listeners.
package unnamed;

import java.util.Set;

public final class ClickEmitter extends ListenerSet<ClickEmitter.Listener>
{
    public interface Listener
    {
        void onAdClicked();
    }
    
    public ClickEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onAdClicked() {
        deliver(Listener::onAdClicked);
    }
}
