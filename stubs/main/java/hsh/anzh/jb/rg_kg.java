// Stand-in for the missing runtime: a Switch wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.Switch;

public class rg_kg extends rg_zgannjchl {
    public rg_kg(Context context, Switch view) { super(context, view); }
}
