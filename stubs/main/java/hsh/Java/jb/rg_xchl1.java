// Stands in for the missing runtime: a worker thread that hands its two objects to its listener.
package hsh.Java.jb;

public class rg_xchl1 {
    public interface re_n18008 { int dispatch(rg_xchl1 sender, int id, Object obj1, Object obj2); }

    private re_n18008 listener;
    private int listenerId;

    public void rg_n18005(final Object obj1, final Object obj2) {
        new Thread(new Runnable() {
            public void run() {
                re_n18008 l;
                int id;
                synchronized (rg_xchl1.this) {
                    long end = System.currentTimeMillis() + 5000;
                    while (listener == null && System.currentTimeMillis() < end) {
                        try {
                            rg_xchl1.this.wait(Math.max(1, end - System.currentTimeMillis()));
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    l = listener;
                    id = listenerId;
                }
                if (l != null) l.dispatch(rg_xchl1.this, id, obj1, obj2);
            }
        }).start();
    }

    public synchronized void rl_xchl1_n18008(re_n18008 listener, int id) {
        this.listener = listener;
        this.listenerId = id;
        notifyAll();
    }
}
