// Stand-in for the ad SDK's failure emitter: passes load failures with their code on to its listeners.
package unnamed;

import java.util.Set;

public final class AdFailureEmitter extends ListenerSet<AdFailureEmitter.Listener>
{
    public interface Listener
    {
        void onAdFailed(int errorCode);
    }
    
    public AdFailureEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onAdFailed(final int errorCode) {
        deliver(listener -> listener.onAdFailed(errorCode));
    }
}
