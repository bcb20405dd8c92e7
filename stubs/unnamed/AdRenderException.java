// Stand-in for the ad SDK's render failure: an ad that could not be rendered.
package unnamed;

public final class AdRenderException extends Exception
{
    public AdRenderException(final String message) {
        super(message);
    }
}
