// Stand-in written for this app's ad component: runs a Runnable on the main thread (MainActivity starts
// the component through it).
package app.ads2;

public final class MainThreadRunner {
    private MainThreadRunner() {
    }

    public static void run(Runnable runnable) {
        MainThread.runOnMain(runnable);
    }
}
