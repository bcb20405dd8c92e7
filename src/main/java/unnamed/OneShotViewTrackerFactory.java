/*
 * Builds OneShotViewTracker instances through the static create method, which takes every
 * dependency directly; get throws NoSuchMethodError instead of building one.
 */
package unnamed;

public final class OneShotViewTrackerFactory implements InstanceFactory
{
    public static OneShotViewTracker create(final ClickEmitter clickEmitter, final ImpressionEmitter impressionEmitter, final ImpressionRecorder impressionRecorder, final ViewBinder viewBinder, final RenderTracker renderTracker) {
        return new OneShotViewTracker(clickEmitter, impressionEmitter, impressionRecorder, viewBinder, renderTracker);
    }
    
    @Override
    public final Object get() {
        throw new NoSuchMethodError();
    }
}
