// Stand-in for the ad SDK's app event emitter: passes app events on to its listeners.
package unnamed;

import java.util.Set;

public final class AppEventEmitter extends ListenerSet<AppEventEmitter.Listener>
{
    public interface Listener
    {
        void onAppEvent(String name, String data);
    }
    
    public AppEventEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onAppEvent(final String name, final String data) {
        deliver(listener -> listener.onAppEvent(name, data));
    }
}
