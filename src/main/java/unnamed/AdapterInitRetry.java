/*
 * Runnable that performs the load held back until adapter initialization. It calls
 * AdapterAdLoader.loadAdapterAd with the request, response and wrapper captured by the init
 * callback.
 */
package unnamed;

final class AdapterInitRetry implements Runnable
{
    private final AdapterInitCallback callback;
    private final AdRequestBundle requestParams;
    private final AdResponse adResponse;
    private final AdapterWrapper adapterPair;
    
    AdapterInitRetry(final AdapterInitCallback callback, final AdRequestBundle requestParams, final AdResponse adResponse, final AdapterWrapper adapterPair) {
        this.callback = callback;
        this.requestParams = requestParams;
        this.adResponse = adResponse;
        this.adapterPair = adapterPair;
    }
    
    @Override
    public final void run() {
        // Adapter exceptions are caught and logged inside loadAdapterAd, so run does not throw
        // them.
        AdapterAdLoader.loadAdapterAd(this.requestParams, this.adResponse, this.adapterPair);
    }
}
