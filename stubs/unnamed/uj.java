// Stand-in for the ad SDK's interstitial ad. The ad service is not rebuilt: no request ever
// fills, so a() stays false and b() shows nothing.
package unnamed;

import android.content.Context;

public class uj {
    private String adUnitId;
    private ud listener;
    private boolean loaded;

    public uj(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(ud listener) {
        this.listener = listener;
    }

    public void a(uf request) {
        loaded = false;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded && listener != null) {
            loaded = false;
            listener.c();
        }
    }
}
