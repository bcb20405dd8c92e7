/*
 * Builds all six palettes once, in the private constructor, the first time getInstance is called,
 * and hands out the same arrays afterwards, so every caller shares them. Index 0 of every palette
 * is the none entry. The colours follow from index 1 in the order given, each paired with the
 * thumbnail at the same index.
 */
package unnamed;

import android.content.res.Resources;

import lanvaza.zn.facemakeup.R;

/**
 * The six makeup palettes. Each starts with a "none" entry (colour 0, no thumbnail); entry 1 is
 * its default.
 */
public class ColorPalette {
    /**
     * Created lazily, under the class lock, in getInstance.
     */
    private static ColorPalette instance;
    private final ColorItem[] lipstickColors;
    private final ColorItem[] blushColors;
    private final ColorItem[] eyeBrowColors;
    private final ColorItem[] eyeLashColors;
    private final ColorItem[] irisColors;
    private final ColorItem[] eyeShadows;

    private ColorPalette() {
        lipstickColors = palette(new int[]{0xFFC2185B, 0xFFD32F2F, 0xFFE57373, 0xFF8E2443, 0xFFFF7043},
                new int[]{R.drawable.th1, R.drawable.th2, R.drawable.th3, R.drawable.th4, R.drawable.th5});
        blushColors = palette(new int[]{0xFFF48FB1, 0xFFFF8A65, 0xFFE91E63},
                new int[]{R.drawable.th6, R.drawable.th7, R.drawable.th8});
        eyeBrowColors = palette(new int[]{0xFF4E342E, 0xFF212121, 0xFF8D6E63},
                new int[]{R.drawable.th9, R.drawable.th10, R.drawable.th11});
        eyeLashColors = palette(new int[]{0xFF000000, 0xFF3E2723},
                new int[]{R.drawable.th12, R.drawable.th13});
        irisColors = palette(new int[]{0xFF1E88E5, 0xFF43A047, 0xFF6D4C41},
                new int[]{R.drawable.th14, R.drawable.th15, R.drawable.th16});
        // Each row holds one eye shadow's two colours; the first colour also serves as the item's
        // single colour.
        int[][] shadowColors = {{0xFF7B1FA2, 0xFFCE93D8}, {0xFF5D4037, 0xFFBCAAA4},
                {0xFF1565C0, 0xFF90CAF9}, {0xFF2E7D32, 0xFFA5D6A7}};
        int[] shadowThumbnails = {R.drawable.th17, R.drawable.th18, R.drawable.th19, R.drawable.th20};
        // One extra slot holds the none entry, so four shadows make an array of five.
        eyeShadows = new ColorItem[shadowColors.length + 1];
        eyeShadows[0] = new ColorItem(0, null, 0, 0);
        for (int i = 0; i < shadowColors.length; i++) {
            // i % 2 alternates the style, so the four shadows at indexes 1 to 4 get styles 0, 1,
            // 0, 1.
            eyeShadows[i + 1] = new ColorItem(shadowColors[i][0], shadowColors[i], i % 2, shadowThumbnails[i]);
        }
    }

    public static synchronized ColorPalette getInstance(Resources resources) {
        if (instance == null) {
            instance = new ColorPalette();
        }
        return instance;
    }

    private static ColorItem[] palette(int[] colors, int[] thumbnails) {
        // Thumbnails are read at the colours' indexes, so the thumbnail array must be at least as
        // long as the colour array.
        ColorItem[] items = new ColorItem[colors.length + 1];
        items[0] = new ColorItem(0, null, 0, 0);
        for (int i = 0; i < colors.length; i++) {
            items[i + 1] = new ColorItem(colors[i], null, 0, thumbnails[i]);
        }
        return items;
    }

    public ColorItem[] getLipstickColors() {
        return lipstickColors;
    }

    public ColorItem[] getBlushColors() {
        return blushColors;
    }

    public ColorItem[] getEyeBrowColors() {
        return eyeBrowColors;
    }

    public ColorItem[] getEyeLashColors() {
        return eyeLashColors;
    }

    public ColorItem[] getIrisColors() {
        return irisColors;
    }

    public ColorItem[] getEyeShadows() {
        return eyeShadows;
    }
}
