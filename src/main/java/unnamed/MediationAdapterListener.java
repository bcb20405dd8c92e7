package unnamed;

/**
 * Turns adapter load callbacks into completion of the shared load future.
 */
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
        // With this flag on, every adapter failure is reported with code 3, whatever code the
        // adapter gave.
        if (ClientSingletons.flags().get(Flags.adapterFailureAsNoFill).booleanValue()) {
            reportedCode = 3;
        }
        final SettableAdFuture future = this.future;
        final String className = this.adapterPair.adapterClassName;
        // The capacity 23 is the length of "adapter " plus " failed to load" (8 + 15), plus the
        // class name text.
        future.setException(new AdapterFailureException(new StringBuilder(23 + String.valueOf(className).length()).append("adapter ").append(className).append(" failed to load").toString(), reportedCode));
    }

    @Override
    public final synchronized void onLoaded() {
        this.future.set(null);
    }
}
