package np.com.softwel.healthcarefacility;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.update.listener.PrefsUpdateListener;

/**
 * The application: checks for an app update at start, and PrefsUpdateListener records the result
 * in the default preferences.
 */
public class HealthCareFacility extends Application {
    /** Request code of the update flow. */
    public static int updateRequestCode = 100;

    @Override
    public void onCreate() {
        super.onCreate();
        AppUpdateManagerFactory.create(this).getAppUpdateInfo()
                .addOnSuccessListener(new PrefsUpdateListener(PreferenceManager.getDefaultSharedPreferences(this)));
    }
}
