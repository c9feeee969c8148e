/*
 * Numbers request lifecycle states as distinct int constants from 0 to 7, with idle as 0.
 */
package app.net.OKHTTPfw;

public class ResponseState {
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int FAILED = 3;
    public static final int CANCELLED = 4;
    public static final int TIMEOUT = 5;
    public static final int RETRYING = 6;
    public static final int PAUSED = 7;
}
