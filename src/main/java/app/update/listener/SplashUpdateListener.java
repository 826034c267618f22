/*
 * Records the outcome of an app-update check made from the splash screen in the default shared
 * preferences, under the same "update_available" key the other listeners write, so later screens
 * can read it without checking again. Nothing on screen changes here.
 */
package app.update.listener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import np.com.softwel.healthcarefacility.SplashScreen;

public final class SplashUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final SplashScreen splashScreen;

    public SplashUpdateListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        // Only the screen's application context is used, so the listener needs nothing else from
        // the splash screen.
        Activity activity = this.splashScreen;
        // Code 2 with type 1 allowed stores true. Every other result stores false and replaces any
        // earlier value.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
            Context context = activity.getApplicationContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("update_available", true);
            editor.apply();
        } else {
            Context context = activity.getApplicationContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("update_available", false);
            editor.apply();
        }
    }
}
