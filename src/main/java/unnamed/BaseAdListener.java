package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Forwards listener callbacks to the emitters it was given. Failures, native ads, custom clicks,
 * messages, rewards and metadata are dropped unless a subclass overrides the non-final methods.
 */
public class BaseAdListener extends AdapterListenerStub
{
    private final ClickEmitter loadListener;
    private final ImpressionEmitter closeListener;
    private final AdEventEmitter impressionListener;
    private final AdLoadedEmitter overlayListener;
    private final AppEventEmitter appEventListener;
    private final OverlayEmitter adListener;
    private final VideoEmitter videoListener;
    
    /**
     * Field names do not match their types. loadListener gets clicks, closeListener impressions,
     * impressionListener left-application events, overlayListener load events, and adListener open
     * and close.
     */
    public BaseAdListener(final ClickEmitter loadListener, final ImpressionEmitter closeListener, final AdEventEmitter impressionListener, final AdLoadedEmitter overlayListener, final AppEventEmitter appEventListener, final OverlayEmitter adListener, final VideoEmitter videoListener) {
        this.loadListener = loadListener;
        this.closeListener = closeListener;
        this.impressionListener = impressionListener;
        this.overlayListener = overlayListener;
        this.appEventListener = appEventListener;
        this.adListener = adListener;
        this.videoListener = videoListener;
    }
    
    @Override
    public final void onAdClicked() {
        this.loadListener.onAdClicked();
    }
    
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
        this.appEventListener.onAppEvent(name, data);
    }
    
    @Override
    public final void onAdClosed() {
        this.adListener.onAdClosed();
    }
    
    /**
     * Non-final so a subclass can route load failures somewhere; here they are dropped.
     */
    @Override
    public void onAdFailed(final int errorCode) throws RemoteException {
    }
    
    @Override
    public final void onAdLeftApplication() {
        this.impressionListener.onAdLeftApplication();
    }
    
    @Override
    public final void onAdOpened() {
        this.adListener.onAdOpened();
    }
    
    @Override
    public final void onAdLoaded() {
        this.overlayListener.onAdLoaded();
    }
    
    @Override
    public final void onAdImpression() {
        this.closeListener.onAdImpression();
    }
    
    /**
     * Video end and play are non-final so a subclass can send them elsewhere than the video
     * emitter.
     */
    @Override
    public void onVideoEnd() {
        this.videoListener.onVideoEnd();
    }
    
    @Override
    public void onVideoPlay() {
        this.videoListener.onVideoPlay();
    }
    
    @Override
    public final void onVideoStart() {
        this.videoListener.onVideoStart();
    }
    
    @Override
    public void onRewardedVideoCompleted() throws RemoteException {
    }
    
    @Override
    public final void onVideoPause() throws RemoteException {
        this.videoListener.onVideoPause();
    }
}
