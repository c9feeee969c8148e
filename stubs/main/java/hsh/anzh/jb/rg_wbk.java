// Stand-in for the missing runtime: a TextView wrapper.
package hsh.anzh.jb;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class rg_wbk extends AndroidView {
    public rg_wbk(Context context, TextView view) { super(context, view, null); }

    public TextView GetTextView() { return (TextView) GetView(); }

    public void rg_n4583(String text) { sRunOnMain(() -> GetTextView().setText(text)); }
    public void rg_n4651(String hint) { sRunOnMain(() -> GetTextView().setHint(hint)); }
    public void rg_n4633(double sp) {
        sRunOnMain(() -> GetTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) sp));
    }
    public void rg_n4639(int color) { sRunOnMain(() -> GetTextView().setTextColor(color)); }
    public void rg_n4592(boolean single) { sRunOnMain(() -> GetTextView().setSingleLine(single)); }

    public void rg_n4646(int g) {
        sRunOnMain(() -> {
            TextView t = GetTextView();
            t.setGravity((t.getGravity() & ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) | g);
        });
    }

    public void rg_n4648(int g) {
        sRunOnMain(() -> {
            TextView t = GetTextView();
            t.setGravity((t.getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK) | g);
        });
    }

    public void rg_n4627(int style) { sRunOnMain(() -> GetTextView().setTypeface(GetTextView().getTypeface(), style)); }

    public void rg_n4624(int face) {
        sRunOnMain(() -> {
            TextView t = GetTextView();
            Typeface f = face == 1 ? Typeface.SANS_SERIF : Typeface.DEFAULT;
            Typeface cur = t.getTypeface();
            t.setTypeface(Typeface.create(f, cur == null ? Typeface.NORMAL : cur.getStyle()));
        });
    }
}
