// Stand-in for the missing runtime: a HorizontalScrollView wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class rg_hxgdrq extends AndroidViewGroup {
    public rg_hxgdrq(Context context, HorizontalScrollView view) { super(context, view, null); }
}
