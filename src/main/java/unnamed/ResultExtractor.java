package unnamed;

final class ResultExtractor implements Transform
{
    private final OverlayComponent loadResult;
    
    ResultExtractor(final OverlayComponent loadResult) {
        this.loadResult = loadResult;
    }
    
    @Override
    public final Object apply(final Object input) {
        // The input is ignored; the result is always the component's ad.
        return this.loadResult.ad();
    }
}
