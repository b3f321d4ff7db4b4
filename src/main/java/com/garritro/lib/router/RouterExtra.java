/*
 * Defines string keys that callers use by constant name instead of typing the text, so the writer
 * and the reader of a value agree on the exact key. The class holds only public static final
 * String fields, with no methods or state. Many constants hold the same text under different
 * names, such as the several that equal "data", "type", "url" or "code", so they name one key, not
 * several. Keys differ in case and separator style, and string matching is exact, so each key must
 * be used exactly as written.
 */
package com.garritro.lib.router;

/**
 * Every field is a compile-time constant, so Java copies its text into each class that uses it
 * when that class is compiled; after a value changes, all callers must be rebuilt or they keep the
 * old key.
 */
public class RouterExtra {

    /**
     * Values use mixed styles, such as snake_case here, plain lowercase in contenttype and
     * camelCase in gameId, so look up the constant instead of guessing the text from its name.
     */
    public static final String taskResult = "task_result";
    /**
     * Same text as typeInfo, typeKind, typeContent, typeDetail and typeValue; in a single
     * key-value map these six address one entry, so a value put under any one of them replaces a
     * value put under any other.
     */
    public static final String type = "type";
    public static final String mobile = "mobile";
    /**
     * One lowercase word, distinct from both the content key and the type key, so it never
     * collides with them.
     */
    public static final String contentType = "contenttype";
    public static final String img = "img";
    /**
     * The text is task_question_list, longer than the constant name, so a lookup with a literal
     * "questionlist" would miss it.
     */
    public static final String questionList = "task_question_list";
    public static final String value = "value";
    /**
     * Shared with pinCode, loginCode and resultCode; all four read and write the same "code"
     * entry.
     */
    public static final String code = "code";
    public static final String refType = "reftype";
    public static final String time = "time";
    public static final String taskForRedo = "task_for_redo";
    public static final String share = "share";
    public static final String millis = "millis";
    public static final String topicSnapInfo = "topicSnapInfo";
    /**
     * Same "url" text as url, linkUrl and webUrl, so a share link and a page link cannot be
     * carried side by side in one map under these names.
     */
    public static final String shareUrl = "url";
    public static final String lastFinishChapterId = "lastfinishchapterid";
    public static final String star = "star";
    public static final String bind = "bind";
    public static final String refTitle = "reftitle";
    public static final String width = "width";
    public static final String isClickTag = "isclicktag";
    /**
     * Same text as endTime, while startTime is "starttime" and start is "start", so the pairs are
     * not symmetric: start and startTime are two keys, but end and endTime are one.
     */
    public static final String end = "end";
    public static final String isThirdParty = "is_third_party";
    public static final String refId = "refid";
    public static final String height = "height";
    public static final String uri = "uri";
    /**
     * camelCase text, unlike the lowercase liveid and courseid keys.
     */
    public static final String gameId = "gameId";
    public static final String thirdPartyUid = "third_party_uid";
    public static final String alertBox = "alertbox";
    public static final String coverUrl = "coverurl";
    public static final String url = "url";
    /**
     * "data" is also the text of dataPayload, extraData, dataValue, dataContent and dataBundle;
     * these six constants are one key, so only one data value fits in a given map.
     */
    public static final String gameData = "data";
    /**
     * Third-party keys share the third_party_ prefix: uid, token, type and unionid are four
     * separate keys.
     */
    public static final String thirdPartyToken = "third_party_token";
    public static final String dataPayload = "data";
    /**
     * Equal to title; titleContent, subtitle and showTitle are separate keys.
     */
    public static final String pageTitle = "title";
    public static final String videoUrl = "video_url";
    public static final String extraData = "data";
    public static final String thirdPartyType = "third_party_type";
    public static final String contentDraft = "content_draft";
    public static final String giftId = "giftid";
    public static final String continueFlag = "continue";
    public static final String from = "from";
    /**
     * Lowercase "nickname"; nickName holds "nickName", and because string keys match
     * case-sensitively, the two are different entries.
     */
    public static final String nickname = "nickname";
    public static final String needLogin = "needlogin";
    public static final String tabStick = "tabstick";
    public static final String moduleName = "modulename";
    /**
     * camelCase, while modelcode and channelcode nearby are all lowercase.
     */
    public static final String childCode = "childCode";
    public static final String nickImage = "nickimage";
    public static final String showWatermark = "show_watermark";
    public static final String typeInfo = "type";
    /**
     * Same text as modelCodeExtra.
     */
    public static final String modelCode = "modelcode";
    public static final String channelCode = "channelcode";
    /**
     * verification_code, phone_code and the shared "code" text are three distinct keys.
     */
    public static final String verificationCode = "verification_code";
    public static final String authorName = "author_name";
    public static final String buyInfo = "buyinfo";
    public static final String pageName = "pagename";
    public static final String name = "name";
    public static final String thirdPartyUnionId = "third_party_unionid";
    public static final String gestation = "gestation";
    /**
     * Snake_case like video_url, unlike liveid, which has no separator.
     */
    public static final String videoId = "video_id";
    public static final String fromType = "fromtype";
    /**
     * Equal to sourceExtra; skipSource is the separate skip_source key.
     */
    public static final String source = "source";
    public static final String directFinish = "direct_finish";
    public static final String tab = "tab";
    public static final String orientation = "orientation";
    public static final String list = "list";
    public static final String skipSource = "skip_source";
    public static final String resultProc = "resultproc";
    public static final String tabType = "tabtype";
    public static final String appDevice = "appdevice";
    public static final String count = "count";
    public static final String commentData = "comment_data";
    /**
     * Plain "id", shared with itemId; refId, giftId and the other suffixed ids are separate keys.
     */
    public static final String id = "id";
    public static final String isPublish = "is_publish";
    public static final String param = "param";
    public static final String index = "index";
    public static final String infor = "infor";
    public static final String userName = "user_name";
    public static final String isBind = "is_bind";
    public static final String liveId = "liveid";
    public static final String subIndex = "subindex";
    /**
     * camelCase showKeyboard and snake_case show_keyboard (showKeyboardFlag) are two keys; a value
     * written under one is not found under the other.
     */
    public static final String showKeyboard = "showKeyboard";
    public static final String userPhone = "user_phone";
    public static final String showDialog = "showdialog";
    public static final String publishTime = "publish_time";
    /**
     * Shared with tagName; tagKey holds "tagKey" and is a separate entry.
     */
    public static final String tag = "tag";
    public static final String tagName = "tag";
    public static final String typeKind = "type";
    public static final String addRecord = "addrecord";
    public static final String clickFromPush = "click_from_push";
    /**
     * Snake_case category_id, distinct from categoryId, whose text is camelCase; both constants
     * exist, so use the one the matching reader uses.
     */
    public static final String categoryIdRaw = "category_id";
    public static final String jumpInfo = "jumpinfo";
    public static final String startTime = "starttime";
    public static final String mineMember = "mine_member";
    public static final String enable = "enable";
    public static final String searchType = "searchtype";
    public static final String jumpBundle = "jumpbundle";
    public static final String sourceExtra = "source";
    public static final String mineLoginType = "mine_login_type";
    /**
     * Display metric keys mix styles: densityDpi and scaledDensity are camelCase while density,
     * xdpi and ydpi are lowercase.
     */
    public static final String density = "density";
    public static final String keyword = "keyword";
    public static final String isCustomized = "iscustomized";
    public static final String foodName = "foodname";
    public static final String mineChildSize = "mine_child_size";
    public static final String densityDpi = "densityDpi";
    public static final String kid = "kid";
    public static final String maxMonth = "maxmonth";
    public static final String foodFrom = "foodfrom";
    public static final String mineChildId = "mine_child_id";
    public static final String scaledDensity = "scaledDensity";
    /**
     * Shared with contactPhone; phone, user_phone and phone_code are further distinct keys.
     */
    public static final String phoneNumber = "phone_number";
    public static final String showBackButton = "showbackbutton";
    public static final String skipModel = "skipmodel";
    public static final String stage = "stage";
    public static final String xdpi = "xdpi";
    public static final String pinCode = "code";
    public static final String canClose = "canclose";
    public static final String isToday = "is_today";
    public static final String confinementType = "confinement_type";
    public static final String ydpi = "ydpi";
    public static final String contactPhone = "phone_number";
    public static final String rightBtnStr = "rightbtnstr";
    public static final String timestamp = "timestamp";
    public static final String defaultContent = "default_content";
    public static final String scale = "scale";
    public static final String loginCode = "code";
    public static final String postcardBundle = "postcard_bundle";
    public static final String fContent = "f_content";
    /**
     * Snake_case show_keyboard; not the same key as camelCase showKeyboard.
     */
    public static final String showKeyboardFlag = "show_keyboard";
    public static final String expand = "expand";
    public static final String unit = "unit";
    public static final String leftTime = "lefttime";
    public static final String isTouristLogin = "is_tourist_login";
    public static final String fImage = "f_image";
    public static final String audioTopic = "audio_topic";
    public static final String isAnchor = "isanchor";
    public static final String uid = "uid";
    /**
     * camelCase counterpart of the lowercase nickname key; the two do not match each other.
     */
    public static final String nickName = "nickName";
    public static final String isLogin = "islogin";
    public static final String fType = "f_type";
    public static final String start = "start";
    public static final String isUsageTermsType = "is_usage_terms_type";
    public static final String content = "content";
    /**
     * The text starts with a capital I, unlike the field name and unlike gestation, so a lowercase
     * lookup misses it.
     */
    public static final String isGestation = "IsGestation";
    public static final String isTokenExpired = "istokenexpired";
    public static final String fId = "f_id";
    /**
     * Shares "end" with end.
     */
    public static final String endTime = "end";
    public static final String filter = "filter";
    public static final String typeContent = "type";
    public static final String birthday = "birthday";
    public static final String typeDetail = "type";
    public static final String all = "all";
    public static final String show = "show";
    public static final String canSetTop = "can_set_top";
    public static final String mediaType = "media_type";
    public static final String isAddAccount = "isAddAccount";
    public static final String msg = "msg";
    public static final String isVideo = "is_video";
    public static final String showTopRightButton = "show_top_right_button";
    public static final String isLocalFile = "isLocalFile";
    public static final String landscape = "landscape";
    public static final String isThreeType = "isThreeType";
    /**
     * add_account is distinct from the camelCase text of isAddAccount.
     */
    public static final String addAccount = "add_account";
    public static final String isLive = "is_live";
    public static final String showGiftGiveSuccess = "show_gift_give_success";
    public static final String playMode = "play_mode";
    public static final String showNormalAgeData = "shownormalagedata";
    /**
     * Shares "week" with week; weekData is the separate week_data key.
     */
    public static final String weekday = "week";
    public static final String isBindMobile = "isBindMobile";
    public static final String api = "api";
    public static final String cancelable = "cancelable";
    public static final String operation = "operation";
    public static final String date = "date";
    public static final String dataValue = "data";
    public static final String skipFastLogin = "skipfastlogin";
    public static final String create = "create";
    public static final String week = "week";
    public static final String operateContent = "operate_content";
    public static final String isAppraised = "isappraised";
    public static final String path = "path";
    public static final String phoneCode = "phone_code";
    /**
     * The stored text, destory, is spelled differently from the field name, so any reader must use
     * this constant or that exact text.
     */
    public static final String destroy = "destory";
    public static final String month = "month";
    public static final String foregroundServiceFrom = "foreground_service_from";
    public static final String chatType = "chattype";
    /**
     * Another alias of "code"; requestCode is a separate camelCase key.
     */
    public static final String resultCode = "code";
    public static final String phone = "phone";
    public static final String cytss = "cytss";
    public static final String prematureMonth = "prematuremonth";
    public static final String evaluateId = "evaluateid";
    public static final String consultInfo = "consultinfo";
    public static final String linkUrl = "url";
    public static final String statisticKey = "statistickey";
    public static final String resume = "resume";
    public static final String tagKey = "tagKey";
    public static final String app = "app";
    public static final String title = "title";
    /**
     * Same text as content.
     */
    public static final String bodyContent = "content";
    public static final String statisticLabel = "statisticlabel";
    public static final String pause = "pause";
    public static final String isSelectedDate = "is_selected_date";
    public static final String force = "force";
    public static final String subtitle = "subtitle";
    /**
     * Text is "image", separate from img and from the imagelist text of imageList.
     */
    public static final String imageUrl = "image";
    public static final String shareContent = "sharecontent";
    public static final String isCache = "iscache";
    public static final String isPrematureOpen = "is_premature_open";
    public static final String version = "version";
    public static final String titleContent = "titlecontent";
    public static final String weekData = "week_data";
    public static final String sharePlatforms = "shareplatforms";
    public static final String createCoup = "create_coup";
    public static final String modelCodeExtra = "modelcode";
    public static final String router = "router";
    public static final String imageList = "imagelist";
    public static final String typeValue = "type";
    public static final String shareIsFinishAfterShare = "shareisfinishaftershare";
    public static final String coupVideoJson = "coup_video_json";
    /**
     * camelCase requestCode, unrelated to the code key.
     */
    public static final String requestCode = "requestCode";
    public static final String yxymp = "yxymp";
    public static final String message = "message";
    public static final String userId = "userId";
    public static final String bundle = "bundle";
    public static final String event = "event";
    public static final String selectBeans = "selectBeans";
    public static final String isGuide = "isguide";
    public static final String chatMessageType = "chat_message_type";
    public static final String isPregnant = "isPregnant";
    public static final String showClose = "showclose";
    public static final String label = "label";
    public static final String isFromBackground = "is_from_background";
    public static final String feed = "feed";
    public static final String memberInfo = "memberinfo";
    public static final String webUrl = "url";
    public static final String order = "order";
    public static final String mask = "mask";
    public static final String hint = "hint";
    public static final String autoPlay = "autoplay";
    /**
     * Alias of id.
     */
    public static final String itemId = "id";
    public static final String typeId = "typeId";
    public static final String payBizType = "pay_biz_type";
    /**
     * p1 to p6 are generic keys whose texts equal their names.
     */
    public static final String p1 = "p1";
    public static final String client = "client";
    public static final String position = "position";
    /**
     * camelCase categoryId, separate from the category_id text of categoryIdRaw.
     */
    public static final String categoryId = "categoryId";
    public static final String startMonth = "startMonth";
    public static final String payId = "pay_id";
    public static final String p2 = "p2";
    public static final String agent = "agent";
    public static final String session = "session";
    public static final String replyId = "reply_id";
    public static final String endMonth = "endMonth";
    public static final String titleStyle = "title_style";
    public static final String p3 = "p3";
    public static final String group = "group";
    public static final String permission = "permission";
    public static final String refer = "refer";
    public static final String missContent = "missContent";
    public static final String withBottomBtn = "with_bottom_btn";
    public static final String p4 = "p4";
    public static final String noAd = "no_ad";
    public static final String showTitle = "show_title";
    public static final String chapterInfo = "chapterinfo";
    public static final String dataContent = "data";
    public static final String couponId = "couponId";
    public static final String p5 = "p5";
    public static final String oneBackExit = "onebackexit";
    public static final String testAnswer = "testanswer";
    public static final String answer = "answer";
    public static final String canDelete = "candelete";
    public static final String p6 = "p6";
    public static final String courseId = "courseid";
    public static final String findCourseRes = "findcourseres";
    public static final String hasTest = "hasTest";
    public static final String pkgId = "pkgid";
    public static final String isFromCreateOrEdit = "is_from_create_or_edit";
    public static final String lessonId = "lessonid";
    public static final String isPass = "ispass";
    /**
     * Sixth constant whose text is "data".
     */
    public static final String dataBundle = "data";
    public static final String newPayApi = "newpayapi";
    public static final String resourceId = "resource_id";
    /**
     * A new constant whose text equals an existing one becomes an alias of that key rather than a
     * new entry.
     */
    public static final String desc = "desc";
}
