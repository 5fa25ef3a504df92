/*
 * Base class for SDK background jobs that can be submitted as either Callable or Runnable. Both
 * paths go through runTask, which runs execute and records the result with Tracer under the task's
 * metric type, if it has one and was not cancelled. runTask logs any Throwable instead of
 * propagating it and then returns null. Subclasses override getTaskType to have results recorded
 * and isSilent to be skipped while tracking is disabled.
 */
package app.events.upload;

import java.util.concurrent.Callable;

abstract class TrackingTask<T> implements Callable<T>, Runnable {
    /**
     * Set by cancel. It only suppresses recording; a running execute is not interrupted.
     */
    private boolean cancelled = false;

    protected abstract T execute() throws Exception;

    protected void cancel() {
        this.cancelled = true;
    }

    public T runTask() {
        Object result = null;
        try {
            // Silent tasks only run while tracking is enabled
            if (((Boolean) Settings.ENABLED.getValue()).booleanValue() || !isSilent()) {
                result = execute();
                if (!(getTaskType() == null || this.cancelled)) {
                    Tracer.getInstance().recordTask(getTaskType(), result);
                }
            }
        } catch (Throwable e) {
            DebugLog.logException("Unable to run debug task", e);
        }
        return (T) result;
    }

    @Override
    public T call() {
        return runTask();
    }

    @Override
    public void run() {
        runTask();
    }

    protected Tracer.MetricType getTaskType() {
        return null;
    }

    protected boolean isSilent() {
        return false;
    }
}
