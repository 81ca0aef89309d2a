/*
 * Runs tasks one at a time on a single named thread and orders waiting tasks by their natural
 * order.
 */
package app.password.vault.core.thread;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 单线程执行器，排队的任务按 PriorityRunnable 的优先级执行。
 */
public final class ThreadPoolFactory extends ThreadPoolExecutor {

    /** @param daemon 线程是否为守护线程 */
    public ThreadPoolFactory(boolean daemon) {
        // Core and maximum are both 1 and the queue has no bound, so no second thread is started.
        // Only tasks waiting in the queue are sorted, so they must be Comparable, such as
        // PriorityRunnable; a task that starts a new worker runs at once.
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "priority-pool");
            // Daemon threads do not keep the JVM alive once other threads end.
            thread.setDaemon(daemon);
            return thread;
        });
    }
}
