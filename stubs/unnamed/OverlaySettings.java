// Stand-in for the ad SDK's overlay settings: how an overlay is to be shown; nothing here reads them.
package unnamed;

public final class OverlaySettings
{
    public OverlaySettings(final boolean blockBack, final boolean deviceLocked, final boolean hideStatusBar, final float dimAmount, final int fallbackOrientation, final boolean immersive, final boolean customCloseBlocked, final boolean closableAreaDisabled) {
    }
}
