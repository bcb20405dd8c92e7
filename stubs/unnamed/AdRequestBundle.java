// Stand-in for the ad SDK's request bundle: reaches the ad request as request.params.adRequest.
package unnamed;

public final class AdRequestBundle
{
    public final Request request;
    
    public AdRequestBundle(final RequestTargeting adRequest) {
        this.request = new Request(new Params(adRequest));
    }
    
    public static final class Request
    {
        public final Params params;
        
        Request(final Params params) {
            this.params = params;
        }
    }
    
    public static final class Params
    {
        public final RequestTargeting adRequest;
        
        Params(final RequestTargeting adRequest) {
            this.adRequest = adRequest;
        }
    }
}
