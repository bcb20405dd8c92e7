// Stand-in for the ad SDK's ad request: the ad size and the networks' extras.
package unnamed;

import android.os.Bundle;

public final class RequestTargeting
{
    public final AdSizeSpec adSize;
    public final Bundle networkExtras;
    
    public RequestTargeting(final AdSizeSpec adSize, final Bundle networkExtras) {
        this.adSize = adSize;
        this.networkExtras = networkExtras;
    }
}
