// Stand-in for the ad SDK's overlay settings: how an overlay is to be shown.
package unnamed;

public final class OverlaySettings
{
    public final boolean blockBack;
    public final boolean deviceLocked;
    public final boolean hideStatusBar;
    public final float dimAmount;
    public final int fallbackOrientation;
    public final boolean immersive;
    public final boolean customCloseBlocked;
    public final boolean closableAreaDisabled;
    
    public OverlaySettings(final boolean blockBack, final boolean deviceLocked, final boolean hideStatusBar, final float dimAmount, final int fallbackOrientation, final boolean immersive, final boolean customCloseBlocked, final boolean closableAreaDisabled) {
        this.blockBack = blockBack;
        this.deviceLocked = deviceLocked;
        this.hideStatusBar = hideStatusBar;
        this.dimAmount = dimAmount;
        this.fallbackOrientation = fallbackOrientation;
        this.immersive = immersive;
        this.customCloseBlocked = customCloseBlocked;
        this.closableAreaDisabled = closableAreaDisabled;
    }
}
