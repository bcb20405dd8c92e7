/*
 * Renders an HTML ad into a web view and packages it as a full-screen overlay ad. On the executor,
 * render creates the web view, keeps it attached offscreen, and builds the overlay component with
 * a show handler. It then wires the reward, dismiss and binding hooks and resolves with the
 * component's ad once the HTML load completes. When shown, the handler reads the finished
 * component, may reload into a fresh web view, and launches the overlay with settings from the
 * response. The offscreen holder is detached when the render future completes.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Executor;

public final class OverlayAdRenderer implements AdRenderer<OverlayAd>
{
    private final Context context;
    private final RequestTargeting requestTargeting;
    private final OverlayComponentBuilder componentBuilder;
    private final Executor executor;
    private final SdkVersionInfo sdkVersionInfo;
    private final WebViewFactory webViewFactory;

    public OverlayAdRenderer(final Context context, final SdkVersionInfo sdkVersionInfo, final RequestTargeting requestTargeting, final Executor executor, final OverlayComponentBuilder componentBuilder, final WebViewFactory webViewFactory) {
        this.context = context;
        this.requestTargeting = requestTargeting;
        this.componentBuilder = componentBuilder;
        this.executor = executor;
        this.sdkVersionInfo = sdkVersionInfo;
        this.webViewFactory = webViewFactory;
    }

    @Override
    public final boolean canRender(final AdRequestBundle requestBundle, final AdResponse adResponse) {
        // Both the html source and its html string must be present.
        return adResponse.htmlSource != null && adResponse.htmlSource.html != null;
    }

    @Override
    public final AdFuture<OverlayAd> render(final AdRequestBundle requestBundle, final AdResponse adResponse) {
        final OffscreenViewHolder offscreenHolder = new OffscreenViewHolder();
        // Chaining off an immediate null future moves all web view work onto the executor passed
        // to transformAsync.
        final AdFuture future = AdFutures.transformAsync(AdFutures.immediate((Object) null), (AsyncTransform<Object, Object>) input -> {
            final AdWebView webView = this.webViewFactory.create(this.requestTargeting.adSize);
            webView.applySettings(adResponse.webViewSettings);
            // The holder keeps the web view attached offscreen until CallbackRunnable detaches it
            // after the render future completes.
            offscreenHolder.attach(this.context, webView.getView());
            // The show handler is created before the component exists, so it reads the component
            // through this future, which is set right after build returns.
            final SettableAdFuture pendingComponent = new SettableAdFuture<>();
            final OverlayComponent component = this.componentBuilder.build(new AdRequestContext(requestBundle, adResponse, null), new OverlayModule((immersive, showContext) -> {
                try {
                    final OverlayComponent loadedComponent = (OverlayComponent) pendingComponent.get();
                    AdWebView shownWebView;
                    // A reload can only happen for a web view that is still attached; a detached
                    // one is shown as is.
                    if (webView.isAttached()) {
                        if (ClientSingletons.flags().get(Flags.reloadWebViewOnShow)) {
                            // An attached web view is replaced by a freshly loaded one.
                            shownWebView = this.webViewFactory.create(this.requestTargeting.adSize);
                            WebViewRewardBinder.bind(shownWebView, loadedComponent.rewardEmitter());
                            final OffscreenViewHolder reloadHolder = new OffscreenViewHolder();
                            reloadHolder.attach(this.context, shownWebView.getView());
                            // The replacement gets its own reward binding, offscreen holder and
                            // load listener; that listener detaches the replacement and marks it
                            // loaded once its page loads.
                            loadedComponent.webViewBinder().bind(shownWebView, true);
                            shownWebView.getViewClient().setLoadListener(new RendererReadyListener(reloadHolder, shownWebView));
                            shownWebView.getViewClient().setRenderCompleteListener(ViewDestroyAction.create(shownWebView));
                            shownWebView.loadData(adResponse.htmlSource.baseUrl, adResponse.htmlSource.html, null);
                        } else {
                            shownWebView = webView;
                        }
                    } else {
                        shownWebView = webView;
                    }
                    shownWebView.setInOverlay(true);
                    AdsRuntime.utils();
                    final boolean deviceLocked = DeviceUtils.isDeviceLocked(this.context);
                    // Only the lock state, the immersive flag from the show call and the two
                    // close-related response flags vary; every other setting is fixed.
                    final OverlaySettings settings = new OverlaySettings(false, deviceLocked, false, 0.0F, -1, immersive, adResponse.isCustomCloseBlocked, adResponse.isClosableAreaDisabled);
                    AdsRuntime.overlays();
                    final AdOverlayCallback overlayCallback = ((OverlayComponent) pendingComponent.get()).adOverlayCallback();
                    OverlayLauncher.launch(showContext, new AdOverlayInfoParcel(null, overlayCallback, null, shownWebView, adResponse.orientation, this.sdkVersionInfo, adResponse.adUrl, settings), true);
                } catch (Exception ex) {
                    // A failure while showing the overlay is ignored.
                }
            }, webView));
            // The show handler reads the component from this future, so it must be set before any
            // show.
            pendingComponent.set(component);
            WebViewRewardBinder.bind(webView, component.rewardEmitter());
            // On dismissal, the web view's client listeners are cleared.
            component.dismissListeners().addListener(new ViewVisibilityListener(webView), AdExecutors.DIRECT);
            component.webViewBinder().bind(webView, true);
            component.webViewBinder();
            final AdFuture loadFuture = WebViewLoader.load(webView, adResponse.htmlSource.baseUrl, adResponse.htmlSource.html);
            if (adResponse.isTestAd) {
                // The test label is enabled only after the HTML load completes, on the executor.
                loadFuture.addListener(() -> webView.enableTestLabel(), this.executor);
            }
            loadFuture.addListener(() -> webView.onLoaded(), this.executor);
            // The load result is discarded; the returned future resolves with the component's ad
            // instead.
            return AdFutures.transform(loadFuture, new ResultExtractor(component), AdExecutors.DIRECT);
        }, this.executor);
        future.addListener(CallbackRunnable.create(offscreenHolder), this.executor);
        return future;
    }
}
