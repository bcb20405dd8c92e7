// Stand-in for the ad SDK's custom-render request: what the app's renderer renders and where it reports back.
package unnamed;

public final class CustomRenderRequest
{
    public final CustomRenderEventSink eventSink;
    public final String baseUrl;
    public final String html;
    
    public CustomRenderRequest(final CustomRenderEventSink eventSink, final String baseUrl, final String html) {
        this.eventSink = eventSink;
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
