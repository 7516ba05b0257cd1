// Stand-in for the Prebid (not served) task an HTML creative posts to its web view (kind 19: show the ad); there is no ad here.
package tasks;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
