package unnamed;

/**
 * A single shared instance that never reports a video control.
 */
final class NullVideoControlSource implements VideoControlSource
{
    static final VideoControlSource instance;
    
    private NullVideoControlSource() {
    }
    
    @Override
    public final VideoControl getVideoControl() {
        return null;
    }
    
    static {
        instance = new NullVideoControlSource();
    }
}
