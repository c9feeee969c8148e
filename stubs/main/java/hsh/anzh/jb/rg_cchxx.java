// Stand-in for the missing runtime: a list of menu items shown by AndroidView.rg_n3298.
package hsh.anzh.jb;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public class rg_cchxx {
    private final ArrayList<Object[]> mItems = new ArrayList<>();

    public void rg_n6283(int id, String title, int icon) {
        mItems.add(new Object[]{id, title, icon});
    }

    void fill(Menu menu) {
        for (int i = 0; i < mItems.size(); i++) {
            Object[] it = mItems.get(i);
            MenuItem mi = menu.add(0, (Integer) it[0], i, (String) it[1]);
            if ((Integer) it[2] != -1) mi.setIcon((Integer) it[2]);
        }
    }
}
