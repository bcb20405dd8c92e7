// Stand-in for the ad SDK's dismiss listener: told when the ad's overlay has been dismissed.
package unnamed;

public interface AdDismissListener
{
    void onAdDismissed();
}
