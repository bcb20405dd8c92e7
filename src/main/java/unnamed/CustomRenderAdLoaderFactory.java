/*
 * Builds a fresh CustomRenderAdLoader on each get call, resolving all five dependencies from their
 * providers at that moment. The renderer provider may yield null; the loader accepts that, and its
 * canRender then returns false for every response.
 */
package unnamed;

import android.content.Context;

public final class CustomRenderAdLoaderFactory implements InstanceFactory
{
    private final InstanceProvider<Context> context;
    private final InstanceProvider<CustomRenderComponentBuilder> componentBuilder;
    private final InstanceProvider<TaskGraph> sequencer;
    private final InstanceProvider<BackgroundExecutor> scheduler;
    private final InstanceProvider<CustomRenderer> customRenderer;
    
    public CustomRenderAdLoaderFactory(final InstanceProvider<Context> context, final InstanceProvider<CustomRenderComponentBuilder> componentBuilder, final InstanceProvider<TaskGraph> sequencer, final InstanceProvider<BackgroundExecutor> scheduler, final InstanceProvider<CustomRenderer> customRenderer) {
        this.context = context;
        this.componentBuilder = componentBuilder;
        this.sequencer = sequencer;
        this.scheduler = scheduler;
        this.customRenderer = customRenderer;
    }
    
    @Override
    public final Object get() {
        // The arguments follow the loader constructor's order: context, builder, sequencer,
        // scheduler, renderer.
        return new CustomRenderAdLoader(this.context.get(), this.componentBuilder.get(), this.sequencer.get(), this.scheduler.get(), this.customRenderer.get());
    }
}
