// Stand-in for the ad SDK's video control: only the type a video control source gives.
package unnamed;

public final class VideoControl
{
}
