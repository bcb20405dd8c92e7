// Stand-in for the ad SDK's runtime: hands out its device helpers and overlay launcher.
package unnamed;

final class AdsRuntime
{
    private static final DeviceUtils utils = new DeviceUtils();
    private static final OverlayLauncher overlays = new OverlayLauncher();
    
    private AdsRuntime() {
    }
    
    static DeviceUtils utils() {
        return utils;
    }
    
    static OverlayLauncher overlays() {
        return overlays;
    }
}
