// Stand-in for the missing runtime: the item list of a spinner (rg_jchxllbk), its adapter.
package hsh.anzh.jb;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class rg_xllbxmlb extends BaseAdapter {
    private final ArrayList<rg_xllbxm> mItems = new ArrayList<>();
    private int mGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private float mTextSp = 0;

    public void rg_n3965(String text, Object data, int i1, boolean b1, String s1, int i2, boolean b2, int index) {
        AndroidView.sRunOnMain(() -> {
            rg_xllbxm item = new rg_xllbxm(text);
            if (index < 0 || index > mItems.size()) mItems.add(item);
            else mItems.add(index, item);
            notifyDataSetChanged();
        });
    }

    public rg_xllbxm rg_n4001(int index) { return mItems.get(index); }

    public void rg_n3948(int gravity) {
        AndroidView.sRunOnMain(() -> { mGravity = gravity; notifyDataSetChanged(); });
    }

    public void rg_n3954(double sp) {
        AndroidView.sRunOnMain(() -> { mTextSp = (float) sp; notifyDataSetChanged(); });
    }

    @Override public int getCount() { return mItems.size(); }
    @Override public Object getItem(int position) { return mItems.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        tv.setText(mItems.get(position).rg_n3931);
        tv.setGravity(mGravity);
        if (mTextSp > 0) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSp);
        tv.setPadding(10, 10, 10, 10);
        return tv;
    }
}
