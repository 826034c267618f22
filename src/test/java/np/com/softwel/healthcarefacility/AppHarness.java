package np.com.softwel.healthcarefacility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

import survey.stub.SurveyStubServer;

/**
 * The host's part under Robolectric: the device's network, granted permissions, a GPS fix and the
 * camera app's result, and the stand-in server on 127.0.0.1 with the app's settings pointing at it.
 * AsyncTasks run their background work in place, so a tap followed by settle() has run the whole
 * chain of tasks it started.
 */
public final class AppHarness {
    /** Where the stand-in server keeps what is uploaded to it. */
    public static File uploads;
    public static HttpServer server;

    private AppHarness() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in server once and points the app's settings at it; they are read when the
     * activities' classes load, so this runs before any of them is touched.
     */
    public static synchronized void server() {
        if (server != null) return;
        try {
            uploads = Files.createTempDirectory("hcf-uploads").toFile();
            server = SurveyStubServer.start(0, uploads);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("hcf.base_url", url);
        System.setProperty("hcf.training_url", url);
        System.setProperty("hcf.probe_url", url + "/");
        System.setProperty("hcf.ping", "ping -c 1 127.0.0.1");
    }

    /** Runs the action with the stand-in server stopped, then serves again on the same port. */
    public static void serverDown(Runnable action) {
        int port = server.getAddress().getPort();
        server.stop(0);
        try {
            action.run();
        } finally {
            try {
                server = SurveyStubServer.start(port, uploads);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Runs the action with the connectivity probe at a host that takes the connection and never answers. */
    public static void silentProbe(Runnable action) {
        String probe = System.getProperty("hcf.probe_url");
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("hcf.probe_url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            System.setProperty("hcf.probe_url", probe);
        }
    }

    /** The server, a connected WIFI network, permissions, and AsyncTasks that run in place. */
    public static void device() {
        server();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // getAllNetworkInfo lists one network per type: this WIFI, and the mobile radio with no data.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Row values from key, value pairs. */
    public static ContentValues cv(String... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) values.put(keysAndValues[i], keysAndValues[i + 1]);
        return values;
    }

    /** Runs what the main looper holds, including what that posts in turn. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the view with that id, as a user does. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Picks the item with that text in the spinner with that id. */
    public static void pick(Activity activity, int id, String item) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
        settle();
    }

    /** Presses a button of the latest alert dialog and returns that dialog. */
    public static AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        settle();
        return dialog;
    }

    /**
     * With coarse location permission alone, taps the form's locate button twice: nothing is asked
     * of GPS and one listener waits for fixes, until the form is closed.
     */
    public static void locateWithCoarsePermissionThenClose(ActivityController<? extends Activity> form) {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(form.get(), R.id.btnLocate);
        click(form.get(), R.id.btnLocate);
        ShadowLocationManager lm = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        assertTrue(lm.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertEquals(1, lm.getLocationUpdateListeners().size());
        form.destroy();
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
    }

    /** A GPS fix from the satellite provider. */
    public static void gpsFix(double latitude, double longitude, double altitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
        settle();
    }

    /**
     * A camera app on the device, so an ACTION_IMAGE_CAPTURE intent resolves. FileProvider keeps its
     * paths in a static cache that would point at the last test's files, so this empties it.
     */
    public static void cameraApp() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * The camera app: writes a JPEG where the activity asked for it and returns RESULT_OK.
     * Returns the intent the activity started.
     */
    public static Intent takePhoto(Activity activity, File photo) throws IOException {
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg());
        }
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        return camera;
    }

    /** A small JPEG such as a camera writes. */
    public static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
