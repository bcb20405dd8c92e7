package unnamed;

/**
 * Builds a new RemoteAdListener on every get() call, taking each emitter from its provider at that
 * moment; nothing is kept between calls.
 */
public final class RemoteAdListenerFactory implements InstanceFactory
{
    private final InstanceProvider<ClickEmitter> bridgeProvider;
    private final InstanceProvider<ImpressionEmitter> ticketProvider;
    private final InstanceProvider<AdEventEmitter> requestProvider;
    private final InstanceProvider<AdLoadedEmitter> configProvider;
    private final InstanceProvider<AdFailureEmitter> overlayProvider;
    private final InstanceProvider<AppEventEmitter> signalProvider;
    private final InstanceProvider<VideoEmitter> viewProvider;
    private final InstanceProvider<OverlayEmitter> trackerProvider;
    private final InstanceProvider<RewardEmitter> listenerProvider;
    
    public RemoteAdListenerFactory(final InstanceProvider<ClickEmitter> bridgeProvider, final InstanceProvider<ImpressionEmitter> ticketProvider, final InstanceProvider<AdEventEmitter> requestProvider, final InstanceProvider<AdLoadedEmitter> configProvider, final InstanceProvider<AdFailureEmitter> overlayProvider, final InstanceProvider<AppEventEmitter> signalProvider, final InstanceProvider<VideoEmitter> viewProvider, final InstanceProvider<OverlayEmitter> trackerProvider, final InstanceProvider<RewardEmitter> listenerProvider) {
        this.bridgeProvider = bridgeProvider;
        this.ticketProvider = ticketProvider;
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
        this.overlayProvider = overlayProvider;
        this.signalProvider = signalProvider;
        this.viewProvider = viewProvider;
        this.trackerProvider = trackerProvider;
        this.listenerProvider = listenerProvider;
    }
    
    @Override
    public final Object get() {
        // Argument order must match the constructor. The failure emitter goes fifth and the reward
        // emitter last, and the constructor reorders the rest again when it calls the base class.
        return new RemoteAdListener(this.bridgeProvider.get(), this.ticketProvider.get(), this.requestProvider.get(), this.configProvider.get(), this.overlayProvider.get(), this.signalProvider.get(), this.viewProvider.get(), this.trackerProvider.get(), this.listenerProvider.get());
    }
}
