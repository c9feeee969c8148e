// Stand-in for the missing runtime: a Space wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.Space;

public class rg_kbk extends AndroidView {
    public rg_kbk(Context context, Space view) { super(context, view, null); }
}
