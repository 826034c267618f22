/*
 * Declares an empty class with no fields or methods.
 */
package np.com.softwel.healthcarefacility;

public class JSONParser {

}
