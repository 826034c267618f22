// Stand-in for Play Core's task implementation: holds the result and hands it to each success
// listener, at once when it is already there, else when it is set.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class zzi<ResultT> extends Task<ResultT> {
    private final List<OnSuccessListener<? super ResultT>> listeners = new ArrayList<>();
    private boolean complete;
    private ResultT result;

    public zzi() {
    }

    public void setResult(ResultT result) {
        this.result = result;
        complete = true;
        for (OnSuccessListener<? super ResultT> listener : listeners) {
            listener.onSuccess(result);
        }
        listeners.clear();
    }

    @Override
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (complete) {
            listener.onSuccess(result);
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
