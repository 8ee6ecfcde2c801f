// Stand-in written for this app's ad component: compile-only, the draw weights of a server banner's apps.
package app.data;

public final class WeightList {
    public final int[] weights;

    public WeightList(int[] weights) {
        this.weights = weights;
    }

    public int weightAt(int index) {
        return weights[index];
    }
}
