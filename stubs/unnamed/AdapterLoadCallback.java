// Stand-in for the ad SDK's adapter load callback: told whether a mediation adapter loaded its ad.
package unnamed;

public interface AdapterLoadCallback
{
    void onLoaded();
    
    void onLoadFailed(int errorCode);
}
