// Stand-in for the ad SDK's adapter loader: creates adapters by class name.
package unnamed;

import org.json.JSONObject;

public final class AdapterLoader
{
    public MediationAdapter getAdapter(final String className, final JSONObject config) throws ReflectiveOperationException {
        return (MediationAdapter) create(className);
    }
    
    /**
     * A class that cannot be created gives null.
     */
    public LegacyAdapter getLegacyAdapter(final String className) {
        try {
            return (LegacyAdapter) create(className);
        } catch (ReflectiveOperationException ex) {
            return null;
        }
    }
    
    private static Object create(final String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }
}
