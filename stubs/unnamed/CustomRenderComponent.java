// Stand-in for the ad SDK's custom-render component: the ad and the event sink the app's renderer reports to.
package unnamed;

import java.util.HashSet;

public final class CustomRenderComponent
{
    private final CustomRenderedAd ad;
    private final CustomRenderEventSink renderInfo;
    
    CustomRenderComponent(final CustomRenderModule module) {
        final ClickEmitter clickEmitter = new ClickEmitter(new HashSet<>());
        final RenderTracker renderTracker = new RenderTracker(module.provideAdLoadedEmitter(new HashSet<>()));
        this.ad = new CustomRenderedAd(module.view);
        this.renderInfo = OneShotViewTrackerFactory.create(clickEmitter, new ImpressionEmitter(new HashSet<>()), new ImpressionRecorder(), new ViewBinder(clickEmitter), renderTracker);
    }
    
    public CustomRenderedAd ad() {
        return this.ad;
    }
    
    public CustomRenderEventSink renderInfo() {
        return this.renderInfo;
    }
}
