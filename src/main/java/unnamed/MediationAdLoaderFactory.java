/*
 * Generic factory that builds a MediationAdLoader for one combination of ad, adapter and listener
 * types on each get call. It resolves the sequencer, scheduler, adapter creator and ad handler
 * from providers at that moment. The shared type parameters make the creator's wrappers match what
 * the handler loads and wraps.
 */
package unnamed;

public final class MediationAdLoaderFactory<AdT, AdapterT, ListenerT extends LoadableAdapterListener> implements InstanceFactory
{
    private final InstanceProvider<TaskGraph> sequencer;
    private final InstanceProvider<BackgroundExecutor> scheduler;
    private final InstanceProvider<AdapterCreator<AdapterT, ListenerT>> adapterCreator;
    private final InstanceProvider<AdapterAdHandler<AdT, AdapterT, ListenerT>> adLoader;
    
    private MediationAdLoaderFactory(final InstanceProvider<TaskGraph> sequencer, final InstanceProvider<BackgroundExecutor> scheduler, final InstanceProvider<AdapterCreator<AdapterT, ListenerT>> adapterCreator, final InstanceProvider<AdapterAdHandler<AdT, AdapterT, ListenerT>> adLoader) {
        this.sequencer = sequencer;
        this.scheduler = scheduler;
        this.adapterCreator = adapterCreator;
        this.adLoader = adLoader;
    }
    
    /**
     * Static entry point, since the constructor is private; the type arguments are inferred from
     * the providers passed in.
     */
    public static <AdT, AdapterT, ListenerT extends LoadableAdapterListener> MediationAdLoaderFactory<AdT, AdapterT, ListenerT> create(final InstanceProvider<TaskGraph> sequencer, final InstanceProvider<BackgroundExecutor> scheduler, final InstanceProvider<AdapterCreator<AdapterT, ListenerT>> adapterCreator, final InstanceProvider<AdapterAdHandler<AdT, AdapterT, ListenerT>> adLoader) {
        return new MediationAdLoaderFactory<>(sequencer, scheduler, adapterCreator, adLoader);
    }
    
    @Override
    public final Object get() {
        return new MediationAdLoader<>(this.sequencer.get(), this.scheduler.get(), this.adapterCreator.get(), this.adLoader.get());
    }
}
