/*
 * Base activity holding helpers shared by the app's forms. It reads and fills EditText and Spinner
 * fields, hides the keyboard on taps outside edit fields, and shows alert dialogs. It also scales
 * and rotates photos by their EXIF orientation, picks an export folder by Android version, copies
 * the database there, and checks mock locations. Photos go through scalePhoto, then
 * getScaledBitmap, which picks scaleDimensFromWidth or scaleDimensFromHeight. exportDB builds its
 * target path through getFileFolder and getFile, so instance helpers need a live activity context
 * for getExternalFilesDir and getDatabasePath.
 */
package np.com.softwel.healthcarefacility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonActivity extends AppCompatActivity {
    public CommonActivity(){

    }

    public static String CURRENT_DB_PATH = Environment.getDataDirectory() + "/np.com.softwel.healthcarefacility/databases/hcf_db.db";
    public static final String export_folder = "HealthCareFacility";

    /**
     * Shared-storage export root that getFileFolder uses on Android 10 and below. It ends with a
     * slash so that a folder name can be appended directly.
     */
    public static final String export_path= Environment.getExternalStorageDirectory()+"/"+export_folder+"/";

    /**
     * Database file name that exportDB resolves through getDatabasePath.
     */
    public static final String ex_db_name = "hcf_db.db";

    /**
     * The app's own databases folder under the data directory, on a device's first user.
     */
    public static final String db_path = "/data/np.com.softwel.healthcarefacility/databases/";

    /**
     * The OK listener is empty, so tapping it only closes the dialog.
     */
    public static void alertMessage(final Context mContext, String message) {
        new AlertDialog.Builder(mContext)
                .setTitle("Alert!!!")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }

    /**
     * Rescales only when a side is over its limit. Wider-than-tall images use scaleDimensFromWidth
     * and all others use scaleDimensFromHeight, each with the ratio that keeps the aspect. A
     * bitmap within bounds comes back as the same object. For example, 800x600 is returned
     * untouched.
     */
    private static Bitmap getScaledBitmap(Bitmap bitmap, int bitmapWidth,
                                          int bitmapHeight, double windowToBitmapWidth,
                                          double windowToBitmapheight, int windowWidth, int windowHeight) {

        if (bitmapWidth > windowHeight || bitmapHeight > windowWidth) {

            Log.v("Response", String.format(
                    "RESIZING bitmap FROM %sx%s ", bitmapWidth, bitmapHeight));

            // A square goes to the height branch: 2000x2000 gives min(1024, 1100) = 1024 by 1024 x
            // 1.0 = 1024.
            if (bitmapWidth > bitmapHeight) {
                bitmap = scaleDimensFromWidth(bitmap, windowHeight,
                        bitmapHeight, windowToBitmapheight);
            } else {
                bitmap = scaleDimensFromHeight(bitmap, windowWidth,
                        bitmapHeight, windowToBitmapWidth);
            }

            Log.v("Response", String.format("RESIZED bitmap TO %sx%s ",
                    bitmap.getWidth(), bitmap.getHeight()));
        }
        return bitmap;
    }

    /**
     * Returns without action when there is no activity, no focused view or no input service,
     * because the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if(activity == null) return;
        if(activity.getCurrentFocus() == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager == null) return;
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Writes the tag into the file's EXIF data and logs the value read back. An IO failure is only
     * printed.
     */
    public static void writeOrientation(File file, int orientation) {
        try {
            ExifInterface exif = new ExifInterface(file.getCanonicalPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
            exif.saveAttributes();
            String savedOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            Log.v("Orientation:", "" + savedOrientation);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Height is the smaller of maxHeight and 55% of the original height. Example:
     * 3000x4000 with 1024 gives height min(1024, 2200) = 1024 and width 1024 x 0.75 = 768.
     */
    private static Bitmap scaleDimensFromHeight(Bitmap bitmap,
                                                int maxHeight, int bitmapHeight, double windowToBitmapWidth) {
        // The cast truncates, so 1999 x 0.55 = 1099.45 becomes 1099.
        int scaledHeight = (int) Math.min(maxHeight,
                (bitmapHeight * 0.55));
        int scaledWidth = (int) (scaledHeight * windowToBitmapWidth);
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight,
                true/* filter */);
    }

    /**
     * Width is the smaller of maxWidth and 75% of the original height. Example: 4000x3000
     * gives min(1024, 2250) = 1024 by 768, and 1200x1000 gives min(1024, 750) = 750 by 625.
     */
    private static Bitmap scaleDimensFromWidth(Bitmap bitmap,
                                               int maxWidth, int bitmapHeight, double windowToBitmapheight) {
        int scaledWidth = (int) Math.min(maxWidth,
                (bitmapHeight * 0.75));
        int scaledheight = (int) (scaledWidth * windowToBitmapheight);
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledheight,
                true/* filter */);
    }

    public static Bitmap scalePhoto(Bitmap bitmap) {

        int bitmapWidth = bitmap.getWidth();

        int bitmapHeight = bitmap.getHeight();
        // Both ratios come from the original size before any scaling. For example, 3000x4000 gives
        // 0.75 and about 1.333.
        double windowToBitmapWidth = bitmapWidth * 1d / bitmapHeight;
        double windowToBitmapheight = bitmapHeight * 1d / bitmapWidth;
        // Both limits are 1024, so any side longer than 1024 pixels triggers scaling.
        int windowWidth = 1024;
        int windowHeight = 1024;


        bitmap = getScaledBitmap(bitmap, bitmapWidth, bitmapHeight,
                windowToBitmapWidth, windowToBitmapheight, windowWidth, windowHeight);


        return bitmap;

    }

    /**
     * Copies the app database into the export folder, named after that folder. For example,
     * "survey" yields survey.db inside the survey folder. Returns false, after logging it, when the
     * copy fails.
     */
    public boolean exportDB(String folder_name) {
        File folder = getFileFolder(folder_name);
        folder.mkdirs();
        if (!folder.exists()) {
            folder.mkdirs();
        }

        Environment.getExternalStorageDirectory();
        // The copy is named after its folder, and FileOutputStream truncates an existing file, so
        // exporting twice to one folder replaces the earlier copy.
        String file_name = folder_name + ".db";

        // The source is located by the context's own database directory rather than by a fixed
        // path string.
        File currentDBPath = getDatabasePath(ex_db_name);
        File backupDB = getFile(folder_name, file_name);

        // try-with-resources closes both channels on success and on failure.
        try (FileChannel src = new FileInputStream(currentDBPath).getChannel();
             FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
            dst.transferFrom(src, 0, src.size());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null value clears the field instead of showing the text "null".
     */
    public void setEditextValue(String value, EditText editText) {
        if (value == null) {
            editText.setText("");
        } else {
            editText.setText(value);
        }
    }

    /**
     * Walks the view tree depth first. Each view that is not an EditText gets a touch listener
     * that replaces any earlier one and hides the keyboard, and each EditText loses focus. context
     * must be an Activity, or the cast fails on the first touch.
     */
    public void setupUI(View view,final Context context) {
        // Set up touch listener for non-Editable box to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard((Activity) context);
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // normally.
                    return false;
                }
            });
        }else{
            view.clearFocus();
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView,context);
            }
        }
    }
    public void clearEditText(EditText editText) {
        editText.setText("");
        editText.clearFocus();
    }

    /**
     * Unlike clearEditText, this also disables the field, so the user cannot refill it.
     */
    public void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setText("");
        editText.clearFocus();
    }
    /**
     * Inner, non-static class, so it must be created through a CommonActivity instance. Returning
     * "" drops the whole insertion and null keeps it. Example: with "12.3" in the field, typing 4
     * would give "12.34", which fails to match, so the keystroke is ignored.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        /**
         * Examples: "12", "12.", ".5" and "." match, while "1.25" and "1.2.3" do not. The empty
         * alternative between the two bars is what lets a fully erased field pass.
         */
        public Pattern mPattern=Pattern.compile("[0-9]*+((\\.[0-9]?)?)||(\\.)?");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches the text the field would hold after this edit: digits with at most one
            // decimal digit, a lone dot, or empty.
            Matcher matcher=mPattern.matcher(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()));
            if(!matcher.matches())
                return "";
            return null;
        }

    }


    public String getEdittextValue(EditText editText) {
        return editText.getText().toString().trim();
    }
    /**
     * With blankAsZero 0, the trimmed text is returned as is and blank stays "". Any other value
     * turns blank into "0", so "   " with 1 gives "0".
     */
    public String getEdittextValue(EditText editText, int blankAsZero) {
        String edittext_value = editText.getText().toString().trim();
        if (blankAsZero == 0) {
            return edittext_value.isEmpty() ? "" : edittext_value;
        } else {
            return edittext_value.isEmpty() ? "0" : edittext_value;
        }
    }
    public File getFile(String folder_name, String child_name) {
        // File(parent, child) treats an absolute child as relative to the parent, so the leading
        // slash still puts the file inside the folder.
        return new File(getFileFolder(folder_name), "/" + child_name);
    }

    /**
     * Above Android 10 it uses the app-specific external files directory, which
     * getExternalFilesDir creates itself. On Android 10 and below it uses export_path and creates
     * the folder here. An empty name returns the export root; "survey" gives
     * HealthCareFacility/survey under either root.
     */
    public File getFileFolder(String folder_name) {
        File folder = null;
       if(Build.VERSION.SDK_INT>Build.VERSION_CODES.Q) {
           if (folder_name.equals("")) {

               folder = getExternalFilesDir(export_folder + "/");
           } else {
               folder = getExternalFilesDir(export_folder + "/" + folder_name + "/");
           }
       }else {
           if (folder_name.equals("")) {
               folder = new File(export_path);
           } else {
               folder = new File(export_path + folder_name + "/");
           }
           if (!folder.exists()) {
               folder.mkdirs();
           }
       }
        return folder;

    }
    /**
     * From API 18 the Location itself reports whether it is mocked. Older versions read the system
     * setting, where any value other than "0" counts as mock whatever this location is.
     */
    public boolean checkMockLocation(Context context, Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return location.isFromMockProvider();
        } else {
            String mockLocation = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
            return !mockLocation.equals("0");
        }
    }

    /**
     * Selects the first item equal to value, and no match leaves the selection unchanged. A value
     * of "0" then forces position 0 whether or not an item matched.
     */
    public void setSpinnerValue(String value, Spinner spinner)
    {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
        if (value != null && value.equals("0")) {
            spinner.setSelection(0);
        }
    }

    /**
     * Compares only the text before the first "--", so "12--Name" is selected by "12". An item
     * without "--" is compared whole.
     */
    public void setSpinnerByCode(String value, Spinner spinner)
    {
        for (int i = 0; i < spinner.getCount(); i++) {
            String item = spinner.getItemAtPosition(i).toString();
            String[] parts = item.split("--");
            if (parts[0].equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
        if (value != null && value.equals("0")) {
            spinner.setSelection(0);
        }
    }

    /**
     * Returns the trimmed text of the selected item. The one fixed label checked below comes back
     * as an empty string.
     */
    public String getSpinnerValue(Spinner spinner) {
        String value = spinner.getSelectedItem().toString().trim();
        if (value == null || value.equals("छानुहोस्")) {
            value = "";
        }
        return value;
    }

    /**
     * setError is called on the selected view cast to TextView, so the spinner's item views must
     * be TextViews.
     */
    public void disableSpinner(Spinner spinner) {
        spinner.setSelection(0);
        spinner.setEnabled(false);
        if (spinner.getSelectedView() != null) {
            TextView errorText = (TextView) spinner.getSelectedView();
            errorText.setError(null);
        }
    }

    public void resetSpinner(Spinner spinner) {
        spinner.setSelection(0);
    }

    /**
     * Only orientations 90, 180 and 270 rotate the bitmap; every other tag value returns it
     * unrotated. The copy is a mutable ARGB_8888 bitmap. The orientation read is then written back
     * to the file. On an IO failure the input bitmap is returned.
     */
    public Bitmap setImageOrientation(File file, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(file.getCanonicalPath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotationAngle = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotationAngle = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotationAngle = 270;

            if (rotationAngle != 0) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                // Setting pre rotate
                Matrix mtx = new Matrix();
                mtx.preRotate(rotationAngle);

                // Rotating Bitmap
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            writeOrientation(file, orientation);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Cancelable dialog. "Use Existing" only dismisses it, and "No" runs the caller's listener.
     */
    public static void trainingAlertMessage(final Context mContext, String message, DialogInterface.OnClickListener onNoListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message);
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Use Existing",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(
                "No",
                onNoListener);
        builder.show();

    }

}
