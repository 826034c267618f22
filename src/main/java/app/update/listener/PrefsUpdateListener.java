/*
 * Writes the outcome of an app-update check into the preferences object it was built with. It
 * stores true under "update_available" only when availability code 2 comes with update type 1
 * allowed, and false otherwise, so an earlier true is overwritten.
 */
package app.update.listener;

import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import np.com.softwel.healthcarefacility.HealthCareFacility;

public final class PrefsUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final SharedPreferences prefs;

    public PrefsUpdateListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        int requestCode = HealthCareFacility.updateRequestCode;
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putBoolean("update_available",true);
            editor.apply();
        } else {
           SharedPreferences.Editor editor = this.prefs.edit();
           editor.putBoolean("update_available",false);
           editor.apply();
        }
    }
}
