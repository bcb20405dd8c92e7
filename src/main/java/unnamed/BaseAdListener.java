/*
 * Turns listener-stub callbacks into calls on the ad component's emitters, with one emitter per
 * event family: clicks, impressions, leaving the app, loaded, app events, overlay open and close,
 * and video playback. Failure, reward, metadata, custom-click, native-ad and message callbacks are
 * empty here. Final methods fix their forwarding. The non-final ones (onVideoPlay, onVideoEnd,
 * onAdFailed, onAdMetadata, both onRewarded overloads and onRewardedVideoCompleted) are hooks that
 * RemoteAdListener overrides to route events elsewhere.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class BaseAdListener extends AdapterListenerStub
{
    private final ClickEmitter clickEmitter;
    private final ImpressionEmitter impressionEmitter;
    private final AdEventEmitter adEventEmitter;
    private final AdLoadedEmitter adLoadedEmitter;
    private final AppEventEmitter appEventEmitter;
    private final OverlayEmitter overlayEmitter;
    private final VideoEmitter videoEmitter;
    
    public BaseAdListener(final ClickEmitter clickEmitter, final ImpressionEmitter impressionEmitter, final AdEventEmitter adEventEmitter, final AdLoadedEmitter adLoadedEmitter, final AppEventEmitter appEventEmitter, final OverlayEmitter overlayEmitter, final VideoEmitter videoEmitter) {
        this.clickEmitter = clickEmitter;
        this.impressionEmitter = impressionEmitter;
        this.adEventEmitter = adEventEmitter;
        this.adLoadedEmitter = adLoadedEmitter;
        this.appEventEmitter = appEventEmitter;
        this.overlayEmitter = overlayEmitter;
        this.videoEmitter = videoEmitter;
    }
    
    @Override
    public final void onAdClicked() {
        this.clickEmitter.onAdClicked();
    }
    
    /**
     * This load-failure callback is final and empty; failure reporting goes through the
     * overridable onAdFailed instead.
     */
    @Override
    public final void onAdFailedToLoad(final int errorCode) {
    }
    
    @Override
    public void onAdMetadata(final Bundle bundle) throws RemoteException {
    }
    
    @Override
    public final void onCustomClick(final CustomTemplateAd customTemplateAd, final String assetName) {
    }
    
    @Override
    public final void onNativeAd(final NativeAdMapper nativeAdMapper) {
    }
    
    @Override
    public void onRewarded(final RewardItem rewardItem) {
    }
    
    @Override
    public void onRewarded(final RemoteRewardItem rewardItem) throws RemoteException {
    }
    
    @Override
    public final void onMessage(final String message) {
    }
    
    @Override
    public final void onAppEvent(final String name, final String data) {
        // Name and data go to the emitter exactly as received, including null values.
        this.appEventEmitter.onAppEvent(name, data);
    }
    
    @Override
    public final void onAdClosed() {
        this.overlayEmitter.onAdClosed();
    }
    
    @Override
    public void onAdFailed(final int errorCode) throws RemoteException {
    }
    
    @Override
    public final void onAdLeftApplication() {
        this.adEventEmitter.onAdLeftApplication();
    }
    
    @Override
    public final void onAdOpened() {
        this.overlayEmitter.onAdOpened();
    }
    
    @Override
    public final void onAdLoaded() {
        this.adLoadedEmitter.onAdLoaded();
    }
    
    @Override
    public final void onAdImpression() {
        this.impressionEmitter.onAdImpression();
    }
    
    @Override
    public void onVideoEnd() {
        // Non-final, so a subclass can reroute video end; here it reaches the video emitter.
        this.videoEmitter.onVideoEnd();
    }
    
    @Override
    public void onVideoPlay() {
        this.videoEmitter.onVideoPlay();
    }
    
    @Override
    public final void onVideoStart() {
        // Unlike play and end, start is final, so it always reaches the video emitter.
        this.videoEmitter.onVideoStart();
    }
    
    @Override
    public void onRewardedVideoCompleted() throws RemoteException {
    }
    
    @Override
    public final void onVideoPause() throws RemoteException {
        this.videoEmitter.onVideoPause();
    }
}
