/*
 * Part of a facility survey screen: it checks toilet counts before saving, takes camera photos
 * into numbered image slots and shows or deletes a stored photo in a dialog. The imageSlot and
 * uuid fields carry state between these steps. A caller sets the slot before launching the camera
 * or calling showImage. onActivityResult then writes the compressed photo into the matching column
 * of the health_care_facility row for uuid and refreshes hcfRecords. That refresh lets a later
 * showImage on the same slot find the new bytes. Back and cancel handling steer the user away from
 * the screen.
 */
package np.com.softwel.healthcarefacility;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;
import np.com.softwel.healthcarefacility.Models.HCFModel;

public class HealthCareActivityNew extends CommonActivity {

    /**
     * Compared with the request code in onActivityResult; only a result carrying code 1 is treated
     * as a camera capture.
     */
    public int cameraRequestCode = 1;
    /**
     * Name of the temporary capture file that getFile resolves; every failed or abandoned capture
     * path sets it back to this default.
     */
    public String imageFileName = "no_image.jpg";
    /**
     * Static, so the capture target outlives this instance; onActivityResult reads the full-size
     * photo from it rather than from the returned Intent.
     */
    public static Uri photoUri;
    /**
     * The activity itself, kept as a field so anonymous listeners and alertMessage calls can reach
     * it without qualifying this.
     */
    public final Context context = this;

    //Database
    public ExternalDatabase externalDatabase;
    public InternalDatabase database;

    //TextView
    public TextView districtLabel;

    // LinearLayout
    public LinearLayout answerLayout02;
    public LinearLayout answerLayout03;

    //Edittext

    public EditText usableMaleToilet;
    public EditText usableFemaleToilet;
    public EditText usableCommunalToilet;
    public EditText totalToiletUsed;
    public EditText usableStaffToilet;
    public EditText usableDisabledFriendlyToilet;
    public EditText totalToiletUnused;
    public EditText usableFemaleToiletWithMhm;
    public EditText usableFemaleToiletWithoutMhm;
    public EditText minorToiletRepair;
    public EditText majorToiletRepair;
    public EditText unusedMinorRepairNeededToilet;
    public EditText unusedMajorRepairNeededToilet;
    public EditText reconstructionNeededToilet;
    /**
     * Identifies the single health_care_facility row that photo updates target and that getImages
     * reloads.
     */
    public String uuid;
    /**
     * Shared selector between the camera result, showImage and the delete action; slots 1 to 4, 7
     * to 9 and 11 to 19 map to photo columns, while 5, 6 and 10 map to none here.
     */
    public int imageSlot;
    /**
     * Only index 0 is ever read, so showImage expects at least one record to be loaded before a
     * mapped slot is viewed.
     */
    public ArrayList<HCFModel> hcfRecords = new ArrayList<>();


    /**
     * Builds a dialog showing the photo stored for imageSlot in the first record, falling back to
     * the no_img drawable for unmapped slots. For a mapped slot the getter must return a non-null
     * array, because its length is read before decoding. If decoding yields null, the image view
     * keeps whatever the layout gives it.
     */
    private void showImage(){
        final LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        View promptsView = layoutInflater.inflate(R.layout.view_full_image, null);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(HealthCareActivityNew.this);
        alertDialog.setView(promptsView);
        final ImageView iv_view_image = promptsView.findViewById(R.id.iv_view_image);
        byte[] imageBytes;
        switch (imageSlot){
            case 1:
                imageBytes = hcfRecords.get(0).getPhoto_hcf1(); break;
            case 2:
                imageBytes = hcfRecords.get(0).getPhoto_hcf2(); break;
            case 3:
                imageBytes = hcfRecords.get(0).getPhoto_hcf3(); break;
            case 4:
                imageBytes = hcfRecords.get(0).getPhoto_dustbin_1(); break;
            case 7:
                imageBytes = hcfRecords.get(0).getPhoto_hand_washing_station_opd_1(); break;
            case 8:
                imageBytes = hcfRecords.get(0).getPhoto_hand_washing_station_toilet_1(); break;
            case 9:
                imageBytes = hcfRecords.get(0).getPhoto_toilet_ramp_1(); break;
            case 11:
                imageBytes = hcfRecords.get(0).getPhoto_female_toilet_1(); break;
            case 12:
                imageBytes = hcfRecords.get(0).getPhoto_female_toilet_2(); break;
            case 13:
                imageBytes = hcfRecords.get(0).getPhoto_toilet_1(); break;
            case 14:
                imageBytes = hcfRecords.get(0).getPhoto_water_tank_1(); break;
            case 15:
                imageBytes = hcfRecords.get(0).getPhoto_water_station_1(); break;
            case 16:
                imageBytes = hcfRecords.get(0).getAdditional_photo_1(); break;
            case 17:
                imageBytes = hcfRecords.get(0).getAdditional_photo_2(); break;
            case 18:
                imageBytes = hcfRecords.get(0).getAdditional_photo_3(); break;
            case 19:
                imageBytes = hcfRecords.get(0).getAdditional_photo_4(); break;
            default:
                // Unmapped slots such as 5, 6 or 10 get the placeholder re-encoded as JPEG at
                // quality 40, so the same decode path below handles them.
                Bitmap bitmap = ((BitmapDrawable)getResources().getDrawable(R.drawable.no_img)).getBitmap();
                ByteArrayOutputStream streamImage = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,40, streamImage);
                imageBytes = streamImage.toByteArray(); break;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        final Bitmap bitmapDecode = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // BitmapFactory returns null for bytes it cannot decode; in that case the view is left
        // untouched instead of failing.
        if (bitmapDecode != null){
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bm);
            Log.i("TakeImage", "SizeInImageVideo: "+bitmapDecode.getByteCount());
            iv_view_image.setImageDrawable(drawable);
        }
        alertDialog.setCancelable(true);

        alertDialog.setPositiveButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });

        // The Delete choice passes the current imageSlot to invokeDeleteImage. The toast is shown
        // right after that call returns, regardless of its outcome.
        alertDialog.setNegativeButton("Delete",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        invokeDeleteImage(HealthCareActivityNew.this, imageSlot); //DELETE THE IMAGE STORED AGAINST THE SLOT NO
                        Toast.makeText(getApplicationContext(), "Record Deleted...", Toast.LENGTH_SHORT).show();
                    }
                });

        alertDialog.show();

    }

    /**
     * Random type-4 UUID in upper case, for example a lowercase string such as 3f2a... becomes
     * 3F2A...
     */
    public String generateUUID(){
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * Parses every toilet field and applies the consistency rules in a fixed order, stopping at
     * the first failure. A failure marks the field with an error, focuses and scrolls to it,
     * expands answerLayout03 via showLayout, and returns false. A field whose rule passes has its
     * old error cleared. Fields after the failing rule keep any earlier error because their checks
     * are not reached. Integer.parseInt throws NumberFormatException if getEdittextValue returns
     * non-numeric text.
     */
    public boolean getToiletCountValidation() {
        boolean status = false;
        int totalUsedToilet =Integer.parseInt(getEdittextValue(this.totalToiletUsed,1));
        int usableFemaleToilet =Integer.parseInt(getEdittextValue(this.usableFemaleToilet,1));
        int usableMaleToilet =Integer.parseInt(getEdittextValue(this.usableMaleToilet,1));
        int usableCommunalToilet =Integer.parseInt(getEdittextValue(this.usableCommunalToilet,1));
        int usableStaffToilet =Integer.parseInt(getEdittextValue(this.usableStaffToilet,1));
        int usuableDisabledFriendlyToilet = Integer.parseInt(getEdittextValue(this.usableDisabledFriendlyToilet,1));
        int usuableFemaleToiletWithMhm = Integer.parseInt(getEdittextValue(this.usableFemaleToiletWithMhm,1));
        int usuableFemaleToiletWithoutMhm = Integer.parseInt(getEdittextValue(this.usableFemaleToiletWithoutMhm,1));
        int minorToiletRepair = Integer.parseInt(getEdittextValue(this.minorToiletRepair,1));
        int majorToiletRepair = Integer.parseInt(getEdittextValue(this.majorToiletRepair,1));

        int totalUnusedToilet =Integer.parseInt(getEdittextValue(this.totalToiletUnused,1));
        int unusedMinorRepairNeededToilet =Integer.parseInt(getEdittextValue(this.unusedMinorRepairNeededToilet,1));
        int unusedMajorRepairNeededToilet =Integer.parseInt(getEdittextValue(this.unusedMajorRepairNeededToilet,1));
        int reconstructionNeededToilet =Integer.parseInt(getEdittextValue(this.reconstructionNeededToilet,1));
        // Used total must equal female + male + communal + staff exactly. For example, 4 + 4 + 1 +
        // 1 against a total of 10 passes, while changing female to 5 gives 11 and fails. Only this
        // rule sets the field error without an alertMessage popup.
        if(totalUsedToilet!=usableFemaleToilet+usableMaleToilet+usableCommunalToilet+usableStaffToilet){
            status = false;
            totalToiletUsed.setError("जम्मा प्रयोगयोग्य शौचालय संख्या मिलेको छैन");
            totalToiletUsed.requestFocus();
            // requestChildFocus on the parent scrolls the enclosing container so the flagged field
            // becomes visible, not just focused.
            totalToiletUsed.getParent().requestChildFocus(totalToiletUsed,totalToiletUsed);
            showLayout(districtLabel, answerLayout03);
            return status;
        }
        else{
            totalToiletUsed.setError(null);
        }
        // Disabled-friendly toilets are a subset of the used total, so they may not exceed it.
        if(usuableDisabledFriendlyToilet>totalUsedToilet){
            status = false;
            CommonActivity.alertMessage(context, "प्रयोगयोग्य अपाङ्गमैत्री शौचालय जम्मा प्रयोगयोग्य शौचालय संख्या भन्दा धेरै भयो");
            usableDisabledFriendlyToilet.setError("धेरै भयो");
            usableDisabledFriendlyToilet.requestFocus();
            usableDisabledFriendlyToilet.getParent().requestChildFocus(usableDisabledFriendlyToilet,usableDisabledFriendlyToilet);
            showLayout(districtLabel, answerLayout03);
            return status;
        }else{
            usableDisabledFriendlyToilet.setError(null);
        }
        if(usuableFemaleToiletWithMhm>usableFemaleToilet){
            status = false;
            CommonActivity.alertMessage(context, "महिनावारी समाग्री विसर्जन गर्ने सुविधा भएको शौचालय प्रयोगयोग्य महिलाको लागि छुट्टै शौचालय संख्या भन्दा धेरै भयो");
            usableFemaleToiletWithMhm.setError("धेरै भयो");
            usableFemaleToiletWithMhm.requestFocus();
            usableFemaleToiletWithMhm.getParent().requestChildFocus(usableFemaleToiletWithMhm,usableFemaleToiletWithMhm);
            showLayout(districtLabel, answerLayout03);
            return status;
        }else{
            usableFemaleToiletWithMhm.setError(null);
        }
        // With-MHM and without-MHM together may not exceed female toilets. For example, female 4
        // with MHM 3 leaves room for 1, so a without-MHM count of 2 fails.
        if(usuableFemaleToiletWithoutMhm>(usableFemaleToilet-usuableFemaleToiletWithMhm)){
            status = false;
            CommonActivity.alertMessage(context, "महिनावारी समाग्री विसर्जन गर्ने सुविधा नभएको शौचालय बाँकी प्रयोगयोग्य महिलाको लागि छुट्टै शौचालय संख्या भन्दा धेरै भयो");
            usableFemaleToiletWithoutMhm.setError("धेरै भयो");
            usableFemaleToiletWithoutMhm.requestFocus();
            usableFemaleToiletWithoutMhm.getParent().requestChildFocus(usableFemaleToiletWithoutMhm,usableFemaleToiletWithoutMhm);
            showLayout(districtLabel, answerLayout03);
            return status;
        }else{
            usableFemaleToiletWithoutMhm.setError(null);
        }
        if(minorToiletRepair>totalUsedToilet){
            status = false;
            CommonActivity.alertMessage(context, "सामान्य मर्मत गर्नुपर्ने शौचालय जम्मा प्रयोगयोग्य शौचालय संख्या भन्दा धेरै भयो");
            this.minorToiletRepair.setError("धेरै भयो");
            this.minorToiletRepair.requestFocus();
            this.minorToiletRepair.getParent().requestChildFocus(this.minorToiletRepair,this.minorToiletRepair);
            showLayout(districtLabel, answerLayout03);
            return status;
        }else{
            this.minorToiletRepair.setError(null);
        }
        // Major repairs must fit in what minor repairs leave. For example, total 10 with minor 7
        // allows at most 3 major, so 4 fails.
        if(majorToiletRepair>(totalUsedToilet-minorToiletRepair)){
            status = false;
            CommonActivity.alertMessage(context, "ठुलो मर्मत गर्नुपर्ने शौचालय बाँकी जम्मा प्रयोगयोग्य शौचालय संख्या भन्दा धेरै भयो");
            this.majorToiletRepair.setError("धेरै भयो");
            this.majorToiletRepair.requestFocus();
            this.majorToiletRepair.getParent().requestChildFocus(this.majorToiletRepair,this.majorToiletRepair);
            showLayout(districtLabel, answerLayout03);
            return status;
        }else{
            this.majorToiletRepair.setError(null);
        }
        // Unused total must equal minor repair + major repair + reconstruction exactly; unlike the
        // used side, a sum below the total also fails.
        if(totalUnusedToilet!=(unusedMinorRepairNeededToilet+unusedMajorRepairNeededToilet+reconstructionNeededToilet)){
            status = false;
            CommonActivity.alertMessage(context, "जम्मा प्रयोगयोग्य नभएको शौचालय संख्या मिलेको छैन");
            totalToiletUnused.setError("धेरै भयो");
            totalToiletUnused.requestFocus();
            totalToiletUnused.getParent().requestChildFocus(totalToiletUnused,totalToiletUnused);
            showLayout(districtLabel, answerLayout03);
            return status;
        }else{
            totalToiletUnused.setError(null);
        }

        // Reached only after all seven rules pass and each checked field's error has been cleared.
        status = true;

        return status;
    }

    /**
     * Confirms leaving the screen with a warning message. OK opens MainActivity and finishes this
     * activity, so unsaved entries are dropped. Cancel only closes the dialog.
     */
    private void showCancelDialog(){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Alert!!");
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        String alertMessage = "\n"+"के तपाईं पक्का यो प्येज छोड्न चाहनुहुन्छ?"+"\n"+ "नोट:   कुनै पनि परिवर्तनहरू रद्द गरिनेछ।परिवर्तनहरू सुरक्षित गर्न 'SAVE' बटन प्रेस गर्नुहोस् ।";
        alert.setMessage(alertMessage);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(HealthCareActivityNew.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });


        alert.show();
    }

    /**
     * Collapses a section and swaps its header icon to the plus sign. A section that is already
     * hidden is left as is, so repeated calls are harmless.
     */
    public void hideLayout(TextView headLabel, LinearLayout detailLayout){
        if(detailLayout.getVisibility() == View.VISIBLE){
            detailLayout.setVisibility(View.GONE);
            headLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled capture, falls to the else branch at the end.
        // That branch resets imageFileName.
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            ContentValues values;
            try {
                // Reads the full photo written to photoUri; a null result skips the database write
                // and only shows a toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), photoUri);
                if(bitmap != null) {
                    Bitmap btemp = scalePhoto(bitmap);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The temporary capture file is resolved again here so setImageOrientation can
                    // use it before it is deleted below.
                    File uri = getFile("", imageFileName);

                    Bitmap bitmap1 = setImageOrientation(uri, btemp);
                    // JPEG quality 40 matches the placeholder encoding in showImage, so all stored
                    // slot images share one format.
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 40, stream);
                    values = new ContentValues();
                    // uuid is put alongside the photo column, so an unmapped slot such as 5 still
                    // runs an update. That update rewrites only the uuid and stores no image.
                    values.put("uuid", uuid);

                    switch (imageSlot){
                        case 1:
                            values.put("photo_hcf1", stream.toByteArray());
                            break;
                        case 2:
                            values.put("photo_hcf2", stream.toByteArray());
                            break;
                        case 3:
                            values.put("photo_hcf3", stream.toByteArray());
                            break;
                        case 4:
                            values.put("photo_dustbin_1", stream.toByteArray());
                            break;

                        case 7:
                            values.put("photo_hand_washing_station_opd_1", stream.toByteArray());
                            break;

                        case 8:
                            values.put("photo_hand_washing_station_toilet_1", stream.toByteArray());
                            break;
                        case 9:
                            values.put("photo_toilet_ramp_1", stream.toByteArray());
                            break;
                        case 11:
                            values.put("photo_female_toilet_1", stream.toByteArray());
                            break;
                        case 12:
                            values.put("photo_female_toilet_2", stream.toByteArray());
                            break;
                        case 13:
                            values.put("photo_toilet_1", stream.toByteArray());
                            break;
                        case 14:
                            values.put("photo_water_tank_1", stream.toByteArray());
                            break;
                        case 15:
                            values.put("photo_water_station_1", stream.toByteArray());
                            break;
                        case 16:
                            values.put("additional_photo_1", stream.toByteArray());
                            break;

                        case 17:
                            values.put("additional_photo_2", stream.toByteArray());
                            break;
                        case 18:
                            values.put("additional_photo_3", stream.toByteArray());
                            break;
                        case 19:
                            values.put("additional_photo_4", stream.toByteArray());
                            break;


                    }
                    // Targets the health_care_facility row whose uuid matches the field; the uuid
                    // value is placed inside the quoted where clause.
                    externalDatabase.updateTableData(values, "uuid='"+uuid+"'", "health_care_facility");
                    // Removes the temporary capture file once its bytes are stored, so it does not
                    // remain in storage.
                    if (uri.exists()){ uri.delete(); }
                    setImage(stream.toByteArray(), imageSlot);
                    // Reloads the records so showImage reads the freshly written bytes for this
                    // slot rather than the earlier copy.
                    hcfRecords = externalDatabase.getImages(uuid);

                }else{
                    Toast.makeText(context, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // On FileNotFoundException the file name is reset, but no file is deleted.
                imageFileName = "no_image.jpg";
            } catch (IOException e) {
                File uri = getFile("", imageFileName);
                // On other I/O failures the temporary file is deleted when present. The name is
                // reset only if that deletion succeeds, so a surviving file keeps its name.
                if (uri.exists()){ if (uri.delete()){ imageFileName = "no_image.jpg";}}
                e.printStackTrace();
            }
        }else imageFileName = "no_image.jpg";
    }

    /**
     * Counts presses toward the two-step exit; 0 means the next press warns and 1 means the next
     * press sends the app to the background.
     */
    public int backPressCount = 0;

    @Override
    public void onBackPressed() {
        if(backPressCount==0){
            Toast.makeText(this, "Press back again to exit the application",Toast.LENGTH_LONG).show();
            backPressCount = 1;
        }else if(backPressCount==1){
            // moveTaskToBack(true) moves the whole task to the background without finishing this
            // activity, and the counter is reset so the next back press warns again.
            moveTaskToBack(true);
            backPressCount = 0;
        }

    }
}
