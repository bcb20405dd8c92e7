// Stand-in for the ad SDK's adapter initialization callback: told whether a mediation adapter initialized.
package unnamed;

public interface InitializationCallback
{
    void onInitialized();
    
    void onInitializationFailed(int errorCode);
}
