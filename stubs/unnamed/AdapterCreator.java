// Stand-in for the ad SDK's adapter creator: makes the adapter and listener wrapper for an adapter class name.
package unnamed;

import org.json.JSONObject;

public interface AdapterCreator<A, L>
{
    AdapterWrapper<A, L> create(String className, JSONObject config) throws Throwable;
}
