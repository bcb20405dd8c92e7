/*
 * Tests CustomRenderAdLoader with the renderer given as a lambda; rendered::add keeps each
 * CustomRenderRequest the loader hands it. The background executor wraps a direct executor, and
 * the tests read rendered and the future right after render returns. The first test checks what
 * reaches the renderer and what the future yields. The second checks when canRender declines, and
 * that an exception thrown by the renderer becomes the future's failure.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CustomRenderAdLoader hands the HTML to the app's renderer. */
@RunWith(RobolectricTestRunner.class)
public class CustomRenderAdLoaderTest {
    /**
     * Keeps the component the loader builds, so tests can compare its renderInfo and ad by
     * identity.
     */
    static class CapturingBuilder extends CustomRenderComponentBuilder {
        CustomRenderComponent built;

        @Override
        public CustomRenderComponent build(AdRequestContext requestContext, CustomRenderModule module) {
            return built = super.build(requestContext, module);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final CapturingBuilder builder = new CapturingBuilder();
    private final AdRequestBundle request = new AdRequestBundle(new RequestTargeting(new AdSizeSpec(300, 250), new Bundle()));
    private final List<CustomRenderRequest> rendered = new ArrayList<>();

    private CustomRenderAdLoader loader(CustomRenderer renderer) {
        // Each call builds a new loader and a new TaskGraph, but all of them share builder, so
        // built holds the last component.
        return new CustomRenderAdLoader(context, builder, new TaskGraph(), new BackgroundExecutor(MoreExecutors.directExecutor()), renderer);
    }

    private static AdResponse response(AdResponse.HtmlSource htmlSource) {
        AdResponse response = new AdResponse();
        response.htmlSource = htmlSource;
        // One ad size, 300x250, the same size the request targets.
        response.adSizes = asList(new AdSizeSpec(300, 250));
        return response;
    }

    @Test
    public void handsTheRendererTheHtmlAndYieldsTheComponentsAd() throws Exception {
        AdResponse response = response(new AdResponse.HtmlSource("https://ads.example/", "<p>ad</p>"));
        Future<CustomRenderedAd> ad = loader(rendered::add).render(request, response);
        assertEquals("https://ads.example/", rendered.get(0).baseUrl);
        assertEquals("<p>ad</p>", rendered.get(0).html);
        // The event sink given to the renderer must be the very renderInfo object of the built
        // component.
        assertSame(builder.built.renderInfo(), rendered.get(0).eventSink);
        assertSame(builder.built.ad(), ad.get());
    }

    @Test
    public void declinesWithoutRendererOrHtmlAndFailsWhenTheRendererThrows() throws Exception {
        AdResponse response = response(new AdResponse.HtmlSource("https://ads.example/", "<p>ad</p>"));
        assertTrue(loader(rendered::add).canRender(request, response));
        // Each check changes one input: no renderer, no HtmlSource, then an HtmlSource whose html
        // is null.
        assertFalse(loader(null).canRender(request, response));
        assertFalse(loader(rendered::add).canRender(request, response(null)));
        assertFalse(loader(rendered::add).canRender(request, response(new AdResponse.HtmlSource("https://ads.example/", null))));

        IllegalStateException broken = new IllegalStateException("renderer broke");
        Future<CustomRenderedAd> ad = loader(renderRequest -> {
            throw broken;
        }).render(request, response);
        // The future fails with the renderer's exception itself; failure unwraps the
        // ExecutionException to its cause.
        assertSame(broken, MediationAdLoaderTest.failure(ad));
    }
}
