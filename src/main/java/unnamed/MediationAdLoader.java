/*
 * Renders an ad through a mediation adapter. render takes a wrapper for the response's adapter
 * class names and hooks a load callback into the wrapper's listener; that callback settles a
 * future. It marks test ads in the request extras, then runs a three-stage pipeline. First the
 * adapter load call runs on the background scheduler, then the pipeline waits on the callback
 * future, and finally wrapAd turns the loaded adapter into the ad object. canRender only asks that
 * at least one adapter class name be present.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Iterator;

public final class MediationAdLoader<AdT, AdapterT, ListenerT extends LoadableAdapterListener> implements AdRenderer<AdT>
{
    private final TaskGraph sequencer;
    private final BackgroundExecutor scheduler;
    private final AdapterAdHandler<AdT, AdapterT, ListenerT> adLoader;
    private final AdapterCreator<AdapterT, ListenerT> adapterCreator;
    
    public MediationAdLoader(final TaskGraph sequencer, final BackgroundExecutor scheduler, final AdapterCreator<AdapterT, ListenerT> adapterCreator, final AdapterAdHandler<AdT, AdapterT, ListenerT> adLoader) {
        this.sequencer = sequencer;
        this.scheduler = scheduler;
        this.adLoader = adLoader;
        this.adapterCreator = adapterCreator;
    }
    
    @Override
    public final boolean canRender(final AdRequestBundle requestBundle, final AdResponse adResponse) {
        return !adResponse.adapterClassNames.isEmpty();
    }
    
    @Override
    public final AdFuture<AdT> render(final AdRequestBundle requestBundle, final AdResponse adResponse) {
        final Iterator<String> iterator = adResponse.adapterClassNames.iterator();
        AdapterWrapper<AdapterT, ListenerT> wrapper;
        // The first adapter whose creation does not throw is taken, even if it comes back null.
        while (true) {
            if (!iterator.hasNext()) {
                wrapper = null;
                break;
            }
            final String className = iterator.next();
            try {
                // A throwing creator sends the loop on to the next class name; if every one
                // throws, wrapper ends as null.
                wrapper = this.adapterCreator.create(className, adResponse.adapterConfig);
            }
            catch (Throwable t) {
                continue;
            }
            break;
        }
        if (wrapper == null) {
            // A null from the creator and running out of names both end here as an already-failed
            // future.
            return AdFutures.immediateFailed(new AdRenderException("unable to instantiate mediation adapter class"));
        }
        final SettableAdFuture future = new SettableAdFuture<>();
        final MediationAdapterListener listener = new MediationAdapterListener(this, future, wrapper);
        // The callback is attached before the pipeline starts the load, so it is in place when the
        // adapter reports back.
        wrapper.listener.setLoadCallback(listener);
        if (adResponse.isTestAd) {
            final Bundle extras = requestBundle.request.params.adRequest.networkExtras;
            // The label flag goes into a per-adapter bundle inside networkExtras, keyed by the
            // AdMobAdapter class name. That bundle is created and stored only when absent, so an
            // existing one keeps its other entries.
            Bundle bundle = extras.getBundle(AdMobAdapter.class.getName());
            if (bundle == null) {
                bundle = new Bundle();
                extras.putBundle(AdMobAdapter.class.getName(), bundle);
            }
            bundle.putBoolean("render_test_ad_label", true);
        }
        final AdapterWrapper<AdapterT, ListenerT> loadedWrapper = wrapper;
        return this.sequencer.begin(PipelineStage.ADAPTER_LOAD_AD_SYN).call(() -> this.adLoader.loadAd(requestBundle, adResponse, loadedWrapper), this.scheduler).nextStage(PipelineStage.ADAPTER_LOAD_AD_ACK).awaitFuture(future)
                .nextStage(PipelineStage.ADAPTER_WRAP_ADAPTER).transform((StageTransform<Void, Object>) ignored -> this.adLoader.wrapAd(requestBundle, adResponse, loadedWrapper)).build();
    }
}
