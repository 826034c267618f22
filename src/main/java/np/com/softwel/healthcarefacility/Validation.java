package np.com.softwel.healthcarefacility;

import android.widget.EditText;
import android.widget.Spinner;

/**
 * Checks of the survey forms' answers. A failed text check shows its message on the field.
 */
public class Validation {

    /**
     * False, with the message shown on the field, when the trimmed text is empty.
     */
    public static boolean hasText(EditText editText, String message) {
        editText.setError(null);
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(message);
            return false;
        }
        return true;
    }

    /**
     * False when nothing is selected or the selected item is the placeholder.
     */
    public static boolean checkValidSelectedItem(Spinner spinner, String placeholder) {
        Object selected = spinner.getSelectedItem();
        return selected != null && !selected.toString().equals(placeholder);
    }
}
