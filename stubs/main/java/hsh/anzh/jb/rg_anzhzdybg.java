// Stand-in for the missing runtime: the GridView used in layouts.
package hsh.anzh.jb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class rg_anzhzdybg extends GridView {
    public rg_anzhzdybg(Context context) { super(context); }
    public rg_anzhzdybg(Context context, AttributeSet attrs) { super(context, attrs); }
}
