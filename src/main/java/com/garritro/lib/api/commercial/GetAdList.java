/*
 * Fetches the ads for one module name or a list of them from the GETS_AD endpoint, optionally
 * narrowed by a query string and a query type, and models the reply. The reply wraps a list of
 * AdInfo. AdInfo extends the banner model, so an ad can fill a banner slot. It is also an ORMLite
 * row in the splash_ad table and a data-binding source for title and extContent. Static helpers
 * and AdInfo sort each ad by its coverType (image, video, H5) and by its styleTemplate (layout).
 * An ad's jump target is kept as JSON text and parsed into a SkipModel the first time it is
 * needed.
 */
package com.garritro.lib.api.commercial;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.garritro.lib.BR;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.bbanner.GetBannerRequest;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.Util;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

public class GetAdList extends NewAPIBaseRequest<GetAdList.GetAdListResponseData> {

	public static final int QUERY_TYPE_LECTURE = 99;

	/**
	 * These are coverType values, tested by isVideoAdType and isH5Activity. They reuse the numbers
	 * 1 and 3 from the styleTemplate group below, so the two groups must never be compared with
	 * each other.
	 */
	public static final int TYPE_IMAGE = 0;

	public static final int TYPE_VIDEO = 1;

	public static final int TYPE_H5 = 3;

	/**
	 * These are styleTemplate values; isBannerAdStyle and isMultiAdStyle test against them.
	 */
	public static final int TYPE_TEMPLATE_SMALL_PIC = 1;

	public static final int TYPE_TEMPLATE_BIG_PIC = 2;

	public static final int TYPE_TEMPLATE_MULTI_PIC = 3;

	//banner滚动
	public static final int TYPE_TEMPLATE_BANNER = 4;

	//商城闪屏
	public static final int TYPE_TEMPLATE_SPLASH = 5;

	// 商城活动
	public static final int TYPE_TEMPLATE_GRID_PIC = 6;

	public static final int TYPE_TEMPLATE_BANNER_WITH_TITLE = 7;

	//首页公告弹窗
	public static final int TYPE_TEMPLATE_FLOATING_WINDOW = 8;

	public static final int TYPE_TEMPLATE_TEXT_BUTTON = 9;

	public static final int TAG_ICON = 1;

	public static final int TAG_GREEN_WORDS = 2;

	public static final int TAG_WORDS = 3;

	/**
	 * These module names select which ad slots to query, and each returned AdInfo records the
	 * module it belongs to in its moduleName field.
	 */
	public final static String MODULE_NAME_START_SCREEN = "startScreen";

	public final static String MODULE_NAME_SEARCH = "search";  // 搜索框广告

	public final static String MODULE_NAME_YMALL = "ymall_index";

	public final static String MODULE_NAME_BABY_LISTEN = "ad_baby_listen_hot_top_banner";

	public final static String MODULE_NAME_YMALL_INDEX_ACTIVITY = "ymall_index_activity";


	public final static String MODULE_NAME_FEED = "feed";  // 信息流

	public final static String MODULE_NAME_INDEX_FLOATING_WINDOW = "index_floating_window";  // 首页公告弹窗

	public final static String MODULE_NAME_KNOWLEDGE_FOOT = "knowledge_foot";  // 知识篇轮播广告

	public final static String MODULE_NAME_COUP_FOOT = "coup_foot";

	public final static String MODULE_NAME_SHUNWEI = "shunwei"; // 首页浮窗 顺为广告

	public final static String MODULE_NAME_INDEX_CHOICE = "index_choice"; // 首页精选

	public final static String MODULE_NAME_LECTURE_IM = "lecture_im"; // 同医生聊天广告

	public final static String MODULE_NAME_ME_FOLLOW_FEED = "me_follow_feed"; // 我的关注，用户信息流广告

	public final static String MODULE_NAME_ME_BANNER = "me_banner"; // 我的头部banner

	public final static String MODULE_NAME_VIP_CHOICE_BANNER = "vip_choice_banner"; // VIP精选页 banner

	public final static String MODULE_NAME_VIP_CHOICE_WELFARE = "vip_choice_welfare"; // VIP精选页 上新福利

	public final static String MODULE_NAME_VIP_CHOICE_KNOWLEDGE = "vip_choice_knowledge"; // VIP精选页 知识

	public final static String MODULE_NAME_VIP_CHOICE_CHILD_SONG = "vip_choice_child_song"; // VIP精选页 兒歌專輯

	public final static String MODULE_NAME_VIP_CHOICE_ALBUM = "vip_choice_album"; // VIP精选页 问答&听课

	public final static String MODULE_NAME_VIP_CHOICE_FOOT_SUSPENSION = "vip_choice_foot_suspension"; // VIP精选页 悬浮广告

	public final static String MODULE_NAME_VIP_SURPRISE_BUY = "vip_surprise_buy"; // VIP惊喜页 组合购买

	public final static String MODULE_NAME_VIP_SURPRISE_TOP = "vip_surprise_top"; // VIP惊喜页 头部海报滚动banner

	public final static String MODULE_NAME_VIP_CONTENT_COURSE = "ad_vip_content_course"; //VIP专区 问答听课

	public final static String MODULE_NAME_VIP_CONTENT_LECTURE = "ad_vip_content_lecture"; //VIP专区 听课

	public final static String MODULE_NAME_VIP_CONTENT_VOICE = "ad_vip_content_voice"; //VIP专区 兒歌撥放列表

	public final static String MODULE_NAME_AD_BABY_TAB_GROWTH_TAB= "ad_baby_tab_growth_tab"; // 成长首页 tab 顶部浮动广告

	public final static String MODULE_NAME_AD_INDEX_COMMUNITY_GARDEN_HOTSPOT= "ad_index_community_garden_hotspot"; // 首页-社区-家园圈子 热点广告 原生

	public final static String MODULE_NAME_AD_ME_TAB_SHELL_GUIDE= "ad_me_tab_shell_guide"; // 我的tab页 壳子指引 原生

	public final static String MODULE_NAME_AD_OLD_RECORD_HOME= "ad_old_record_home";  // 老版记录首页


	/**
	 * Either field may be null, because the constructors store them without checks.
	 */
	private String moduleName;

	private List<String> moduleNameList;

	private String queryString; // 查询参数

	/**
	 * When the two-argument constructor is used, this stays 0 and queryString stays null.
	 */
	private int queryType;// 查询字段类别

	/**
	 * The two-argument form applies no query filter; the four-argument form below adds one.
	 */
	public GetAdList(String moduleName, List<String> moduleNameList) {
		super();
		this.moduleName = moduleName;
		this.moduleNameList = moduleNameList;
	}

	/**
	 * 添加查询参数
	 * @param moduleName
	 * @param moduleNameList
	 * @param queryString
	 * @param queryType
	 */
	public GetAdList(String moduleName, List<String> moduleNameList, String queryString, int queryType) {
		super();
		this.moduleName = moduleName;
		this.moduleNameList = moduleNameList;
		this.queryString = queryString;
		this.queryType = queryType;
	}

	/**
	 * The endpoint is a fixed constant, while ClickAd and GetSplashAds append their own path to
	 * NEW_API_BASE.
	 */
	@Override
	public String getUrl() {
		return APIConfig.GETS_AD;
	}

	/**
	 * The list has only a getter, so it is filled when the reply is parsed, and it is null if the
	 * reply has no adInfoList.
	 */
	public class GetAdListResponseData extends BaseResponseData {

		private List<AdInfo> adInfoList;

		public List<AdInfo> getAdInfoList() {
			return adInfoList;
		}
	}

	/**
	 * Holds the name and template number of one label attached to an ad, kept in AdInfo.tagList.
	 */
	public class Tag {
		private String tagName;
		private int tagTemplate;

		public String getTagName() {
			return tagName;
		}

		public int getTagTemplate() {
			return tagTemplate;
		}

		public void setTagName(String tagName) {
			this.tagName = tagName;
		}

		public void setTagTemplate(int tagTemplate) {
			this.tagTemplate = tagTemplate;
		}
	}


	/**
	 * Holds one name/value pair of extra ad data, kept in AdInfo.metaDataList.
	 */
	public class MetaData {
		private String metaName;
		private String metaValue;

		public String getMetaName() {
			return metaName;
		}

		public String getMetaValue() {
			return metaValue;
		}

		public void setMetaName(String metaName) {
			this.metaName = metaName;
		}

		public void setMetaValue(String metaValue) {
			this.metaValue = metaValue;
		}
	}


	/**
	 * Only fields marked DatabaseField are stored in splash_ad. A row read back therefore lacks
	 * the meta and tag lists, the icon, the cover list, styleTemplate, extContent, the cached skip
	 * model, thirdAdCode and moduleNameCn.
	 */
	@DatabaseTable(tableName = "splash_ad")
	public static class AdInfo extends GetBannerRequest.Banner {
		/**
		 * This local row key is generated by the database and is separate from the server-side id
		 * field below.
		 */
		@DatabaseField(generatedId = true)
		private int _id;

		@DatabaseField
		private String sn;

		@DatabaseField
		private String channel;

		@DatabaseField
		private String coverUrl;

		/**
		 * Media kind, compared with TYPE_IMAGE, TYPE_VIDEO and TYPE_H5.
		 */
		@DatabaseField
		private int coverType;

		/**
		 * Raw JSON text of the jump target, parsed lazily by getAdSkipModel.
		 */
		@DatabaseField
		private String skip;

		@DatabaseField
		private String id;

		@DatabaseField
		private long showTime;

		@DatabaseField
		private String title;

		@DatabaseField
		private int adType;

		@DatabaseField
		private int identity;

		@DatabaseField
		private int sort;

		@DatabaseField
		private int status;

		@DatabaseField
		private String path;

		@DatabaseField
		private boolean isDefault;

		@DatabaseField
		private String entityId;

		/**
		 * The Java names online and offline map to the JSON keys onlineTime and offlineTime.
		 */
		@SerializedName("onlineTime")
		@DatabaseField
		private long online;

		@SerializedName("offlineTime")
		@DatabaseField
		private long offline;

		@DatabaseField
		private String moduleName;// 广告归属的moudleName

		@DatabaseField
		private String adTypeName;//广告类型

		@DatabaseField
		private String babyId;

		@DatabaseField
		private int month;

		@DatabaseField
		private boolean newUser;

		@DatabaseField
		private String content;

		private List<MetaData> metaDataList;


		private List<Tag> tagList;


		/**
		 * Starts null, and this class changes it only through setIconDrawable.
		 */
		private Drawable iconDrawable = null;

		private String iconUrl;// 图标的url

		private List<String> coverUrlList; // 复合图片的url

		/**
		 * Layout template number, compared with the TYPE_TEMPLATE values; it is not persisted.
		 */
		private int styleTemplate;

		private String extContent; // 扩展字段

		/**
		 * Caches the parsed skip JSON; see getAdSkipModel.
		 */
		private SkipModel adSkipModel; // 跳转实体

		private ThirdAdCode thirdAdCode; // 第三方广告位

		public ThirdAdCode getThirdAdCode() {
			return thirdAdCode;
		}

		private String moduleNameCn; // 广告归属中文


		/**
		 * Reuses the inherited thumbUrl field as the button background, so setAdButtonBg also
		 * changes what getThumbUrl and getTextThumbUrl return.
		 */
		public String getAdButtonBg() {
			return thumbUrl;
		}

		public void setAdButtonBg(String adBottomBg) {
			this.thumbUrl = adBottomBg;
		}

		/**
		 * Parses skip on the first call that finds it non-empty and caches the result. Later calls
		 * return the cached model even if setSkip has changed the string since. A model passed to
		 * setAdSkipModel replaces the cache. A null or empty skip with no cached model gives null.
		 */
		public SkipModel getAdSkipModel() {
			if (null == adSkipModel) {
				if (!TextUtils.isEmpty(getSkip())) {
					adSkipModel =Util.parseJson(getSkip(), SkipModel.class);
				}
			}
			return adSkipModel;
		}

		public void setAdSkipModel(SkipModel adSkipModel) {
			this.adSkipModel = adSkipModel;
		}

		public int getAdType() {
			return adType;
		}


		public String getAdTypeName() {
			return adTypeName;
		}

		public String getBabyId() {
			return babyId;
		}

		/**
		 * The banner overrides map the banner view's content, image, sort and title onto this ad's
		 * content, coverUrl, sort and title.
		 */
		@Override
		public String getBannerContent() {
			return content;
		}

		@Override
		public String getBannerImg() {
			return coverUrl;
		}

		@Override
		public int getBannerSort() {
			return sort;
		}

		/**
		 * Keeps the inherited banner type; adType is a separate field with its own getter.
		 */
		@Override
		public int getBannerType() {
			return super.getBannerType();
		}

		@Override
		public String getBn_title() {
			return title;
		}

		public String getChannel() {
			return channel;
		}

		public String getContent() {
			return content;
		}

		/**
		 * getCoverPic, getCoverUrl and getBannerImg all return coverUrl.
		 */
		public String getCoverPic() {
			return coverUrl;
		}

		public int getCoverType() {
			return coverType;
		}

		public String getCoverUrl() {
			return coverUrl;
		}

		public List<String> getCoverUrlList() {
			return coverUrlList;
		}

		public String getEntityId() {
			return entityId;
		}

		@Bindable
		public String getExtContent() {
			return extContent;
		}

		public Drawable getIconDrawable() {
			return iconDrawable;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public String getId() {
			return id;
		}

		public int getIdentity() {
			return identity;
		}

		/**
		 * Returns the same sort value as getSort and getBannerSort.
		 */
		public int getIndex() {
			return sort;
		}

		public List<MetaData> getMetaDataList() {
			return metaDataList;
		}

		public String getModuleName() {
			return moduleName;
		}

		public String getModuleNameCn() {
			return moduleNameCn;
		}

		public int getMonth() {
			return month;
		}

		public long getOffline() {
			return offline;
		}

		public long getOnline() {
			return online;
		}

		public String getPath() {
			return path;
		}

		public long getShowTime() {
			return showTime;
		}

		public String getSkip() {
			return skip;
		}

		public String getSn() {
			return sn;
		}

		public int getSort() {
			return sort;
		}

		public int getStatus() {
			return status;
		}

		public int getStyleTemplate() {
			return styleTemplate;
		}

		public List<Tag> getTagList() {
			return tagList;
		}

		/**
		 * Returns the raw inherited thumbnail, without the cover fallback that getThumbUrl
		 * applies.
		 */
		public String getTextThumbUrl() {
			return super.getThumbUrl();
		}

		/**
		 * Falls back to the cover image when the inherited thumbnail is null or empty. For
		 * example, with thumbUrl "" and coverUrl "a.jpg" this returns "a.jpg", while
		 * getTextThumbUrl returns "".
		 */
		@Override
		public String getThumbUrl() {
			String thumbUrl = super.getThumbUrl();
			if (TextUtils.isEmpty(thumbUrl)) {
				thumbUrl = getBannerImg();
			}
			return thumbUrl;
		}

		@Bindable
		public String getTitle() {
			return title;
		}

		public boolean isDefault() {
			return isDefault;
		}

		/**
		 * True only when coverType is 3; a styleTemplate of 3 plays no part here.
		 */
		public boolean isH5Activity() {
			return TYPE_H5 == coverType;
		}

		/**
		 * Delegates to the static check using this ad's styleTemplate. An unset template is 0,
		 * which gives false.
		 */
		public boolean isMultiAdStyle() {
			return GetAdList.isMultiAdStyle(styleTemplate);
		}

		public boolean isNewUser() {
			return newUser;
		}

		public boolean isVideoAdType() {
			return coverType == TYPE_VIDEO;
		}

		public void setBabyId(String babyId) {
			this.babyId = babyId;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		public void setCoverUrl(String coverUrl) {
			this.coverUrl = coverUrl;
		}

		public void setDefault(boolean isDefault) {
			this.isDefault = isDefault;
		}

		/**
		 * The notify call makes views bound to the Bindable getter refresh; assigning the field
		 * directly would leave them showing the old value.
		 */
		public void setExtContent(String content) {
			this.extContent = content;
			notifyPropertyChanged(BR.extContent);
		}

		public void setIconDrawable(Drawable iconDrawable) {
			this.iconDrawable = iconDrawable;
		}

		public void setIdentity(int identity) {
			this.identity = identity;
		}

		public void setModuleNameCn(String moduleNameCn) {
			this.moduleNameCn = moduleNameCn;
		}

		public void setMonth(int month) {
			this.month = month;
		}

		public void setNewUser(boolean newUser) {
			this.newUser = newUser;
		}

		public void setOffline(long offline) {
			this.offline = offline;
		}

		public void setOnline(long online) {
			this.online = online;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public void setSkip(String skip) {
			this.skip = skip;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStyleTemplate(int styleTemplate) {
			this.styleTemplate = styleTemplate;
		}

		/**
		 * Like setExtContent, this notifies bound views. The other setters change only the field.
		 */
		public void setTitle(String title) {
			this.title = title;
			notifyPropertyChanged(BR.title);
		}

		public AdInfo() {
			super();
		}

		public AdInfo(String value) {
			super(value);
		}
	}

	/** A third-party ad slot: whether it is a splash or a banner slot, and its ids per platform. */
	public static class ThirdAdCode implements java.io.Serializable {
		/**
		 * The two flags are independent booleans, and both default to false when absent.
		 */
		private boolean isSplash;
		private boolean isBanner;
		/**
		 * Holds the per-platform ids; only the Android id is modeled, in ThirdAdId.
		 */
		private ThirdAdId id;

		public boolean isSplash() {
			return isSplash;
		}

		public boolean isBanner() {
			return isBanner;
		}

		public ThirdAdId getId() {
			return id;
		}
	}

	/**
	 * Must be Serializable because the Serializable ThirdAdCode holds an instance of it.
	 */
	public static class ThirdAdId implements java.io.Serializable {
		private String android;

		public String getAndroid() {
			return android;
		}
	}

	/**
	 * True only for styleTemplate 4 (banner) and 7 (banner with title).
	 */
	public static boolean isBannerAdStyle(int styleTemplate) {
		return styleTemplate == TYPE_TEMPLATE_BANNER || styleTemplate == TYPE_TEMPLATE_BANNER_WITH_TITLE;
	}

	/**
	 * True for 4, 6 and 7, and false for every other value, including TYPE_TEMPLATE_MULTI_PIC (3).
	 * For example, 6 gives true here but false from isBannerAdStyle.
	 */
	public static boolean isMultiAdStyle(int styleTemplate) {
		return styleTemplate == TYPE_TEMPLATE_BANNER || styleTemplate == TYPE_TEMPLATE_GRID_PIC || styleTemplate == TYPE_TEMPLATE_BANNER_WITH_TITLE;
	}

}
