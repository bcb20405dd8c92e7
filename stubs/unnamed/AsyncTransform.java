// Stand-in for the ad SDK's async transform: turns a stage's result into the next future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform<I, O>
{
    ListenableFuture<O> apply(I input) throws Exception;
}
