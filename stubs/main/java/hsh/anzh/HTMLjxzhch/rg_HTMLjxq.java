// Stands in for the missing runtime: HTML parsing on jsoup.
package hsh.anzh.HTMLjxzhch;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class rg_HTMLjxq {
    public static Document rg_n12772(String html) { return Jsoup.parse(html); }
}
