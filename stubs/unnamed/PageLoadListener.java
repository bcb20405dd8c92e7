// Stand-in for the ad SDK's page load listener: told when a web view's page has loaded.
package unnamed;

public interface PageLoadListener
{
    void onPageLoaded(boolean loaded);
}
