package unnamed;

/**
 * One entry of a makeup palette: a colour (eye shadow: colours and a style) and its thumbnail.
 */
public class ColorItem {
    public final int color;
    public final int[] colors;
    public final int style;
    public final int thumbnailRes;

    ColorItem(int color, int[] colors, int style, int thumbnailRes) {
        this.color = color;
        this.colors = colors;
        this.style = style;
        this.thumbnailRes = thumbnailRes;
    }
}
