// Stand-in for the ad SDK's settable future: Guava's AbstractFuture with its setters opened.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class SettableAdFuture<V> extends AbstractFuture<V> implements AdFuture<V>
{
    @Override
    public boolean set(final V value) {
        return super.set(value);
    }
    
    @Override
    public boolean setException(final Throwable throwable) {
        return super.setException(throwable);
    }
    
    @Override
    public boolean setFuture(final ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
