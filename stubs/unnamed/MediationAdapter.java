// Stand-in for the ad SDK's mediation adapter, handed in by an ad network: initializes, loads and shows its ad.
package unnamed;

import android.os.RemoteException;

public interface MediationAdapter
{
    boolean isInitialized() throws RemoteException;
    
    void initialize(WrappedObject context, RequestTargeting adRequest, String userId, RewardedAdapterListener listener, String serverParameters) throws RemoteException;
    
    void loadAd(RequestTargeting adRequest, String serverParameters) throws RemoteException;
    
    void setImmersiveMode(boolean immersive) throws RemoteException;
    
    void showVideo() throws RemoteException;
}
