/*
 * Defines a negative sentinel code meaning that no result was obtained.
 */
package app.net.OKHTTPfw;

public class ErrorCodes {
    public static final int NO_RESULT = -1;
}
