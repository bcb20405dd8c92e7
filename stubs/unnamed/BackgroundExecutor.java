// Stand-in for the ad SDK's background executor: runs tasks on the executor it is given.
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundExecutor implements Executor
{
    private final Executor executor;
    
    public BackgroundExecutor(final Executor executor) {
        this.executor = executor;
    }
    
    @Override
    public void execute(final Runnable task) {
        this.executor.execute(task);
    }
}
