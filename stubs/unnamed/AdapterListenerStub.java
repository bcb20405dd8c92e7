// Stand-in for the ad SDK's ad listener stub: the ad events a remote ad listener receives.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class AdapterListenerStub
{
    public abstract void onAdClicked();
    
    public abstract void onAdFailedToLoad(int errorCode);
    
    public abstract void onAdMetadata(Bundle bundle) throws RemoteException;
    
    public abstract void onCustomClick(CustomTemplateAd customTemplateAd, String assetName);
    
    public abstract void onNativeAd(NativeAdMapper nativeAdMapper);
    
    public abstract void onRewarded(RewardItem rewardItem);
    
    public abstract void onRewarded(RemoteRewardItem rewardItem) throws RemoteException;
    
    public abstract void onMessage(String message);
    
    public abstract void onAppEvent(String name, String data);
    
    public abstract void onAdClosed();
    
    public abstract void onAdFailed(int errorCode) throws RemoteException;
    
    public abstract void onAdLeftApplication();
    
    public abstract void onAdOpened();
    
    public abstract void onAdLoaded();
    
    public abstract void onAdImpression();
    
    public abstract void onVideoEnd();
    
    public abstract void onVideoPlay();
    
    public abstract void onVideoStart();
    
    public abstract void onRewardedVideoCompleted() throws RemoteException;
    
    public abstract void onVideoPause() throws RemoteException;
}
