// Stand-in for the missing runtime: a vertical ScrollView wrapper (over rg_anzhzxgdrq).
package hsh.anzh.jb;

import android.content.Context;
import android.widget.ScrollView;

public class rg_zxgdrq extends AndroidViewGroup {
    public rg_zxgdrq(Context context, ScrollView view) { super(context, view, null); }
}
