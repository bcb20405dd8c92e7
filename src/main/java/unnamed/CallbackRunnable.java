package unnamed;

/**
 * Detaches the offscreen view holder when the render future completes.
 */
final class CallbackRunnable implements Runnable
{
    private final OffscreenViewHolder completion;
    
    private CallbackRunnable(final OffscreenViewHolder completion) {
        this.completion = completion;
    }
    
    static Runnable create(final OffscreenViewHolder completion) {
        return new CallbackRunnable(completion);
    }
    
    @Override
    public final void run() {
        this.completion.detach();
    }
}
