// Stand-in for the ad SDK's impression emitter: passes ad impressions on to its listeners.
package unnamed;

import java.util.Set;

public final class ImpressionEmitter extends ListenerSet<ImpressionEmitter.Listener>
{
    public interface Listener
    {
        void onAdImpression();
    }
    
    public ImpressionEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onAdImpression() {
        deliver(Listener::onAdImpression);
    }
}
