// Stand-in for the ad SDK's task sequencer: chains calls, awaited futures and a transform into one Guava future.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class TaskGraph
{
    public interface Call
    {
        void run() throws Exception;
    }
    
    public Stages begin(final PipelineStage stage) {
        return new Stages();
    }
    
    /**
     * Each stage starts when the one before it has succeeded; a failing stage fails the whole
     * chain.
     */
    public static final class Stages
    {
        private ListenableFuture<Object> future = Futures.immediateFuture(null);
        
        public Stages nextStage(final PipelineStage stage) {
            return this;
        }
        
        public Stages call(final Call call, final Executor executor) {
            this.future = Futures.transformAsync(this.future, input -> {
                call.run();
                return Futures.immediateFuture(null);
            }, executor);
            return this;
        }
        
        @SuppressWarnings("unchecked")
        public Stages awaitFuture(final ListenableFuture<?> next) {
            this.future = Futures.transformAsync(this.future, input -> (ListenableFuture<Object>) next, AdExecutors.DIRECT);
            return this;
        }
        
        @SuppressWarnings("unchecked")
        public <I> Stages transform(final StageTransform<I, ?> transform) {
            this.future = Futures.transformAsync(this.future, input -> Futures.immediateFuture(transform.apply((I) input)), AdExecutors.DIRECT);
            return this;
        }
        
        @SuppressWarnings("unchecked")
        public <V> AdFuture<V> build() {
            return AdFutures.wrap((ListenableFuture<V>) this.future);
        }
    }
}
