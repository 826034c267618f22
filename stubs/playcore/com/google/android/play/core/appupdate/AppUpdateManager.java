// Stand-in for Play Core's AppUpdateManager: like an app store that has no newer build, every check
// answers "no update available".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.zzi;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        zzi<AppUpdateInfo> task = new zzi<>();
        task.setResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE));
        return task;
    }
}
