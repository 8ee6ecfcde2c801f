// Stand-in written for this app's ad component: runs a Runnable on the main thread (MainActivity starts
// the component through it).
package app.ads2;

public final class e_2 {
    private e_2() {
    }

    public static void e(Runnable runnable) {
        MainThread.runOnMain(runnable);
    }
}
