/*
 * Shared singleton video control source that has no video control and returns null from
 * getVideoControl.
 */
package unnamed;

final class NullVideoControlSource implements VideoControlSource
{
    static final VideoControlSource instance = new NullVideoControlSource();
    
    private NullVideoControlSource() {
    }
    
    @Override
    public final VideoControl getVideoControl() {
        return null;
    }
}
