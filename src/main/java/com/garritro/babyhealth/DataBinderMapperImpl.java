/*
 * Finds the binding class for a layout of this module. getDataBinder turns a resource id into a
 * dense local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one
 * expected string for that layout, and then builds the matching BindingImpl. getLayoutId works in
 * the reverse direction, from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString
 * names BR ids through InnerBrLookup. All tables are filled in static initializers, the two inner
 * ones only when their holder class is first used, and nothing is written afterwards. The layout
 * table, the tag table and the switch must list the same 190 layouts.
 */
package com.garritro.babyhealth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.databinding.AbilityItemBindingImpl;
import com.garritro.babyhealth.databinding.ActivityConsultHotBindingImpl;
import com.garritro.babyhealth.databinding.ActivityConsultNewChatBindingImpl;
import com.garritro.babyhealth.databinding.ActivityDynamicBindingImpl;
import com.garritro.babyhealth.databinding.ActivityGiftGiveBindingImpl;
import com.garritro.babyhealth.databinding.ActivityPermissionBindingImpl;
import com.garritro.babyhealth.databinding.ActivitySelfIntroductionBindingImpl;
import com.garritro.babyhealth.databinding.ActivitySuggestedUserListBindingImpl;
import com.garritro.babyhealth.databinding.ActivityUnbindPhoneNumberBindingImpl;
import com.garritro.babyhealth.databinding.ActivityVcourseBindingImpl;
import com.garritro.babyhealth.databinding.ActivityVipBuyBindingImpl;
import com.garritro.babyhealth.databinding.ActivityVipExclusiveServiceBindingImpl;
import com.garritro.babyhealth.databinding.ActivityVipGrowthPlanBindingImpl;
import com.garritro.babyhealth.databinding.AudioPlayControlBindingImpl;
import com.garritro.babyhealth.databinding.BabyListenAlbumHeaderBindingImpl;
import com.garritro.babyhealth.databinding.BabyListenBindingImpl;
import com.garritro.babyhealth.databinding.BabyListenPlayedItemBindingImpl;
import com.garritro.babyhealth.databinding.CommonEmptyViewBindingImpl;
import com.garritro.babyhealth.databinding.ReasonItemViewBindingImpl;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipinfoBindingImpl;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipwelfareBindingImpl;
import com.garritro.babyhealth.databinding.VipExperienceEndBindingImpl;
import com.garritro.babyhealth.databinding.VipNextLoadingBindingImpl;
import com.garritro.babyhealth.databinding.RecipeCoupItemBindingImpl;
import com.garritro.babyhealth.databinding.CommonRefreshListLayoutBindingImpl;
import com.garritro.babyhealth.databinding.ConsultAppraiseHeaderBindingImpl;
import com.garritro.babyhealth.databinding.ConsultCallFloatViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultCallRecordItemBindingImpl;
import com.garritro.babyhealth.databinding.ConsultCallViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultChatHeaderViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultDoctorHNameBindingImpl;
import com.garritro.babyhealth.databinding.ConsultDoctorHeaderViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultDoctorStatsItemViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultDoctorTagViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultExpertItemBindingImpl;
import com.garritro.babyhealth.databinding.ConsultHospitalCouponBindingImpl;
import com.garritro.babyhealth.databinding.ConsultHospitalDetailBindingImpl;
import com.garritro.babyhealth.databinding.ConsultHospitalDetailHeaderBindingImpl;
import com.garritro.babyhealth.databinding.ConsultHospitalItemBindingImpl;
import com.garritro.babyhealth.databinding.ConsultHospitalListBindingImpl;
import com.garritro.babyhealth.databinding.ConsultMainCardViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultMainHeaderViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultMainTabItemBindingImpl;
import com.garritro.babyhealth.databinding.ConsultOnlineBindingImpl;
import com.garritro.babyhealth.databinding.ConsultReportStateViewBindingImpl;
import com.garritro.babyhealth.databinding.ConsultSearchBindingImpl;
import com.garritro.babyhealth.databinding.ConsultSelectExpertBindingImpl;
import com.garritro.babyhealth.databinding.ConsultSelectExpertHeaderBindingImpl;
import com.garritro.babyhealth.databinding.ConsultTagItemViewBindingImpl;
import com.garritro.babyhealth.databinding.CoupAddGuidesBindingImpl;
import com.garritro.babyhealth.databinding.CoupAddGuidesItemBindingImpl;
import com.garritro.babyhealth.databinding.CoupBottomContentViewBindingImpl;
import com.garritro.babyhealth.databinding.CoupBottomUserInfoViewBindingImpl;
import com.garritro.babyhealth.databinding.CoupDetailContentViewBindingImpl;
import com.garritro.babyhealth.databinding.CoupDetailHeaderBindingImpl;
import com.garritro.babyhealth.databinding.CoupDetailVideoLayoutBindingImpl;
import com.garritro.babyhealth.databinding.CoupLinkCategoryBindingImpl;
import com.garritro.babyhealth.databinding.CoupLinkCommonBindingImpl;
import com.garritro.babyhealth.databinding.CoupLinkGoodsBindingImpl;
import com.garritro.babyhealth.databinding.CoupRichTextUserInfoBindingImpl;
import com.garritro.babyhealth.databinding.CoupUgcLinkBindingImpl;
import com.garritro.babyhealth.databinding.CoupUserInfoBindingImpl;
import com.garritro.babyhealth.databinding.CoupVideoCommentBindingImpl;
import com.garritro.babyhealth.databinding.CoupVideoUgcLinkBindingImpl;
import com.garritro.babyhealth.databinding.CoupVideoUserInfoBindingImpl;
import com.garritro.babyhealth.databinding.CreatorCenterDataItemBindingImpl;
import com.garritro.babyhealth.databinding.DetailBottomViewBindingImpl;
import com.garritro.babyhealth.databinding.DialogConsultBindingImpl;
import com.garritro.babyhealth.databinding.DialogMineGroupGuideBindingImpl;
import com.garritro.babyhealth.databinding.DialogPcNoticeBindingImpl;
import com.garritro.babyhealth.databinding.DialogVcourceBindingImpl;
import com.garritro.babyhealth.databinding.EveryonesVideoItemBindingImpl;
import com.garritro.babyhealth.databinding.ExpandButtonBindingImpl;
import com.garritro.babyhealth.databinding.ExpertCoupBindingImpl;
import com.garritro.babyhealth.databinding.ExpertHomePageHeaderBindingImpl;
import com.garritro.babyhealth.databinding.ExpertLiveViewBindingImpl;
import com.garritro.babyhealth.databinding.ExpertTopFloatingViewBindingImpl;
import com.garritro.babyhealth.databinding.ExtItemViewBindingImpl;
import com.garritro.babyhealth.databinding.FastEntryItemBindingImpl;
import com.garritro.babyhealth.databinding.FloatingPlayerViewBindingImpl;
import com.garritro.babyhealth.databinding.FollowFansItemBindingImpl;
import com.garritro.babyhealth.databinding.FollowViewBindingImpl;
import com.garritro.babyhealth.databinding.FragmentConsultCallRecordBindingImpl;
import com.garritro.babyhealth.databinding.FragmentCoupDetailTextBindingImpl;
import com.garritro.babyhealth.databinding.FragmentCoupDetailVideoBindingImpl;
import com.garritro.babyhealth.databinding.FragmentHomeEmptyBindingImpl;
import com.garritro.babyhealth.databinding.FragmentItemHomeMyCourseBindingImpl;
import com.garritro.babyhealth.databinding.FragmentKnowledgeCoupItemBindingImpl;
import com.garritro.babyhealth.databinding.FragmentMainVipBindingImpl;
import com.garritro.babyhealth.databinding.FullScreenControllerCoverBindingImpl;
import com.garritro.babyhealth.databinding.GiftGiveItemBindingImpl;
import com.garritro.babyhealth.databinding.GiftGiveViewpagerItemBindingImpl;
import com.garritro.babyhealth.databinding.GrowAddGuidesBindingImpl;
import com.garritro.babyhealth.databinding.HeaderVipExclusiveServiceBindingImpl;
import com.garritro.babyhealth.databinding.HomeAdWindowViewBindingImpl;
import com.garritro.babyhealth.databinding.HomeCourseRecommendItemBindingImpl;
import com.garritro.babyhealth.databinding.HomeHotItemViewBindingImpl;
import com.garritro.babyhealth.databinding.HomeLeftAdViewBindingImpl;
import com.garritro.babyhealth.databinding.HomeTitleViewBindingImpl;
import com.garritro.babyhealth.databinding.ItemKnowledgeRecommendContentBindingImpl;
import com.garritro.babyhealth.databinding.ItemLearningPlanBindingImpl;
import com.garritro.babyhealth.databinding.ItemRecipeFoodRecordBindingImpl;
import com.garritro.babyhealth.databinding.ItemVip8MinInCategoryBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipCourseCampBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipCourseInCategoryBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipEntranceConfigBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipExpertCourseBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipExpertCourseInCategoryBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipGrowthPlanBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipLectureInCategoryBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipRecommendInCategoryBindingImpl;
import com.garritro.babyhealth.databinding.ItemVipSupportBindingImpl;
import com.garritro.babyhealth.databinding.LayoutRecipeHeaderFoodMaterialViewBindingImpl;
import com.garritro.babyhealth.databinding.LayoutRecipeHeaderPrepareListViewBindingImpl;
import com.garritro.babyhealth.databinding.LayoutRecipeHeaderToolListViewBindingImpl;
import com.garritro.babyhealth.databinding.LayoutRecommendCoupSearchPopBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipBuyAudioBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipBuyExpertCourseBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoiceAdBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoiceBaseBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoiceCouponBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoiceLectureBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoiceLiveBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoiceTodayRecommendBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoiceUserBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipChoicenessHeaderBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipTodayRecommendBindingImpl;
import com.garritro.babyhealth.databinding.LayoutVipTodayRecommendItemBindingImpl;
import com.garritro.babyhealth.databinding.LectureSegmentItemBindingImpl;
import com.garritro.babyhealth.databinding.LikeOrNotBindingImpl;
import com.garritro.babyhealth.databinding.LinkPagerViewBindingImpl;
import com.garritro.babyhealth.databinding.MineGroupGuideAdViewBindingImpl;
import com.garritro.babyhealth.databinding.MusicPlayerBindingImpl;
import com.garritro.babyhealth.databinding.MusicPlayerConstrainlayoutBindingImpl;
import com.garritro.babyhealth.databinding.MyCollectItemViewBindingImpl;
import com.garritro.babyhealth.databinding.NewRecordBabyAchievementItemBindingImpl;
import com.garritro.babyhealth.databinding.NewSearchActivityBindingImpl;
import com.garritro.babyhealth.databinding.PermissionItemBindingImpl;
import com.garritro.babyhealth.databinding.PlayListBindingImpl;
import com.garritro.babyhealth.databinding.PlayListItemBindingImpl;
import com.garritro.babyhealth.databinding.PopVipKeywordTagBindingImpl;
import com.garritro.babyhealth.databinding.PosterViewBindingImpl;
import com.garritro.babyhealth.databinding.PregnantFetalmovementHeaderBindingImpl;
import com.garritro.babyhealth.databinding.RecommendHeaderViewBindingImpl;
import com.garritro.babyhealth.databinding.RecommendHeaderViewpagerItemViewBindingImpl;
import com.garritro.babyhealth.databinding.RecordItemDaylogV712BindingImpl;
import com.garritro.babyhealth.databinding.RelateUserImageBindingImpl;
import com.garritro.babyhealth.databinding.SearchCourseItemBindingImpl;
import com.garritro.babyhealth.databinding.SearchKeywordsViewBindingImpl;
import com.garritro.babyhealth.databinding.SearchKnowledgeAiItemBindingImpl;
import com.garritro.babyhealth.databinding.SearchResultAdBindingImpl;
import com.garritro.babyhealth.databinding.SearchResultFoodMaterialBindingImpl;
import com.garritro.babyhealth.databinding.SearchResultItemCoupBindingImpl;
import com.garritro.babyhealth.databinding.SearchResultItemRecipeBindingImpl;
import com.garritro.babyhealth.databinding.SearchResultItemRecommendBindingImpl;
import com.garritro.babyhealth.databinding.SearchResultKnowledgeItemBindingImpl;
import com.garritro.babyhealth.databinding.SearchResultShortcutBindingImpl;
import com.garritro.babyhealth.databinding.SearchUserCoupBindingImpl;
import com.garritro.babyhealth.databinding.SearchUserItemBindingImpl;
import com.garritro.babyhealth.databinding.SearchUserItemViewBindingImpl;
import com.garritro.babyhealth.databinding.ShareUserEditBindingImpl;
import com.garritro.babyhealth.databinding.ShortcutItemBindingImpl;
import com.garritro.babyhealth.databinding.SignDogViewBindingImpl;
import com.garritro.babyhealth.databinding.SignGoodsChildViewBindingImpl;
import com.garritro.babyhealth.databinding.SignGoodsItemViewBindingImpl;
import com.garritro.babyhealth.databinding.SingMoneyViewBindingImpl;
import com.garritro.babyhealth.databinding.SingTabItemViewBindingImpl;
import com.garritro.babyhealth.databinding.SubCategoryBindingImpl;
import com.garritro.babyhealth.databinding.SuggestedUserViewBindingImpl;
import com.garritro.babyhealth.databinding.UserHeadBindingImpl;
import com.garritro.babyhealth.databinding.UserHomepageHeaderBindingImpl;
import com.garritro.babyhealth.databinding.UserHomepageInfoBindingImpl;
import com.garritro.babyhealth.databinding.UserTagInforBindingImpl;
import com.garritro.babyhealth.databinding.VcourseItemBindingImpl;
import com.garritro.babyhealth.databinding.VideoListItemBindingImpl;
import com.garritro.babyhealth.databinding.VideoListPlaceHolderBindingImpl;
import com.garritro.babyhealth.databinding.VideoListViewBindingImpl;
import com.garritro.babyhealth.databinding.VipAudioGridItemBindingImpl;
import com.garritro.babyhealth.databinding.VipBigsaleGoodItemViewBindingImpl;
import com.garritro.babyhealth.databinding.VipBuyCountdownBindingImpl;
import com.garritro.babyhealth.databinding.VipCategoryBindingImpl;
import com.garritro.babyhealth.databinding.VipCategoryContentHeaderBindingImpl;
import com.garritro.babyhealth.databinding.VipCategoryItemBindingImpl;
import com.garritro.babyhealth.databinding.VipChoiceNewVipExpertCourseBindingImpl;
import com.garritro.babyhealth.databinding.VipChoicenessItemEntranceBindingImpl;
import com.garritro.babyhealth.databinding.VipChoicenessItemLearningPlanBindingImpl;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipBigsaleBindingImpl;
import com.garritro.babyhealth.databinding.VipChoicenessItemVipCourseBindingImpl;
import com.garritro.babyhealth.databinding.VipWelfareCouponItemBindingImpl;
import com.garritro.babyhealth.databinding.VipWelfareMallCouponItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of com.garritro.babyhealth to their binding classes. Other layouts return null here
 * and are left to the mappers from collectDependencies: the base adapters, the lib module, then the
 * chat, live room and shop modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant is its layout file name upper-cased with the underscores dropped, so
   * ability_item becomes ABILITYITEM. The constants are used only inside this class, as values of
   * INTERNAL_LAYOUT_ID_LOOKUP and as the labels of getDataBinder's switch.
   */
  private static final int LAYOUT_ABILITYITEM = 1;

  /**
   * Numbers 1 to 184 follow the alphabetical order of the layout names. The switch, the id table
   * and the tag table list the layouts in that same order, which makes a missing or extra entry
   * easy to spot when comparing them.
   */
  private static final int LAYOUT_ACTIVITYCONSULTHOT = 2;

  /**
   * Every value must differ from all the others, since two equal case labels in the switch would
   * not compile. ACTIVITYCONSULTNEWCHAT (3) and ACTIVITYCONSULTHOT (2) share only a prefix.
   */
  private static final int LAYOUT_ACTIVITYCONSULTNEWCHAT = 3;

  private static final int LAYOUT_ACTIVITYDYNAMIC = 4;

  private static final int LAYOUT_ACTIVITYGIFTGIVE = 5;

  /**
   * ACTIVITYPERMISSION (6) and PERMISSIONITEM (132) belong to two separate layouts,
   * activity_permission and permission_item. Each has its own number, tag and binding class.
   */
  private static final int LAYOUT_ACTIVITYPERMISSION = 6;

  private static final int LAYOUT_ACTIVITYSELFINTRODUCTION = 7;

  private static final int LAYOUT_ACTIVITYSUGGESTEDUSERLIST = 8;

  private static final int LAYOUT_ACTIVITYUNBINDPHONENUMBER = 9;

  /**
   * Three layouts contain vcourse: activity_vcourse here, vcourse_item at 168, and dialog_vcource
   * at 65. The constant, tag and class name of dialog_vcource all keep that spelling.
   */
  private static final int LAYOUT_ACTIVITYVCOURSE = 10;

  private static final int LAYOUT_ACTIVITYVIPBUY = 11;

  private static final int LAYOUT_ACTIVITYVIPEXCLUSIVESERVICE = 12;

  private static final int LAYOUT_ACTIVITYVIPGROWTHPLAN = 13;

  private static final int LAYOUT_AUDIOPLAYCONTROL = 14;

  /**
   * BABYLISTEN (15) sorts before BABYLISTENALBUMHEADER (16) and BABYLISTENPLAYEDITEM (17) because
   * baby_listen is a prefix of both. Their tags differ only after "layout/baby_listen".
   */
  private static final int LAYOUT_BABYLISTEN = 15;

  private static final int LAYOUT_BABYLISTENALBUMHEADER = 16;

  private static final int LAYOUT_BABYLISTENPLAYEDITEM = 17;

  /**
   * COMMONEMPTYVIEW (18) and COMMONREFRESHLISTLAYOUT (19) are this module's own common_ layouts.
   * Only ids from this module's R.layout are mapped to them.
   */
  private static final int LAYOUT_COMMONEMPTYVIEW = 18;

  private static final int LAYOUT_COMMONREFRESHLISTLAYOUT = 19;

  private static final int LAYOUT_CONSULTAPPRAISEHEADER = 20;

  private static final int LAYOUT_CONSULTCALLFLOATVIEW = 21;

  private static final int LAYOUT_CONSULTCALLRECORDITEM = 22;

  private static final int LAYOUT_CONSULTCALLVIEW = 23;

  private static final int LAYOUT_CONSULTCHATHEADERVIEW = 24;

  /**
   * The one-letter segment h of consult_doctor_h_name folds in like any other segment, giving
   * CONSULTDOCTORHNAME. It sits at 25, ahead of CONSULTDOCTORHEADERVIEW at 26, because the
   * underscore after h sorts before the letter e.
   */
  private static final int LAYOUT_CONSULTDOCTORHNAME = 25;

  private static final int LAYOUT_CONSULTDOCTORHEADERVIEW = 26;

  private static final int LAYOUT_CONSULTDOCTORSTATSITEMVIEW = 27;

  private static final int LAYOUT_CONSULTDOCTORTAGVIEW = 28;

  private static final int LAYOUT_CONSULTEXPERTITEM = 29;

  private static final int LAYOUT_CONSULTHOSPITALCOUPON = 30;

  /**
   * CONSULTHOSPITALDETAIL (31) and CONSULTHOSPITALDETAILHEADER (32) are two layouts. The shorter
   * name is a prefix of the longer one, and only the exact tag comparison keeps them apart.
   */
  private static final int LAYOUT_CONSULTHOSPITALDETAIL = 31;

  private static final int LAYOUT_CONSULTHOSPITALDETAILHEADER = 32;

  private static final int LAYOUT_CONSULTHOSPITALITEM = 33;

  private static final int LAYOUT_CONSULTHOSPITALLIST = 34;

  private static final int LAYOUT_CONSULTMAINCARDVIEW = 35;

  private static final int LAYOUT_CONSULTMAINHEADERVIEW = 36;

  private static final int LAYOUT_CONSULTMAINTABITEM = 37;

  private static final int LAYOUT_CONSULTONLINE = 38;

  private static final int LAYOUT_CONSULTREPORTSTATEVIEW = 39;

  private static final int LAYOUT_CONSULTSEARCH = 40;

  private static final int LAYOUT_CONSULTSELECTEXPERT = 41;

  private static final int LAYOUT_CONSULTSELECTEXPERTHEADER = 42;

  private static final int LAYOUT_CONSULTTAGITEMVIEW = 43;

  /**
   * COUPADDGUIDES (44) and COUPADDGUIDESITEM (45) are a layout and its item layout. GROWADDGUIDES
   * (87) is a third add_guides layout with its own number.
   */
  private static final int LAYOUT_COUPADDGUIDES = 44;

  private static final int LAYOUT_COUPADDGUIDESITEM = 45;

  private static final int LAYOUT_COUPBOTTOMCONTENTVIEW = 46;

  private static final int LAYOUT_COUPBOTTOMUSERINFOVIEW = 47;

  private static final int LAYOUT_COUPDETAILCONTENTVIEW = 48;

  private static final int LAYOUT_COUPDETAILHEADER = 49;

  /**
   * COUPDETAILVIDEOLAYOUT (50) and FRAGMENTCOUPDETAILVIDEO (79) share words but are separate
   * layouts with separate binding classes.
   */
  private static final int LAYOUT_COUPDETAILVIDEOLAYOUT = 50;

  private static final int LAYOUT_COUPLINKCATEGORY = 51;

  private static final int LAYOUT_COUPLINKCOMMON = 52;

  private static final int LAYOUT_COUPLINKGOODS = 53;

  private static final int LAYOUT_COUPRICHTEXTUSERINFO = 54;

  private static final int LAYOUT_COUPUGCLINK = 55;

  private static final int LAYOUT_COUPUSERINFO = 56;

  private static final int LAYOUT_COUPVIDEOCOMMENT = 57;

  private static final int LAYOUT_COUPVIDEOUGCLINK = 58;

  private static final int LAYOUT_COUPVIDEOUSERINFO = 59;

  private static final int LAYOUT_CREATORCENTERDATAITEM = 60;

  private static final int LAYOUT_DETAILBOTTOMVIEW = 61;

  private static final int LAYOUT_DIALOGCONSULT = 62;

  /**
   * DIALOGMINEGROUPGUIDE (63) and MINEGROUPGUIDEADVIEW (126) are different layouts. Sorting by the
   * full file name puts the dialog_ one far ahead.
   */
  private static final int LAYOUT_DIALOGMINEGROUPGUIDE = 63;

  private static final int LAYOUT_DIALOGPCNOTICE = 64;

  private static final int LAYOUT_DIALOGVCOURCE = 65;

  private static final int LAYOUT_EVERYONESVIDEOITEM = 66;

  private static final int LAYOUT_EXPANDBUTTON = 67;

  private static final int LAYOUT_EXPERTCOUP = 68;

  private static final int LAYOUT_EXPERTHOMEPAGEHEADER = 69;

  private static final int LAYOUT_EXPERTLIVEVIEW = 70;

  private static final int LAYOUT_EXPERTTOPFLOATINGVIEW = 71;

  private static final int LAYOUT_EXTITEMVIEW = 72;

  private static final int LAYOUT_FASTENTRYITEM = 73;

  private static final int LAYOUT_FLOATINGPLAYERVIEW = 74;

  private static final int LAYOUT_FOLLOWFANSITEM = 75;

  /**
   * FOLLOWVIEW (76) comes after FOLLOWFANSITEM (75) because "fans" sorts before "view".
   */
  private static final int LAYOUT_FOLLOWVIEW = 76;

  private static final int LAYOUT_FRAGMENTCONSULTCALLRECORD = 77;

  private static final int LAYOUT_FRAGMENTCOUPDETAILTEXT = 78;

  private static final int LAYOUT_FRAGMENTCOUPDETAILVIDEO = 79;

  private static final int LAYOUT_FRAGMENTHOMEEMPTY = 80;

  private static final int LAYOUT_FRAGMENTITEMHOMEMYCOURSE = 81;

  private static final int LAYOUT_FRAGMENTKNOWLEDGECOUPITEM = 82;

  private static final int LAYOUT_FRAGMENTMAINVIP = 83;

  private static final int LAYOUT_FULLSCREENCONTROLLERCOVER = 84;

  private static final int LAYOUT_GIFTGIVEITEM = 85;

  private static final int LAYOUT_GIFTGIVEVIEWPAGERITEM = 86;

  private static final int LAYOUT_GROWADDGUIDES = 87;

  private static final int LAYOUT_HEADERVIPEXCLUSIVESERVICE = 88;

  private static final int LAYOUT_HOMEADWINDOWVIEW = 89;

  private static final int LAYOUT_HOMECOURSERECOMMENDITEM = 90;

  private static final int LAYOUT_HOMEHOTITEMVIEW = 91;

  private static final int LAYOUT_HOMELEFTADVIEW = 92;

  private static final int LAYOUT_HOMETITLEVIEW = 93;

  private static final int LAYOUT_ITEMKNOWLEDGERECOMMENDCONTENT = 94;

  private static final int LAYOUT_ITEMLEARNINGPLAN = 95;

  private static final int LAYOUT_ITEMRECIPEFOODRECORD = 96;

  /**
   * Digits stay where they are, so item_vip_8_min_in_category becomes ITEMVIP8MININCATEGORY (97).
   * It sorts first among the item_vip_ layouts because the digit 8 comes before any letter.
   */
  private static final int LAYOUT_ITEMVIP8MININCATEGORY = 97;

  private static final int LAYOUT_ITEMVIPCOURSECAMP = 98;

  private static final int LAYOUT_ITEMVIPCOURSEINCATEGORY = 99;

  private static final int LAYOUT_ITEMVIPENTRANCECONFIG = 100;

  private static final int LAYOUT_ITEMVIPEXPERTCOURSE = 101;

  private static final int LAYOUT_ITEMVIPEXPERTCOURSEINCATEGORY = 102;

  private static final int LAYOUT_ITEMVIPGROWTHPLAN = 103;

  private static final int LAYOUT_ITEMVIPLECTUREINCATEGORY = 104;

  private static final int LAYOUT_ITEMVIPRECOMMENDINCATEGORY = 105;

  private static final int LAYOUT_ITEMVIPSUPPORT = 106;

  /**
   * Layout files whose names start with layout_ keep that word, so these constants read
   * LAYOUT_LAYOUT. The run opens with LAYOUTRECIPEHEADERFOODMATERIALVIEW (107) and closes with
   * LAYOUTVIPTODAYRECOMMENDITEM (122).
   */
  private static final int LAYOUT_LAYOUTRECIPEHEADERFOODMATERIALVIEW = 107;

  private static final int LAYOUT_LAYOUTRECIPEHEADERPREPARELISTVIEW = 108;

  private static final int LAYOUT_LAYOUTRECIPEHEADERTOOLLISTVIEW = 109;

  private static final int LAYOUT_LAYOUTRECOMMENDCOUPSEARCHPOP = 110;

  private static final int LAYOUT_LAYOUTVIPBUYAUDIO = 111;

  private static final int LAYOUT_LAYOUTVIPBUYEXPERTCOURSE = 112;

  private static final int LAYOUT_LAYOUTVIPCHOICEAD = 113;

  private static final int LAYOUT_LAYOUTVIPCHOICEBASE = 114;

  private static final int LAYOUT_LAYOUTVIPCHOICECOUPON = 115;

  private static final int LAYOUT_LAYOUTVIPCHOICELECTURE = 116;

  private static final int LAYOUT_LAYOUTVIPCHOICELIVE = 117;

  private static final int LAYOUT_LAYOUTVIPCHOICETODAYRECOMMEND = 118;

  private static final int LAYOUT_LAYOUTVIPCHOICEUSER = 119;

  /**
   * LAYOUTVIPCHOICENESSHEADER (120) follows LAYOUTVIPCHOICEUSER (119). In the file names,
   * "choice_" sorts before "choicen" because the underscore precedes the letter n.
   */
  private static final int LAYOUT_LAYOUTVIPCHOICENESSHEADER = 120;

  private static final int LAYOUT_LAYOUTVIPTODAYRECOMMEND = 121;

  private static final int LAYOUT_LAYOUTVIPTODAYRECOMMENDITEM = 122;

  private static final int LAYOUT_LECTURESEGMENTITEM = 123;

  private static final int LAYOUT_LIKEORNOT = 124;

  private static final int LAYOUT_LINKPAGERVIEW = 125;

  private static final int LAYOUT_MINEGROUPGUIDEADVIEW = 126;

  /**
   * MUSICPLAYER (127) and MUSICPLAYERCONSTRAINLAYOUT (128) are a prefix pair, kept apart only by
   * their numbers and exact tags.
   */
  private static final int LAYOUT_MUSICPLAYER = 127;

  private static final int LAYOUT_MUSICPLAYERCONSTRAINLAYOUT = 128;

  private static final int LAYOUT_MYCOLLECTITEMVIEW = 129;

  private static final int LAYOUT_NEWRECORDBABYACHIEVEMENTITEM = 130;

  private static final int LAYOUT_NEWSEARCHACTIVITY = 131;

  private static final int LAYOUT_PERMISSIONITEM = 132;

  /**
   * PLAYLIST (133) and PLAYLISTITEM (134) are another prefix pair. play_list is the container
   * layout name, play_list_item the longer one.
   */
  private static final int LAYOUT_PLAYLIST = 133;

  private static final int LAYOUT_PLAYLISTITEM = 134;

  private static final int LAYOUT_POPVIPKEYWORDTAG = 135;

  private static final int LAYOUT_POSTERVIEW = 136;

  private static final int LAYOUT_PREGNANTFETALMOVEMENTHEADER = 137;

  private static final int LAYOUT_RECOMMENDHEADERVIEW = 138;

  private static final int LAYOUT_RECOMMENDHEADERVIEWPAGERITEMVIEW = 139;

  /**
   * record_item_daylog_v712 keeps its v712 as is, giving RECORDITEMDAYLOGV712 (140) and, in the
   * switch, RecordItemDaylogV712BindingImpl.
   */
  private static final int LAYOUT_RECORDITEMDAYLOGV712 = 140;

  private static final int LAYOUT_RELATEUSERIMAGE = 141;

  private static final int LAYOUT_SEARCHCOURSEITEM = 142;

  private static final int LAYOUT_SEARCHKEYWORDSVIEW = 143;

  private static final int LAYOUT_SEARCHKNOWLEDGEAIITEM = 144;

  private static final int LAYOUT_SEARCHRESULTAD = 145;

  private static final int LAYOUT_SEARCHRESULTFOODMATERIAL = 146;

  private static final int LAYOUT_SEARCHRESULTITEMCOUP = 147;

  private static final int LAYOUT_SEARCHRESULTITEMRECIPE = 148;

  private static final int LAYOUT_SEARCHRESULTITEMRECOMMEND = 149;

  private static final int LAYOUT_SEARCHRESULTKNOWLEDGEITEM = 150;

  private static final int LAYOUT_SEARCHRESULTSHORTCUT = 151;

  private static final int LAYOUT_SEARCHUSERCOUP = 152;

  /**
   * SEARCHUSERITEM (153) and SEARCHUSERITEMVIEW (154) differ only by a trailing word. A root
   * tagged for one and looked up as the other throws.
   */
  private static final int LAYOUT_SEARCHUSERITEM = 153;

  private static final int LAYOUT_SEARCHUSERITEMVIEW = 154;

  private static final int LAYOUT_SHAREUSEREDIT = 155;

  private static final int LAYOUT_SHORTCUTITEM = 156;

  private static final int LAYOUT_SIGNDOGVIEW = 157;

  private static final int LAYOUT_SIGNGOODSCHILDVIEW = 158;

  private static final int LAYOUT_SIGNGOODSITEMVIEW = 159;

  /**
   * SINGMONEYVIEW (160) follows SIGNGOODSITEMVIEW (159) because, letter by letter, "sig" sorts
   * before "sin".
   */
  private static final int LAYOUT_SINGMONEYVIEW = 160;

  private static final int LAYOUT_SINGTABITEMVIEW = 161;

  private static final int LAYOUT_SUBCATEGORY = 162;

  private static final int LAYOUT_SUGGESTEDUSERVIEW = 163;

  private static final int LAYOUT_USERHEAD = 164;

  private static final int LAYOUT_USERHOMEPAGEHEADER = 165;

  private static final int LAYOUT_USERHOMEPAGEINFO = 166;

  private static final int LAYOUT_USERTAGINFOR = 167;

  private static final int LAYOUT_VCOURSEITEM = 168;

  /**
   * The three video_list layouts take 169 to 171 in name order: item, then place_holder, then
   * view.
   */
  private static final int LAYOUT_VIDEOLISTITEM = 169;

  private static final int LAYOUT_VIDEOLISTPLACEHOLDER = 170;

  private static final int LAYOUT_VIDEOLISTVIEW = 171;

  private static final int LAYOUT_VIPAUDIOGRIDITEM = 172;

  private static final int LAYOUT_VIPBIGSALEGOODITEMVIEW = 173;

  private static final int LAYOUT_VIPBUYCOUNTDOWN = 174;

  /**
   * VIPCATEGORY (175), VIPCATEGORYCONTENTHEADER (176) and VIPCATEGORYITEM (177) grow from one
   * prefix. The shortest name comes first.
   */
  private static final int LAYOUT_VIPCATEGORY = 175;

  private static final int LAYOUT_VIPCATEGORYCONTENTHEADER = 176;

  private static final int LAYOUT_VIPCATEGORYITEM = 177;

  private static final int LAYOUT_VIPCHOICENEWVIPEXPERTCOURSE = 178;

  private static final int LAYOUT_VIPCHOICENESSITEMENTRANCE = 179;

  private static final int LAYOUT_VIPCHOICENESSITEMLEARNINGPLAN = 180;

  private static final int LAYOUT_VIPCHOICENESSITEMVIPBIGSALE = 181;

  private static final int LAYOUT_VIPCHOICENESSITEMVIPCOURSE = 182;

  private static final int LAYOUT_VIPWELFARECOUPONITEM = 183;

  /**
   * VIPWELFAREMALLCOUPONITEM (184) closes the alphabetical run. The six numbers after it do not
   * follow name order.
   */
  private static final int LAYOUT_VIPWELFAREMALLCOUPONITEM = 184;

  /**
   * RECIPECOUPITEM is 185 even though recipe_coup_item would sort among the R names. The lookup
   * only needs the numbers to be unique and above 0, so the position has no effect.
   */
  private static final int LAYOUT_RECIPECOUPITEM = 185;

  /**
   * VIPNEXTLOADING (186) is numbered past the sorted run like its neighbours. Its case still sits
   * in the same relative place in the switch, after RECIPECOUPITEM.
   */
  private static final int LAYOUT_VIPNEXTLOADING = 186;

  /**
   * VIPEXPERIENCEEND (187) comes after VIPNEXTLOADING here, the reverse of name order. Nothing
   * compares these numbers except the lookup and the switch.
   */
  private static final int LAYOUT_VIPEXPERIENCEEND = 187;

  /**
   * VIPCHOICENESSITEMVIPWELFARE (188) is not VIPWELFARECOUPONITEM (183): vipwelfare is one word
   * inside vip_choiceness_item_vipwelfare, while vip_welfare_coupon_item is a separate layout.
   */
  private static final int LAYOUT_VIPCHOICENESSITEMVIPWELFARE = 188;

  /**
   * VIPCHOICENESSITEMVIPINFO (189) comes from vip_choiceness_item_vipinfo, which is also written
   * as one word in its tag and class name.
   */
  private static final int LAYOUT_VIPCHOICENESSITEMVIPINFO = 189;

  /**
   * REASONITEMVIEW (190) is the highest number, so a new layout can take 191. The capacities of
   * 190 given to the lookup table and the tag map would then no longer be exact, but they still
   * work because both structures grow when needed.
   */
  private static final int LAYOUT_REASONITEMVIEW = 190;

  /**
   * Maps a resource id to a local constant. SparseIntArray.get returns 0 for unknown ids, which is
   * why the local constants start at 1 and callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

  static {
    // Only this module's R.layout ids are added, so get() on an id from any other module's layout
    // returns 0. Both getDataBinder overloads then return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.ability_item, LAYOUT_ABILITYITEM);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect. With 190 keys a lookup takes at most 8 comparisons, since 2 to the 8th
    // is 256.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_consult_hot, LAYOUT_ACTIVITYCONSULTHOT);
    // A put for a key that is already present replaces its value. Two puts for the same layout id
    // would therefore keep only the later local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_consult_new_chat, LAYOUT_ACTIVITYCONSULTNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_dynamic, LAYOUT_ACTIVITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_gift_give, LAYOUT_ACTIVITYGIFTGIVE);
    // Each pairing here must match a case label. If a layout id were put with the wrong constant,
    // a correctly tagged root would reach the wrong case and fail its tag test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_self_introduction, LAYOUT_ACTIVITYSELFINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_suggested_user_list, LAYOUT_ACTIVITYSUGGESTEDUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_unbind_phone_number, LAYOUT_ACTIVITYUNBINDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_vcourse, LAYOUT_ACTIVITYVCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_vip_buy, LAYOUT_ACTIVITYVIPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_vip_exclusive_service, LAYOUT_ACTIVITYVIPEXCLUSIVESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.activity_vip_growth_plan, LAYOUT_ACTIVITYVIPGROWTHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.audio_play_control, LAYOUT_AUDIOPLAYCONTROL);
    // Round trip for baby_listen: R.layout.baby_listen maps to 15 here, case 15 expects
    // "layout/baby_listen_0", and InnerLayoutIdLookup maps that tag back to R.layout.baby_listen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.baby_listen, LAYOUT_BABYLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.baby_listen_album_header, LAYOUT_BABYLISTENALBUMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.baby_listen_played_item, LAYOUT_BABYLISTENPLAYEDITEM);
    // common_empty_view is resolved against this module's R class. The value this line stores is
    // whatever id that class holds for the name, and no number is written here by hand.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.common_empty_view, LAYOUT_COMMONEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.common_refresh_list_layout, LAYOUT_COMMONREFRESHLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_appraise_header, LAYOUT_CONSULTAPPRAISEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_call_float_view, LAYOUT_CONSULTCALLFLOATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_call_record_item, LAYOUT_CONSULTCALLRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_call_view, LAYOUT_CONSULTCALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_chat_header_view, LAYOUT_CONSULTCHATHEADERVIEW);
    // consult_doctor_h_name maps to 25. The case for 25 builds ConsultDoctorHNameBindingImpl once
    // the tag "layout/consult_doctor_h_name_0" matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_doctor_h_name, LAYOUT_CONSULTDOCTORHNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_doctor_header_view, LAYOUT_CONSULTDOCTORHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_doctor_stats_item_view, LAYOUT_CONSULTDOCTORSTATSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_doctor_tag_view, LAYOUT_CONSULTDOCTORTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_expert_item, LAYOUT_CONSULTEXPERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_hospital_coupon, LAYOUT_CONSULTHOSPITALCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_hospital_detail, LAYOUT_CONSULTHOSPITALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_hospital_detail_header, LAYOUT_CONSULTHOSPITALDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_hospital_item, LAYOUT_CONSULTHOSPITALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_hospital_list, LAYOUT_CONSULTHOSPITALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_main_card_view, LAYOUT_CONSULTMAINCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_main_header_view, LAYOUT_CONSULTMAINHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_main_tab_item, LAYOUT_CONSULTMAINTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_online, LAYOUT_CONSULTONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_report_state_view, LAYOUT_CONSULTREPORTSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_search, LAYOUT_CONSULTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_select_expert, LAYOUT_CONSULTSELECTEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_select_expert_header, LAYOUT_CONSULTSELECTEXPERTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.consult_tag_item_view, LAYOUT_CONSULTTAGITEMVIEW);
    // coup_add_guides and coup_add_guides_item get 44 and 45. An id from one that is wrongly
    // paired with the other's constant would throw on every inflation of that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_add_guides, LAYOUT_COUPADDGUIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_add_guides_item, LAYOUT_COUPADDGUIDESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_bottom_content_view, LAYOUT_COUPBOTTOMCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_bottom_user_info_view, LAYOUT_COUPBOTTOMUSERINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_detail_content_view, LAYOUT_COUPDETAILCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_detail_header, LAYOUT_COUPDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_detail_video_layout, LAYOUT_COUPDETAILVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_link_category, LAYOUT_COUPLINKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_link_common, LAYOUT_COUPLINKCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_link_goods, LAYOUT_COUPLINKGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_rich_text_user_info, LAYOUT_COUPRICHTEXTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_ugc_link, LAYOUT_COUPUGCLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_user_info, LAYOUT_COUPUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_video_comment, LAYOUT_COUPVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_video_ugc_link, LAYOUT_COUPVIDEOUGCLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.coup_video_user_info, LAYOUT_COUPVIDEOUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.creator_center_data_item, LAYOUT_CREATORCENTERDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.detail_bottom_view, LAYOUT_DETAILBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.dialog_consult, LAYOUT_DIALOGCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.dialog_mine_group_guide, LAYOUT_DIALOGMINEGROUPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.dialog_pc_notice, LAYOUT_DIALOGPCNOTICE);
    // dialog_vcource maps to 65. The layout name, constant, tag and binding class all use this
    // spelling, so a lookup by "dialog_vcourse" would find nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.dialog_vcource, LAYOUT_DIALOGVCOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.everyones_video_item, LAYOUT_EVERYONESVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.expand_button, LAYOUT_EXPANDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.expert_coup, LAYOUT_EXPERTCOUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.expert_home_page_header, LAYOUT_EXPERTHOMEPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.expert_live_view, LAYOUT_EXPERTLIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.expert_top_floating_view, LAYOUT_EXPERTTOPFLOATINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.ext_item_view, LAYOUT_EXTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fast_entry_item, LAYOUT_FASTENTRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.floating_player_view, LAYOUT_FLOATINGPLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.follow_fans_item, LAYOUT_FOLLOWFANSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.follow_view, LAYOUT_FOLLOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fragment_consult_call_record, LAYOUT_FRAGMENTCONSULTCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fragment_coup_detail_text, LAYOUT_FRAGMENTCOUPDETAILTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fragment_coup_detail_video, LAYOUT_FRAGMENTCOUPDETAILVIDEO);
    // fragment_home_empty maps to 80. Like every entry here, its id comes from the R class at
    // build time and is never written out by hand.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fragment_home_empty, LAYOUT_FRAGMENTHOMEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fragment_item_home_my_course, LAYOUT_FRAGMENTITEMHOMEMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fragment_knowledge_coup_item, LAYOUT_FRAGMENTKNOWLEDGECOUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.fragment_main_vip, LAYOUT_FRAGMENTMAINVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.full_screen_controller_cover, LAYOUT_FULLSCREENCONTROLLERCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.gift_give_item, LAYOUT_GIFTGIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.gift_give_viewpager_item, LAYOUT_GIFTGIVEVIEWPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.grow_add_guides, LAYOUT_GROWADDGUIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.header_vip_exclusive_service, LAYOUT_HEADERVIPEXCLUSIVESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.home_ad_window_view, LAYOUT_HOMEADWINDOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.home_course_recommend_item, LAYOUT_HOMECOURSERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.home_hot_item_view, LAYOUT_HOMEHOTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.home_left_ad_view, LAYOUT_HOMELEFTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.home_title_view, LAYOUT_HOMETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_knowledge_recommend_content, LAYOUT_ITEMKNOWLEDGERECOMMENDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_learning_plan, LAYOUT_ITEMLEARNINGPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_recipe_food_record, LAYOUT_ITEMRECIPEFOODRECORD);
    // item_vip_8_min_in_category maps to 97, and the digit appears unchanged in the tag
    // "layout/item_vip_8_min_in_category_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_8_min_in_category, LAYOUT_ITEMVIP8MININCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_course_camp, LAYOUT_ITEMVIPCOURSECAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_course_in_category, LAYOUT_ITEMVIPCOURSEINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_entrance_config, LAYOUT_ITEMVIPENTRANCECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_expert_course, LAYOUT_ITEMVIPEXPERTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_expert_course_in_category, LAYOUT_ITEMVIPEXPERTCOURSEINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_growth_plan, LAYOUT_ITEMVIPGROWTHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_lecture_in_category, LAYOUT_ITEMVIPLECTUREINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_recommend_in_category, LAYOUT_ITEMVIPRECOMMENDINCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.item_vip_support, LAYOUT_ITEMVIPSUPPORT);
    // The layout_ run starts here at 107. Its sixteen puts, up to layout_vip_today_recommend_item
    // at 122, keep the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_recipe_header_food_material_view, LAYOUT_LAYOUTRECIPEHEADERFOODMATERIALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_recipe_header_prepare_list_view, LAYOUT_LAYOUTRECIPEHEADERPREPARELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_recipe_header_tool_list_view, LAYOUT_LAYOUTRECIPEHEADERTOOLLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_recommend_coup_search_pop, LAYOUT_LAYOUTRECOMMENDCOUPSEARCHPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_buy_audio, LAYOUT_LAYOUTVIPBUYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_buy_expert_course, LAYOUT_LAYOUTVIPBUYEXPERTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choice_ad, LAYOUT_LAYOUTVIPCHOICEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choice_base, LAYOUT_LAYOUTVIPCHOICEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choice_coupon, LAYOUT_LAYOUTVIPCHOICECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choice_lecture, LAYOUT_LAYOUTVIPCHOICELECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choice_live, LAYOUT_LAYOUTVIPCHOICELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choice_today_recommend, LAYOUT_LAYOUTVIPCHOICETODAYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choice_user, LAYOUT_LAYOUTVIPCHOICEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_choiceness_header, LAYOUT_LAYOUTVIPCHOICENESSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_today_recommend, LAYOUT_LAYOUTVIPTODAYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.layout_vip_today_recommend_item, LAYOUT_LAYOUTVIPTODAYRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.lecture_segment_item, LAYOUT_LECTURESEGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.like_or_not, LAYOUT_LIKEORNOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.link_pager_view, LAYOUT_LINKPAGERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.mine_group_guide_ad_view, LAYOUT_MINEGROUPGUIDEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.music_player, LAYOUT_MUSICPLAYER);
    // music_player_constrainlayout maps to 128, one above music_player. Binary search finds each
    // id independently, so adjacent numbers carry no meaning.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.music_player_constrainlayout, LAYOUT_MUSICPLAYERCONSTRAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.my_collect_item_view, LAYOUT_MYCOLLECTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.new_record_baby_achievement_item, LAYOUT_NEWRECORDBABYACHIEVEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.new_search_activity, LAYOUT_NEWSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.permission_item, LAYOUT_PERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.play_list, LAYOUT_PLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.play_list_item, LAYOUT_PLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.pop_vip_keyword_tag, LAYOUT_POPVIPKEYWORDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.poster_view, LAYOUT_POSTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.pregnant_fetalmovement_header, LAYOUT_PREGNANTFETALMOVEMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.recommend_header_view, LAYOUT_RECOMMENDHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.recommend_header_viewpager_item_view, LAYOUT_RECOMMENDHEADERVIEWPAGERITEMVIEW);
    // record_item_daylog_v712 maps to 140. Its tag and binding class keep the v712 suffix as well.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.record_item_daylog_v712, LAYOUT_RECORDITEMDAYLOGV712);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.relate_user_image, LAYOUT_RELATEUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_course_item, LAYOUT_SEARCHCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_keywords_view, LAYOUT_SEARCHKEYWORDSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_knowledge_ai_item, LAYOUT_SEARCHKNOWLEDGEAIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_result_ad, LAYOUT_SEARCHRESULTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_result_food_material, LAYOUT_SEARCHRESULTFOODMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_result_item_coup, LAYOUT_SEARCHRESULTITEMCOUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_result_item_recipe, LAYOUT_SEARCHRESULTITEMRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_result_item_recommend, LAYOUT_SEARCHRESULTITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_result_knowledge_item, LAYOUT_SEARCHRESULTKNOWLEDGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_result_shortcut, LAYOUT_SEARCHRESULTSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_user_coup, LAYOUT_SEARCHUSERCOUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_user_item, LAYOUT_SEARCHUSERITEM);
    // search_user_item_view maps to 154, while search_user_item at 153 is its separate neighbour.
    // Each root must carry its own full tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.search_user_item_view, LAYOUT_SEARCHUSERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.share_user_edit, LAYOUT_SHAREUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.shortcut_item, LAYOUT_SHORTCUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.sign_dog_view, LAYOUT_SIGNDOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.sign_goods_child_view, LAYOUT_SIGNGOODSCHILDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.sign_goods_item_view, LAYOUT_SIGNGOODSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.sing_money_view, LAYOUT_SINGMONEYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.sing_tab_item_view, LAYOUT_SINGTABITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.sub_category, LAYOUT_SUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.suggested_user_view, LAYOUT_SUGGESTEDUSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.user_head, LAYOUT_USERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.user_homepage_header, LAYOUT_USERHOMEPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.user_homepage_info, LAYOUT_USERHOMEPAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.user_tag_infor, LAYOUT_USERTAGINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vcourse_item, LAYOUT_VCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.video_list_item, LAYOUT_VIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.video_list_place_holder, LAYOUT_VIDEOLISTPLACEHOLDER);
    // video_list_view maps to 171, the last of the three video_list layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.video_list_view, LAYOUT_VIDEOLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_audio_grid_item, LAYOUT_VIPAUDIOGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_bigsale_good_item_view, LAYOUT_VIPBIGSALEGOODITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_buy_countdown, LAYOUT_VIPBUYCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_category, LAYOUT_VIPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_category_content_header, LAYOUT_VIPCATEGORYCONTENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_category_item, LAYOUT_VIPCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_choice_new_vip_expert_course, LAYOUT_VIPCHOICENEWVIPEXPERTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_choiceness_item_entrance, LAYOUT_VIPCHOICENESSITEMENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_choiceness_item_learning_plan, LAYOUT_VIPCHOICENESSITEMLEARNINGPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_choiceness_item_vip_bigsale, LAYOUT_VIPCHOICENESSITEMVIPBIGSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_choiceness_item_vip_course, LAYOUT_VIPCHOICENESSITEMVIPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_welfare_coupon_item, LAYOUT_VIPWELFARECOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_welfare_mall_coupon_item, LAYOUT_VIPWELFAREMALLCOUPONITEM);
    // The last six puts follow the constant numbers 185 to 190 rather than name order. Only the
    // key and value of each pair matter to get().
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.recipe_coup_item, LAYOUT_RECIPECOUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_next_loading, LAYOUT_VIPNEXTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_experience_end, LAYOUT_VIPEXPERIENCEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_choiceness_item_vipwelfare, LAYOUT_VIPCHOICENESSITEMVIPWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.vip_choiceness_item_vipinfo, LAYOUT_VIPCHOICENESSITEMVIPINFO);
    // This is the last of 190 puts, the capacity given above, so the table's arrays never need to
    // grow. A layout added here without a matching case would pass the tag null check and then
    // fall out of the switch to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garritro.babyhealth.R.layout.reason_item_view, LAYOUT_REASONITEMVIEW);
  }

  /**
   * Resolves one root view to its binding object. The id lookup comes first, so a view whose
   * layout is outside this module is never asked for its tag and comes back as null; only this
   * module's layouts are held to the tag rule.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The result is a number from 1 to 190 for one of this module's layouts, or 0 for any other
    // id, including negative or made-up ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each root must carry the tag "layout/<name>_0". A missing tag throws RuntimeException; a
      // different tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      // The null check runs before the switch, so a missing tag is reported the same way for all
      // 190 layouts, with no layout name in the message.
      if(tag == null) {
        // IllegalArgumentException is a subclass of RuntimeException. A caller that catches
        // RuntimeException therefore sees both the missing-tag and the wrong-tag failures.
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 190 has a case, and each case ends in return or throw. No
      // case falls into the next, and the code after the switch is reached only for a number that
      // has no case.
      switch(localizedLayoutId) {
        // Cases follow the constant order from 1 to 190. Each compares the tag with a single
        // literal and either returns or throws, so no break is needed between cases.
        case  LAYOUT_ABILITYITEM: {
          // The literal is the receiver of equals, so a tag of any type can be tested. An Integer
          // tag of 7 simply fails the match and reaches the throw below, whose message ends in
          // "Received: 7".
          if ("layout/ability_item_0".equals(tag)) {
            // The component argument is passed through unchanged, and this mapper never reads it.
            return new AbilityItemBindingImpl(component, view);
          }
          // Reached when the view was looked up as ability_item but carries another tag, for
          // example a root from another layout passed with this layout's id. The message then
          // names ability_item and shows the other tag.
          throw new IllegalArgumentException("The tag for ability_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSULTHOT: {
          // Equality is exact. "layout/activity_consult_hot_0" matches, but
          // activity_consult_new_chat's tag does not, even though both start with
          // "layout/activity_consult_".
          if ("layout/activity_consult_hot_0".equals(tag)) {
            return new ActivityConsultHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consult_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSULTNEWCHAT: {
          // Case 3 accepts only activity_consult_new_chat's tag. A root with
          // activity_consult_hot's tag, passed with this layout's id, throws instead of being
          // bound with the wrong class.
          if ("layout/activity_consult_new_chat_0".equals(tag)) {
            return new ActivityConsultNewChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consult_new_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMIC: {
          // The tag must end in "_0". A root tagged "layout/activity_dynamic_1" fails this test
          // and throws, because no layout in this class is listed with any other suffix.
          if ("layout/activity_dynamic_0".equals(tag)) {
            return new ActivityDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTGIVE: {
          if ("layout/activity_gift_give_0".equals(tag)) {
            // ActivityGiftGiveBindingImpl is one of the classes imported at the top of this file.
            // Every class built in this switch comes from those imports.
            return new ActivityGiftGiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_give is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            // The screen layout expects "layout/activity_permission_0". A row view from
            // permission_item, passed with this layout's id, throws here, while passed with its
            // own id it reaches case 132.
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFINTRODUCTION: {
          if ("layout/activity_self_introduction_0".equals(tag)) {
            // Removing a layout means deleting its import, constant, put, case and tag entry
            // together. Leaving the case alone does no harm, but leaving only the put makes tagged
            // roots of that layout return null.
            return new ActivitySelfIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTEDUSERLIST: {
          if ("layout/activity_suggested_user_list_0".equals(tag)) {
            // ActivitySuggestedUserListBindingImpl belongs to the screen layout. The row layout
            // suggested_user_view has its own case, 163, and its own binding class.
            return new ActivitySuggestedUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggested_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDPHONENUMBER: {
          if ("layout/activity_unbind_phone_number_0".equals(tag)) {
            // The binding is built on the same root view whose tag was just checked. No other view
            // is inspected here.
            return new ActivityUnbindPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_phone_number is invalid. Received: " + tag);
        }
        // "layout/activity_vcourse_0" differs from the vcourse_item and dialog_vcource tags by
        // more than a suffix, so a mix-up between them fails at once.
        case  LAYOUT_ACTIVITYVCOURSE: {
          if ("layout/activity_vcourse_0".equals(tag)) {
            return new ActivityVcourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vcourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPBUY: {
          // activity_vip_buy is the first of the three activity_vip_ screens, 11 to 13. Each one
          // checks only its own tag.
          if ("layout/activity_vip_buy_0".equals(tag)) {
            return new ActivityVipBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPEXCLUSIVESERVICE: {
          if ("layout/activity_vip_exclusive_service_0".equals(tag)) {
            // ActivityVipExclusiveServiceBindingImpl is built for the screen.
            // header_vip_exclusive_service at case 88 binds the header with a different class.
            return new ActivityVipExclusiveServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_exclusive_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPGROWTHPLAN: {
          if ("layout/activity_vip_growth_plan_0".equals(tag)) {
            // activity_vip_growth_plan and item_vip_growth_plan (case 103) both bind growth-plan
            // views but take different tags and different binding classes.
            return new ActivityVipGrowthPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_growth_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAYCONTROL: {
          if ("layout/audio_play_control_0".equals(tag)) {
            // Like every constructor call here, this one receives the component exactly as
            // getDataBinder was given it, which may be the caller's own instance or whatever it
            // passed.
            return new AudioPlayControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_play_control is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYLISTEN: {
          // This is the shortest of the three baby_listen layouts. A root tagged
          // "layout/baby_listen_album_header_0" but passed with R.layout.baby_listen fails here,
          // because equals rejects a longer string that merely starts the same way.
          if ("layout/baby_listen_0".equals(tag)) {
            return new BabyListenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_listen is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYLISTENALBUMHEADER: {
          // Case 16 accepts only the album header's tag. The other two baby_listen tags, though
          // they share the prefix, end up in the throw below.
          if ("layout/baby_listen_album_header_0".equals(tag)) {
            return new BabyListenAlbumHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_listen_album_header is invalid. Received: " + tag);
        }
        case  LAYOUT_BABYLISTENPLAYEDITEM: {
          // Case 17 for baby_listen_played_item. Its tag differs from the album header's only
          // after "layout/baby_listen_".
          if ("layout/baby_listen_played_item_0".equals(tag)) {
            return new BabyListenPlayedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_listen_played_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONEMPTYVIEW: {
          // common_empty_view is this module's own layout. A layout with the same file name in
          // another module would carry a different R id and be handled by that module's mapper.
          if ("layout/common_empty_view_0".equals(tag)) {
            return new CommonEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREFRESHLISTLAYOUT: {
          // CommonRefreshListLayoutBindingImpl is built only when the tag is the exact
          // common_refresh_list_layout string. The common_empty_view tag in the case above does
          // not match here.
          if ("layout/common_refresh_list_layout_0".equals(tag)) {
            return new CommonRefreshListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_refresh_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTAPPRAISEHEADER: {
          // The consult_ block starts here and runs through case 43. Each of its layouts checks
          // only its own full tag.
          if ("layout/consult_appraise_header_0".equals(tag)) {
            return new ConsultAppraiseHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_appraise_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTCALLFLOATVIEW: {
          // consult_call_float_view, consult_call_record_item and consult_call_view (21 to 23)
          // share "layout/consult_call_". Only the full string picks among them.
          if ("layout/consult_call_float_view_0".equals(tag)) {
            return new ConsultCallFloatViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_call_float_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTCALLRECORDITEM: {
          // consult_call_record_item is the row layout, while fragment_consult_call_record (case
          // 77) is a separate layout with its own tag and binding class.
          if ("layout/consult_call_record_item_0".equals(tag)) {
            return new ConsultCallRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_call_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTCALLVIEW: {
          // ConsultCallViewBindingImpl is built for the shortest of the three consult_call names.
          // A root carrying the float-view tag fails here.
          if ("layout/consult_call_view_0".equals(tag)) {
            return new ConsultCallViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_call_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTCHATHEADERVIEW: {
          if ("layout/consult_chat_header_view_0".equals(tag)) {
            return new ConsultChatHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_chat_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTDOCTORHNAME: {
          // The literal keeps the one-letter h segment, "layout/consult_doctor_h_name_0". A tag
          // written without it would not match and would throw.
          if ("layout/consult_doctor_h_name_0".equals(tag)) {
            return new ConsultDoctorHNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_doctor_h_name is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTDOCTORHEADERVIEW: {
          // consult_doctor_header_view and consult_doctor_h_name are adjacent cases, 26 and 25,
          // yet their tags differ right after "consult_doctor_h".
          if ("layout/consult_doctor_header_view_0".equals(tag)) {
            return new ConsultDoctorHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_doctor_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTDOCTORSTATSITEMVIEW: {
          // ConsultDoctorStatsItemViewBindingImpl corresponds to the layout
          // consult_doctor_stats_item_view. In the class name each underscore-separated word is
          // capitalised.
          if ("layout/consult_doctor_stats_item_view_0".equals(tag)) {
            return new ConsultDoctorStatsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_doctor_stats_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTDOCTORTAGVIEW: {
          if ("layout/consult_doctor_tag_view_0".equals(tag)) {
            return new ConsultDoctorTagViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_doctor_tag_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTEXPERTITEM: {
          // consult_expert_item binds an expert row. The separate layouts consult_select_expert
          // and consult_select_expert_header have cases 41 and 42.
          if ("layout/consult_expert_item_0".equals(tag)) {
            return new ConsultExpertItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_expert_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTHOSPITALCOUPON: {
          // consult_hospital_coupon opens the five consult_hospital_ layouts, 30 to 34, each with
          // its own literal.
          if ("layout/consult_hospital_coupon_0".equals(tag)) {
            return new ConsultHospitalCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_hospital_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTHOSPITALDETAIL: {
          // A root tagged "layout/consult_hospital_detail_header_0" but looked up with
          // consult_hospital_detail's id fails here. The header's own id leads to case 32.
          if ("layout/consult_hospital_detail_0".equals(tag)) {
            return new ConsultHospitalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_hospital_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTHOSPITALDETAILHEADER: {
          // ConsultHospitalDetailHeaderBindingImpl is created only for the exact header tag.
          if ("layout/consult_hospital_detail_header_0".equals(tag)) {
            return new ConsultHospitalDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_hospital_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTHOSPITALITEM: {
          if ("layout/consult_hospital_item_0".equals(tag)) {
            return new ConsultHospitalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_hospital_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTHOSPITALLIST: {
          // consult_hospital_list is the list layout, and consult_hospital_item (case 33) binds
          // its rows.
          if ("layout/consult_hospital_list_0".equals(tag)) {
            return new ConsultHospitalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_hospital_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTMAINCARDVIEW: {
          // consult_main_card_view, consult_main_header_view and consult_main_tab_item (35 to 37)
          // share "layout/consult_main_".
          if ("layout/consult_main_card_view_0".equals(tag)) {
            return new ConsultMainCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_main_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTMAINHEADERVIEW: {
          if ("layout/consult_main_header_view_0".equals(tag)) {
            return new ConsultMainHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_main_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTMAINTABITEM: {
          if ("layout/consult_main_tab_item_0".equals(tag)) {
            return new ConsultMainTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_main_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTONLINE: {
          // consult_online's tag is short, but equality is still exact. "layout/consult_online_0"
          // is the only accepted value.
          if ("layout/consult_online_0".equals(tag)) {
            return new ConsultOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_online is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTREPORTSTATEVIEW: {
          if ("layout/consult_report_state_view_0".equals(tag)) {
            return new ConsultReportStateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_report_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTSEARCH: {
          // consult_search is a separate layout from the search_ layouts further down, which are
          // numbered 142 to 154.
          if ("layout/consult_search_0".equals(tag)) {
            return new ConsultSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTSELECTEXPERT: {
          // Case 41 binds consult_select_expert. A root carrying the header's tag,
          // "layout/consult_select_expert_header_0", fails here.
          if ("layout/consult_select_expert_0".equals(tag)) {
            return new ConsultSelectExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_select_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTSELECTEXPERTHEADER: {
          if ("layout/consult_select_expert_header_0".equals(tag)) {
            return new ConsultSelectExpertHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_select_expert_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTTAGITEMVIEW: {
          // consult_tag_item_view closes the consult_ block at 43. The next case opens the coup_
          // layouts.
          if ("layout/consult_tag_item_view_0".equals(tag)) {
            return new ConsultTagItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consult_tag_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPADDGUIDES: {
          // coup_add_guides binds the guide layout. A root carrying coup_add_guides_item's tag but
          // passed with this id throws.
          if ("layout/coup_add_guides_0".equals(tag)) {
            return new CoupAddGuidesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_add_guides is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPADDGUIDESITEM: {
          // CoupAddGuidesItemBindingImpl belongs to the item layout. The name adds Item to the
          // shorter layout's class name.
          if ("layout/coup_add_guides_item_0".equals(tag)) {
            return new CoupAddGuidesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_add_guides_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPBOTTOMCONTENTVIEW: {
          // coup_bottom_content_view and coup_bottom_user_info_view (46 and 47) share
          // "layout/coup_bottom_".
          if ("layout/coup_bottom_content_view_0".equals(tag)) {
            return new CoupBottomContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_bottom_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPBOTTOMUSERINFOVIEW: {
          if ("layout/coup_bottom_user_info_view_0".equals(tag)) {
            return new CoupBottomUserInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_bottom_user_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPDETAILCONTENTVIEW: {
          // The three coup_detail_ layouts, 48 to 50, each have their own tag. Two more fragment
          // layouts with coup_detail in the name sit at 78 and 79.
          if ("layout/coup_detail_content_view_0".equals(tag)) {
            return new CoupDetailContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_detail_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPDETAILHEADER: {
          if ("layout/coup_detail_header_0".equals(tag)) {
            return new CoupDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPDETAILVIDEOLAYOUT: {
          // coup_detail_video_layout is not fragment_coup_detail_video. The two tags share only
          // the inner words.
          if ("layout/coup_detail_video_layout_0".equals(tag)) {
            return new CoupDetailVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_detail_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPLINKCATEGORY: {
          // The three coup_link_ layouts, 51 to 53, end in category, common and goods. Each tag
          // must carry its full ending.
          if ("layout/coup_link_category_0".equals(tag)) {
            return new CoupLinkCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_link_category is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPLINKCOMMON: {
          if ("layout/coup_link_common_0".equals(tag)) {
            return new CoupLinkCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_link_common is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPLINKGOODS: {
          if ("layout/coup_link_goods_0".equals(tag)) {
            return new CoupLinkGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_link_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPRICHTEXTUSERINFO: {
          // coup_rich_text_user_info is one of four user-info layouts in the coup_ block, the
          // others being coup_bottom_user_info_view, coup_user_info and coup_video_user_info.
          if ("layout/coup_rich_text_user_info_0".equals(tag)) {
            return new CoupRichTextUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_rich_text_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPUGCLINK: {
          // coup_ugc_link (55) and coup_video_ugc_link (58) are two layouts. Their tags differ by
          // the inserted word video.
          if ("layout/coup_ugc_link_0".equals(tag)) {
            return new CoupUgcLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_ugc_link is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPUSERINFO: {
          // coup_user_info binds the plain user-info view. The rich-text and video variants have
          // separate cases.
          if ("layout/coup_user_info_0".equals(tag)) {
            return new CoupUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPVIDEOCOMMENT: {
          if ("layout/coup_video_comment_0".equals(tag)) {
            return new CoupVideoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_video_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPVIDEOUGCLINK: {
          // CoupVideoUgcLinkBindingImpl is built only for the video variant's exact tag.
          if ("layout/coup_video_ugc_link_0".equals(tag)) {
            return new CoupVideoUgcLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_video_ugc_link is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPVIDEOUSERINFO: {
          // coup_video_user_info is the last of the coup_ block at 59.
          if ("layout/coup_video_user_info_0".equals(tag)) {
            return new CoupVideoUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coup_video_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORCENTERDATAITEM: {
          // CreatorCenterDataItemBindingImpl comes from creator_center_data_item. Each underscore
          // word becomes a capitalised part of the class name.
          if ("layout/creator_center_data_item_0".equals(tag)) {
            return new CreatorCenterDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_center_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILBOTTOMVIEW: {
          // detail_bottom_view's tag is checked on the view passed in. Whatever sits below that
          // root is not consulted here.
          if ("layout/detail_bottom_view_0".equals(tag)) {
            return new DetailBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONSULT: {
          // dialog_consult and consult_ layouts share a word but not a prefix, so their tags can
          // never match one another.
          if ("layout/dialog_consult_0".equals(tag)) {
            return new DialogConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMINEGROUPGUIDE: {
          // dialog_mine_group_guide binds the dialog. mine_group_guide_ad_view (case 126) binds a
          // separate ad view.
          if ("layout/dialog_mine_group_guide_0".equals(tag)) {
            return new DialogMineGroupGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mine_group_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPCNOTICE: {
          // dialog_pc_notice's tag keeps the two-letter pc segment as it is.
          if ("layout/dialog_pc_notice_0".equals(tag)) {
            return new DialogPcNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pc_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVCOURCE: {
          // The tag is "layout/dialog_vcource_0" with this spelling. A root tagged with a vcourse
          // spelling would fail here.
          if ("layout/dialog_vcource_0".equals(tag)) {
            return new DialogVcourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vcource is invalid. Received: " + tag);
        }
        case  LAYOUT_EVERYONESVIDEOITEM: {
          // EveryonesVideoItemBindingImpl comes from everyones_video_item, and its tag follows the
          // same "layout/<name>_0" pattern as the rest.
          if ("layout/everyones_video_item_0".equals(tag)) {
            return new EveryonesVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for everyones_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDBUTTON: {
          // expand_button is a small layout but goes through the same null and equality checks as
          // every other case.
          if ("layout/expand_button_0".equals(tag)) {
            return new ExpandButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expand_button is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERTCOUP: {
          // The four expert_ layouts, 68 to 71, each bind separately. expert_coup is the shortest
          // name among them.
          if ("layout/expert_coup_0".equals(tag)) {
            return new ExpertCoupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expert_coup is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERTHOMEPAGEHEADER: {
          // expert_home_page_header binds the header of the expert page. user_homepage_header
          // (case 165) writes homepage as one word and is a different layout.
          if ("layout/expert_home_page_header_0".equals(tag)) {
            return new ExpertHomePageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expert_home_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERTLIVEVIEW: {
          // ExpertLiveViewBindingImpl is built for the expert_live_view tag.
          // layout_vip_choice_live at case 117 is an unrelated layout.
          if ("layout/expert_live_view_0".equals(tag)) {
            return new ExpertLiveViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expert_live_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPERTTOPFLOATINGVIEW: {
          // expert_top_floating_view closes the expert_ group. floating_player_view at 74 shares
          // only the word floating.
          if ("layout/expert_top_floating_view_0".equals(tag)) {
            return new ExpertTopFloatingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expert_top_floating_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXTITEMVIEW: {
          // ext_item_view's tag is "layout/ext_item_view_0". The short prefix ext is not expanded
          // anywhere in the constant, tag or class name.
          if ("layout/ext_item_view_0".equals(tag)) {
            return new ExtItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ext_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FASTENTRYITEM: {
          // fast_entry_item binds one entry row, and equality against its literal is the only
          // check.
          if ("layout/fast_entry_item_0".equals(tag)) {
            return new FastEntryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fast_entry_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATINGPLAYERVIEW: {
          // floating_player_view and full_screen_controller_cover (84) are separate layouts with
          // their own bindings.
          if ("layout/floating_player_view_0".equals(tag)) {
            return new FloatingPlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_player_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFANSITEM: {
          // follow_fans_item sorts before follow_view, and each has a literal of its own.
          if ("layout/follow_fans_item_0".equals(tag)) {
            return new FollowFansItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_fans_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWVIEW: {
          // FollowViewBindingImpl is created only for "layout/follow_view_0". The fans-item tag
          // fails here.
          if ("layout/follow_view_0".equals(tag)) {
            return new FollowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTCALLRECORD: {
          // fragment_consult_call_record binds the fragment, while consult_call_record_item at 22
          // binds its rows.
          if ("layout/fragment_consult_call_record_0".equals(tag)) {
            return new FragmentConsultCallRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consult_call_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPDETAILTEXT: {
          // fragment_coup_detail_text and fragment_coup_detail_video (78 and 79) differ only in
          // their last word.
          if ("layout/fragment_coup_detail_text_0".equals(tag)) {
            return new FragmentCoupDetailTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coup_detail_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPDETAILVIDEO: {
          if ("layout/fragment_coup_detail_video_0".equals(tag)) {
            return new FragmentCoupDetailVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coup_detail_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEEMPTY: {
          // fragment_home_empty is one of the fragment_ layouts from 77 to 83. Each checks its own
          // tag.
          if ("layout/fragment_home_empty_0".equals(tag)) {
            return new FragmentHomeEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMHOMEMYCOURSE: {
          // FragmentItemHomeMyCourseBindingImpl comes from fragment_item_home_my_course, with
          // every word capitalised in order.
          if ("layout/fragment_item_home_my_course_0".equals(tag)) {
            return new FragmentItemHomeMyCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_home_my_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWLEDGECOUPITEM: {
          if ("layout/fragment_knowledge_coup_item_0".equals(tag)) {
            return new FragmentKnowledgeCoupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_coup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINVIP: {
          // fragment_main_vip binds the fragment's root view, the same as every other case here:
          // the view passed in is the one bound.
          if ("layout/fragment_main_vip_0".equals(tag)) {
            return new FragmentMainVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLSCREENCONTROLLERCOVER: {
          // full_screen_controller_cover is matched whole. A tag cut short to
          // "layout/full_screen_0" would fail.
          if ("layout/full_screen_controller_cover_0".equals(tag)) {
            return new FullScreenControllerCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_controller_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTGIVEITEM: {
          // gift_give_item and gift_give_viewpager_item (85 and 86) share "layout/gift_give_". The
          // row tag is the shorter one.
          if ("layout/gift_give_item_0".equals(tag)) {
            return new GiftGiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_give_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTGIVEVIEWPAGERITEM: {
          // GiftGiveViewpagerItemBindingImpl keeps viewpager as one word, just as the layout name
          // does.
          if ("layout/gift_give_viewpager_item_0".equals(tag)) {
            return new GiftGiveViewpagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_give_viewpager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROWADDGUIDES: {
          // grow_add_guides is separate from coup_add_guides and from coup_add_guides_item, even
          // though all three end in add_guides.
          if ("layout/grow_add_guides_0".equals(tag)) {
            return new GrowAddGuidesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grow_add_guides is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIPEXCLUSIVESERVICE: {
          // header_vip_exclusive_service binds the header that activity_vip_exclusive_service's
          // screen may hold, but it is mapped here under its own id and tag only.
          if ("layout/header_vip_exclusive_service_0".equals(tag)) {
            return new HeaderVipExclusiveServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_vip_exclusive_service is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEADWINDOWVIEW: {
          // The five home_ layouts, 89 to 93, each take their own literal. fragment_home_empty at
          // 80 is outside this run.
          if ("layout/home_ad_window_view_0".equals(tag)) {
            return new HomeAdWindowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_ad_window_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOURSERECOMMENDITEM: {
          if ("layout/home_course_recommend_item_0".equals(tag)) {
            return new HomeCourseRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_course_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHOTITEMVIEW: {
          // home_hot_item_view binds a single row. The ids of the other home_ layouts lead to
          // their own cases.
          if ("layout/home_hot_item_view_0".equals(tag)) {
            return new HomeHotItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELEFTADVIEW: {
          if ("layout/home_left_ad_view_0".equals(tag)) {
            return new HomeLeftAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_left_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETITLEVIEW: {
          // home_title_view closes the home_ run at 93.
          if ("layout/home_title_view_0".equals(tag)) {
            return new HomeTitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKNOWLEDGERECOMMENDCONTENT: {
          // ItemKnowledgeRecommendContentBindingImpl comes from item_knowledge_recommend_content.
          // The item_ layouts run from 94 to 106.
          if ("layout/item_knowledge_recommend_content_0".equals(tag)) {
            return new ItemKnowledgeRecommendContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_knowledge_recommend_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNINGPLAN: {
          if ("layout/item_learning_plan_0".equals(tag)) {
            return new ItemLearningPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learning_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPEFOODRECORD: {
          // item_recipe_food_record is unrelated to the recipe header layouts at 107 to 109, apart
          // from the shared word.
          if ("layout/item_recipe_food_record_0".equals(tag)) {
            return new ItemRecipeFoodRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_food_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP8MININCATEGORY: {
          // The literal keeps the digit, "layout/item_vip_8_min_in_category_0", and so does the
          // class name, ItemVip8MinInCategoryBindingImpl.
          if ("layout/item_vip_8_min_in_category_0".equals(tag)) {
            return new ItemVip8MinInCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_8_min_in_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPCOURSECAMP: {
          if ("layout/item_vip_course_camp_0".equals(tag)) {
            return new ItemVipCourseCampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_course_camp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPCOURSEINCATEGORY: {
          // item_vip_course_in_category and item_vip_course_camp (98) share
          // "layout/item_vip_course_". Only the exact tag picks between them.
          if ("layout/item_vip_course_in_category_0".equals(tag)) {
            return new ItemVipCourseInCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_course_in_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPENTRANCECONFIG: {
          if ("layout/item_vip_entrance_config_0".equals(tag)) {
            return new ItemVipEntranceConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_entrance_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPEXPERTCOURSE: {
          // item_vip_expert_course and item_vip_expert_course_in_category (101 and 102) form a
          // prefix pair. The shorter tag is accepted only here.
          if ("layout/item_vip_expert_course_0".equals(tag)) {
            return new ItemVipExpertCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_expert_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPEXPERTCOURSEINCATEGORY: {
          // ItemVipExpertCourseInCategoryBindingImpl is built only for the longer tag. A root
          // carrying the plain expert-course tag fails here.
          if ("layout/item_vip_expert_course_in_category_0".equals(tag)) {
            return new ItemVipExpertCourseInCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_expert_course_in_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPGROWTHPLAN: {
          if ("layout/item_vip_growth_plan_0".equals(tag)) {
            return new ItemVipGrowthPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_growth_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPLECTUREINCATEGORY: {
          // item_vip_lecture_in_category is one of four item_vip_*_in_category layouts, with
          // 8_min, course and recommend. Each has its own case.
          if ("layout/item_vip_lecture_in_category_0".equals(tag)) {
            return new ItemVipLectureInCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_lecture_in_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPRECOMMENDINCATEGORY: {
          if ("layout/item_vip_recommend_in_category_0".equals(tag)) {
            return new ItemVipRecommendInCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_recommend_in_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPSUPPORT: {
          // item_vip_support closes the item_ run at 106.
          if ("layout/item_vip_support_0".equals(tag)) {
            return new ItemVipSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_support is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPEHEADERFOODMATERIALVIEW: {
          // The three layout_recipe_header_ layouts, 107 to 109, end in food_material_view,
          // prepare_list_view and tool_list_view.
          if ("layout/layout_recipe_header_food_material_view_0".equals(tag)) {
            return new LayoutRecipeHeaderFoodMaterialViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recipe_header_food_material_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPEHEADERPREPARELISTVIEW: {
          if ("layout/layout_recipe_header_prepare_list_view_0".equals(tag)) {
            return new LayoutRecipeHeaderPrepareListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recipe_header_prepare_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPEHEADERTOOLLISTVIEW: {
          // LayoutRecipeHeaderToolListViewBindingImpl keeps the leading Layout word from the file
          // name.
          if ("layout/layout_recipe_header_tool_list_view_0".equals(tag)) {
            return new LayoutRecipeHeaderToolListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recipe_header_tool_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDCOUPSEARCHPOP: {
          // layout_recommend_coup_search_pop is unrelated to recommend_header_view at 138, apart
          // from the shared word.
          if ("layout/layout_recommend_coup_search_pop_0".equals(tag)) {
            return new LayoutRecommendCoupSearchPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_coup_search_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPBUYAUDIO: {
          // layout_vip_buy_audio and layout_vip_buy_expert_course (111 and 112) share
          // "layout/layout_vip_buy_".
          if ("layout/layout_vip_buy_audio_0".equals(tag)) {
            return new LayoutVipBuyAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_buy_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPBUYEXPERTCOURSE: {
          if ("layout/layout_vip_buy_expert_course_0".equals(tag)) {
            return new LayoutVipBuyExpertCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_buy_expert_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICEAD: {
          // The seven layout_vip_choice_ layouts, 113 to 119, differ only in their last word, so
          // each literal must carry it.
          if ("layout/layout_vip_choice_ad_0".equals(tag)) {
            return new LayoutVipChoiceAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choice_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICEBASE: {
          if ("layout/layout_vip_choice_base_0".equals(tag)) {
            return new LayoutVipChoiceBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choice_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICECOUPON: {
          // layout_vip_choice_coupon is not vip_welfare_coupon_item or consult_hospital_coupon.
          // The word coupon appears in several unrelated tags.
          if ("layout/layout_vip_choice_coupon_0".equals(tag)) {
            return new LayoutVipChoiceCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choice_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICELECTURE: {
          if ("layout/layout_vip_choice_lecture_0".equals(tag)) {
            return new LayoutVipChoiceLectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choice_lecture is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICELIVE: {
          // LayoutVipChoiceLiveBindingImpl is built only for "layout/layout_vip_choice_live_0".
          if ("layout/layout_vip_choice_live_0".equals(tag)) {
            return new LayoutVipChoiceLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choice_live is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICETODAYRECOMMEND: {
          // layout_vip_choice_today_recommend differs from layout_vip_today_recommend (121) by the
          // word choice in the middle.
          if ("layout/layout_vip_choice_today_recommend_0".equals(tag)) {
            return new LayoutVipChoiceTodayRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choice_today_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICEUSER: {
          if ("layout/layout_vip_choice_user_0".equals(tag)) {
            return new LayoutVipChoiceUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choice_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCHOICENESSHEADER: {
          // layout_vip_choiceness_header uses choiceness, like the vip_choiceness_item_ layouts
          // further down.
          if ("layout/layout_vip_choiceness_header_0".equals(tag)) {
            return new LayoutVipChoicenessHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_choiceness_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPTODAYRECOMMEND: {
          // layout_vip_today_recommend and its item layout (121 and 122) form a prefix pair, and
          // equals keeps them apart.
          if ("layout/layout_vip_today_recommend_0".equals(tag)) {
            return new LayoutVipTodayRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_today_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPTODAYRECOMMENDITEM: {
          // LayoutVipTodayRecommendItemBindingImpl closes the layout_ run at 122.
          if ("layout/layout_vip_today_recommend_item_0".equals(tag)) {
            return new LayoutVipTodayRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_today_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LECTURESEGMENTITEM: {
          // lecture_segment_item binds one lecture segment row. Its tag is checked exactly like
          // the others.
          if ("layout/lecture_segment_item_0".equals(tag)) {
            return new LectureSegmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lecture_segment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEORNOT: {
          // like_or_not's tag contains the word or, which is part of the layout name and is kept
          // as is.
          if ("layout/like_or_not_0".equals(tag)) {
            return new LikeOrNotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_or_not is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKPAGERVIEW: {
          // link_pager_view is separate from the coup_link_ layouts, apart from the shared word.
          if ("layout/link_pager_view_0".equals(tag)) {
            return new LinkPagerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for link_pager_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEGROUPGUIDEADVIEW: {
          // mine_group_guide_ad_view binds the ad view. dialog_mine_group_guide at 63 has its own
          // case.
          if ("layout/mine_group_guide_ad_view_0".equals(tag)) {
            return new MineGroupGuideAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_group_guide_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICPLAYER: {
          // music_player is the prefix of music_player_constrainlayout. A root with the longer tag
          // fails here.
          if ("layout/music_player_0".equals(tag)) {
            return new MusicPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_player is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICPLAYERCONSTRAINLAYOUT: {
          // MusicPlayerConstrainlayoutBindingImpl keeps constrainlayout as one lower-case word
          // after its capital C.
          if ("layout/music_player_constrainlayout_0".equals(tag)) {
            return new MusicPlayerConstrainlayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_player_constrainlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOLLECTITEMVIEW: {
          // my_collect_item_view binds a collection row under the tag
          // "layout/my_collect_item_view_0".
          if ("layout/my_collect_item_view_0".equals(tag)) {
            return new MyCollectItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_collect_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWRECORDBABYACHIEVEMENTITEM: {
          // new_record_baby_achievement_item has nothing in common with the baby_listen layouts
          // apart from the word baby.
          if ("layout/new_record_baby_achievement_item_0".equals(tag)) {
            return new NewRecordBabyAchievementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_record_baby_achievement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSEARCHACTIVITY: {
          // new_search_activity is a layout name, so NewSearchActivityBindingImpl ends with
          // Activity like its file name.
          if ("layout/new_search_activity_0".equals(tag)) {
            return new NewSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONITEM: {
          // permission_item is the row layout. activity_permission at 6 binds the screen.
          if ("layout/permission_item_0".equals(tag)) {
            return new PermissionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLIST: {
          // play_list binds the list. A root carrying "layout/play_list_item_0" but passed with
          // this id throws.
          if ("layout/play_list_0".equals(tag)) {
            return new PlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTITEM: {
          // PlayListItemBindingImpl is built only for the item tag.
          if ("layout/play_list_item_0".equals(tag)) {
            return new PlayListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPVIPKEYWORDTAG: {
          // pop_vip_keyword_tag binds a popup tag view. Its tag is matched in full.
          if ("layout/pop_vip_keyword_tag_0".equals(tag)) {
            return new PopVipKeywordTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_vip_keyword_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTERVIEW: {
          // poster_view's tag is short but is matched whole like all the others.
          if ("layout/poster_view_0".equals(tag)) {
            return new PosterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poster_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PREGNANTFETALMOVEMENTHEADER: {
          // pregnant_fetalmovement_header keeps fetalmovement as one word in the constant, tag and
          // class name.
          if ("layout/pregnant_fetalmovement_header_0".equals(tag)) {
            return new PregnantFetalmovementHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pregnant_fetalmovement_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDHEADERVIEW: {
          // recommend_header_view is the prefix of recommend_header_viewpager_item_view (139).
          // Only the exact tag picks this case.
          if ("layout/recommend_header_view_0".equals(tag)) {
            return new RecommendHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDHEADERVIEWPAGERITEMVIEW: {
          // RecommendHeaderViewpagerItemViewBindingImpl is built only for the full longer tag.
          if ("layout/recommend_header_viewpager_item_view_0".equals(tag)) {
            return new RecommendHeaderViewpagerItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_header_viewpager_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDITEMDAYLOGV712: {
          // The literal ends in "_v712_0". The v712 belongs to the layout name, and the final _0
          // is the usual tag suffix.
          if ("layout/record_item_daylog_v712_0".equals(tag)) {
            return new RecordItemDaylogV712BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_item_daylog_v712 is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEUSERIMAGE: {
          // relate_user_image binds a user image. Its tag is checked before anything is built.
          if ("layout/relate_user_image_0".equals(tag)) {
            return new RelateUserImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for relate_user_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCOURSEITEM: {
          // The search_ layouts run from 142 to 154. search_course_item opens that run.
          if ("layout/search_course_item_0".equals(tag)) {
            return new SearchCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHKEYWORDSVIEW: {
          if ("layout/search_keywords_view_0".equals(tag)) {
            return new SearchKeywordsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_keywords_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHKNOWLEDGEAIITEM: {
          // search_knowledge_ai_item and search_result_knowledge_item (150) both contain knowledge
          // but are separate layouts.
          if ("layout/search_knowledge_ai_item_0".equals(tag)) {
            return new SearchKnowledgeAiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_knowledge_ai_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTAD: {
          // search_result_ad opens the seven search_result_ layouts, 145 to 151. Each ends in its
          // own word.
          if ("layout/search_result_ad_0".equals(tag)) {
            return new SearchResultAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTFOODMATERIAL: {
          if ("layout/search_result_food_material_0".equals(tag)) {
            return new SearchResultFoodMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_food_material is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTITEMCOUP: {
          // The three search_result_item_ layouts, 147 to 149, end in coup, recipe and recommend.
          if ("layout/search_result_item_coup_0".equals(tag)) {
            return new SearchResultItemCoupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_item_coup is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTITEMRECIPE: {
          if ("layout/search_result_item_recipe_0".equals(tag)) {
            return new SearchResultItemRecipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_item_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTITEMRECOMMEND: {
          if ("layout/search_result_item_recommend_0".equals(tag)) {
            return new SearchResultItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTKNOWLEDGEITEM: {
          // search_result_knowledge_item differs from search_result_item_coup and its neighbours
          // by word order, so the tags cannot be confused.
          if ("layout/search_result_knowledge_item_0".equals(tag)) {
            return new SearchResultKnowledgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_knowledge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTSHORTCUT: {
          // search_result_shortcut closes the search_result_ group. shortcut_item at 156 is a
          // separate layout.
          if ("layout/search_result_shortcut_0".equals(tag)) {
            return new SearchResultShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_result_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHUSERCOUP: {
          // search_user_coup sorts before search_user_item, and each has its own literal.
          if ("layout/search_user_coup_0".equals(tag)) {
            return new SearchUserCoupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_user_coup is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHUSERITEM: {
          // search_user_item is the prefix of search_user_item_view. A root carrying the view tag
          // but passed with this id throws.
          if ("layout/search_user_item_0".equals(tag)) {
            return new SearchUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHUSERITEMVIEW: {
          // SearchUserItemViewBindingImpl is built only for the longer tag.
          if ("layout/search_user_item_view_0".equals(tag)) {
            return new SearchUserItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_user_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREUSEREDIT: {
          // share_user_edit binds an edit view. Its tag is "layout/share_user_edit_0".
          if ("layout/share_user_edit_0".equals(tag)) {
            return new ShareUserEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTCUTITEM: {
          // shortcut_item binds one shortcut. The search result's shortcut layout is at 151.
          if ("layout/shortcut_item_0".equals(tag)) {
            return new ShortcutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shortcut_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNDOGVIEW: {
          // sign_dog_view opens the three sign_ layouts, 157 to 159.
          if ("layout/sign_dog_view_0".equals(tag)) {
            return new SignDogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_dog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNGOODSCHILDVIEW: {
          // sign_goods_child_view and sign_goods_item_view (158 and 159) share
          // "layout/sign_goods_".
          if ("layout/sign_goods_child_view_0".equals(tag)) {
            return new SignGoodsChildViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_goods_child_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNGOODSITEMVIEW: {
          if ("layout/sign_goods_item_view_0".equals(tag)) {
            return new SignGoodsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_goods_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGMONEYVIEW: {
          // sing_money_view and sing_tab_item_view (160 and 161) are spelled sing, not sign. A
          // sign_ tag never matches them.
          if ("layout/sing_money_view_0".equals(tag)) {
            return new SingMoneyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sing_money_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGTABITEMVIEW: {
          if ("layout/sing_tab_item_view_0".equals(tag)) {
            return new SingTabItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sing_tab_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCATEGORY: {
          // sub_category binds a subcategory view. vip_category at 175 is unrelated.
          if ("layout/sub_category_0".equals(tag)) {
            return new SubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_SUGGESTEDUSERVIEW: {
          // suggested_user_view binds the row view, while activity_suggested_user_list at 8 binds
          // the screen.
          if ("layout/suggested_user_view_0".equals(tag)) {
            return new SuggestedUserViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggested_user_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHEAD: {
          // The user_ layouts run from 164 to 167, and user_head is the shortest of them.
          if ("layout/user_head_0".equals(tag)) {
            return new UserHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_head is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHOMEPAGEHEADER: {
          // user_homepage_header and user_homepage_info (165 and 166) share
          // "layout/user_homepage_".
          if ("layout/user_homepage_header_0".equals(tag)) {
            return new UserHomepageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_homepage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHOMEPAGEINFO: {
          if ("layout/user_homepage_info_0".equals(tag)) {
            return new UserHomepageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_homepage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERTAGINFOR: {
          // user_tag_infor keeps the spelling infor in its constant, tag and class name.
          if ("layout/user_tag_infor_0".equals(tag)) {
            return new UserTagInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_tag_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_VCOURSEITEM: {
          // vcourse_item is the row layout, and activity_vcourse at 10 binds the screen.
          if ("layout/vcourse_item_0".equals(tag)) {
            return new VcourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vcourse_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTITEM: {
          // The three video_list_ tags differ only in their last word or words. item is matched
          // here.
          if ("layout/video_list_item_0".equals(tag)) {
            return new VideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTPLACEHOLDER: {
          // VideoListPlaceHolderBindingImpl keeps place and holder as two words, as the layout
          // name does.
          if ("layout/video_list_place_holder_0".equals(tag)) {
            return new VideoListPlaceHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_place_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLISTVIEW: {
          // video_list_view closes the three video_list_ layouts at 171.
          if ("layout/video_list_view_0".equals(tag)) {
            return new VideoListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPAUDIOGRIDITEM: {
          // vip_audio_grid_item opens the vip_ layouts, 172 to 184.
          if ("layout/vip_audio_grid_item_0".equals(tag)) {
            return new VipAudioGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_audio_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPBIGSALEGOODITEMVIEW: {
          // vip_bigsale_good_item_view is a row of the big-sale section.
          // vip_choiceness_item_vip_bigsale at 181 is a different layout.
          if ("layout/vip_bigsale_good_item_view_0".equals(tag)) {
            return new VipBigsaleGoodItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_bigsale_good_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPBUYCOUNTDOWN: {
          // vip_buy_countdown is separate from layout_vip_buy_audio and
          // layout_vip_buy_expert_course despite the shared words.
          if ("layout/vip_buy_countdown_0".equals(tag)) {
            return new VipBuyCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_buy_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCATEGORY: {
          // vip_category is the prefix of vip_category_content_header and vip_category_item. A
          // root carrying either longer tag fails here.
          if ("layout/vip_category_0".equals(tag)) {
            return new VipCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCATEGORYCONTENTHEADER: {
          if ("layout/vip_category_content_header_0".equals(tag)) {
            return new VipCategoryContentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_category_content_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCATEGORYITEM: {
          // VipCategoryItemBindingImpl is built only for the item tag.
          if ("layout/vip_category_item_0".equals(tag)) {
            return new VipCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHOICENEWVIPEXPERTCOURSE: {
          // vip_choice_new_vip_expert_course uses choice, while the next layouts use choiceness.
          if ("layout/vip_choice_new_vip_expert_course_0".equals(tag)) {
            return new VipChoiceNewVipExpertCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_choice_new_vip_expert_course is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHOICENESSITEMENTRANCE: {
          // The vip_choiceness_item_ layouts take 179 to 182 and also 188 and 189. They are spread
          // out because of the out-of-order numbers at the end.
          if ("layout/vip_choiceness_item_entrance_0".equals(tag)) {
            return new VipChoicenessItemEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_choiceness_item_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHOICENESSITEMLEARNINGPLAN: {
          if ("layout/vip_choiceness_item_learning_plan_0".equals(tag)) {
            return new VipChoicenessItemLearningPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_choiceness_item_learning_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHOICENESSITEMVIPBIGSALE: {
          // vip_choiceness_item_vip_bigsale writes vip and bigsale as two words, unlike the
          // vipwelfare and vipinfo variants.
          if ("layout/vip_choiceness_item_vip_bigsale_0".equals(tag)) {
            return new VipChoicenessItemVipBigsaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_choiceness_item_vip_bigsale is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHOICENESSITEMVIPCOURSE: {
          // vip_choiceness_item_vip_course is not vip_choiceness_item_vipwelfare. The underscore
          // placement differs, and so do their tags.
          if ("layout/vip_choiceness_item_vip_course_0".equals(tag)) {
            return new VipChoicenessItemVipCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_choiceness_item_vip_course is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPWELFARECOUPONITEM: {
          // vip_welfare_coupon_item and vip_welfare_mall_coupon_item (183 and 184) differ by the
          // inserted word mall.
          if ("layout/vip_welfare_coupon_item_0".equals(tag)) {
            return new VipWelfareCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_welfare_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPWELFAREMALLCOUPONITEM: {
          // VipWelfareMallCouponItemBindingImpl closes the alphabetical run of cases at 184.
          if ("layout/vip_welfare_mall_coupon_item_0".equals(tag)) {
            return new VipWelfareMallCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_welfare_mall_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPECOUPITEM: {
          // From here on, the cases follow the out-of-order numbers 185 to 190. The switch does
          // not care about case order, only that each label is unique.
          if ("layout/recipe_coup_item_0".equals(tag)) {
            return new RecipeCoupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recipe_coup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPNEXTLOADING: {
          // vip_next_loading is case 186, matched like any other.
          if ("layout/vip_next_loading_0".equals(tag)) {
            return new VipNextLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_next_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPEXPERIENCEEND: {
          // vip_experience_end is case 187, placed after vip_next_loading in this switch.
          if ("layout/vip_experience_end_0".equals(tag)) {
            return new VipExperienceEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_experience_end is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHOICENESSITEMVIPWELFARE: {
          // The literal writes vipwelfare as one word. A root tagged
          // "layout/vip_choiceness_item_vip_welfare_0" would not match.
          if ("layout/vip_choiceness_item_vipwelfare_0".equals(tag)) {
            return new VipChoicenessItemVipwelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_choiceness_item_vipwelfare is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHOICENESSITEMVIPINFO: {
          // VipChoicenessItemVipinfoBindingImpl corresponds to vip_choiceness_item_vipinfo, where
          // vipinfo is also one word.
          if ("layout/vip_choiceness_item_vipinfo_0".equals(tag)) {
            return new VipChoicenessItemVipinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_choiceness_item_vipinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_REASONITEMVIEW: {
          // Last case, 190. After a successful match control leaves through the return, and a
          // mismatch leaves through the throw below.
          if ("layout/reason_item_view_0".equals(tag)) {
            return new ReasonItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reason_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in this module's table (local number 0), or for a local
    // number that has no case.
    return null;
  }

  /**
   * Unlike the single-view overload, this one never reaches a constructor. Its only outcomes are
   * null or the missing-tag RuntimeException, and the tag's value is never compared.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup. None of these layouts is a <merge> root
    // with several views, so a known layout only has its first tag checked and yields null.
    if(views == null || views.length == 0) {
      // This early return also skips the table lookup, so an empty array for one of this module's
      // layouts does not throw.
      return null;
    }
    // Uses the same table as the single-view overload, so both agree on which layouts belong to
    // this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is read. The views after it are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A tag that is present but wrong passes this point and still ends in null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that did not throw, whether the layout is unknown or known with any
    // non-null tag.
    return null;
  }

  /**
   * The reverse of the tag check: turns a root tag back into the resource id it was built for.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags yield 0, the "no layout" value.
    if (tag == null) {
      // HashMap.get(null) would also find nothing here. Returning first gives the same 0 without
      // initialising the InnerLayoutIdLookup holder class.
      return 0;
    }
    // The first access to InnerLayoutIdLookup builds its 190-entry map, and later calls reuse it.
    // Example: "layout/user_head_0" gives R.layout.user_head, while "layout/user_head_1" gives
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only a value that was found, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id of this module. The ids that have names are exactly 0 to 254.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids without an entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // For example, 113 gives "title", 40 gives "bindingId40", and 255 or -1 give null.
    return tmpVal;
  }

  /**
   * Builds a fresh list of five new mapper instances on every call, so two calls never share a
   * list or mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper goes first in the list, and the other modules' mappers follow in
    // the order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garritro.lib.DataBinderMapperImpl());
    result.add(new com.garritro.biz.chat.DataBinderMapperImpl());
    result.add(new com.garritro.lib.live.room.DataBinderMapperImpl());
    // Fifth and last add. A module added to the build needs its mapper here too, or layouts it
    // alone owns would be left without a mapper from this list.
    result.add(new com.garritro.lib.third.youzan.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class: Java initialises a nested class on its first use, so the 255 puts below run
   * the first time convertBrIdToString reads sKeys, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * The names of com.garritro.babyhealth.BR, by id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(255);

    static {
      // Id 0 is "_all". Ids 1 to 39 follow the alphabetical order of their names, from
      // articleModel to historyTestInfo.
      sKeys.put(0, "_all");
      // SparseArray keeps keys sorted and finds them by binary search. The dense keys 0 to 254
      // fill exactly the capacity of 255 given above.
      sKeys.put(1, "articleModel");
      sKeys.put(2, "audioModel");
      sKeys.put(3, "babyInfo");
      sKeys.put(4, "color");
      sKeys.put(5, "commentFragment");
      sKeys.put(6, "commentInfo");
      sKeys.put(7, "commentModel");
      sKeys.put(8, "communityCourseCoupon");
      sKeys.put(9, "courseCouponInfo");
      // courseHeaderInfo (10) and courseHeaderResponseData (11) are separate ids. Names are
      // returned exactly as stored here, with their case unchanged.
      sKeys.put(10, "courseHeaderInfo");
      sKeys.put(11, "courseHeaderResponseData");
      sKeys.put(12, "courseHistoryInfo");
      sKeys.put(13, "courseInfoDetail");
      sKeys.put(14, "courseInfoDetailInfo");
      sKeys.put(15, "courseProgressInfo");
      sKeys.put(16, "courseProgressResponseData");
      sKeys.put(17, "currentDateModel");
      sKeys.put(18, "currentDateText");
      sKeys.put(19, "currentDayInfo");
      sKeys.put(20, "currentDayText");
      sKeys.put(21, "currentMonthText");
      sKeys.put(22, "currentTime");
      sKeys.put(23, "currentWeekText");
      sKeys.put(24, "dayInfoModel");
      sKeys.put(25, "descModel");
      sKeys.put(26, "detailCourseInfo");
      sKeys.put(27, "discoveryChartInfo");
      sKeys.put(28, "dot");
      sKeys.put(29, "editBabyHeightModel");
      sKeys.put(30, "editBabyWeightModel");
      sKeys.put(31, "exclusiveCoursePackInfo");
      sKeys.put(32, "exclusiveCoursePackResponseData");
      sKeys.put(33, "fiveCourseExclusivePack");
      sKeys.put(34, "headerInfo");
      sKeys.put(35, "headerModel");
      sKeys.put(36, "healthHonorExtInfo");
      sKeys.put(37, "healthHonorItem");
      sKeys.put(38, "healthRecordDayInfo");
      sKeys.put(39, "historyTestInfo");
      // Ids 40 to 43 are named bindingId followed by their own number. convertBrIdToString(42)
      // returns "bindingId42".
      sKeys.put(40, "bindingId40");
      sKeys.put(41, "bindingId41");
      sKeys.put(42, "bindingId42");
      sKeys.put(43, "bindingId43");
      // The alphabetical run resumes at 44 with identityCheckModel, after the four bindingId
      // names.
      sKeys.put(44, "identityCheckModel");
      sKeys.put(45, "imageList");
      sKeys.put(46, "infoModel");
      sKeys.put(47, "isForKid");
      // itemMargin (48) sorts before item_header_course (49) because the capital M comes before
      // the underscore in character order.
      sKeys.put(48, "itemMargin");
      // Names with underscores, like item_header_course, are stored and returned exactly as
      // written.
      sKeys.put(49, "item_header_course");
      sKeys.put(50, "kidFragment");
      sKeys.put(51, "kidInfo");
      sKeys.put(52, "lastObtainInfo");
      sKeys.put(53, "lineOptionBundle");
      sKeys.put(54, "lineOptionStyle");
      sKeys.put(55, "listenAlbumViewModel");
      sKeys.put(56, "listenDetailModel");
      sKeys.put(57, "listenTrackViewModel");
      sKeys.put(58, "max");
      sKeys.put(59, "min");
      sKeys.put(60, "modelText");
      sKeys.put(61, "month");
      // month (61) and month2 (62) are two ids, and the digit is part of the name.
      sKeys.put(62, "month2");
      sKeys.put(63, "motherDayInfo");
      sKeys.put(64, "motherInfo");
      sKeys.put(65, "name");
      sKeys.put(66, "nurtureInfo");
      sKeys.put(67, "nurtureInfoText");
      sKeys.put(68, "nurtureIsOpen");
      sKeys.put(69, "nurtureModel");
      sKeys.put(70, "nurtureTitle");
      sKeys.put(71, "obtainTargetInfo");
      sKeys.put(72, "obtainTargetItem");
      sKeys.put(73, "packInfo");
      // packInfo (73) and pack_info (74) are separate ids whose names differ only by case and an
      // underscore.
      sKeys.put(74, "pack_info");
      sKeys.put(75, "pack_item_width");
      sKeys.put(76, "pageAdapter");
      sKeys.put(77, "pageIndicatorUtil");
      sKeys.put(78, "part");
      sKeys.put(79, "praiseNum");
      sKeys.put(80, "process");
      sKeys.put(81, "progressWidth");
      sKeys.put(82, "purchaseAliPayViewModel");
      sKeys.put(83, "purchaseDateModel");
      sKeys.put(84, "purchaseWxHkViewModel");
      sKeys.put(85, "purchaseWxMpViewModel");
      sKeys.put(86, "purchaseWxViewModel");
      sKeys.put(87, "purchaseXiaoeTechViewModel");
      sKeys.put(88, "purchaseYunpayViewModel");
      sKeys.put(89, "recommendData");
      sKeys.put(90, "recordInfoText");
      sKeys.put(91, "recordInfoText1");
      sKeys.put(92, "recordInfoText2");
      sKeys.put(93, "recordInfoText3");
      sKeys.put(94, "recordType");
      // periodInfoModel (95) and vaccineInfoModel (96) break the alphabetical run. Only the
      // id-to-name pairs matter to lookups.
      sKeys.put(95, "periodInfoModel");
      sKeys.put(96, "vaccineInfoModel");
      // The run picks up again at 97 with selectDate and continues to wordModel at 122.
      sKeys.put(97, "selectDate");
      sKeys.put(98, "selectDateMonthModel");
      sKeys.put(99, "selectDateWeekModel");
      sKeys.put(100, "selectWeight");
      sKeys.put(101, "shareData");
      sKeys.put(102, "shareIcon");
      sKeys.put(103, "shareInfo");
      sKeys.put(104, "shareText");
      sKeys.put(105, "shareType");
      sKeys.put(106, "showMonth");
      sKeys.put(107, "smallUrl");
      sKeys.put(108, "sonInfo");
      // textContent (109), textModel (110) and text_color (111) sort by character order, with
      // capitals before the underscore.
      sKeys.put(109, "textContent");
      sKeys.put(110, "textModel");
      sKeys.put(111, "text_color");
      sKeys.put(112, "text_pack_name");
      // title (113) comes after text_pack_name (112) because "te" sorts before "ti".
      sKeys.put(113, "title");
      sKeys.put(114, "type");
      sKeys.put(115, "url");
      sKeys.put(116, "userLoginViewModel");
      sKeys.put(117, "vipLectureItem");
      // week (118) and week2 (119) mirror the month and month2 pair at 61 and 62.
      sKeys.put(118, "week");
      sKeys.put(119, "week2");
      sKeys.put(120, "weight");
      // wordModel (122) ends the first named run. The next 78 ids are bindingId names.
      sKeys.put(121, "weightUnit");
      sKeys.put(122, "wordModel");
      // Ids 123 to 200 are named bindingId followed by their own number, so the number in the name
      // always equals the key.
      sKeys.put(123, "bindingId123");
      sKeys.put(124, "bindingId124");
      sKeys.put(125, "bindingId125");
      sKeys.put(126, "bindingId126");
      sKeys.put(127, "bindingId127");
      sKeys.put(128, "bindingId128");
      sKeys.put(129, "bindingId129");
      sKeys.put(130, "bindingId130");
      sKeys.put(131, "bindingId131");
      sKeys.put(132, "bindingId132");
      sKeys.put(133, "bindingId133");
      sKeys.put(134, "bindingId134");
      sKeys.put(135, "bindingId135");
      sKeys.put(136, "bindingId136");
      sKeys.put(137, "bindingId137");
      sKeys.put(138, "bindingId138");
      sKeys.put(139, "bindingId139");
      sKeys.put(140, "bindingId140");
      sKeys.put(141, "bindingId141");
      sKeys.put(142, "bindingId142");
      sKeys.put(143, "bindingId143");
      sKeys.put(144, "bindingId144");
      sKeys.put(145, "bindingId145");
      sKeys.put(146, "bindingId146");
      sKeys.put(147, "bindingId147");
      sKeys.put(148, "bindingId148");
      sKeys.put(149, "bindingId149");
      sKeys.put(150, "bindingId150");
      sKeys.put(151, "bindingId151");
      sKeys.put(152, "bindingId152");
      sKeys.put(153, "bindingId153");
      sKeys.put(154, "bindingId154");
      sKeys.put(155, "bindingId155");
      sKeys.put(156, "bindingId156");
      sKeys.put(157, "bindingId157");
      sKeys.put(158, "bindingId158");
      sKeys.put(159, "bindingId159");
      sKeys.put(160, "bindingId160");
      sKeys.put(161, "bindingId161");
      // convertBrIdToString(162) returns "bindingId162", the same pattern as every id in this
      // block.
      sKeys.put(162, "bindingId162");
      sKeys.put(163, "bindingId163");
      sKeys.put(164, "bindingId164");
      sKeys.put(165, "bindingId165");
      sKeys.put(166, "bindingId166");
      sKeys.put(167, "bindingId167");
      sKeys.put(168, "bindingId168");
      sKeys.put(169, "bindingId169");
      sKeys.put(170, "bindingId170");
      sKeys.put(171, "bindingId171");
      sKeys.put(172, "bindingId172");
      sKeys.put(173, "bindingId173");
      sKeys.put(174, "bindingId174");
      sKeys.put(175, "bindingId175");
      sKeys.put(176, "bindingId176");
      sKeys.put(177, "bindingId177");
      sKeys.put(178, "bindingId178");
      sKeys.put(179, "bindingId179");
      sKeys.put(180, "bindingId180");
      sKeys.put(181, "bindingId181");
      sKeys.put(182, "bindingId182");
      sKeys.put(183, "bindingId183");
      sKeys.put(184, "bindingId184");
      sKeys.put(185, "bindingId185");
      sKeys.put(186, "bindingId186");
      sKeys.put(187, "bindingId187");
      sKeys.put(188, "bindingId188");
      sKeys.put(189, "bindingId189");
      sKeys.put(190, "bindingId190");
      sKeys.put(191, "bindingId191");
      sKeys.put(192, "bindingId192");
      sKeys.put(193, "bindingId193");
      sKeys.put(194, "bindingId194");
      sKeys.put(195, "bindingId195");
      sKeys.put(196, "bindingId196");
      sKeys.put(197, "bindingId197");
      sKeys.put(198, "bindingId198");
      sKeys.put(199, "bindingId199");
      // bindingId200 is the last of the numbered names. Named ids resume at 201.
      sKeys.put(200, "bindingId200");
      // Ids 201 to 254 form a second alphabetical run, from buffering to waiting. A name's place
      // in the alphabet does not predict its id across the two runs.
      sKeys.put(201, "buffering");
      sKeys.put(202, "calling");
      sKeys.put(203, "checked");
      sKeys.put(204, "childMode");
      sKeys.put(205, "colorValue");
      sKeys.put(206, "completed");
      sKeys.put(207, "consultData");
      sKeys.put(208, "consultState");
      sKeys.put(209, "duration");
      sKeys.put(210, "failed");
      sKeys.put(211, "feed");
      sKeys.put(212, "floatStateString");
      // floatStateString (212) sorts before floating (213) because the capital S comes before the
      // lower-case i.
      sKeys.put(213, "floating");
      sKeys.put(214, "fullScreen");
      sKeys.put(215, "hasMore");
      sKeys.put(216, "hasReportDev");
      sKeys.put(217, "hasReportGrow");
      sKeys.put(218, "higherLevel");
      sKeys.put(219, "icon");
      sKeys.put(220, "id");
      // id (220) sorts before identityDesc (221) because it is a prefix of it. identityCheckModel
      // is at 44 in the first run.
      sKeys.put(221, "identityDesc");
      sKeys.put(222, "identityType");
      sKeys.put(223, "level");
      sKeys.put(224, "macOn");
      sKeys.put(225, "muted");
      sKeys.put(226, "playing");
      sKeys.put(227, "position");
      sKeys.put(228, "progress");
      sKeys.put(229, "progressVisible");
      // recipeOrUserTab (230) comes before recipeTab (231) because the capital O comes before the
      // capital T.
      sKeys.put(230, "recipeOrUserTab");
      sKeys.put(231, "recipeTab");
      // remainTime, remainTimeString and remainTimeStringFloat (232 to 234) are separate ids, each
      // name a prefix of the next.
      sKeys.put(232, "remainTime");
      sKeys.put(233, "remainTimeString");
      sKeys.put(234, "remainTimeStringFloat");
      sKeys.put(235, "report");
      sKeys.put(236, "resultCount");
      sKeys.put(237, "searchHint");
      sKeys.put(238, "selectedIndex");
      sKeys.put(239, "showIcon");
      sKeys.put(240, "showIdentityDesc");
      sKeys.put(241, "showStateLayout");
      sKeys.put(242, "showStateReportLayout");
      sKeys.put(243, "skipModel");
      sKeys.put(244, "speakerOn");
      sKeys.put(245, "stageLabel");
      sKeys.put(246, "stateString");
      // tags (247) and time (248) sort by their second letter, a before i.
      sKeys.put(247, "tags");
      sKeys.put(248, "time");
      sKeys.put(249, "tipsTab");
      sKeys.put(250, "uploadStatusText");
      // uploadStatusText (250) sorts before uploading (251) because the capital S comes before the
      // lower-case i.
      sKeys.put(251, "uploading");
      sKeys.put(252, "userTab");
      sKeys.put(253, "visible");
      // waiting (254) is the highest id. convertBrIdToString returns null for 255 and above.
      sKeys.put(254, "waiting");
    }
  }

  /**
   * A holder class for the tag-to-id map. Its static block runs the first time getLayoutId reaches
   * sKeys with a non-null tag, not when the mapper is created.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's tags, used by getLayoutId; both must list the same
     * 190 layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(190);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal that the matching
      // case in getDataBinder compares against.
      sKeys.put("layout/ability_item_0", com.garritro.babyhealth.R.layout.ability_item);
      // HashMap(190) rounds its table up to 256 slots with a resize threshold of 192, so these 190
      // puts never trigger a rehash.
      sKeys.put("layout/activity_consult_hot_0", com.garritro.babyhealth.R.layout.activity_consult_hot);
      sKeys.put("layout/activity_consult_new_chat_0", com.garritro.babyhealth.R.layout.activity_consult_new_chat);
      sKeys.put("layout/activity_dynamic_0", com.garritro.babyhealth.R.layout.activity_dynamic);
      // Round trip: "layout/activity_gift_give_0" gives R.layout.activity_gift_give here, the id
      // table turns that into 5, and case 5 accepts the same tag.
      sKeys.put("layout/activity_gift_give_0", com.garritro.babyhealth.R.layout.activity_gift_give);
      sKeys.put("layout/activity_permission_0", com.garritro.babyhealth.R.layout.activity_permission);
      sKeys.put("layout/activity_self_introduction_0", com.garritro.babyhealth.R.layout.activity_self_introduction);
      sKeys.put("layout/activity_suggested_user_list_0", com.garritro.babyhealth.R.layout.activity_suggested_user_list);
      sKeys.put("layout/activity_unbind_phone_number_0", com.garritro.babyhealth.R.layout.activity_unbind_phone_number);
      sKeys.put("layout/activity_vcourse_0", com.garritro.babyhealth.R.layout.activity_vcourse);
      sKeys.put("layout/activity_vip_buy_0", com.garritro.babyhealth.R.layout.activity_vip_buy);
      sKeys.put("layout/activity_vip_exclusive_service_0", com.garritro.babyhealth.R.layout.activity_vip_exclusive_service);
      sKeys.put("layout/activity_vip_growth_plan_0", com.garritro.babyhealth.R.layout.activity_vip_growth_plan);
      sKeys.put("layout/audio_play_control_0", com.garritro.babyhealth.R.layout.audio_play_control);
      // The three baby_listen keys differ only after "layout/baby_listen". HashMap compares whole
      // strings, so each key finds only its own id.
      sKeys.put("layout/baby_listen_0", com.garritro.babyhealth.R.layout.baby_listen);
      sKeys.put("layout/baby_listen_album_header_0", com.garritro.babyhealth.R.layout.baby_listen_album_header);
      sKeys.put("layout/baby_listen_played_item_0", com.garritro.babyhealth.R.layout.baby_listen_played_item);
      sKeys.put("layout/common_empty_view_0", com.garritro.babyhealth.R.layout.common_empty_view);
      sKeys.put("layout/common_refresh_list_layout_0", com.garritro.babyhealth.R.layout.common_refresh_list_layout);
      sKeys.put("layout/consult_appraise_header_0", com.garritro.babyhealth.R.layout.consult_appraise_header);
      sKeys.put("layout/consult_call_float_view_0", com.garritro.babyhealth.R.layout.consult_call_float_view);
      sKeys.put("layout/consult_call_record_item_0", com.garritro.babyhealth.R.layout.consult_call_record_item);
      sKeys.put("layout/consult_call_view_0", com.garritro.babyhealth.R.layout.consult_call_view);
      sKeys.put("layout/consult_chat_header_view_0", com.garritro.babyhealth.R.layout.consult_chat_header_view);
      // The key keeps the h segment: "layout/consult_doctor_h_name_0" gives
      // R.layout.consult_doctor_h_name.
      sKeys.put("layout/consult_doctor_h_name_0", com.garritro.babyhealth.R.layout.consult_doctor_h_name);
      sKeys.put("layout/consult_doctor_header_view_0", com.garritro.babyhealth.R.layout.consult_doctor_header_view);
      sKeys.put("layout/consult_doctor_stats_item_view_0", com.garritro.babyhealth.R.layout.consult_doctor_stats_item_view);
      sKeys.put("layout/consult_doctor_tag_view_0", com.garritro.babyhealth.R.layout.consult_doctor_tag_view);
      sKeys.put("layout/consult_expert_item_0", com.garritro.babyhealth.R.layout.consult_expert_item);
      sKeys.put("layout/consult_hospital_coupon_0", com.garritro.babyhealth.R.layout.consult_hospital_coupon);
      sKeys.put("layout/consult_hospital_detail_0", com.garritro.babyhealth.R.layout.consult_hospital_detail);
      // If this key were changed without its case, getLayoutId would still find the id, but
      // getDataBinder would throw for roots carrying the new tag.
      sKeys.put("layout/consult_hospital_detail_header_0", com.garritro.babyhealth.R.layout.consult_hospital_detail_header);
      sKeys.put("layout/consult_hospital_item_0", com.garritro.babyhealth.R.layout.consult_hospital_item);
      sKeys.put("layout/consult_hospital_list_0", com.garritro.babyhealth.R.layout.consult_hospital_list);
      sKeys.put("layout/consult_main_card_view_0", com.garritro.babyhealth.R.layout.consult_main_card_view);
      sKeys.put("layout/consult_main_header_view_0", com.garritro.babyhealth.R.layout.consult_main_header_view);
      sKeys.put("layout/consult_main_tab_item_0", com.garritro.babyhealth.R.layout.consult_main_tab_item);
      sKeys.put("layout/consult_online_0", com.garritro.babyhealth.R.layout.consult_online);
      sKeys.put("layout/consult_report_state_view_0", com.garritro.babyhealth.R.layout.consult_report_state_view);
      sKeys.put("layout/consult_search_0", com.garritro.babyhealth.R.layout.consult_search);
      sKeys.put("layout/consult_select_expert_0", com.garritro.babyhealth.R.layout.consult_select_expert);
      sKeys.put("layout/consult_select_expert_header_0", com.garritro.babyhealth.R.layout.consult_select_expert_header);
      sKeys.put("layout/consult_tag_item_view_0", com.garritro.babyhealth.R.layout.consult_tag_item_view);
      // coup_add_guides and coup_add_guides_item have separate keys. Looking up the shorter tag
      // never returns the item layout's id.
      sKeys.put("layout/coup_add_guides_0", com.garritro.babyhealth.R.layout.coup_add_guides);
      sKeys.put("layout/coup_add_guides_item_0", com.garritro.babyhealth.R.layout.coup_add_guides_item);
      sKeys.put("layout/coup_bottom_content_view_0", com.garritro.babyhealth.R.layout.coup_bottom_content_view);
      sKeys.put("layout/coup_bottom_user_info_view_0", com.garritro.babyhealth.R.layout.coup_bottom_user_info_view);
      sKeys.put("layout/coup_detail_content_view_0", com.garritro.babyhealth.R.layout.coup_detail_content_view);
      sKeys.put("layout/coup_detail_header_0", com.garritro.babyhealth.R.layout.coup_detail_header);
      sKeys.put("layout/coup_detail_video_layout_0", com.garritro.babyhealth.R.layout.coup_detail_video_layout);
      sKeys.put("layout/coup_link_category_0", com.garritro.babyhealth.R.layout.coup_link_category);
      sKeys.put("layout/coup_link_common_0", com.garritro.babyhealth.R.layout.coup_link_common);
      sKeys.put("layout/coup_link_goods_0", com.garritro.babyhealth.R.layout.coup_link_goods);
      sKeys.put("layout/coup_rich_text_user_info_0", com.garritro.babyhealth.R.layout.coup_rich_text_user_info);
      sKeys.put("layout/coup_ugc_link_0", com.garritro.babyhealth.R.layout.coup_ugc_link);
      sKeys.put("layout/coup_user_info_0", com.garritro.babyhealth.R.layout.coup_user_info);
      sKeys.put("layout/coup_video_comment_0", com.garritro.babyhealth.R.layout.coup_video_comment);
      sKeys.put("layout/coup_video_ugc_link_0", com.garritro.babyhealth.R.layout.coup_video_ugc_link);
      sKeys.put("layout/coup_video_user_info_0", com.garritro.babyhealth.R.layout.coup_video_user_info);
      sKeys.put("layout/creator_center_data_item_0", com.garritro.babyhealth.R.layout.creator_center_data_item);
      sKeys.put("layout/detail_bottom_view_0", com.garritro.babyhealth.R.layout.detail_bottom_view);
      sKeys.put("layout/dialog_consult_0", com.garritro.babyhealth.R.layout.dialog_consult);
      sKeys.put("layout/dialog_mine_group_guide_0", com.garritro.babyhealth.R.layout.dialog_mine_group_guide);
      sKeys.put("layout/dialog_pc_notice_0", com.garritro.babyhealth.R.layout.dialog_pc_notice);
      // The key keeps the dialog_vcource spelling. getLayoutId("layout/dialog_vcourse_0") returns
      // 0.
      sKeys.put("layout/dialog_vcource_0", com.garritro.babyhealth.R.layout.dialog_vcource);
      sKeys.put("layout/everyones_video_item_0", com.garritro.babyhealth.R.layout.everyones_video_item);
      sKeys.put("layout/expand_button_0", com.garritro.babyhealth.R.layout.expand_button);
      sKeys.put("layout/expert_coup_0", com.garritro.babyhealth.R.layout.expert_coup);
      sKeys.put("layout/expert_home_page_header_0", com.garritro.babyhealth.R.layout.expert_home_page_header);
      sKeys.put("layout/expert_live_view_0", com.garritro.babyhealth.R.layout.expert_live_view);
      sKeys.put("layout/expert_top_floating_view_0", com.garritro.babyhealth.R.layout.expert_top_floating_view);
      sKeys.put("layout/ext_item_view_0", com.garritro.babyhealth.R.layout.ext_item_view);
      sKeys.put("layout/fast_entry_item_0", com.garritro.babyhealth.R.layout.fast_entry_item);
      sKeys.put("layout/floating_player_view_0", com.garritro.babyhealth.R.layout.floating_player_view);
      sKeys.put("layout/follow_fans_item_0", com.garritro.babyhealth.R.layout.follow_fans_item);
      sKeys.put("layout/follow_view_0", com.garritro.babyhealth.R.layout.follow_view);
      // fragment_consult_call_record's key, like every key here, maps to an R id and not to a
      // local number. The local number is found only through INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_consult_call_record_0", com.garritro.babyhealth.R.layout.fragment_consult_call_record);
      sKeys.put("layout/fragment_coup_detail_text_0", com.garritro.babyhealth.R.layout.fragment_coup_detail_text);
      sKeys.put("layout/fragment_coup_detail_video_0", com.garritro.babyhealth.R.layout.fragment_coup_detail_video);
      sKeys.put("layout/fragment_home_empty_0", com.garritro.babyhealth.R.layout.fragment_home_empty);
      sKeys.put("layout/fragment_item_home_my_course_0", com.garritro.babyhealth.R.layout.fragment_item_home_my_course);
      sKeys.put("layout/fragment_knowledge_coup_item_0", com.garritro.babyhealth.R.layout.fragment_knowledge_coup_item);
      sKeys.put("layout/fragment_main_vip_0", com.garritro.babyhealth.R.layout.fragment_main_vip);
      sKeys.put("layout/full_screen_controller_cover_0", com.garritro.babyhealth.R.layout.full_screen_controller_cover);
      sKeys.put("layout/gift_give_item_0", com.garritro.babyhealth.R.layout.gift_give_item);
      sKeys.put("layout/gift_give_viewpager_item_0", com.garritro.babyhealth.R.layout.gift_give_viewpager_item);
      sKeys.put("layout/grow_add_guides_0", com.garritro.babyhealth.R.layout.grow_add_guides);
      sKeys.put("layout/header_vip_exclusive_service_0", com.garritro.babyhealth.R.layout.header_vip_exclusive_service);
      sKeys.put("layout/home_ad_window_view_0", com.garritro.babyhealth.R.layout.home_ad_window_view);
      sKeys.put("layout/home_course_recommend_item_0", com.garritro.babyhealth.R.layout.home_course_recommend_item);
      sKeys.put("layout/home_hot_item_view_0", com.garritro.babyhealth.R.layout.home_hot_item_view);
      sKeys.put("layout/home_left_ad_view_0", com.garritro.babyhealth.R.layout.home_left_ad_view);
      sKeys.put("layout/home_title_view_0", com.garritro.babyhealth.R.layout.home_title_view);
      sKeys.put("layout/item_knowledge_recommend_content_0", com.garritro.babyhealth.R.layout.item_knowledge_recommend_content);
      sKeys.put("layout/item_learning_plan_0", com.garritro.babyhealth.R.layout.item_learning_plan);
      sKeys.put("layout/item_recipe_food_record_0", com.garritro.babyhealth.R.layout.item_recipe_food_record);
      // The key "layout/item_vip_8_min_in_category_0" keeps the digit, matching its case literal
      // character for character.
      sKeys.put("layout/item_vip_8_min_in_category_0", com.garritro.babyhealth.R.layout.item_vip_8_min_in_category);
      sKeys.put("layout/item_vip_course_camp_0", com.garritro.babyhealth.R.layout.item_vip_course_camp);
      sKeys.put("layout/item_vip_course_in_category_0", com.garritro.babyhealth.R.layout.item_vip_course_in_category);
      sKeys.put("layout/item_vip_entrance_config_0", com.garritro.babyhealth.R.layout.item_vip_entrance_config);
      sKeys.put("layout/item_vip_expert_course_0", com.garritro.babyhealth.R.layout.item_vip_expert_course);
      sKeys.put("layout/item_vip_expert_course_in_category_0", com.garritro.babyhealth.R.layout.item_vip_expert_course_in_category);
      sKeys.put("layout/item_vip_growth_plan_0", com.garritro.babyhealth.R.layout.item_vip_growth_plan);
      sKeys.put("layout/item_vip_lecture_in_category_0", com.garritro.babyhealth.R.layout.item_vip_lecture_in_category);
      sKeys.put("layout/item_vip_recommend_in_category_0", com.garritro.babyhealth.R.layout.item_vip_recommend_in_category);
      sKeys.put("layout/item_vip_support_0", com.garritro.babyhealth.R.layout.item_vip_support);
      // The layout_ keys start here, and each one reads "layout/layout_", with the word layout
      // twice.
      sKeys.put("layout/layout_recipe_header_food_material_view_0", com.garritro.babyhealth.R.layout.layout_recipe_header_food_material_view);
      sKeys.put("layout/layout_recipe_header_prepare_list_view_0", com.garritro.babyhealth.R.layout.layout_recipe_header_prepare_list_view);
      sKeys.put("layout/layout_recipe_header_tool_list_view_0", com.garritro.babyhealth.R.layout.layout_recipe_header_tool_list_view);
      sKeys.put("layout/layout_recommend_coup_search_pop_0", com.garritro.babyhealth.R.layout.layout_recommend_coup_search_pop);
      sKeys.put("layout/layout_vip_buy_audio_0", com.garritro.babyhealth.R.layout.layout_vip_buy_audio);
      sKeys.put("layout/layout_vip_buy_expert_course_0", com.garritro.babyhealth.R.layout.layout_vip_buy_expert_course);
      sKeys.put("layout/layout_vip_choice_ad_0", com.garritro.babyhealth.R.layout.layout_vip_choice_ad);
      sKeys.put("layout/layout_vip_choice_base_0", com.garritro.babyhealth.R.layout.layout_vip_choice_base);
      sKeys.put("layout/layout_vip_choice_coupon_0", com.garritro.babyhealth.R.layout.layout_vip_choice_coupon);
      sKeys.put("layout/layout_vip_choice_lecture_0", com.garritro.babyhealth.R.layout.layout_vip_choice_lecture);
      sKeys.put("layout/layout_vip_choice_live_0", com.garritro.babyhealth.R.layout.layout_vip_choice_live);
      sKeys.put("layout/layout_vip_choice_today_recommend_0", com.garritro.babyhealth.R.layout.layout_vip_choice_today_recommend);
      sKeys.put("layout/layout_vip_choice_user_0", com.garritro.babyhealth.R.layout.layout_vip_choice_user);
      sKeys.put("layout/layout_vip_choiceness_header_0", com.garritro.babyhealth.R.layout.layout_vip_choiceness_header);
      sKeys.put("layout/layout_vip_today_recommend_0", com.garritro.babyhealth.R.layout.layout_vip_today_recommend);
      sKeys.put("layout/layout_vip_today_recommend_item_0", com.garritro.babyhealth.R.layout.layout_vip_today_recommend_item);
      sKeys.put("layout/lecture_segment_item_0", com.garritro.babyhealth.R.layout.lecture_segment_item);
      sKeys.put("layout/like_or_not_0", com.garritro.babyhealth.R.layout.like_or_not);
      sKeys.put("layout/link_pager_view_0", com.garritro.babyhealth.R.layout.link_pager_view);
      sKeys.put("layout/mine_group_guide_ad_view_0", com.garritro.babyhealth.R.layout.mine_group_guide_ad_view);
      // music_player and music_player_constrainlayout are a prefix pair. getLayoutId returns a
      // distinct id for each full key.
      sKeys.put("layout/music_player_0", com.garritro.babyhealth.R.layout.music_player);
      sKeys.put("layout/music_player_constrainlayout_0", com.garritro.babyhealth.R.layout.music_player_constrainlayout);
      sKeys.put("layout/my_collect_item_view_0", com.garritro.babyhealth.R.layout.my_collect_item_view);
      sKeys.put("layout/new_record_baby_achievement_item_0", com.garritro.babyhealth.R.layout.new_record_baby_achievement_item);
      sKeys.put("layout/new_search_activity_0", com.garritro.babyhealth.R.layout.new_search_activity);
      sKeys.put("layout/permission_item_0", com.garritro.babyhealth.R.layout.permission_item);
      // play_list and play_list_item keep separate keys, so "layout/play_list_0" never yields the
      // item layout's id.
      sKeys.put("layout/play_list_0", com.garritro.babyhealth.R.layout.play_list);
      sKeys.put("layout/play_list_item_0", com.garritro.babyhealth.R.layout.play_list_item);
      sKeys.put("layout/pop_vip_keyword_tag_0", com.garritro.babyhealth.R.layout.pop_vip_keyword_tag);
      sKeys.put("layout/poster_view_0", com.garritro.babyhealth.R.layout.poster_view);
      sKeys.put("layout/pregnant_fetalmovement_header_0", com.garritro.babyhealth.R.layout.pregnant_fetalmovement_header);
      sKeys.put("layout/recommend_header_view_0", com.garritro.babyhealth.R.layout.recommend_header_view);
      sKeys.put("layout/recommend_header_viewpager_item_view_0", com.garritro.babyhealth.R.layout.recommend_header_viewpager_item_view);
      // "layout/record_item_daylog_v712_0" maps to R.layout.record_item_daylog_v712, keeping the
      // v712 suffix.
      sKeys.put("layout/record_item_daylog_v712_0", com.garritro.babyhealth.R.layout.record_item_daylog_v712);
      sKeys.put("layout/relate_user_image_0", com.garritro.babyhealth.R.layout.relate_user_image);
      sKeys.put("layout/search_course_item_0", com.garritro.babyhealth.R.layout.search_course_item);
      sKeys.put("layout/search_keywords_view_0", com.garritro.babyhealth.R.layout.search_keywords_view);
      sKeys.put("layout/search_knowledge_ai_item_0", com.garritro.babyhealth.R.layout.search_knowledge_ai_item);
      sKeys.put("layout/search_result_ad_0", com.garritro.babyhealth.R.layout.search_result_ad);
      sKeys.put("layout/search_result_food_material_0", com.garritro.babyhealth.R.layout.search_result_food_material);
      sKeys.put("layout/search_result_item_coup_0", com.garritro.babyhealth.R.layout.search_result_item_coup);
      sKeys.put("layout/search_result_item_recipe_0", com.garritro.babyhealth.R.layout.search_result_item_recipe);
      sKeys.put("layout/search_result_item_recommend_0", com.garritro.babyhealth.R.layout.search_result_item_recommend);
      sKeys.put("layout/search_result_knowledge_item_0", com.garritro.babyhealth.R.layout.search_result_knowledge_item);
      sKeys.put("layout/search_result_shortcut_0", com.garritro.babyhealth.R.layout.search_result_shortcut);
      sKeys.put("layout/search_user_coup_0", com.garritro.babyhealth.R.layout.search_user_coup);
      sKeys.put("layout/search_user_item_0", com.garritro.babyhealth.R.layout.search_user_item);
      // search_user_item_view's key is separate from search_user_item's.
      sKeys.put("layout/search_user_item_view_0", com.garritro.babyhealth.R.layout.search_user_item_view);
      sKeys.put("layout/share_user_edit_0", com.garritro.babyhealth.R.layout.share_user_edit);
      sKeys.put("layout/shortcut_item_0", com.garritro.babyhealth.R.layout.shortcut_item);
      sKeys.put("layout/sign_dog_view_0", com.garritro.babyhealth.R.layout.sign_dog_view);
      sKeys.put("layout/sign_goods_child_view_0", com.garritro.babyhealth.R.layout.sign_goods_child_view);
      sKeys.put("layout/sign_goods_item_view_0", com.garritro.babyhealth.R.layout.sign_goods_item_view);
      sKeys.put("layout/sing_money_view_0", com.garritro.babyhealth.R.layout.sing_money_view);
      sKeys.put("layout/sing_tab_item_view_0", com.garritro.babyhealth.R.layout.sing_tab_item_view);
      sKeys.put("layout/sub_category_0", com.garritro.babyhealth.R.layout.sub_category);
      sKeys.put("layout/suggested_user_view_0", com.garritro.babyhealth.R.layout.suggested_user_view);
      sKeys.put("layout/user_head_0", com.garritro.babyhealth.R.layout.user_head);
      sKeys.put("layout/user_homepage_header_0", com.garritro.babyhealth.R.layout.user_homepage_header);
      sKeys.put("layout/user_homepage_info_0", com.garritro.babyhealth.R.layout.user_homepage_info);
      sKeys.put("layout/user_tag_infor_0", com.garritro.babyhealth.R.layout.user_tag_infor);
      sKeys.put("layout/vcourse_item_0", com.garritro.babyhealth.R.layout.vcourse_item);
      sKeys.put("layout/video_list_item_0", com.garritro.babyhealth.R.layout.video_list_item);
      // video_list_place_holder's key keeps place and holder as two words.
      sKeys.put("layout/video_list_place_holder_0", com.garritro.babyhealth.R.layout.video_list_place_holder);
      sKeys.put("layout/video_list_view_0", com.garritro.babyhealth.R.layout.video_list_view);
      sKeys.put("layout/vip_audio_grid_item_0", com.garritro.babyhealth.R.layout.vip_audio_grid_item);
      sKeys.put("layout/vip_bigsale_good_item_view_0", com.garritro.babyhealth.R.layout.vip_bigsale_good_item_view);
      sKeys.put("layout/vip_buy_countdown_0", com.garritro.babyhealth.R.layout.vip_buy_countdown);
      // vip_category, vip_category_content_header and vip_category_item each have their own key,
      // and only an exact tag returns an id.
      sKeys.put("layout/vip_category_0", com.garritro.babyhealth.R.layout.vip_category);
      sKeys.put("layout/vip_category_content_header_0", com.garritro.babyhealth.R.layout.vip_category_content_header);
      sKeys.put("layout/vip_category_item_0", com.garritro.babyhealth.R.layout.vip_category_item);
      sKeys.put("layout/vip_choice_new_vip_expert_course_0", com.garritro.babyhealth.R.layout.vip_choice_new_vip_expert_course);
      sKeys.put("layout/vip_choiceness_item_entrance_0", com.garritro.babyhealth.R.layout.vip_choiceness_item_entrance);
      sKeys.put("layout/vip_choiceness_item_learning_plan_0", com.garritro.babyhealth.R.layout.vip_choiceness_item_learning_plan);
      sKeys.put("layout/vip_choiceness_item_vip_bigsale_0", com.garritro.babyhealth.R.layout.vip_choiceness_item_vip_bigsale);
      sKeys.put("layout/vip_choiceness_item_vip_course_0", com.garritro.babyhealth.R.layout.vip_choiceness_item_vip_course);
      // vip_welfare_coupon_item's key closes the alphabetical run, just as the constants and cases
      // do.
      sKeys.put("layout/vip_welfare_coupon_item_0", com.garritro.babyhealth.R.layout.vip_welfare_coupon_item);
      sKeys.put("layout/vip_welfare_mall_coupon_item_0", com.garritro.babyhealth.R.layout.vip_welfare_mall_coupon_item);
      // The six keys from here follow the out-of-order local numbers 185 to 190. HashMap ignores
      // insertion order, so this affects nothing but the listing.
      sKeys.put("layout/recipe_coup_item_0", com.garritro.babyhealth.R.layout.recipe_coup_item);
      sKeys.put("layout/vip_next_loading_0", com.garritro.babyhealth.R.layout.vip_next_loading);
      sKeys.put("layout/vip_experience_end_0", com.garritro.babyhealth.R.layout.vip_experience_end);
      // The key writes vipwelfare as one word, which matches case 188's literal.
      sKeys.put("layout/vip_choiceness_item_vipwelfare_0", com.garritro.babyhealth.R.layout.vip_choiceness_item_vipwelfare);
      sKeys.put("layout/vip_choiceness_item_vipinfo_0", com.garritro.babyhealth.R.layout.vip_choiceness_item_vipinfo);
      // Last of 190 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one table
      // but not this one makes getLayoutId return 0 for its tag.
      sKeys.put("layout/reason_item_view_0", com.garritro.babyhealth.R.layout.reason_item_view);
    }
  }
}
