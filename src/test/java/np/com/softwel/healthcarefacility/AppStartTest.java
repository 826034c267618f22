/*
 * Runs the app's start from the launcher intent: SplashScreen must start MainActivity, and
 * MainActivity, built from that intent, must show its four main buttons, keep the update card
 * hidden and show the training-mode label. Preferences are preset to an update being available and
 * training on, so the asserts show that the start's update check rewrote the first flag and left
 * the second alone. The collect helper only prints the visible texts; it asserts nothing.
 */
package np.com.softwel.healthcarefacility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReachesMainActivity() {
        AppHarness.device();
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes before it returns, so both flags are stored before SplashScreen's
        // onCreate runs.
        prefs.edit().putBoolean("update_available", true).putBoolean("isTraining", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // SplashScreen starts MainActivity and finishes inside onCreate, so after setup() the
        // started intent is already recorded on its shadow.
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window; isShown() below depends on the views being in an
        // attached, visible window.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        List<String> texts = new ArrayList<>();
        collect(main.getWindow().getDecorView(), texts);
        System.out.println("MainActivity shows: " + String.join(" | ", texts));
        for (int id : new int[]{R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4}) {
            assertTrue(main.findViewById(id).isShown());
        }
        assertFalse(prefs.getBoolean("update_available", true)); // the start's check found no update
        assertFalse(main.findViewById(R.id.cv_update_available).isShown());
        // The label is shown because isTraining was stored as true before the start.
        assertTrue(main.findViewById(R.id.tvTrainingMode).isShown());
    }

    /**
     * Walks the tree depth first and stops at any hidden view, since nothing under it can be shown
     * either.
     */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
