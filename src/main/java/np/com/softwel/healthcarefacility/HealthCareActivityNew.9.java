/*
 * Backs a health care facility survey form: it holds the form's widgets, the admin area codes, the
 * record uuid and the photo state, and carries them across activity recreation.
 * onSaveInstanceState writes only the fields that are set, and onRestoreInstanceState fills only
 * the fields still empty, reloads the district and municipality lists, reselects the spinners and
 * shows saved photos looked up by uuid. A location listener writes each non-mock GPS fix into the
 * coordinate, accuracy and elevation fields and, until the date is fixed, into the date field.
 * Collapsible sections are toggled from their header text views, and uono makes the uuid from the
 * current time.
 */
package np.com.softwel.healthcarefacility;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Models.HCFModel;

public class HealthCareActivityNew extends CommonActivity {

    // connect database activity to java
    public ExternalDatabase externalDatabase;
    /**
     * Kept so the inner location listener and its toasts and alerts have a context.
     */
    public final Context context = this;
    public ProgressBar progressBar;
    public EditText accuracyMeter, latitude, longitude, elevation, date;
    public Spinner districtSpinner, municipalitySpinner;
    public EditText majorHandwashingRepair, majorToiletRepair;
    // for images need following variables
    // imageFileName is used to upload
    // imageUri is used to display on imageview.
    public static Uri imageUri;
    /**
     * "no_image.jpg" acts as the unset marker, treated the same as an empty name by both save and
     * restore.
     */
    public String imageFileName = "no_image.jpg";
    // image slot is used for identifying image in case of activity killed and
    // onRestoreInstance is used to get images again
    public int imageSlot;
    // record to be updated in hcf datatable
    public ArrayList<HCFModel> hcfRecords = new ArrayList<>();
    // date fixed is used to prevent refreshing date if date already fixed

    public boolean dateFixed = false;
    /**
     * Filled from the time of a location fix unless dateFixed is true.
     */
    public Date dateTime;

    public int reEditedFlag = 0;
    public String uuid;
    /**
     * An empty string means not set: save skips empty codes and restore only overwrites fields
     * that are still empty.
     */
    public String provinceCode = "", districtCode = "", municipalityCode = "", municipalityName = "", districtName = "", lastProvinceCode = "", lastDistrictCode = "", previousWaterSource = "";
    public Long timestamp;

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only the home/up button is handled here; it opens the cancel dialog instead of leaving
        // directly.
        if(item.getItemId() != android.R.id.home){
            return super.onOptionsItemSelected(item);
        }
        showCancelDialog();
        return true;
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {

        if(savedInstanceState!=null){

            if(savedInstanceState.containsKey("imageUri") && imageUri==null){
                imageUri = savedInstanceState.getParcelable("imageUri");
            }

            if(savedInstanceState.containsKey("fileName1") && (imageFileName.equals("") || imageFileName.equals("no_image.jpg"))){
                imageFileName = savedInstanceState.getString("fileName1");
            }

            // uuid must already be non-null here, since equals is called on it; the same holds in
            // onSaveInstanceState.
            if(savedInstanceState.containsKey("uuid") && uuid.equals("")){
                uuid = savedInstanceState.getString("uuid");
            }
            if(savedInstanceState.containsKey("dateTime") && dateTime==null){
                dateTime = (Date) savedInstanceState.getSerializable("dateTime");
            }

            // The order matters: the province code is set before loadDistrict and the district
            // code before loadMunicipality, and both loads run whenever the key exists, even if
            // the field already had a value.
            if(savedInstanceState.containsKey("province_code")){
                if(provinceCode.equals("")) {
                    provinceCode = savedInstanceState.getString("province_code");
                }
                loadDistrict();
            }

            if(savedInstanceState.containsKey("district_code")){
                if(districtCode.equals("")) {
                    districtCode = savedInstanceState.getString("district_code");
                }
                loadMunicipality();
            }

            if(savedInstanceState.containsKey("muni_code")){
                if(municipalityCode.equals("")) {
                    municipalityCode = savedInstanceState.getString("muni_code");
                }
            }

            if(savedInstanceState.containsKey("district_name")){
                if(districtName.equals("")) {
                    districtName = savedInstanceState.getString("district_name");
                }
            }


            if(savedInstanceState.containsKey("muni_name")){
                if(municipalityName.equals("")) {
                    municipalityName = savedInstanceState.getString("muni_name");
                }
            }

            if(savedInstanceState.containsKey("prev_water_status")){
                if(previousWaterSource.equals("")) {
                    previousWaterSource = savedInstanceState.getString("prev_water_status");
                }
            }


            // Slot 0 means no slot is pending, which is why save skips it.
            if(savedInstanceState.containsKey("immg") && imageSlot==0){
                imageSlot = savedInstanceState.getInt("immg");
            }

            // After this, lastProvinceCode and lastDistrictCode match the restored codes.
            lastProvinceCode = provinceCode;
            lastDistrictCode = districtCode;


            setSpinnerContain(lastDistrictCode,districtSpinner);
            setSpinnerContain(municipalityCode,municipalitySpinner);

            // Records are fetched by uuid only when none are held yet, so a list that is already
            // loaded is reused.
            if(hcfRecords==null || hcfRecords.size()==0){
                hcfRecords = externalDatabase.getImages(uuid);
            }

            if(hcfRecords!=null && hcfRecords.size()!=0){
                // Each photo goes to a fixed slot number: slots 1–4, 7–9 and 11–19 are filled
                // here; slots 5, 6 and 10 are not.
                setImage(hcfRecords.get(0).getPhoto_hcf1(), 1);
                setImage(hcfRecords.get(0).getPhoto_hcf2(), 2);
                setImage(hcfRecords.get(0).getPhoto_hcf3(), 3);
                setImage(hcfRecords.get(0).getPhoto_dustbin_1(), 4);

                setImage(hcfRecords.get(0).getPhoto_hand_washing_station_opd_1(), 7);
                setImage(hcfRecords.get(0).getPhoto_hand_washing_station_toilet_1(), 8);
                setImage(hcfRecords.get(0).getPhoto_toilet_ramp_1(), 9);

                setImage(hcfRecords.get(0).getPhoto_female_toilet_1(), 11);
                setImage(hcfRecords.get(0).getPhoto_female_toilet_2(), 12);
                setImage(hcfRecords.get(0).getPhoto_toilet_1(), 13);
                setImage(hcfRecords.get(0).getPhoto_water_tank_1(), 14);
                setImage(hcfRecords.get(0).getPhoto_water_station_1(), 15);

                setImage(hcfRecords.get(0).getAdditional_photo_1(), 16);
                setImage(hcfRecords.get(0).getAdditional_photo_2(), 17);
                setImage(hcfRecords.get(0).getAdditional_photo_3(), 18);
                setImage(hcfRecords.get(0).getAdditional_photo_4(), 19);

            }
        }

        // The super call restores the saved view hierarchy state, and it runs after the fields
        // above are set.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        if(imageUri!=null){
            outState.putParcelable("imageUri", imageUri);
        }
        // The placeholder name is not saved, so after restore the field keeps its own default.
        if(!imageFileName.equals("") && !imageFileName.equals("no_image.jpg")){
            outState.putString("fileName1",imageFileName);
        }

        if(!uuid.equals("")){
            outState.putString("uuid",uuid);
        }

        if(dateTime!=null){
            outState.putSerializable("dateTime",dateTime);
        }

        if(!provinceCode.equals("")){
            outState.putString("province_code", provinceCode);
        }

        if(!districtCode.equals("")){
            outState.putString("district_code", districtCode);
        }

        if(!municipalityCode.equals("")){
            outState.putString("muni_code", municipalityCode);
        }


        if(imageSlot!=0){
            outState.putInt("immg", imageSlot);
        }

        // This local shadows the field: the name saved is the spinner's current value, not the
        // field's value, and it is written even when empty.
        String districtName;
        districtName = getSpinnerValue(districtSpinner);

        outState.putString("district_name", districtName);

        String municipalityName;
        municipalityName = getSpinnerValue(municipalitySpinner);

        outState.putString("muni_name", municipalityName);
        // Always written, even when empty; restore only takes it while the field is still empty.
        outState.putString("prev_water_status", previousWaterSource);

        super.onSaveInstanceState(outState);
    }


    public class MyLocationListener implements LocationListener{

        /**
         * The private constructor limits creation to this activity.
         */
        private MyLocationListener() {}

        @Override
        public void onLocationChanged(Location loc) {

            // A fix flagged as mock raises an alert and leaves the fields untouched;
            // BadTokenException is caught for when the window can no longer show a dialog, and
            // only logged.
            if (checkMockLocation(context, loc)) {
                try {
                    alertMessage(context, "कृपया Mock location प्रयोग नगर्नुहोला !");
                } catch (WindowManager.BadTokenException e) {
                    Log.e("Mock Detected Exception", "कृपया Mock location प्रयोग नगर्नुहोला !");
                }

            } else {
                String lat = Double.toString(loc.getLatitude());
                String lon = Double.toString(loc.getLongitude());
                String acc = Double.toString(loc.getAccuracy());
                // Accuracy is rounded to at most three decimals and then turned back into a double
                // string, for example 4.56789 becomes "4.568 m" and 12.0 becomes "12" then "12.0
                // m".
                double accuracy = Double.parseDouble(acc);
                DecimalFormat accFormat = new DecimalFormat("##.###");
                String strAcc = Double.toString(Double.parseDouble(accFormat.format(accuracy)));
                acc = strAcc + " m"; // showing units
                // Elevation gets the same three-decimal rounding but no unit.
                String ele = Double.toString(loc.getAltitude());
                double altitude = Double.parseDouble(ele);
                DecimalFormat alFormat = new DecimalFormat("##.###");
                String strAl = Double.toString(Double.parseDouble(alFormat.format(altitude)));
                ele = strAl;
                // Fix time in milliseconds since the epoch, used for the date below.
                Long tstamp = loc.getTime();

                accuracyMeter.setText(acc);
                latitude.setText(lat);
                longitude.setText(lon);
                elevation.setText(ele);

                if(!dateFixed){
                    SimpleDateFormat nform = new SimpleDateFormat("yyyy/MM/dd");
                    // The date is rendered in GMT+5:45 whatever the device zone, so a fix at 20:00
                    // UTC shows the next day's date (01:45 local).
                    nform.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
                    dateTime = new Date(tstamp);
                    date.setText(nform.format(dateTime));
                }
                // Only a non-mock fix hides the progress bar; while only mock fixes arrive it
                // stays as it was.
                progressBar.setVisibility(View.INVISIBLE);

            }

        }

        @Override
        public void onProviderDisabled(String provider) {

            // Tells the user how to turn location back on when the provider is disabled.
            Toast.makeText(context, "Please enable your location--\n" +
                    "> Go to Settings\n" +
                    "> Location Services\n" +
                    "> Enable (Access to my location) and (Use GPS satellites).",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }

    /**
     * Only expands a collapsed section and never collapses one, so a section that is already open
     * stays as it is.
     */
    public void showLayout(TextView textView, LinearLayout linearLayout){

        int visibility = linearLayout.getVisibility();
        if(visibility== View.GONE){
            linearLayout.setVisibility(View.VISIBLE);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
        }
    }

    /**
     * Each tap flips the section between GONE and VISIBLE and swaps the header icon to match: plus
     * when collapsed, hide when open.
     */
    public void textviewOnClick(final TextView textView, final LinearLayout linearLayout){
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int visibility = linearLayout.getVisibility();
                if(visibility==View.VISIBLE){
                    linearLayout.setVisibility(View.GONE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0);
                }else{
                    linearLayout.setVisibility(View.VISIBLE);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hide, 0);
                }
            }
        });

    }

    /**
     * uuid is the millisecond timestamp as text, so timestamp and uuid hold the same value, and
     * two calls in the same millisecond give the same uuid.
     */
    public void uono(){
        timestamp = Calendar.getInstance().getTimeInMillis();
        uuid = Long.toString(timestamp);
    }

}
