/*
 * Keeps app-wide state in mutable public static fields that any class can read and write directly:
 * account and login details, playback details such as video, episode lists and resume position,
 * and network settings such as host, cookie and keys. Values last as long as the class stays
 * loaded in the process.
 */
package tv.youknow.com;

import java.util.ArrayList;

/**
 * 应用全局变量
 */
public class AppConfig {
    public static String accountName = "";
    public static String accountPassword = "";
    public static boolean loggedIn = false;
    public static String token = "";
    /**
     * Starts at 0, while pageIndex below starts at 1.
     */
    public static int lineIndex = 0;
    public static String videoId = "";
    public static int resumePosition = 0;
    public static String cookie = "";
    public static String coverUrl = "";
    public static String signKey = "bde4";
    /**
     * The four lists hold Object elements, so readers must cast what they take out.
     */
    public static ArrayList<Object> episodeUrls = new ArrayList<>();
    public static ArrayList<Object> episodeNames = new ArrayList<>();
    public static ArrayList<Object> liveTitles = new ArrayList<>();
    public static ArrayList<Object> liveUrls = new ArrayList<>();
    public static String videoTitle = "";
    public static String avatarUrl = "";
    public static String streamUrl = "";
    public static String episodeName = "";
    public static String referer = "";
    public static boolean autoPlay = false;
    public static boolean fullscreen = false;
    public static String lastPlayedUrl = "";
    public static String secretKey = "abcd1234";
    public static int pageIndex = 1;
    public static boolean skipIntro = false;
    public static String parseApiUrl = "";
    public static String detailUrlTemplate = "";
    public static String siteHost = "";
    public static String cachePath = "";
    /**
     * Has no initializer, so it starts as false.
     */
    public static boolean liveMode;
    /**
     * Holds a view-type name that matches the R.id.TextureView field name.
     */
    public static String defaultViewType = "TextureView";

    public static String serverUrl = "http://video.example";
}
