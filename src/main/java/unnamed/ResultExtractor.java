/*
 * Future transform that ignores its input and yields the overlay component's ad, turning a
 * finished HTML load into the ad object.
 */
package unnamed;

final class ResultExtractor implements Transform
{
    private final OverlayComponent component;
    
    ResultExtractor(final OverlayComponent component) {
        this.component = component;
    }
    
    @Override
    public final Object apply(final Object input) {
        return this.component.ad();
    }
}
