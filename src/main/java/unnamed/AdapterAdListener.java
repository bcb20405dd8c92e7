package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Routes events from a shown adapter ad to the component's emitters. Init, load, load-failure and
 * metadata callbacks do nothing here.
 */
final class AdapterAdListener extends RewardedAdapterListenerStub
{
    private final OverlayEmitter viewListener;
    private final ClickEmitter closeListener;
    private final AdEventEmitter leaveListener;
    private final RewardEmitter rewardListener;
    
    /**
     * The loader argument is accepted but not kept.
     */
    AdapterAdListener(final AdapterAdLoader adapterAdLoader, final OverlayEmitter viewListener, final ClickEmitter closeListener, final AdEventEmitter leaveListener, final RewardEmitter rewardListener) {
        this.viewListener = viewListener;
        this.closeListener = closeListener;
        this.leaveListener = leaveListener;
        this.rewardListener = rewardListener;
    }
    
    @Override
    public final void onInitializationSucceeded(final WrappedObject adapterRef) {
    }
    
    @Override
    public final void onInitializationFailed(final WrappedObject adapterRef, final int errorCode) {
    }
    
    @Override
    public final void onRewarded(final WrappedObject adapterRef, final RewardItem rewardItem) {
        this.rewardListener.onRewarded(rewardItem);
    }
    
    @Override
    public final void onAdMetadata(final Bundle bundle) {
    }
    
    @Override
    public final void onAdLoaded(final WrappedObject adapterRef) {
    }
    
    @Override
    public final void onAdFailedToLoad(final WrappedObject adapterRef, final int errorCode) {
    }
    
    @Override
    public final void onAdOpened(final WrappedObject adapterRef) {
        this.viewListener.onAdOpened();
    }
    
    @Override
    public final void onVideoStarted(final WrappedObject adapterRef) {
        this.rewardListener.onRewardedVideoStarted();
    }
    
    @Override
    public final void onAdClosed(final WrappedObject adapterRef) {
        this.viewListener.onAdClosed();
    }
    
    @Override
    public final void onAdClicked(final WrappedObject adapterRef) {
        this.closeListener.onAdClicked();
    }
    
    @Override
    public final void onAdLeftApplication(final WrappedObject adapterRef) {
        this.leaveListener.onAdLeftApplication();
    }
    
    /**
     * Video completion goes to the ad event emitter, not to the reward emitter that receives video
     * start.
     */
    @Override
    public final void onVideoCompleted(final WrappedObject adapterRef) throws RemoteException {
        this.leaveListener.onRewardedVideoCompleted();
    }
}
