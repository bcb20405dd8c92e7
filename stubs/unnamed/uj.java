// Stand-in for the ad SDK's interstitial ad. The ad service is not rebuilt: no request ever
// fills, so a() stays false and b() has nothing to show.
package unnamed;

import android.content.Context;

public class uj {
    private String adUnitId;
    private ud listener;

    public uj(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(ud listener) {
        this.listener = listener;
    }

    public void a(uf request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
