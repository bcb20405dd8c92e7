package unnamed;

/**
 * A single shared instance that never reports a video control.
 */
final class NullAssetProvider implements VideoControlSource
{
    static final VideoControlSource instance;
    
    private NullAssetProvider() {
    }
    
    @Override
    public final VideoControl getVideoControl() {
        return null;
    }
    
    static {
        instance = new NullAssetProvider();
    }
}
