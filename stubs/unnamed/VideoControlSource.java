// Stand-in for the ad SDK's video control source: gives the ad's video control, if any.
package unnamed;

public interface VideoControlSource
{
    VideoControl getVideoControl();
}
