// Stands in for the missing runtime: regex match helpers.
package hsh.Java.gn.zhzbdsh;

import java.util.regex.Matcher;

public class rg_zhzppql {
    public static String rg_n21021(Matcher matcher, int group) {
        String text = matcher.group(group);
        return text == null ? "" : text;
    }
}
