// Stand-in for the ad SDK's ad renderer: renders an ad response into an ad of type T.
package unnamed;

public interface AdRenderer<T>
{
    boolean canRender(AdRequestBundle requestBundle, AdResponse adResponse);
    
    AdFuture<T> render(AdRequestBundle requestBundle, AdResponse adResponse);
}
