// Stand-in server for the app's own server, its five source sites (1090, bde4, ckmv, libv, xmkk) and their parse API; used by the tests and the start class.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Answers every request from the request itself and the catalog in catalog.txt (same package). */
public class StandInServer {
    record Title(String src, int cat, String vid, String name, String label, int lines, int eps, String desc) {}

    static final int PAGE = 12;
    static final Pattern LIST = Pattern.compile("/([^/]+)/list/(\\d+)-(\\d+)\\.html");
    static final Pattern DETAIL = Pattern.compile("/([^/]+)/detail/([^/]+)\\.html");
    static final Pattern PID = Pattern.compile("/play/([^/]+)-(\\d+)-(\\d+)\\.html");

    /** Markup per source: grid item, detail page, line tab, line playlist, episode link ({key} placeholders). */
    static final Map<String, String[]> SITE = Map.of(
        "1090", new String[] {"""
            <li><a class="stui-vodlist__thumb lazyload" href="/show/{vid}.html" title="{name}" data-original="{img}" alt="{name}" target="_blank"><span class="play hidden-xs"></span><span class="pic-text text-right">{upd}</span></a></li>
            """, """
            <div class="stui-content__thumb"><a class="stui-vodlist__thumb picture" href="#" title="{name}"><img class="lazyload" data-original="{img}"><span class="play hidden-xs"></span><span class="pic-text text-right">{label}</span></a></div>
            <div class="stui-content__detail"><h1>{name}</h1><p class="desc"><span class="left">简介：</span><span class="detail-content">{desc}</span></p></div>
            <div class="stui-pannel__head bottom-line active clearfix"><h3 class="title">线路1</h3></div>
            <div class="stui-pannel_bd col-pd clearfix"><ul class="stui-content__playlist clearfix">{lines}</ul></div>
            """, "", "{eps}", "<li><a href=\"{pid}\">第{e}集</a></li>"},
        "bde4", new String[] {"""
            <div class="card"><a target="_blank" href="/detail/{vid}.htm" class="d-block position-relative cover2"><img src="{img}" alt="{name}" class="w-100 h-100 object-cover card-img-top"></a><div class="card-body"><h3 class="mb-0 card-title text-truncate">{name}</h3> <p class="mb-0 text-muted">{upd}</p></div></div>
            """, """
            <div class="row"><div class="col-md-auto col-5 cover-lg-max-25"><img src="{img}" alt="{name}"></div>
            <div class="col"><h2>{name}</h2><p class="d-none d-md-block mb-0 text-truncate"><span>{label}</span></p></div></div>
            <div class="card collapse"><div class="card-body"><div>{desc}</div></div></div>
            <div class="card-body scroll-x">{lines}</div>
            """, "", "{eps}", "<a href=\"{pid}\">第{e}集</a>"},
        "ckmv", new String[] {"""
            <li><a class="myui-vodlist__thumb lazyload" href="/voddetail/{vid}.html" title="{name}" data-original="{img}"><span class="tag" style="background-color: #19afc6;">{upd}</span></a></li>
            """, """
            <div class="myui-content__thumb"><a class="myui-vodlist__thumb picture" href="#" title="{name}"><img class="lazyload" data-original="{img}"></a></div>
            <div class="myui-content__detail"><h1>{name}</h1><p class="data hidden-sm"><span class="text-muted">年份：</span><span>{label}</span></p></div>
            <div class="col-pd text-collapse content"><span class="left">简介：</span><span class="data">{desc}</span></div>
            <ul class="nav nav-tabs active">{tabs}</ul>
            {lines}""", "<li><a href=\"#playlist{l}\">线路{l}</a></li>",
            "<ul class=\"myui-content__list scrollbar sort-list clearfix\">{eps}</ul>\n", "<li><a href=\"{pid}\">第{e}集</a></li>"},
        "libv", new String[] {"""
            <li><a class="stui-vodlist__thumb lazyload" href="/detail/{vid}.html" title="{name}" data-original="{img}"><span class="pic-text text-right">{upd}</span></a></li>
            """, """
            <div class="stui-content__thumb"><a class="pic" href="#" title="{name}"><img class="lazyload" data-original="{img}"></a></div>
            <div class="stui-content__detail"><h1>{name}</h1><p>类型：{cat}</p><p>状态：{upd}</p><p>导演：佚名</p><p>主演：佚名</p><p>年份：<a href="#">{label}</a></p></div>
            <p class="desc detail"><span class="left">简介：</span><span class="detail-sketch">{name}</span><span class="detail-content">{desc}</span></p>
            {lines}""", "", """
            <div class="stui-pannel__head clearfix"><h3 class="title">LINE{l}</h3></div>
            <ul class="stui-content__playlist clearfix">{eps}</ul>
            """, "<li><a href=\"{pid}\">第{e}集</a></li>"},
        "xmkk", new String[] {"""
            <div class="module-item"><a href="/index.php/vod/play/id/{vid}/sid/1/nid/1.html" title="{name}" ><img class="lazy lazyloaded"  data-src="{img}" src="/template/mxone/static/picture/loading.png"  alt="{name}"></a><div class="module-item-text">{upd}</div></div>
            """, """
            <div class="video-info-header"><h1 class="page-title"><a href="#">{name}</a></h1></div>
            {tabs}<div class="sqjj_a">{desc}</div>
            {lines}""", "<div class=\"module-tab-item tab-item\"><span>线路{l}</span><small>{label}</small></div>\n",
            "<div class=\"sort-item\">{eps}</div>\n", "<a href=\"{pid}\"><span>第{e}集</span></a>"});

    /** Version the init answer reports; tests may set it higher. */
    public volatile String ver;
    /** Path and raw query of every request, in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> conf = new HashMap<>();
    private final List<String> live = new ArrayList<>();
    private final Map<String, String[]> srcs = new LinkedHashMap<>(); // key -> {vid prefix, poster form}
    private final Map<String, List<String>> cats = new HashMap<>();   // key -> category titles
    private final List<Title> titles = new ArrayList<>();
    private final byte[] png;
    private HttpServer http;
    private ExecutorService pool;

    private StandInServer() throws IOException {
        png = res("poster.png");
        for (String line : new String(res("catalog.txt"), UTF_8).split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|");
            if (f.length == 1) {
                conf.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            } else if (f[0].equals("live")) {
                live.add(f[1]);
            } else if (f[0].equals("src")) {
                srcs.put(f[1], new String[] {f[2], f[3]});
                cats.put(f[1], new ArrayList<>());
            } else if (f[0].equals("cat")) {
                List<String> c = cats.get(f[1]);
                c.add(f[2]);
                for (int n = 1; n <= Integer.parseInt(f[3]); n++) {
                    String vid = srcs.get(f[1])[0] + (c.size() - 1) + (n < 10 ? "0" : "") + n;
                    titles.add(new Title(f[1], c.size() - 1, vid, f[4] + n, f[5], Integer.parseInt(f[6]), Integer.parseInt(f[7]), f[8]));
                }
            }
        }
        ver = conf.get("ver");
    }

    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        URI u = ex.getRequestURI();
        requests.add(u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery()));
        Map<String, String> q = new HashMap<>();
        for (String kv : u.getRawQuery() == null ? new String[0] : u.getRawQuery().split("&")) {
            if (kv.indexOf('=') > 0) q.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), UTF_8));
        }
        String p = u.getPath(), b = url(), json = "application/json; charset=utf-8", html = "text/html; charset=utf-8";
        Matcher m;
        if (p.equals("/user/api.php")) {
            send(ex, 200, json, init(b));
        } else if (p.equals("/user/login.php")) {
            String id = q.getOrDefault("id", "");
            boolean free = id.equals(conf.get("freeID"));
            send(ex, 200, json, "{\"code\":\"" + (free ? "202" : "201") + "\",\"id\":" + js(id) + ",\"tk\":\"\",\"msg\":"
                    + js(free ? "试用账号需要激活，请输入激活码" : "激活码无效，请重新输入") + "}");
        } else if (p.equals("/api/search.php")) {
            String wd = q.getOrDefault("wd", "");
            StringJoiner a = new StringJoiner(",", "[", "]");
            for (Title t : titles) {
                if (!wd.isEmpty() && t.name().contains(wd)) {
                    a.add("{\"vid\":" + js(t.vid()) + ",\"title\":" + js(t.name()) + ",\"img\":" + js(b + "/img/" + t.vid() + ".png")
                            + ",\"update\":" + js(update(t)) + ",\"from\":" + js(t.src()) + ",\"uptime\":" + js(t.label() + "-06-01") + "}");
                }
            }
            send(ex, 200, json, a.toString());
        } else if (p.equals("/api/live.txt")) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < live.size(); i++) s.append("title:\"" + live.get(i) + "\",url:\"" + b + "/stream/live-" + (i + 1) + ".m3u8\"\n");
            send(ex, 200, "text/plain; charset=utf-8", s.toString());
        } else if (p.matches("(/[^/]+)?/img/.+")) {
            send(ex, 200, "image/png", png);
        } else if (p.startsWith("/stream/")) {
            send(ex, 200, "video/mp4", ("stand-in stream " + p).getBytes(UTF_8));
        } else if (p.startsWith("/parse/") && srcs.containsKey(p.substring(7))) {
            send(ex, 200, json, parse(p.substring(7), q.getOrDefault("pid", q.getOrDefault("url", "")), b));
        } else if ((m = LIST.matcher(p)).matches() && srcs.containsKey(m.group(1)) && Integer.parseInt(m.group(2)) < cats.get(m.group(1)).size()) {
            send(ex, 200, html, page(m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), b));
        } else if ((m = DETAIL.matcher(p)).matches() && find(m.group(1), m.group(2)) != null) {
            send(ex, 200, html, detail(find(m.group(1), m.group(2)), b));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found: " + p);
        }
    }

    private String init(String b) {
        StringBuilder j = new StringBuilder("{\"data\":{\"msg\":" + js(conf.get("msg")) + ",\"ver\":" + js(ver) + ",\"verUrl\":"
                + js(b + conf.get("verUrl")) + ",\"freeID\":" + js(conf.get("freeID")) + ",\"list\":" + obj(new ArrayList<>(srcs.keySet())));
        for (String k : srcs.keySet()) {
            String host = b + "/" + k;
            List<String> urls = new ArrayList<>();
            for (int c = 0; c < cats.get(k).size(); c++) urls.add(host + "/list/" + c + "-[pg].html");
            j.append("," + js(k) + ":{\"api\":" + js(b + "/parse/" + k) + ",\"info\":" + js(host + "/detail/[vid].html") + ",\"host\":"
                    + js(host) + ",\"list\":{\"title\":" + obj(cats.get(k)) + ",\"url\":" + obj(urls) + "}}");
        }
        return j.append("}}").toString();
    }

    private String parse(String src, String pid, String b) {
        Matcher m = PID.matcher(pid);
        Title t = m.matches() ? find(src, m.group(1)) : null;
        int l = t == null ? 0 : Integer.parseInt(m.group(2)), e = t == null ? 0 : Integer.parseInt(m.group(3));
        if (t == null || l < 1 || l > t.lines() || e < 1 || e > t.eps()) return "{\"code\":404,\"msg\":\"解析失败\"}";
        return "{\"type\":\"mp4\",\"url\":" + js(b + "/stream/" + src + "-" + t.vid() + "-" + l + "-" + e + ".mp4") + ",\"Referer\":" + js(b + "/" + src) + "}";
    }

    private String page(String src, int cat, int pg, String b) {
        List<Title> all = new ArrayList<>();
        for (Title t : titles) if (t.src().equals(src) && t.cat() == cat) all.add(t);
        StringBuilder s = new StringBuilder();
        for (int i = (pg - 1) * PAGE; i >= 0 && i < Math.min(all.size(), pg * PAGE); i++) {
            Title t = all.get(i);
            s.append(fill(SITE.get(src)[0], "vid", t.vid(), "name", t.name(), "img", poster(t, b), "upd", update(t)));
        }
        return html(src + " " + cats.get(src).get(cat) + " " + pg, s.toString());
    }

    private String detail(Title t, String b) {
        String[] tp = SITE.get(t.src());
        StringBuilder tabs = new StringBuilder(), lines = new StringBuilder();
        for (int l = 1; l <= t.lines(); l++) {
            StringBuilder eps = new StringBuilder();
            for (int e = 1; e <= t.eps(); e++) eps.append(fill(tp[4], "pid", "/play/" + t.vid() + "-" + l + "-" + e + ".html", "e", "" + e));
            tabs.append(fill(tp[2], "l", "" + l));
            lines.append(fill(tp[3], "l", "" + l, "eps", eps.toString()));
        }
        return html(t.name(), fill(tp[1], "tabs", tabs.toString(), "lines", lines.toString(), "name", t.name(), "img", poster(t, b),
                "label", t.label(), "desc", t.name() + "：" + t.desc(), "cat", cats.get(t.src()).get(t.cat()), "upd", update(t)));
    }

    private Title find(String src, String vid) {
        for (Title t : titles) if (t.src().equals(src) && t.vid().equals(vid)) return t;
        return null;
    }

    /** "/img/<vid>.png" (the app prefixes the source's host) or the same path absolute on this server. */
    private String poster(Title t, String b) {
        return (srcs.get(t.src())[1].equals("rel") ? "" : b) + "/img/" + t.vid() + ".png";
    }

    private static String update(Title t) {
        return "更新至" + t.eps() + "集";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n" + body + "</body></html>\n";
    }

    /** Replaces each {key} of the template by its value; arguments are key, value, key, value, ... */
    private static String fill(String tpl, String... kv) {
        for (int i = 0; i < kv.length; i += 2) tpl = tpl.replace("{" + kv[i] + "}", kv[i + 1]);
        return tpl;
    }

    /** {"0":v0,"1":v1,...} */
    private static String obj(List<String> vals) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        for (int i = 0; i < vals.size(); i++) j.add(js("" + i) + ":" + js(vals.get(i)));
        return j.toString();
    }

    /** A JSON string, with "/" written as "\/" as PHP's json_encode does. */
    private static String js(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\' || c == '/') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static byte[] res(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource standin/" + name);
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
