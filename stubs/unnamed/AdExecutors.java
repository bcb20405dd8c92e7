// Stand-in for the ad SDK's executors: the direct one is Guava's.
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

final class AdExecutors
{
    static final Executor DIRECT = MoreExecutors.directExecutor();
    
    private AdExecutors() {
    }
}
