/*
 * Drives a mediation adapter through loading and then packages it as a showable overlay ad. loadAd
 * first checks that the adapter is initialized. If it is not, loadAd registers an init callback on
 * the listener proxy and starts initialization, and the load runs later on the executor once that
 * callback fires; otherwise it loads at once. wrapAd builds the overlay component around the
 * adapter and points the proxy at a new AdapterAdListener, so later adapter events reach that
 * component.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.Executor;

public final class AdapterAdLoader implements AdapterAdHandler {
    private final Context context;
    private final OverlayComponentBuilder componentBuilder;
    /**
     * Package-visible so AdapterInitCallback can post the deferred load onto this same executor.
     */
    final Executor executor;

    public AdapterAdLoader(final Context context, final Executor executor, final OverlayComponentBuilder componentBuilder) {
        this.context = context;
        this.executor = executor;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public final void loadAd(final AdRequestBundle requestBundle, final AdResponse adResponse, final AdapterWrapper wrapper) throws RemoteException {
        if (!((MediationAdapter) wrapper.adapter).isInitialized()) {
            ((AdapterListenerProxy) wrapper.listener).setInitializationCallback(new AdapterInitCallback(this, requestBundle, adResponse, wrapper));
            ((MediationAdapter) wrapper.adapter).initialize(WrappedObjects.wrap(this.context), requestBundle.request.params.adRequest, null, (RewardedAdapterListener) wrapper.listener, adResponse.adapterConfig.toString());
            // Returning here leaves the load to the init callback, which runs loadAdapterAd only
            // after onInitialized.
            return;
        }
        loadAdapterAd(requestBundle, adResponse, wrapper);
    }

    @Override
    public final Object wrapAd(final AdRequestBundle requestBundle, final AdResponse adResponse, final AdapterWrapper wrapper) throws RemoteException, AdapterFailureException {
        final OverlayComponent component = this.componentBuilder.build(new AdRequestContext(requestBundle, adResponse, wrapper.adapterClassName), new OverlayModule(new RewardedVideoShower(wrapper)));
        // The show listener is registered to run on this loader's executor.
        component.adapterListeners().addListener(new AdapterShowListener((MediationAdapter) wrapper.adapter), this.executor);
        final AdEventEmitter eventEmitter = component.adEventEmitter();
        final ClickEmitter clickEmitter = component.clickEmitter();
        final OverlayEmitter overlayEmitter = component.overlayEmitter();
        final RewardEmitter rewardEmitter = component.rewardEmitter();
        ((AdapterListenerProxy) wrapper.listener).setDelegate(new AdapterAdListener(this, overlayEmitter, clickEmitter, eventEmitter, rewardEmitter));
        return component.ad();
    }

    static void loadAdapterAd(final AdRequestBundle requestBundle, final AdResponse adResponse, final AdapterWrapper<MediationAdapter, AdapterListenerProxy> wrapper) {
        try {
            wrapper.adapter.loadAd(requestBundle.request.params.adRequest, adResponse.adapterConfig.toString());
        }
        catch (Exception ex) {
            // Any exception from the adapter's load call is logged and swallowed, so callers such
            // as AdapterInitRetry never see it thrown.
            AdsLog.warn("Fail to load ad from adapter " + wrapper.adapterClassName, ex);
        }
    }
}
