/*
 * Builds a new RemoteAdListener on every get call from nine emitter providers. The providers are
 * held unresolved until get runs, so each listener is wired to whatever emitters they return at
 * that moment.
 */
package unnamed;

public final class RemoteAdListenerFactory implements InstanceFactory
{
    private final InstanceProvider<ClickEmitter> clickEmitter;
    private final InstanceProvider<ImpressionEmitter> impressionEmitter;
    private final InstanceProvider<AdEventEmitter> adEventEmitter;
    private final InstanceProvider<AdLoadedEmitter> adLoadedEmitter;
    private final InstanceProvider<AdFailureEmitter> adFailureEmitter;
    private final InstanceProvider<AppEventEmitter> appEventEmitter;
    private final InstanceProvider<VideoEmitter> videoEmitter;
    private final InstanceProvider<OverlayEmitter> overlayEmitter;
    private final InstanceProvider<RewardEmitter> rewardEmitter;
    
    public RemoteAdListenerFactory(final InstanceProvider<ClickEmitter> clickEmitter, final InstanceProvider<ImpressionEmitter> impressionEmitter, final InstanceProvider<AdEventEmitter> adEventEmitter, final InstanceProvider<AdLoadedEmitter> adLoadedEmitter, final InstanceProvider<AdFailureEmitter> adFailureEmitter, final InstanceProvider<AppEventEmitter> appEventEmitter, final InstanceProvider<VideoEmitter> videoEmitter, final InstanceProvider<OverlayEmitter> overlayEmitter, final InstanceProvider<RewardEmitter> rewardEmitter) {
        this.clickEmitter = clickEmitter;
        this.impressionEmitter = impressionEmitter;
        this.adEventEmitter = adEventEmitter;
        this.adLoadedEmitter = adLoadedEmitter;
        this.adFailureEmitter = adFailureEmitter;
        this.appEventEmitter = appEventEmitter;
        this.videoEmitter = videoEmitter;
        this.overlayEmitter = overlayEmitter;
        this.rewardEmitter = rewardEmitter;
    }
    
    @Override
    public final Object get() {
        // The listener constructor takes the failure emitter fifth and the video emitter before
        // the overlay emitter. BaseAdListener instead takes app events, then overlay, then video,
        // so the two orders differ.
        return new RemoteAdListener(this.clickEmitter.get(), this.impressionEmitter.get(), this.adEventEmitter.get(), this.adLoadedEmitter.get(), this.adFailureEmitter.get(), this.appEventEmitter.get(), this.videoEmitter.get(), this.overlayEmitter.get(), this.rewardEmitter.get());
    }
}
