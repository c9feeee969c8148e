/*
 * Drives the main browse screen: it wires wrapped views to handler methods, runs a one-time
 * start-up request, and switches between a poster grid and a text list. Start-up posts a device
 * string to the server, and the reply fills configJson and the category spinner, then leads to a
 * login request or an activation dialog. Choosing a source or category builds a page address from
 * a template, fetches the HTML and scrapes items into videoGrid with a per-source pattern, queuing
 * poster downloads on threadPool; selecting the last grid row fetches the next page. Search,
 * favourites, history and live fill resultList instead, and a click copies the chosen item into
 * AppConfig before opening a player activity. The mode flags, currentSource and currentPageUrl are
 * shared state the handlers consult.
 */
package tv.youknow.com;

import android.content.Intent;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import hsh.Java.gn.JSON.rg_JSONdxl;
import hsh.Java.gn.zhzbdsh.rg_zhzppql;
import hsh.Java.jb.rg_dxjgl;
import hsh.Java.jb.rg_dxl;
import hsh.Java.jb.rg_kfhychl;
import hsh.Java.jb.rg_wbxl;
import hsh.Java.jb.rg_xchchl;
import hsh.Java.jb.rg_xchl1;
import hsh.Java.jb.rg_xchyhl;
import hsh.anzh.jb.AndComActivity;
import hsh.anzh.jb.AndroidView;
import hsh.anzh.jb.AndroidViewGroup;
import hsh.anzh.jb.rg_ann;
import hsh.anzh.jb.rg_anzh5qbchk;
import hsh.anzh.jb.rg_anzhwlczl;
import hsh.anzh.jb.rg_anzhzdybg;
import hsh.anzh.jb.rg_anzhzdylb;
import hsh.anzh.jb.rg_anzhzxgdrq;
import hsh.anzh.jb.rg_bjk;
import hsh.anzh.jb.rg_cchxx;
import hsh.anzh.jb.rg_chygn;
import hsh.anzh.jb.rg_dshdhkl;
import hsh.anzh.jb.rg_dxshjkpxx;
import hsh.anzh.jb.rg_jchxllbk;
import hsh.anzh.jb.rg_kpqzjjchl;
import hsh.anzh.jb.rg_tpk;
import hsh.anzh.jb.rg_wbk;
import hsh.anzh.jb.rg_wbshzhk;
import hsh.anzh.jb.rg_xxbjq;
import hsh.anzh.jb.rg_yychx;
import hsh.anzh.jb.rg_zdybg;
import hsh.anzh.jb.rg_zdylbk;
import hsh.anzh.jb.rg_zxgdrq;
import hsh.anzh.shb.dhgl.rg_jtxxl;
import hsh.anzh.wl.OKHTTPfw.rg_wlfwl;
import app.net.OKHTTPfw.ResponseHeaders;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;

import org.json.JSONObject;

/* 主界面：分类浏览、搜索、收藏、历史记录与直播列表 */
public class VideoBrowseActivity extends rg_anzh5qbchk
{
    protected static final int BACKGROUND_RES = R.drawable.beijing;
    protected static final int REQUEST_CODE = 101;
    /**
     * Key of the selected source inside configJson's data object, and the switch that picks
     * onPageLoaded's scraping branch. It is static, so it outlives this instance, and it stays
     * "bde4" until onCategorySelected reads a value from the spinner.
     */
    protected static String currentSource = "bde4";
    /**
     * Parsed start-up reply. Handlers read data.list for spinner entries, and data.<source> for
     * that source's api, info and host values and its list.title and list.url objects. Until the
     * 初始化 reply arrives it is an empty JSONObject.
     */
    protected static JSONObject configJson = new JSONObject();
    /**
     * Page address containing the literal token [pg], which is replaced by pageNumber to form
     * currentPageUrl; e.g. "list-[pg]" with page 3 gives "list-3".
     */
    protected static String pageUrlTemplate = "";
    /**
     * Address of the page most recently requested. onPageLoaded discards any fetched page whose
     * address differs, so only the latest request reaches the grid.
     */
    protected static String currentPageUrl = "";
    /**
     * Grid item count, captured on each selection event. The next-page check only runs when it
     * exceeds 10.
     */
    protected static int gridItemCount = 0;
    /**
     * Grid size after the first page of the current category has been scraped. It is reset to 0
     * whenever a source or category is chosen, so that onPageLoaded records it again.
     */
    protected static int loadedItemCount = 0;
    /**
     * Wrappers around views in R.layout.loadingDialog, bound in onInitAndroidActivity; each is
     * null until that method has succeeded.
     */
    protected rg_xxbjq layoutTop;
    protected rg_xxbjq layoutSearch;
    protected rg_xxbjq layoutCategory;
    protected rg_jchxllbk categorySpinner;
    protected rg_xxbjq layoutBottom;
    protected rg_bjk searchInput;
    protected rg_ann searchButton;
    protected rg_ann favoriteButton;
    protected rg_ann historyButton;
    protected rg_ann liveButton;
    protected rg_wbshzhk clockView;
    protected rg_xxbjq layoutContent;
    protected rg_zxgdrq swipeRefresh;
    /**
     * Holds one button per category of the current source; onCategorySelected rebuilds it each
     * time a source is chosen.
     */
    protected rg_xxbjq episodeContainer;
    protected rg_xxbjq layoutFooter;
    protected rg_zdybg videoGrid;
    /**
     * One list reused by the search, favourites, history and live modes; each mode calls
     * rg_n2600(true) on its adapter before refilling it.
     */
    protected rg_zdylbk resultList;
    protected int logoRes = R.drawable.logo;
    /**
     * Both clients report to the same onApiResponse and onApiError. onApiResponse tells them apart
     * by identity and, for apiClient, by the tag string given with each request.
     */
    protected rg_wlfwl apiClient = new rg_wlfwl();
    protected rg_wlfwl apiClientSecondary = new rg_wlfwl();
    /**
     * Set by rg_n11552 and consumed by the next rg_n11543, so the start-up request runs once after
     * each rg_n11552 call.
     */
    protected boolean needInit = false;
    /**
     * Time of the last back press that showed the exit hint. It is static and starts at 0.
     */
    private static long lastBackTime = 0;
    protected String pendingText = "";
    protected String pendingTitle = "";
    /**
     * Current page of the category. It is set to 1 for each new category and incremented before
     * each next-page request.
     */
    protected int pageNumber = 0;
    /**
     * Mode flags: each mode's handler sets its own flag and clears the other three. All four false
     * means the grid is showing a category.
     */
    protected boolean inSearchMode = false;
    protected boolean inHistoryMode = false;
    protected boolean inFavoriteMode = false;
    protected boolean inLiveMode = false;
    /**
     * Executor for the poster downloads queued by onPageLoaded; created in rg_n11539.
     */
    protected ThreadPoolExecutor threadPool;
    protected rg_xchl1 pageLoader;
    protected int selectedTab = 0;
    protected boolean firstLoad = true;
    /**
     * Adapter position of the highlighted grid cell, used to un-highlight it on the next selection
     * or when a button gains or loses focus.
     */
    protected int selectedPosition = 0;
    /**
     * Compared with the server's ver through rg_wbxl.rg_n17634. A larger server value stops
     * start-up at the update dialog.
     */
    protected String appVersion = "1.5";
    protected int loadingRes = R.drawable.loading;
    /**
     * Cell size in pixels, computed by onGridLayout and read by buildGridCell. Both stay 0 until
     * the grid has been laid out.
     */
    protected int cellWidth = 0;
    protected int cellHeight = 0;
    /**
     * True while a next-page load is outstanding. It blocks further next-page requests until a
     * page matching currentPageUrl has been scraped.
     */
    protected boolean pageLoading = false;
    /**
     * Passed as an argument to every page fetch in onPageLoaded.
     */
    protected String requestParams = "password=YOUR_PASSWORD_HASH;username=YOUR_USERNAME;";
    /**
     * Captures code, id, tk and msg from the login reply. The four keys must appear in exactly
     * this order with string values; otherwise nothing is captured and the caller treats the reply
     * as unmatched.
     */
    private static final String LOGIN_PATTERN =
        "\"code\":\"([\\s\\S]*?)\",\"id\":\"([\\s\\S]*?)\",\"tk\":\"([\\s\\S]*?)\",\"msg\":\"([\\s\\S]*?)\"";
    /**
     * Six groups: vid, title, img, update, from and uptime. The search branch uses the first five
     * and ignores uptime, and it strips backslashes from the body before matching.
     */
    private static final String SEARCH_PATTERN =
        "\"vid\":\"(.*?)\",\"title\":\"([\\s\\S]*?)\",\"img\":\"(.*?)\",\"update\":\"(.*?)\",\"from\":\"(.*?)\",\"uptime\":\"(.*?)\"";
    /**
     * Matches entries written as title:"...",url:"..." with unquoted keys. Group 1 is the channel
     * label and group 2 the stream address.
     */
    private static final String LIVE_PATTERN =
        "title:\"([\\s\\S]*?)\",url:\"([\\s\\S]*?)\"";
    /**
     * Group 1 is the id from the /show/ link, 2 the title, 3 the poster address and 4 the corner
     * text. Each [\s\S]*? lets a match span line breaks while staying lazy.
     */
    private static final String SHOW_PATTERN =
        "<a class=\"stui-vodlist__thumb lazyload\" href=\"/show/([\\s\\S]*?)\\.html\" title=\"([\\s\\S]*?)\" data-original=\"([\\s\\S]*?)\" alt=\"[\\s\\S]*?\" target=\"_blank\">[\\s\\S]*?<span class=\"pic-text text-right\">([\\s\\S]*?)</span>";
    /**
     * Unlike the other page patterns, group 2 here is the image and group 3 the title; the bde4
     * branch of onPageLoaded assigns them in that order.
     */
    private static final String BDE4_PATTERN =
        "<a target=\"_blank\" href=\"\\/[\\s\\S]*?\\/([\\s\\S]*?)\\.htm[\\s\\S]*?\" class=\"d-block position-relative cover2\">[\\s\\S]*?<img src=\"([\\s\\S]*?)\"[\\s\\S]*?class=\"w-100 h-100 object-cover card-img-top\">[\\s\\S]*?<h3 class=\"mb-0 card-title text-truncate\">([\\s\\S]*?)</h3> <p class=\"mb-0 text-muted\">([\\s\\S]*?)</p>";
    /**
     * Groups: id from /voddetail/, title, poster and tag text. The (.*?) groups cannot cross a
     * line break, so each of those fields must sit on one line.
     */
    private static final String CKMV_PATTERN =
        "<a class=\"myui-vodlist__thumb lazyload\" href=\"/voddetail/(.*?)\\.html\" title=\"(.*?)\" data-original=\"(.*?)\">[\\s\\S]*?<span class=\"tag\" style=\"background-color: #19afc6;\">(.*?)</span>";
    /**
     * Groups: id from /detail/, title, poster and corner text, in the same order as SHOW_PATTERN.
     */
    private static final String LIBV_PATTERN =
        "<a class=\"stui-vodlist__thumb lazyload\" href=\"/detail/([\\s\\S]*?)\\.html\" title=\"([\\s\\S]*?)\" data-original=\"([\\s\\S]*?)\">[\\s\\S]*?<span class=\"pic-text text-right\">([\\s\\S]*?)</span>";
    /**
     * Groups: play id from the index.php play link, title, data-src poster and item text. The
     * image tag must match the literal loading.png src exactly, double spaces included.
     */
    private static final String XMKK_PATTERN =
        "<a href=\"\\/index\\.php\\/vod\\/play\\/id\\/([\\s\\S]*?)\\/sid\\/1\\/nid\\/1\\.html\" title=\"([\\s\\S]*?)\" >[\\s\\S]*?<img class=\"lazy lazyloaded\"  data-src=\"([\\s\\S]*?)\" src=\"\\/template\\/mxone\\/static\\/picture\\/loading\\.png\"  alt=\"[\\s\\S]*?\">[\\s\\S]*?<div class=\"module-item-text\">([\\s\\S]*?)</div>";
    /**
     * Returned by GetAndroidActivityContainer; null until onInitAndroidActivity has run.
     */
    protected rg_xxbjq rootContainer;

    /**
     * Both clients get the same success and error routing. Throughout this file, the int passed
     * with a registration (0 here) comes back as the handler's int argument; for example, category
     * buttons registered with 101 reach onButtonClick with buttonId 101.
     */
    public VideoBrowseActivity() {
        apiClient.rg_n13893(1);
        apiClientSecondary.rg_n13893(1);
        apiClient.rl_wlfwl_n13920(new rg_wlfwl.re_n13920() {
            @Override
            public int dispatch(rg_wlfwl client, int requestCode, String body, Response response, Object tag, int extra) {
                return VideoBrowseActivity.this.onApiResponse(client, requestCode, body, response, tag, extra);
            }
        }, 0);
        apiClient.rl_wlfwl_n13929(new rg_wlfwl.re_n13929() {
            @Override
            public int dispatch(rg_wlfwl client, int requestCode, Throwable ex, Response response, Object tag, int extra) {
                return VideoBrowseActivity.this.onApiError(client, requestCode, ex, response, tag, extra);
            }
        }, 0);
        apiClientSecondary.rl_wlfwl_n13920(new rg_wlfwl.re_n13920() {
            @Override
            public int dispatch(rg_wlfwl client, int requestCode, String body, Response response, Object tag, int extra) {
                return VideoBrowseActivity.this.onApiResponse(client, requestCode, body, response, tag, extra);
            }
        }, 0);
        apiClientSecondary.rl_wlfwl_n13929(new rg_wlfwl.re_n13929() {
            @Override
            public int dispatch(rg_wlfwl client, int requestCode, Throwable ex, Response response, Object tag, int extra) {
                return VideoBrowseActivity.this.onApiError(client, requestCode, ex, response, tag, extra);
            }
        }, 0);
    }

    @Override
    public AndroidViewGroup GetAndroidActivityContainer() {
        return rootContainer;
    }

    @Override
    protected boolean onInitAndroidActivity() {
        boolean initialized;
        if (!super.onInitAndroidActivity()) {
            initialized = false;
        } else {
            setContentView(R.layout.loadingDialog);
            rootContainer = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.loadingDialogId));
            rootContainer.onInitControlContent(this, null);
            layoutTop = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotB00));
            layoutTop.onInitControlContent(this, null);
            layoutTop.rg_n3189(R.drawable.beijing);
            // Every wrapper forwards its menu events to onMenuItemSelected, which only acts on
            // items from favoriteButton and historyButton.
            layoutTop.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            layoutSearch = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotB01));
            layoutSearch.onInitControlContent(this, null);
            layoutSearch.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            layoutCategory = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotB02));
            layoutCategory.onInitControlContent(this, null);
            layoutCategory.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            // Entries are added later from configJson's data.list by the start-up reply. A
            // selection fires onCategorySelected.
            categorySpinner = new rg_jchxllbk(this, (Spinner) findViewById(R.id.slotB03));
            categorySpinner.onInitControlContent(this, null);
            categorySpinner.rg_n3160(1);
            categorySpinner.rg_n4118().rg_n3948(1);
            categorySpinner.rg_n4118().rg_n3954(18.0);
            categorySpinner.rg_n2834(R.drawable.beijing);
            categorySpinner.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            categorySpinner.rl_kpqzjjchl_n2664(new rg_kpqzjjchl.re_n2664() {
                @Override
                public int dispatch(rg_kpqzjjchl widget, int arg, int position) {
                    return VideoBrowseActivity.this.onCategorySelected((rg_jchxllbk) widget, arg, position);
                }
            }, 0);
            layoutBottom = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotB04));
            layoutBottom.onInitControlContent(this, null);
            layoutBottom.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            searchInput = new rg_bjk(this, (EditText) findViewById(R.id.slotB05));
            searchInput.onInitControlContent(this, null);
            searchInput.rg_n4651("请输入影片名");
            // The input starts with rg_n2996(4). onButtonClick compares its getVisibility() with 0
            // to decide between searching and calling rg_n2996(0).
            searchInput.rg_n2996(4);
            searchInput.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            // The four top buttons share one setup. Clicks go to onButtonClick with 0, which picks
            // the action by comparing button identity, and focus changes go to
            // onButtonFocusChange.
            searchButton = new rg_ann(this, (Button) findViewById(R.id.slotB06));
            searchButton.onInitControlContent(this, null);
            searchButton.rg_n4592(true);
            searchButton.rg_n2978(true);
            searchButton.rg_n3191(0);
            searchButton.rl_AndroidView_n2947(new AndroidView.re_n2947() {
                @Override
                public int dispatch(AndroidView view, int arg) {
                    return VideoBrowseActivity.this.onButtonClick((rg_ann) view, arg);
                }
            }, 0);
            searchButton.rl_AndroidView_n2955(new AndroidView.re_n2955() {
                @Override
                public int dispatch(AndroidView view, int arg, boolean focused) {
                    return VideoBrowseActivity.this.onButtonFocusChange((rg_ann) view, arg, focused);
                }
            }, 0);
            searchButton.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            favoriteButton = new rg_ann(this, (Button) findViewById(R.id.slotB07));
            favoriteButton.onInitControlContent(this, null);
            favoriteButton.rg_n4592(true);
            favoriteButton.rg_n2978(true);
            favoriteButton.rg_n3191(0);
            favoriteButton.rl_AndroidView_n2947(new AndroidView.re_n2947() {
                @Override
                public int dispatch(AndroidView view, int arg) {
                    return VideoBrowseActivity.this.onButtonClick((rg_ann) view, arg);
                }
            }, 0);
            favoriteButton.rl_AndroidView_n2955(new AndroidView.re_n2955() {
                @Override
                public int dispatch(AndroidView view, int arg, boolean focused) {
                    return VideoBrowseActivity.this.onButtonFocusChange((rg_ann) view, arg, focused);
                }
            }, 0);
            favoriteButton.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            historyButton = new rg_ann(this, (Button) findViewById(R.id.slotB08));
            historyButton.onInitControlContent(this, null);
            historyButton.rg_n4592(true);
            historyButton.rg_n2978(true);
            historyButton.rg_n3191(0);
            historyButton.rl_AndroidView_n2947(new AndroidView.re_n2947() {
                @Override
                public int dispatch(AndroidView view, int arg) {
                    return VideoBrowseActivity.this.onButtonClick((rg_ann) view, arg);
                }
            }, 0);
            historyButton.rl_AndroidView_n2955(new AndroidView.re_n2955() {
                @Override
                public int dispatch(AndroidView view, int arg, boolean focused) {
                    return VideoBrowseActivity.this.onButtonFocusChange((rg_ann) view, arg, focused);
                }
            }, 0);
            historyButton.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            liveButton = new rg_ann(this, (Button) findViewById(R.id.slotB09));
            liveButton.onInitControlContent(this, null);
            liveButton.rg_n4592(true);
            liveButton.rg_n2978(true);
            liveButton.rg_n3191(0);
            liveButton.rl_AndroidView_n2947(new AndroidView.re_n2947() {
                @Override
                public int dispatch(AndroidView view, int arg) {
                    return VideoBrowseActivity.this.onButtonClick((rg_ann) view, arg);
                }
            }, 0);
            liveButton.rl_AndroidView_n2955(new AndroidView.re_n2955() {
                @Override
                public int dispatch(AndroidView view, int arg, boolean focused) {
                    return VideoBrowseActivity.this.onButtonFocusChange((rg_ann) view, arg, focused);
                }
            }, 0);
            liveButton.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            clockView = new rg_wbshzhk(this, (TextClock) findViewById(R.id.slotB10));
            clockView.onInitControlContent(this, null);
            clockView.rg_n3191(0);
            // The pattern HH:mm shows hours on a 24-hour clock, then minutes.
            clockView.rg_n4832("HH:mm");
            clockView.rg_n4592(true);
            clockView.rg_n3060(true);
            clockView.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            layoutContent = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotB11));
            layoutContent.onInitControlContent(this, null);
            layoutContent.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            swipeRefresh = new rg_zxgdrq(this, (rg_anzhzxgdrq) findViewById(R.id.slotB12));
            swipeRefresh.onInitControlContent(this, null);
            swipeRefresh.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            episodeContainer = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotB13));
            episodeContainer.onInitControlContent(this, null);
            episodeContainer.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            layoutFooter = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotB14));
            layoutFooter.onInitControlContent(this, null);
            layoutFooter.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            // Grid callbacks cover cell construction, selection (paging and highlight), click
            // (open the player) and layout (cell size).
            videoGrid = new rg_zdybg(this, (rg_anzhzdybg) findViewById(R.id.slotB15));
            videoGrid.onInitControlContent(this, null);
            videoGrid.rg_n2990(true);
            videoGrid.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            videoGrid.rl_zdybg_n4107(new rg_zdybg.re_n4107() {
                @Override
                public int dispatch(rg_zdybg grid, int arg, rg_dxshjkpxx holder) {
                    return VideoBrowseActivity.this.buildGridCell(grid, arg, holder);
                }
            }, 0);
            videoGrid.rl_kpqzjjchl_n2664(new rg_kpqzjjchl.re_n2664() {
                @Override
                public int dispatch(rg_kpqzjjchl widget, int arg, int position) {
                    return VideoBrowseActivity.this.onGridItemSelected((rg_zdybg) widget, arg, position);
                }
            }, 0);
            videoGrid.rl_kpqzjjchl_n2666(new rg_kpqzjjchl.re_n2666() {
                @Override
                public int dispatch(rg_kpqzjjchl widget, int arg, int position) {
                    return VideoBrowseActivity.this.onGridItemClick((rg_zdybg) widget, arg, position);
                }
            }, 0);
            // onGridLayout computes cellWidth and cellHeight, which buildGridCell uses to size
            // every cell.
            videoGrid.rl_AndroidView_n2967(new AndroidView.re_n2967() {
                @Override
                public int dispatch(AndroidView view, int arg) {
                    return VideoBrowseActivity.this.onGridLayout((rg_zdybg) view, arg);
                }
            }, 0);
            // List callbacks cover row construction, which depends on the mode flag, and a click
            // that opens the chosen item.
            resultList = new rg_zdylbk(this, (rg_anzhzdylb) findViewById(R.id.slotB16));
            resultList.onInitControlContent(this, null);
            resultList.rl_zdylbk_n4031(new rg_zdylbk.re_n4031() {
                @Override
                public int dispatch(rg_zdylbk list, int arg, rg_dxshjkpxx holder) {
                    return VideoBrowseActivity.this.buildItemView(list, arg, holder);
                }
            }, 0);
            resultList.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                @Override
                public int dispatch(AndroidView view, int arg, MenuItem item) {
                    return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                }
            }, 0);
            resultList.rl_kpqzjjchl_n2666(new rg_kpqzjjchl.re_n2666() {
                @Override
                public int dispatch(rg_kpqzjjchl widget, int arg, int position) {
                    return VideoBrowseActivity.this.onResultItemClick((rg_zdylbk) widget, arg, position);
                }
            }, 0);
            initialized = true;
        }
        return initialized;
    }

    @Override
    public void rg_n11539(Intent intent, Object[] args, int flags) {
        threadPool = rg_xchchl.rg_n18030();
        super.rg_n11539(intent, args, flags);
    }

    @Override
    public void rg_n11543() {
        if (needInit) {
            if (PlayDataUtils.canInitialize()) {
                // Flag 0 is Base64.DEFAULT, whose output includes line breaks and a trailing
                // newline before rg_wbxl.rg_n17642 receives it.
                AppConfig.accountPassword = rg_wbxl.rg_n17642(Base64.encode(buildDeviceInfo().getBytes(), 0));
                apiClient.rg_n13760(AppConfig.serverUrl + "/user/api.php", 0, null, null, -1, -1, "初始化", 0,
                        false, false, null, null, null, null);
            } else {
                rg_yychx.rg_n34("初始化失败!", false);
            }
            // Runs whether or not initialisation was possible.
            searchButton.rg_n3214();
            needInit = false;
        }
        super.rg_n11543();
    }

    @Override
    public void rg_n11547() {
        super.rg_n11547();
        if (inFavoriteMode) {
            resultList.rg_n4040().rg_n2600(true);
            PlayDataUtils.loadCollects("all", resultList);
        }
        if (inHistoryMode) {
            resultList.rg_n4040().rg_n2600(true);
            PlayDataUtils.loadRecords("all", resultList);
        }
    }

    @Override
    public void rg_n11552() {
        AndComActivity.rg_n2364(this, true);
        super.rg_n11552();
        needInit = true;
        AppConfig.autoPlay = false;
    }

    @Override
    public boolean rg_n11578(int action, int keyCode, KeyEvent event) {
        // 菜单键按下时弹出列表编辑菜单
        if (keyCode == 82 && action == 0) {
            if (inFavoriteMode) {
                rg_cchxx menu = new rg_cchxx();
                menu.rg_n6283(1, "清空收藏", -1);
                menu.rg_n6283(2, "返回", -1);
                favoriteButton.rg_n3298(menu);
            }
            if (inHistoryMode) {
                rg_cchxx menu = new rg_cchxx();
                menu.rg_n6283(1, "清空记录", -1);
                menu.rg_n6283(2, "返回", -1);
                historyButton.rg_n3298(menu);
            }
        }
        return super.rg_n11578(action, keyCode, event);
    }

    @Override
    public boolean rg_n11590() {
        // Returning true on the hint path consumes the press, so the screen stays open.
        boolean handled = true;
        if (rg_chygn.rg_n11204(true) - lastBackTime > 2000L) {
            rg_yychx.rg_n34("再按一次退出程序", false);
            lastBackTime = rg_chygn.rg_n11204(true);
        } else {
            handled = super.rg_n11590();
        }
        return handled;
    }

    /**
     * For a failed request from either client, shows the response headers and the throwable's text
     * through rg_yychx.rg_n34. No retry follows.
     */
    protected int onApiError(rg_wlfwl client, int requestCode, Throwable ex, Response response, Object tag, int extra) {
        rg_yychx.rg_n34(ResponseHeaders.headersToString(response) + "\n" + rg_kfhychl.rg_n15513(ex), false);
        return 0;
    }

    /**
     * Receives the activation dialog's button press. Only request code 101 with result -1 (the
     * value given to the 确定 button in showActivationDialog) sends a login. The typed code is
     * fetched with dialog.rg_n4919(requestCode), which matches the rg_n3012(code) tag set on the
     * input. No request is sent while AppConfig.accountPassword is empty.
     */
    protected int onLoginDialogResult(rg_dshdhkl dialog, int requestCode, int result) {
        if (requestCode == 101) {
            if (result == -1) {
                EditText editText = new EditText(this);
                rg_bjk editTextView = new rg_bjk(this, editText);
                editTextView.onInitControlContent(this, null);
                rg_bjk input = (rg_bjk) dialog.rg_n4919(requestCode);
                if (!AppConfig.accountPassword.equals("")) {
                    // The typed text becomes the id parameter and accountPassword the key. The
                    // reply is handled by the 登录 branch of onApiResponse.
                    apiClient.rg_n13760(AppConfig.serverUrl + "/user/login.php?id=" + input.GetTextView().getText() + "&key=" + AppConfig.accountPassword, 0, null, null, -1, -1, "登录", 0, false, false, null, null, null, null);
                }
            }
        }
        return 0;
    }

    /**
     * Handles a finished page load, event 101 as registered. The tag is the page address, which is
     * fetched with requestParams and then scraped with the pattern for currentSource. Each match
     * becomes a VideoItem appended to the grid. When the item has an image address, a poster
     * loader is queued on threadPool, and that loader reports to onPosterLoaded.
     */
    protected int onPageLoaded(rg_xchl1 loader, int eventCode, Object tag, Object extra) {
        if (eventCode == 101) {
            Matcher matcher;
            // The fetch runs before the staleness check below, so a page that is then dropped has
            // still been downloaded.
            String html = rg_wbxl.rg_n17642(rg_anzhwlczl.rg_n8216(rg_dxl.rg_n15050(tag), 0, null, requestParams, null, true, null, 0, 5000, null));
            // A page whose address is no longer currentPageUrl was requested for a source or
            // category the user has since left, and is dropped.
            if (!rg_dxl.rg_n15050(tag).equals(currentPageUrl)) {
                return 0;
            }
            // The branch is chosen from currentSource when the page arrives. Exactly one branch
            // runs for a known source, and none for an unknown one.
            if (currentSource.equals("1090")) {
                for (Matcher shows = PlayDataUtils.matchRegex(SHOW_PATTERN, html); shows.find(); ) {
                    rg_xchyhl posterLoader = new rg_xchyhl();
                    VideoItem show = new VideoItem();
                    show.videoId = rg_zhzppql.rg_n21021(shows, 1);
                    show.title = rg_zhzppql.rg_n21021(shows, 2);
                    show.index = rg_zhzppql.rg_n21021(shows, 3);
                    // Items with an empty poster address get no loader, and this method leaves
                    // their coverBytes unset.
                    if (!show.index.equals("")) {
                        // The address and the item are bound together, and onPosterLoaded casts
                        // its item argument back to VideoItem to store the image.
                        posterLoader.rg_n18022(show.index, show);
                        posterLoader.rl_xchyhl_n18025(new rg_xchyhl.re_n18025() {
                            @Override
                            public int dispatch(rg_xchyhl poster, int code, Object result, Object item) {
                                return VideoBrowseActivity.this.onPosterLoaded(poster, code, result, item);
                            }
                        }, 101);
                        rg_xchchl.rg_n18070(threadPool, posterLoader);
                    }
                    show.playTime = rg_zhzppql.rg_n21021(shows, 4);
                    // Each item is stamped with the currentSource in force when the page arrives;
                    // onGridItemClick later copies it to AppConfig.signKey.
                    show.source = currentSource;
                    videoGrid.rg_n4109().rg_n2629(show, -1, true);
                }
            }
            if (currentSource.equals("bde4")) {
                // In this branch group 2 is the poster and group 3 the title, the reverse of the
                // other branches.
                for (matcher = PlayDataUtils.matchRegex(BDE4_PATTERN, html); matcher.find(); ) {
                    rg_xchyhl posterLoader = new rg_xchyhl();
                    VideoItem video = new VideoItem();
                    video.videoId = rg_zhzppql.rg_n21021(matcher, 1);
                    video.index = rg_zhzppql.rg_n21021(matcher, 2);
                    video.title = rg_zhzppql.rg_n21021(matcher, 3);
                    if (!video.index.equals("")) {
                        posterLoader.rg_n18022(video.index, video);
                        posterLoader.rl_xchyhl_n18025(new rg_xchyhl.re_n18025() {
                            @Override
                            public int dispatch(rg_xchyhl poster, int code, Object result, Object item) {
                                return VideoBrowseActivity.this.onPosterLoaded(poster, code, result, item);
                            }
                        }, 101);
                        rg_xchchl.rg_n18070(threadPool, posterLoader);
                    }
                    video.playTime = rg_zhzppql.rg_n21021(matcher, 4);
                    video.source = currentSource;
                    videoGrid.rg_n4109().rg_n2629(video, -1, true);
                }
            }
            if (currentSource.equals("ckmv")) {
                for (Matcher ckmvs = PlayDataUtils.matchRegex(CKMV_PATTERN, html); ckmvs.find(); ) {
                    rg_xchyhl posterLoader = new rg_xchyhl();
                    VideoItem ckmv = new VideoItem();
                    ckmv.videoId = rg_zhzppql.rg_n21021(ckmvs, 1);
                    ckmv.title = rg_zhzppql.rg_n21021(ckmvs, 2);
                    ckmv.index = rg_zhzppql.rg_n21021(ckmvs, 3);
                    if (!ckmv.index.equals("")) {
                        posterLoader.rg_n18022(ckmv.index, ckmv);
                        posterLoader.rl_xchyhl_n18025(new rg_xchyhl.re_n18025() {
                            @Override
                            public int dispatch(rg_xchyhl poster, int code, Object result, Object item) {
                                return VideoBrowseActivity.this.onPosterLoaded(poster, code, result, item);
                            }
                        }, 101);
                        rg_xchchl.rg_n18070(threadPool, posterLoader);
                    }
                    ckmv.playTime = rg_zhzppql.rg_n21021(ckmvs, 4);
                    ckmv.source = currentSource;
                    videoGrid.rg_n4109().rg_n2629(ckmv, -1, true);
                }
            }
            if (currentSource.equals("libv")) {
                for (Matcher libvs = PlayDataUtils.matchRegex(LIBV_PATTERN, html); libvs.find(); ) {
                    rg_xchyhl posterLoader = new rg_xchyhl();
                    VideoItem libv = new VideoItem();
                    libv.videoId = rg_zhzppql.rg_n21021(libvs, 1);
                    libv.title = rg_zhzppql.rg_n21021(libvs, 2);
                    libv.index = rg_zhzppql.rg_n21021(libvs, 3);
                    if (!libv.index.equals("")) {
                        posterLoader.rg_n18022(libv.index, libv);
                        posterLoader.rl_xchyhl_n18025(new rg_xchyhl.re_n18025() {
                            @Override
                            public int dispatch(rg_xchyhl poster, int code, Object result, Object item) {
                                return VideoBrowseActivity.this.onPosterLoaded(poster, code, result, item);
                            }
                        }, 101);
                        rg_xchchl.rg_n18070(threadPool, posterLoader);
                    }
                    libv.playTime = rg_zhzppql.rg_n21021(libvs, 4);
                    libv.source = currentSource;
                    videoGrid.rg_n4109().rg_n2629(libv, -1, true);
                }
            }
            if (currentSource.equals("xmkk")) {
                for (Matcher xmkks = PlayDataUtils.matchRegex(XMKK_PATTERN, html); xmkks.find(); ) {
                    rg_xchyhl posterLoader = new rg_xchyhl();
                    VideoItem xmkk = new VideoItem();
                    xmkk.videoId = rg_zhzppql.rg_n21021(xmkks, 1);
                    xmkk.title = rg_zhzppql.rg_n21021(xmkks, 2);
                    xmkk.index = rg_zhzppql.rg_n21021(xmkks, 3);
                    if (!xmkk.index.equals("")) {
                        posterLoader.rg_n18022(xmkk.index, xmkk);
                        posterLoader.rl_xchyhl_n18025(new rg_xchyhl.re_n18025() {
                            @Override
                            public int dispatch(rg_xchyhl poster, int code, Object result, Object item) {
                                return VideoBrowseActivity.this.onPosterLoaded(poster, code, result, item);
                            }
                        }, 101);
                        rg_xchchl.rg_n18070(threadPool, posterLoader);
                    }
                    xmkk.playTime = rg_zhzppql.rg_n21021(xmkks, 4);
                    xmkk.source = currentSource;
                    videoGrid.rg_n4109().rg_n2629(xmkk, -1, true);
                }
            }
            // pageLoading is cleared only here, by a page matching currentPageUrl; a dropped page
            // leaves it set until the current page arrives.
            pageLoading = false;
            // Recorded once per category as the first page's item count, e.g. 24 after a first
            // page of 24 matches. Later pages leave it unchanged because it is no longer 0.
            if (loadedItemCount == 0) {
                loadedItemCount = videoGrid.rg_n4109().rg_n2595();
            }
        }
        return 0;
    }

    /**
     * Builds a cell only for videoGrid: poster, title and playTime, sized from cellWidth and
     * cellHeight. With cellWidth 364 and cellHeight 606, the cell is 364 by 606, the image is 359
     * wide and (int)(606 / 1.2) = 505 high, and both texts are 359 wide with height -2. The cell
     * carries videoId and source through rg_n3006 and rg_n3024 and is returned in holder.rg_n2613.
     */
    protected int buildGridCell(rg_zdybg grid, int eventCode, rg_dxshjkpxx holder) {
        if (grid == videoGrid) {
            LinearLayout linearLayout = new LinearLayout(this);
            rg_xxbjq parentLayout = new rg_xxbjq(this, linearLayout);
            parentLayout.onInitControlContent(this, null);
            ImageView imageView = new ImageView(this);
            rg_tpk imageViewControl = new rg_tpk(this, imageView);
            imageViewControl.onInitControlContent(this, null);
            imageViewControl.rg_n3189(R.drawable.loading);
            TextView textView = new TextView(this);
            rg_wbk textControl = new rg_wbk(this, textView);
            textControl.onInitControlContent(this, null);
            TextView textView1 = new TextView(this);
            rg_wbk textControl1 = new rg_wbk(this, textView1);
            textControl1.onInitControlContent(this, null);
            // holder.rg_n2614 carries a VideoItem appended by onPageLoaded.
            VideoItem videoItem = (VideoItem) holder.rg_n2614;
            parentLayout.rg_n3447(imageViewControl, null);
            parentLayout.rg_n3447(textControl, null);
            parentLayout.rg_n3447(textControl1, null);
            parentLayout.rg_n3242(cellWidth, cellHeight);
            imageViewControl.rg_n3242(cellWidth - 5, (int) ((double) cellHeight / 1.2));
            textControl.rg_n3242(cellWidth - 5, -2);
            textControl1.rg_n3242(cellWidth - 5, -2);
            // coverBytes is read at build time. onPosterLoaded sets it later and then calls
            // rg_n2727(true) on the grid.
            imageViewControl.rg_n3794(videoItem.coverBytes);
            imageViewControl.rg_n3778(0);
            textControl.rg_n4583(videoItem.title);
            textControl.rg_n4633(12.0);
            textControl.rg_n4639(-1);
            textControl.rg_n4592(true);
            textControl.rg_n4648(16);
            textControl.rg_n4646(1);
            textControl1.rg_n4583(videoItem.playTime);
            textControl1.rg_n4633(11.0);
            textControl1.rg_n4639(-1);
            textControl1.rg_n4592(true);
            textControl1.rg_n4648(16);
            textControl1.rg_n4646(1);
            parentLayout.rg_n3832(1);
            parentLayout.rg_n3850(16);
            parentLayout.rg_n3848(1);
            parentLayout.rg_n3006(videoItem.videoId);
            parentLayout.rg_n3024(videoItem.source);
            holder.rg_n2613 = parentLayout;
        }
        return 0;
    }

    /**
     * Builds and shows the activation dialog: the message text above an input field, with a single
     * 确定 button given -1. The code argument serves as both the callback's registration value and
     * the input's rg_n3012 tag, which is how onLoginDialogResult finds the field. Callers in this
     * class pass 101, the only code that handler accepts.
     */
    public void showActivationDialog(String message, final int code) {
        LinearLayout linearLayout = new LinearLayout(this);
        rg_xxbjq addLayout = new rg_xxbjq(this, linearLayout);
        addLayout.onInitControlContent(this, null);
        TextView textView = new TextView(this);
        rg_wbk textControl = new rg_wbk(this, textView);
        textControl.onInitControlContent(this, null);
        EditText editText = new EditText(this);
        rg_bjk editTextView = new rg_bjk(this, editText);
        editTextView.onInitControlContent(this, null);
        rg_dshdhkl dialogView = rg_dshdhkl.rg_n4952(this);
        dialogView.rl_dshdhkl_n4982(new rg_dshdhkl.re_n4982() {
            @Override
            public int dispatch(rg_dshdhkl dialog, int requestCode, int result) {
                return VideoBrowseActivity.this.onLoginDialogResult(dialog, requestCode, result);
            }
        }, code);
        rg_xxbjq dialogContainer = rg_xxbjq.sNewInstance(this, null);
        dialogContainer.rg_n3832(1);
        dialogContainer.rg_n3850(16);
        dialogContainer.rg_n3848(1);
        dialogContainer.rg_n3242(-1, -1);
        textControl.rg_n4583(message);
        textControl.rg_n4639(-16711681);
        textControl.rg_n4624(1);
        textControl.rg_n4633(12.0);
        textControl.rg_n3242(-1, -2);
        textControl.rg_n4648(16);
        dialogContainer.rg_n3447(textControl, null);
        editTextView.rg_n4583("");
        // Tagging the input with code lets onLoginDialogResult retrieve it with rg_n4919(code).
        editTextView.rg_n3012(code);
        editTextView.rg_n4651("请输入激活码登录,联系 QQ:123456789 获取激活码");
        editTextView.rg_n4639(-16711936);
        editTextView.rg_n4624(1);
        editTextView.rg_n4633(15.0);
        editTextView.rg_n3245(-1, 50);
        editTextView.rg_n4648(16);
        editTextView.rg_n4646(1);
        editTextView.rg_n4592(true);
        editTextView.rg_n3248(5, 5, 5, 5);
        dialogContainer.rg_n3447(editTextView, null);
        dialogView.rg_n4974(dialogContainer, 10, 10, 10, 10);
        // -1 is the result value onLoginDialogResult tests for.
        dialogView.rg_n4969("确定", -1);
        dialogView.rg_n4925(R.drawable.beijing);
        dialogView.rg_n4909();
    }

    /**
     * Acts on menu items by title text. 清空收藏 from favoriteButton and 清空记录 from historyButton
     * delete through PlayDataUtils with currentSource, an empty second argument and resultList.
     * 返回, and events from any other view, do nothing.
     */
    protected int onMenuItemSelected(AndroidView view, int eventCode, MenuItem item) {
        if (view == favoriteButton && String.valueOf(item.getTitle()).equals("清空收藏")) {
            PlayDataUtils.deleteCollect(currentSource, "", resultList);
        }
        if (view == historyButton && String.valueOf(item.getTitle()).equals("清空记录")) {
            PlayDataUtils.deleteRecord(currentSource, "", resultList);
        }
        return 0;
    }

    /**
     * The holder's data type depends on which mode flag is set: VideoItem for search, CollectItem
     * for favourites, DisplayInfo for history and TextPair for live. The flags are kept mutually
     * exclusive by the click handlers. If none is set, no row view is assigned.
     */
    protected int buildItemView(rg_zdylbk list, int eventCode, rg_dxshjkpxx holder) {
        if (inSearchMode) {
            VideoItem video = (VideoItem) holder.rg_n2614;
            rg_xxbjq rowLayout = new rg_xxbjq(this, new LinearLayout(this));
            rowLayout.onInitControlContent(this, null);
            rg_tpk icon = new rg_tpk(this, new ImageView(this));
            icon.onInitControlContent(this, null);
            rg_wbk label = new rg_wbk(this, new TextView(this));
            label.onInitControlContent(this, null);
            label.rg_n4633(17.0);
            label.rg_n4627(1);
            label.rg_n4592(true);
            icon.rg_n3772(logoRes);
            // Search rows read videoId | title | playTime | source, e.g. "12  |  Name  |  HD  |
            // bde4".
            label.rg_n4583(video.videoId + "  |  " + video.title + "  |  " + video.playTime + "  |  "
                    + video.source);
            rowLayout.rg_n3832(0);
            rowLayout.rg_n3229(5, 5, 5, 5);
            rowLayout.rg_n3850(16);
            icon.rg_n3242(50, 50);
            rowLayout.rg_n3447(icon, null);
            rowLayout.rg_n3447(label, null);
            icon.rg_n3229(5, 5, 5, 5);
            label.rg_n3229(5, 5, 5, 5);
            holder.rg_n2613 = rowLayout;
        }
        if (inFavoriteMode) {
            CollectItem collect = (CollectItem) holder.rg_n2614;
            rg_xxbjq rowLayout = new rg_xxbjq(this, new LinearLayout(this));
            rowLayout.onInitControlContent(this, null);
            rg_tpk icon = new rg_tpk(this, new ImageView(this));
            icon.onInitControlContent(this, null);
            rg_wbk label = new rg_wbk(this, new TextView(this));
            label.onInitControlContent(this, null);
            label.rg_n4633(17.0);
            label.rg_n4627(1);
            label.rg_n4592(true);
            icon.rg_n3772(logoRes);
            // Favourite rows show episodeIndex where search rows show playTime.
            label.rg_n4583(collect.videoId + "  |  " + collect.title + "  |  " + collect.episodeIndex + "  |  "
                    + collect.source);
            rowLayout.rg_n3832(0);
            rowLayout.rg_n3229(5, 5, 5, 5);
            rowLayout.rg_n3850(16);
            icon.rg_n3242(50, 50);
            rowLayout.rg_n3447(icon, null);
            rowLayout.rg_n3447(label, null);
            icon.rg_n3229(5, 5, 5, 5);
            label.rg_n3229(5, 5, 5, 5);
            holder.rg_n2613 = rowLayout;
        }
        if (inHistoryMode) {
            DisplayInfo record = (DisplayInfo) holder.rg_n2614;
            rg_xxbjq rowLayout = new rg_xxbjq(this, new LinearLayout(this));
            rowLayout.onInitControlContent(this, null);
            rg_tpk icon = new rg_tpk(this, new ImageView(this));
            icon.onInitControlContent(this, null);
            rg_wbk label = new rg_wbk(this, new TextView(this));
            label.onInitControlContent(this, null);
            label.rg_n4633(17.0);
            label.rg_n4627(1);
            label.rg_n4592(true);
            icon.rg_n3772(logoRes);
            // History rows show the saved play position through formatDuration, after it is converted
            // with rg_wbxl.rg_n17630.
            label.rg_n4583(record.videoId + "  |  " + record.title + "  |  " + record.episodeName + "  |  "
                    + PlayDataUtils.formatDuration(rg_wbxl.rg_n17630(record.playPosition)) + "  |  " + record.episodeIndex + "  |  "
                    + record.source);
            rowLayout.rg_n3832(0);
            rowLayout.rg_n3229(5, 5, 5, 5);
            rowLayout.rg_n3850(16);
            icon.rg_n3242(50, 50);
            rowLayout.rg_n3447(icon, null);
            rowLayout.rg_n3447(label, null);
            icon.rg_n3229(5, 5, 5, 5);
            label.rg_n3229(5, 5, 5, 5);
            holder.rg_n2613 = rowLayout;
        }
        if (inLiveMode) {
            TextPair live = (TextPair) holder.rg_n2614;
            rg_xxbjq rowLayout = new rg_xxbjq(this, new LinearLayout(this));
            rowLayout.onInitControlContent(this, null);
            rg_tpk icon = new rg_tpk(this, new ImageView(this));
            icon.onInitControlContent(this, null);
            rg_wbk label = new rg_wbk(this, new TextView(this));
            label.onInitControlContent(this, null);
            label.rg_n4633(17.0);
            label.rg_n4627(1);
            label.rg_n4592(true);
            icon.rg_n3772(logoRes);
            // Live rows show only the label; the stream address kept in value is used on click.
            label.rg_n4583("直播  |  " + live.label);
            rowLayout.rg_n3832(0);
            rowLayout.rg_n3229(5, 5, 5, 5);
            rowLayout.rg_n3850(16);
            icon.rg_n3242(50, 50);
            rowLayout.rg_n3447(icon, null);
            rowLayout.rg_n3447(label, null);
            icon.rg_n3229(5, 5, 5, 5);
            label.rg_n3229(5, 5, 5, 5);
            holder.rg_n2613 = rowLayout;
        }
        return 0;
    }

    /**
     * Pipe-delimited device string of the form |brand|model|display|X|release|, where X comes from
     * rg_jtxxl.rg_n12767. rg_n11543 Base64-encodes it into AppConfig.accountPassword.
     */
    public String buildDeviceInfo() {
        return "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.DISPLAY + "|" + rg_jtxxl.rg_n12767(this) + "|" + Build.VERSION.RELEASE + "|";
    }

    /**
     * Dispatches replies by client and, for apiClient, by the tag string supplied with the
     * request: 初始化 (start-up config), 登录 (login), 搜索列表 (search results) and 直播列表 (live channels).
     * The checks are separate ifs, but the tags differ, so one branch runs per reply. Any
     * non-empty reply to apiClientSecondary is shown as a dialog after normalizeUrl.
     */
    protected int onApiResponse(rg_wlfwl client, int requestCode, String body, Response response, Object tag, int extra) {
        if (client == apiClient) {
            int matchCount;
            int i;
            String verUrl;
            if (rg_dxl.rg_n15050(tag).equals("初始化")) {
                // normalizeUrl is applied to the raw body before it is parsed as JSON.
                body = PlayDataUtils.normalizeUrl(body);
                configJson = rg_JSONdxl.rg_n20638(body);
                String msg = String.valueOf(configJson.optJSONObject("data").opt("msg"));
                String ver = String.valueOf(configJson.optJSONObject("data").opt("ver"));
                verUrl = String.valueOf(configJson.optJSONObject("data").opt("verUrl"));
                AppConfig.accountName = String.valueOf(configJson.optJSONObject("data").opt("freeID"));
                PlayDataUtils.savePreference("id", AppConfig.accountName);
                // A newer server version ends start-up at the update dialog: no spinner entries
                // and no login request follow.
                if (rg_wbxl.rg_n17634(appVersion) < rg_wbxl.rg_n17634(ver)) {
                    AndComActivity.rg_n2336(this, logoRes, "发现新版本：" + ver + "\n" + "下载地址：" + verUrl, "信息:");
                    return 0;
                }

                // data.list is read by keys "0" up to length minus one, so its keys must run
                // consecutively from 0. Three keys 0, 1 and 2 add three entries, while a gap
                // yields an empty entry because optString falls back to "".
                matchCount = configJson.optJSONObject("data").optJSONObject("list").length();
                for (i = 0; i < matchCount; i++) {
                    categorySpinner.rg_n4118().rg_n3965(configJson.optJSONObject("data").optJSONObject("list").optString(String.valueOf(i), ""), null, 0, false, "", 0, false, -1);
                }

                // With a stored id, the server message is shown and a login goes out using that id
                // and accountPassword. Otherwise the activation dialog asks for a code.
                if (PlayDataUtils.hasPreference("id")) {
                    AndComActivity.rg_n2336(this, logoRes, msg, "信息:");
                    AppConfig.accountName = PlayDataUtils.getPreference("id");
                    apiClient.rg_n13760(AppConfig.serverUrl + "/user/login.php?id=" + AppConfig.accountName + "&key=" + AppConfig.accountPassword, 0, null, null, -1, -1, "登录", 0, false, false, null, null, null, null);
                } else {
                    showActivationDialog(msg, 101);
                }
            }

            if (rg_dxl.rg_n15050(tag).equals("登录")) {
                // 666 marks "no match": if LOGIN_PATTERN finds nothing, code stays 666 and the raw
                // body is shown instead.
                String code = "666";
                String t = "";
                String msg = "";
                Matcher matcher = PlayDataUtils.matchRegex(LOGIN_PATTERN, body);
                if (matcher.find()) {
                    code = rg_zhzppql.rg_n21021(matcher, 1);
                    t = rg_zhzppql.rg_n21021(matcher, 2);
                    // tk is stored in AppConfig.secretKey whenever the pattern matches, whatever
                    // the code.
                    AppConfig.secretKey = rg_zhzppql.rg_n21021(matcher, 3);
                    msg = rg_zhzppql.rg_n21021(matcher, 4);
                }

                if (!code.equals("666")) {
                    // 200 is success. It stores the returned id and sets loggedIn, which the
                    // grid and list click handlers check as the logged-in gate.
                    if (code.equals("200")) {
                        AppConfig.accountName = t;
                        AppConfig.loggedIn = true;
                        inSearchMode = false;
                        PlayDataUtils.savePreference("id", AppConfig.accountName);
                    }

                    // 201 only shows the message and 202 reopens the activation dialog; any other
                    // code is ignored.
                    if (code.equals("201")) {
                        rg_yychx.rg_n34(msg, false);
                    }

                    if (code.equals("202")) {
                        showActivationDialog(msg, 101);
                    }
                } else {
                    rg_yychx.rg_n34(body, false);
                }
            }

            if (rg_dxl.rg_n15050(tag).equals("搜索列表")) {
                body = body.replace("\\", "");

                Matcher matcher = PlayDataUtils.matchRegex(SEARCH_PATTERN, body);
                while (matcher.find()) {
                    VideoItem video = new VideoItem();
                    video.videoId = rg_zhzppql.rg_n21021(matcher, 1);
                    video.title = rg_zhzppql.rg_n21021(matcher, 2);
                    // index holds the image address, which onResultItemClick copies to
                    // AppConfig.coverUrl.
                    video.index = rg_zhzppql.rg_n21021(matcher, 3);
                    video.playTime = rg_zhzppql.rg_n21021(matcher, 4);
                    // source comes from the reply's from field, and onResultItemClick looks up
                    // that source's api and info in configJson.
                    video.source = rg_zhzppql.rg_n21021(matcher, 5);
                    resultList.rg_n4040().rg_n2629(video, -1, true);
                }
            }

            if (rg_dxl.rg_n15050(tag).equals("直播列表")) {
                // Both AppConfig lists go through rg_dxjgl.rg_n18990 before the loop. Each match
                // then goes to rg_n18984 for liveTitles and liveUrls in turn, so their positions
                // line up with the rows added to resultList.
                rg_dxjgl.rg_n18990(AppConfig.liveTitles);
                rg_dxjgl.rg_n18990(AppConfig.liveUrls);
                Matcher matcher = PlayDataUtils.matchRegex(LIVE_PATTERN, body);
                while (matcher.find()) {
                    TextPair pair = new TextPair();
                    pair.label = rg_zhzppql.rg_n21021(matcher, 1);
                    pair.value = rg_zhzppql.rg_n21021(matcher, 2);

                    rg_dxjgl.rg_n18984(AppConfig.liveTitles, pair.label);
                    rg_dxjgl.rg_n18984(AppConfig.liveUrls, pair.value);
                    resultList.rg_n4040().rg_n2629(pair, -1, true);
                }
            }
        }

        if (client == apiClientSecondary && !body.equals("")) {
            AndComActivity.rg_n2336(this, logoRes, PlayDataUtils.normalizeUrl(body), "提示");
        }

        return 0;
    }

    /**
     * Requires AppConfig.loggedIn; without it, only a notice is shown. In each mode, it reads the
     * row object at position, copies its identifiers and addresses into AppConfig and opens the
     * player activity. Only one mode block runs, because the click handlers keep the flags
     * exclusive.
     */
    protected int onResultItemClick(rg_zdylbk list, int eventCode, int position) {
        if (list == resultList) {
            if (!AppConfig.loggedIn) {
                rg_yychx.rg_n34("请登录后再执行此操作!", false);
            } else {
                if (inSearchMode) {
                    VideoItem item2 = (VideoItem) list.rg_n4040().rg_n2621(position);
                    AppConfig.videoId = item2.videoId;
                    AppConfig.coverUrl = item2.index;
                    AppConfig.signKey = item2.source;
                    // api and info come from configJson under the item's own source, so a result
                    // from another source uses that source's settings.
                    AppConfig.parseApiUrl = String.valueOf(configJson.optJSONObject("data").optJSONObject(item2.source).opt("api"));
                    AppConfig.detailUrlTemplate = String.valueOf(configJson.optJSONObject("data").optJSONObject(item2.source).opt("info"));
                    AppConfig.liveMode = false;
                    AndComActivity.sStartNewActivity(this, PlayDetailActivity2.class, null, 0, 0);
                    AndComActivity.rg_n2389(this, 2);
                }

                if (inFavoriteMode) {
                    CollectItem collect = (CollectItem) list.rg_n4040().rg_n2621(position);
                    AppConfig.videoId = collect.videoId;
                    // episodeIndex is stored as text and converted with rg_wbxl.rg_n17630 into
                    // lineIndex.
                    AppConfig.lineIndex = rg_wbxl.rg_n17630(collect.episodeIndex);
                    AppConfig.coverUrl = collect.imageUrl;
                    AppConfig.signKey = collect.source;
                    AppConfig.parseApiUrl = collect.apiUrl;
                    AppConfig.detailUrlTemplate = collect.infoUrl;
                    AppConfig.liveMode = false;
                    AndComActivity.sStartNewActivity(this, PlayDetailActivity2.class, null, 0, 0);
                    AndComActivity.rg_n2389(this, 2);
                }

                if (inHistoryMode) {
                    DisplayInfo record = (DisplayInfo) list.rg_n4040().rg_n2621(position);
                    AppConfig.videoId = record.videoId;
                    AppConfig.lineIndex = rg_wbxl.rg_n17630(record.episodeIndex);
                    // Only history passes a play position and sets autoPlay, which makes the
                    // player resume. Favourites start at the stored episode.
                    AppConfig.resumePosition = rg_wbxl.rg_n17630(record.playPosition);
                    AppConfig.coverUrl = record.imageUrl;
                    AppConfig.signKey = record.source;
                    AppConfig.parseApiUrl = record.apiUrl;
                    AppConfig.detailUrlTemplate = record.infoUrl;
                    AppConfig.autoPlay = true;
                    AppConfig.liveMode = false;
                    AndComActivity.sStartNewActivity(this, PlayDetailActivity2.class, null, 0, 0);
                    AndComActivity.rg_n2389(this, 2);
                }

                if (inLiveMode) {
                    TextPair live = (TextPair) list.rg_n4040().rg_n2621(position);
                    AppConfig.streamUrl = live.value;
                    AppConfig.episodeName = live.label;
                    AppConfig.videoTitle = "直播";
                    // Live channels open PlayDetailActivity with liveMode true. Every other
                    // mode opens PlayDetailActivity2 with false.
                    AppConfig.liveMode = true;
                    AndComActivity.sStartNewActivity(this, PlayDetailActivity.class, null, 0, 0);
                    AndComActivity.rg_n2389(this, 6);
                }
            }
        }
        return 0;
    }

    /**
     * Moves the highlight and pages forward. Adapter positions become child indexes by subtracting
     * the first visible position: position 12 with 10 visible first is child 2. getChildAt returns
     * null outside the visible range, so off-screen cells are skipped, and selectedPosition only
     * moves when the new cell was found.
     */
    protected int onGridItemSelected(rg_zdybg grid, int eventCode, int position) {
        if (grid == videoGrid) {
            new rg_xxbjq(this, new LinearLayout(this)).onInitControlContent(this, null);
            // -1 means no item is selected. Highlighting is skipped, but the paging check below
            // still runs.
            if (position != -1) {
                if (position != selectedPosition) {
                    int childIndex = selectedPosition - videoGrid.GetAdapterView().getFirstVisiblePosition();
                    rg_xxbjq previousCell = (rg_xxbjq) AndroidView.sSafeGetVolView(videoGrid.GetViewGroup().getChildAt(childIndex));
                    if (previousCell != null) {
                        previousCell.rg_n3200(1, 1, 0, 0, 10, 2, false);
                    }
                }
                int childIndex = position - videoGrid.GetAdapterView().getFirstVisiblePosition();
                rg_xxbjq currentCell = (rg_xxbjq) AndroidView.sSafeGetVolView(videoGrid.GetViewGroup().getChildAt(childIndex));
                if (currentCell != null) {
                    currentCell.rg_n3200(1, 2, -1, 0, 10, 2, false);
                    selectedPosition = position;
                }
            }
            // Refreshed on every selection event. Paging needs more than 10 items and is off in
            // search mode.
            gridItemCount = grid.rg_n4109().rg_n2595();
            if (gridItemCount > 10 && !inSearchMode) {
                rg_xchl1 loader = new rg_xchl1();
                // 选中最后一行时加载下一页
                if (position >= gridItemCount - grid.GetGridView().getNumColumns() && !pageLoading) {
                    pageLoading = true;
                    pageNumber++;
                    // currentPageUrl changes before the loader is set up, so an earlier page still
                    // in flight no longer matches and is dropped by onPageLoaded.
                    currentPageUrl = pageUrlTemplate.replace("[pg]", String.valueOf(pageNumber));
                    loader.rg_n18005(currentPageUrl, currentSource);
                    loader.rl_xchl1_n18008(new rg_xchl1.re_n18008() {
                        @Override
                        public int dispatch(rg_xchl1 pageTask, int code, Object tag, Object extra) {
                            return VideoBrowseActivity.this.onPageLoaded(pageTask, code, tag, extra);
                        }
                    }, 101);
                    rg_yychx.rg_n34("加载第  " + String.valueOf(pageNumber) + "  页", false);
                }
            }
        }
        return 0;
    }

    /**
     * Opens the clicked grid item after the login check. position indexes the grid adapter, whose
     * entries are the VideoItems appended in onPageLoaded. api and info are taken from
     * currentSource.
     */
    protected int onGridItemClick(rg_zdybg grid, int eventCode, int position) {
        if (grid == videoGrid) {
            if (!AppConfig.loggedIn) {
                rg_yychx.rg_n34("请登录后再执行此操作!", false);
            } else {
                VideoItem video = (VideoItem) videoGrid.rg_n4109().rg_n2621(position);
                AppConfig.liveMode = false;
                AppConfig.videoId = video.videoId;
                AppConfig.signKey = video.source;
                AppConfig.coverUrl = video.index;
                AppConfig.parseApiUrl = String.valueOf(configJson.optJSONObject("data").optJSONObject(currentSource).opt("api"));
                AppConfig.detailUrlTemplate = String.valueOf(configJson.optJSONObject("data").optJSONObject(currentSource).opt("info"));
                AndComActivity.sStartNewActivity(this, PlayDetailActivity2.class, null, 0, 0);
                AndComActivity.rg_n2389(this, 2);
            }
        }
        return 0;
    }

    /**
     * Picks a column count from the screen height. Heights 720 to 1079 give 5, 1081 to 2159 give 7
     * and anything above 2160 gives 9; below 720, exactly 1080 and exactly 2160 all give 5.
     * Example: a 1920-wide grid with 5 columns gives cellWidth 1920/5 - 20 = 364 and cellHeight
     * 364 + (int)(364/1.5) = 606, and 1920/364 = 5 is passed to rg_n2801.
     */
    protected int onGridLayout(rg_zdybg grid, int eventCode) {
        int columnCount;
        if (grid == videoGrid) {
            DisplayMetrics metrics = rg_yychx.rg_n49().getDisplayMetrics();
            if (metrics.heightPixels >= 720 && metrics.heightPixels < 1080) {
                columnCount = 5;
            } else if (metrics.heightPixels <= 1080 || metrics.heightPixels >= 2160) {
                columnCount = metrics.heightPixels > 2160 ? 9 : 5;
            } else {
                columnCount = 7;
            }

            // Subtracting 20 makes each cell narrower than an even share. The count passed to
            // rg_n2801 is recomputed from the narrowed width, which can round back to the same
            // number.
            cellWidth = videoGrid.GetView().getMeasuredWidth() / columnCount - 20;
            cellHeight = cellWidth + (int) ((double) cellWidth / 1.5);
            videoGrid.rg_n2801(videoGrid.GetView().getMeasuredWidth() / cellWidth);
        }

        return 0;
    }

    /**
     * Switches to the source chosen in the spinner. It reads that source's api, info and host into
     * AppConfig and rebuilds episodeContainer with one button per list.title entry, each carrying
     * the list.url value at the same key as its hint. It then resets the mode flags and grid state
     * and loads page 1 of the template under list.url key "1".
     */
    protected int onCategorySelected(rg_jchxllbk spinnerView, int eventCode, int position) {
        int count;
        if (spinnerView == categorySpinner) {
            // currentSource becomes the rg_n3931 string of the selected spinner entry, which must
            // be a key under configJson's data.
            currentSource = categorySpinner.rg_n4118().rg_n4001(categorySpinner.GetAdapterView().getSelectedItemPosition()).rg_n3931;
            Button button = new Button(this);
            rg_ann bottomButton = new rg_ann(this, button);
            bottomButton.onInitControlContent(this, null);
            AppConfig.parseApiUrl = String.valueOf(configJson.optJSONObject("data").optJSONObject(currentSource).opt("api"));
            AppConfig.detailUrlTemplate = String.valueOf(configJson.optJSONObject("data").optJSONObject(currentSource).opt("info"));
            AppConfig.siteHost = String.valueOf(configJson.optJSONObject("data").optJSONObject(currentSource).opt("host"));
            // Categories are read by keys "0" to count minus one from both title and url, so those
            // two objects must share keys.
            int categoryCount = configJson.optJSONObject("data").optJSONObject(currentSource).optJSONObject("list").optJSONObject("title").length();
            episodeContainer.rg_n3467();

            for (count = 0; count < categoryCount; count++) {
                rg_ann categoryButton = rg_ann.sNewInstance(this, null);
                categoryButton.rg_n4639(-1);
                categoryButton.rg_n3191(0);
                categoryButton.rg_n4627(1);
                categoryButton.rg_n4633(18.0);
                categoryButton.rg_n4592(true);
                categoryButton.rg_n4583(configJson.optJSONObject("data").optJSONObject(currentSource).optJSONObject("list").optJSONObject("title").optString(String.valueOf(count), ""));
                categoryButton.rg_n4651(configJson.optJSONObject("data").optJSONObject(currentSource).optJSONObject("list").optJSONObject("url").optString(String.valueOf(count), ""));
                categoryButton.rg_n3242(-1, -2);
                // Registered with 101, so onButtonClick treats the click as a category change; the
                // hint is the page template it reads back.
                categoryButton.rl_AndroidView_n2947(new AndroidView.re_n2947() {
                    @Override
                    public int dispatch(AndroidView view, int arg) {
                        return VideoBrowseActivity.this.onButtonClick((rg_ann) view, arg);
                    }
                }, 101);
                categoryButton.rl_AndroidView_n2955(new AndroidView.re_n2955() {
                    @Override
                    public int dispatch(AndroidView view, int arg, boolean focused) {
                        return VideoBrowseActivity.this.onButtonFocusChange((rg_ann) view, arg, focused);
                    }
                }, 101);
                categoryButton.rl_AndroidView_n2949(new AndroidView.re_n2949() {
                    @Override
                    public int dispatch(AndroidView view, int arg, MenuItem item) {
                        return VideoBrowseActivity.this.onMenuItemSelected(view, arg, item);
                    }
                }, 101);
                categoryButton.rg_n2978(true);
                episodeContainer.rg_n3447(categoryButton, null);
            }

            inSearchMode = false;
            inFavoriteMode = false;
            inHistoryMode = false;
            inLiveMode = false;
            loadedItemCount = 0;
            selectedPosition = 0;
            // The grid gets size -1 by -1 and the list height 1, the reverse of what the list
            // modes set.
            videoGrid.rg_n3242(-1, -1);
            resultList.rg_n3242(-1, 1);
            videoGrid.rg_n2996(0);
            resultList.rg_n2996(8);
            resultList.rg_n4040().rg_n2600(true);
            videoGrid.rg_n4109().rg_n2600(true);
            rg_xchl1 loader = new rg_xchl1();
            // The first page comes from url key "1", not "0": with url
            // {"0":"a-[pg]","1":"b-[pg]"}, it requests "b-1".
            pageUrlTemplate = configJson.optJSONObject("data").optJSONObject(currentSource).optJSONObject("list").optJSONObject("url").optString("1", "");
            pageNumber = 1;
            currentPageUrl = pageUrlTemplate.replace("[pg]", String.valueOf(pageNumber));
            loader.rg_n18005(currentPageUrl, currentSource);
            loader.rl_xchl1_n18008(new rg_xchl1.re_n18008() {
                @Override
                public int dispatch(rg_xchl1 pageTask, int code, Object tag, Object extra) {
                    return VideoBrowseActivity.this.onPageLoaded(pageTask, code, tag, extra);
                }
            }, 101);
        }

        return 0;
    }

    /**
     * Dispatches by registration value and identity. 101 marks a category button, whose hint is
     * the page template; otherwise searchButton, favoriteButton, historyButton and liveButton,
     * registered with 0, are matched by reference. Each mode switch sets its own flag, clears the
     * other three, swaps the rg_n3242 and rg_n2996 values of grid and list, and calls
     * rg_n2600(true) on the list adapter before refilling.
     */
    protected int onButtonClick(rg_ann button, int buttonId) {
        // 分类按钮以 101 注册，提示文字中保存分页地址模板
        if (buttonId == 101) {
            rg_xchl1 loader = new rg_xchl1();
            videoGrid.rg_n3242(-1, -1);
            resultList.rg_n3242(-1, 1);
            videoGrid.rg_n2996(0);
            resultList.rg_n2996(8);
            inSearchMode = false;
            inFavoriteMode = false;
            inHistoryMode = false;
            inLiveMode = false;
            loadedItemCount = 0;

            // Re-reads the current source's settings, since a search click may have set AppConfig
            // from another source in between.
            AppConfig.parseApiUrl = String.valueOf(
                    configJson.optJSONObject("data")
                            .optJSONObject(currentSource)
                            .opt("api")
            );
            AppConfig.detailUrlTemplate = String.valueOf(
                    configJson.optJSONObject("data")
                            .optJSONObject(currentSource)
                            .opt("info")
            );
            AppConfig.siteHost = String.valueOf(
                    configJson.optJSONObject("data")
                            .optJSONObject(currentSource)
                            .opt("host")
            );
            selectedPosition = 0;
            videoGrid.rg_n4109().rg_n2600(true);
            resultList.rg_n4040().rg_n2600(true);
            // The hint set in onCategorySelected holds this category's page template; page 1
            // replaces [pg] with 1.
            pageUrlTemplate = String.valueOf(button.GetTextView().getHint());
            pageNumber = 1;
            currentPageUrl = pageUrlTemplate.replace("[pg]", String.valueOf(pageNumber));
            loader.rg_n18005(currentPageUrl, currentSource);
            loader.rl_xchl1_n18008(
                    new rg_xchl1.re_n18008() {
                        @Override
                        public int dispatch(rg_xchl1 pageTask, int code, Object tag, Object extra) {
                            return VideoBrowseActivity.this.onPageLoaded(pageTask, code, tag, extra);
                        }
                    },
                    101
            );
        }

        if (button == searchButton) {
            // getVisibility() == 0 is View.VISIBLE. A click while the input is visible searches if
            // there is text and then calls rg_n2996(4); a click while it is not visible calls
            // rg_n2996(0).
            if (searchInput.GetView().getVisibility() == 0) {
                if (!String.valueOf(searchInput.GetTextView().getText()).equals("")) {
                    inSearchMode = true;
                    inFavoriteMode = false;
                    inHistoryMode = false;
                    inLiveMode = false;
                    videoGrid.rg_n3242(-1, 1);
                    resultList.rg_n3242(-1, -1);
                    videoGrid.rg_n2996(8);
                    resultList.rg_n2996(0);
                    resultList.rg_n4040().rg_n2600(true);
                    // coverUrl is cleared on each search; onResultItemClick sets it again from the
                    // chosen result.
                    AppConfig.coverUrl = "";
                    String keyword = String.valueOf(searchInput.GetTextView().getText());
                    try {
                        // Encodes the keyword for the query string, e.g. a space becomes + and 你
                        // becomes %E4%BD%A0.
                        keyword = URLEncoder.encode(keyword, "UTF-8");
                    } catch (UnsupportedEncodingException ignored) {
                        // UTF-8 总是可用，失败时保留原文
                    }
                    // The reply is scraped in the 搜索列表 branch of onApiResponse.
                    apiClient.rg_n13760(AppConfig.serverUrl + "/api/search.php?wd=" + keyword, 0, null, null, -1, -1, "搜索列表", 0, false, false, null, null, null, null);
                    rg_yychx.rg_n34("搜索中,请稍候...", false);
                }
                searchInput.rg_n2996(4);
            } else {
                searchInput.rg_n2996(0);
            }
        }

        if (button == favoriteButton) {
            inSearchMode = false;
            inFavoriteMode = true;
            inHistoryMode = false;
            inLiveMode = false;
            videoGrid.rg_n3242(-1, 1);
            resultList.rg_n3242(-1, -1);
            videoGrid.rg_n2996(8);
            resultList.rg_n2996(0);
            resultList.rg_n4040().rg_n2600(true);
            // PlayDataUtils fills resultList with CollectItem rows, with "all" as the first
            // argument, matching the reload in rg_n11547.
            PlayDataUtils.loadCollects("all", resultList);
            rg_yychx.rg_n34("按 菜单键 可编辑列表", false);
        }

        if (button == historyButton) {
            inSearchMode = false;
            inFavoriteMode = false;
            inHistoryMode = true;
            inLiveMode = false;
            videoGrid.rg_n3242(-1, 1);
            resultList.rg_n3242(-1, -1);
            videoGrid.rg_n2996(8);
            resultList.rg_n2996(0);
            resultList.rg_n4040().rg_n2600(true);
            PlayDataUtils.loadRecords("all", resultList);
            rg_yychx.rg_n34("按 菜单键 可编辑列表", false);
        }

        if (button == liveButton) {
            inSearchMode = false;
            inFavoriteMode = false;
            inHistoryMode = false;
            inLiveMode = true;
            videoGrid.rg_n3242(-1, 1);
            resultList.rg_n3242(-1, -1);
            videoGrid.rg_n2996(8);
            resultList.rg_n2996(0);
            resultList.rg_n4040().rg_n2600(true);
            // Channels arrive in the 直播列表 branch of onApiResponse, which also refills
            // AppConfig.liveTitles and liveUrls.
            apiClient.rg_n13760(AppConfig.serverUrl + "/api/live.txt", 0, null, null, -1, -1, "直播列表", 0, false, false, null, null, null, null);
        }

        return 0;
    }

    /**
     * A focused button gets colour -16711681 and size 21, an unfocused one -1 and 18. On either
     * change, when the grid holds more than one item, the cell at selectedPosition gets the
     * rg_n3200 arguments that onGridItemSelected gives a cell it leaves, so moving focus onto a
     * button drops the grid highlight.
     */
    protected int onButtonFocusChange(rg_ann buttonView, int eventCode, boolean focused) {
        if (focused) {
            buttonView.rg_n4639(-16711681);
            buttonView.rg_n4633(21.0);
        } else {
            buttonView.rg_n4639(-1);
            buttonView.rg_n4633(18.0);
        }

        LinearLayout linearLayout = new LinearLayout(this);
        rg_xxbjq addLayout = new rg_xxbjq(this, linearLayout);
        addLayout.onInitControlContent(this, null);
        if (videoGrid.rg_n4109().rg_n2595() > 1) {
            int childIndex = selectedPosition - videoGrid.GetAdapterView().getFirstVisiblePosition();
            View childView = videoGrid.GetViewGroup().getChildAt(childIndex);
            rg_xxbjq downLayout = (rg_xxbjq) AndroidView.sSafeGetVolView(childView);
            if (downLayout != null) {
                downLayout.rg_n3200(1, 1, 0, 0, 10, 2, false);
            }
        }
        return 0;
    }

    /**
     * Receives a finished poster lookup, event 101. result is the image address, prefixed with
     * siteHost when it does not start with http. siteHost belongs to the source current when the
     * lookup finishes. The image is fetched into the item's coverBytes, and rg_n2727(true) is then
     * called on the grid.
     */
    protected int onPosterLoaded(rg_xchyhl poster, int eventCode, Object result, Object item) {
        if (eventCode == 101) {
            VideoItem video = (VideoItem) item;
            String url = rg_dxl.rg_n15050(result);
            // The result must be at least 4 characters long for substring(0, 4). A relative
            // address such as "/img/a.jpg" gets siteHost, the source's host, prefixed.
            if (!url.substring(0, 4).equals("http")) {
                url = AppConfig.siteHost + url;
            }
            // xmkk 源的封面改用 https 地址下载
            video.coverBytes = rg_anzhwlczl.rg_n8214(currentSource.equals("xmkk") ? url.replace("http:", "https:") : url);
            videoGrid.rg_n2727(true);
        }
        return 0;
    }

}
