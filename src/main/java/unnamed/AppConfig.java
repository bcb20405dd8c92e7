package unnamed;

public class AppConfig {
    /** Whether the screens request interstitial ads. */
    public static boolean adsEnabled = true;
}
