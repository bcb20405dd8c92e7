// Stand-in for the ad SDK's reward emitter: passes rewards and rewarded-video start and completion on to its listeners.
package unnamed;

import java.util.Set;

public final class RewardEmitter extends ListenerSet<RewardEmitter.Listener>
{
    public interface Listener
    {
        void onRewarded(RewardItem rewardItem);
        
        void onRewardedVideoStarted();
        
        void onRewardedVideoCompleted();
    }
    
    public RewardEmitter(final Set<ListenerEntry<Listener>> listeners) {
        super(listeners);
    }
    
    public void onRewarded(final RewardItem rewardItem) {
        deliver(listener -> listener.onRewarded(rewardItem));
    }
    
    public void onRewardedVideoStarted() {
        deliver(Listener::onRewardedVideoStarted);
    }
    
    public void onRewardedVideoCompleted() {
        deliver(Listener::onRewardedVideoCompleted);
    }
}
