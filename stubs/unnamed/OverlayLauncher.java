// Stand-in for the ad SDK's overlay launcher: shows the web view an overlay info describes in a full-screen dialog.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

final class OverlayLauncher
{
    static void launch(final Context context, final AdOverlayInfoParcel info, final boolean cancelable) {
        final WebView view = info.webView.getView();
        // A view that is still shown elsewhere leaves that place first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        final Dialog overlay = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        overlay.setContentView(view);
        overlay.setCancelable(cancelable);
        overlay.setOnDismissListener(dialog -> info.overlayCallback.onAdClosed());
        overlay.show();
        info.overlayCallback.onAdOpened();
    }
}
