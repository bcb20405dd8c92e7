// Stand-in for the ad SDK's custom-render event sink: what the app's renderer reports back (view attached, click, impression).
package unnamed;

import android.view.View;

public interface CustomRenderEventSink
{
    void onViewAttached(View view);
    
    void onAdClicked();
    
    void onAdImpression();
}
