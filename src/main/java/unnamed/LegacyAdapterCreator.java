/*
 * Creates a wrapper around a legacy adapter loaded by class name, pairing it with a fresh listener
 * proxy. Unlike AdapterCache, nothing is kept between calls, so each call yields a new wrapper and
 * proxy. The JSON config is not handed to the loader.
 */
package unnamed;

import android.os.RemoteException;

import org.json.JSONObject;

public final class LegacyAdapterCreator implements AdapterCreator<LegacyAdapter, LegacyAdapterListenerProxy>
{
    private final AdapterLoader adapterLoader;
    
    public LegacyAdapterCreator(final AdapterLoader adapterLoader) {
        this.adapterLoader = adapterLoader;
    }
    
    @Override
    public final AdapterWrapper<LegacyAdapter, LegacyAdapterListenerProxy> create(final String className, final JSONObject config) throws RemoteException {
        final LegacyAdapter adapter = this.adapterLoader.getLegacyAdapter(className);
        if (adapter == null) {
            return null;
        }
        return new AdapterWrapper<>(adapter, new LegacyAdapterListenerProxy(), className);
    }
}
