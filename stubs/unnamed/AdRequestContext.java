// Stand-in for the ad SDK's request context: the request, response and adapter a component is built for.
package unnamed;

public final class AdRequestContext
{
    public final AdRequestBundle requestBundle;
    public final AdResponse adResponse;
    public final String adapterClassName;
    
    public AdRequestContext(final AdRequestBundle requestBundle, final AdResponse adResponse, final String adapterClassName) {
        this.requestBundle = requestBundle;
        this.adResponse = adResponse;
        this.adapterClassName = adapterClassName;
    }
}
