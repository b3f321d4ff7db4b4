/*
 * Requests one page of the user's consult history at a fixed page size. The response wraps a
 * ConsultList page, which holds the entries along with page number, size, total and page count,
 * plus prompt texts, a rule link and a VIP flag. ConsultInfo serves both as a list entry and as an
 * ORMLite row in table "consult" keyed by orderNo. Its predicates read meaning out of the status,
 * qstatus and usefulScore codes.
 */
package com.garritro.babyhealth.api.consultorder;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.Util;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的咨询列表
 */
public class MyConsults extends APIBaseRequest<MyConsults.MyConsultsResponseData> {

    /**
     * pageNumber : 页面编号
     */
    private int pageNumber;

    /**
     * pageSize: 分页大小
     */
    private int pageSize = 20;

    /**
     * Only the page number varies per request; the page size stays at its initial 20 because
     * nothing here changes it.
     */
    public MyConsults(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/myConsults";
    }

    /**
     * Holds one page exactly as returned; nothing checks that the counts match the content, for
     * example that total agrees with pageSize times totalPages.
     */
    public static class ConsultList {
        /**
         * content : 历史咨询记录
         */
        private ArrayList<ConsultInfo> content;

        /**
         * pageNumber: 页码
         */
        private int pageNumber;

        /**
         * pageSize: 分页大小
         */
        private int pageSize;

        /**
         * total: 总数
         */
        private int total;

        /**
         * total pages: 总页数
         */
        private int totalPages;

        /**
         * Returns the field itself, so changes to the list are seen by every holder of this page.
         */
        public ArrayList<ConsultInfo> getContent() {
            return content;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }

    public static class MyConsultsResponseData extends BaseResponseData {

        /**
         * hasOrdering: 是否有进行中的订单
         */
        private boolean hasOrdering;

        /**
         * msg : 等待说明信息
         */
        private String msg;

        /**
         * Consults: 历史咨询记录
         */
        private ConsultList myConsults;

        /**
         * prompt:咨询提示信息
         */
        private String prompt;

        /**
         * zx_rule_url:咨询规则链接
         */
        private String zx_rule_url;

        /**
         * zxvip:是否是咨询的VIP
         */
        private int zxvip;

        public String getMsg() {
            return msg;
        }

        public ConsultList getMyConsults() {
            return myConsults;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getZx_rule_url() {
            return zx_rule_url;
        }

        /**
         * Unlike the flags in the other responses, this int is returned raw with no boolean
         * mapping.
         */
        public int getZxvip() {
            return zxvip;
        }

        /**
         * Emptiness depends only on the entries of this page: a response with total 50 but no
         * content on this page still reports empty.
         */
        @Override
        public boolean isEmpty() {
            return myConsults == null || Util.getCount(myConsults.getContent()) == 0;
        }

        public boolean isHasOrdering() {
            return hasOrdering;
        }

        public void setHasOrdering(boolean hasOrdering) {
            this.hasOrdering = hasOrdering;
        }

        public void setZx_rule_url(String zx_rule_url) {
            this.zx_rule_url = zx_rule_url;
        }

        public void setZxvip(int zxvip) {
            this.zxvip = zxvip;
        }
    }

    @DatabaseTable(tableName = "consult")
    public static class ConsultInfo implements Serializable {
        /**
         * 无效
         */
        @OmittedAnnotation()
        public static final int STATUS_INVALID = 0;
        /**
         * 历史咨询记录
         */
        @OmittedAnnotation()
        public static final int STATUS_HISTORY = 1;
        /**
         * 咨询中
         */
        @OmittedAnnotation()
        public static final int STATUS_DOING = 2;
        /**
         * 暂停中
         */
        @OmittedAnnotation()
        public static final int STATUS_PAUSE = 3;

        /**
         * qstatus codes: 0 means the dialogue is starting or running and 1 means still queued;
         * isConsulting() depends on the 0 value.
         */
        @OmittedAnnotation()
        public static final int QSTATUS_CONSULTING = 0;
        @OmittedAnnotation()
        public static final int QSTATUS_IN_QUEUE = 1;

        /**
         * bname: 宝宝名称
         */
        @DatabaseField(canBeNull = true)
        private String bname;

        /**
         * orderNo : 订单号
         */
        @DatabaseField(id = true)
        private String orderNo;

        /**
         * principleAction : 接待方式
         */
        @DatabaseField(canBeNull = true)
        private String principleAction;

        /**
         * title: 标题
         */
        @DatabaseField(canBeNull = true)
        private String title;

        /**
         * status : 状态:0无效（不可活动），1 历史咨询记录 ，2在咨询，3暂停咨询
         */
        @DatabaseField(canBeNull = true)
        private int status;

        /**
         * qstatus: 在排队 1 将要开始新的对话 0
         */
        @DatabaseField(canBeNull = true)
        private int qstatus;

        /**
         * createTime: 提问时间
         */
        @DatabaseField(canBeNull = true)
        private String createTime;

        /**
         * lastMsg: 最后一条聊天消息
         */
        private GetChatMessages.ChatMessage lastMsg;

        /**
         * usefulScore: 是否点评
         */
        @DatabaseField(canBeNull = true)
        private int usefulScore = -1;

        /**
         * birthday: 生日
         */
        @DatabaseField(canBeNull = true)
        private long babyBirthdayTs;

        /**
         * usefulScore uses its sign: -1 (the initial value) means no score yet, -2 means scoring
         * is not allowed, and 0 or more means scored. So -1 makes both this method and
         * isUsefulScore() false.
         */
        public boolean cannotUsefulScore() {
            return -2 == usefulScore;
        }

        public long getBabyBirthdayTs() {
            return babyBirthdayTs;
        }

        public String getBname() {
            return bname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public GetChatMessages.ChatMessage getLastMsg() {
            return lastMsg;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPrincipleAction() {
            return principleAction;
        }

        public int getQstatus() {
            return qstatus;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUsefulScore() {
            return usefulScore;
        }

        /**
         * Both codes must match: status 2 with qstatus 0 gives true, status 2 with qstatus 1
         * (queued) gives false, and status 3 with qstatus 0 (paused) gives false.
         */
        public boolean isConsulting() {
            return isDoing() && (qstatus == QSTATUS_CONSULTING);
        }

        public boolean isDoing() {
            return STATUS_DOING == status;
        }

        public boolean isHistory() {
            return STATUS_HISTORY == status;
        }

        /**
         * 0 is also the int default, so an entry whose status was never set reads as invalid.
         */
        public boolean isInvalid() {
            return status == STATUS_INVALID;
        }

        public boolean isPause() {
            return STATUS_PAUSE == status;
        }

        /**
         * True for 0 and above; both -1 and -2 give false.
         */
        public boolean isUsefulScore() {
            return usefulScore >= 0;
        }

        public void setBabyBirthdayTs(long babyBirthdayTs) {
            this.babyBirthdayTs = babyBirthdayTs;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * orderNo is the ORMLite id, so changing it on a stored object makes the next write refer
         * to a different row.
         */
        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPrincipleAction(String principleAction) {
            this.principleAction = principleAction;
        }

        public void setQstatus(int qstatus) {
            this.qstatus = qstatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUsefulScore(int usefulScore) {
            this.usefulScore = usefulScore;
        }
    }
}
