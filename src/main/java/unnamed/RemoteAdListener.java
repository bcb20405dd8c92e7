package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Adds reward and failure forwarding to the shared listener. Video play and end are redirected to
 * rewarded-video start and completion, not the video emitter.
 */
public final class RemoteAdListener extends BaseAdListener {
    private final RewardEmitter adListener2;
    private final AdFailureEmitter errorListener;

    public RemoteAdListener(final ClickEmitter loadListener, final ImpressionEmitter closeListener, final AdEventEmitter impressionListener, final AdLoadedEmitter overlayListener, final AdFailureEmitter errorListener, final AppEventEmitter appEventListener, final VideoEmitter videoListener, final OverlayEmitter adListener, final RewardEmitter adListener2) {
        super(loadListener, closeListener, impressionListener, overlayListener, appEventListener, adListener, videoListener);
        this.adListener2 = adListener2;
        this.errorListener = errorListener;
    }

    @Override
    public final void onVideoPlay() {
        this.adListener2.onRewardedVideoStarted();
    }

    @Override
    public final void onAdFailed(final int errorCode) throws RemoteException {
        this.errorListener.onAdFailed(errorCode);
    }

    @Override
    public final void onRewardedVideoCompleted() throws RemoteException {
        this.adListener2.onRewardedVideoCompleted();
    }

    @Override
    public final void onRewarded(final RemoteRewardItem rewardItem) throws RemoteException {
        // The remote reward item is copied into a local RewardItem with the same type and amount
        // before it reaches the reward emitter.
        this.adListener2.onRewarded(new RewardItem(rewardItem.getType(), rewardItem.getAmount()));
    }

    /**
     * Metadata is dropped here, as in the base class.
     */
    @Override
    public final void onAdMetadata(final Bundle bundle) throws RemoteException {
    }

    @Override
    public final void onRewarded(final RewardItem rewardItem) {
        this.adListener2.onRewarded(rewardItem);
    }

    @Override
    public final void onVideoEnd() {
        this.adListener2.onRewardedVideoCompleted();
    }
}
