/*
 * Receives rewarded-ad callbacks from a mediation adapter and forwards the relevant ones to the ad
 * component's emitters; wrapAd installs it as the delegate of the adapter's listener proxy.
 * Opening and closing go to the overlay emitter and clicks to the click emitter. Leaving the app
 * and video completion go to the general event emitter, while video start and reward grants go to
 * the reward emitter. Initialization, load, load-failure and metadata callbacks do nothing here.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

final class AdapterAdListener extends RewardedAdapterListenerStub
{
    private final OverlayEmitter overlayEmitter;
    private final ClickEmitter clickEmitter;
    private final AdEventEmitter adEventEmitter;
    private final RewardEmitter rewardEmitter;
    
    AdapterAdListener(final AdapterAdLoader adapterAdLoader, final OverlayEmitter overlayEmitter, final ClickEmitter clickEmitter, final AdEventEmitter adEventEmitter, final RewardEmitter rewardEmitter) {
        this.overlayEmitter = overlayEmitter;
        this.clickEmitter = clickEmitter;
        this.adEventEmitter = adEventEmitter;
        this.rewardEmitter = rewardEmitter;
    }
    
    @Override
    public final void onInitializationSucceeded(final WrappedObject adapterRef) {
    }
    
    @Override
    public final void onInitializationFailed(final WrappedObject adapterRef, final int errorCode) {
    }
    
    @Override
    public final void onRewarded(final WrappedObject adapterRef, final RewardItem rewardItem) {
        // The reward item reaches the reward emitter as the same object the adapter passed in.
        this.rewardEmitter.onRewarded(rewardItem);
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
        this.overlayEmitter.onAdOpened();
    }
    
    @Override
    public final void onVideoStarted(final WrappedObject adapterRef) {
        this.rewardEmitter.onRewardedVideoStarted();
    }
    
    @Override
    public final void onAdClosed(final WrappedObject adapterRef) {
        this.overlayEmitter.onAdClosed();
    }
    
    @Override
    public final void onAdClicked(final WrappedObject adapterRef) {
        this.clickEmitter.onAdClicked();
    }
    
    @Override
    public final void onAdLeftApplication(final WrappedObject adapterRef) {
        this.adEventEmitter.onAdLeftApplication();
    }
    
    @Override
    public final void onVideoCompleted(final WrappedObject adapterRef) throws RemoteException {
        // Completion goes through the event emitter, not the reward emitter that receives the
        // start in onVideoStarted.
        this.adEventEmitter.onRewardedVideoCompleted();
    }
}
