package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Creates a new OverlayAdRenderer on each get() call.
 */
public final class OverlayAdRendererFactory implements InstanceFactory
{
    private final InstanceProvider<Context> context;
    private final InstanceProvider<SdkVersionInfo> overlayListener;
    private final InstanceProvider<RequestTargeting> requestFactory;
    private final InstanceProvider<Executor> executor;
    private final InstanceProvider<OverlayComponentBuilder> loaderFactory;
    private final InstanceProvider<WebViewFactory> webViewProvider;
    
    public OverlayAdRendererFactory(final InstanceProvider<Context> context, final InstanceProvider<SdkVersionInfo> overlayListener, final InstanceProvider<RequestTargeting> requestFactory, final InstanceProvider<Executor> executor, final InstanceProvider<OverlayComponentBuilder> loaderFactory, final InstanceProvider<WebViewFactory> webViewProvider) {
        this.context = context;
        this.overlayListener = overlayListener;
        this.requestFactory = requestFactory;
        this.executor = executor;
        this.loaderFactory = loaderFactory;
        this.webViewProvider = webViewProvider;
    }
    
    @Override
    public final Object get() {
        // Argument order follows the constructor, not the fields. SdkVersionInfo goes second, the
        // executor fourth and the component builder fifth.
        return new OverlayAdRenderer(this.context.get(), this.overlayListener.get(), this.requestFactory.get(), this.executor.get(), this.loaderFactory.get(), this.webViewProvider.get());
    }
}
