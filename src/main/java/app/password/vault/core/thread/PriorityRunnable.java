/*
 * Wraps a task with a priority and a creation sequence number, so queued tasks sort by priority
 * and then first-come first-served.
 */
package app.password.vault.core.thread;

/**
 * 带优先级的任务；同优先级按提交顺序执行。
 */
public final class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {
    /**
     * Shared by every instance; guarded by the class lock so no two tasks get the same order.
     */
    private static long counter;
    public final TaskPriority priority;
    public final Runnable task;
    private final long order;

    public PriorityRunnable(TaskPriority priority, Runnable task) {
        this.priority = priority;
        this.task = task;
        synchronized (PriorityRunnable.class) {
            this.order = counter++;
        }
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public int compareTo(PriorityRunnable other) {
        // Enum comparison follows declaration order, and the queue takes the smallest first. For
        // two HIGH tasks with orders 5 and 6, the result is 0, so Long.compare returns -1 and
        // order 5 runs first.
        int result = priority.compareTo(other.priority);
        return result != 0 ? result : Long.compare(order, other.order);
    }
}
