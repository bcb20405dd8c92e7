// Stand-in for the ad SDK's overlay info: what an overlay shows and whom it tells.
package com.google.android.gms.ads.internal.overlay;

import unnamed.AdOverlayCallback;
import unnamed.AdWebView;
import unnamed.OverlaySettings;
import unnamed.SdkVersionInfo;

public final class AdOverlayInfoParcel
{
    public final AdOverlayCallback overlayCallback;
    public final AdWebView webView;
    public final int orientation;
    public final SdkVersionInfo versionInfo;
    public final String url;
    public final OverlaySettings settings;
    
    /**
     * The first and third arguments (a click listener and an app-event listener) are not used.
     */
    public AdOverlayInfoParcel(final Object clickListener, final AdOverlayCallback overlayCallback, final Object appEventListener, final AdWebView webView, final int orientation, final SdkVersionInfo versionInfo, final String url, final OverlaySettings settings) {
        this.overlayCallback = overlayCallback;
        this.webView = webView;
        this.orientation = orientation;
        this.versionInfo = versionInfo;
        this.url = url;
        this.settings = settings;
    }
}
