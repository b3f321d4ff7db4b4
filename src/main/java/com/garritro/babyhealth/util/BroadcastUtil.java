/*
 * Builds and sends app-wide broadcasts that tell other screens about changes to records, courses,
 * consults, notes, recipes, vaccines and similar data. Each static sender creates an Intent whose
 * action is one of the string constants or a literal, attaches extras under the matching key
 * constants, and hands it to the inherited sendBroadcast. Receivers must filter on the same action
 * strings and read extras with the same keys and types, because these constants are the only
 * contract between the two sides. A few senders do more than broadcast: course entry also posts an
 * event-bus event, course completion also records a statistics event, and record add/delete update
 * the day-has-data bookkeeping and analysis data.
 */
package com.garritro.babyhealth.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcourse.IsCourseUseful;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapter;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.api.coupon.GetCouponList;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.events.CourseEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every sender is static and relies on the superclass's
 * sendBroadcast(Context, Intent) for delivery.
 */
public class BroadcastUtil extends BaseBroadcastUtil {

    private static final String logTag = "BroadcastUtil";

    /**
     * Action sent by sendDataSync, which carries a boolean under "status".
     */
    public static final String dataSyncAction = "data_sync";

    public static final String provinceKey = "province";

    public static final String cityKey = "city";

    /**
     * Used as an extra key in sendRecordUpdateCounts, where it holds the praise count; its string
     * equals recordUpdateEvent, which that same method uses as the action.
     */
    public static final String recordUpdateFlagKey = "record_update";

    /**
     * Shared extra key for praise counts in both note praise and recipe praise broadcasts, so a
     * receiver tells them apart by action, not by this key.
     */
    public static final String praiseCountKey = "PraiseCount";

    public static final String updateKey = "update";

    /**
     * Extra key for the consult id, always put as a String by the consult group-remove,
     * last-message, status, useful-score and user-remove senders.
     */
    public static final String consultIdKey = "ConsultId";

    public static final String consultUserRemoveAction = "BroadcastConsultUserRemove";

    public static final String consultGroupRemoveAction = "BroadcastConsultGroupRemove";

    public static final String consultLastMessageUpdateAction = "BroadcastConsultLastMessageUpdate";

    public static final String consultNbActivateAction = "BroadcastConsultNbActivate";

    public static final String F_BROADCAST_CONSULT_NB_ACTIVATE_INFO = "MemberInfo";

    public static final String consultConnectionConflictAction = "BroadcastConsultConnectionConflict";

    public static final String consultImLoginAction = "BroadcastConsultImLogin";

    public static final String locationAction = "location";

    /**
     * Action of sendRecordUpdateCounts; it has the same value as recordUpdateFlagKey, so one
     * string serves as both the action and the count key in that broadcast.
     */
    public static final String recordUpdateEvent = "record_update";

    public static final String notePraiseAction = "BroadcastNotePraise";

    public static final String noteCommentAction = "BroadcastNoteComment";

    public static final String noteDeleteAction = "BroadcastNoteDelete";

    /**
     * Shared by sendVaccineUpdate and sendVaccineListUpdate; a receiver tells the two apart by
     * which extras are present ("id"/"content" versus "idList"/"vaccineList") and by the int
     * "type".
     */
    public static final String updateVaccineAction = "updateVaccine";

    public static final String updateVaccineContentAction = "updateVaccineContent";

    public static final String updateAntesAction = "updateAntes";

    public static final String updateAntesContentAction = "updateAntesContent";

    public static final String updateHmoeImgAction = "updateHmoeImg";

    /**
     * Action for sendUpdatedData; the payload sits under updatedDataKey and its kind under the int
     * extra "type".
     */
    public static final String updateDataAction = "action_update_data";

    public static final String uploadResultAction = "upload_result";

    public static final String updatedDataKey = "updated_data";

    public static final String commentCountKey = "CommentCount";

    public static final String goInCourseAction = "GoInCourse";

    public static final String courseInfoKey = "CourseInfo";

    public static final String quitCourseAction = "QuitCourse";

    public static final String courseIdKey = "CourseId";

    public static final String chapterTestFinishAction = "ChapterTestFinish";

    public static final String chapterTaskRetestFinishAction = "ChapterTaskRetestFinish";

    public static final String chapterInfoKey = "ChapterInfo";

    /**
     * Extra key holding the chapter finish time as a String in sendChapterTestFinish.
     */
    public static final String chapterFinishTimeKey = "ChapterFinishTime";

    public static final String courseTestFinishAction = "CourseTestFinish";

    public static final String courseUsefulFinishAction = "CourseUsefulFinish";

    /**
     * In sendCourseUsefulFinish this key carries the IsCourseUsefulResponseData object, not a time
     * value, so receivers must read it as that object.
     */
    public static final String courseFinishTimeKey = "CourseFinishTime";

    public static final String praiseCoupIdKey = "PraiseCoupId";

    public static final String courseChapterTaskTestListKey = "CourseChapterTaskTestList";

    public static final String chapterIdKey = "ChapterId";

    public static final String chapterTaskRetestHintKey = "ChapterTaskRetestHint";

    public static final String commentCoupIdKey = "CommentCoupId";

    public static final String isPraiseKey = "IsPraise";

    public static final String headerUrlKey = "headerUrl";

    public static final String praiseRecipeIdKey = "PraiseRecipeId";

    public static final String delExamImageAction = "del_exam_image";

    public static final String prematureOpenKey = "premature_open";

    public static final String prematureOpenUpdateAction = "premature_open_update";

    public static final String storyReaderAction = "StoryReader";

    public static final String praiseAction = "BroadcastPraise";

    public static final String commentCountAction = "BroadcastCommentCount";

    public static final String prenatalExamCommentCountAction = "BroadcastPrenatalExamCommentCount";

    /**
     * Has the same value as praiseRecipeIdKey, so either constant reads the same extra.
     */
    public static final String praiseRecipeIdKeyAlt = "PraiseRecipeId";

    public static final String signOpenAction = "sign_open";

    public static final String isSignOpenKey = "is_sign_open";

    public static final String showGuide3PopwindowAction = "show_guide3_popwindow";

    public static final String showGuide3PopwindowDataKey = "show_guide3_popwindow_data";

    public static final String recordAddAction = "BroadcastRecordAdd";

    public static final String recordDeleteAction = "BroadcastRecordDelete";

    public static final String recordAddTypeKey = "RecordAddType";

    public static final String couponMoveAction = "coupon_move";

    public static final String dayHasDataUpdateAction = "BroadcastDayHasDataUpdate";

    /**
     * Action shared by sendRecordUpdate and sendRecordUpdateWithImages; only the latter adds the
     * boolean "type" and "daylog" extras.
     */
    public static final String recordUpdateAction = "BroadcastRecordUpdate";

    public static final String consultUpdateAction = "BroadcastConsultUpdate";

    public static final String consultUpdateStatusAction = "BroadcastConsultUpdateStatus";

    public static final String consultStatusKey = "ConsultStatus";

    /**
     * Used as the extra key for the usefulness score; the action itself is
     * consultUsefulScoreBroadcastAction.
     */
    public static final String consultUsefulScoreAction = "ConsultUsefulScore";

    public static final String consultUsefulScoreBroadcastAction = "BroadcastConsultUsefulScore";

    public static final String taskUpdateAction = "BroadcastTaskUpdate";

    public static final String taskIdKey = "TaskId";

    public static final String predeliveryPackageItemChangeStatusAction = "PredeliveryPackageItemChangeStatus";

    public static final String notePublishSuccessAction = "note_publish_success";

    public static final String getYuandouAction = "get_yuandou_action";

    /**
     * Extra key for the int story reader type sent by sendStoryReader alongside the int "id".
     */
    public static final String storyReaderTypeKey = "StoryReaderType";

    public static final String lectureCloseAction = "LectureClose";

    public static final String updateListenCountAction = "update_listen_count";

    /**
     * 发送成长记录Item更新广播
     *
     * @param context
     * @param dayLog
     */
    public static void sendRecordUpdate(Context context, GetDayLog.DayLog dayLog) {
        // The day log goes under "content" with no "type" or "daylog" extras, unlike
        // sendRecordUpdateWithImages on the same action.
        Intent intent = new Intent(recordUpdateAction);
        intent.putExtra("content", dayLog);
        sendBroadcast(context, intent);
    }

    public static void sendStoryReader(Context context, int id, int storyReaderType) {
        Intent intent = new Intent(storyReaderAction);
        intent.putExtra(storyReaderTypeKey, storyReaderType);
        intent.putExtra("id", id);
        sendBroadcast(context, intent);
    }

    /**
     * 发送任务列表更新广播
     *
     * @param context
     * @param id
     */
    public static void sendTaskUpdate(Context context, int id) {
        // The task id is an int under taskIdKey, so receivers can refresh just that task.
        Intent intent = new Intent(taskUpdateAction);
        intent.putExtra(taskIdKey, id);
        sendBroadcast(context, intent);
    }

    /**
     * 发送更新数据广播
     */
    public static <T extends Serializable> void sendUpdatedData(Context context, T data, int type) {
        // The bound T extends Serializable makes this call resolve to putExtra(String,
        // Serializable); "type" tells receivers how to interpret the payload.
        Intent intent = new Intent(updateDataAction);
        intent.putExtra("type", type);
        intent.putExtra(updatedDataKey, data);
        sendBroadcast(context, intent);
    }

    /**
     * 收藏/取消收藏广播
     *
     * @param context
     * @param id
     * @param isAdd
     */
    public static <T> void sendFavoriteById(Context context, int id, int type, boolean isAdd, T data) {
        // Converts the int id to its decimal string, for example 42 becomes "42", so receivers of
        // "favorite" always read "id" as a String whichever overload was called.
        sendFavorite(context, String.valueOf(id), type, isAdd, data);
    }

    /**
     * 收藏/取消收藏广播
     *
     * @param context
     * @param id
     * @param isAdd
     */
    public static <T> void sendFavorite(Context context, String id, int type, boolean isAdd, T data) {
        // The action is a literal string rather than a constant, so receivers must match
        // "favorite" exactly.
        Intent intent = new Intent("favorite");
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("is_add", isAdd);
        // A null payload leaves out "content" entirely; a non-null payload that does not implement
        // Serializable fails the cast with ClassCastException before anything is sent, since T has
        // no bound here.
        if (data != null) {
            intent.putExtra("content", (Serializable) data);
        }
        sendBroadcast(context, intent);
    }


    public static void sendCouponMove(Context context, GetCouponList.CouponItemInfo didInfo) {
        // A null context returns with no broadcast; only this, sendShowGuide3Popwindow and
        // sendSignOpen guard against a null context.
        if (context == null) return;
        Intent intent = new Intent(couponMoveAction);
        intent.putExtra("content", didInfo);
        sendBroadcast(context, intent);
    }

    public static void sendDataSync(Context context, boolean b) {
        Intent intent = new Intent(dataSyncAction);
        intent.putExtra("status", b);
        sendBroadcast(context, intent);
    }

    /**
     * 发送删除孕期检查图片id广播
     *
     * @param context
     * @param ids
     */
    public static void sendDelExamImage(Context context, List<Integer> ids) {
        Intent intent = new Intent(delExamImageAction);
        // The List is cast to ArrayList, so passing any other List implementation throws
        // ClassCastException before sending.
        intent.putIntegerArrayListExtra("content", (ArrayList<Integer>) ids);
        sendBroadcast(context, intent);
    }

    /**
     * 发送上传结果广播
     *
     * @param context
     * @param filePath
     * @param success
     */
    public static void sendUploadResult(Context context, String filePath, boolean success) {
        // A null or empty path sends nothing; otherwise the path is the "id" extra, which lets
        // receivers match the result to the upload by its file path.
        if (!TextUtils.isEmpty(filePath)) {
            Intent intent = new Intent(uploadResultAction);
            intent.putExtra("id", filePath);
            intent.putExtra("status", success);
            sendBroadcast(context, intent);
        }
    }


    /**
     * 显示指导3泡泡
     *
     * @param context
     * @param show
     */
    public static void sendShowGuide3Popwindow(Context context, boolean show) {
        // Null context exits silently without broadcasting.
        if (context == null) return;
        Intent intent = new Intent(showGuide3PopwindowAction);
        intent.putExtra(showGuide3PopwindowDataKey, show);
        sendBroadcast(context, intent);
    }

    /**
     * 讲座关闭广播
     *
     * @param context
     */
    public static void sendLectureClose(Context context) {
        // Carries no extras; the action alone is the signal.
        Intent intent = new Intent(lectureCloseAction);
        sendBroadcast(context, intent);
    }

    /**
     * 发送更新听课人数广播
     *
     * @param context
     * @param lectureId
     */
    public static void sendUpdateListenCount(Context context, int lectureId) {
        Intent intent = new Intent(updateListenCountAction);
        intent.putExtra("id", lectureId);
        sendBroadcast(context, intent);
    }

    /**
     * 发送笔记删除广播
     *
     * @param context
     * @param noteId
     */
    public static void sendNoteDelete(Context context, int noteId) {
        Intent intent = new Intent(noteDeleteAction);
        // The literal key "note_id" is also used by sendNotePraise and sendNoteComment, so note
        // receivers read the id the same way across all three actions.
        intent.putExtra("note_id", noteId);
        sendBroadcast(context, intent);
    }

    /**
     * 发送笔记点赞广播
     *
     * @param context
     * @param noteId
     * @param praiseCount
     * @param isPraise
     */
    public static void sendNotePraise(Context context, int noteId, int praiseCount, boolean isPraise) {
        Intent intent = new Intent(notePraiseAction);
        intent.putExtra("note_id", noteId);
        intent.putExtra(praiseCountKey, praiseCount);
        // Receivers get both the new count and the praised state, so they can update the UI
        // without refetching.
        intent.putExtra(isPraiseKey, isPraise);
        sendBroadcast(context, intent);
    }

    /**
     * 发送笔记发布成功广播
     *
     * @param context
     * @param courseNoteDetail
     */
    public static void sendNotePublishSuccess(Context context, GetCourseNoteDetail.CourseNoteDetail courseNoteDetail) {
        Intent intent = new Intent(notePublishSuccessAction);
        // The whole published note detail goes under "content" so listeners can insert it
        // directly.
        intent.putExtra("content", courseNoteDetail);
        sendBroadcast(context, intent);
    }

    /**
     * 备产包项目状态变化广播
     *
     * @param context
     */
    public static void sendPredeliveryPackageItemChangeStatus(Context context) {
        // No extras; listeners must reload item status themselves.
        Intent intent = new Intent(predeliveryPackageItemChangeStatusAction);
        sendBroadcast(context, intent);
    }

    /**
     * 发送早产进行中状态更改广播
     */
    public static void sendPrematureOpenUpdate(Context context, int open) {
        Intent intent = new Intent(prematureOpenUpdateAction);
        // The premature state is sent as an int, not a boolean, so receivers must read it with an
        // int getter.
        intent.putExtra(prematureOpenKey, open);
        sendBroadcast(context, intent);
    }

    /**
     * 发送食谱删除操作广播
     *
     * @param context
     * @param id
     */
    public static void sendDeleteRecipeUpdate(Context context, int id) {
        // Literal action; the deleted recipe id is an int under "id".
        Intent intent = new Intent("delete_recipe_update");
        intent.putExtra("id", id);
        sendBroadcast(context, intent);
    }

    /**
     * 发送食谱删除号召广播
     *
     * @param context
     */
    public static void sendDeleteRecipeRelease(Context context) {
        // Literal action with no extras.
        Intent intent = new Intent("delete_recipe_release");
        sendBroadcast(context, intent);
    }

    /**
     * 发送记录更新广播
     *
     * @param context
     * @param recipeId
     * @param praiseCount
     */
    public static void sendRecordUpdateCounts(Context context, int recipeId, int praiseCount) {
        Intent intent = new Intent(recordUpdateEvent);
        // Despite the key name, "content" holds the recipe id here and recordUpdateFlagKey holds
        // the praise count, both as ints.
        intent.putExtra("content", recipeId);
        intent.putExtra(recordUpdateFlagKey, praiseCount);
        sendBroadcast(context, intent);
    }

    /**
     * 设置Sign开关
     *
     * @param context
     * @param open
     */
    public static void sendSignOpen(Context context, boolean open) {
        // Null context exits silently without broadcasting.
        if (context == null) return;
        Intent intent = new Intent(signOpenAction);
        intent.putExtra(isSignOpenKey, open);
        sendBroadcast(context, intent);
    }

    /**
     * 更新专属头像广播
     */
    public static void sendHeaderUrlUpdate(Context context, String headerUrl) {
        Intent intent = new Intent(updateHmoeImgAction);
        // The new header URL goes under headerUrlKey on the updateHmoeImgAction action.
        intent.putExtra(headerUrlKey, headerUrl);
        sendBroadcast(context, intent);
    }

    /**
     * 更新疫苗广播
     *
     * @param context
     * @param type
     * @param id      需要替换的疫苗id
     * @param time    需要替换的疫苗接种日期
     * @param vaccine 需要替换的疫苗
     * @param freesId
     */
    public static void sendVaccineUpdate(Context context, int type, int id, String time, HomeIndexRequest.Vaccine vaccine, String freesId, ArrayList<HomeIndexRequest.Vaccine> freesList) {
        // Packs every argument, including freesId under "idStr" and the full freesList, so one
        // broadcast can carry both the replaced vaccine and its related list.
        Intent intent = new Intent(updateVaccineAction);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("time", time);
        intent.putExtra("content", vaccine);
        intent.putExtra("idStr", freesId);
        intent.putExtra("freesList", freesList);
        sendBroadcast(context, intent);
    }

    /**
     * 发送疫苗更新广播
     *
     * @param context
     * @param id
     * @param type
     * @param time
     */
    public static void sendVaccineContentUpdate(Context context, int id, int type, String time) {
        // Same "id", "type" and "time" extras as sendAntesContentUpdate, but on the vaccine
        // content action.
        Intent intent = new Intent(updateVaccineContentAction);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        sendBroadcast(context, intent);
    }

    /**
     * 列表更新广播
     *
     * @param context
     * @param type
     * @param idList      疫苗ID列表
     * @param vaccineList 疫苗列表数据
     */
    public static void sendVaccineListUpdate(Context context, int type, ArrayList<Integer> idList, ArrayList<HomeIndexRequest.Vaccine> vaccineList) {
        // Reuses updateVaccineAction but carries lists instead of a single id and vaccine, so
        // receivers must check which extras exist.
        Intent intent = new Intent(updateVaccineAction);
        intent.putExtra("type", type);
        intent.putExtra("idList", idList);
        intent.putExtra("vaccineList", vaccineList);
        sendBroadcast(context, intent);
    }

    /**
     * 更新产检广播
     *
     * @param context
     * @param type
     * @param id      需要替换的id
     * @param time    产检时间
     * @param content 需要替换的产检
     */
    public static void sendAntesUpdate(Context context, int type, int id, String time, HomeIndexRequest.Antes content) {
        // Mirrors sendVaccineUpdate for prenatal checks, without the related list extras.
        Intent intent = new Intent(updateAntesAction);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("time", time);
        intent.putExtra("content", content);
        sendBroadcast(context, intent);
    }

    /**
     * 发送孕期检查更新广播
     *
     * @param context
     * @param id
     * @param type
     * @param time
     */
    public static void sendAntesContentUpdate(Context context, int id, int type, String time) {
        // The time is a String; receivers parse it themselves.
        Intent intent = new Intent(updateAntesContentAction);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        sendBroadcast(context, intent);
    }

    /**
     * 广播通知课程章节复习测试完成
     *
     * @param context
     * @param chapterId
     * @param taskTestList
     */
    public static void sendChapterTaskRetestFinish(Context context, int chapterId, FindCourseChapter.TaskQuestionList taskTestList, String hint) {
        // Sends the chapter id, the retest task list and a hint text together so the receiver can
        // show the result without another request.
        Intent intent = new Intent(chapterTaskRetestFinishAction);
        intent.putExtra(chapterIdKey, chapterId);
        intent.putExtra(courseChapterTaskTestListKey, taskTestList);
        intent.putExtra(chapterTaskRetestHintKey, hint);
        sendBroadcast(context, intent);
    }

    /**
     * 广播通知章节测试完成
     *
     * @param context
     * @param chapterInfo
     * @param finishTime
     */
    public static void sendChapterTestFinish(Context context, FindCourse.ChapterInfo chapterInfo, String finishTime) {
        // Chapter info and its finish time travel together under chapterInfoKey and
        // chapterFinishTimeKey.
        Intent intent = new Intent(chapterTestFinishAction);
        intent.putExtra(chapterInfoKey, chapterInfo);
        intent.putExtra(chapterFinishTimeKey, finishTime);
        sendBroadcast(context, intent);
    }

    /**
     * 广播im connection conflict
     *
     * @param context
     */
    public static void sendConsultConnectionConflict(Context context) {
        // No extras; the action alone signals the IM connection conflict.
        Intent intent = new Intent(consultConnectionConflictAction);
        sendBroadcast(context, intent);
    }

    /**
     * 广播im group remove
     *
     * @param context
     */
    public static void sendConsultGroupRemove(Context context, String consultId) {
        // The consult id is a String under consultIdKey, as in the other consult senders.
        Intent intent = new Intent(consultGroupRemoveAction);
        intent.putExtra(consultIdKey, consultId);
        sendBroadcast(context, intent);
    }

    /**
     * 广播im login
     *
     * @param context
     */
    public static void sendConsultImLogin(Context context) {
        // No extras; announces that the IM login happened.
        Intent intent = new Intent(consultImLoginAction);
        sendBroadcast(context, intent);
    }

    /**
     * 广播im lastmessage
     *
     * @param context
     */
    public static void sendConsultLastMessageUpdate(Context context, String consultId) {
        // Only the consult id is sent; receivers must look up the last message themselves.
        Intent intent = new Intent(consultLastMessageUpdateAction);
        intent.putExtra(consultIdKey, consultId);
        sendBroadcast(context, intent);
    }

    /**
     * Carries no extras, so receivers must fetch any related member data on their own.
     */
    public static void sendConsultNbActivate(Context context) {
        Intent intent = new Intent(consultNbActivateAction);
        sendBroadcast(context, intent);
    }

    /**
     * 发送健康咨询更新广播
     *
     * @param context
     * @param consultInfo
     */
    public static void sendConsultUpdate(Context context, MyConsults.ConsultInfo consultInfo) {
        // The whole consult object goes under "content" so lists can replace their entry.
        Intent intent = new Intent(consultUpdateAction);
        intent.putExtra("content", consultInfo);
        sendBroadcast(context, intent);
    }

    /**
     * 更新健康咨询状态
     *
     * @param context
     * @param consultId
     * @param status
     */
    public static void sendConsultUpdateStatus(Context context, String consultId, int status) {
        // The status is an int under consultStatusKey, keyed by the String consult id.
        Intent intent = new Intent(consultUpdateStatusAction);
        intent.putExtra(consultIdKey, consultId);
        intent.putExtra(consultStatusKey, status);
        sendBroadcast(context, intent);
    }

    /**
     * 更新健康咨询设为评价成功状态
     *
     * @param context
     * @param consultId
     * @param usefulScore
     */
    public static void sendConsultUsefulScore(Context context, String consultId, int usefulScore) {
        // The score goes under the consultUsefulScoreAction string used as a key, on the
        // consultUsefulScoreBroadcastAction action.
        Intent intent = new Intent(consultUsefulScoreBroadcastAction);
        intent.putExtra(consultIdKey, consultId);
        intent.putExtra(consultUsefulScoreAction, usefulScore);
        sendBroadcast(context, intent);
    }

    /**
     * 广播im user remove
     *
     * @param context
     */
    public static void sendConsultUserRemove(Context context, String consultId) {
        // The consult id is a String under consultIdKey, as in sendConsultGroupRemove.
        Intent intent = new Intent(consultUserRemoveAction);
        intent.putExtra(consultIdKey, consultId);
        sendBroadcast(context, intent);
    }

    /**
     * 广播通知最终测试完成
     *
     * @param context
     * @param courseId
     */
    public static void sendCourseTestFinish(Context context, int courseId) {
        // Only the course id is sent, as an int under courseIdKey.
        Intent intent = new Intent(courseTestFinishAction);
        intent.putExtra(courseIdKey, courseId);
        sendBroadcast(context, intent);
    }

    /**
     * 广播通知课程有用评测完成
     *
     * @param context
     * @param courseId
     * @param courseUsefulResponse
     */
    public static void sendCourseUsefulFinish(Context context, int courseId, IsCourseUseful.IsCourseUsefulResponseData courseUsefulResponse) {
        // The usefulness response object goes under courseFinishTimeKey, so receivers must read
        // that key as the response, not a time.
        Intent intent = new Intent(courseUsefulFinishAction);
        intent.putExtra(courseIdKey, courseId);
        intent.putExtra(courseFinishTimeKey, courseUsefulResponse);
        sendBroadcast(context, intent);

        // The statistics call runs after the broadcast and is independent of it, so every call of
        // this method also records a course-finish event.
        StatisticsUtil.onGioCourseFinish(courseId);
    }

    /**
     * 广播通知有数据的日期更新
     *
     * @param context
     */
    public static void sendDayHasDataUpdate(Context context) {
        // No extras; listeners must recompute which days have data.
        Intent intent = new Intent(dayHasDataUpdateAction);
        sendBroadcast(context, intent);
    }

    /**
     * 获取元豆
     *
     * @param context
     */
    public static void sendGetYuandou(Context context) {
        // No extras; the action alone signals the bean reward.
        Intent intent = new Intent(getYuandouAction);
        sendBroadcast(context, intent);
    }

    /**
     * 广播通知进入课程
     *
     * @param context
     * @param courseInfo
     */
    public static void sendGoInCourse(Context context, GetAllCourses.CourseInfo courseInfo) {
        // A CourseEvent with code 1 is posted on the event bus before the broadcast is sent, so
        // both event-bus subscribers and broadcast receivers are told about the same course entry.
        Intent intent = new Intent(goInCourseAction);
        intent.putExtra(courseInfoKey, courseInfo);
        EventBusUtil.post(new CourseEvent(courseInfo, 1));
        sendBroadcast(context, intent);
    }

    /**
     * 广播通知位置变化
     *
     * @param context
     * @param province
     * @param city
     */
    public static void sendLocation(Context context, String province, String city) {
        // Province and city are sent as separate String extras.
        Intent intent = new Intent(locationAction);
        intent.putExtra(provinceKey, province);
        intent.putExtra(cityKey, city);
        sendBroadcast(context, intent);
    }

    /**
     * 广播笔记评论数更新
     *
     * @param context
     * @param noteId
     * @param commentCount
     */
    public static void sendNoteComment(Context context, int noteId, int commentCount) {
        // The comment count is an int under commentCountKey, next to the int "note_id".
        Intent intent = new Intent(noteCommentAction);
        intent.putExtra("note_id", noteId);
        intent.putExtra(commentCountKey, commentCount);
        sendBroadcast(context, intent);
    }

    public static void sendPersonalInfoUpdate(Context context, boolean update) {
        // Literal action; the boolean flag goes under updateKey.
        Intent intent = new Intent("BroadcastPersonalInforCenter");
        intent.putExtra(updateKey, update);
        sendBroadcast(context, intent);
    }

    /**
     * 广播通知退出课程
     *
     * @param context
     * @param courseId
     */
    public static void sendQuitCourse(Context context, int courseId) {
        // Only the int course id is sent.
        Intent intent = new Intent(quitCourseAction);
        intent.putExtra(courseIdKey, courseId);
        sendBroadcast(context, intent);
    }


    /**
     * 广播通知新增成长记录
     *
     * @param activity
     * @param type
     * @param fromRecord
     */
    public static void sendRecordAdd(BaseActivity activity, GetDayLog.DayLog type, boolean fromRecord) {
        // Needs a BaseActivity rather than any Context because DayHasDataUtil.markLogHasData takes
        // the activity after the broadcast.
        Intent intent = new Intent(recordAddAction);
        intent.putExtra("content", type);
        // "is_from_record_tab" lets receivers tell where the add came from.
        intent.putExtra("is_from_record_tab", fromRecord);
        sendBroadcast(activity, intent);
        // Marking the day only after sending keeps the day-has-data bookkeeping in step with the
        // new record; it runs on every call.
        DayHasDataUtil.markLogHasData(activity, type);
    }

    /**
     * 广播通知成长记录有变化
     *
     * @param activity
     * @param type
     */
    public static void sendRecordDelete(Activity activity, GetDayLog.DayLog type) {
        // type must be non-null, since type.getId() is dereferenced after the broadcast; each call
        // refreshes the log days, then deletes the log's analysis data by id.
        Intent intent = new Intent(recordDeleteAction);
        intent.putExtra("content", type);
        sendBroadcast(activity, intent);
        DayHasDataUtil.refreshLogDays(activity, type);
        AnalysisUtil.deleteDayLog(activity, type.getId());
    }

    /**
     * 广播通知成长记录有变化
     *
     * @param activity
     * @param type
     * @param daylog
     */
    public static void sendRecordDeleteWithType(BaseActivity activity, GetDayLog.DayLog type, boolean daylog) {
        Intent intent = new Intent(recordDeleteAction);
        intent.putExtra("content", type);
        // Here "type" is a boolean, unlike the int "type" in other broadcasts, so
        // recordDeleteAction receivers must read it with a boolean getter.
        intent.putExtra("type", daylog);
        sendBroadcast(activity, intent);
        // Refreshes log days like sendRecordDelete but does not delete analysis data.
        DayHasDataUtil.refreshLogDays(activity, type);
    }

    /**
     * 广播通知成长记录图片有变化
     *
     * @param activity
     * @param type
     * @param fromDayLog
     * @param keys
     */
    public static void sendRecordUpdateWithImages(Context activity, boolean fromDayLog, GetDayLog.DayLog type, ArrayList<String> keys, ArrayList<String> urls) {
        Intent intent = new Intent(recordUpdateAction);

        // Keys are copied only when keys, urls and the log's image list are all non-empty; type
        // must be non-null whenever keys and urls are non-empty, and keys must be at least as long
        // as urls because keys.get(i) uses the url index.
        if (null != keys && keys.size() > 0 && null != urls && urls.size() > 0 && Util.getCount(type.getDayLogImageList()) > 0) {
            // 按url匹配图片，设置对应位置的key
            for (int i = 0; i < urls.size(); i++) {
                // For example, urls ["a","b"] and keys ["k1","k2"] give the image with url "b" the
                // key "k2"; every image with a matching url is set, and if a url repeats, the
                // later index wins.
                for (GetDayLog.DayLogImage image : type.getDayLogImageList()) {
                    if (urls.get(i).equals(image.getUrl())) {
                        image.setKey(keys.get(i));
                    }
                }
            }
        }

        // Always true here, so receivers can tell this image-bearing update from sendRecordUpdate,
        // which sends no "type".
        intent.putExtra("type", true);

        intent.putExtra("content", type);
        // "daylog" records whether the update came from the day log screen.
        intent.putExtra("daylog", fromDayLog);
        sendBroadcast(activity, intent);
    }

    public static void sendRecipePraiseBroadcast(Context context, int praiseCount, int recipeId, boolean isPraise) {
        // Recipe praise reuses praiseCountKey and isPraiseKey from note praise, told apart by this
        // action.
        Intent intent = new Intent(praiseAction);
        intent.putExtra(praiseCountKey, praiseCount);
        intent.putExtra(praiseRecipeIdKey, recipeId);
        intent.putExtra(isPraiseKey, isPraise);
        sendBroadcast(context, intent);
    }

    public static void sendBroadcastRecipeCommentCount(Context context, int recipeId, int commentCount) {
        Intent intent = new Intent(commentCountAction);
        // The recipe id goes under praiseRecipeIdKey even though this is a comment count
        // broadcast.
        intent.putExtra(praiseRecipeIdKey, recipeId);
        intent.putExtra(commentCountKey, commentCount);
        sendBroadcast(context, intent);
    }

    public static void sendBroadcastDiscuss(Context context, int discussId) {
        // Literal action and literal "discuss_id" key carrying an int.
        Intent intent = new Intent("update_discuss");
        intent.putExtra("discuss_id", discussId);
        sendBroadcast(context, intent);
    }

    public static void sendBroadcastEvaluationUpdate(Context context) {
        // Literal action with no extras.
        sendBroadcast(context, new Intent("EvaluationUpdate"));
    }

    public static void sendBroadcastConsultPaySuccess(Context context) {
        // Literal action with no extras; listeners must reload payment state themselves.
        sendBroadcast(context, new Intent("BroadcastConsultPaySuccess"));
    }
}
