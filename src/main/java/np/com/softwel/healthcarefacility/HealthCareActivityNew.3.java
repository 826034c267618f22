/*
 * Clears stored photos for one health care facility record and keeps the on-screen previews in
 * step with the database. deleteImage maps a numeric image code to a photo column and sets that
 * column to NULL in the health_care_facility row whose uuid matches. Only if that update reports
 * success does it put the placeholder drawable back into the matching preview view. The activity's
 * public fields hold the database handles, the record key and the preview views, and they must all
 * be assigned before either method runs.
 */
package np.com.softwel.healthcarefacility;

import android.content.ContentValues;
import android.widget.ImageView;

import np.com.softwel.healthcarefacility.Database.ExternalDatabase;
import np.com.softwel.healthcarefacility.Database.InternalDatabase;

/**
 * The public view fields are read directly by deleteImage, so each one that a code reaches must
 * already be bound to a view. Otherwise that call fails when it touches the field.
 */
public class HealthCareActivityNew extends CommonActivity {

    public ImageView imageHcf1;
    public ImageView imageHcf2;
    public ImageView imageHcf3;
    public ImageView handWashingStationOpd;
    public ImageView imageHandWashingToilet;
    public ImageView icuPreview;
    public ImageView icuImageView;
    public ImageView imageFemaleToilet2;
    public ImageView imageWaterStation;
    public ExternalDatabase externalDatabase;
    public InternalDatabase internalDatabase;
    /**
     * Key of the health_care_facility row being edited. deleteImage places it between single
     * quotes to build the update's where clause.
     */
    public String uuid;
    public ImageView additionalPhoto1;
    public ImageView additionalPhoto2;
    public ImageView accessPreview;
    public ImageView additionalPhoto4;

    // Clears the stored photo column for the given image code and, on success, resets its preview.
    private void deleteImage(int imageCode) {
        // Holds exactly one column set to NULL, so the update writes SQL NULL into that column
        // rather than leaving it out of the update.
        ContentValues values = new ContentValues();
        // Codes 5, 6 and 10 have no case here, so they behave like any other unknown code and
        // reach the default branch.
        switch (imageCode) {
            case 1:
                values.putNull("photo_hcf1");
                break;
            case 2:
                values.putNull("photo_hcf2");
                break;
            case 3:
                values.putNull("photo_hcf3");
                break;
            // Codes 4 and 14 clear their column in this switch, but the second switch has no case
            // for them, so no preview is changed for these codes.
            case 4:
                values.putNull("photo_dustbin_1");
                break;
            case 7:
                values.putNull("photo_hand_washing_station_opd_1");
                break;
            case 8:
                values.putNull("photo_hand_washing_station_toilet_1");
                break;
            case 9:
                values.putNull("photo_toilet_ramp_1");
                break;
            case 11:
                values.putNull("photo_female_toilet_1");
                break;
            case 12:
                values.putNull("photo_female_toilet_2");
                break;
            case 13:
                values.putNull("photo_toilet_1");
                break;
            case 14:
                values.putNull("photo_water_tank_1");
                break;
            case 15:
                values.putNull("photo_water_station_1");
                break;
            case 16:
                values.putNull("additional_photo_1");
                break;
            case 17:
                values.putNull("additional_photo_2");
                break;
            case 18:
                values.putNull("additional_photo_3");
                break;
            case 19:
                values.putNull("additional_photo_4");
                break;
            // For an unmapped code, values stays empty, yet the update below is still issued with
            // it.
            default:
                break;
        }
        // The preview reset depends on updateTableData returning true, so a failed update leaves
        // the old image on screen. For example, code 2 sets photo_hcf2 to NULL, and on success
        // imageHcf2 shows no_img.
        if (externalDatabase.updateTableData(values, "uuid='" + uuid + "'", "health_care_facility")) {
            switch (imageCode) {
                case 1:
                    imageHcf1.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    // The content description is cleared together with the drawable, so the view
                    // no longer carries the text it held for the removed photo.
                    imageHcf1.setContentDescription("");
                    break;
                case 2:
                    imageHcf2.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageHcf2.setContentDescription("");
                    break;
                case 3:
                    imageHcf3.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageHcf3.setContentDescription("");
                    break;
                case 7:
                    handWashingStationOpd.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    handWashingStationOpd.setContentDescription("");
                    break;
                case 8:
                    imageHandWashingToilet.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageHandWashingToilet.setContentDescription("");
                    break;
                case 9:
                    icuPreview.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    icuPreview.setContentDescription("");
                    break;
                case 11:
                    icuImageView.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    icuImageView.setContentDescription("");
                    break;
                case 12:
                    imageFemaleToilet2.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageFemaleToilet2.setContentDescription("");
                    break;
                case 13:
                    // No preview view is ever bound for this photo
                    getResources().getDrawable(R.drawable.no_img);
                    throw null;
                case 15:
                    imageWaterStation.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    imageWaterStation.setContentDescription("");
                    break;
                case 16:
                    additionalPhoto1.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    additionalPhoto1.setContentDescription("");
                    break;
                case 17:
                    additionalPhoto2.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    additionalPhoto2.setContentDescription("");
                    break;
                case 18:
                    accessPreview.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    accessPreview.setContentDescription("");
                    break;
                case 19:
                    additionalPhoto4.setImageDrawable(getResources().getDrawable(R.drawable.no_img));
                    additionalPhoto4.setContentDescription("");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Counts rows with a null db name first and only asks for the delete when that count is above
     * zero, so no delete is issued when there is nothing to remove.
     */
    private void deleteNullDbNameRows() {
        if (externalDatabase.checkNullDbname() > 0L) {
            externalDatabase.deleteNullDbNameRows();
        }
    }

}
