/*
 * Settles the load future for one adapter. Success completes it with null, and failure completes
 * it with an AdapterFailureException naming the adapter class. Both methods are synchronized on
 * this listener.
 */
package unnamed;

final class MediationAdapterListener implements AdapterLoadCallback
{
    private final SettableAdFuture future;
    private final AdapterWrapper adapterPair;

    MediationAdapterListener(final MediationAdLoader mediationAdLoader, final SettableAdFuture future, final AdapterWrapper adapterPair) {
        this.future = future;
        this.adapterPair = adapterPair;
    }

    @Override
    public final synchronized void onLoadFailed(final int errorCode) {
        int reportedCode = errorCode;
        // With the flag on, every failure code is replaced by 3, so an adapter code of 0 is
        // reported as 3; with the flag off, the adapter's code passes through.
        if (ClientSingletons.flags().get(Flags.adapterFailureAsNoFill)) {
            reportedCode = 3;
        }
        this.future.setException(new AdapterFailureException("adapter " + this.adapterPair.adapterClassName + " failed to load", reportedCode));
    }

    @Override
    public final synchronized void onLoaded() {
        this.future.set(null);
    }
}
