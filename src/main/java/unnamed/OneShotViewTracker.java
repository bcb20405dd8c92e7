/*
 * Tracks a custom-rendered ad view. The first attach marks the ad rendered and binds the view, and
 * later attaches are ignored. Clicks and impressions are forwarded only after that first attach,
 * so events arriving earlier are dropped rather than queued.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OneShotViewTracker implements CustomRenderEventSink
{
    private final ImpressionRecorder impressionRecorder;
    private final AtomicBoolean viewAttached = new AtomicBoolean(false);
    private final ClickEmitter clickEmitter;
    private final ImpressionEmitter impressionEmitter;
    private final ViewBinder viewBinder;
    private final RenderTracker renderTracker;
    
    OneShotViewTracker(final ClickEmitter clickEmitter, final ImpressionEmitter impressionEmitter, final ImpressionRecorder impressionRecorder, final ViewBinder viewBinder, final RenderTracker renderTracker) {
        this.clickEmitter = clickEmitter;
        this.impressionEmitter = impressionEmitter;
        this.impressionRecorder = impressionRecorder;
        this.viewBinder = viewBinder;
        this.renderTracker = renderTracker;
    }
    
    @Override
    public final synchronized void onViewAttached(final View view) {
        // compareAndSet lets exactly one call flip the flag, so rendering and binding happen once
        // even when attach repeats.
        if (this.viewAttached.compareAndSet(false, true)) {
            this.renderTracker.onRendered();
            this.viewBinder.bindView(view);
        }
    }
    
    @Override
    public final void onAdClicked() {
        if (this.viewAttached.get()) {
            this.clickEmitter.onAdClicked();
        }
    }
    
    @Override
    public final void onAdImpression() {
        if (this.viewAttached.get()) {
            // An impression both notifies the emitter and is recorded, in that order.
            this.impressionEmitter.onAdImpression();
            this.impressionRecorder.recordImpression();
        }
    }
}
