// Stand-in for the ad SDK's version info: handed to the overlay it describes.
package unnamed;

public final class SdkVersionInfo
{
}
