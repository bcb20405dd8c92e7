// Stand-in for the ad SDK's interstitial listener: c() runs when the ad is closed.
package unnamed;

public abstract class ud {
    public void a() {
    }

    public void c() {
    }
}
