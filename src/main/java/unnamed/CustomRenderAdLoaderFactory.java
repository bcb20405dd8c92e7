package unnamed;

import android.content.Context;

/**
 * Creates a new CustomRenderAdLoader on each get() call.
 */
public final class CustomRenderAdLoaderFactory implements InstanceFactory
{
    private final InstanceProvider<Context> context;
    private final InstanceProvider<CustomRenderComponentBuilder> rendererFactory;
    private final InstanceProvider<TaskGraph> sequencer;
    private final InstanceProvider<BackgroundExecutor> scheduler;
    private final InstanceProvider<CustomRenderer> customAdListener;
    
    public CustomRenderAdLoaderFactory(final InstanceProvider<Context> context, final InstanceProvider<CustomRenderComponentBuilder> rendererFactory, final InstanceProvider<TaskGraph> sequencer, final InstanceProvider<BackgroundExecutor> scheduler, final InstanceProvider<CustomRenderer> customAdListener) {
        this.context = context;
        this.rendererFactory = rendererFactory;
        this.sequencer = sequencer;
        this.scheduler = scheduler;
        this.customAdListener = customAdListener;
    }
    
    @Override
    public final Object get() {
        // The renderer provider may yield null; the loader then declines in canRender.
        return new CustomRenderAdLoader(this.context.get(), this.rendererFactory.get(), this.sequencer.get(), this.scheduler.get(), this.customAdListener.get());
    }
}
