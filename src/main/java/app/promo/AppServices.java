package app.promo;

public abstract class AppServices {
    /**
     * Single shared AppSettings instance, created when the class loads.
     */
    public static final AppSettings logger = new AppSettings();
    /** The same settings under the name AdGate uses. */
    public static final AppSettings settings = logger;
}
