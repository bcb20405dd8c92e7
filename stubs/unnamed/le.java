// Stand-in for ButterKnife's view lookup under its short name; hands on to butterknife.internal.Utils.
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

public final class le {
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
