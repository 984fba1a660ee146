/*
 * Stand-in for Play services' PendingResult: the Result of a call that the service completes later, with
 * listeners told its Status once it is there.
 */
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

public class PendingResult<R extends Result> {

    public interface StatusListener {
        void onComplete(Status status);
    }

    private final List<StatusListener> listeners = new ArrayList<>();
    private Status status;
    private R result;

    public void addStatusListener(StatusListener listener) {
        if (status != null) {
            listener.onComplete(status);
        } else {
            listeners.add(listener);
        }
    }

    /** The result once completed, null before or when the call failed without one. */
    public R await() {
        // This never blocks, unlike the Play services await, which waits until the result arrives.
        return result;
    }

    /** Called by the service side when the call is answered. */
    public void setResult(Status status, R result) {
        this.status = status;
        this.result = result;
        for (StatusListener listener : listeners) {
            listener.onComplete(status);
        }
        listeners.clear();
    }
}
