// Stands in for the missing runtime: HTML element list helpers on jsoup.
package hsh.anzh.HTMLjxzhch;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class rg_HTMLyslbl {
    public static String rg_n12871(Elements elements, String attr) {
        for (Element e : elements) {
            if (e.hasAttr(attr)) return e.attr(attr);
        }
        return "";
    }
}
