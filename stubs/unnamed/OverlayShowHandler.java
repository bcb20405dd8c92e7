// Stand-in for the ad SDK's overlay show handler: shows an ad when its overlay is asked to show.
package unnamed;

import android.content.Context;

public interface OverlayShowHandler
{
    void show(boolean immersive, Context context);
}
