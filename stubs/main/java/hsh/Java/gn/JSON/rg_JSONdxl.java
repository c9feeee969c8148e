// Stands in for the missing runtime: JSON object helpers.
package hsh.Java.gn.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class rg_JSONdxl {
    public static JSONObject rg_n20638(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
