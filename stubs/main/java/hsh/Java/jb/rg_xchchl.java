// Stands in for the missing runtime: thread pool helpers.
package hsh.Java.jb;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class rg_xchchl {
    public static ThreadPoolExecutor rg_n18030() {
        return new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static void rg_n18070(ThreadPoolExecutor pool, Runnable task) { pool.execute(task); }
}
