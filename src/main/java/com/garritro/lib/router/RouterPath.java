/*
 * Holds the route path strings for the app's router as public static final String constants,
 * grouped loosely by feature, with no behavior or mutable state. Each value starts with "/", and
 * ARouter takes the first segment after it (vip, consult, reslogin, mine and so on) as the default
 * route group. Because every field is initialized from a string literal, each is a compile-time
 * constant. That lets annotations such as RouterServiceDebug's @Route use it, and Java inlines the
 * literal into every class that reads it, so changing a value means recompiling those classes too.
 * Several fields hold exactly the same string under different names and therefore name the same
 * route.
 */
package com.garritro.lib.router;

/**
 * The class is public and not final and has an implicit public constructor, but it carries only
 * static constants, so fields are read through the class name and nothing depends on an instance.
 */
public class RouterPath {
    /**
     * This shares the "vip" group with vipActivateCode and vipCourse below and with the larger
     * block starting at vipExclusivePlan; where a constant is declared in this file has no effect
     * on which group its route falls in.
     */
    public final static String vipCategory = "/vip/category";
    public final static String consultCard = "/consult/card";
    /**
     * This is a one-segment path; courseDetail, courseAll, courseQuit, courseNoteCompleteList and
     * the chapter task paths add more segments after "/course", and each is a separate full string
     * rather than something derived from this one.
     */
    public final static String course = "/course";
    public final static String vipActivateCode = "/vip/activatecode";
    /**
     * The value lives under "/antenatal" alongside antenatalList, antenatalDetail,
     * prenatalExamList and add_prenatal_exam_record further down, and it is distinct from all of
     * them.
     */
    public final static String prenatalExamInation = "/antenatal/prenatal_exam_ination";
    public final static String themeGray = "/theme/gray";
    public final static String lectureIntro = "/lecture/intro";
    public final static String courseDetail = "/course/detail";
    public final static String consultAppraise = "/consult/appraise";
    public final static String imgSave = "/img/save";
    /**
     * testSqlite and testNotification share the "test" group; other debug-like paths such as
     * xcrashTest, debugTestSwitch and abTestSwitch each sit in their own first segment instead.
     */
    public final static String testSqlite = "/test/sqlite";
    public final static String testNotification = "/test/notification";
    public final static String sharePop = "/share/sharepop";
    public final static String antenatal = "/antenatal";
    public final static String commentEdit = "/comment/edit";
    public final static String game = "/game";
    public final static String consultMechanismList = "/consult/mechanismlist";
    public final static String taskList = "/task/list";
    public final static String talk = "/talk";
    public final static String vipCourse = "/vip/vcourse";
    public final static String coup = "/coup";
    public final static String main = "/main";
    public final static String splashAdTest = "/splash_ad/test";
    public final static String recordAddMedicine = "/record/addmedicine";
    public final static String topic = "/topic";
    public final static String xcrashTest = "/xcrash/test";
    public final static String note = "/note";
    public final static String cmallCoupon = "/cmall/coupon";
    public final static String user = "/user";
    public final static String checkLogin = "/check/login";
    public final static String shareShare = "/share/share";
    public final static String debugTestSwitch = "/debug/testswitch";
    public final static String abTestSwitch = "/abtest/switch";
    public final static String coupLinkCategory = "/coup/link_category";
    public final static String coupon = "/coupon";
    public final static String toolRank = "/tool/rank";
    public final static String knowledge = "/knowledge";
    public final static String recipe = "/recipe";
    public final static String commentDetail = "/comment/detail";
    public final static String hotfixCheck = "/hotfix/check";
    public final static String audio = "/audio";
    public final static String youzanLoad = "/youzan/load";
    public final static String createRecipe = "/createRecipe";
    public final static String dbgSetting = "/dbg/setting";
    public final static String boardIndex = "/board/index";
    public final static String publishShare = "/publish/share";
    public final static String dailyList = "/daily/list";
    public final static String calendarMain = "/calendar/main";
    public final static String appSetDensity = "/app/set_density";
    public final static String accusationDetail = "/accusation/detail";
    public final static String skipModelSkip = "/skip_model/skip";

    /**
     * reactOpen and weexOpen differ only in the first segment, so they fall into separate groups
     * and name two separate routes.
     */
    public final static String reactOpen = "/react/open";
    public final static String weexOpen = "/weex/open";

    public final static String projectionDetail = "/projection/detail";
    public final static String expertHomepage = "/expert/homepage";
    /**
     * The babyListen constants all begin "/baby_listen/", so they share one group; the second path
     * segment alone tells them apart.
     */
    public final static String babyListenMain = "/baby_listen/main";
    public final static String babyListenPlay = "/baby_listen/play";
    public final static String babyListenAlbumCollection = "/baby_listen/albumcollection";
    public final static String babyListenAlbumRank = "/baby_listen/albumrank";
    /**
     * The value is identical to babyListenAlbumRank, so both names resolve to one route; editing
     * only one of the two strings would split it into two different routes.
     */
    public final static String babyListenAlbumRankAlias = "/baby_listen/albumrank";
    public final static String babyListenAlbumDetail = "/baby_listen/albumdetail";
    public final static String babyListenSearch = "/baby_listen/search";
    /**
     * The four dialog constants share the "dialog" group and differ only in their last segment.
     */
    public final static String dialogShow = "/dialog/show";
    public final static String dialogLoading = "/dialog/loading";
    public final static String dialogCommon = "/dialog/common";
    public final static String dialogReport = "/dialog/report";
    public final static String lecture = "/lecture";
    public final static String musicPlay = "/music/play";
    public final static String musicPlayList = "/music/playlist";
    public final static String musicPlayerChildrenSong = "/music/player_childrensong";
    public final static String weixinCustomer = "/weixin/customer";

    //消息中心模块
    public final static String messageList = "/message/list";

    //开启页
    public final static String splashSplash = "/splash/splash";

    /**
     * noteDetail and noteEdit extend the single-segment note path with a second segment; all three
     * are independent strings.
     */
    public final static String noteDetail = "/note/detail";
    public final static String noteEdit = "/note/edit";
    public final static String recipeDetail = "/recipe/detail";
    public final static String videoDetail = "/video/video_detail";
    public final static String audioDetail = "/audio/detail";
    public final static String coupComment = "/coup/comment";
    /**
     * The value is identical to audioDetail, so either name reaches the same route, and the two
     * strings have to be changed together to keep it that way.
     */
    public final static String audioDetailAlias = "/audio/detail";
    /**
     * The value differs from introduceDetail, which is declared later, by its last segment
     * ("detailold" against "detail"), so the two name different routes.
     */
    public final static String introduceDetailOld = "/introduce/detailold";
    public final static String topicDetail = "/topic/detail";
    public final static String vaccineDetail = "/vaccine/vaccine_detail";
    public final static String consultSearch = "/consult/search";
    /**
     * resloginDetail below holds this same string, so the two names are interchangeable.
     */
    public final static String resloginLoginDetail = "/reslogin/reslogin_detail";
    public final static String resloginResetPassword = "/reslogin/reset_password";
    public final static String resloginPhoneCode = "/reslogin/phone_code";
    /**
     * Same string as resloginLoginDetail, so the two names point to one route.
     */
    public final static String resloginDetail = "/reslogin/reslogin_detail";
    public final static String resloginRegisterDetail = "/reslogin/register_detail";
    public final static String resloginGetPassword = "/reslogin/get_password";
    public final static String resloginLoginPassword = "/reslogin/login_password";
    public final static String resloginInitialize = "/reslogin/initialize";
    public final static String resloginReAuthorization = "/reslogin/re_authorization";
    public final static String lectureRecord = "/lecture/record";
    public final static String resloginDateCalculator = "/reslogin/date_calculator";
    /**
     * This path has three segments. Only the first, "course", sets the group; the rest is part of
     * the exact path.
     */
    public final static String courseNoteCompleteList = "/course/note/completelist";
    public final static String mediaPreview = "/media/preview";
    public final static String mediaSelect = "/media/select";
    public final static String photoPreview = "/photo/preview";
    public final static String photoSelect = "/photo/photo_select";
    /**
     * The value is identical to photoSelect, so both names resolve to one route. photoPreview and
     * photoOneSecondSelect are different strings.
     */
    public final static String photoSelectAlias = "/photo/photo_select";
    public final static String photoOneSecondSelect = "/photo/onesecondselect";
    public final static String photoAddNote = "/photo/add_note";
    public final static String oneSecondSoundTimeSelect = "/onesecond/onesecond_sound_time_select";
    /**
     * oneSecondPlay, oneSecondPlayOld and oneSecondPlayExo are three distinct paths in the
     * "onesecond" group; the router picks among them only by the exact string.
     */
    public final static String oneSecondPlay = "/onesecond/play";
    public final static String oneSecondPlayOld = "/onesecond/play_old";
    public final static String oneSecondPlayExo = "/onesecond/play_exo";
    public final static String dnsSwitch = "/dns/switch";
    public final static String recordIntroduce = "/record/record_introduce";
    public final static String deepCodeDirectAccess = "/deepcode/direct_access";
    public final static String courseQuit = "/course/quit";
    /**
     * The five stats constants all sit in the "stats" group and differ only in their final
     * segment.
     */
    public final static String statsSwitch = "/stats/switch";
    public final static String statsEvent = "/stats/event";
    public final static String statsOurEvent = "/stats/ourevent";
    public final static String statsCircle = "/stats/circle";
    public final static String statsLog = "/stats/log";
    public final static String qrcodeScan = "/qrcode/scan";
    public final static String resloginInputVerifyCode = "/reslogin/input_verify_code";
    public final static String appInfo = "/app/info";
    public final static String feedbackEdit = "/feedback/edit";
    public final static String resloginProtocolPreview = "/reslogin/protocol_preview";
    public final static String taskDetail = "/task/detail";
    public final static String taskAchievementDetail = "/task/achievement_detail";
    public final static String courseChapterDetail = "/course/chapter_detail";
    /**
     * The value is identical to vipCenter, declared in the vip block below, so both names resolve
     * to the same route.
     */
    public final static String vipCenterAlias = "/vip/center";
    public final static String couponList = "/coupon/list";
    public final static String resloginUpdateName = "/reslogin/update_name";
    public final static String searchCourse = "/search/course";
    public final static String signUrl = "/sign_url";
    public final static String giftGive = "/gift/give";
    public final static String giftList = "/gift/list";
    public final static String vipExclusiveService = "/vip/vip_exclusive_service";
    /**
     * This path has four segments, and courseChapterTaskResult differs from it only in the last
     * one, so each names its own route.
     */
    public final static String courseChapterTaskRetest = "/course/chapter/task/retest";
    public final static String courseChapterTaskResult = "/course/chapter/task/result";
    public final static String yuandouIndex = "/yuandou/index";
    /**
     * The value belongs to the "reslogin" group, like the other reslogin constants; its field name
     * starts differently, so searching by value finds it more reliably than searching by name.
     */
    public final static String recloginVideo = "/reslogin/video";
    /**
     * The value is identical to discoverySpecialDetail, declared further down, so both names reach
     * the same route.
     */
    public final static String discoverySpecialDetailAlias = "/discovery/special_detail";
    public final static String antenatalStoryDetail = "/antenatal_story/detail";
    /**
     * The value is identical to vaccineDetail, declared earlier, so the two names are
     * interchangeable.
     */
    public final static String vaccineDetailAlias = "/vaccine/vaccine_detail";
    public final static String settingPermission = "/setting/permission";
    public final static String liveDetail = "/live/detail";
    public final static String goodsDetail = "/goods/detail";
    public final static String goodsList = "/goods/list";
    /**
     * vaccine, vaccineList and the vaccine detail constants share the "vaccine" group; the two
     * detail names carry one identical string.
     */
    public final static String vaccine = "/vaccine";
    public final static String vaccineList = "/vaccine/vaccine_list";
    /**
     * The value is identical to recipeDetail, so both names reach one route.
     */
    public final static String recipeDetailAlias = "/recipe/detail";
    /**
     * The value is identical to antenatalDetail, declared in the antenatal block below, so both
     * names resolve to one route.
     */
    public final static String antenatalDetailAlias = "/antenatal/antenatal_detail";

    /**
     * This block collects most of the "/vip/" paths; vipCategory, vipActivateCode, vipCourse,
     * vipCenterAlias and vipExclusiveService are declared elsewhere in the file but belong to the
     * same group.
     */
    public final static String vipExclusivePlan = "/vip/exclusiveplan";
    public final static String vipBuy = "/vip/buy";
    public final static String vipCenter = "/vip/center";
    public final static String vipSearch = "/vip/search";
    public final static String vipTabHome = "/vip/tabhome";
    public final static String vipMyCourses = "/vip/mycourses";
    public final static String vipZone = "/vip/vipzone";
    public final static String vipGoodsList = "/vip/goodslist";
    /**
     * This is a separate path from vipGoodsList because the last segments differ ("goodslistnew"
     * against "goodslist").
     */
    public final static String vipGoodsListNew = "/vip/goodslistnew";
    public final static String vipAllCourses = "/vip/allcourses";
    public final static String vipWelfareRecommend = "/vip/welfarerecommend";
    /**
     * This is distinct from vipZone; the strings differ in their last segment, so they are two
     * routes.
     */
    public final static String vipZoneFragment = "/vip/vipzonefragment";
    public final static String vipPackageSwitch = "/vip/package_switch";

    /**
     * This block holds most of the "consult" group; consultCard, consultAppraise,
     * consultMechanismList, consultSearch and consultMain are declared elsewhere but share it.
     */
    public final static String consultChat = "/consult/chat";
    public final static String consultSelectExpert = "/consult/select_expert";
    public final static String consultExpertChat = "/consult/expertchat";
    public final static String consultHealthConsultation = "/consult/healthconsultation";
    public final static String consultBabyInfo = "/consult/babyinfo";
    public final static String consultCommit = "/consult/commit_consult";
    public final static String consultDoctorDetail = "/consult/doctordetail";
    public final static String consultMyConsult = "/consult/myconsult";
    public final static String consultHospitalDetail = "/consult/hospitaldetail";
    public final static String consultCommitRating = "/consult/commit_rating";
    public final static String consultRatingDetail = "/consult/rating_detail";
    /**
     * "/consult/my" and consultMyConsult's "/consult/myconsult" are different strings, so they are
     * separate routes despite the similar names.
     */
    public final static String consultMy = "/consult/my";
    public final static String consultActivate = "/consult/activate";
    public final static String consultCaseDetail = "/consult/case_detail";
    public final static String consultChatMenu = "/consult/chat_menu";
    public final static String consultKeyword = "/consult/keyword";
    public final static String consultHot = "/consult/hot";
    public final static String consultCallRecord = "/consult/callrecord";


    /**
     * The "mine" group is spread over several blocks, including the one after the module comment
     * further down and mineFollowerDynamic; each value is unique within the group.
     */
    public final static String mineDetail = "/mine/mine_detail";
    public final static String mineMemberDetail = "/mine/member_detail";
    public final static String mineMyUserInfo = "/mine/my_user_info";
    public final static String mineUserInfoDetail = "/mine/userinfo_detail";
    public final static String mineInvitationCode = "/mine/my_invitation_code";
    public final static String minePersonalDynamic = "/mine/personaldynamic";
    public final static String minePraisedCoup = "/mine/praised_coup";

    public final static String mineUpdatePhone = "/mine/update_phone";

    /**
     * The six cmall constants, plus cmallCoupon earlier, share the "cmall" group.
     */
    public final static String cmallUploadImage = "/cmall/uploadimage";
    public final static String cmallJumpLink = "/cmall/jump_link";
    public final static String cmallMain = "/cmall/main";
    public final static String cmallEstimate = "/cmall/estimate";
    public final static String cmallFootprint = "/cmall/footprint";
    public final static String cmallPayResult = "/cmall/pay_result";

    /**
     * apiReq sits in its own "api" group, while the three dyn constants share the "dyn" group.
     */
    public final static String apiReq = "/api/req";
    public final static String dynApi = "/dyn/api";
    public final static String dynBroadcast = "/dyn/broadcast";
    public final static String dynOpen = "/dyn/open";

    /**
     * The menstrual constants share the "menstrual" group, which also differs from
     * mineMenstrualPeriodSetting in the "mine" group.
     */
    public final static String historyMain = "/history/main";
    public final static String menstrualAddRecord = "/menstrual/add_record";
    public final static String menstrualRecord = "/menstrual/record";
    public final static String menstrualRecordTips = "/menstrual/record_tips";

    /**
     * The record constants here join recordAddMedicine and recordIntroduce in the "record" group;
     * every value is distinct.
     */
    public final static String recordTag = "/record/tag";
    public final static String recordHome = "/record/home";
    public final static String recordAddRecord = "/record/addrecord";
    public final static String recordDefecateShapeColor = "/record/defecateshapecolor";
    public final static String recordCommonSymptom = "/record/commonsymptom";
    public final static String recordTipList = "/record/tip_list";
    public final static String recordTipDetail = "/record/tip_detail";
    public final static String recordNewRecordTip = "/record/new_record_tip";

    /**
     * toolList's last segment is "tool_list", so it is a different path from a bare "/tool"; the
     * other tool constants and toolRank and toolFoodMenus share this group.
     */
    public final static String toolList = "/tool/tool_list";
    public final static String toolContraction = "/tool/contraction";
    public final static String toolWhiteNoise = "/tool/whitenoice";
    public final static String toolEveryoneCoup = "/tool/everyone_coup";
    public final static String toolHeaderBgSelect = "/tool/header_bg_select";

    /**
     * These join recipe, recipeDetail and recipeDetailAlias in the "recipe" group.
     */
    public final static String recipeCategory = "/recipe/category";
    public final static String recipeList = "/recipe/list";
    public final static String recipePregnantList = "/recipe/pregnantlist";
    public final static String recipeTaboo = "/recipe/taboo";
    public final static String recipeFoodDetail = "/recipe/fooddetail";
    public final static String recipeEveryone = "/recipe/everyonerecipe";
    public final static String recipeMaterialList = "/recipe/material_list";

    /**
     * This is declared among the recipe constants but belongs to the "tool" group by its first
     * segment.
     */
    public final static String toolFoodMenus = "/tool/food_menus";

    /**
     * "/knowledge/knowledge_category" and knowledgeCategoryList's "/knowledge/category" are
     * different strings and therefore two routes.
     */
    public final static String knowledgeCategory = "/knowledge/knowledge_category";
    public final static String knowledgeCategoryList = "/knowledge/category";
    public final static String knowledgeMonth = "/knowledge/knowledge_month";
    public final static String knowledgeDay = "/knowledge/knowledge_day";
    public final static String knowledgeFragment = "/knowledge/fragment";
    public final static String knowledgeAudioFreeList = "/knowledge/audio_free_list";
    public final static String knowledgePadding = "/knowledge/padding";
    public final static String knowledgeHotspot = "/knowledge/hotspot";
    public final static String knowledgeListByPah = "/knowledge/listbypah";
    public final static String knowledgePremature = "/knowledge/premature";

    public final static String courseAll = "/course/all";

    /**
     * "static final" and "final static" mean the same in Java; the change of modifier order from
     * here on does not affect the constants.
     */
    public static final String antenatalList = "/antenatal/antenatal_list";
    public static final String antenatalDetail = "/antenatal/antenatal_detail";
    public static final String prenatalExamList = "/antenatal/prenatal_exam_list";
    /**
     * This holds a constant despite its naming style; callers must use the name exactly as
     * written.
     */
    public static final String add_prenatal_exam_record = "/antenatal/add_prenatal_exam_record";
    public static final String antenatalTrainingList = "/antenatal_training/list";


    public static final String evaluationGameDetail = "/evaluation/game_detail";

    /**
     * These share the "topic" group with topic and topicDetail, while followRecommendList and
     * followList form their own "follow" group.
     */
    public static final String topicSquare = "/topic/square";
    public static final String topicKnowledge = "/topic/knowledge";
    public static final String topicSearch = "/topic/search";
    public static final String topicCreate = "/topic/create";
    public static final String followRecommendList = "/follow/recommend_list";
    public static final String followList = "/follow/list";

    public static final String knowledgeDetail = "/knowledge/detail";
    public static final String liveMain = "/live/main";
    public static final String liveAnchorVerify = "/live/anchorverify";
    public static final String liveQuestion = "/live/question";
    public static final String rootDomainSwitch = "/rootdomain/switch";
    /**
     * The three flutter constants share one group and differ in their last segment.
     */
    public static final String flutterAppDevice = "/flutter/appdevice";
    public static final String flutterLogout = "/flutter/logout";
    public static final String flutterTestMain = "/flutter/testmain";

    //====================yuandou-mall====================//
    public static final String yuandouMallGoodsDetail = "/yuandou-mall/goodsDetail";

    //=========================ymall tool=========================
    public static final String ymallSignDetail = "/ymall/sign_detail";
    /**
     * The value is identical to ymallSignDetail, so the two names resolve to one route.
     */
    public static final String ymallSignDetailAlias = "/ymall/sign_detail";
    public static final String ymallSignList = "/ymall/signlist";
    public static final String ymallBeanDetail = "/ymall/bean_detail";
    public static final String ymallBean = "/ymall/bean";
    public static final String ymallGoodsDetail = "/ymall/goods_detail";
    //====================Search====================//
    public static final String searchDetail = "/search/detail";

    /**
     * This joins searchDetail and searchCourse in the "search" group.
     */
    public static final String searchMoreUsers = "/search/more_users";

    /**
     * URL链接中指定路由
     */
    public static final String webOpen = "/web/open";
    /**
     * These join webOpen in the "web" group; each is a distinct full path.
     */
    public static final String webRichText = "/web/rich_text";
    public static final String webClearCache = "/web/clear_cache";
    public static final String webDebug = "/web/debug";

    /**
     * The five mall constants share the "mall" group, which is a different group from cmall and
     * ymall.
     */
    public static final String mallFeedback = "/mall/feedback";
    public static final String mallGetUnreadCount = "/mall/getunreadcount";
    public static final String mallSetUnreadCount = "/mall/setunreadcount";
    public static final String mallListenCountChange = "/mall/listencountchange";
    public static final String mallUnlistenCountChange = "/mall/unlistencountchange";

    /**
     * The analysis constants share one group; the extra spacing on analysisDayRecord does not
     * affect it.
     */
    public static final String analysisMain = "/analysis/main";
    public static final String analysisDetail = "/analysis/detail";
    public static final String analysisHelp = "/analysis/help";
    public static final String analysisPregnancyMain = "/analysis/pregnancymain";
    public static final String analysisChart = "/analysis/chart";
    public static final String analysisChartWithList = "/analysis/chart_with_list";
    public static final String     analysisDayRecord = "/analysis/dayrecord";

    public static final String discoveryTalents = "/discovery/talents";
    public static final String introduceDetail = "/introduce/detail";
    public static final String qachatMainChat = "/qachat/mainchat";
    public static final String qachatDetail = "/qachat/detail";
    public static final String qachatSendmsg = "/qachat/sendmsg";
    /**
     * Each of these main paths has its own first segment, so each one forms a separate one-route
     * group.
     */
    public static final String pregnantMotherChangeMain = "/pregnantmotherchange/main";
    public static final String pregnantBabyChangeMain = "/pregnantbabychange/main";
    public static final String preDeliveryPackageMain = "/predeliverypackage/main";
    public static final String slotMachineMain = "/slotmachine/main";
    public static final String familyReadList = "/familyread/list";

    public static final String discussDetail = "/discuss/discuss_detail";
    /**
     * The value is identical to discussDetail, so both names resolve to one route.
     */
    public static final String discussDetailAlias = "/discuss/discuss_detail";
    public static final String discussList = "/discuss/list";
    /**
     * discoverySpecialDetailAlias, declared earlier, holds this same string.
     */
    public static final String discoverySpecialDetail = "/discovery/special_detail";
    public static final String discoverySpecialList = "/discovery/special_list";
    public static final String mineFollowerDynamic = "/mine/followerdynamic";
    public final static String audioAlbum = "/audio/album";//音频专辑
    public final static String audioAlbumList = "/audio/albumlist";//音频专辑列表

    /**
     * The value sits in the "home" group with homeCommunication, homeMain and homeDailyPush.
     */
    public final static String omeSelectedRecipes = "/home/selected_recipes";//首页精选食谱

    public final static String homeCommunication = "/home/communication";//首页交流
    public final static String homeMain = "/home/main";
    public final static String homeDailyPush = "/home/dailypush";

    //我的模块
    public final static String mineUpdateNickname = "/mine/update_nickname";
    public final static String mineSearchCoup = "/mine/search_coup";
    public final static String mineUpdateAuntName = "/mine/update_aunt_name";
    public final static String mineBabyList = "/mine/baby_list";
    public final static String mineSharePoster = "/mine/shareposter";
    public final static String mineVerifyPhone = "/mine/verify_phone";
    public final static String mineLocationDetail = "/mine/location_detail";
    public final static String mineGrowDetail = "/mine/grow_detail";
    /**
     * "/mine/myaccount" here and mineMyAccount's "/mine/my_account" are different strings, so they
     * name two separate routes.
     */
    public final static String mineAccount = "/mine/myaccount";
    public final static String mineGestationalWeek = "/mine/gestational_week";
    public final static String mineFollowFans = "/mine/follow_fans";
    public final static String mineDrafts = "/mine/drafts";
    public final static String mineMyAccount = "/mine/my_account";
    public final static String mineEditName = "/mine/edit_name";
    public final static String mineSelfIntroduction = "/mine/self_introduction";
    public final static String mineInforEdit = "/mine/infor_edit";
    public final static String mineFavorite = "/mine/favorite";
    public final static String mineComment = "/mine/comment";
    public final static String mineMenstrualPeriodSetting = "/mine/menstrual_period_setting";
    public final static String mineBindPhone = "/mine/bind_phone";

    //设置
    public final static String settingAbout = "/setting/about";
    /**
     * These share the "setting" group with settingPermission, declared earlier.
     */
    public final static String settingMain = "/setting/main";
    public final static String settingSkin = "/setting/skin";
    public final static String settingAppRule = "/setting/apprule";
    public final static String settingMessage = "/setting/message";
    //========================feedback module================================//
    public final static String feedbackChat ="/feedback/chat";

    public final static String knowledgeLib = "/knowledge/lib";

    //====================coup====================//
    public static final String coupEdit = "/coup/edit";
    /**
     * These join coup, coupComment and coupLinkCategory in the "coup" group.
     */
    public static final String coupEditTag = "/coup/edit_tag";
    public static final String coupEveryonesVideo = "/coup/everyones_video";
    public static final String coupDetail = "/coup/detail";

    public static final String knowledgeVipAudio = "/knowledge/vip_audio";

    /**
     * This joins the consult block above in the "consult" group.
     */
    public static final String consultMain = "/consult/main";

    public final static String communityList = "/community/list";

    /**
     * The three pay constants share the "pay" group and differ only in their last segment.
     */
    public final static String payWeb = "/pay/web";
    public final static String payOri = "/pay/ori";
    public final static String payPrepare = "/pay/prepare";

    /**
     * The three mp constants share the "mp" group and differ only in their last segment.
     */
    public final static String mpOpen = "/mp/open";
    public final static String mpClose = "/mp/close";
    public final static String mpDownload = "/mp/download";
}
