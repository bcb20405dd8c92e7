/*
 * Extends BaseAdListener for rewarded ads by redirecting its overridable hooks to the reward and
 * failure emitters. Video play becomes a rewarded-video start, and both video end and
 * rewarded-video completion become a completion. Failures go to the failure emitter instead of
 * being dropped. Remote reward items are copied into a local RewardItem by type and amount before
 * they are emitted.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteAdListener extends BaseAdListener {
    private final RewardEmitter rewardEmitter;
    private final AdFailureEmitter adFailureEmitter;

    public RemoteAdListener(final ClickEmitter clickEmitter, final ImpressionEmitter impressionEmitter, final AdEventEmitter adEventEmitter, final AdLoadedEmitter adLoadedEmitter, final AdFailureEmitter adFailureEmitter, final AppEventEmitter appEventEmitter, final VideoEmitter videoEmitter, final OverlayEmitter overlayEmitter, final RewardEmitter rewardEmitter) {
        super(clickEmitter, impressionEmitter, adEventEmitter, adLoadedEmitter, appEventEmitter, overlayEmitter, videoEmitter);
        this.rewardEmitter = rewardEmitter;
        this.adFailureEmitter = adFailureEmitter;
    }

    @Override
    public final void onVideoPlay() {
        // Play goes only to the reward emitter, so the base class's video emitter no longer sees
        // it.
        this.rewardEmitter.onRewardedVideoStarted();
    }

    @Override
    public final void onAdFailed(final int errorCode) throws RemoteException {
        this.adFailureEmitter.onAdFailed(errorCode);
    }

    @Override
    public final void onRewardedVideoCompleted() throws RemoteException {
        this.rewardEmitter.onRewardedVideoCompleted();
    }

    @Override
    public final void onRewarded(final RemoteRewardItem rewardItem) throws RemoteException {
        // Only type and amount carry over to the new RewardItem.
        this.rewardEmitter.onRewarded(new RewardItem(rewardItem.getType(), rewardItem.getAmount()));
    }

    @Override
    public final void onAdMetadata(final Bundle bundle) throws RemoteException {
    }

    @Override
    public final void onRewarded(final RewardItem rewardItem) {
        this.rewardEmitter.onRewarded(rewardItem);
    }

    @Override
    public final void onVideoEnd() {
        this.rewardEmitter.onRewardedVideoCompleted();
    }
}
