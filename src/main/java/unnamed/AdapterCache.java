/*
 * Creates mediation adapter wrappers through the adapter loader and keeps them in a map, so
 * repeated requests reuse one adapter instance and one listener proxy. Because of that reuse, the
 * config argument only reaches the loader on the first successful call for a given class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

public final class AdapterCache implements AdapterCreator<MediationAdapter, AdapterListenerProxy> {
    private final AdapterLoader adapterLoader;

    @GuardedBy("this")
    private final Map<String, AdapterWrapper<MediationAdapter, AdapterListenerProxy>> cache = new HashMap<>();

    public AdapterCache(final AdapterLoader adapterLoader) {
        this.adapterLoader = adapterLoader;
    }

    // Hands out one wrapper per adapter class name.
    @Override
    public final AdapterWrapper<MediationAdapter, AdapterListenerProxy> create(final String className, final JSONObject config) throws Throwable {
        // Locking on this makes lookup, creation and insertion one step, so two threads asking for
        // a new class cannot both build an adapter.
        synchronized (this) {
            AdapterWrapper<MediationAdapter, AdapterListenerProxy> value = this.cache.get(className);
            if (value == null) {
                final MediationAdapter adapter = this.adapterLoader.getAdapter(className, config);
                if (adapter == null) {
                    // A null adapter is not stored, so the next call for this class asks the
                    // loader again.
                    return null;
                }
                value = new AdapterWrapper<>(adapter, new AdapterListenerProxy(), className);
                this.cache.put(className, value);
            }
            return value;
        }
    }
}
