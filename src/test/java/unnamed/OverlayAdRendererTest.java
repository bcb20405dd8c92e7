/*
 * Checks with Robolectric that the overlay renderer accepts only responses that carry HTML, and
 * loads that HTML into a web view kept attached to the window until its page finishes. It then
 * checks that the future completes with the ad the capturing builder built, and that the same view
 * is shown in a dialog whose show and dismiss reach overlay listeners as opened, then closed. A
 * second test covers reloading on show. Each web view the factory makes is recorded in made, which
 * is how the tests reach the views.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** OverlayAdRenderer renders HTML offscreen and shows it in an overlay. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAdRendererTest {
    private static final String URL = "https://ads.example/";
    private static final String HTML = "<p>ad</p>";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Views the factory below created, in creation order: index 0 is the rendered view and index 1
     * the view made by a reload on show.
     */
    private final List<WebView> made = new ArrayList<>();
    private final MediationAdLoaderTest.CapturingBuilder builder = new MediationAdLoaderTest.CapturingBuilder();
    private final AdRequestBundle request = new AdRequestBundle(new RequestTargeting(new AdSizeSpec(320, 480), new Bundle()));
    /**
     * The anonymous factory records each view before returning it, so tests can finish its page
     * load and compare it with the shown view.
     */
    private final OverlayAdRenderer renderer = new OverlayAdRenderer(activity, new SdkVersionInfo(), request.request.params.adRequest, activity.getMainExecutor(), builder, new WebViewFactory(activity) {
        @Override
        public AdWebView create(AdSizeSpec adSize) {
            AdWebView webView = super.create(adSize);
            made.add(webView.getView());
            return webView;
        }
    });

    /**
     * The flags are a shared singleton, so the reload flag is cleared after each test to keep one
     * test's setting out of the next.
     */
    @After
    public void resetFlags() {
        ClientSingletons.flags().set(Flags.reloadWebViewOnShow, false);
    }

    /**
     * Runs the tasks queued on the main looper, where the renderer's main executor posts its work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null html here is the case canRender rejects in the first test.
     */
    private static AdResponse response(String html) {
        AdResponse response = new AdResponse();
        response.htmlSource = new AdResponse.HtmlSource(URL, html);
        response.webViewSettings = settings -> settings.setJavaScriptEnabled(true);
        return response;
    }

    /**
     * Ends the page load by calling the view's client directly, then runs whatever that call
     * posted.
     */
    private static void pageFinished(WebView view) {
        shadowOf(view).getWebViewClient().onPageFinished(view, URL);
        idle();
    }

    /**
     * The overlay is the latest dialog, and the web view it shows is the first child of its
     * content frame.
     */
    private static WebView shownView() {
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        return (WebView) ((ViewGroup) overlay.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Goes through the whole render: the future completes only after the first made view's page
     * finishes.
     */
    private OverlayAd rendered() throws Exception {
        Future<OverlayAd> ad = renderer.render(request, response(HTML));
        idle();
        pageFinished(made.get(0));
        return ad.get();
    }

    @Test
    public void rendersTheHtmlOffscreenAndShowsItInTheOverlay() throws Exception {
        assertFalse(renderer.canRender(request, response(null)));
        assertTrue(renderer.canRender(request, response(HTML)));
        Future<OverlayAd> ad = renderer.render(request, response(HTML));
        idle();
        WebView view = made.get(0);
        assertTrue("held offscreen", view.isAttachedToWindow());
        assertEquals(HTML, shadowOf(view).getLastLoadDataWithBaseURL().data);
        assertEquals(URL, shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
        // Completion waits for the page to finish.
        assertFalse(ad.isDone());

        pageFinished(view);
        assertSame(builder.built.ad(), ad.get());
        assertFalse("released once rendered", view.isAttachedToWindow());

        List<String> events = new ArrayList<>();
        builder.built.overlayEmitter().addListener(new OverlayEmitter.Listener() {
            @Override public void onAdOpened() { events.add("opened"); }
            @Override public void onAdClosed() { events.add("closed"); }
        }, MoreExecutors.directExecutor());
        ad.get().show(false, activity);
        idle();
        assertSame(view, shownView());
        // Dismissing the dialog is what produces the closed event.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(asList("opened", "closed"), events);
    }

    @Test
    public void showReloadsTheWebViewOnlyWhenFlaggedAndTheFirstIsAttached() throws Exception {
        ClientSingletons.flags().set(Flags.reloadWebViewOnShow, true);
        OverlayAd ad = rendered();
        WebView first = made.get(0);
        ad.show(false, activity);
        idle();
        // Rendering left the first view detached, so even with the flag on it is shown without a
        // new view being made.
        assertSame("not attached: shown as it is", first, shownView());
        assertEquals(1, made.size());

        // The first view is now attached inside the shown dialog, so the flag makes the renderer
        // build a second view and load the same HTML into it.
        ad.show(false, activity);
        idle();
        WebView fresh = made.get(1);
        assertSame(fresh, shownView());
        assertEquals(HTML, shadowOf(fresh).getLastLoadDataWithBaseURL().data);

        ClientSingletons.flags().set(Flags.reloadWebViewOnShow, false);
        ad.show(false, activity);
        idle();
        assertSame("flag off: the attached view again", first, shownView());
        assertEquals(2, made.size());
    }
}
