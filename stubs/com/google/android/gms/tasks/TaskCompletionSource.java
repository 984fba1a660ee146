/* Stand-in for Play services' TaskCompletionSource: completes its Task once, with a result or an exception. */
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        complete().result = result;
    }

    public void setException(Exception exception) {
        complete().exception = exception;
    }

    private Task<T> complete() {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.complete = true;
        return task;
    }
}
