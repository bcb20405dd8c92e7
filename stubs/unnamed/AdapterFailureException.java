// Stand-in for the ad SDK's adapter failure: a load failure with the adapter's error code.
package unnamed;

public final class AdapterFailureException extends Exception
{
    final int errorCode;
    
    public AdapterFailureException(final String message, final int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
