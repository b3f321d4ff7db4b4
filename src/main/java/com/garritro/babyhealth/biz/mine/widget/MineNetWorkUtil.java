/*
 * Sends child and member profile updates to the server, with results arriving through the caller's
 * listener; nothing is returned. Each single-field child method fills one or two slots of the long
 * updateChildInfo overload and leaves the rest null. That overload shows a no-network toast and
 * stops before building an UpdateMemberChild request, so offline the listener is never called. The
 * member methods work the same way through updateMemberInfo and UpdateMemberInfo.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.UpdateMemberChild;
import com.garritro.babyhealth.api.mine.UpdateMemberInfo;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

public class MineNetWorkUtil {

    public static void updateChildBirthday(Context context, String mId,
                                           String birthday,
                                           APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // Only the birthday slot is filled; every other child field is sent as null.
        MineNetWorkUtil.updateChildInfo(context, mId, null, null, birthday, null, null,
                null, null, null, null, responseListener);
    }

    public static void updateChildInfo(Context context, Child childInfo,
                                       APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {
        // Sends the whole child at once. Numeric fields become strings through String.valueOf, so
        // a zero value is sent as "0" rather than null. The back image, which the field overload
        // never sets, is added before the request. Unlike the field overload, this one does not
        // check the network first.
        UpdateMemberChild updateMemberChild = new UpdateMemberChild(childInfo.getId(), childInfo.getBabyIco(),
                childInfo.getBabyName(), String.valueOf(childInfo.getBirthday()), String.valueOf(childInfo.getDeliveryType()), String.valueOf(childInfo.getGestationStatus()),
                String.valueOf(childInfo.getExpectedDate()), String.valueOf(childInfo.getSex()), String.valueOf(childInfo.getPrematureDelivery()), String.valueOf(childInfo.getGestationWeek2()));
        updateMemberChild.setBabyBackIco(childInfo.getBabyBackIco());
        updateMemberChild.request(context, true, responseListener);
    }

    public static void updateChildDeliveryType(Context context, String mId,
                                               String deliveryType,
                                               APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // Only the deliveryType slot is filled.
        MineNetWorkUtil.updateChildInfo(context, mId, null, null, null, deliveryType, null,
                null, null, null, null, responseListener);
    }

    public static void updateChildExpectedDate(Context context, String mId,
                                               String expectedDate,
                                               APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // Only the expectedDate slot is filled.
        MineNetWorkUtil.updateChildInfo(context, mId, null, null, null, null, null,
                expectedDate, null, null, null, responseListener);
    }

    public static void updateChildGestationStatus(Context context, String mId,
                                                  String gestationStatus,
                                                  APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // Only the gestationStatus slot is filled.
        MineNetWorkUtil.updateChildInfo(context, mId, null, null, null, null, gestationStatus,
                null, null, null, null, responseListener);
    }

    public static void updateChildGestationWeek(Context context, String mId,
                                                String gestationWeek, String prematureDelivery,
                                                APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // This method takes gestationWeek before prematureDelivery, but the call passes them in
        // the target's order, prematureDelivery then gestationWeek, in the last two slots.
        MineNetWorkUtil.updateChildInfo(context, mId, null, null, null, null, null,
                null, null, prematureDelivery, gestationWeek,
                responseListener);
    }

    public static void updateChildBabyIco(Context context, String mId,
                                          String headerImg, APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // headerImg goes into the babyIco slot.
        MineNetWorkUtil.updateChildInfo(context, mId, headerImg, null, null, null, null,
                null, null, null, null, responseListener);
    }

    /**
     * Argument order after mId is babyIco, babyName, birthday, deliveryType, gestationStatus,
     * expectedDate, sex, prematureDelivery, gestationWeek. The wrappers depend on these positions,
     * so reordering them here would silently send values into the wrong field.
     */
    public static void updateChildInfo(Context context, String mId,
                                       String babyIco, String babyName, String birthday, String deliveryType,
                                       String gestationStatus, String expectedDate, String sex, String prematureDelivery, String gestationWeek,
                                       APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {
        if (!Util.hasNetwork(context)) {
            ToastUtil.show(context, R.string.no_network);
            return;
        }
        UpdateMemberChild updateMemberChild = new UpdateMemberChild(mId, babyIco, babyName,
                birthday, deliveryType, gestationStatus, expectedDate, sex, prematureDelivery, gestationWeek);
        updateMemberChild.request(context, true, responseListener);
    }

    public static void updateChildBabyName(Context context, String mId,
                                           String babyName, APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // Only the babyName slot is filled.
        MineNetWorkUtil.updateChildInfo(context, mId, null, babyName, null, null, null,
                null, null, null, null, responseListener);
    }

    public static void updateChildPrematureDelivery(Context context, String mId,
                                                    String prematureDelivery,
                                                    APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // Only the prematureDelivery slot is filled.
        MineNetWorkUtil.updateChildInfo(context, mId, null, null, null, null, null,
                null, null, prematureDelivery, null, responseListener);
    }

    public static void updateChildSex(Context context, String mId, String sex,
                                      APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse> responseListener) {

        // Only the sex slot is filled.
        MineNetWorkUtil.updateChildInfo(context, mId, null, null, null, null, null,
                null, sex, null, null, responseListener);
    }

    public static void updateMemberInfoField7(Context context, String field7,
                                              APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        // field7 fills the last slot of updateMemberInfo.
        MineNetWorkUtil.updateMemberInfo(context, null, null, null, null, null, null,
                null, field7, responseListener);
    }

    public static void updateMemberInfoLong(Context context, long os, APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        // The long is turned into a string and sent in the babyBirthday slot.
        MineNetWorkUtil.updateMemberInfo(context, null, null, String.valueOf(os), null, null, null,
                null, null, responseListener);
    }

    public static void updateMemberInfoField4(Context context, String field4,
                                              APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        // field4 goes into the field4 slot.
        MineNetWorkUtil.updateMemberInfo(context, null, null, null, null, field4, null,
                null, null, responseListener);
    }

    public static void updateMemberInfoField5(Context context, String field5,
                                              String field6, APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        // field5 and field6 fill the slots of the same name.
        MineNetWorkUtil.updateMemberInfo(context, null, null, null, null, null, field5,
                field6, null, responseListener);
    }

    /**
     * Slot order is gender, babyName, babyBirthday, babyHead, field4, field5, field6, field7. Each
     * wrapper fills slots by position, as noted on each call.
     */
    public static void updateMemberInfo(Context context, String gender, String babyName, String babyBirthday,
                                        String babyHead, String field4, String field5, String field6,
                                        String field7, APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        if (!Util.hasNetwork(context)) {
            ToastUtil.show(context, R.string.no_network);
            return;
        }
        UpdateMemberInfo updateMemberInfo = new UpdateMemberInfo(gender, babyName, babyBirthday,
                babyHead, field4, field5, field6, field7);
        updateMemberInfo.request(context, true, responseListener);
    }

    public static void updateMemberInfoField1(Context context, String field1,
                                              APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        // field1 is sent in the babyName slot.
        MineNetWorkUtil.updateMemberInfo(context, null, field1, null, null, null, null,
                null, null, responseListener);
    }

    public static void updateMemberInfoCode(Context context, int field1,
                                            APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        // The int is turned into a string and sent in the gender slot.
        MineNetWorkUtil.updateMemberInfo(context, String.valueOf(field1), null, null, null, null, null,
                null, null, responseListener);
    }

    public static void updateMemberInfoField3(Context context, String field3,
                                              APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse> responseListener) {

        // field3 is sent in the babyHead slot.
        MineNetWorkUtil.updateMemberInfo(context, null, null, null, field3, null, null,
                null, null, responseListener);
    }

}
