// Stand-in for the ad SDK's ad size: width and height in pixels.
package unnamed;

public final class AdSizeSpec
{
    final int width;
    final int height;
    
    public AdSizeSpec(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
