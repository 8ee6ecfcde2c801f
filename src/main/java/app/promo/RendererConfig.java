// Stand-in written for this app's ad component: compile-only, the layout of a server app banner and whether it shows the app icon.
package app.promo;

public final class RendererConfig {
    public final int layout;
    public final boolean showAppIcon;

    public RendererConfig(int layout, boolean showAppIcon) {
        this.layout = layout;
        this.showAppIcon = showAppIcon;
    }
}
