// Stand-in written for this app's ad component: compile-only, an ad creative and its data (the click listener).
package app.creative;

public final class AdCreative {
    public final Object data;

    public AdCreative(Object data) {
        this.data = data;
    }
}
