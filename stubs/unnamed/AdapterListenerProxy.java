// Stand-in for the ad SDK's adapter listener proxy: passes an adapter's callbacks on to its delegate, load callback and initialization callback.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class AdapterListenerProxy extends RewardedAdapterListenerStub implements LoadableAdapterListener
{
    private RewardedAdapterListener delegate;
    private AdapterLoadCallback loadCallback;
    private InitializationCallback initializationCallback;
    
    public void setDelegate(final RewardedAdapterListener delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void setLoadCallback(final AdapterLoadCallback callback) {
        this.loadCallback = callback;
    }
    
    public void setInitializationCallback(final InitializationCallback callback) {
        this.initializationCallback = callback;
    }
    
    @Override
    public void onInitializationSucceeded(final WrappedObject adapterRef) {
        if (this.initializationCallback != null) {
            this.initializationCallback.onInitialized();
        }
        if (this.delegate != null) {
            this.delegate.onInitializationSucceeded(adapterRef);
        }
    }
    
    @Override
    public void onInitializationFailed(final WrappedObject adapterRef, final int errorCode) {
        if (this.initializationCallback != null) {
            this.initializationCallback.onInitializationFailed(errorCode);
        }
        if (this.delegate != null) {
            this.delegate.onInitializationFailed(adapterRef, errorCode);
        }
    }
    
    @Override
    public void onAdLoaded(final WrappedObject adapterRef) {
        if (this.loadCallback != null) {
            this.loadCallback.onLoaded();
        }
        if (this.delegate != null) {
            this.delegate.onAdLoaded(adapterRef);
        }
    }
    
    @Override
    public void onAdFailedToLoad(final WrappedObject adapterRef, final int errorCode) {
        if (this.loadCallback != null) {
            this.loadCallback.onLoadFailed(errorCode);
        }
        if (this.delegate != null) {
            this.delegate.onAdFailedToLoad(adapterRef, errorCode);
        }
    }
    
    @Override
    public void onAdOpened(final WrappedObject adapterRef) {
        if (this.delegate != null) {
            this.delegate.onAdOpened(adapterRef);
        }
    }
    
    @Override
    public void onVideoStarted(final WrappedObject adapterRef) {
        if (this.delegate != null) {
            this.delegate.onVideoStarted(adapterRef);
        }
    }
    
    @Override
    public void onAdClosed(final WrappedObject adapterRef) {
        if (this.delegate != null) {
            this.delegate.onAdClosed(adapterRef);
        }
    }
    
    @Override
    public void onAdClicked(final WrappedObject adapterRef) {
        if (this.delegate != null) {
            this.delegate.onAdClicked(adapterRef);
        }
    }
    
    @Override
    public void onAdLeftApplication(final WrappedObject adapterRef) {
        if (this.delegate != null) {
            this.delegate.onAdLeftApplication(adapterRef);
        }
    }
    
    @Override
    public void onVideoCompleted(final WrappedObject adapterRef) throws RemoteException {
        if (this.delegate != null) {
            this.delegate.onVideoCompleted(adapterRef);
        }
    }
    
    @Override
    public void onRewarded(final WrappedObject adapterRef, final RewardItem rewardItem) {
        if (this.delegate != null) {
            this.delegate.onRewarded(adapterRef, rewardItem);
        }
    }
    
    @Override
    public void onAdMetadata(final Bundle bundle) {
        if (this.delegate != null) {
            this.delegate.onAdMetadata(bundle);
        }
    }
}
