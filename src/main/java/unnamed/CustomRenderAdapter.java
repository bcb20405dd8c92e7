/*
 * Component module for custom-rendered ads. It hands the view, video control source and ad size to
 * the base module with a null web view, and supplies an ad-loaded emitter built on an empty
 * listener set.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

final class CustomRenderAdapter extends CustomRenderModule
{
    CustomRenderAdapter(final CustomRenderAdLoader customRenderAdLoader, final View view, final AdWebView webView, final VideoControlSource videoControlSource, final AdSizeSpec adSize) {
        super(view, null, videoControlSource, adSize);
    }
    
    @Override
    public final AdLoadedEmitter provideAdLoadedEmitter(final Set<ListenerEntry<AdLoadedListener>> listeners) {
        return new AdLoadedEmitter(Collections.emptySet());
    }
}
