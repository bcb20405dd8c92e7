// Stand-in for the ad SDK's listener set, base of its emitters: delivers each event to every listener on its executor.
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class ListenerSet<L>
{
    private final Set<ListenerEntry<L>> listeners;
    
    public ListenerSet(final Set<ListenerEntry<L>> listeners) {
        this.listeners = listeners;
    }
    
    public final void addListener(final L listener, final Executor executor) {
        this.listeners.add(new ListenerEntry<>(listener, executor));
    }
    
    final void deliver(final Consumer<L> event) {
        for (final ListenerEntry<L> entry : this.listeners) {
            entry.executor.execute(() -> event.accept(entry.listener));
        }
    }
}
