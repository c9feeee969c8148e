/*
 * Runs a full-screen video player. It wires two tickers and a request manager to handler methods,
 * then reacts to remote-control keys, player state events and timer ticks. Every episode change
 * works the same way, whether it comes from the up or down key, a near-end tick or the end event.
 * It finds AppConfig.episodeName in AppConfig.episodeNames, takes the neighbouring entry, stores
 * that name back and sends a parse request tagged "开始解析". onParseSuccess then fills
 * AppConfig.streamUrl and AppConfig.referer and starts the player. State is shared through static
 * AppConfig fields and the instance fields seekPosition, updateSeekPosition and needNextEpisode.
 */
package tv.youknow.com;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.voldp.ctrl.loadingview.AVLoadingIndicatorView;

import hsh.Java.gn.zhzbdsh.rg_zhzppql;
import hsh.Java.jb.rg_dxl;
import hsh.Java.jb.rg_kfhychl;
import hsh.Java.jb.rg_xchdshq;
import hsh.anzh.chjbfq.rg_anzhchjbfqjchl;
import hsh.anzh.chjbfq.rg_chjbfq;
import hsh.anzh.jb.AndComActivity;
import hsh.anzh.jb.AndroidView;
import hsh.anzh.jb.AndroidViewGroup;
import hsh.anzh.jb.rg_anzh5mbtchk;
import hsh.anzh.jb.rg_jdt;
import hsh.anzh.jb.rg_wbk;
import hsh.anzh.jb.rg_wbshzhk;
import hsh.anzh.jb.rg_xxbjq;
import hsh.anzh.jb.rg_yychx;
import hsh.anzh.wl.OKHTTPfw.rg_wlfwl;
import app.net.OKHTTPfw.ResponseHeaders;
import app.loading.IndicatorType;
import app.loading.LoadingView;

import java.util.regex.Matcher;

/**
 * Full-screen player screen. Episodes are switched through AppConfig.episodeNames (names) and
 * AppConfig.episodeUrls (ids or urls), which are read as index-aligned lists: entry i of one
 * belongs to entry i of the other. A parse request tagged "开始解析" fetches the stream url, and
 * onParseSuccess starts playback from it.
 */
public class PlayDetailActivity extends rg_anzh5mbtchk {

    // Extracts the stream url (group 1) and its Referer (group 2) from the parse response
    private static final String STREAM_URL_PATTERN = "\"type\":\".*?\",\"url\":\"([\\s\\S]*?)\",\"Referer\":\"([\\s\\S]*?)\"";

	protected rg_wbk statusText;
    protected rg_chjbfq playerView;
    protected rg_xxbjq controlPanel;
    protected rg_xxbjq rootContainer;
	protected rg_jdt progressBar;
	protected rg_wbk timeText;
    protected rg_wbshzhk clockView;
	protected rg_wbk currentTitleText;
	protected rg_wbk infoText;
	protected LoadingView loadingIndicator;
	
    /**
     * Target position in ms for left/right seeking. onTimerTick copies the player position into it
     * while updateSeekPosition is true, and the key handler moves it in 30000 steps.
     */
    protected long seekPosition;
    /**
     * Set by rg_n11552 and consumed once by rg_n11543, which reloads AppConfig.streamUrl and then
     * clears it.
     */
    protected boolean pendingResumePlay;
    /**
     * Called with 1000 in rg_n11543, rg_n11547 and on seek-key release. It drives the progress
     * bar, the time text and the near-end episode check in onTimerTick.
     */
    protected rg_xchdshq progressTicker = new rg_xchdshq();
    /**
     * Called with 10000 and handled in onTimerTick, where its ticks save the watch record.
     * onParseError and rg_n11548 call rg_n18016 on it.
     */
    protected rg_xchdshq statsTicker = new rg_xchdshq();
    /**
     * Cleared while a left/right key is held so progress ticks do not overwrite the seek target
     * being edited, and set again on key release.
     */
    protected boolean updateSeekPosition = true;
    /**
     * Sends every parse request. Its success and error handlers are registered in the constructor.
     */
    protected rg_wlfwl requestManager = new rg_wlfwl();
    
    protected int retryCount = 0;
    /**
     * Set by onTimerTick once playback is within 120000 ms of the end, and read and cleared by the
     * end event (extra 5) in onPlayerStateChanged.
     */
    protected boolean needNextEpisode = false;

	/**
	 * Registers the handlers. Both tickers share onTimerTick, which tells them apart by comparing
	 * sender with each field.
	 */
	public PlayDetailActivity() {
		requestManager.rg_n13893(1);
		progressTicker.rl_xchdshq_n18017(
				new rg_xchdshq.re_n18017() {
					@Override
					public int dispatch(rg_xchdshq sender, int timeID, Object tag, Object param) {
						return onTimerTick(sender, timeID, tag, param);
					}
		}, 0);
		statsTicker.rl_xchdshq_n18017(
				new rg_xchdshq.re_n18017() {
					@Override
					public int dispatch(rg_xchdshq sender, int timeID, Object tag, Object param) {
						return onTimerTick(sender, timeID, tag, param);
					}
		}, 0);
		// Success responses go to onParseSuccess, which ignores any request whose tag is not
		// "开始解析".
		requestManager.rl_wlfwl_n13920(
				new rg_wlfwl.re_n13920() {
					@Override
					public int dispatch(rg_wlfwl sender, int slot, String text, Response headers, Object tag, int id) {
						return onParseSuccess(sender, slot, text, headers, tag, id);
					}
		}, 0);
		// Failures go to onParseError, whatever their tag.
		requestManager.rl_wlfwl_n13929(
				new rg_wlfwl.re_n13929() {
					@Override
					public int dispatch(rg_wlfwl sender, int slot, Throwable exception, Response headers, Object tag, int id) {
						return onParseError(sender, slot, exception, headers, tag, id);
					}
		}, 0);
	}

    /**
     * rootContainer is null until onInitAndroidActivity has run, so this returns null before then.
     */
    @Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		return rootContainer;
	}

    @Override
	protected boolean onInitAndroidActivity() {
		boolean result = false;
		// When the base init fails, it returns false before setContentView, and none of the view
		// fields are created.
		if (super.onInitAndroidActivity() == false) { return result; }
		
		result = true;
		// Each view wrapper is built around a view found by id in this layout, so the ids below
		// must exist in R.layout.playerControls with the cast types.
		setContentView(R.layout.playerControls);
        rootContainer = new rg_xxbjq(this, (LinearLayout)findViewById(R.id.playerControlsId));
        rootContainer.onInitControlContent(this, null);
        controlPanel = new rg_xxbjq(this, (LinearLayout)findViewById(R.id.slotD00));
        controlPanel.onInitControlContent(this, null);
        playerView = new rg_chjbfq(this, (rg_anzhchjbfqjchl)findViewById(R.id.slotD01));
        playerView.onInitControlContent(this, null);
        // rg_n11789 starts at 0 here. rg_n11543 may switch it to 1 when AppConfig.defaultViewType
        // is "TextureView".
        playerView.rg_n11789(0);
        playerView.rg_n11800(0);
        playerView.rg_n11757(true);
        // Player state events arrive as an extra code that onPlayerStateChanged branches on.
        playerView.rl_chjbfq_n11731(
				new rg_chjbfq.re_n11731() {
					@Override
					public int dispatch(rg_chjbfq sender, int msg, int extra) {
						return onPlayerStateChanged(sender, msg, extra);
					}
		}, 0);
		playerView.rl_AndroidView_n2947(
				new AndroidView.re_n2947() {
					@Override
					public int dispatch(AndroidView sender, int id) {
						return onPlayerClick((rg_chjbfq)sender, id);
					}
		}, 0);
        statusText = new rg_wbk(this, (TextView)findViewById(R.id.slotD02));
        statusText.onInitControlContent(this, null);
        // statusText and loadingIndicator start with 8, the value the file marks as GONE. State
        // events and pause toggles switch them between 8 and 0.
        statusText.rg_n2996(8);
        statusText.rg_n4592(true);
        progressBar = new rg_jdt(this, (ProgressBar)findViewById(R.id.slotD03));
        progressBar.onInitControlContent(this, null);
        progressBar.rg_n3191(0);
        timeText = new rg_wbk(this, (TextView)findViewById(R.id.slotD04));
        timeText.onInitControlContent(this, null);
        timeText.rg_n3191(0);
        clockView = new rg_wbshzhk(this, (TextClock)findViewById(R.id.slotD05));
        clockView.onInitControlContent(this, null);
        clockView.rg_n3191(0);
        // Standard 24-hour pattern: hours and minutes, such as 21:05.
        clockView.rg_n4832("HH:mm");
        currentTitleText = new rg_wbk(this, (TextView)findViewById(R.id.slotD06));
        currentTitleText.onInitControlContent(this, null);
        infoText = new rg_wbk(this, (TextView)findViewById(R.id.slotD07));
        infoText.onInitControlContent(this, null);
        infoText.rg_n3191(0);
        loadingIndicator = new LoadingView(this, (AVLoadingIndicatorView)findViewById(R.id.slotD08));
        loadingIndicator.onInitControlContent(this, null);
		loadingIndicator.setLoadingType(IndicatorType.indicatorName);
		loadingIndicator.setLoadingColor(Color.CYAN);
		loadingIndicator.rg_n2996(8);
        return result;
    }

	@Override
	public void rg_n11543() {
		super.rg_n11543();
		
		// rg_n2312 is called when not logged in, but the method does not return, so the ticker and
		// resume steps below still run.
		if (AppConfig.loggedIn == false) {
			AndComActivity.rg_n2312(this);
		}

		progressTicker.rg_n18011(1000, 0, null, null);
        if (pendingResumePlay == true) {
            // The string compare is case-sensitive. Any other value, including an empty one,
            // selects 0.
            if (AppConfig.defaultViewType.equals("TextureView")) {
                playerView.rg_n11789(1);
            }
            else {
                playerView.rg_n11789(0);
            }
            // The stats ticker (10000 period) runs only while liveMode is false. Its ticks
            // save the watch record.
            if (AppConfig.liveMode == false) {
                statsTicker.rg_n18011(10000, 0, null, null);
            }
            
            // AppConfig.streamUrl holds the stream url set by onParseSuccess, so this reloads the last
            // parsed stream.
            if (playerView.rg_n11785() == false) {
            	rg_yychx.rg_n34("即将播放: " + AppConfig.videoTitle + " - " + AppConfig.episodeName, false);
                infoText.rg_n4583(AppConfig.videoTitle + " - " + AppConfig.episodeName);
                
                // A null or empty referer loads the url alone. Otherwise the url is loaded with a
                // "Referer" header, the same choice onParseSuccess makes.
                if (AppConfig.referer == null || AppConfig.referer.equals("")) {
                    playerView.rg_n11804(AppConfig.streamUrl);
                }
                else {
                    playerView.rg_n11835(AppConfig.streamUrl, "Referer", AppConfig.referer);
                }
                playerView.rg_n11848(false, null);
            }

            // Cleared here so the reload runs only once per rg_n11552 call.
            pendingResumePlay = false;
        }
	}

	@Override
	public void rg_n11547() {
		super.rg_n11547();
		progressTicker.rg_n18011(1000, 0, null, null);
		// Playback is resumed with rg_n11852 only if the player is not already playing. Unlike
		// rg_n11543, this path calls the stats ticker only when AppConfig.accountName is also
		// non-empty.
		if (!(playerView.GetHSPlayer().isPlaying())) {
            playerView.rg_n11852();
            if (!(AppConfig.accountName.equals("")) && AppConfig.liveMode == false) {
                statsTicker.rg_n18011(10000, 0, null, null);
            }
        }
	}

	@Override
	public void rg_n11548() {
		super.rg_n11548();
		// Both tickers get rg_n18016 here. rg_n11852 is the resume call used elsewhere, and
		// rg_n11851 is called only if playing.
		progressTicker.rg_n18016();
		statsTicker.rg_n18016();
		if (playerView.GetHSPlayer().isPlaying()) {
            playerView.rg_n11851();
        }
	}

	@Override
	public void rg_n11549() {

		// Only the progress ticker is called here, before the two player calls and super.
		progressTicker.rg_n18016();
		playerView.rg_n11853();
		playerView.rg_n11854();

		super.rg_n11549();
	}

    @Override
    public void rg_n11552() {
        AndComActivity.rg_n2364(this, true);
        // Marks that the next rg_n11543 should reload the last parsed stream.
        pendingResumePlay = true;
        super.rg_n11552();
    }

    @Override
    public boolean rg_n11578(int eventID, int keyCode, KeyEvent event) {
        // The key branches are independent if statements checked in order. Apart from the early
        // returns in the up/down handling, control reaches the final super call.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && eventID == KeyEvent.ACTION_DOWN) {
            updateSeekPosition = false;
            progressTicker.rg_n18016();

            // A held seek key enlarges the time text and turns it green. Release sets 12.0 and
            // white again.
            timeText.rg_n4633(25.0);
            timeText.rg_n4639(Color.GREEN);
            // The check uses seekPosition, so repeated presses stop above zero. Example: at 65000
            // one press gives 35000, and at 40000 or below nothing is subtracted.
            if (seekPosition > 40000) {
                seekPosition = seekPosition - 30000;
            }
            timeText.rg_n4583(PlayDataUtils.formatDuration((int)seekPosition) + " | " + PlayDataUtils.formatDuration((int)playerView.GetHSPlayer().getDuration()));
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && eventID == KeyEvent.ACTION_DOWN) {
            updateSeekPosition = false;
            progressTicker.rg_n18016();
            timeText.rg_n4633(25.0);
            timeText.rg_n4639(Color.GREEN);
            // Example: duration 600000 and seekPosition 590000 give 620000. Further presses add
            // nothing, because 620000 is not below 600000.
            if (seekPosition < playerView.GetHSPlayer().getDuration()) {
                seekPosition = seekPosition + 30000;
            }
            timeText.rg_n4583(PlayDataUtils.formatDuration((int)seekPosition) + " | " + PlayDataUtils.formatDuration((int)playerView.GetHSPlayer().getDuration()));
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && eventID == KeyEvent.ACTION_UP) {
            // Left release always seeks to seekPosition, which is 30000 or more below where it
            // started if the key was pressed with the position above 40000.
            playerView.rg_n11776(seekPosition);
            timeText.rg_n4633(12.0);
            timeText.rg_n4639(Color.WHITE);
            progressTicker.rg_n18011(1000, 0, null, null);
            updateSeekPosition = true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && eventID == KeyEvent.ACTION_UP) {
            // Right release seeks only while the target is below the duration. A target pushed
            // past the end is not applied, and playback continues from where it was.
            if (seekPosition < playerView.GetHSPlayer().getDuration()) {
                playerView.rg_n11776(seekPosition);
            }
            timeText.rg_n4633(12.0);
            timeText.rg_n4639(Color.WHITE);
            progressTicker.rg_n18011(1000, 0, null, null);
            updateSeekPosition = true;
        }
        
        // OK and Enter toggle pause: a paused player is resumed and statusText hidden, a playing
        // one is paused and statusText shown. This matches onPlayerClick.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER && eventID == KeyEvent.ACTION_DOWN)
            || (keyCode == KeyEvent.KEYCODE_ENTER && eventID == KeyEvent.ACTION_DOWN)) {
            if (!(playerView.GetHSPlayer().isPlaying())) {
                statusText.rg_n2996(8);  // GONE
                playerView.rg_n11852();
            }
            else {
                statusText.rg_n2996(0);  // VISIBLE
                playerView.rg_n11851();
            }
        }
        
        if (keyCode == KeyEvent.KEYCODE_MENU && eventID == KeyEvent.ACTION_DOWN) {
            // timeText's visibility stands for all five overlay views, so they always flip
            // together between 8 and 0.
            if (timeText.GetView().isShown() == true) {
                infoText.rg_n2996(8);
                timeText.rg_n2996(8);
                currentTitleText.rg_n2996(8);
                clockView.rg_n2996(8);
                progressBar.rg_n2996(8);
            }
            else {
                infoText.rg_n2996(0);
                timeText.rg_n2996(0);
                currentTitleText.rg_n2996(0);
                clockView.rg_n2996(0);
                progressBar.rg_n2996(0);
            }
         }
        
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && eventID == KeyEvent.ACTION_DOWN) {
        	// With liveMode true, up and down go straight to super and no episode switch
        	// happens.
        	if (AppConfig.liveMode == true) {
                return super.rg_n11578(eventID, keyCode, event);
            }
            if (AppConfig.liveMode == false) {
                rg_yychx.rg_n34("开始加载上一集,请稍候...", false);
                // retryCount is reset on every episode change by key.
                retryCount = 0;
                // If AppConfig.episodeName is not in the list, no request is sent, and the key
                // falls through to the final super call.
                for (int i = 0; i < AppConfig.episodeNames.size(); i++) {
                    if (AppConfig.episodeName.equals(String.valueOf(AppConfig.episodeNames.get(i)))) {
                    	// The previous entry at i - 1 is read from both lists, so they must stay
                    	// index-aligned.
                    	if ((i - 1) >= 0) {
                            playerView.rg_n11853();
                            String name = String.valueOf(AppConfig.episodeNames.get(i - 1));
                            String puid = String.valueOf(AppConfig.episodeUrls.get(i - 1));
                            AppConfig.episodeName = name;
                            // These five signKey values send the episode value as url plus
                            // AppConfig.pageIndex. Any other value sends it as pid.
                            if (AppConfig.signKey.equals("qq") || AppConfig.signKey.equals("iqiyi") || AppConfig.signKey.equals("youku") || AppConfig.signKey.equals("mgtv") || AppConfig.signKey.equals("bili")) {
                                requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&url=" + puid + "&idx=" + String.valueOf(AppConfig.pageIndex), 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                            }
                            else {
                                requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&pid=" + puid, 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                            }
                    	    break;
                        }
                    	else {
                            // On the first entry, nothing is stopped or requested.
                            rg_yychx.rg_n34("当前已是第一集", false);
                            return super.rg_n11578(eventID, keyCode, event);
                    	}
                    }
                }
            }
        }
        
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && eventID == KeyEvent.ACTION_DOWN) {
        	if (AppConfig.liveMode == true) {
                return super.rg_n11578(eventID, keyCode, event);
            }
            if (AppConfig.liveMode == false) {
                rg_yychx.rg_n34("开始加载下一集,请稍候...", false);
                retryCount = 0;
                // The index i + 1 must exist in both lists. Only episodeNames' size is
                // checked, so the lists must stay the same length.
                for (int i = 0; i < AppConfig.episodeNames.size(); i++) {
                    if (AppConfig.episodeName.equals(String.valueOf(AppConfig.episodeNames.get(i)))) {
                        // Example: with 10 names and the current episode at index 9, 10 > 10 is
                        // false, so the toast is shown and no request is sent.
                        if (AppConfig.episodeNames.size() > i + 1) {
                            playerView.rg_n11853();
                            String name = String.valueOf(AppConfig.episodeNames.get(i + 1));
                            String puid = String.valueOf(AppConfig.episodeUrls.get(i + 1));
                            AppConfig.episodeName = name;
                            if (AppConfig.signKey.equals("qq") || AppConfig.signKey.equals("iqiyi") || AppConfig.signKey.equals("youku") || AppConfig.signKey.equals("mgtv") || AppConfig.signKey.equals("bili")) {
                                requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&url=" + puid + "&idx=" + String.valueOf(AppConfig.pageIndex), 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                            }
                            else {
                                requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&pid=" + puid, 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                            }
                        }
                        else {
                            rg_yychx.rg_n34("当前已是最后一集", false);
                        }
                        // The loop stops at the first matching name, so with duplicate names the
                        // earliest match decides the neighbour.
                        break;
                    }
                }
            }
        }

		return super.rg_n11578(eventID, keyCode, event);
	}

	@Override
	public boolean rg_n11590() {
		// Same ticker and player calls as rg_n11549, followed by the two AndComActivity calls.
		progressTicker.rg_n18016();
		playerView.rg_n11853();
		playerView.rg_n11854();
		AndComActivity.rg_n2312(this);
		AndComActivity.rg_n2389(this, 1);
		return super.rg_n11590();
	}

	/**
	 * Branches on the extra code from the player. Only events whose sender is playerView are
	 * handled, and result is always 0.
	 */
	protected int onPlayerStateChanged(rg_chjbfq sender, int msg, int extra) {
		int result = 0;
		if (sender == playerView) {

            if (extra == 1) {
                // 1 and 6 show the loading indicator with 0, and 7 hides it with 8.
                loadingIndicator.rg_n2996(0);  // VISIBLE
            }
            
            // On 2, statusText and the loader are hidden, and the size and time texts are set.
            // rg_n4236 gets the duration here, while onTimerTick passes the current position to
            // rg_n4239.
            if (extra == 2){
                statusText.rg_n2996(8);  // GONE
                loadingIndicator.rg_n2996(8);  // GONE
                statusText.rg_n4583("");
                // The size is printed as element 0, then x, then element 1 of getVideoSize().
                infoText.rg_n4583(AppConfig.videoTitle + " - " + AppConfig.episodeName + " - " + String.valueOf(playerView.GetHSPlayer().getVideoSize()[0]) + "x" + String.valueOf(playerView.GetHSPlayer().getVideoSize()[1]));
                progressBar.rg_n4236((int)playerView.GetHSPlayer().getDuration());
                timeText.rg_n4583(PlayDataUtils.formatDuration((int)playerView.GetHSPlayer().getCurrentPosition()) + " | " + PlayDataUtils.formatDuration((int)playerView.GetHSPlayer().getDuration()));
                // autoPlay is cleared after one use, so AppConfig.resumePosition is applied only
                // to the first stream that reaches 2.
                if (AppConfig.autoPlay == true) {
                    playerView.rg_n11776(AppConfig.resumePosition);
                    AppConfig.autoPlay = false;
                }
                if (AppConfig.skipIntro == true) {
                    // The 95000L call and its toast happen only when skipIntro is true.
                    playerView.rg_n11797(95000L);
                    rg_yychx.rg_n34("跳过片头", false);
                }
            }
            
            // On 4, the status text with the OK-key hint is shown and the loader hidden.
            if (extra == 4) {
                statusText.rg_n2996(0);  // VISIBLE
                loadingIndicator.rg_n2996(8);  // GONE
                statusText.rg_n4583("按 【OK】键 继续播放");
            }
            
            if (extra == 5) {
                // With liveMode true, the end event never advances the episode.
                if (AppConfig.liveMode == true) {
                    return result;
                }
                // The end event advances only if onTimerTick has set needNextEpisode, which needs
                // the position to have passed 180000 ms and come within 120000 ms of the end.
                if (needNextEpisode == true) {
                    for (int i = 0; i < AppConfig.episodeNames.size(); i++) {
                        if (AppConfig.episodeName.equals(String.valueOf(AppConfig.episodeNames.get(i)))) {
                            if (AppConfig.episodeNames.size() > i + 1) {
                                playerView.rg_n11853();
                                String name = String.valueOf(AppConfig.episodeNames.get(i + 1));
                                String puid = String.valueOf(AppConfig.episodeUrls.get(i + 1));
                                AppConfig.episodeName = name;
                                if (AppConfig.signKey.equals("qq") || AppConfig.signKey.equals("iqiyi") || AppConfig.signKey.equals("youku") || AppConfig.signKey.equals("mgtv") || AppConfig.signKey.equals("bili")) {
                                    requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&url=" + puid + "&idx=" + String.valueOf(AppConfig.pageIndex), 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                                }
                                else {
                                    requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&pid=" + puid, 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                                }
                            }
                            else {
                                // On the last entry, rg_n2312 is called instead of requesting
                                // another episode.
                                AndComActivity.rg_n2312(this);
                            }
                            break;
                        }
                    }
                    // Cleared even when the episode name was not found, so the end event acts once
                    // per near-end tick.
                    needNextEpisode = false;
                }
             }
            
            if (extra == 6) {
                loadingIndicator.rg_n2996(0);
            }
            
            if (extra == 7) {
                loadingIndicator.rg_n2996(8);
            }

            // -1 shows a toast with the player's current url and then calls rg_n2312.
            if (extra == -1) {
                rg_yychx.rg_n34("播放失败：\n" + playerView.GetHSPlayer().getUrl(), false);
                AndComActivity.rg_n2312(this);
             }
		}
		return result;
	}

	/**
	 * Handles both tickers. Progress ticks update the UI and may switch episodes. Stats ticks save
	 * the watch record.
	 */
	protected int onTimerTick(rg_xchdshq sender, int timeID, Object tag, Object param) {
		int result = 0;
		if (sender == progressTicker) {
			// Progress and seekPosition change only while rg_n11785() is true and the player is
			// playing. The title text below is set on every tick.
			if (playerView.rg_n11785() && playerView.GetHSPlayer().isPlaying()) {
                progressBar.rg_n4239((int)playerView.GetHSPlayer().getCurrentPosition());
                timeText.rg_n4583(PlayDataUtils.formatDuration((int)playerView.GetHSPlayer().getCurrentPosition()) + " | " + PlayDataUtils.formatDuration((int)playerView.GetHSPlayer().getDuration()));
                if (updateSeekPosition == true) {
                    seekPosition = (long)playerView.GetHSPlayer().getCurrentPosition();
                }
            }
            currentTitleText.rg_n4583(playerView.rg_n11803());
            // Example: duration 2700000 gives a threshold of 2580000, so from that position on
            // each tick sets needNextEpisode. For a 200000 video the threshold is 80000, and the
            // 180000 guard makes the flag start just after 180000.
            if (playerView.GetHSPlayer().getCurrentPosition() > 180000) {
                long duration = playerView.GetHSPlayer().getDuration() - 120000;
                if (playerView.GetHSPlayer().getCurrentPosition() >= duration) {
                    needNextEpisode = true;
                    // The episode switches here, before the end event, only when skipIntro is
                    // true.
                    if (AppConfig.skipIntro == true) {
                        rg_yychx.rg_n34("跳过片尾", false);
                        for (int i = 0; i < AppConfig.episodeNames.size(); i++) {
                            if (AppConfig.episodeName.equals(String.valueOf(AppConfig.episodeNames.get(i)))) {
                                if (AppConfig.episodeNames.size() > i + 1) {
                                    playerView.rg_n11853();
                                    String name = String.valueOf(AppConfig.episodeNames.get(i + 1));
                                    String puid = String.valueOf(AppConfig.episodeUrls.get(i + 1));
                                    AppConfig.episodeName = name;
                                    // These sources are resolved by episode url and index instead of by id
                                    if (AppConfig.signKey.equals("qq") || AppConfig.signKey.equals("iqiyi") || AppConfig.signKey.equals("youku") || AppConfig.signKey.equals("mgtv") || AppConfig.signKey.equals("bili")) {
                                        requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&url=" + puid + "&idx=" + String.valueOf(AppConfig.pageIndex), 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                                    }
                                    else {
                                        requestManager.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&pid=" + puid, 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
                                    }
                                }
                                else {
                                    // At the last entry, skipIntro leads to rg_n2312 instead of a
                                    // request.
                                    AndComActivity.rg_n2312(this);
                                }
                                break;
                            }
                        }
                    }
                }
            }
		}

		if (sender == statsTicker) {
            // The position is cast to int, and the same value is saved as a string.
            int position = (int)playerView.GetHSPlayer().getCurrentPosition();
            // A record is saved every 10000 tick once the position passes 90000 ms, and only while
            // liveMode is false.
            if (position > 90000 && AppConfig.liveMode == false) {
                PlayDataUtils.saveRecord(AppConfig.videoId, AppConfig.videoTitle, AppConfig.episodeName, String.valueOf(AppConfig.lineIndex), String.valueOf(position), AppConfig.signKey, PlayDataUtils.currentTimeString(12), AppConfig.coverUrl, AppConfig.parseApiUrl, AppConfig.detailUrlTemplate);
            }
		}
		return result;
	}

	/**
	 * Parses the stream url and Referer from a tagged parse response and starts playback.
	 */
	protected int onParseSuccess(rg_wlfwl sender, int slot, String text, Response headers, Object tag, int id) {
        int result = 0;
		// The tag is compared after conversion by rg_dxl.rg_n15050, so only requests sent with
		// "开始解析" are handled here.
		if (sender == requestManager && rg_dxl.rg_n15050(tag).equals("开始解析")) {
			timeText.rg_n4583("00:00:00 | 00:00:00");
			// Responses without the text Referer are shown as a toast and leave
			// AppConfig.streamUrl unchanged.
			if (text.indexOf("Referer", 0) != -1) {
				// Removes every backslash before matching, so escaped JSON slashes like \/ become
				// / in the captured url.
				text = text.replace("\\", "");
				// Both fields are emptied first, so a failed match leaves an empty streamUrl that
				// fails the http check below.
				AppConfig.referer = "";
                AppConfig.streamUrl = "";
                Matcher m = PlayDataUtils.matchRegex(STREAM_URL_PATTERN, text);
                // Only the first match is used. The pattern needs "type", "url" and "Referer" in
                // that order with no spaces between them.
                if (m.find()) {
                    AppConfig.streamUrl = rg_zhzppql.rg_n21021(m, 1);
                    AppConfig.referer = rg_zhzppql.rg_n21021(m, 2);
                }
				// A captured value not starting with http is treated as an error, and the whole
				// response text is shown.
				if (AppConfig.streamUrl.startsWith("http")) {
					rg_yychx.rg_n34("即将播放: " + AppConfig.videoTitle + " - " + AppConfig.episodeName, false);
					infoText.rg_n4583(AppConfig.videoTitle + " - " + AppConfig.episodeName);
					if (AppConfig.referer == null || AppConfig.referer.equals("")) {
						playerView.rg_n11804(AppConfig.streamUrl);
					}
					else {
						playerView.rg_n11835(AppConfig.streamUrl, "Referer", AppConfig.referer);
					}
					playerView.rg_n11848(false, null);
				}
				else {
					rg_yychx.rg_n34(text, false);
				}
			}
			else {
				rg_yychx.rg_n34(text, false);
			}
		}
		return result;
	}

    protected int onParseError(rg_wlfwl sender, int slot, Throwable exception, Response headers, Object tag, int id) {
        int result = 0;
		// A parse failure calls rg_n18016 on the stats ticker and shows the response headers plus
		// the exception text. Nothing is retried here.
		statsTicker.rg_n18016();
		rg_yychx.rg_n34(ResponseHeaders.headersToString(headers) + "\n" + rg_kfhychl.rg_n15513(exception), false);
		return result;
	}

    protected int onPlayerClick(rg_chjbfq sender, int id) {
		int result = 0;
		if (sender == playerView) {
			// !(isPlaying()) == true equals !isPlaying(), so a tap resumes a paused player and
			// pauses a playing one.
			if (!(playerView.GetHSPlayer().isPlaying()) == true) {
                statusText.rg_n2996(8);  // GONE
                playerView.rg_n11852();
            }
            else {
                statusText.rg_n2996(0);  // VISIBLE
                playerView.rg_n11851();
            }
		}
		return result;

    }
}
