// Stands in for the missing runtime: HTML element queries on jsoup.
package hsh.anzh.HTMLjxzhch;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class rg_HTMLjdys {
    public static Elements rg_n12840(Element element, String css) { return element.select(css); }

    public static Elements rg_n12827(Element element, String classes) {
        Elements found = new Elements();
        String[] names = classes.trim().split("\\s+");
        for (Element e : element.getAllElements()) {
            boolean all = true;
            for (String name : names) all &= e.hasClass(name);
            if (all) found.add(e);
        }
        return found;
    }

    public static Elements rg_n12824(Element element, String tag) { return element.getElementsByTag(tag); }

    public static String rg_n12833(Element element) { return element.text(); }

    public static String rg_n12845(Element element, String attr) { return element.attr(attr); }
}
