// Stand-in for the ad SDK's custom-rendered ad: the ad and the view it belongs to.
package unnamed;

import android.view.View;

public final class CustomRenderedAd
{
    public final View view;
    
    CustomRenderedAd(final View view) {
        this.view = view;
    }
}
