// Stand-in for the ad SDK's overlay component builder: builds a new component for each ad.
package unnamed;

public class OverlayComponentBuilder
{
    public OverlayComponent build(final AdRequestContext requestContext, final OverlayModule module) {
        return new OverlayComponent(module);
    }
}
