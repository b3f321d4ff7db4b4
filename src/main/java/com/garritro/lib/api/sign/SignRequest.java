/*
 * Sign request whose URL is chosen once in a constructor, either APIConfig.SIGN or a
 * caller-supplied address, and then returned unchanged by getUrl. The response type and both
 * nested beans implement Serializable, so a parsed response can be passed through Java
 * serialization as one object graph. Besides the base reward count, the response carries an
 * extra-prize block (amount, id, label, type and a ComponentModel button), a SignFeedbackData with
 * streak and feedback content, and a SignSuccessBean describing a follow-up display with a skip
 * model.
 */
package com.garritro.lib.api.sign;

import android.text.TextUtils;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.List;

public class SignRequest extends NewAPIBaseRequest<SignRequest.SignRequestResponseData> {

    /**
     * Writes the inherited url field that getUrl returns.
     */
    public SignRequest(){
        url = APIConfig.SIGN;
    }

    /**
     * This constructor calls super() rather than this(), so a null or empty apiUrl leaves url at
     * whatever the superclass set, not APIConfig.SIGN. For example, new SignRequest("") does not
     * fall back to the sign endpoint.
     */
    public SignRequest(String apiUrl) {
        super();
        if (!TextUtils.isEmpty(apiUrl)) {
            url = apiUrl;
        }
    }

    /**
     * Returns the value chosen by the constructor instead of building it per call, so each
     * instance keeps one fixed endpoint.
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Its int fields read as 0 and its object fields as null when they are never set.
     */
    public static class SignRequestResponseData extends BaseResponseData implements Serializable {
        private boolean signByThisTime;

        private Login.SubUserInfor bu;

        private int yuandou;

        // 今日的额外奖励
        private int extraPrize;
        // 今日的额外奖励 id
        private String extraPrizeId;

        // 奖励标签
        private String extraPrizeLabel;

        // 签到奖励跳转
        private ComponentModel extraPrizeButton;

        // 打卡后反馈信息
        private SignFeedbackData signFeedback;

        /**
         * The code does not map the numeric values; callers interpret them.
         */
        private int extraPrizeType;

        private SignSuccessBean signSuccessBean;

        public Login.SubUserInfor getBu() {
            return bu;
        }

        public int getExtraPrize() {
            return extraPrize;
        }

        public ComponentModel getExtraPrizeButton() {
            return extraPrizeButton;
        }

        public String getExtraPrizeId() {
            return extraPrizeId;
        }

        public String getExtraPrizeLabel() {
            return extraPrizeLabel;
        }

        public int getExtraPrizeType() {
            return extraPrizeType;
        }

        public SignFeedbackData getSignFeedback() {
            return signFeedback;
        }

        public SignSuccessBean getSignSuccessBean() {
            return signSuccessBean;
        }

        /**
         * getYuanDou and getYuandou return the same field, so either spelling gives the same
         * count.
         */
        public int getYuanDou() {
            return yuandou;
        }


        public int getYuandou() {
            return yuandou;
        }

        public boolean isSignByThisTime() {
            return signByThisTime;
        }

        public void setExtraPrizeId(String extraPrizeId) {
            this.extraPrizeId = extraPrizeId;
        }

        public void setExtraPrizeType(int extraPrizeType) {
            this.extraPrizeType = extraPrizeType;
        }

        public void setSignSuccessBean(SignSuccessBean signSuccessBean) {
            this.signSuccessBean = signSuccessBean;
        }
    }

    /**
     * Bean for a display after signing; skipModel is held as a raw string, not as a parsed model.
     */
    public static class SignSuccessBean implements Serializable {

        private String title;
        private String content;
        private String buttonText;
        private String jumpPic;
        private String skipModel;
        private int displayStyle;

        public String getButtonText() {
            return buttonText;
        }

        public String getContent() {
            return content;
        }

        public int getDisplayStyle() {
            return displayStyle;
        }

        public String getJumpPic() {
            return jumpPic;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDisplayStyle(int displayStyle) {
            this.displayStyle = displayStyle;
        }

        public void setJumpPic(String jumpPic) {
            this.jumpPic = jumpPic;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Per-sign feedback; yuandou here is separate from the count on the enclosing response.
     */
    public static class SignFeedbackData implements Serializable {
        private int isSpecialDay; // 是否是特殊日期 1-特殊
        private int days; // 签到天数
        private int yuandou;
        private String feedbackTitle; // 反馈标题
        private String feedbackImg; // 反馈图片
        private List<String> buttonTexts;

        public List<String> getButtonTexts() {
            return buttonTexts;
        }

        public int getDays() {
            return days;
        }

        public String getFeedbackImg() {
            return feedbackImg;
        }

        public String getFeedbackTitle() {
            return feedbackTitle;
        }

        public int getYuandou() {
            return yuandou;
        }

        /**
         * True only when the raw value is exactly 1; 0, 2 or any other number gives false.
         */
        public boolean isSpecialDay() {
            return isSpecialDay == 1 ? true : false;
        }

        public void setButtonTexts(List<String> buttonTexts) {
            this.buttonTexts = buttonTexts;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setFeedbackImg(String feedbackImg) {
            this.feedbackImg = feedbackImg;
        }

        public void setFeedbackTitle(String feedbackTitle) {
            this.feedbackTitle = feedbackTitle;
        }

        public void setYuandou(int yuandou) {
            this.yuandou = yuandou;
        }
    }
}
