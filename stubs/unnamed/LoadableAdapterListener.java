// Stand-in for the ad SDK's loadable adapter listener: an adapter listener that reports the load to a callback.
package unnamed;

public interface LoadableAdapterListener
{
    void setLoadCallback(AdapterLoadCallback callback);
}
