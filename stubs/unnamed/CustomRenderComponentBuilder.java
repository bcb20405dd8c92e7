// Stand-in for the ad SDK's custom-render component builder: builds a new component for each ad.
package unnamed;

public class CustomRenderComponentBuilder
{
    public CustomRenderComponent build(final AdRequestContext requestContext, final CustomRenderModule module) {
        return new CustomRenderComponent(module);
    }
}
