// Stand-in for the image-loading library: a(context) / b(context) -> a(model) -> a(imageView),
// the model a resource id or a file path, decoded scaled down and shown in the view.
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Shows a resource id as it is; any other model is taken as a file path, decoded on the calling
 * thread and sampled down by powers of two, so a 3000×2000 image gets sample 4 and shows at
 * 750×500.
 */
public final class lj {
    public static c a(Context context) {
        return new c();
    }

    public static c b(Context context) {
        return a(context);
    }

    public static final class c {
        public d a(Object model) {
            return new d(model);
        }
    }

    public static final class d {
        private static final int MAX_SIZE = 1024;
        private final Object model;

        d(Object model) {
            this.model = model;
        }

        public void a(ImageView view) {
            if (model instanceof Integer) {
                view.setImageResource((Integer) model);
                return;
            }
            String path = String.valueOf(model);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / sample > MAX_SIZE || options.outHeight / sample > MAX_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            view.setImageBitmap(BitmapFactory.decodeFile(path, options));
        }
    }
}
