// Stand-in for the ad SDK's flags: each flag is off unless set.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Flags
{
    public static final String adapterFailureAsNoFill = "adapterFailureAsNoFill";
    public static final String reloadWebViewOnShow = "reloadWebViewOnShow";
    
    private final Map<String, Boolean> values = new HashMap<>();
    
    public Boolean get(final String flag) {
        return this.values.getOrDefault(flag, false);
    }
    
    public void set(final String flag, final boolean on) {
        this.values.put(flag, on);
    }
}
