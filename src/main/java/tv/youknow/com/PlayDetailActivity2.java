/*
 * Shows a video's detail page scraped from one of several site layouts, chosen by
 * AppConfig.signKey, and starts playback by asking a parse service for a stream address. When
 * m_NeedReload is set, rg_n11543 loads the detail HTML. parseDetailPage then fills the title,
 * label, description, cover and line spinner. onLineSelected turns the chosen line into grid rows
 * and into the parallel AppConfig.episodeNames and episodeUrls lists. An episode click, the
 * continue button or auto-play sends an m_HttpClient request tagged "开始解析", and
 * handleParseResponse pulls url and Referer from the reply before opening PlayDetailActivity.
 */
package tv.youknow.com;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextClock;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import hsh.Java.gn.zhzbdsh.rg_zhzppql;
import hsh.Java.jb.rg_dxjgl;
import hsh.Java.jb.rg_dxl;
import hsh.Java.jb.rg_kfhychl;
import hsh.Java.jb.rg_wbxl;
import hsh.Java.jb.rg_xchl1;
import hsh.anzh.HTMLjxzhch.rg_HTMLjdys;
import hsh.anzh.HTMLjxzhch.rg_HTMLjxq;
import hsh.anzh.HTMLjxzhch.rg_HTMLyslbl;
import hsh.anzh.jb.AndComActivity;
import hsh.anzh.jb.AndroidView;
import hsh.anzh.jb.AndroidViewGroup;
import hsh.anzh.jb.rg_ann;
import hsh.anzh.jb.rg_anzh5qbchk;
import hsh.anzh.jb.rg_anzhwlczl;
import hsh.anzh.jb.rg_anzhzdybg;
import hsh.anzh.jb.rg_anzhzxgdrq;
import hsh.anzh.jb.rg_dxshjkpxx;
import hsh.anzh.jb.rg_hxgdrq;
import hsh.anzh.jb.rg_jchxllbk;
import hsh.anzh.jb.rg_kbk;
import hsh.anzh.jb.rg_kg;
import hsh.anzh.jb.rg_kpqzjjchl;
import hsh.anzh.jb.rg_tpk;
import hsh.anzh.jb.rg_wbk;
import hsh.anzh.jb.rg_wbshzhk;
import hsh.anzh.jb.rg_xxbjq;
import hsh.anzh.jb.rg_yychx;
import hsh.anzh.jb.rg_zdybg;
import hsh.anzh.jb.rg_zgannjchl;
import hsh.anzh.jb.rg_zxgdrq;
import hsh.anzh.wl.OKHTTPfw.rg_wlfwl;
import app.net.OKHTTPfw.ResponseHeaders;

import java.util.List;
import java.util.regex.Matcher;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * PlayDetailActivity2 - 视频详情/播放解析页面
 *
 * 提供视频信息展示、收藏功能、历史记录管理、源地址列表加载与解析功能。
 * 通过 HTTP 请求解析视频播放地址，支持自动播放和集数选择。
 */
public class PlayDetailActivity2 extends rg_anzh5qbchk
{
	/** 视频 URL 正则模式 - 匹配 JSON 中的 url 和 Referer */
	private static final String VIDEO_URL_PATTERN =
		"\"type\":\".*?\",\"url\":\"([\\s\\S]*?)\",\"Referer\":\"([\\s\\S]*?)\"";

	// ==================== 控件引用 ====================
	/** 根布局容器 */
	protected rg_xxbjq m_ParentPanel;
	/** 主内容区（背景图） */
	protected rg_xxbjq m_LayoutMain;
	/**
	 * Bound to R.id.slotC01 in onInitAndroidActivity; no other method in this class reads it after
	 * setup.
	 */
	protected rg_xxbjq m_LayoutHeader;
	protected rg_xxbjq m_LayoutTab;
	protected rg_xxbjq m_LayoutCover;
	protected rg_xxbjq m_LayoutInfo;
	/**
	 * Bound to R.id.slotC06 during setup and not written again by this class.
	 */
	protected rg_wbk m_TxtTitle;
	/**
	 * Bound to R.id.slotC11 during setup and not written again by this class.
	 */
	protected rg_wbk m_TxtMarque;
	/** 封面图 */
	protected rg_tpk m_ImgCover;
	/**
	 * Bound to R.id.slotC10 during setup and not read again by this class.
	 */
	protected rg_xxbjq m_LayoutNicknameheadUrl;
	/** 视频标题 */
	protected rg_wbk m_LabelVideoTitle;
	/** 视频简介 */
	protected rg_wbk m_TxtDecs;
	/**
	 * Wraps the Space at R.id.slotC08; only initialised during setup.
	 */
	protected rg_kbk m_LayouSpace;
	/** 时钟 */
	protected rg_wbshzhk m_LayoutTimestamp;
	/**
	 * Bound to R.id.slotC13; only initialised during setup.
	 */
	protected rg_xxbjq m_layouContent;
	/**
	 * Bound to R.id.slotC14 and not written after setup.
	 */
	protected rg_wbk m_TxtContent;
	/**
	 * Filled by parseDetailPage with one text from the scraped page, chosen per sign key; for
	 * "1090" it is the second span under the thumb link.
	 */
	protected rg_wbk m_TxtLabel;
	/**
	 * Wraps the rg_anzhzxgdrq at R.id.slotC15; only initialised during setup.
	 */
	protected rg_zxgdrq m_GridController;
	/**
	 * Wraps the HorizontalScrollView at R.id.slotC17; rg_n3160(1) is its only configuration.
	 */
	protected rg_hxgdrq m_ScrollView;
	/**
	 * Bound to R.id.slotC18; only initialised during setup.
	 */
	protected rg_xxbjq m_LayoutBottom;
	/** 收藏按钮 */
	protected rg_ann m_BtnCollect;
	/** 继续播放按钮 */
	protected rg_ann m_BtnContinue;
	/** 播放记录标签 */
	protected rg_wbk m_LabelRecord;
	/**
	 * Bound to R.id.slotC22 and given rg_n4592(true) during setup, nothing more.
	 */
	protected rg_wbk m_LabelValue;
	/** 播放视图类型选择（TextureView/SurfaceView） */
	protected rg_jchxllbk m_SpinnerViewType;
	/** 跳过片头开关 */
	protected rg_kg m_SkipOpening;
	/** 线路选择 */
	protected rg_jchxllbk m_SpinnerLine;
	/** 剧集列表 */
	protected rg_zdybg m_GridEpisodes;

	// ==================== HTTP 请求相关 ====================
	/** HTTP 请求客户端 */
	protected rg_wlfwl m_HttpClient = new rg_wlfwl();
	protected int m_ParseRetryCount = 0;
	protected int m_LastSelectedIndex = 0;
	protected String m_PendingImageUrl = "";

	// ==================== 播放集数选择 ====================
	/** 当前选中的剧集索引 */
	protected int m_SelectedEpisode = 0;
	protected int m_LastScrollPosition = 0;
	/** 封面加载占位图资源 ID */
	protected int m_LoadingIconResId = R.drawable.loading;
	/** 按钮失去焦点后置位，允许高亮选中的剧集 */
	protected boolean m_EnableSourceBgReset = false;

	// ==================== Jsoup 解析相关 ====================
	/** 视频 HTML 文档 */
	protected Document m_VideoDocument;
	/** 剧集元素列表 */
	protected List<Element> m_VideoArrayList;
	/** 需要重新加载详情页 */
	protected boolean m_NeedReload;
	protected String strFormat[];

	/**
	 * 构造函数 - 初始化 HTTP 请求客户端并设置监听器
	 */
	public PlayDetailActivity2()
	{
		// Configured once in the constructor, so every request any handler sends through
		// m_HttpClient shares this setting and the two listeners below.
		m_HttpClient.rg_n13893(1);

		// Successful replies go to handleParseResponse, which acts only when the request param is
		// "开始解析".
		m_HttpClient.rl_wlfwl_n13920(new rg_wlfwl.re_n13920()
		{
			@Override
			public int dispatch(rg_wlfwl httpClient, int requestCode, String result, Response okgoResponse, Object param, int result1)
			{
				return handleParseResponse(httpClient, requestCode, result, okgoResponse, param, result1);
			}
		} , 0);

		// Failures go to handleParseError, which reports every failure whatever the request tag.
		m_HttpClient.rl_wlfwl_n13929(new rg_wlfwl.re_n13929()
		{
			@Override
			public int dispatch(rg_wlfwl httpClient, int requestCode, Throwable throwable, Response okgoResponse, Object param, int arg5)
			{
				return handleParseError(httpClient , requestCode , throwable , okgoResponse , param , arg5);
			}
		} , 0);
	}

	// ==================== AndroidActivity 核心重写 ====================

	@Override
	public AndroidViewGroup GetAndroidActivityContainer()
	{
		// Null until onInitAndroidActivity has bound it, because the field has no initialiser.
		return m_ParentPanel;
	}

	/**
	 * Every wrapper below is built from findViewById, so it must come after
	 * setContentView(R.layout.detailPanel). Several controls share one handler, and each handler
	 * tells its sources apart by reference equality with these fields.
	 */
	@Override
	protected boolean onInitAndroidActivity()
	{
		// 父类初始化失败则直接返回
		if(!super.onInitAndroidActivity())return false;

		setContentView(R.layout.detailPanel);
		// The layout's root becomes m_ParentPanel, which GetAndroidActivityContainer hands out.
		this.m_ParentPanel = new rg_xxbjq(this , (LinearLayout) findViewById(R.id.detailPanelId));
		this.m_ParentPanel.onInitControlContent(this , null);

		this.m_LayoutMain = new rg_xxbjq(this , (LinearLayout) findViewById(R.id.slotC00));
		this.m_LayoutMain.onInitControlContent(this , null);
		// The main area gets R.drawable.beijing, the same drawable both spinners receive through
		// rg_n2834.
		this.m_LayoutMain.rg_n3189(R.drawable.beijing);
		this.m_LayoutHeader = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotC01));
		this.m_LayoutHeader.onInitControlContent(this , null);
		this.m_LayoutCover = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotC02));
		this.m_LayoutCover.onInitControlContent(this , null);
		this.m_ImgCover = new rg_tpk(this , (ImageView) findViewById(R.id.slotC03));
		this.m_ImgCover.onInitControlContent(this , null);
		this.m_ImgCover.rg_n3778(0);
		this.m_LayoutTab = new rg_xxbjq(this , (LinearLayout) findViewById(R.id.slotC04));
		this.m_LayoutTab.onInitControlContent(this , null);
		this.m_LayoutInfo = new rg_xxbjq(this, (LinearLayout) findViewById(R.id.slotC05));
		this.m_LayoutInfo.onInitControlContent(this , null);
		this.m_TxtTitle = new rg_wbk(this, (TextView) findViewById(R.id.slotC06));
		this.m_TxtTitle.onInitControlContent(this , null);
		this.m_LabelVideoTitle = new rg_wbk(this, (TextView) findViewById(R.id.slotC07));
		this.m_LabelVideoTitle.onInitControlContent(this , null);
		this.m_LayouSpace = new rg_kbk(this , (Space) findViewById(R.id.slotC08));
		this.m_LayouSpace.onInitControlContent(this , null);
		this.m_LayoutTimestamp = new rg_wbshzhk(this , (TextClock) findViewById(R.id.slotC09));
		this.m_LayoutTimestamp.onInitControlContent(this , null);
		this.m_LayoutTimestamp.rg_n3191(0);
		// "HH:mm" is the standard time pattern for a 24-hour hour and minutes, for example 21:05.
		this.m_LayoutTimestamp.rg_n4832("HH:mm");
		this.m_LayoutTimestamp.rg_n4592(true);
		this.m_LayoutNicknameheadUrl = new rg_xxbjq(this , (LinearLayout) findViewById(R.id.slotC10));
		this.m_LayoutNicknameheadUrl.onInitControlContent(this , null);
		this.m_TxtMarque = new rg_wbk(this , (TextView) findViewById(R.id.slotC11));
		this.m_TxtMarque.onInitControlContent(this , null);
		this.m_TxtLabel = new rg_wbk(this , (TextView) findViewById(R.id.slotC12));
		this.m_TxtLabel.onInitControlContent(this , null);
		this.m_layouContent = new rg_xxbjq(this , (LinearLayout) findViewById(R.id.slotC13));
		this.m_layouContent.onInitControlContent(this , null);
		this.m_TxtContent = new rg_wbk(this , (TextView) findViewById(R.id.slotC14));
		this.m_TxtContent.onInitControlContent(this , null);
		this.m_GridController = new rg_zxgdrq(this , (rg_anzhzxgdrq) findViewById(R.id.slotC15));
		this.m_GridController.onInitControlContent(this , null);
		this.m_TxtDecs = new rg_wbk(this , (TextView) findViewById(R.id.slotC16));
		this.m_TxtDecs.onInitControlContent(this , null);
		this.m_ScrollView = new rg_hxgdrq(this , (HorizontalScrollView) findViewById(R.id.slotC17));
		this.m_ScrollView.onInitControlContent(this ,null);
		this.m_ScrollView.rg_n3160(1);
		this.m_LayoutBottom = new rg_xxbjq(this , (LinearLayout) findViewById(R.id.slotC18));
		this.m_LayoutBottom.onInitControlContent(this , null);
		this.m_BtnCollect = new rg_ann(this , (Button) findViewById(R.id.slotC19));
		this.m_BtnCollect.onInitControlContent(this , null);
		this.m_BtnCollect.rg_n3191(0);
		this.m_BtnCollect.rg_n2978(true);
		// m_BtnCollect and m_BtnContinue share the same focus-style and click callbacks.
		// onActionButtonClick branches on which field the view is.
		this.m_BtnCollect.rl_AndroidView_n2955(new AndroidView.re_n2955()
		{
			@Override
			public int dispatch(AndroidView p1, int p2, boolean p3)
			{
				return applyEpisodeItemStyle((rg_ann)p1,p2,p3);
			}
		},0);
		this.m_BtnCollect.rl_AndroidView_n2947(new AndroidView.re_n2947()
		{
			@Override
			public int dispatch(AndroidView p1 , int p2)
			{
				return onActionButtonClick((rg_ann)p1 , p2);
			}
		},0);
		this.m_BtnContinue = new rg_ann(this, (Button) findViewById(R.id.slotC20));
		this.m_BtnContinue.onInitControlContent(this, null);
		this.m_BtnContinue.rg_n3191(0);
		this.m_BtnContinue.rg_n2978(true);
		// m_BtnContinue and m_LabelRecord start with rg_n2996(8). rg_n11547 switches both to
		// rg_n2996(0), and only when a last-play record exists.
		this.m_BtnContinue.rg_n2996(8);
		this.m_BtnContinue.rl_AndroidView_n2955(new AndroidView.re_n2955()
		{
			@Override
			public int dispatch(AndroidView p1, int p2, boolean p3)
			{
				return applyEpisodeItemStyle((rg_ann)p1,p2,p3);
			}
		},0);
		this.m_BtnContinue.rl_AndroidView_n2947(new AndroidView.re_n2947()
		{
			@Override
			public int dispatch(AndroidView p1 , int p2)
			{
				return onActionButtonClick((rg_ann)p1 , p2);
			}
		},0);
		this.m_LabelRecord = new rg_wbk(this, (TextView) findViewById(R.id.slotC21));
		this.m_LabelRecord.onInitControlContent(this, null);
		this.m_LabelRecord.rg_n2996(8);
		this.m_LabelValue = new rg_wbk(this, (TextView) findViewById(R.id.slotC22));
		this.m_LabelValue.onInitControlContent(this, null);
		this.m_LabelValue.rg_n4592(true);
		// The view-type spinner gets its two entries only in rg_n11543, and only while
		// m_NeedReload is set.
		this.m_SpinnerViewType = new rg_jchxllbk(this, (Spinner) findViewById(R.id.slotC23));
		this.m_SpinnerViewType.onInitControlContent(this, null);
		this.m_SpinnerViewType.rg_n2978(true);
		this.m_SpinnerViewType.rg_n2834(R.drawable.beijing);
		// Both spinners route selection into onLineSelected and focus into onSourceFocusChanged.
		// The handlers compare the control against m_SpinnerLine and m_SpinnerViewType to
		// decide what to do.
		this.m_SpinnerViewType.rl_kpqzjjchl_n2664(new rg_kpqzjjchl.re_n2664()
		{
			@Override
			public int dispatch(rg_kpqzjjchl p1 , int p2 , int p3)
			{
				return onLineSelected((rg_jchxllbk)p1,p2,p3);
			}
		},0);
		this.m_SpinnerViewType.rl_AndroidView_n2955(new AndroidView.re_n2955()
		{
			@Override
			public int dispatch(AndroidView p1 , int p2 , boolean p3)
			{
				return onSourceFocusChanged((rg_jchxllbk)p1,p2,p3);
			}
		},0);
		// Focus changes on the switch restyle the selected episode cell, and checked changes write
		// AppConfig.skipIntro.
		this.m_SkipOpening = new rg_kg(this, (Switch) findViewById(R.id.slotC24));
		this.m_SkipOpening.onInitControlContent(this, null);
		this.m_SkipOpening.rg_n2978(true);
		this.m_SkipOpening.rl_AndroidView_n2955(new AndroidView.re_n2955()
		{
			@Override
			public int dispatch(AndroidView p1 , int p2 , boolean p3)
			{
				return onSkipFocusChanged((rg_kg)p1,p2,p3);
			}
		},0);
		this.m_SkipOpening.rl_zgannjchl_n4779(new rg_zgannjchl.re_n4779()
		{
			@Override
			public int dispatch(rg_zgannjchl p1 , int p2 , boolean p3)
			{
				return onSkipIntroChanged((rg_kg)p1,p2,p3);
			}
		},0);
		this.m_SkipOpening.rl_AndroidView_n2947(new AndroidView.re_n2947()
		{
			@Override
			public int dispatch(AndroidView p1 , int p2)
			{
				return onActionButtonClick((rg_ann)p1 , p2);
			}
		},0);
		// Its entries come only from parseDetailPage. Selecting one calls onLineSelected, which
		// rebuilds the episode grid and the global episode lists.
		this.m_SpinnerLine = new rg_jchxllbk(this, (Spinner) findViewById(R.id.slotC25));
		this.m_SpinnerLine.onInitControlContent(this, null);
		this.m_SpinnerLine.rg_n2978(true);
		this.m_SpinnerLine.rg_n2834(R.drawable.beijing);
		this.m_SpinnerLine.rl_kpqzjjchl_n2664(new rg_kpqzjjchl.re_n2664()
		{
			@Override
			public int dispatch(rg_kpqzjjchl p1 , int p2 , int p3)
			{
				return onLineSelected((rg_jchxllbk)p1,p2,p3);
			}
		},0);
		this.m_SpinnerLine.rl_AndroidView_n2955(new AndroidView.re_n2955()
		{
			@Override
			public int dispatch(AndroidView p1 , int p2 , boolean p3)
			{
				return onSourceFocusChanged((rg_jchxllbk)p1,p2,p3);
			}
		},0);
		// Cells are built by buildEpisodeView, clicks go to onEpisodeClick, and selection changes
		// go to highlightEpisode.
		this.m_GridEpisodes = new rg_zdybg(this, (rg_anzhzdybg) findViewById(R.id.slotC26));
		this.m_GridEpisodes.onInitControlContent(this, null);
		this.m_GridEpisodes.rg_n2801(15);
		this.m_GridEpisodes.rl_zdybg_n4107(new rg_zdybg.re_n4107()
		{
			@Override
			public int dispatch(rg_zdybg p1, int p2, rg_dxshjkpxx p3)
			{
				return buildEpisodeView(p1,p2,p3);
			}
		},0);
		this.m_GridEpisodes.rl_kpqzjjchl_n2666(new rg_kpqzjjchl.re_n2666()
		{
			@Override
			public int dispatch(rg_kpqzjjchl p1 , int p2 , int p3)
			{
				return onEpisodeClick((rg_zdybg)p1,p2,p3);
			}
		},0);
		this.m_GridEpisodes.rl_kpqzjjchl_n2664(new rg_kpqzjjchl.re_n2664()
		{
			@Override
			public int dispatch(rg_kpqzjjchl p1 , int p2 , int p3)
			{
				return highlightEpisode((rg_zdybg)p1,p2,p3);
			}
		},0);
		return true;
	}

	@Override
	public void rg_n11539(Intent intent , Object[] param , int code)
	{
		super.rg_n11539(intent , param , code);
	}

	@Override
	public void rg_n11543()
	{
		// 需要加载时，重新请求详情页
		if(this.m_NeedReload)
		{
			rg_xchl1 loader = new rg_xchl1();
			// The cover shows m_LoadingIconResId (R.drawable.loading) until the 102 branch of
			// parseDetailPage sets the fetched image.
			this.m_ImgCover.rg_n3772(this.m_LoadingIconResId);
			// "[vid]" in the template is replaced by AppConfig.videoId. Request code 101 routes
			// the result into the page-parsing branch of parseDetailPage.
			loader.rg_n18005(AppConfig.detailUrlTemplate.replace("[vid]",AppConfig.videoId) , null);
			loader.rl_xchl1_n18008(new rg_xchl1.re_n18008(){
				@Override
				public int dispatch(rg_xchl1 p1 , int p2 , Object p3 , Object p4)
				{
					return parseDetailPage(p1,p2,p3,p4);
				}
			} , 101);

			// 播放视图类型选项
			this.m_SpinnerViewType.rg_n4118().rg_n3965("TextureView" , null , 0 , false , "" , 0 , false , -1);
			this.m_SpinnerViewType.rg_n4118().rg_n3965("SurfaceView" , null , 0 , false , "" , 0 , false , -1);
			// Any other stored value, including "SurfaceView", selects position 1.
			if(AppConfig.defaultViewType.equals("TextureView"))
			{
				this.m_SpinnerViewType.rg_n2678(0);
			}
			else
			{
				this.m_SpinnerViewType.rg_n2678(1);
			}

			// A fresh load turns skipIntro off, so the skip switch starts unchecked on every
			// newly loaded page. After that the switch mirrors skipIntro, which
			// onSkipIntroChanged writes.
			AppConfig.skipIntro= false;
			// Cleared so that later calls skip this block until rg_n11552 sets the flag again.
			// Without this, every return to the page would reload it and add the two spinner
			// entries once more.
			this.m_NeedReload = false;
		}
		// Runs on every call, so the switch follows AppConfig.skipIntro whether or not the page
		// was reloaded.
		if(AppConfig.skipIntro)
		{
			this.m_SkipOpening.rg_n4782(true);
		}
		else
		{
			this.m_SkipOpening.rg_n4782(false);
		}
		this.m_BtnCollect.rg_n3214();
		super.rg_n11543();
	}

	@Override
	public void rg_n11547()
	{
		// 已登录时更新收藏按钮状态，并加载播放历史
		super.rg_n11547();
		// Without an account name or a login, the collect text and the history controls keep their
		// current state.
		if(AppConfig.accountName.equals("") || !AppConfig.loggedIn)
		{
			return;
		}

		// ========== 收藏按钮状态更新 ==========
		if(PlayDataUtils.isCollected(AppConfig.signKey , AppConfig.videoId))
		{
			this.m_BtnCollect.rg_n4583("已收藏");
		}
		else
		{
			this.m_BtnCollect.rg_n4583("收藏");
		}

		// ========== 播放历史加载 ==========
		String history = PlayDataUtils.loadLastPlay(AppConfig.signKey , AppConfig.videoId);
		if(!history.equals(""))
		{
			// historyArr[1] is read directly, so a saved record must hold at least two
			// comma-separated fields.
			String[] historyArr = PlayDataUtils.safeSplit(history, ",", 0);
			this.m_BtnContinue.rg_n2996(0);
			this.m_LabelRecord.rg_n2996(0);
			this.m_LabelRecord.rg_n4583("| 播放记录:" + historyArr[0] + " | " + PlayDataUtils.formatDuration(rg_wbxl.rg_n17630(historyArr[1])));
		}
	}

	@Override
	public void rg_n11552()
	{
		// 全屏显示，标记需要加载数据
		AndComActivity.rg_n2364(this,true);
		// Each time this runs, the next rg_n11543 reloads the detail page and re-adds the
		// view-type entries.
		this.m_NeedReload = true;
		super.rg_n11552();
	}

	@Override
	public boolean rg_n11590()
	{
		AndComActivity.rg_n2312(this);
		AndComActivity.rg_n2389(this,1);
		return super.rg_n11590();
	}

	// ==================== 视频解析核心方法 ====================

	/**
	 * 解析视频地址 HTTP 响应处理
	 *
	 * 从 JSON 响应中提取 url 和 Referer 字段，
	 * 成功则跳转到 PlayDetailActivity 播放，失败则 Toast 提示。
	 */
	protected int handleParseResponse(rg_wlfwl httpClient, int requestCode, String result, Response okgoResponse, Object param, int result1)
	{
		// Replies for other clients or tags are ignored. Every rg_n13760 call in this class passes
		// "开始解析" as the param, so all of them land here.
		if(httpClient == this.m_HttpClient && rg_dxl.rg_n15050(param).equals("开始解析"))
		{
			// A reply that contains no "Referer" anywhere is shown as-is in the message.
			if(result.indexOf("Referer",0) != -1)
			{
				result = result.replace("\\","");
				// Both globals are emptied before matching so a failed match cannot leave the
				// previous video's address behind.
				AppConfig.referer = "";
				AppConfig.streamUrl = "";
				// Only the first match is used: group 1 goes to streamUrl and group 2 to referer.
				// For {"type":"m3u8","url":"U","Referer":"R"} this yields U and R.
				Matcher matcher = PlayDataUtils.matchRegex(VIDEO_URL_PATTERN, result);
				if(matcher.find())
				{
					AppConfig.streamUrl = rg_zhzppql.rg_n21021(matcher, 1);
					AppConfig.referer = rg_zhzppql.rg_n21021(matcher, 2);
				}
				// Only an address starting with "http" opens PlayDetailActivity; anything else,
				// including an empty result from a failed match, is shown as the cleaned reply.
				if(AppConfig.streamUrl.startsWith("http"))
				{
					AndComActivity.sStartNewActivity(this,PlayDetailActivity.class,null,0,0);
					AndComActivity.rg_n2389(this, 6);
				}
				else
				{
					rg_yychx.rg_n34(result, false);
				}
			}
			else
			{
				rg_yychx.rg_n34(result, false);
			}
		}
		return 0;
	}

	/**
	 * 解析视频地址 HTTP 错误处理
	 */
	protected int handleParseError(rg_wlfwl httpClient, int requestCode, Throwable throwable, Response okgoResponse, Object param, int result1)
	{
		// The message is the response description from ResponseHeaders.headersToString, a blank line, then
		// the throwable text from rg_kfhychl.rg_n15513.
		rg_yychx.rg_n34(ResponseHeaders.headersToString(okgoResponse) + "\n\n" + rg_kfhychl.rg_n15513(throwable), false);
		return 0;
	}

	// ==================== 视图样式更新 ====================

	/**
	 * 按钮焦点变化回调
	 *
	 * 获得焦点时文字变青并放大，失去焦点时恢复；当前选中的剧集项恢复为默认样式。
	 */
	protected int applyEpisodeItemStyle(rg_ann btnView, int code, boolean focused)
	{
		if(focused)
		{
			btnView.rg_n4639(Color.CYAN);//设置字体颜色
			btnView.rg_n4633(15.0);//设置字体大小
		}
		else
		{
			btnView.rg_n4639(0xFFFFFFFF);//设置字体颜色
			btnView.rg_n4633(14.0);//设置字体大小
			// Losing focus on either button arms m_EnableSourceBgReset. highlightEpisode requires
			// this flag before it paints a new selection and updates m_SelectedEpisode.
			m_EnableSourceBgReset = true;
		}
		// These placeholder wrappers are not added to any layout; they are replaced below when the
		// grid has more than one item.
		rg_xxbjq layoutControl = new rg_xxbjq(this,new  LinearLayout(this));
		layoutControl.onInitControlContent(this,null);
		rg_wbk tcontrol = new rg_wbk(this,new TextView(this));
		tcontrol.onInitControlContent(this,null);
		// With one item or none, the grid is left as it is.
		if(m_GridEpisodes.rg_n4109().rg_n2595() > 1)
		{
			// The grid has child views only for visible rows, so the adapter index becomes a child
			// index by subtracting the first visible position. With m_SelectedEpisode at 12 and
			// first visible at 10, child 2 is restyled. getChildAt returns null for an index
			// outside the visible children.
			int v = m_SelectedEpisode - m_GridEpisodes.GetAdapterView().getFirstVisiblePosition();
			layoutControl = (rg_xxbjq)AndroidView.sSafeGetVolView(m_GridEpisodes.GetViewGroup().getChildAt(v));
			tcontrol = (layoutControl == null) ? null : (rg_wbk)AndroidView.sSafeGetVolView(layoutControl.GetViewGroup().getChildAt(0));
			if(tcontrol != null)
			{
				tcontrol.rg_n4639(0xFFFFFFFF);
				// White text plus the rg_n3200 call with 0xFF888888 is the same default style
				// buildEpisodeView gives each cell, so the old selection looks unselected again.
				tcontrol.rg_n3200(1,1,0xFF888888,0,10,2,false);
			}
		}
		return 0;
	}

	/**
	 * Writes AppConfig.skipIntro, which rg_n11543 reads back to restore the switch state when
	 * the page is shown again.
	 */
	protected int onSkipIntroChanged(rg_kg control , int state , boolean checked)
	{
		if(control == this.m_SkipOpening)
		{
			if(checked)
			{
				AppConfig.skipIntro= true;
				rg_yychx.rg_n34("适用于国产剧：跳过片头", false);
			}
			else
			{
				AppConfig.skipIntro= false;
				rg_yychx.rg_n34("已关闭", false);
			}
		}
		return 0;
	}

	/**
	 * 操作栏按钮点击处理
	 *
	 * 收藏按钮：未收藏时添加收藏
	 * 继续播放按钮：加载上次播放记录并触发解析
	 */
	protected int onActionButtonClick(rg_ann btnView, int code)
	{
		if((btnView) == m_BtnCollect)
		{
			// An empty title means the detail page has not filled it yet, so nothing is stored.
			if(!m_LabelVideoTitle.GetTextView().getText().toString().equals(""))
			{
				// Only the "收藏" text, which rg_n11547 writes for uncollected videos, lets a
				// collect through; a button already showing "已收藏" does nothing.
				if(m_BtnCollect.GetTextView().getText().toString().equals("收藏"))
				{
					// The record holds the video id, the shown title, the current line index, the
					// sign key, a time string from currentTimeString(12), the cover, the parse API
					// address and the detail template.
					if(PlayDataUtils.addCollect(AppConfig.videoId, m_LabelVideoTitle.GetTextView().getText().toString(), String.valueOf(AppConfig.lineIndex), AppConfig.signKey, PlayDataUtils.currentTimeString(12), AppConfig.coverUrl,AppConfig.parseApiUrl,AppConfig.detailUrlTemplate))
					{
						// The text changes only when addCollect returns true, so a failed save
						// leaves "收藏" and a later click retries.
						m_BtnCollect.rg_n4583("已收藏");
					}
				}
			}
		}
		if((btnView) == m_BtnContinue)
		{
			// autoPlay is set even when no record is found below, so the next detail load runs the
			// auto-play block in parseDetailPage.
			AppConfig.autoPlay = true;
			String urlValue = "";
			String result = PlayDataUtils.loadLastPlay(AppConfig.signKey, AppConfig.videoId);
			if(!result.equals(""))
			{
				String[] resultSplit = PlayDataUtils.safeSplit(result, ",", 0);
				AppConfig.videoTitle = m_LabelVideoTitle.GetTextView().getText().toString();
				AppConfig.episodeName = resultSplit[0];
				AppConfig.resumePosition = rg_wbxl.rg_n17630(resultSplit[1]);
				// episodeNames and episodeUrls are
				// parallel lists, filled in lockstep by onLineSelected. The first matching name
				// wins, and its address is read at the same index.
				for(int i = 0;i < AppConfig.episodeNames.size();i++)
				{
					if((AppConfig.episodeName).equals(String.valueOf(AppConfig.episodeNames.get(i))))
					{
						urlValue = String.valueOf(AppConfig.episodeUrls.get(i));
						break;
					}
				}
				if(!urlValue.equals(""))
				{
					// For the five listed sign keys, the episode address goes out as url plus
					// AppConfig.pageIndex as idx. Every other key sends AppConfig.secretKey as tk
					// and the address as pid.
					if(AppConfig.signKey.equals("qq") || AppConfig.signKey.equals("iqiyi") || AppConfig.signKey.equals("youku") || AppConfig.signKey.equals("mgtv") || AppConfig.signKey.equals("bili"))
					{
						m_HttpClient.rg_n13760(AppConfig.parseApiUrl + "?url=" + urlValue + "&idx=" + String.valueOf(AppConfig.pageIndex), 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
					}
					else
					{
						m_HttpClient.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&pid=" + urlValue, 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
					}
					rg_yychx.rg_n34("正在解析中,请稍候...", false);
				}
				else
				{
					// Shown when no entry of episodeNames equals the saved name, including when
					// the lists are still empty because no line has been selected.
					rg_yychx.rg_n34("未找到集地址", false);
				}
			}
		}
		return 0;
	}

	/**
	 * 详情页加载回调
	 *
	 * 101：解析详情页，填充标题、简介、线路并加载封面；102：显示封面图。
	 */
	protected int parseDetailPage(rg_xchl1 pageLoader , int requestCode , Object data , Object data1)
	{
		if(requestCode == 101)
		{
			String arr = "";
			rg_xchl1 loader = new rg_xchl1();
			// The loader result is turned to text through rg_anzhwlczl.rg_n8216 and parsed into
			// m_VideoDocument. onLineSelected reads this document again for "ckmv", "libv" and
			// "xmkk".
			m_VideoDocument = rg_HTMLjxq.rg_n12772(rg_wbxl.rg_n17642(rg_anzhwlczl.rg_n8216(rg_dxl.rg_n15050(data) , 0 , null , null , null , true , null , 0 , 5000 , null)));
			// Only the branch whose key equals AppConfig.signKey runs. With any other key nothing
			// is filled, the line spinner stays empty, and only the auto-play block below can
			// still run.
			if(AppConfig.signKey.equals("1090"))
			{
				m_LabelVideoTitle.rg_n4583(rg_HTMLyslbl.rg_n12871(rg_HTMLjdys.rg_n12840(m_VideoDocument, "div.stui-content__thumb > a") , "title"));
				// On this layout the cover address comes from the img element's data-original
				// attribute, not from src.
				arr = rg_HTMLyslbl.rg_n12871(rg_HTMLjdys.rg_n12840(m_VideoDocument, "div.stui-content__thumb > a > img.lazyload") , "data-original");
				// A non-empty AppConfig.coverUrl replaces the scraped cover address. The cover is
				// fetched with a second loader, and its result comes back into this method as
				// request code 102.
				if(!AppConfig.coverUrl.equals(""))arr = AppConfig.coverUrl;
				if(!arr.equals(""))
				{
					loader.rg_n18005(arr ,null);
					loader.rl_xchl1_n18008(new rg_xchl1.re_n18008(){
						@Override
						public int dispatch(rg_xchl1 p1 , int p2 , Object p3 , Object p4)
						{
							return parseDetailPage(p1,p2,p3,p4);
						}
					}, 102);

				}
				// Each get(n) in these branches requires that element to exist in the page; if one
				// is missing, the rest of the branch is not reached.
				m_TxtLabel.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "stui-content__thumb").get(0),"a").get(0),"span").get(1)));

				m_TxtDecs.rg_n4583(rg_HTMLjdys.rg_n12840(m_VideoDocument , "div.stui-content__detail > p > span.detail-content").text());

				// arr is reused here: it now holds the panel heading text, which becomes the
				// single line name.
				arr = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "stui-pannel__head bottom-line active clearfix").get(0),"h3").get(0));
				rg_HTMLjdys.rg_n12827(m_VideoDocument, "stui-pannel_bd col-pd clearfix").size();
				// The li items of the first list in the first matching panel become the episode
				// rows, reused for any line selection.
				m_VideoArrayList = rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "stui-pannel_bd col-pd clearfix").get(0),"ul").get(0),"li");
				// "1090" adds one line, named by the heading text. The line's selection reads
				// m_VideoArrayList, so the line is added only once the list is there.
				m_SpinnerLine.rg_n4118().rg_n3965(arr , null , 0 , false , "" , 0 , false , -1);
			}
			if(AppConfig.signKey.equals("bde4"))
			{
				m_LabelVideoTitle.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "col").get(0),"h2").get(0)));
				arr = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "col-md-auto col-5 cover-lg-max-25").get(0),"img").get(0) , "src");
				if(!AppConfig.coverUrl.equals(""))arr = AppConfig.coverUrl;
				if(!arr.equals(""))
				{
					loader.rg_n18005(arr ,null);
					loader.rl_xchl1_n18008(new rg_xchl1.re_n18008(){
						@Override
						public int dispatch(rg_xchl1 p1 , int p2 , Object p3 , Object p4)
						{
							return parseDetailPage(p1,p2,p3,p4);
						}
					}, 102);
				}
				m_TxtLabel.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "d-none d-md-block mb-0 text-truncate").get(0),"span").get(0)));

				// The description is the third div inside the first "card collapse" block.
				m_TxtDecs.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "card collapse").get(0),"div").get(2)));
				// The line is named after the sign key itself, so the spinner shows "bde4".
				arr = AppConfig.signKey;
				// Episode rows here are the a elements in the first div of the first "card-body
				// scroll-x" block.
				m_VideoArrayList = rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "card-body scroll-x").get(0),"div").get(0),"a");
				m_SpinnerLine.rg_n4118().rg_n3965(arr , null , 0 , false , "" , 0 , false , -1);
			}
			if(AppConfig.signKey.equals("ckmv"))
			{
				m_LabelVideoTitle.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "myui-content__detail").get(0),"h1").get(0)));
				arr = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "myui-content__thumb").get(0),"a").get(0),"img").get(0) , "data-original");
				if(!AppConfig.coverUrl.equals(""))arr = AppConfig.coverUrl;
				if(!arr.equals(""))
				{
					loader.rg_n18005(arr ,null);
					loader.rl_xchl1_n18008(new rg_xchl1.re_n18008(){
						@Override
						public int dispatch(rg_xchl1 p1 , int p2 , Object p3 , Object p4)
						{
							return parseDetailPage(p1,p2,p3,p4);
						}
					}, 102);
				}
				m_TxtLabel.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "data hidden-sm").get(0),"span").get(1)));

				m_TxtDecs.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "col-pd text-collapse content").get(0),"span").get(1)));
				// One spinner entry is added per li tab, in page order. onLineSelected uses the
				// spinner position to index the "myui-content__list scrollbar sort-list clearfix"
				// containers.
				int len = rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "nav nav-tabs active").get(0),"li").size();
				for(int i = 0;i < len;i++)
				{
					arr = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "nav nav-tabs active").get(0),"li").get(i),"a").get(0));
					m_SpinnerLine.rg_n4118().rg_n3965(arr , null , 0 , false , "" , 0 , false , -1);
				}
			}
			if(AppConfig.signKey.equals("libv"))
			{
				m_LabelVideoTitle.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "stui-content__detail").get(0),"h1").get(0)));
				arr = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "stui-content__thumb").get(0),"a").get(0),"img").get(0) , "data-original");
				if(!AppConfig.coverUrl.equals(""))arr = AppConfig.coverUrl;
				if(!arr.equals(""))
				{
					loader.rg_n18005(arr ,null);
					loader.rl_xchl1_n18008(new rg_xchl1.re_n18008(){
						@Override
						public int dispatch(rg_xchl1 p1 , int p2 , Object p3 , Object p4)
						{
							return parseDetailPage(p1,p2,p3,p4);
						}
					}, 102);
				}
				m_TxtLabel.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "stui-content__detail").get(0),"p").get(4),"a").get(0)));

				m_TxtDecs.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "desc detail").get(0),"span").get(2)));

				int len = rg_HTMLjdys.rg_n12827(m_VideoDocument,"stui-pannel__head clearfix").size();
				for(int i = 0;i < len;i++)
				{
					arr = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "stui-pannel__head clearfix").get(i),"h3").get(0));
					// Only headings containing "LINE" become spinner entries. onLineSelected uses
					// the spinner position as the index into the "stui-content__playlist clearfix"
					// containers.
					if(arr.indexOf("LINE",0) != -1)
					{
						m_SpinnerLine.rg_n4118().rg_n3965(arr , null , 0 , false , "" , 0 , false , -1);
					}
				}
			}
			if(AppConfig.signKey.equals("xmkk"))
			{
				m_LabelVideoTitle.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "video-info-header").get(0),"h1").get(0),"a").get(0)));
				// "xmkk" has no scraped cover, so a cover is fetched only when coverUrl is set.
				arr = "";
				if(!AppConfig.coverUrl.equals(""))arr = AppConfig.coverUrl;
				if(!arr.equals(""))
				{
					loader.rg_n18005(arr ,null);
					loader.rl_xchl1_n18008(new rg_xchl1.re_n18008(){
						@Override
						public int dispatch(rg_xchl1 p1 , int p2 , Object p3 , Object p4)
						{
							return parseDetailPage(p1,p2,p3,p4);
						}
					}, 102);
				}
				// The label is the first small element in the first "module-tab-item tab-item".
				m_TxtLabel.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "module-tab-item tab-item").get(0),"small").get(0)));

				m_TxtDecs.rg_n4583(rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12827(m_VideoDocument , "sqjj_a").get(0)));
				// The single line name comes from the first span of that same tab item.
				arr = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument, "module-tab-item tab-item").get(0),"span").get(0));
				m_SpinnerLine.rg_n4118().rg_n3965(arr , null , 0 , false , "" , 0 , false , -1);
			}
			// 自动播放：加载播放历史并触发解析
			if(AppConfig.autoPlay)
			{
				// The line spinner fills the parallel lists only on its first selection, after a
				// layout that comes later than this thread: fill them for the first line here, on
				// the main thread, and look the episode up there.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Calling it directly with selection 0 sets AppConfig.lineIndex to 0 and
						// fills the episode lists with the first line's entries before the lookup.
						onLineSelected(m_SpinnerLine, 0, 0);
						String urlValue = "";
						String result = PlayDataUtils.loadLastPlay(AppConfig.signKey, AppConfig.videoId);
						if(!result.equals(""))
						{
							String[] resultSplit = PlayDataUtils.safeSplit(result, ",", 0);
							AppConfig.videoTitle = m_LabelVideoTitle.GetTextView().getText().toString();
							AppConfig.episodeName = resultSplit[0];
							AppConfig.resumePosition = rg_wbxl.rg_n17630(resultSplit[1]);
							for(int i = 0;i < AppConfig.episodeNames.size();i++)
							{
								if((AppConfig.episodeName).equals(String.valueOf(AppConfig.episodeNames.get(i))))
								{
									urlValue = String.valueOf(AppConfig.episodeUrls.get(i));
									break;
								}
							}
							if(!urlValue.equals(""))
							{
								// Unlike the continue button, this request always uses the tk and
								// pid form, whatever the sign key.
								m_HttpClient.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&pid=" + urlValue, 0, null, null, -1, -1, "开始解析", 0, false, false, null, null, null, null);
							}
							else
							{
								rg_yychx.rg_n34("未找到集地址", false);
							}
						}
					}
				});
			}
		}
		if(requestCode == 102)
		{
			// For request 102, data is treated as the cover address.
			String arr = rg_dxl.rg_n15050(data);
			// A cover address not starting with "http" is treated as relative and prefixed. For
			// example, "/img/a.jpg" becomes AppConfig.siteHost + "/img/a.jpg".
			if(!arr.startsWith("http"))arr = AppConfig.siteHost + arr;
			// For "xmkk", "http:" is replaced with "https:". This runs after the host prefix, so a
			// prefixed address is changed as well.
			if(AppConfig.signKey.equals("xmkk"))arr = arr.replace("http:" , "https:");
			this.m_ImgCover.rg_n3794(rg_anzhwlczl.rg_n8214(arr));
		}
		return 0;
	}

	/**
	 * 剧集列表视图创建回调
	 *
	 * 为 m_GridEpisodes 中的每个剧集项创建白色单行文本视图，带边框。
	 */
	protected int buildEpisodeView(rg_zdybg gridView , int code , rg_dxshjkpxx holder)
	{
		if(gridView == m_GridEpisodes)
		{
			TextPair keyValue = new TextPair();
			rg_xxbjq layoutControl = new rg_xxbjq(this,new  LinearLayout(this));
			layoutControl.onInitControlContent(this,null);
			rg_wbk tcontrol = new rg_wbk(this,new TextView(this));
			tcontrol.onInitControlContent(this,null);
			// Each row's TextPair carries the episode name in value, which is shown, and the
			// episode address in label, as onLineSelected stores them.
			keyValue = (TextPair)holder.rg_n2614;
			tcontrol.rg_n4583(keyValue.value);
			tcontrol.rg_n4639(0xFFFFFFFF);
			tcontrol.rg_n4651(keyValue.label);
			tcontrol.rg_n4633(13.0);
			tcontrol.rg_n4592(true);
			tcontrol.rg_n4648(16);
			tcontrol.rg_n4646(1);
			layoutControl.rg_n3447(tcontrol, null);
			// -2 and -1 equal Android's WRAP_CONTENT and MATCH_PARENT constants.
			layoutControl.rg_n3242(-2,-2);
			tcontrol.rg_n3242(-1,-2);
			tcontrol.rg_n3200(1,1,0xFF888888,0,10,2,false);
			// The holder keeps the wrapper layout. The focus and selection handlers later fetch
			// the text view as child 0 of it, which matches the order rg_n3447 added it in.
			holder.rg_n2613 = layoutControl;
		}

		return 0;
	}

	/**
	 * 剧集列表项点击回调
	 *
	 * 记录标题与集名后发起 HTTP 请求解析视频地址。
	 */
	protected int onEpisodeClick(rg_zdybg gridView , int parent , int code)
	{
		// 剧集点击事件
		if(gridView == m_GridEpisodes)
		{
			// A user who is not logged in triggers AndComActivity.rg_n2312 first, but the parse
			// request below is still sent.
			if(!AppConfig.loggedIn)AndComActivity.rg_n2312(this);
			TextPair keyValue = new TextPair();
			// The clicked row's TextPair is read from the grid's data at index code.
			keyValue = (TextPair)gridView.rg_n4109().rg_n2621(code);
			AppConfig.videoTitle = m_LabelVideoTitle.GetTextView().getText().toString();
			AppConfig.episodeName = keyValue.value;
			// label is the episode address stored by onLineSelected and goes out as pid; value was
			// recorded as episodeName above.
			m_HttpClient.rg_n13760(AppConfig.parseApiUrl + "?tk=" + AppConfig.secretKey + "&pid=" + keyValue.label , 0 , null , null , -1 , -1 , "开始解析",0 , false , false , null , null , null , null);
			rg_yychx.rg_n34("正在解析中,请稍候...", false);
		}
		return 0;
	}

	protected int onLineSelected(rg_jchxllbk spinnerControl , int code , int selection)
	{
		// 线路选择变更
		if(spinnerControl == m_SpinnerLine)
		{
			// selection becomes the line index. The auto-play path calls this with 0, which forces
			// the first line.
			AppConfig.lineIndex = selection;
			// Both lists are cleared before refilling so that index i in episodeNames and
			// episodeUrls always refers to the same episode.
			m_GridEpisodes.rg_n4109().rg_n2600(true);
			rg_dxjgl.rg_n18990(AppConfig.episodeNames);
			rg_dxjgl.rg_n18990(AppConfig.episodeUrls);
			if(AppConfig.signKey.equals("1090"))
			{
				// Reads m_VideoArrayList as parseDetailPage left it for this key; before the first
				// page load the field is null.
				for(int i = 0;i < m_VideoArrayList.size();i++)
				{
					TextPair keyValue = new TextPair();
					// The first a element in each item supplies the address from href and the
					// shown name from its text.
					String str = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0),"href");
					String text = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0));
					keyValue.label = str;
					// The address goes into episodeUrls and the name into episodeNames at
					// the same step, which keeps the two lists aligned.
					rg_dxjgl.rg_n18984(AppConfig.episodeUrls , str);
					keyValue.value = text;
					rg_dxjgl.rg_n18984(AppConfig.episodeNames , text);
					m_GridEpisodes.rg_n4109().rg_n2629(keyValue,-1,true);
				}
			}
			if(AppConfig.signKey.equals("bde4"))
			{
				for(int i = 0;i < m_VideoArrayList.size();i++)
				{
					TextPair keyValue = new TextPair();
					String str = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0),"href");
					String text = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0));
					keyValue.label = str;
					rg_dxjgl.rg_n18984(AppConfig.episodeUrls , str);
					keyValue.value = text;
					rg_dxjgl.rg_n18984(AppConfig.episodeNames , text);
					m_GridEpisodes.rg_n4109().rg_n2629(keyValue,-1,true);
				}
			}
			if(AppConfig.signKey.equals("ckmv"))
			{
				// For "ckmv", "libv" and "xmkk" the episode list is read again from the container
				// at AppConfig.lineIndex. For "1090" and "bde4" the list captured at page load
				// is reused, so every line shows the same episodes.
				m_VideoArrayList = rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "myui-content__list scrollbar sort-list clearfix").get(AppConfig.lineIndex),"li");
				for(int i = 0;i < m_VideoArrayList.size();i++)
				{
					TextPair keyValue = new TextPair();
					String str = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0) , "href");
					String text = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0));
					keyValue.label = str;
					rg_dxjgl.rg_n18984(AppConfig.episodeUrls , str);
					keyValue.value = text;
					rg_dxjgl.rg_n18984(AppConfig.episodeNames , text);
					m_GridEpisodes.rg_n4109().rg_n2629(keyValue,-1,true);
				}
			}
			if(AppConfig.signKey.equals("libv"))
			{
				m_VideoArrayList = rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "stui-content__playlist clearfix").get(AppConfig.lineIndex),"li");
				for(int i = 0;i < m_VideoArrayList.size();i++)
				{
					TextPair keyValue = new TextPair();
					String str = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0),"href");
					String text = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0));
					keyValue.label = str;
					rg_dxjgl.rg_n18984(AppConfig.episodeUrls , str);
					keyValue.value = text;
					rg_dxjgl.rg_n18984(AppConfig.episodeNames , text);
					m_GridEpisodes.rg_n4109().rg_n2629(keyValue,-1,true);
				}
			}
			if(AppConfig.signKey.equals("xmkk"))
			{
				m_VideoArrayList = rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12827(m_VideoDocument , "sort-item").get(AppConfig.lineIndex),"a");
				for(int i = 0;i < m_VideoArrayList.size();i++)
				{
					TextPair keyValue = new TextPair();
					String str = rg_HTMLjdys.rg_n12845(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0),"href");
					// For "xmkk", the shown name is the first span inside the link rather than the
					// link's whole text.
					String text = rg_HTMLjdys.rg_n12833(rg_HTMLjdys.rg_n12824(rg_HTMLjdys.rg_n12824(m_VideoArrayList.get(i),"a").get(0),"span").get(0));
					keyValue.label = str;
					rg_dxjgl.rg_n18984(AppConfig.episodeUrls , str);
					keyValue.value = text;
					rg_dxjgl.rg_n18984(AppConfig.episodeNames , text);
					m_GridEpisodes.rg_n4109().rg_n2629(keyValue,-1,true);
				}

			}
		}

		// 播放视图类型变更
		if(spinnerControl == m_SpinnerViewType)
		{
			// The rg_n3931 field of the selected entry becomes AppConfig.defaultViewType.
			// rg_n11543 compares it with "TextureView" to choose the starting position.
			AppConfig.defaultViewType = m_SpinnerViewType.rg_n4118().rg_n4001(m_SpinnerViewType.GetAdapterView().getSelectedItemPosition()).rg_n3931;
		}
		return 0;
	}

	/**
	 * 剧集列表选中回调
	 *
	 * 原选中项恢复白色文字，新选中项文字变绿并记录为当前剧集。
	 */
	protected int highlightEpisode(rg_zdybg spinnerControl , int code , int selection)
	{
		if(spinnerControl == m_GridEpisodes)
		{
			rg_xxbjq layoutControl = new rg_xxbjq(this,new  LinearLayout(this));
			layoutControl.onInitControlContent(this,null);
			rg_wbk tcontrol = new rg_wbk(this,new TextView(this));
			tcontrol.onInitControlContent(this,null);
			// A selection of -1 changes no cell.
			if(selection != -1)
			{
				// The previously selected cell is reset to the default style only when the
				// selection has moved to another row.
				if(selection != m_SelectedEpisode)
				{
					int first = m_SelectedEpisode - m_GridEpisodes.GetAdapterView().getFirstVisiblePosition();
					layoutControl = (rg_xxbjq)AndroidView.sSafeGetVolView(m_GridEpisodes.GetViewGroup().getChildAt(first));
					tcontrol = (layoutControl == null) ? null : (rg_wbk)AndroidView.sSafeGetVolView(layoutControl.GetViewGroup().getChildAt(0));
					if(tcontrol != null)
					{
						tcontrol.rg_n4639(0xFFFFFFFF);
						tcontrol.rg_n3200(1,1,0xFF888888,0,10,2,false);
					}
				}
				// The new cell turns #00FF7F green with a white rg_n3200 style only after a button
				// has lost focus; until then m_SelectedEpisode keeps its old value. Moving from
				// row 3 to row 5 with rows 0–9 visible resets child 3 and paints child 5.
				if(m_EnableSourceBgReset)
				{
					int first = selection - m_GridEpisodes.GetAdapterView().getFirstVisiblePosition();
					layoutControl = (rg_xxbjq)AndroidView.sSafeGetVolView(m_GridEpisodes.GetViewGroup().getChildAt(first));
					tcontrol = (layoutControl == null) ? null : (rg_wbk)AndroidView.sSafeGetVolView(layoutControl.GetViewGroup().getChildAt(0));
					if(tcontrol != null)
					{
						tcontrol.rg_n4639(Color.parseColor("#00FF7F"));
						tcontrol.rg_n3200(1,1,0xFFFFFFFF,0,10,2,false);
						// m_SelectedEpisode changes only when the new cell was found among the
						// visible children.
						m_SelectedEpisode = selection;
					}
				}
			}
		}
		return 0;
	}

	protected int onSourceFocusChanged(rg_jchxllbk spinnerControl , int parent , boolean bool)
	{
		// Both spinners reset the selected episode cell to the default style on any focus change;
		// the bool is not checked.
		if(spinnerControl == this.m_SpinnerLine || spinnerControl == this.m_SpinnerViewType)
		{
			rg_xxbjq layoutControl = new rg_xxbjq(this,new  LinearLayout(this));
			layoutControl.onInitControlContent(this,null);
			rg_wbk tcontrol = new rg_wbk(this,new TextView(this));
			tcontrol.onInitControlContent(this,null);
			if(m_GridEpisodes.rg_n4109().rg_n2595() > 1)
			{
				int v = m_SelectedEpisode - m_GridEpisodes.GetAdapterView().getFirstVisiblePosition();
				layoutControl = (rg_xxbjq)AndroidView.sSafeGetVolView(m_GridEpisodes.GetViewGroup().getChildAt(v));
				tcontrol = (layoutControl == null) ? null : (rg_wbk)AndroidView.sSafeGetVolView(layoutControl.GetViewGroup().getChildAt(0));
				if(tcontrol != null)
				{
					tcontrol.rg_n4639(0xFFFFFFFF);
					tcontrol.rg_n3200(1,1,0xFF888888,0,10,2,false);
				}
			}
		}
		return 0;
	}

	protected int onSkipFocusChanged(rg_kg switchControl , int parent , boolean bool)
	{
		// The switch performs the same reset as the spinners, for both gaining and losing focus.
		if(switchControl == this.m_SkipOpening)
		{
			rg_xxbjq layoutControl = new rg_xxbjq(this,new  LinearLayout(this));
			layoutControl.onInitControlContent(this,null);
			rg_wbk tcontrol = new rg_wbk(this,new TextView(this));
			tcontrol.onInitControlContent(this,null);
			if(m_GridEpisodes.rg_n4109().rg_n2595() > 1)
			{
				int first = m_SelectedEpisode - m_GridEpisodes.GetAdapterView().getFirstVisiblePosition();
				layoutControl = (rg_xxbjq)AndroidView.sSafeGetVolView(m_GridEpisodes.GetViewGroup().getChildAt(first));
				tcontrol = (layoutControl == null) ? null : (rg_wbk)AndroidView.sSafeGetVolView(layoutControl.GetViewGroup().getChildAt(0));
				if(tcontrol != null)
				{
					tcontrol.rg_n4639(0xFFFFFFFF);
					tcontrol.rg_n3200(1,1,0xFF888888,0,10,2,false);
				}
			}
		}
		return 0;
	}

}
