// Stand-in written for this app's ad component: four values (an offer row: title, subtitle, icon URL, click listener).
package app.promo.model;

public final class Tuple4 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Tuple4(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
