/*
 * Describes the request for one user's profile and the data its reply carries. The constructor
 * stores a uid and a flag, and getUrl uses the flag to pick the own-profile or other-user
 * endpoint. The reply type UserInforResponse holds a UserDetailInfor plus the lists and cards that
 * go with it: hot items, store and clinic entries, the VIP card and talent info. Its isEmpty looks
 * only at the user detail. Several UserDetailInfor accessors turn the raw int codes into booleans
 * or clamp negative counts, so callers read normalized values rather than the raw fields.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取用户详细信息
 *
 */
public class GetUserInforRequest extends APIBaseRequest<GetUserInforRequest.UserInforResponse> {

	/**
	 * Id of the user whose profile is asked for; it is stored as given, with no range check.
	 */
	private int uid;

	/**
	 * Only chooses the endpoint in getUrl; it carries the library's OmittedAnnotation, which uid
	 * does not.
	 */
	@OmittedAnnotation
	private boolean isGetSelfInfo;

	/**
	 * Defaults the flag to true, so this constructor always targets the own-profile endpoint,
	 * whatever uid is passed.
	 */
	public GetUserInforRequest(int uid) {
		this(uid, true);
	}

	public GetUserInforRequest(int uid, boolean isGetSelfInfo) {
		this.uid = uid;
		this.isGetSelfInfo = isGetSelfInfo;
	}

	/**
	 * With the flag true the result is GET_SELF_USERINFOR, otherwise GET_USERINFOR; for example
	 * new GetUserInforRequest(42, false) resolves to GET_USERINFOR.
	 */
	@Override
	public String getUrl( ) {
		return isGetSelfInfo ? APIConfig.GET_SELF_USERINFOR : APIConfig.GET_USERINFOR;
	}

	public static class UserInforResponse extends BaseResponseData {
		private UserDetailInfor userinfo;

		private List<HotInfo> hot;

		/**
		 * 好医馆
		 */
		private List<ClinicEntranceData> clinicEntrance;

		private String mall;

		private String pharmacy;

		/**
		 * 商店入口列表
		 */
		private List<StoreEntryData> storeEntry;

		/**
		 * 达人信息
		 */
		private TalentInfo talent;

		/**
		 * 服务器时间
		 */
		private long timestamp;

		private VipCardData vipCard;

		/**
		 * Raw switch string that only isTestVipZone reads; only the exact value "1" counts as on.
		 */
		private String ABTestOn;

		/**
		 * 是否显示优惠券中心，默认为false
		 */
		private boolean showCouponFlag;

		private String vipurl;

		/**
		 * Depends on userinfo alone, so a reply that has hot, store or clinic lists but no user
		 * detail still counts as empty.
		 */
		@Override public boolean isEmpty() {
			return userinfo == null;
		}

		public boolean isTestVipZone() {
			// Calling equals on the literal keeps a null ABTestOn from throwing: null, "0" or
			// "true" all give false.
			return "1".equals(ABTestOn);
		}

		public void setShowCouponFlag(boolean showCouponFlag) {
			this.showCouponFlag = showCouponFlag;
		}

		public boolean isShowCouponFlag() {
			return showCouponFlag;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public UserDetailInfor getUserinfo() {
			return userinfo;
		}

		public List<HotInfo> getHot( ) {
			return hot;
		}

		public List<StoreEntryData> getStoreEntry() {
			return storeEntry;
		}

		public List<ClinicEntranceData> getClinicEntrance() {
			return clinicEntrance;
		}

		public String getMall() {
			return mall;
		}

		public String getPharmacy() {
			return pharmacy;
		}

		public TalentInfo getTalent() {
			return talent;
		}

		public VipCardData getVipCard() {
			return vipCard;
		}

		public String getVipurl() {
			return vipurl;
		}
	}

	/**
	 * 商店入口
	 */
	public static class StoreEntryData {
		private String title;
		/**
		 * Kept as a plain String here, while ClinicEntranceData holds a SkipModel object.
		 */
		private String skipModel;

		public String getTitle() {
			return title;
		}

		public String getSkipModel() {
			return skipModel;
		}
	}

	/**
	 * 好医馆入口
	 */
	public static class ClinicEntranceData {
		private String iconUrl;
		private String name;
		private SkipModel skipModel;

		public String getIconUrl() {
			return iconUrl;
		}

		public String getName() {
			return name;
		}

		public SkipModel getSkipModel() {
			return skipModel;
		}
	}

	public static class VipCardData {
		private String littleTipPic;
		private String title;
		private String vipPic;
		private String introduce;

		public String getLittleTipPic() {
			return littleTipPic;
		}

		public String getTitle() {
			return title;
		}

		public String getVipPic() {
			return vipPic;
		}

		public String getIntroduce() {
			return introduce;
		}
	}

	/**
	 * Serializable so it can be passed or stored as a whole. Counters, flags and location have
	 * setters, so the object can be updated in place after a reply arrives.
	 */
	public static class UserDetailInfor implements Serializable {
		private int uid;// 用户ID
		private String unickname;// 用户昵称
		private String ageinfo;
		private int sex;// 性别
		private String uicon;// 用户头像
		private String babyname;// 宝宝姓名
		private String gestationWeek;
		private String gestationWeekNew;
		private String mobile;
		private int ncount;// 心得数量
		private int pcount;
		private int frcount;// 菜谱数量
		private int couponCount;// 优惠券数量
		private int ccount;
		private int mykcount;
		private int myccount;
		private int myncount;
		private String birthday;
		private int has_attention;// 是否已关注，1为已关注，0为未关注
		private int fans_count;
		private int attention_count;
		private int score;// 积分

		private int commentcount;
		
		private int cpcount;

		private int prematureOpen; // 早产儿开关 0：关闭，1：打开

		private String expected_date;

		private int isgestation;// 是否是孕期用户

		private int isvip; // 用户vip类型（0：不是VIP，1、2：VIP，2：绑定手机号）

		private int logintype; // 登录类型

		private List<AttentionInfo> attention;

		private String us_province; // 用户所在省份

		private String us_city; // 用户所在城市

		private String clinic_url;//好医馆url
		private String knTagIco;//V头像地址
		private String fanno;

		private int deliveryType;

		private String dialCode;

		private String level;

		private boolean issign;// 今天有没有签到

		private String tagSkipModel;

		public String getAgeinfo() {
			return ageinfo;
		}

		public List<AttentionInfo> getAttention() {
			return attention;
		}
		
		public int getUid() {
			return uid;
		}

		public String getUnickname() {
			return unickname;
		}

		public int getSex() {
			return sex;
		}

		public String getUicon() {
			return uicon;
		}

		public String getBabyname() {
			return babyname;
		}

		public int getNoteCount() {
			return ncount;
		}

		public int getPcount() {
			return pcount;
		}

		public int getRecipeCount() {
			return frcount;
		}

		public int getCouponCount() {
			return couponCount;
		}

		public int getCcount() {
			return ccount;
		}

		public String getBirthday() {
			return birthday;
		}

		public String getMobile() {
			return mobile;
		}

		/**
		 * True only when has_attention is exactly 1; 0 or any other code reads as not followed.
		 */
		public boolean isFollowed() {
			return has_attention == 1;
		}

		public int getFansCount() {
			return fans_count;
		}

		public int getFollowCount() {
			return attention_count;
		}

		public int getMyCommentCount() {
			return commentcount;
		}
		
		public int getCpcount() {
		    return cpcount;
		}

		public boolean getIssign() {
			return issign;
		}

		public void setIssign(boolean issign) {
			this.issign = issign;
		}

		/**
		 * Clamps at read time: a stored -5 is returned as 0, while the field itself stays -5.
		 */
		public int getScore() {
			return score < 0 ? 0 : score;
		}

		/**
		 * Both codes 1 and 2 count as VIP here; isPhoneBind tests only 2, and getVipType returns
		 * the raw code.
		 */
		public boolean getIsvip() {
			return isvip == 1 || isvip == 2;
		}

		public String getGestationWeek() {
			return gestationWeek;
		}

		public String getGestationWeekNew() {
			return gestationWeekNew;
		}

		public int getIsgestation() {
			return isgestation;
		}

		public void setIsgestation(int isgestation) {
			this.isgestation = isgestation;
		}

		/**
		 * True only for code 1; any other stored value reads as off.
		 */
		public boolean getPrematureOpen() {
			return prematureOpen == 1;
		}

		public int getLoginType() {
			return logintype;
		}

		public String getUsProvince() {
			return us_province;
		}

		public String getUsCity() {
			return us_city;
		}

		public int getDeliveryType() {
			return deliveryType;
		}

		public String getDialCode() {
			return dialCode;
		}

		public boolean isPhoneBind() {
			return isvip == 2;
		}

		/**
		 * Writes us_city, the field getUsCity returns; setProvince below does the same for
		 * us_province.
		 */
		public void setCity(String city) {
			this.us_city = city;
		}

		public void setProvince(String province) {
			this.us_province = province;
		}

		public String getClinic_url() {
			return clinic_url;
		}

		public String getKnTagIco() {
			return knTagIco;
		}

		public void setKnTagIco(String knTagIco) {
			this.knTagIco = knTagIco;
		}

		public String getFanno() {
			return fanno;
		}

		public int getVipType() {
			return isvip;
		}

		public void setAgeinfo(String ageinfo) {
			this.ageinfo = ageinfo;
		}

		public void setBabyname(String babyname) {
			this.babyname = babyname;
		}

		public void setLogintype(int logintype) {
			this.logintype = logintype;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public void setCcount(int ccount) {
			this.ccount = ccount;
		}

		/**
		 * Writes ncount, which getNoteCount returns.
		 */
		public void setNoteCount(int ncount) {
			this.ncount = ncount;
		}

		public void setPcount(int pcount) {
			this.pcount = pcount;
		}

		/**
		 * Writes cpcount, read by getCpcount, and leaves couponCount, read by getCouponCount,
		 * unchanged.
		 */
		public void setCoupCount(int cpcount) {
		    this.cpcount = cpcount;
		}

		public void setRecipeCount(int frcount) {
			this.frcount = frcount;
		}

		/**
		 * Clamps at write time, unlike score: passing -3 stores 0.
		 */
		public void setMyCommentCount(int commentCount) {
			this.commentcount = commentCount < 0 ? 0 : commentCount;
		}

		/**
		 * Negative counts are stored as 0, so getFansCount never returns a value below 0 after
		 * this call.
		 */
		public void setFansCount(int count) {
			fans_count = count < 0 ? 0 : count;
		}

		/**
		 * Maps the boolean to the same 1 and 0 codes that isFollowed tests, so the value survives
		 * a set and a get.
		 */
		public void setFollowed(boolean isFollowed) {
			has_attention = isFollowed ? 1 : 0;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public void setUicon(String uicon) {
			this.uicon = uicon;
		}

		public void setUnickname(String unickname) {
			this.unickname = unickname;
		}

		public void setScore(int score) {
			this.score = score;
		}

		/**
		 * Adds the delta to the raw score with no clamp; for example, raw -5 plus 3 gives -2,
		 * which getScore still reports as 0. Plain int addition wraps on overflow.
		 */
		public void setAddedScore(int score) {
			this.score += score;
		}

		public void setTagSkipModel(String tagSkipModel) {
			this.tagSkipModel = tagSkipModel;
		}

		public String getTagSkipModel() {
			return tagSkipModel;
		}

		public int getMykcount() {
			return mykcount;
		}

		public int getMyccount() {
			return myccount;
		}

		public void setIsvip(int isvip) {
			this.isvip = isvip;
		}

		public void setGestationWeek(String gestationWeek) {
			this.gestationWeek = gestationWeek;
		}

		public void setGestationWeekNew(String gestationWeekNew) {
			this.gestationWeekNew = gestationWeekNew;
		}

		public void setExpected_date(String expected_date) {
			this.expected_date = expected_date;
		}

		public String getExpected_date() {
			return expected_date;
		}

		public void setPrematureOpen(int prematureOpen) {
			this.prematureOpen = prematureOpen;
		}

		public void setClinic_url(String clinic_url) {
			this.clinic_url = clinic_url;
		}

		public void setFanno(String fanno) {
			this.fanno = fanno;
		}

		public String getLevel() {
			return level;
		}

		public void setDeliveryType(int deliveryType) {
			this.deliveryType = deliveryType;
		}
	}

	/**
	 * Entry of the attention list in UserDetailInfor; getNickName turns a null name into "" so
	 * callers need no null check.
	 */
	public static class AttentionInfo implements Serializable {
		private int attentionUserId;
		private String nickName;
		private String smallImg;

		public int getUserId() {
			return attentionUserId;
		}

		public String getNickName() {
			return nickName == null ? "" : nickName;
		}

		public String getIcon() {
			return smallImg;
		}

	}

	/**
	 * Holds a coup detail and a recipe from other request types; either may be null if the reply
	 * left it out. The field is named recipes but holds one RecipeInfor.
	 */
	public static class HotInfo {
		private FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup;
		private GetUserRecipeListReq.RecipeInfor recipes;

		public FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail getCoup() {
			return coup;
		}

		public GetUserRecipeListReq.RecipeInfor getRecipe() {
			return recipes;
		}

		public void setCoup(FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup) {
			this.coup = coup;
		}

		public void setRecipe(GetUserRecipeListReq.RecipeInfor recipe) {
			this.recipes = recipe;
		}
	}

	/**
	 * 达人信息
	 */
	public static class TalentInfo {
		/**
		 * 说明
		 */
		private String des;

		/**
		 * 1达人 2官方账号
		 */
		private int talentType;

		/**
		 * 标题
		 */
		private String title;

		public String getDes() {
			return des;
		}

		public int getTalentType() {
			return talentType;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Together with isOfficialAccount, this tests talentType against codes 1 and 2; any other
		 * code makes both return false.
		 */
		public boolean isTalent() {
			return talentType == 1;
		}

		public boolean isOfficialAccount() {
			return talentType == 2;
		}
	}

}
