// Stand-in for the ad SDK's render failure.
package unnamed;

public final class AdRenderException extends Exception
{
    public AdRenderException(final String message) {
        super(message);
    }
}
