// Stand-in for the ad SDK's adapter wrapper: an adapter, its listener and its class name.
package unnamed;

public final class AdapterWrapper<A, L>
{
    public final A adapter;
    public final L listener;
    public final String adapterClassName;
    
    public AdapterWrapper(final A adapter, final L listener, final String adapterClassName) {
        this.adapter = adapter;
        this.listener = listener;
        this.adapterClassName = adapterClassName;
    }
}
