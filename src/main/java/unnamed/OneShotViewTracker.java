package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records render and view binding only for the first attached view. Clicks and impressions pass
 * through only after that.
 */
public final class OneShotViewTracker implements CustomRenderEventSink
{
    private final ImpressionRecorder impressionReporter;
    private AtomicBoolean impressionRecorded;
    private final ClickEmitter leaveListener;
    private final ImpressionEmitter rewardListener;
    private final ViewBinder viewBinder;
    private final RenderTracker impressionTracker;
    
    OneShotViewTracker(final ClickEmitter leaveListener, final ImpressionEmitter rewardListener, final ImpressionRecorder impressionReporter, final ViewBinder viewBinder, final RenderTracker impressionTracker) {
        this.impressionRecorded = new AtomicBoolean(false);
        this.leaveListener = leaveListener;
        this.rewardListener = rewardListener;
        this.impressionReporter = impressionReporter;
        this.viewBinder = viewBinder;
        this.impressionTracker = impressionTracker;
    }
    
    /**
     * The compare-and-set lets just the first attach render and bind; later views are ignored.
     */
    @Override
    public final synchronized void onViewAttached(final View view) {
        if (this.impressionRecorded.compareAndSet(false, true)) {
            this.impressionTracker.onRendered();
            this.viewBinder.bindView(view);
        }
    }
    
    @Override
    public final void onAdClicked() {
        // Clicks that arrive before any view attached are dropped.
        if (this.impressionRecorded.get()) {
            this.leaveListener.onAdClicked();
        }
    }
    
    @Override
    public final void onAdImpression() {
        // Impressions before the first attach are dropped; after it, each one is both emitted and
        // recorded.
        if (this.impressionRecorded.get()) {
            this.rewardListener.onAdImpression();
            this.impressionReporter.recordImpression();
        }
    }
}
