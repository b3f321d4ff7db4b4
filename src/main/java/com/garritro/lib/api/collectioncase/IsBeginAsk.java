/*
 * Asks the IM service at APIConfig.IM_BASE plus "/isbegin" whether a question can be started and
 * what should happen next. The response centres on ShowMsg: its jumptype and alerttype codes are
 * turned into named boolean checks, and its texts are exposed through null-guarded getters.
 * Combination carries a title, description and list of ButtonSkipModel buttons. OrderInfo and
 * MemberInfo carry order status and baby details, and AuthInfo is a Parcelable product
 * description.
 */
package com.garritro.lib.api.collectioncase;

import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.model.user.Child;

import java.io.Serializable;
import java.util.List;

/**
 * 发问
 */
public class IsBeginAsk extends APIBaseRequest<IsBeginAsk.IsBeginAskResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/isbegin";
    }

    public static class IsBeginAskResponseData extends BaseResponseData {

        private Combination combination;
        private boolean combinationSwitch;
        private ShowMsg showMsg;

        /**
         * An int flag; hasBabyinfo treats only 1 as true.
         */
        private int hasbabyinfo;

        private String zxPaySkipModel;

        public Combination getCombination() {
            return combination;
        }

        public boolean isCombinationSwitch() {
            return combinationSwitch;
        }

        /**
         * Each jump check compares the same jumptype to a different code, so at most one is true.
         * For example, jumptype 2 makes isBindPhone true and the others false.
         */
        public boolean isWap() {
            return checkJumpType(3);
        }

        public boolean isBindPhone() {
            return checkJumpType(2);
        }

        public boolean isCreateConsult() {
            return checkJumpType(1);
        }

        public boolean isConsultChat() {
            return checkJumpType(4);
        }
        public boolean isBuyMember() {
            return checkJumpType(5);
        }
        /**
         * If showMsg is present but jumptype was never set, the int default 0 makes this true. If
         * showMsg is null, this is false like every other check.
         */
        public boolean noAction() {
            return checkJumpType(0);
        }

        /**
         * Alert checks work the same way on alerttype, with codes 1 to 5 spread over five methods.
         * No method tests for 0, so an unset alerttype matches none of them.
         */
        public boolean isDirectNext() {
            return checkAlertType(1);
        }
        public boolean isAlertWithCancel() {
            return checkAlertType(2);
        }

        public boolean isDirectNextNew() {
            return checkAlertType(5);
        }

        public boolean isAlertWithoutCancel() {
            return checkAlertType(3);
        }

        public boolean isAlertChatRobot() {
            return checkAlertType(4);
        }

        /**
         * These getters return "" only when showMsg is null. If showMsg exists but its msg was
         * never set, null comes back.
         */
        public String getMsg() {
            return showMsg != null ? showMsg.getMsg() : "";
        }

        public String getShowMsgUrl() {
            return showMsg != null ? showMsg.getUrl() : "";
        }


        public String getNo() {
            return showMsg != null ? showMsg.getNo() : "";
        }

        public String getYes() {
            return showMsg != null ? showMsg.getYes() : "";
        }

        public ShowMsg getShowMsg() {
            return showMsg;
        }

        /**
         * The null check comes first, so a missing showMsg gives false instead of throwing.
         */
        private boolean checkAlertType(int type) {
            return showMsg != null && type == showMsg.getAlerttype();
        }

        private boolean checkJumpType(int type) {
            return showMsg != null && type == showMsg.getJumptype();
        }

        /**
         * 是否有baby信息
         */
        public boolean hasBabyinfo() {
            // For example, hasbabyinfo 1 gives true, while 0 or 2 gives false.
            return 1 == hasbabyinfo;
        }


        /**
         * Object-typed lookups return null, not a default, when showMsg is absent.
         */
        public MemberInfo getDescription() {
            return showMsg != null ? showMsg.getDescription() : null;
        }

        public OrderInfo getOrderinfo() {
            return showMsg != null ? showMsg.getOrderinfo() : null;
        }

        public String getZxPaySkipModel() {
            return zxPaySkipModel;
        }
    }

    /**
     * Holds the prompt and navigation data that the response's checks read. alerttype and jumptype
     * are the codes behind those checks, and msg, yes, no, title and url are the texts.
     */
    public static class ShowMsg {

        private int alerttype; // 提示类型

        private String msg;

        private String yes;


        private String no;

        private int jumptype; // 跳转类型

        private String title;

        private String url;

        private OrderInfo orderinfo;

        private MemberInfo description;

        public int getAlerttype() {
            return alerttype;
        }

        public MemberInfo getDescription() {
            return description;
        }

        public int getJumptype() {
            return jumptype;
        }

        public String getMsg() {
            return msg;
        }

        public String getNo() {
            return no;
        }

        public OrderInfo getOrderinfo() {
            return orderinfo;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getYes() {
            return yes;
        }

        /**
         * title is the only ShowMsg field with a setter, so it can be replaced after parsing.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Holds an order number and a status code from 0 to 3, as named by the STATUS constants.
     */
    public static class OrderInfo implements Serializable {

        private String orderNo; // 订单号
        private int status; // 订单状态

        @OmittedAnnotation
        public static final int STATUS_INVALID = 0; // 废弃

        @OmittedAnnotation
        public static final int STATUS_STOP = 1; // 停售

        @OmittedAnnotation
        public static final int STATUS_DOING = 2; // 正常购买状态

        @OmittedAnnotation
        public static final int STATUS_PAUSE = 3; // 暂停购买

        /**
         * 是否暂停
         */
        public boolean isPause() {
            // Only status 3 counts as paused; for example, status 2 gives false.
            return STATUS_PAUSE == status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets the status change locally, which changes the result of isPause.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Holds a warning text, an index and a baby list. index and babyList have setters; warn is
     * read-only.
     */
    public static class MemberInfo implements Serializable {

        private String warn;

        private int index;

        private List<Child> babyList;

        public List<Child> getBabyList() {
            return babyList;
        }

        public int getIndex() {
            return index;
        }

        public String getWarn() {
            return warn;
        }

        public void setBabyList(List<Child> babyList) {
            this.babyList = babyList;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Holds product and price fields, with HTML variants of some texts, and can be passed across
     * components through Parcel.
     */
    public static class AuthInfo implements Parcelable {

        private int auid;

        private float base_money;

        private String discrebe;

        private float pay_money;

        private String proname;

        private String shortname;

        private int sellout;

        private String discrebehtml;

        private String pay_moneyhtml;

        private String pay_moneytitle;

        private String pronamehtml;

        public int getAuid() {
            return auid;
        }

        public float getBase_money() {
            return base_money;
        }

        public String getDiscrebe() {
            return discrebe;
        }

        public float getPay_money() {
            return pay_money;
        }

        public String getProname() {
            return proname;
        }

        public String getShortname() {
            return shortname;
        }

        /**
         * Only 1 counts as sold out; any other stored value gives false.
         */
        public boolean isSellout() {
            return 1 == sellout;
        }

        public String getDiscrebehtml() {
            return discrebehtml;
        }

        public String getPay_moneyhtml() {
            return pay_moneyhtml;
        }

        public String getPay_moneytitle() {
            return pay_moneytitle;
        }

        public String getPronamehtml() {
            return pronamehtml;
        }

        /**
         * Stores true as 1 and false as 0, so isSellout returns what was set.
         */
        public void setIsSellout(boolean isSellout) {
            this.sellout = (isSellout ? 1 : 0);
        }

        public AuthInfo() {
        }

        /**
         * Fields must be read in exactly the order writeToParcel writes them. sellout comes last
         * on both sides even though it is declared before the HTML fields. Changing the order on
         * one side only would misread every later value.
         */
        protected AuthInfo(Parcel in) {
            auid = in.readInt();
            base_money = in.readFloat();
            discrebe = in.readString();
            pay_money = in.readFloat();
            proname = in.readString();
            shortname = in.readString();
            discrebehtml = in.readString();
            pay_moneyhtml = in.readString();
            pay_moneytitle = in.readString();
            pronamehtml = in.readString();
            sellout = in.readInt();
        }

        /**
         * The Parcelable contract uses this static CREATOR to rebuild instances and arrays from a
         * Parcel.
         */
        public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
            @Override
            public AuthInfo createFromParcel(Parcel in) {
                return new AuthInfo(in);
            }

            @Override
            public AuthInfo[] newArray(int size) {
                return new AuthInfo[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(auid);
            parcel.writeFloat(base_money);
            parcel.writeString(discrebe);
            parcel.writeFloat(pay_money);
            parcel.writeString(proname);
            parcel.writeString(shortname);
            parcel.writeString(discrebehtml);
            parcel.writeString(pay_moneyhtml);
            parcel.writeString(pay_moneytitle);
            parcel.writeString(pronamehtml);
            parcel.writeInt(sellout);
        }

    }


    /**
     * Holds a titled block with a description and a list of buttons, read-only after parsing.
     */
    public class Combination {
        /**
         * 标题
         */
        private String title;

        /**
         * 描述
         */
        private String desc;

        /**
         * 按钮skipmodel
         */
        private List<ButtonSkipModel> buttons;

        public List<ButtonSkipModel> getButtons() {
            return buttons;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Holds one button's text, type codes, skip target, component type, name and pay type, all
     * read-only.
     */
    public class ButtonSkipModel {
        private String text;
        private int type;
        private String skipModel;
        private String componentType;
        private String name;
        private int payType;

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getComponentType() {
            return componentType;
        }

        public String getName() {
            return name;
        }

        public int getPayType() {
            return payType;
        }
    }

}
