/*
 * Maps a list position to a GPU filter by looking up its FilterType in the shared list and
 * building a colour matrix for it.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.cloudream.ishow.gpuimage.GPUImageFilter;

import java.util.List;

/**
 * The colour filters, and the filter for each position of the list.
 */
public class FilterTools {

    public enum FilterType {
        NORMAL, GRAYSCALE, SEPIA, VIVID, WARM, COOL
    }

    public static List<FilterType> getFilterList() {
        return FilterManager.getInstance().filters;
    }

    /**
     * The filter for the list's position; NORMAL leaves the picture as it is.
     */
    public static GPUImageFilter createFilter(Context context, int position) {
        ColorMatrix matrix = new ColorMatrix();
        // The position indexes the enum's declared order, because the list holds
        // FilterType.values(): 0 is NORMAL and 2 is SEPIA.
        switch (getFilterList().get(position)) {
            case GRAYSCALE:
                matrix.setSaturation(0);
                break;
            case SEPIA:
                // Sepia first removes all colour, then scales red up and blue down, so the grey
                // takes on a warm tone.
                matrix.setSaturation(0);
                ColorMatrix tone = new ColorMatrix();
                tone.setScale(1.07f, 0.95f, 0.8f, 1);
                matrix.postConcat(tone);
                break;
            case VIVID:
                matrix.setSaturation(1.6f);
                break;
            case WARM:
                matrix.setScale(1.1f, 1, 0.85f, 1);
                break;
            case COOL:
                matrix.setScale(0.9f, 1, 1.15f, 1);
                break;
            // NORMAL, the only constant without a case, gets a filter with no matrix.
            default:
                return new GPUImageFilter();
        }
        return new GPUImageFilter(matrix);
    }
}
