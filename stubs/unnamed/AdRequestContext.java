// Stand-in for the ad SDK's request context: names the request, response and adapter a component is built for; the builders here need none of them.
package unnamed;

public final class AdRequestContext
{
    public AdRequestContext(final AdRequestBundle requestBundle, final AdResponse adResponse, final String adapterClassName) {
    }
}
