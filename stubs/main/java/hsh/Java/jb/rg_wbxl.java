// Stands in for the missing runtime: text helpers.
package hsh.Java.jb;

import java.nio.charset.StandardCharsets;

public class rg_wbxl {
    public static String rg_n17642(byte[] bytes) { return new String(bytes, StandardCharsets.UTF_8); }

    public static int rg_n17630(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double rg_n17634(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
