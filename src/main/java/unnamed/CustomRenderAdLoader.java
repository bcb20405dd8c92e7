/*
 * Renders an ad through an external custom renderer instead of a web view. canRender requires a
 * renderer and HTML in the response. render builds the ad component around a bare view and then
 * runs a two-stage pipeline. The first stage calls the renderer with the component's render info,
 * base URL and HTML on the background scheduler. The second stage then yields the component's ad.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class CustomRenderAdLoader implements AdRenderer<CustomRenderedAd>
{
    private final Context context;
    private final CustomRenderComponentBuilder componentBuilder;
    private final TaskGraph sequencer;
    private final BackgroundExecutor scheduler;
    private final CustomRenderer customRenderer;
    
    public CustomRenderAdLoader(final Context context, final CustomRenderComponentBuilder componentBuilder, final TaskGraph sequencer, final BackgroundExecutor scheduler, final CustomRenderer customRenderer) {
        this.context = context;
        this.componentBuilder = componentBuilder;
        this.sequencer = sequencer;
        this.scheduler = scheduler;
        this.customRenderer = customRenderer;
    }
    
    @Override
    public final boolean canRender(final AdRequestBundle requestBundle, final AdResponse adResponse) {
        // A null renderer, a null html source or a null html string each rule out this path.
        return this.customRenderer != null && adResponse.htmlSource != null && adResponse.htmlSource.html != null;
    }
    
    @Override
    public final AdFuture<CustomRenderedAd> render(final AdRequestBundle requestBundle, final AdResponse adResponse) {
        // The ad view is a bare View built from the context, and only the first entry of adSizes
        // is used as the ad size.
        final CustomRenderAdapter customRenderAdapter = new CustomRenderAdapter(this, new View(this.context), null, NullVideoControlSource.instance, adResponse.adSizes.get(0));
        final CustomRenderComponent component = this.componentBuilder.build(new AdRequestContext(requestBundle, adResponse, null), customRenderAdapter);
        final CustomRenderRequest renderRequest = new CustomRenderRequest(component.renderInfo(), adResponse.htmlSource.baseUrl, adResponse.htmlSource.html);
        // The ad future is already complete when it is passed in, so the ACK stage adds no waiting
        // of its own beyond the render stage before it.
        return this.sequencer.begin(PipelineStage.CUSTOM_RENDER_SYN).call(() -> this.customRenderer.render(renderRequest), this.scheduler).nextStage(PipelineStage.CUSTOM_RENDER_ACK).awaitFuture(AdFutures.immediate(component.ad())).build();
    }
}
