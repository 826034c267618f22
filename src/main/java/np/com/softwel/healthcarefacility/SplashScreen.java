package np.com.softwel.healthcarefacility;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.update.listener.SplashUpdateListener;

/**
 * The launcher: checks for an app update, which SplashUpdateListener records in preferences, and
 * opens MainActivity.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(new SplashUpdateListener(this));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
