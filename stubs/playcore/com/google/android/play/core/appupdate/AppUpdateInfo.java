// Stand-in for Play Core's AppUpdateInfo: the result of an update check.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    static final int UPDATE_NOT_AVAILABLE = 1;
    static final int UPDATE_AVAILABLE = 2;

    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Any update type (0 flexible, 1 immediate) is allowed only when an update is there. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return availability == UPDATE_AVAILABLE && (appUpdateType == 0 || appUpdateType == 1);
    }
}
