// Stand-in for the ad SDK's overlay ad: showing it runs its component's show handler.
package unnamed;

import android.content.Context;

public final class OverlayAd
{
    private final OverlayShowHandler showHandler;
    
    OverlayAd(final OverlayShowHandler showHandler) {
        this.showHandler = showHandler;
    }
    
    public void show(final boolean immersive, final Context context) {
        this.showHandler.show(immersive, context);
    }
}
