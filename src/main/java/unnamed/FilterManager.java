package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the filter list, the one FilterTools.getFilterList hands out.
 */
public class FilterManager {
    private static final FilterManager INSTANCE = new FilterManager();

    final List<FilterTools.FilterType> filters =
            Collections.unmodifiableList(Arrays.asList(FilterTools.FilterType.values()));

    public static FilterManager getInstance() {
        return INSTANCE;
    }
}
