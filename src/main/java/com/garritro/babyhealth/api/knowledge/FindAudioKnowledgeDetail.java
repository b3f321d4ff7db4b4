/*
 * Requests the detail of one audio item, identified by a numeric id and tagged with a source
 * string. AudioDetailRsp collects the audio record (AudioDetail), like, collection and membership
 * flags, purchase and share data and a topic summary. A few getters adjust raw values, such as
 * clamping the like count at zero or scaling the audition length by 1000. The like count, like
 * flag and collection flag can be changed in place through updateLikedCount and setIsCollection,
 * while AudioDetail decodes its isCharge code into free, VIP-only and single-purchase cases.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.biz.vip.model.OtherInfoBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.api.vipuser.VipButtonInfo;

import java.util.List;

public class FindAudioKnowledgeDetail extends APIBaseRequest<FindAudioKnowledgeDetail.AudioDetailRsp> {

    /**
     * Starts as "audio_"; the constructor may put a caller prefix in front of it.
     */
    private String from = "audio_";//来源

    private String vipAudioId;//音频Id

    /**
     * Starts true and no shown setter changes it.
     */
    private boolean needSourceCode = true;// 需要获取小程序二维码

    @Override
    public String getUrl() {
        // Fixed address from APIConfig.AUDIO_DETAIL; neither the id nor the source is placed in it
        // here.
        return APIConfig.AUDIO_DETAIL;
    }

    public FindAudioKnowledgeDetail(int vipAudioId, String from) {
        // The int id is kept as text, for example 42 becomes "42".
        this.vipAudioId = String.valueOf(vipAudioId);
        // 以"_"结尾的来源作为前缀拼接
        if (from != null && from.endsWith("_")) {
            this.from = from + this.from;
        }
    }

    public static class AudioDetailRsp extends BaseResponseData {

        // 宝宝听听详情
        private AudioDetail vipAudioDetailVO;

        private int playCount;

        // 是否收藏
        private int collectionFlag;

        //是否点赞
        private boolean likedFlag;

        //点赞数
        private long likedCount;

        //点赞类型
        private int likedType;

        //是否是会员
        private boolean vipFlag;

        //	是否绑定手机号  true：是
        private boolean bindFlag;

        //是否有收听权限
        private boolean rightFlag;

        //	分享url
        private String shareUrl;

        //分享Url对应的H5标题
        private String showInfo;

        //展示信息添加操作点击文字
        private String showinfoButton;

        //	操作点击跳转url
        private String shareTreatUrl;

        //	会员专享警告
        private String showWarn;

        private int isshow;

        private String showMsg;

        //邀请听课文字
        private String vipInviteListen;

        private int vipButtonType;

        private VipButtonInfo vipButton;

        private ComponentModel stripeSkip;

        private ComponentModel bottomSkip;

        private String h5Path;

        //是否显示会员动态购买数目
        private int stripeShow;

        //会员购买动态列表
        private List<String> buyerNameList;

        private String descAfterAudioPeriods;

        private ComposeBuyInfo userBuyInfo;

        private String vipUrl;

        private String audioTopicId;

        private AudioTopicSimple audioTopicSimpleVO;

        private GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarn;
        private String vipButtonCase;

        private String topYellowStripeCoupon;

        private int topYellowStripePlan;//顶部条纹样式，2为新样式

        private int surplusVipDays;

        private String inviteIcon;

        private OtherInfoBean otherInfo;

        private AudioShareInfo audioShareInfoVO;

        public AudioShareInfo getAudioShareInfoVO() {
            return audioShareInfoVO;
        }

        public OtherInfoBean getOtherInfo() {
            return otherInfo;
        }

        public String getInviteIcon() {
            return inviteIcon;
        }

        public int getSurplusVipDays() {
            return surplusVipDays;
        }

        public boolean isNewYellowTopStyle() {
            // Only plan 2 selects the new style; 0 and any other value keep the old one.
            return topYellowStripePlan == 2;
        }

        public String getTopYellowStripeCoupon() {
            return topYellowStripeCoupon;
        }

        public ComposeBuyInfo getUserBuyInfo() {
            return userBuyInfo;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public String getDescAfterAudioPeriods() {
            // Maps null to "", so callers can show or join the text without a null check.
            return null==descAfterAudioPeriods ? "":descAfterAudioPeriods;
        }

        public void setBindFlag(boolean bindFlag) {
            // Overwrites one of the two flags that isNeedBindMobile reads.
            this.bindFlag = bindFlag;
        }

        public void setVipFlag(boolean vipFlag) {
            // Overwrites the other flag that isNeedBindMobile reads.
            this.vipFlag = vipFlag;
        }

        public void setLiked(boolean liked) {
            // Changes only the flag; the like count stays as it was, unlike updateLikedCount.
            likedFlag = liked;
        }

        public boolean isLiked() {
            // Reflects likedFlag, which setLiked and updateLikedCount both write.
            return likedFlag;
        }

        public boolean isVIP() {
            return vipFlag;
        }

        public boolean isNeedBindMobile() {
            // True only for a member who has not bound a phone; when vipFlag is false the result
            // is always false, whatever bindFlag holds.
            return vipFlag && !bindFlag;
        }

        public boolean isAllow() {
            // Returns rightFlag, the listening-permission flag, unchanged.
            return rightFlag;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShowInfo() {
            return showInfo;
        }

        public String getShowinfoButton() {
            return showinfoButton;
        }

        public String getShareTreatUrl() {
            return shareTreatUrl;
        }

        public String getH5Path(){
            return h5Path;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getLikeType() {
            return likedType;
        }

        public long getLikedCount() {
            // Reports negative stored counts as 0, for example -1 shows as 0; the stored value
            // itself is left unchanged.
            return likedCount < 0 ? 0 : likedCount;
        }

        public void updateLikedCount(boolean increase) {
            // Adds 1 when increase is true and subtracts 1 otherwise, then sets likedFlag to
            // match. Repeats are not filtered: two calls with true add 2, and starting from 0 a
            // call with false stores -1, which getLikedCount shows as 0.
            likedCount += increase ? 1 : -1;
            likedFlag = increase;
        }

        public boolean isCollection() {
            // Only the code 1 counts as collected.
            return collectionFlag == 1;
        }

        public void setIsCollection(boolean isCollection) {
            // Writes 1 or 0, replacing whatever code was there before.
            this.collectionFlag = isCollection ? 1 : 0;
        }

        public int getVipButtonType() {
            return vipButtonType;
        }

        public void setVipButton(VipButtonInfo vipButton) {
            // Replaces the button info that getVipButton returns.
            this.vipButton = vipButton;
        }

        public VipButtonInfo getVipButton(){
            return this.vipButton;
        }

        public ComponentModel getBottomSkip(){
            return this.bottomSkip;
        }

        public String getShowMsg() {
            return showMsg;
        }

        public String getVipInviteListen() {
            return vipInviteListen;
        }

        public int getIsshow(){
            return this.isshow;
        }

        public String getShowWarn(){
            return this.showWarn;
        }

        public AudioDetail getVipAudioDetailVO() {
            return vipAudioDetailVO;
        }

        public List<String> getBuyerNameList(){
            return this.buyerNameList;
        }

        public GetPayBtn.GetPayBtnResponseData.VipWarnInfo getVipWarn() {
            return vipWarn;
        }

        public String getVipButtonCase() {
            return vipButtonCase;
        }

        public String getAudioTopicId() {
            return audioTopicId;
        }

        public AudioTopicSimple getAudioTopicSimpleV0() {
            return audioTopicSimpleVO;
        }
    }

    /**
     * 讲师分享信息
     */
    public class AudioShareInfo {
        /**
         * 作者memberId
         */
        private String memberId;

        /**
         * 分享页面（小程序页面）
         */
        private String sharePage;

        /**
         * 作者昵称
         */
        private String nickName;

        /**
         * 小程序名字
         */
        private String miniproAppName;

        public String getMemberId() {
            return memberId;
        }

        public String getSharePage() {
            return sharePage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMiniproAppName() {
            return miniproAppName;
        }
    }

    /**
     * 音频的专题基础信息
     */
    public class AudioTopicSimple{

        /**
         * 活动id
         */
        private int id;

        /**
         * 活动主题
         */
        private String title;

        /**
         * 封面图片
         */
        private String coverUrl;

        /**
         * 专题类型
         */
        private int topicType;

        /**
         * Kept as text, apart from the int playCount of the response.
         */
        private String playCountStr;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getTopicType() {
            return topicType;
        }

        public String getPlayCountStr() {
            return playCountStr;
        }
    }

    /**
     * Plain record of one audio item; its isCharge code drives the free, VIP-only and
     * single-purchase checks below.
     */
    public static class AudioDetail {

        //	id
        private int id;

        //	标题
        private String title;

        private String linkAudioId;

        //	所属专栏
        private String audioDetailTopTitle;

        //	上传者
        private String createName;

        //	创建时间
        private long createAt;

        //	作者
        private String audioAuthor;

        //	正文内容
        private String audioPaperbody;

        //	正文内容无HTML标签
        private String audioPaperbodyNohtml;

        //	是否收费 0免费 1 vip专享 2 单独购买
        private int isCharge;

        //	是否删除
        private int isDel;

        //	专题图
        private String audioPic;

        //	音频地址
        private String audioUrl;

        //	视频地址
        private String videoUrl;

        //视频地址列表
        private List<String> videoList;

        //	摘要提示
        private String audioAbstract;

        //	更新人
        private String updateName;

        //	是否关闭评论 0否 1是
        private int closeComment;

        //	排序
        private int audioSort;

        //	关键字标签
        private String keyTags;

        //音频简介的信息
        private String audioPaperinfo;

        //音频时长
        private long duration;

        //是否大V标记
        private int hotIcon;

        //音频分享生成的小程序二维码
        private String miniproCode;

        //	音频视频时长
        private long videoDuration;

        //	任务定时发布时间
        private long taskTime;

        //试听时长
        private long auditionDuration;

        //	创建人
        private long createBy;

        //	更新人id
        private long updateBy;

        //	更新时间
        private long updateAt;

        //是否收费 0免费 1 vip专享 2 单独购买
        public boolean isCharge(){
            // Charged means code 1 or 2; 0 and any unknown code give false. An unknown code such
            // as 3 also fails isFreeAudio, so it counts as neither free nor charged.
            return isCharge == 1 || isCharge == 2;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkAudioId() {
            return linkAudioId;
        }

        public String getAudioDetailTopTitle() {
            return audioDetailTopTitle;
        }

        public String getCreateName() {
            return createName;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getAudioAuthor() {
            return audioAuthor;
        }

        public String getAudioPaperbody() {
            return audioPaperbody;
        }

        public String getAudioPaperbodyNohtml() {
            return audioPaperbodyNohtml;
        }

        public boolean isFreeAudio(){
            // Free only for code 0; isVipOnlyCharge and isSingleCharge below each match one exact
            // code, so at most one of the three is true.
            return isCharge == 0;
        }

        public boolean isVipOnlyCharge(){
            return isCharge == 1;
        }

        public boolean isSingleCharge(){
            return isCharge == 2;
        }

        public int getIsCharge() {
            // Raw code, for callers that need the number rather than the three checks.
            return isCharge;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getAudioPic() {
            return audioPic;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getAudioAbstract() {
            return audioAbstract;
        }

        public String getUpdateName() {
            return updateName;
        }

        public boolean isCommentClosed() {
            // Comments count as closed only for the value 1.
            return 1 == closeComment;
        }

        public int getAudioSort() {
            return audioSort;
        }

        public String getKeyTags() {
            return keyTags;
        }

        public int getHotIcon() {
            return hotIcon;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public boolean showExperience() {
            // A positive audition length turns the trial on; 0 or a negative value turns it off.
            return auditionDuration > 0;
        }

        //试听时长ms
        public long getAuditionDuration() {
            // Multiplies the stored value by 1000 in long arithmetic, for example 30 becomes
            // 30000.
            return auditionDuration * 1000L;
        }

        public long getCreateBy() {
            return createBy;
        }

        public long getTaskTime() {
            return taskTime;
        }

        public List<String> getLines() {
            // Returns the videoList field, the list of video addresses.
            return videoList;
        }

        public String getAudioPaperinfo() {
            return audioPaperinfo;
        }

        public long getDuration() {
            return duration;
        }

        public String getMiniproCode() {
            return miniproCode;
        }

        public long getUpdateBy() {
            return updateBy;
        }

        public long getUpdateAt() {
            return updateAt;
        }
    }

}
