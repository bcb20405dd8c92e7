// Stand-in for the ad SDK's rewarded adapter listener: the callbacks a mediation adapter makes about its ad.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface RewardedAdapterListener
{
    void onInitializationSucceeded(WrappedObject adapterRef);
    
    void onInitializationFailed(WrappedObject adapterRef, int errorCode);
    
    void onAdLoaded(WrappedObject adapterRef);
    
    void onAdFailedToLoad(WrappedObject adapterRef, int errorCode);
    
    void onAdOpened(WrappedObject adapterRef);
    
    void onVideoStarted(WrappedObject adapterRef);
    
    void onAdClosed(WrappedObject adapterRef);
    
    void onAdClicked(WrappedObject adapterRef);
    
    void onAdLeftApplication(WrappedObject adapterRef);
    
    void onVideoCompleted(WrappedObject adapterRef) throws RemoteException;
    
    void onRewarded(WrappedObject adapterRef, RewardItem rewardItem);
    
    void onAdMetadata(Bundle bundle);
}
