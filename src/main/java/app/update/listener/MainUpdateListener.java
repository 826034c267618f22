/*
 * Receives the result of an app-update check and records whether an update is offered in two
 * places: the default shared preferences under "update_available" and the MainActivity's
 * updateAvailable field. It then shows or hides that activity's update card to match. The activity
 * given at construction must already hold its card view, because both branches use it.
 */
package app.update.listener;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import np.com.softwel.healthcarefacility.MainActivity;

public final class MainUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        MainActivity mainActivity = this.activity;
        // Both conditions must hold. Any other availability code, or update type 1 not being
        // allowed, takes the else branch, which stores false and hides the card.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity.getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("update_available", true);
            mainActivity.updateAvailable = true;
            editor.apply();
            mainActivity.updateAvailableCard.setVisibility(View.VISIBLE);
        } else {
            mainActivity.updateAvailableCard.setVisibility(View.GONE);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity.getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("update_available", false);
            mainActivity.updateAvailable = false;
            editor.apply();
        }
    }
}
