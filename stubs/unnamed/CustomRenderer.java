// Stand-in for the ad SDK's app's custom renderer, handed in by the app: renders the ad HTML itself.
package unnamed;

public interface CustomRenderer
{
    void render(CustomRenderRequest request);
}
