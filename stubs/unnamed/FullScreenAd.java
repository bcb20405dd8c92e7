// Stand-in for the ad SDK's interstitial under its other name: the same ad as uj, built on it.
package unnamed;

import android.content.Context;

public class FullScreenAd {
    private final uj ad;

    public FullScreenAd(Context context) {
        ad = new uj(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.a(adUnitId);
    }

    public void setAdListener(AdEventListener listener) {
        ad.a(listener);
    }

    public void loadAd(AdRequestConfig request) {
        ad.a(request.request);
    }

    public boolean isLoaded() {
        return ad.a();
    }

    public void show() {
        ad.b();
    }
}
