// Stand-in for the ad SDK's web view loader: loads HTML and gives a future of the page load.
package unnamed;

final class WebViewLoader
{
    private WebViewLoader() {
    }
    
    static AdFuture<Boolean> load(final AdWebView webView, final String baseUrl, final String html) {
        final SettableAdFuture<Boolean> loaded = new SettableAdFuture<>();
        webView.getViewClient().setLoadListener(loaded::set);
        webView.loadData(baseUrl, html, null);
        return loaded;
    }
}
