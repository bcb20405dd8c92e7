/*
 * Builds a new OverlayAdRenderer on every get call, resolving the context, SDK version info,
 * request targeting, executor, component builder and web view factory from their providers.
 * Nothing is cached, so each renderer gets whatever the providers return at that call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class OverlayAdRendererFactory implements InstanceFactory
{
    private final InstanceProvider<Context> context;
    private final InstanceProvider<SdkVersionInfo> sdkVersionInfo;
    private final InstanceProvider<RequestTargeting> requestTargeting;
    private final InstanceProvider<Executor> executor;
    private final InstanceProvider<OverlayComponentBuilder> componentBuilder;
    private final InstanceProvider<WebViewFactory> webViewFactory;
    
    public OverlayAdRendererFactory(final InstanceProvider<Context> context, final InstanceProvider<SdkVersionInfo> sdkVersionInfo, final InstanceProvider<RequestTargeting> requestTargeting, final InstanceProvider<Executor> executor, final InstanceProvider<OverlayComponentBuilder> componentBuilder, final InstanceProvider<WebViewFactory> webViewFactory) {
        this.context = context;
        this.sdkVersionInfo = sdkVersionInfo;
        this.requestTargeting = requestTargeting;
        this.executor = executor;
        this.componentBuilder = componentBuilder;
        this.webViewFactory = webViewFactory;
    }
    
    @Override
    public final Object get() {
        // The renderer constructor takes SDK version info second and request targeting third,
        // which is not the order its fields are declared in.
        return new OverlayAdRenderer(this.context.get(), this.sdkVersionInfo.get(), this.requestTargeting.get(), this.executor.get(), this.componentBuilder.get(), this.webViewFactory.get());
    }
}
