// Stand-in for the ad SDK's custom-render module: gives a custom-render component its view and its load emitter.
package unnamed;

import android.view.View;

import java.util.Set;

public class CustomRenderModule
{
    final View view;
    
    /**
     * Only the view is kept; the web view, video control and size serve no caller here.
     */
    CustomRenderModule(final View view, final AdWebView webView, final VideoControlSource videoControlSource, final AdSizeSpec adSize) {
        this.view = view;
    }
    
    public AdLoadedEmitter provideAdLoadedEmitter(final Set<ListenerEntry<AdLoadedListener>> listeners) {
        return new AdLoadedEmitter(listeners);
    }
}
