// Stands in for the missing runtime: device information.
package hsh.anzh.shb.dhgl;

import android.content.Context;
import android.provider.Settings;

public class rg_jtxxl {
    public static String rg_n12767(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
