// Stand-in written for this app's ad component: threads of the component's background executor.
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ad-worker-" + kind + "-" + count.incrementAndGet());
        // Daemon threads, so an idle pool never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
