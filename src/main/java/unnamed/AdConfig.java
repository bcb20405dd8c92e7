package unnamed;

public class AdConfig {
    /** The same setting as AppConfig.adsEnabled. */
    public static boolean enabled = AppConfig.adsEnabled;
}
