/*
 * Holds one AppSettings instance, created when the class loads and shared through a static field.
 */
package app.promo;

public abstract class AppServices {
    public static final AppSettings settings = new AppSettings();
}
