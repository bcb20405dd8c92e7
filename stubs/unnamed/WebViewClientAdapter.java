// Stand-in for the ad SDK's web view client: reports the page load and the loss of the renderer to its listeners.
package unnamed;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewClientAdapter extends WebViewClient
{
    private PageLoadListener loadListener;
    private RenderCompleteListener renderCompleteListener;
    
    public void setLoadListener(final PageLoadListener loadListener) {
        this.loadListener = loadListener;
    }
    
    public void setRenderCompleteListener(final RenderCompleteListener renderCompleteListener) {
        this.renderCompleteListener = renderCompleteListener;
    }
    
    public void clear() {
        this.loadListener = null;
        this.renderCompleteListener = null;
    }
    
    @Override
    public void onPageFinished(final WebView view, final String url) {
        if (this.loadListener != null) {
            this.loadListener.onPageLoaded(true);
        }
    }
    
    /**
     * The renderer is done for good: the listener handles it, as a WebView must then be destroyed.
     */
    @Override
    public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
        if (this.renderCompleteListener == null) {
            return false;
        }
        this.renderCompleteListener.onRenderComplete();
        return true;
    }
}
