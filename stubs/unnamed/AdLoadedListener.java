// Stand-in for the ad SDK's load listener: told when an ad has loaded.
package unnamed;

public interface AdLoadedListener
{
    void onAdLoaded();
}
