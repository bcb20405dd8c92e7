// Stand-in for the ad SDK's future type: a Guava ListenableFuture under the SDK's name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdFuture<V> extends ListenableFuture<V>
{
}
