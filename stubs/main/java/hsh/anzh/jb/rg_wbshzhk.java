// Stand-in for the missing runtime: a TextClock wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.widget.TextClock;

public class rg_wbshzhk extends rg_wbk {
    public rg_wbshzhk(Context context, TextClock view) { super(context, view); }

    public void rg_n4832(String format) {
        sRunOnMain(() -> {
            TextClock c = (TextClock) GetView();
            c.setFormat12Hour(format);
            c.setFormat24Hour(format);
        });
    }
}
