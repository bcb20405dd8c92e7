// Stand-in for the ad SDK's render-complete listener: told when a web view's renderer is done.
package unnamed;

public interface RenderCompleteListener
{
    void onRenderComplete();
}
