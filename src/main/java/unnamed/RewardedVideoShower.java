/*
 * Show handler for mediation rewarded ads: it sets the adapter's immersive mode and then asks it
 * to show the video. A RemoteException from either call is logged and the show ends there.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

final class RewardedVideoShower implements OverlayShowHandler
{
    private final AdapterWrapper adapterPair;
    
    RewardedVideoShower(final AdapterWrapper adapterPair) {
        this.adapterPair = adapterPair;
    }
    
    @Override
    public final void show(final boolean immersive, final Context context) {
        try {
            ((MediationAdapter)adapterPair.adapter).setImmersiveMode(immersive);
            ((MediationAdapter)adapterPair.adapter).showVideo();
        }
        catch (RemoteException ex) {
            AdsLog.warn("Cannot show rewarded video.", ex);
        }
    }
}
