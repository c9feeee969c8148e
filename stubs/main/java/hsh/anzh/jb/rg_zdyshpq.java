// Stand-in for the missing runtime: the item adapter of rg_zdybg (grid) and rg_zdylbk (list).
package hsh.anzh.jb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class rg_zdyshpq extends BaseAdapter {
    private final ArrayList<Object> mItems = new ArrayList<>();
    private final rg_kpqzjjchl mOwner;

    rg_zdyshpq(rg_kpqzjjchl owner) { mOwner = owner; }

    public void rg_n2629(Object item, int index, boolean refresh) {
        AndroidView.sRunOnMain(() -> {
            if (index < 0 || index > mItems.size()) mItems.add(item);
            else mItems.add(index, item);
            if (refresh) notifyDataSetChanged();
        });
    }

    public Object rg_n2621(int index) { return mItems.get(index); }

    public int rg_n2595() { return mItems.size(); }

    public void rg_n2600(boolean refresh) {
        AndroidView.sRunOnMain(() -> {
            mItems.clear();
            if (refresh) notifyDataSetChanged();
        });
    }

    @Override public int getCount() { return mItems.size(); }
    @Override public Object getItem(int position) { return mItems.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        rg_dxshjkpxx holder = new rg_dxshjkpxx();
        holder.rg_n2614 = mItems.get(position);
        mOwner.dispatchBuild(holder);
        View v = holder.rg_n2613 == null ? null : holder.rg_n2613.GetView();
        return v != null ? v : new View(parent.getContext());
    }
}
