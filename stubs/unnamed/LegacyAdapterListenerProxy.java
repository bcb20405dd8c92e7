// Stand-in for the ad SDK's legacy adapter listener: keeps the load callback it is given.
package unnamed;

public final class LegacyAdapterListenerProxy implements LoadableAdapterListener
{
    private AdapterLoadCallback loadCallback;
    
    @Override
    public void setLoadCallback(final AdapterLoadCallback callback) {
        this.loadCallback = callback;
    }
}
