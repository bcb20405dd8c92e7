/*
 * Waits for a mediation adapter to finish initializing, then schedules the deferred ad load that
 * AdapterAdLoader.loadAd skipped.
 */
package unnamed;

final class AdapterInitCallback implements InitializationCallback
{
    final AdapterAdLoader loader;
    private final AdRequestBundle requestParams;
    private final AdResponse adResponse;
    private final AdapterWrapper adapterPair;
    
    AdapterInitCallback(final AdapterAdLoader loader, final AdRequestBundle requestParams, final AdResponse adResponse, final AdapterWrapper adapterPair) {
        this.loader = loader;
        this.requestParams = requestParams;
        this.adResponse = adResponse;
        this.adapterPair = adapterPair;
    }
    
    @Override
    public final void onInitialized() {
        // The load is posted to the loader's executor instead of running on the thread that
        // delivered this callback.
        this.loader.executor.execute(new AdapterInitRetry(this, this.requestParams, this.adResponse, this.adapterPair));
    }
    
    @Override
    public final void onInitializationFailed(final int errorCode) {
        // On failure only an error is logged; no load is attempted, and the error code is not
        // included in the message.
        AdsLog.error("Fail to initialize adapter " + this.adapterPair.adapterClassName);
    }
}
