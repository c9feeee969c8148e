// Stand-in for the missing runtime: a LinearLayout wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.LinearLayout;

public class rg_xxbjq extends AndroidViewGroup {
    public rg_xxbjq(Context context, LinearLayout view) { super(context, view, null); }

    public static rg_xxbjq sNewInstance(Context context, Object objResAttr) {
        rg_xxbjq w = new rg_xxbjq(context, new LinearLayout(context));
        w.onInitControlContent(context, objResAttr);
        return w;
    }

    private LinearLayout ll() { return (LinearLayout) GetView(); }

    public void rg_n3832(int o) {
        sRunOnMain(() -> ll().setOrientation(o == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL));
    }

    public void rg_n3848(int g) { sRunOnMain(() -> ll().setHorizontalGravity(g)); }
    public void rg_n3850(int g) { sRunOnMain(() -> ll().setVerticalGravity(g)); }
}
