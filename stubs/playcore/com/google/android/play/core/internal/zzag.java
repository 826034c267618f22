// Stand-in for Play Core's internal logger: writes a formatted debug line.
package com.google.android.play.core.internal;

import android.util.Log;

public class zzag {
    private final String tag;

    public zzag(String tag) {
        this.tag = tag;
    }

    public void zzd(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
