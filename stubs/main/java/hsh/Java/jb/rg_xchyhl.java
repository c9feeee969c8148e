// Stands in for the missing runtime: a Runnable that hands its two objects to its listener.
package hsh.Java.jb;

public class rg_xchyhl implements Runnable {
    public interface re_n18025 { int dispatch(rg_xchyhl sender, int id, Object obj1, Object obj2); }

    private Object obj1, obj2;
    private re_n18025 listener;
    private int listenerId;

    public void rg_n18022(Object obj1, Object obj2) { this.obj1 = obj1; this.obj2 = obj2; }

    public void rl_xchyhl_n18025(re_n18025 listener, int id) { this.listener = listener; this.listenerId = id; }

    @Override
    public void run() {
        if (listener != null) listener.dispatch(this, listenerId, obj1, obj2);
    }
}
