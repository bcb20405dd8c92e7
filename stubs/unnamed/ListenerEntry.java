// Stand-in for the ad SDK's listener entry: a listener and the executor its events run on.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerEntry<L>
{
    final L listener;
    final Executor executor;
    
    public ListenerEntry(final L listener, final Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
