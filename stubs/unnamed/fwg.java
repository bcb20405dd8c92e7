// Stand-in for the rate-prompt library: counts the app's starts and, at the start count given,
// asks the user to rate the app (a market link to the package) or to write to the support address.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class fwg {
    public static final class b {
        private final Context context;
        private final String packageName;
        private final SharedPreferences prefs;
        private int promptAt;
        private String supportEmail;

        public b(Context context, String packageName) {
            this.context = context;
            this.packageName = packageName;
            this.prefs = context.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE);
        }

        /** Counts this start of the app. */
        public b e() {
            prefs.edit().putInt("starts", prefs.getInt("starts", 0) + 1).apply();
            return this;
        }

        /** The start at which the user is asked. */
        public b d(int starts) {
            this.promptAt = starts;
            return this;
        }

        public b f(String supportEmail) {
            this.supportEmail = supportEmail;
            return this;
        }

        /** Asks the user when the count of starts has reached the one given. */
        public void b() {
            if (prefs.getInt("starts", 0) != promptAt) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage("Enjoying the app? Please rate it, or tell us what to improve.")
                    .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        }
                    })
                    .setNeutralButton("Write to us", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
                        }
                    })
                    .setNegativeButton("Later", null)
                    .show();
        }

        private void open(Intent intent) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
