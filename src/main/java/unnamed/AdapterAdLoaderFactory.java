/*
 * Builds a new AdapterAdLoader on every get call, pulling the context, executor and component
 * builder from their providers at that moment rather than at construction.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdapterAdLoaderFactory implements InstanceFactory
{
    private final InstanceProvider<Context> context;
    private final InstanceProvider<Executor> executor;
    private final InstanceProvider<OverlayComponentBuilder> componentBuilder;
    
    public AdapterAdLoaderFactory(final InstanceProvider<Context> context, final InstanceProvider<Executor> executor, final InstanceProvider<OverlayComponentBuilder> componentBuilder) {
        this.context = context;
        this.executor = executor;
        this.componentBuilder = componentBuilder;
    }
    
    @Override
    public final Object get() {
        // Nothing is cached, so two calls yield two separate loaders.
        return new AdapterAdLoader(this.context.get(), this.executor.get(), this.componentBuilder.get());
    }
}
