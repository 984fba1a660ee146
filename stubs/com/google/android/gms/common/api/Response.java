/* Stand-in for Play services' Response: a Task's result wrapping the Result of a call. */
package com.google.android.gms.common.api;

public class Response<T extends Result> {
    private T result;

    protected T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
