// Stand-in for the ad SDK's future helpers: Guava's Futures, each result handed back as an AdFuture.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdFutures
{
    private AdFutures() {
    }
    
    public static <V> AdFuture<V> immediate(final V value) {
        return wrap(Futures.immediateFuture(value));
    }
    
    public static <V> AdFuture<V> immediateFailed(final Throwable throwable) {
        return wrap(Futures.immediateFailedFuture(throwable));
    }
    
    public static <I, O> AdFuture<O> transformAsync(final ListenableFuture<I> input, final AsyncTransform<I, O> transform, final Executor executor) {
        return wrap(Futures.transformAsync(input, transform::apply, executor));
    }
    
    public static <I, O> AdFuture<O> transform(final ListenableFuture<I> input, final Transform<I, O> transform, final Executor executor) {
        return wrap(Futures.transform(input, transform::apply, executor));
    }
    
    static <V> AdFuture<V> wrap(final ListenableFuture<V> future) {
        final SettableAdFuture<V> result = new SettableAdFuture<>();
        result.setFuture(future);
        return result;
    }
}
