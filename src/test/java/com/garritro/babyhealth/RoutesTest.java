/*
 * Opens every routed screen through ARouter and checks that each one lands on its expected
 * activity class. It then checks that each service and fragment route hands back an instance of
 * the named class. Routes are kept as "path SimpleClassName" strings. Screen lists go to
 * run.opensAll along with the home activity to navigate from, while the service list is split and
 * compared by getSimpleName here. The order of steps matters: three login screens open before
 * run.login, everything else opens after login and addBaby, and two routes that need extras go
 * through opensWith. Failing service routes are collected so that a single assertion names them
 * all.
 */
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

/** Every route of the jobs, listed here by job, opens its screen, or gives its service or fragment. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    /** The screens' routes ("path screen-class"), opened by a logged-in user with a baby. */
    private static final String[] SCREENS = {
            // 1. Start: splash, ad, birthday greeting, then login, setup or home
            "/splash/splash SplashActivity",
            "/splash_ad/test SplashAdActivity",
            // 2. Sign up, log in, password reset, phone binding
            "/mine/bind_phone BindPhoneActivity",
            "/mine/verify_phone VerifyPhoneActivity",
            "/reslogin/date_calculator DateCalculatorActivity",
            "/reslogin/initialize InitialMemberInfoActivity",
            "/reslogin/phone_code PhoneCodeActivity",
            "/reslogin/protocol_preview ProtocolPreviewActivity",
            "/reslogin/re_authorization ReAuthorizationActivity",
            "/reslogin/register_detail RegisterActivity",
            "/reslogin/reset_password GetPasswordVerifyActivity",
            // 3. Home and its tabs
            "/board/index BoardActivity",
            "/community/list CommunityActivity",
            "/daily/list DailyListActivity",
            "/home/communication CommunicationActivity",
            "/home/dailypush MessageCenterActivity",
            "/home/main MainActivity",
            "/home/selected_recipes SelectedRecipesActivity",
            // 4. Baby records: add, list, tags, symptoms, medicine, history, contraction timer
            "/history/main HistoryRecordActivity",
            "/record/addmedicine AddMedicineActivity",
            "/record/addrecord AddRecordActivity",
            "/record/commonsymptom CommonSymptomActivity",
            "/record/defecateshapecolor DefecateShapeColorActivity",
            "/record/home RecordHomeActivity",
            "/record/new_record_tip NewRecordTipActivity",
            "/record/record_introduce RecordIntroduceActivity",
            "/record/tag TagActivity",
            "/tool/contraction UcTimerActivity",
            // 5. Growth and record analysis charts
            "/analysis/chart AnalysisActivity",
            "/analysis/chart_with_list AnalysisChartWithListActivity",
            "/analysis/dayrecord DaysRecordActivity",
            "/analysis/detail AnalysisDetailActivity",
            "/analysis/help AnalysisHelpActivity",
            "/analysis/main AnalysisEnterActivity",
            "/analysis/pregnancymain AnalysisEnterPregnancyActivity",
            // 6. Prenatal exams and vaccine reminders
            "/antenatal/add_prenatal_exam_record AddPrenatalExamRecordActivity",
            "/antenatal/antenatal_detail AntesAdd",
            "/antenatal/antenatal_list AntesListActivity",
            "/antenatal/prenatal_exam_ination PrenatalExaminationActivity",
            "/antenatal/prenatal_exam_list PrenatalExamListActivity",
            "/vaccine/vaccine_detail RemindedAdd",
            "/vaccine/vaccine_list RemindedListActivity",
            // 7. Knowledge library, articles, daily reads, stories, specials
            "/antenatal_story/detail StoryDetailActivity",
            "/antenatal_training/list FetalEducationActivity",
            "/discovery/special_detail SpecialDetailActivity",
            "/discovery/special_list SpecialListActivity",
            "/discovery/talents TalentsActivity",
            "/familyread/list FamilyReadingActivity",
            "/introduce/detail IntroduceActivity",
            "/introduce/detailold IntroduceOldActivity",
            "/knowledge/audio_free_list AudioFreeListActivity",
            "/knowledge/category KnowledgeLibCategoryActivity",
            "/knowledge/detail KnowledgePagerActivity",
            "/knowledge/hotspot KnowledgeHotspotActivity",
            "/knowledge/knowledge_category KnowledgeCategoryActivity",
            "/knowledge/knowledge_day KnowledgeDayActivity",
            "/knowledge/knowledge_month KnowledgeMonthActivity",
            "/knowledge/lib KnowledgeLibActivity",
            "/knowledge/listbypah KnowledgeLibListByPathActivity",
            "/knowledge/padding PaddingKnowledgeActivity",
            "/knowledge/premature KnowledgeByPrematureActivity",
            // 8. Recipes and food
            "/recipe/category FoodCategoryActivity",
            "/recipe/everyonerecipe UglyRecipeActivity",
            // /recipe/fooddetail: with the food's name, below
            "/recipe/material_list FoodMaterialListActivity",
            "/recipe/pregnantlist PregnantRecipeListActivity",
            "/recipe/taboo TabooListActivity",
            "/tool/food_menus AssistFoodMenuListActivity",
            // 9. Doctor consultation
            "/consult/appraise ConsultAppraiseActivity",
            "/consult/babyinfo ConsultBabyInfoActivity",
            "/consult/callrecord ConsultCallRecordActivity",
            "/consult/case_detail ConsultCaseDetailActivity",
            "/consult/chat ConsultChatActivity",
            "/consult/chat_menu ConsultChatContextMenuActivity",
            "/consult/commit_consult ConsultNewActivity",
            "/consult/commit_rating ConsultNewAppraiseActivity",
            "/consult/doctordetail ConsultDoctorDetailActivity",
            "/consult/expertchat ConsultNewChatActivity",
            "/consult/healthconsultation BabyHealthConsultActivity",
            "/consult/hospitaldetail ConsultHospitalDetailActivity",
            "/consult/hot ConsultHotActivity",
            "/consult/keyword ConsultKeywordActivity",
            "/consult/main BabyConsultActivity",
            "/consult/mechanismlist ConsultHospitalListActivity",
            "/consult/my MyConsultActivity",
            "/consult/myconsult MyConsultListActivity",
            "/consult/rating_detail ConsultAppraiseDetailActivity",
            "/consult/search ConsultSearchActivity",
            "/consult/select_expert ConsultSelectExpertActivity",
            "/expert/homepage ExpertHomePageActivity",
            // 10. Posts, topics, comments, notes, reports
            "/accusation/detail AccusationActivity",
            "/comment/detail CommentDetailActivity",
            "/comment/edit CommentEditActivity",
            // /coup/detail: with the post's id, below
            "/coup/edit CoupCreateActivity",
            "/coup/edit_tag CoupTagActivity",
            "/coup/link_category CoupLinkCategoryActivity",
            "/note/detail NoteDetailActivity",
            "/note/edit NoteEditActivity",
            "/tool/everyone_coup EveryoneCoupActivity",
            "/topic/create CreateTopicActivity",
            "/topic/detail TopicDetailActivity",
            "/topic/knowledge AboutTopicDetailActivity",
            "/topic/search SearchTopicActivity",
            "/topic/square TopicSquaresActivity",
            // 11. Following and fans
            "/follow/list FollowListActivity",
            "/follow/recommend_list SuggestedUserListActivity",
            "/mine/follow_fans FollowFansActivity",
            "/mine/followerdynamic FollowerDynamicActivity",
            "/mine/personaldynamic DynamicActivity",
            "/search/more_users MoreUsersActivity",
            // 12. Search
            "/search/course SearchCourseActivity",
            "/search/detail NewSearchActivity",
            // 13. Courses and lectures
            "/course/all AllCoursesActivity",
            "/course/chapter/task/result CourseChapterTaskResultActivity",
            "/course/chapter/task/retest CourseChapterTaskReTestActivity",
            "/course/chapter_detail CourseChapterDetailActivity",
            "/course/detail CourseChapterActivity",
            "/course/note/completelist CourseCompleteNoteActivity",
            "/course/quit CourseQuitActivity",
            "/lecture/intro BaseHybridLectureActivity",
            "/lecture/record RecordActivity",
            "/vip/allcourses AllChoicenessCoursesActivity",
            "/vip/mycourses MyCourseListActivity",
            // 14. Audio: baby listen, albums, music player, white noise
            "/audio/album AudioAlbumActivity",
            "/audio/albumlist AudioAlbumListActivity",
            "/audio/detail AudioKnowledgeActivity",
            "/baby_listen/albumcollection BabyListenFavActivity",
            "/baby_listen/albumdetail BabyListenAlbumDetailActivity",
            "/baby_listen/albumrank BabyListenRankActivity",
            "/baby_listen/main BabyListenMainActivity",
            "/baby_listen/play BabyListenTrackPlayActivity",
            "/baby_listen/search BabyListenSearchActivity",
            "/music/play MusicPlayerActivity",
            "/music/player_childrensong ChildRhymePlayerActivity",
            "/music/playlist PlayListActivity",
            "/tool/whitenoice SleepVoiceActivity",
            // 15. Video and media selection
            "/coup/everyones_video EveryonesVideoActivity",
            "/media/preview MediaPreviewActivity",
            "/media/select VideoSelectActivity",
            "/video/video_detail FullScreenVideoActivity",
            // 16. VIP, pay, coupons, gifts
            "/coupon/list CouponActivity",
            "/gift/give GiftGiveActivity",
            "/gift/list GiftListActivity",
            "/pay/ori PayActivity",
            "/pay/prepare ComposePayActivity",
            "/pay/web WebViewSupportPayActivity",
            "/vip/activatecode VipActivateCodeActivity",
            "/vip/buy VipBuyActivity",
            "/vip/category VipCategoryActivity",
            "/vip/center VipCenterActivity",
            "/vip/exclusiveplan VipGrowthPlanActivity",
            "/vip/goodslistnew VipGoodsListActivity",
            "/vip/package_switch VipPackageSwitchActivity",
            "/vip/search VipZoneSearchActivity",
            "/vip/tabhome VipTabHomeActivity",
            "/vip/vip_exclusive_service VipExclusiveServiceActivity",
            "/vip/vipzone VipZoneActivity",
            "/vip/welfarerecommend VipMoreRecommendActivity",
            // 17. Beans, shop, sign-in and tasks
            "/task/achievement_detail EveryDayTaskActivity",
            "/task/detail TaskDetailActivity",
            "/task/list TaskListActivity",
            "/ymall/bean MyVirtualMoneyActivity",
            "/ymall/bean_detail MyVirtualMoneyDetailActivity",
            "/ymall/goods_detail GoodsActivity",
            "/ymall/sign_detail SignActivity",
            "/ymall/signlist DaySignActivity",
            "/youzan/load RedirectYouZanActivity",
            // 18. Mine: profile, babies, account, favorites, drafts
            "/mine/baby_list BabiesActivity",
            "/mine/comment MyCommentActivity",
            "/mine/drafts MyDraftActivity",
            "/mine/edit_name SimpleEditActivity",
            "/mine/favorite MyCollectActivity",
            "/mine/grow_detail GrowWebviewActivity",
            "/mine/infor_edit InforEditActivity",
            "/mine/location_detail LocationActivity",
            "/mine/member_detail MemberActivity",
            "/mine/my_account MineAccountActivity",
            "/mine/my_invitation_code InvitationCodeActivity",
            "/mine/my_user_info UserInfoActivity",
            "/mine/search_coup SearchUserCoupActivity",
            "/mine/self_introduction SelfIntroductionActivity",
            // 19. Settings, feedback, about, debug switches
            "/debug/testswitch BabyhealthTestSwitchActivity",
            "/feedback/chat FeedbackActivity",
            "/feedback/edit FeedBackEditActivity",
            "/setting/about AboutActivity",
            "/setting/apprule AppRulesActivity",
            "/setting/main SettingActivity",
            "/setting/message MessageSettingActivity",
            "/setting/permission PermissionActivity",
            "/setting/skin SettingSkinActivity",
            // 20. Messages
            "/message/list MessageActivity",
            // 21. Photos and image saving
            "/photo/add_note AddImageNoteActivity",
            "/photo/onesecondselect MediaSelectActivity",
            "/photo/photo_select CaptureImageSelectActivity",
            "/photo/preview ImagePreviewActivity",
            // 22. Share and posters
            "/share/share ShareActivity",
            "/share/sharepop SharePopActivity",
            // 23. Chat robot
            "/qachat/detail ChatMessageDetailActivity",
            "/qachat/mainchat ChatrobotActivity",
            // 24. Live room
            "/live/anchorverify LiveAnchorVerifyActivity",
            "/live/detail LiveRoomActivity",
            "/live/main LiveHomeActivity",
            "/live/question LiveQuestionActivity",
            // 25. Web pages, scheme links, QR scan
            "/qrcode/scan QRCodeScanActivity",
            "/skip_model/skip SchemeFilterActivity",
            "/web/open WebviewActivity",
            "/web/rich_text RichTextActivity",
            // 26. Pregnancy changes and pre-delivery package
            "/mine/gestational_week GestationalWeekActivity",
            "/predeliverypackage/main PredeliveryPackageActivity",
            "/pregnantbabychange/main PregnantBabyChangeActivity",
            "/pregnantmotherchange/main PregnantMotherChangeActivity",
            // 27. Dynamic pages
            "/dyn/open DynActivity",
            // 28. Tools list, ranking, slot machine, header background
            "/slotmachine/main SlotMachineActivity",
            "/tool/header_bg_select SettingHeaderBgActivity",
            "/tool/rank RankingListActivity",
            "/tool/tool_list AllToolActivity",
            // 30. Test screens
            "/test/notification TestNotificationActivity",
            "/test/sqlite TestSqliteActivity"
            // /xcrash/test (TestXCrashActivity) stays out: its class loads the native library test_xcrash, which only a device build has
    };

    /** The routes of services and fragments ("path class"): ARouter hands out an instance of the class. */
    private static final String[] SERVICES = {
            // 7. Knowledge library, articles, daily reads, stories, specials
            "/knowledge/vip_audio VipAudioFragment",
            // 14. Audio: baby listen, albums, music player, white noise
            "/onesecond/play RouterServiceOneSecondPlay",
            // 16. VIP, pay, coupons, gifts
            "/vip/vipzonefragment VipZoneFragment",
            // 17. Beans, shop, sign-in and tasks
            "/mall/feedback RouterServiceOpenMallFeedback",
            // 19. Settings, feedback, about, debug switches
            "/abtest/switch RouterServiceAbtestSwitch",
            "/dbg/setting RouterServiceDebug",
            "/dns/switch RouterServiceDnsSwitch",
            "/hotfix/check RouterServiceHotFixCheck",
            "/rootdomain/switch RouterServiceHostSwitch",
            "/theme/gray RouterServiceThemeGray",
            // 21. Photos and image saving
            "/img/save RouterServiceImageDownload",
            // 22. Share and posters
            "/mine/shareposter PosterRouterService",
            // 25. Web pages, scheme links, QR scan
            "/deepcode/direct_access RouterServiceDeepCode",
            "/web/clear_cache RouterServiceClearWebViewCache",
            "/web/debug RouterServiceWebViewDebug",
            "/weixin/customer RouterServiceOpenWeixinCustomerService",
            // 27. Dynamic pages
            "/dyn/api RouterServiceDynApi",
            "/dyn/broadcast RouterServiceDynBroadcast",
            // 29. Statistics, dialogs and app services for other parts
            "/api/req RouterServiceApi",
            "/app/info RouterServiceAppInfo",
            "/app/set_density RouterServiceAppSetDensity",
            "/check/login RouterServiceCheckLogin",
            "/dialog/common RouterServiceDialog",
            "/dialog/loading RouterServiceDialogLoading",
            "/dialog/report RouterServiceReport",
            "/dialog/show RouterServiceDialogShow",
            "/service/json JsonServiceImpl",
            "/stats/circle RouterServiceStatsCircle",
            "/stats/event RouterServiceStatsEvent",
            "/stats/log RouterServiceStatsLog",
            "/stats/ourevent RouterServiceStatsOurEvent",
            "/stats/switch RouterServiceStatsSwitch"
    };

    /**
     * One JobRun per test instance, used both by the test and by opensWith, so intents started by
     * any navigation are read back through the same run.
     */
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before the class's test; it is static, as @BeforeClass requires.
        JobRun.startBackend();
    }

    @After
    public void close() {
        // JUnit calls this after the test however it ended, including after a failed assertion, so
        // run.closeAll() always gets its chance to run.
        run.closeAll();
    }

    @Test
    public void everyRouteOpensItsScreen() {
        // Both services are passed to JobRun.bindable before the first screen opens, so the
        // setting is already in place for every route checked below.
        JobRun.bindable(MusicPlayerService.class);
        JobRun.bindable(FloatControllerService.class);
        // home is the activity that every route below is navigated from. It is opened while no
        // user is logged in, which is what the three password and login routes that follow expect.
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the login and password screens, before login
        run.opensAll(home,
                "/reslogin/get_password GetPasswordActivity",
                "/reslogin/login_password PasswordLoginActivity",
                "/reslogin/reslogin_detail LoginActivity");
        // Login has to come after the three logged-out screens above and before SCREENS, whose
        // routes are meant for a logged-in user.
        run.login(home);
        // A baby is added before SCREENS because those routes are opened for a user who has a
        // baby.
        run.addBaby(home);
        // Each entry has the form "path ActivitySimpleName", for example "/knowledge/detail
        // KnowledgePagerActivity". This is the same single-space format the service loop below
        // splits.
        run.opensAll(home, SCREENS);
        // screens that need the extras the app passes: the food's name (RouterUtil.openFoodDetail), the post's id
        opensWith(home, ARouter.getInstance().build("/recipe/fooddetail").withString("name", "\u80e1\u841d\u535c"), FoodMarkDetailActivity.class);
        // Like the food route just above, /coup/detail is opened with its string extra, here the
        // id "401", and must land on CoupPagerActivity.
        opensWith(home, ARouter.getInstance().build("/coup/detail").withString("id", "401"), CoupPagerActivity.class);
        // Failures are collected instead of asserted one at a time, so a single run reports every
        // broken service route rather than only the first.
        List<String> failed = new ArrayList<>();
        for (String route : SERVICES) {
            // Splits on a single space: "/service/json JsonServiceImpl" gives r[0] "/service/json"
            // and r[1] "JsonServiceImpl". An entry with any other spacing would misalign the two
            // parts.
            String[] r = route.split(" ");
            // For these routes, navigation returns the object itself instead of starting a screen.
            // The test counts a null result as a failed route.
            Object service = ARouter.getInstance().build(r[0]).navigation(home);
            // The simple name must match exactly, so a subclass or an anonymous class of the named
            // type would be reported as failed.
            if (service == null || !service.getClass().getSimpleName().equals(r[1])) {
                // service is joined to the message by string concatenation, so a null result reads
                // as "path: null".
                failed.add(r[0] + ": " + service);
            }
        }
        // The message lists every failing path together with what its navigation returned.
        assertTrue("routes that gave no instance of their class: " + failed, failed.isEmpty());
    }

    /**
     * Opens one route that carries its own extras and asserts the resulting activity's exact
     * class, using the route's path as the failure message.
     */
    private void opensWith(Activity from, Postcard route, Class<? extends Activity> screen) {
        // Clears earlier starts so that run.next reads the intent this navigation starts, not one
        // left over from a previous route.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Navigates with the Postcard as the caller built it, extras included.
        route.navigation(from);
        // run.follow turns the started intent into an activity. Its getClass() is compared with
        // equals, so a subclass of the expected screen would fail.
        assertEquals(route.getPath(), screen, run.follow(run.next(5_000)).getClass());
        // JobRun.run(1_000) is called after the check, before the caller moves on to the next
        // route.
        JobRun.run(1_000);
    }
}
