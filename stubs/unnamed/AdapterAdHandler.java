// Stand-in for the ad SDK's adapter ad handler: loads an ad through a created adapter and wraps the loaded adapter into an ad.
package unnamed;

import android.os.RemoteException;

public interface AdapterAdHandler<AdT, AdapterT, ListenerT>
{
    void loadAd(AdRequestBundle requestBundle, AdResponse adResponse, AdapterWrapper<AdapterT, ListenerT> wrapper) throws RemoteException;
    
    AdT wrapAd(AdRequestBundle requestBundle, AdResponse adResponse, AdapterWrapper<AdapterT, ListenerT> wrapper) throws RemoteException, AdapterFailureException;
}
