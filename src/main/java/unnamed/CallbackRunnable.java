/*
 * Runnable that detaches an offscreen view holder; OverlayAdRenderer adds it as a listener on the
 * render future so the holder is released once that future completes.
 */
package unnamed;

final class CallbackRunnable implements Runnable
{
    private final OffscreenViewHolder offscreenHolder;
    
    private CallbackRunnable(final OffscreenViewHolder offscreenHolder) {
        this.offscreenHolder = offscreenHolder;
    }
    
    static Runnable create(final OffscreenViewHolder offscreenHolder) {
        return new CallbackRunnable(offscreenHolder);
    }
    
    @Override
    public final void run() {
        this.offscreenHolder.detach();
    }
}
