// Stand-in for the ad SDK's ad listener under its other name: the same listener as ud, built on it.
package unnamed;

public abstract class AdEventListener extends ud {
    @Override
    public void c() {
        onAdClosed();
    }

    public void onAdClosed() {
    }
}
