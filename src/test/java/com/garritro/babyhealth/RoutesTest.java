package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.assistedfood.FoodMarkDetailActivity;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every route of the jobs (../shared/jobs.md) opens its screen, or gives its service or fragment. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /** The screens' routes ("path screen-class"), opened by a logged-in user with a baby. */
    private static final String[] SCREENS = {
            // 1. Start: splash, ad, birthday greeting, then login, setup or home
            "/splash/splash com.garritro.babyhealth.SplashActivity",
            "/splash_ad/test com.garritro.lib.ui.activity.SplashAdActivity",
            // 2. Sign up, log in, password reset, phone binding
            "/mine/bind_phone com.garritro.babyhealth.biz.mine.BindPhoneActivity",
            "/mine/verify_phone com.garritro.babyhealth.biz.mine.VerifyPhoneActivity",
            "/reslogin/date_calculator com.garritro.babyhealth.biz.regisiterlogin.DateCalculatorActivity",
            "/reslogin/initialize com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity",
            "/reslogin/phone_code com.garritro.babyhealth.biz.regisiterlogin.PhoneCodeActivity",
            "/reslogin/protocol_preview com.garritro.babyhealth.biz.regisiterlogin.ProtocolPreviewActivity",
            "/reslogin/re_authorization com.garritro.babyhealth.biz.regisiterlogin.ReAuthorizationActivity",
            "/reslogin/register_detail com.garritro.babyhealth.biz.regisiterlogin.RegisterActivity",
            "/reslogin/reset_password com.garritro.babyhealth.biz.regisiterlogin.GetPasswordVerifyActivity",
            // 3. Home and its tabs
            "/board/index com.garritro.babyhealth.biz.board.BoardActivity",
            "/community/list com.garritro.babyhealth.biz.home.CommunityActivity",
            "/daily/list com.garritro.babyhealth.biz.daily.DailyListActivity",
            "/home/communication com.garritro.babyhealth.biz.home.CommunicationActivity",
            "/home/dailypush com.garritro.babyhealth.biz.message.MessageCenterActivity",
            "/home/main com.garritro.babyhealth.biz.home.MainActivity",
            "/home/selected_recipes com.garritro.babyhealth.biz.home.SelectedRecipesActivity",
            // 4. Baby records: add, list, tags, symptoms, medicine, history, contraction timer
            "/history/main com.garritro.lib.history.activity.HistoryRecordActivity",
            "/record/addmedicine com.garritro.babyhealth.biz.record.AddMedicineActivity",
            "/record/addrecord com.garritro.babyhealth.biz.record.AddRecordActivity",
            "/record/commonsymptom com.garritro.babyhealth.biz.record.CommonSymptomActivity",
            "/record/defecateshapecolor com.garritro.babyhealth.biz.record.DefecateShapeColorActivity",
            "/record/home com.garritro.babyhealth.biz.record.RecordHomeActivity",
            "/record/new_record_tip com.garritro.babyhealth.biz.record.NewRecordTipActivity",
            "/record/record_introduce com.garritro.babyhealth.biz.record.RecordIntroduceActivity",
            "/record/tag com.garritro.babyhealth.biz.record.TagActivity",
            "/tool/contraction com.garritro.babyhealth.biz.record.UcTimerActivity",
            // 5. Growth and record analysis charts
            "/analysis/chart com.garritro.babyhealth.biz.analysis.AnalysisActivity",
            "/analysis/chart_with_list com.garritro.babyhealth.biz.analysis.AnalysisChartWithListActivity",
            "/analysis/dayrecord com.garritro.babyhealth.biz.analysis.DaysRecordActivity",
            "/analysis/detail com.garritro.babyhealth.biz.analysis.AnalysisDetailActivity",
            "/analysis/help com.garritro.babyhealth.biz.analysis.AnalysisHelpActivity",
            "/analysis/main com.garritro.babyhealth.biz.analysis.AnalysisEnterActivity",
            "/analysis/pregnancymain com.garritro.babyhealth.biz.analysis.AnalysisEnterPregnancyActivity",
            // 6. Prenatal exams and vaccine reminders
            "/antenatal/add_prenatal_exam_record com.garritro.babyhealth.biz.prenatalexam.AddPrenatalExamRecordActivity",
            "/antenatal/antenatal_detail com.garritro.babyhealth.biz.reminded.AntesAdd",
            "/antenatal/antenatal_list com.garritro.babyhealth.biz.reminded.AntesListActivity",
            "/antenatal/prenatal_exam_ination com.garritro.babyhealth.biz.prenatalexam.PrenatalExaminationActivity",
            "/antenatal/prenatal_exam_list com.garritro.babyhealth.biz.prenatalexam.PrenatalExamListActivity",
            "/vaccine/vaccine_detail com.garritro.babyhealth.biz.reminded.RemindedAdd",
            "/vaccine/vaccine_list com.garritro.babyhealth.biz.reminded.RemindedListActivity",
            // 7. Knowledge library, articles, daily reads, stories, specials
            "/antenatal_story/detail com.garritro.babyhealth.biz.story.StoryDetailActivity",
            "/antenatal_training/list com.garritro.babyhealth.biz.fetaleducation.FetalEducationActivity",
            "/discovery/special_detail com.garritro.babyhealth.biz.special.SpecialDetailActivity",
            "/discovery/special_list com.garritro.babyhealth.biz.special.SpecialListActivity",
            "/discovery/talents com.garritro.babyhealth.biz.talents.TalentsActivity",
            "/familyread/list com.garritro.babyhealth.biz.tool.FamilyReadingActivity",
            "/introduce/detail com.garritro.babyhealth.biz.introduce.IntroduceActivity",
            "/introduce/detailold com.garritro.babyhealth.biz.introduce.IntroduceOldActivity",
            "/knowledge/audio_free_list com.garritro.babyhealth.biz.knowledge.AudioFreeListActivity",
            "/knowledge/category com.garritro.babyhealth.biz.knowledge.KnowledgeLibCategoryActivity",
            "/knowledge/detail com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity",
            "/knowledge/hotspot com.garritro.babyhealth.biz.knowledge.KnowledgeHotspotActivity",
            "/knowledge/knowledge_category com.garritro.babyhealth.biz.knowledge.KnowledgeCategoryActivity",
            "/knowledge/knowledge_day com.garritro.babyhealth.biz.knowledge.KnowledgeDayActivity",
            "/knowledge/knowledge_month com.garritro.babyhealth.biz.knowledge.KnowledgeMonthActivity",
            "/knowledge/lib com.garritro.babyhealth.biz.knowledge.KnowledgeLibActivity",
            "/knowledge/listbypah com.garritro.babyhealth.biz.knowledge.KnowledgeLibListByPathActivity",
            "/knowledge/padding com.garritro.babyhealth.biz.knowledge.PaddingKnowledgeActivity",
            "/knowledge/premature com.garritro.babyhealth.biz.knowledge.KnowledgeByPrematureActivity",
            // 8. Recipes and food
            "/recipe/category com.garritro.babyhealth.biz.assistedfood.FoodCategoryActivity",
            "/recipe/everyonerecipe com.garritro.babyhealth.biz.home.UglyRecipeActivity",
            // /recipe/fooddetail: with the food's name, below
            "/recipe/material_list com.garritro.babyhealth.biz.assistedfood.FoodMaterialListActivity",
            "/recipe/pregnantlist com.garritro.babyhealth.biz.recipe.PregnantRecipeListActivity",
            "/recipe/taboo com.garritro.babyhealth.biz.assistedfood.TabooListActivity",
            "/tool/food_menus com.garritro.babyhealth.biz.tool.AssistFoodMenuListActivity",
            // 9. Doctor consultation
            "/consult/appraise com.garritro.babyhealth.biz.consult.ConsultAppraiseActivity",
            "/consult/babyinfo com.garritro.babyhealth.biz.consult.ConsultBabyInfoActivity",
            "/consult/callrecord com.garritro.babyhealth.biz.consult.ConsultCallRecordActivity",
            "/consult/case_detail com.garritro.babyhealth.biz.consult.ConsultCaseDetailActivity",
            "/consult/chat com.garritro.babyhealth.biz.consult.ConsultChatActivity",
            "/consult/chat_menu com.garritro.babyhealth.biz.consult.ConsultChatContextMenuActivity",
            "/consult/commit_consult com.garritro.babyhealth.biz.consult.ConsultNewActivity",
            "/consult/commit_rating com.garritro.babyhealth.biz.consult.ConsultNewAppraiseActivity",
            "/consult/doctordetail com.garritro.babyhealth.biz.consult.ConsultDoctorDetailActivity",
            "/consult/expertchat com.garritro.babyhealth.biz.consult.ConsultNewChatActivity",
            "/consult/healthconsultation com.garritro.babyhealth.biz.vip.BabyHealthConsultActivity",
            "/consult/hospitaldetail com.garritro.babyhealth.biz.consult.ConsultHospitalDetailActivity",
            "/consult/hot com.garritro.babyhealth.biz.consult.ConsultHotActivity",
            "/consult/keyword com.garritro.babyhealth.biz.consult.ConsultKeywordActivity",
            "/consult/main com.garritro.babyhealth.biz.vip.BabyConsultActivity",
            "/consult/mechanismlist com.garritro.babyhealth.biz.consult.ConsultHospitalListActivity",
            "/consult/my com.garritro.babyhealth.biz.consult.MyConsultActivity",
            "/consult/myconsult com.garritro.babyhealth.biz.consult.MyConsultListActivity",
            "/consult/rating_detail com.garritro.babyhealth.biz.consult.ConsultAppraiseDetailActivity",
            "/consult/search com.garritro.babyhealth.biz.consult.ConsultSearchActivity",
            "/consult/select_expert com.garritro.babyhealth.biz.consult.ConsultSelectExpertActivity",
            "/expert/homepage com.garritro.babyhealth.biz.mine.ExpertHomePageActivity",
            // 10. Posts, topics, comments, notes, reports
            "/accusation/detail com.garritro.babyhealth.biz.accusation.AccusationActivity",
            "/comment/detail com.garritro.lib.comment.activity.CommentDetailActivity",
            "/comment/edit com.garritro.lib.comment.activity.CommentEditActivity",
            // /coup/detail: with the post's id, below
            "/coup/edit com.garritro.babyhealth.biz.coup.CoupCreateActivity",
            "/coup/edit_tag com.garritro.babyhealth.biz.coup.CoupTagActivity",
            "/coup/link_category com.garritro.babyhealth.biz.coup.CoupLinkCategoryActivity",
            "/note/detail com.garritro.babyhealth.biz.note.NoteDetailActivity",
            "/note/edit com.garritro.babyhealth.biz.note.NoteEditActivity",
            "/tool/everyone_coup com.garritro.babyhealth.biz.tool.EveryoneCoupActivity",
            "/topic/create com.garritro.babyhealth.biz.topic.CreateTopicActivity",
            "/topic/detail com.garritro.babyhealth.biz.topic.TopicDetailActivity",
            "/topic/knowledge com.garritro.babyhealth.biz.topic.AboutTopicDetailActivity",
            "/topic/search com.garritro.babyhealth.biz.topic.SearchTopicActivity",
            "/topic/square com.garritro.babyhealth.biz.topic.TopicSquaresActivity",
            // 11. Following and fans
            "/follow/list com.garritro.babyhealth.biz.home.FollowListActivity",
            "/follow/recommend_list com.garritro.babyhealth.biz.home.SuggestedUserListActivity",
            "/mine/follow_fans com.garritro.babyhealth.biz.mine.FollowFansActivity",
            "/mine/followerdynamic com.garritro.babyhealth.biz.mine.FollowerDynamicActivity",
            "/mine/personaldynamic com.garritro.babyhealth.biz.mine.DynamicActivity",
            "/search/more_users com.garritro.babyhealth.biz.knowledge.MoreUsersActivity",
            // 12. Search
            "/search/course com.garritro.babyhealth.biz.search.SearchCourseActivity",
            "/search/detail com.garritro.babyhealth.biz.search.NewSearchActivity",
            // 13. Courses and lectures
            "/course/all com.garritro.babyhealth.biz.course.AllCoursesActivity",
            "/course/chapter/task/result com.garritro.babyhealth.biz.course.CourseChapterTaskResultActivity",
            "/course/chapter/task/retest com.garritro.babyhealth.biz.course.CourseChapterTaskReTestActivity",
            "/course/chapter_detail com.garritro.babyhealth.biz.course.CourseChapterDetailActivity",
            "/course/detail com.garritro.babyhealth.biz.course.CourseChapterActivity",
            "/course/note/completelist com.garritro.babyhealth.biz.course.CourseCompleteNoteActivity",
            "/course/quit com.garritro.babyhealth.biz.course.CourseQuitActivity",
            "/lecture/intro com.garritro.babyhealth.biz.lecture.BaseHybridLectureActivity",
            "/lecture/record com.garritro.babyhealth.biz.lecture.RecordActivity",
            "/vip/allcourses com.garritro.babyhealth.biz.vcourse.AllChoicenessCoursesActivity",
            "/vip/mycourses com.garritro.babyhealth.biz.vcourse.MyCourseListActivity",
            // 14. Audio: baby listen, albums, music player, white noise
            "/audio/album com.garritro.babyhealth.biz.knowledge.AudioAlbumActivity",
            "/audio/albumlist com.garritro.babyhealth.biz.knowledge.AudioAlbumListActivity",
            "/audio/detail com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity",
            "/baby_listen/albumcollection com.garritro.babyhealth.biz.babylisten.BabyListenFavActivity",
            "/baby_listen/albumdetail com.garritro.babyhealth.biz.babylisten.BabyListenAlbumDetailActivity",
            "/baby_listen/albumrank com.garritro.babyhealth.biz.babylisten.BabyListenRankActivity",
            "/baby_listen/main com.garritro.babyhealth.biz.babylisten.BabyListenMainActivity",
            "/baby_listen/play com.garritro.babyhealth.biz.babylisten.BabyListenTrackPlayActivity",
            "/baby_listen/search com.garritro.babyhealth.biz.babylisten.BabyListenSearchActivity",
            "/music/play com.garritro.babyhealth.biz.musicplayer.MusicPlayerActivity",
            "/music/player_childrensong com.garritro.babyhealth.biz.musicplayer.ChildRhymePlayerActivity",
            "/music/playlist com.garritro.babyhealth.biz.musicplayer.PlayListActivity",
            "/tool/whitenoice com.garritro.babyhealth.biz.tool.SleepVoiceActivity",
            // 15. Video and media selection
            "/coup/everyones_video com.garritro.babyhealth.biz.coup.EveryonesVideoActivity",
            "/media/preview com.garritro.biz.video.MediaPreviewActivity",
            "/media/select com.garritro.biz.video.VideoSelectActivity",
            "/video/video_detail com.garritro.babyhealth.ui.activity.FullScreenVideoActivity",
            // 16. VIP, pay, coupons, gifts
            "/coupon/list com.garritro.babyhealth.biz.coupon.CouponActivity",
            "/gift/give com.garritro.babyhealth.biz.gift.GiftGiveActivity",
            "/gift/list com.garritro.babyhealth.biz.gift.GiftListActivity",
            "/pay/ori com.garritro.biz.pay.PayActivity",
            "/pay/prepare com.garritro.biz.vip.ComposePayActivity",
            "/pay/web com.garritro.lib.ui.activity.WebViewSupportPayActivity",
            "/vip/activatecode com.garritro.babyhealth.biz.vip.VipActivateCodeActivity",
            "/vip/buy com.garritro.babyhealth.biz.vip.VipBuyActivity",
            "/vip/category com.garritro.babyhealth.biz.vip.VipCategoryActivity",
            "/vip/center com.garritro.babyhealth.biz.vip.VipCenterActivity",
            "/vip/exclusiveplan com.garritro.babyhealth.biz.vip.VipGrowthPlanActivity",
            "/vip/goodslistnew com.garritro.babyhealth.biz.vip.VipGoodsListActivity",
            "/vip/package_switch com.garritro.babyhealth.biz.vip.VipPackageSwitchActivity",
            "/vip/search com.garritro.babyhealth.biz.vip.VipZoneSearchActivity",
            "/vip/tabhome com.garritro.babyhealth.biz.vip.VipTabHomeActivity",
            "/vip/vip_exclusive_service com.garritro.babyhealth.biz.vip.VipExclusiveServiceActivity",
            "/vip/vipzone com.garritro.babyhealth.biz.vip.VipZoneActivity",
            "/vip/welfarerecommend com.garritro.babyhealth.biz.vip.VipMoreRecommendActivity",
            // 17. Beans, shop, sign-in and tasks
            "/task/achievement_detail com.garritro.babyhealth.biz.task.EveryDayTaskActivity",
            "/task/detail com.garritro.babyhealth.biz.task.TaskDetailActivity",
            "/task/list com.garritro.babyhealth.biz.task.TaskListActivity",
            "/ymall/bean com.garritro.babyhealth.biz.virtualmoney.MyVirtualMoneyActivity",
            "/ymall/bean_detail com.garritro.babyhealth.biz.virtualmoney.MyVirtualMoneyDetailActivity",
            "/ymall/goods_detail com.garritro.babyhealth.biz.virtualmoney.GoodsActivity",
            "/ymall/sign_detail com.garritro.babyhealth.biz.virtualmoney.SignActivity",
            "/ymall/signlist com.garritro.babyhealth.biz.sign.DaySignActivity",
            "/youzan/load com.garritro.lib.router.RedirectYouZanActivity",
            // 18. Mine: profile, babies, account, favorites, drafts
            "/mine/baby_list com.garritro.babyhealth.biz.mine.BabiesActivity",
            "/mine/comment com.garritro.babyhealth.biz.mine.MyCommentActivity",
            "/mine/drafts com.garritro.babyhealth.biz.mine.MyDraftActivity",
            "/mine/edit_name com.garritro.babyhealth.biz.mine.SimpleEditActivity",
            "/mine/favorite com.garritro.babyhealth.biz.mine.MyCollectActivity",
            "/mine/grow_detail com.garritro.babyhealth.biz.mine.GrowWebviewActivity",
            "/mine/infor_edit com.garritro.babyhealth.biz.mine.InforEditActivity",
            "/mine/location_detail com.garritro.babyhealth.biz.mine.LocationActivity",
            "/mine/member_detail com.garritro.babyhealth.biz.mine.MemberActivity",
            "/mine/my_account com.garritro.babyhealth.biz.mine.MineAccountActivity",
            "/mine/my_invitation_code com.garritro.babyhealth.biz.mine.InvitationCodeActivity",
            "/mine/my_user_info com.garritro.babyhealth.biz.mine.UserInfoActivity",
            "/mine/search_coup com.garritro.babyhealth.biz.mine.SearchUserCoupActivity",
            "/mine/self_introduction com.garritro.babyhealth.biz.mine.SelfIntroductionActivity",
            // 19. Settings, feedback, about, debug switches
            "/debug/testswitch com.garritro.babyhealth.biz.setting.BabyhealthTestSwitchActivity",
            "/feedback/chat com.garritro.babyhealth.biz.feedback.FeedbackActivity",
            "/feedback/edit com.garritro.babyhealth.biz.feedback.FeedBackEditActivity",
            "/setting/about com.garritro.babyhealth.biz.setting.AboutActivity",
            "/setting/apprule com.garritro.babyhealth.biz.setting.AppRulesActivity",
            "/setting/main com.garritro.babyhealth.biz.setting.SettingActivity",
            "/setting/message com.garritro.babyhealth.biz.setting.MessageSettingActivity",
            "/setting/permission com.garritro.babyhealth.biz.setting.PermissionActivity",
            "/setting/skin com.garritro.babyhealth.biz.setting.SettingSkinActivity",
            // 20. Messages
            "/message/list com.garritro.babyhealth.biz.message.MessageActivity",
            // 21. Photos and image saving
            "/photo/add_note com.garritro.babyhealth.biz.photo.AddImageNoteActivity",
            "/photo/onesecondselect com.garritro.babyhealth.biz.photo.MediaSelectActivity",
            "/photo/photo_select com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity",
            "/photo/preview com.garritro.babyhealth.biz.photo.ImagePreviewActivity",
            // 22. Share and posters
            "/share/share com.garritro.babyhealth.biz.share.ShareActivity",
            "/share/sharepop com.garritro.babyhealth.biz.share.SharePopActivity",
            // 23. Chat robot
            "/qachat/detail com.garritro.biz.chat.chatrobot.ChatMessageDetailActivity",
            "/qachat/mainchat com.garritro.biz.chat.chatrobot.ChatrobotActivity",
            // 24. Live room
            "/live/anchorverify com.garritro.lib.live.room.activity.LiveAnchorVerifyActivity",
            "/live/detail com.garritro.lib.live.room.activity.LiveRoomActivity",
            "/live/main com.garritro.lib.live.room.activity.LiveHomeActivity",
            "/live/question com.garritro.lib.live.room.activity.LiveQuestionActivity",
            // 25. Web pages, scheme links, QR scan
            "/qrcode/scan com.garritro.lib.third.zxing.client.android.QRCodeScanActivity",
            "/skip_model/skip com.garritro.lib.ui.activity.SchemeFilterActivity",
            "/web/open com.garritro.lib.ui.activity.WebviewActivity",
            "/web/rich_text com.garritro.lib.ui.activity.RichTextActivity",
            // 26. Pregnancy changes and pre-delivery package
            "/mine/gestational_week com.garritro.babyhealth.biz.mine.GestationalWeekActivity",
            "/predeliverypackage/main com.garritro.babyhealth.biz.pregnant.PredeliveryPackageActivity",
            "/pregnantbabychange/main com.garritro.babyhealth.biz.pregnant.PregnantBabyChangeActivity",
            "/pregnantmotherchange/main com.garritro.babyhealth.biz.pregnant.PregnantMotherChangeActivity",
            // 27. Dynamic pages
            "/dyn/open com.garritro.lib.ui.dyn.DynActivity",
            // 28. Tools list, ranking, slot machine, header background
            "/slotmachine/main com.garritro.babyhealth.biz.slotmachine.SlotMachineActivity",
            "/tool/header_bg_select com.garritro.babyhealth.biz.home.SettingHeaderBgActivity",
            "/tool/rank com.garritro.babyhealth.biz.talents.RankingListActivity",
            "/tool/tool_list com.garritro.babyhealth.biz.tool.AllToolActivity",
            // 30. Test screens
            "/test/notification com.garritro.test.notification.TestNotificationActivity",
            "/test/sqlite com.garritro.test.sqlite.TestSqliteActivity"
            // /xcrash/test (TestXCrashActivity) stays out: its class loads the native library test_xcrash, which only a device build has
    };

    /** The routes of services and fragments ("path class"): ARouter hands out an instance of the class. */
    private static final String[] SERVICES = {
            // 7. Knowledge library, articles, daily reads, stories, specials
            "/knowledge/vip_audio com.garritro.babyhealth.biz.vip.fragment.VipAudioFragment",
            // 14. Audio: baby listen, albums, music player, white noise
            "/onesecond/play com.garritro.babyhealth.biz.video.util.RouterServiceOneSecondPlay",
            // 16. VIP, pay, coupons, gifts
            "/vip/vipzonefragment com.garritro.babyhealth.biz.home.VipZoneFragment",
            // 17. Beans, shop, sign-in and tasks
            "/mall/feedback com.garritro.lib.router.service.RouterServiceOpenMallFeedback",
            // 19. Settings, feedback, about, debug switches
            "/abtest/switch com.garritro.babyhealth.router.service.RouterServiceAbtestSwitch",
            "/dbg/setting com.garritro.lib.router.RouterServiceDebug",
            "/dns/switch com.garritro.lib.router.service.RouterServiceDnsSwitch",
            "/hotfix/check com.garritro.lib.router.service.RouterServiceHotFixCheck",
            "/rootdomain/switch com.garritro.lib.router.RouterServiceHostSwitch",
            "/theme/gray com.garritro.lib.router.service.RouterServiceThemeGray",
            // 21. Photos and image saving
            "/img/save com.garritro.lib.router.service.RouterServiceImageDownload",
            // 22. Share and posters
            "/mine/shareposter com.garritro.babyhealth.biz.mine.PosterRouterService",
            // 25. Web pages, scheme links, QR scan
            "/deepcode/direct_access com.garritro.lib.router.service.RouterServiceDeepCode",
            "/web/clear_cache com.garritro.lib.router.service.RouterServiceClearWebViewCache",
            "/web/debug com.garritro.lib.router.service.RouterServiceWebViewDebug",
            "/weixin/customer com.garritro.lib.router.service.RouterServiceOpenWeixinCustomerService",
            // 27. Dynamic pages
            "/dyn/api com.garritro.lib.router.service.RouterServiceDynApi",
            "/dyn/broadcast com.garritro.lib.router.service.RouterServiceDynBroadcast",
            // 29. Statistics, dialogs and app services for other parts
            "/api/req com.garritro.lib.router.service.RouterServiceApi",
            "/app/info com.garritro.lib.router.service.RouterServiceAppInfo",
            "/app/set_density com.garritro.lib.router.service.RouterServiceAppSetDensity",
            "/check/login com.garritro.lib.router.service.RouterServiceCheckLogin",
            "/dialog/common com.garritro.lib.router.service.RouterServiceDialog",
            "/dialog/loading com.garritro.lib.router.service.RouterServiceDialogLoading",
            "/dialog/report com.garritro.lib.router.service.RouterServiceReport",
            "/dialog/show com.garritro.lib.router.service.RouterServiceDialogShow",
            "/service/json com.garritro.lib.router.JsonServiceImpl",
            "/stats/circle com.garritro.lib.router.service.RouterServiceStatsCircle",
            "/stats/event com.garritro.lib.router.service.RouterServiceStatsEvent",
            "/stats/log com.garritro.lib.router.service.RouterServiceStatsLog",
            "/stats/ourevent com.garritro.lib.router.service.RouterServiceStatsOurEvent",
            "/stats/switch com.garritro.lib.router.service.RouterServiceStatsSwitch"
    };

    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    @Test
    public void everyRouteOpensItsScreen() {
        JobRun.bindable(MusicPlayerService.class);
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the login and password screens, before login
        run.opensAll(home,
                "/reslogin/get_password com.garritro.babyhealth.biz.regisiterlogin.GetPasswordActivity",
                "/reslogin/login_password com.garritro.babyhealth.biz.regisiterlogin.PasswordLoginActivity",
                "/reslogin/reslogin_detail com.garritro.babyhealth.biz.regisiterlogin.LoginActivity");
        run.login(home);
        run.addBaby(home);
        run.opensAll(home, SCREENS);
        // screens that need the extras the app passes: the food's name (RouterUtil.openFoodDetail), the post's id
        opensWith(home, ARouter.getInstance().build("/recipe/fooddetail").withString("name", "\u80e1\u841d\u535c"), FoodMarkDetailActivity.class);
        opensWith(home, ARouter.getInstance().build("/coup/detail").withString("id", "401"), CoupPagerActivity.class);
        List<String> failed = new ArrayList<>();
        for (String route : SERVICES) {
            String[] r = route.split(" ");
            Object service = ARouter.getInstance().build(r[0]).navigation(home);
            if (service == null || !service.getClass().getName().equals(r[1])) {
                failed.add(r[0] + ": " + service);
            }
        }
        assertTrue("routes that gave no instance of their class: " + failed, failed.isEmpty());
    }

    private void opensWith(Activity from, Postcard route, Class<? extends Activity> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        route.navigation(from);
        assertEquals(route.getPath(), screen, run.follow(run.next(5_000)).getClass());
        JobRun.run(1_000);
    }
}
