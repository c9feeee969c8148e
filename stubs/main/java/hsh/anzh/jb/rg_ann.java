// Stand-in for the missing runtime: a Button wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.Button;

public class rg_ann extends rg_wbk {
    public rg_ann(Context context, Button view) { super(context, view); }

    public static rg_ann sNewInstance(Context context, Object objResAttr) {
        rg_ann w = new rg_ann(context, new Button(context));
        w.onInitControlContent(context, objResAttr);
        return w;
    }
}
