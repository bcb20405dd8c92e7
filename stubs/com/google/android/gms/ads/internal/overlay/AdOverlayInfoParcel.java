// Stand-in for the ad SDK's overlay info: the web view an overlay shows and the callback it tells.
package com.google.android.gms.ads.internal.overlay;

import unnamed.AdOverlayCallback;
import unnamed.AdWebView;
import unnamed.OverlaySettings;
import unnamed.SdkVersionInfo;

public final class AdOverlayInfoParcel
{
    public final AdOverlayCallback overlayCallback;
    public final AdWebView webView;
    
    /**
     * Only the callback and the web view are kept: the launcher reads nothing else.
     */
    public AdOverlayInfoParcel(final Object clickListener, final AdOverlayCallback overlayCallback, final Object appEventListener, final AdWebView webView, final int orientation, final SdkVersionInfo versionInfo, final String url, final OverlaySettings settings) {
        this.overlayCallback = overlayCallback;
        this.webView = webView;
    }
}
