/*
 * Builds three URLs from the signed-in user's stored data: a fans QR code address, a fans page
 * link carrying baby profile fields, and a hospital link with the fans identity appended. Each
 * method reads its values through UserInforUtil at call time, replaces empty ones with "" and
 * concatenates them as query parameters. The two signed links add an MD5 of "userId_fansNo" as
 * sign.
 */
package com.garritro.lib.util;

import android.net.Uri;
import android.text.TextUtils;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.sys.BaseApplication;

import java.net.URLEncoder;
import java.util.Set;

public class FansLinkUtil {
    public static String getFansCode() {
        String fansNo = UserInforUtil.getFansNo();
        String uid = UserInforUtil.getUserId() + "";
        fansNo = TextUtils.isEmpty(fansNo) ? "" : fansNo;
        uid = TextUtils.isEmpty(uid) ? "" : uid;

        return APIConfig.BASE + "/vipUser/ewm?fansno=" + fansNo + "&uid=" + uid;
    }

    public static String getFansLink() {
        String fansNo = UserInforUtil.getFansNo();
        String babyBirthday = UserInforUtil.getBabyBirthday();
        String province = UserInforUtil.getUserProvince();
        String city = UserInforUtil.getUserCity();
        String babyNickName = UserInforUtil.getBabyName();
        // 0 when neither boy nor girl is set, 1 for boy, 2 for girl.
        int babySex = 0;
        if (UserInforUtil.isBoy()) {
            babySex = 1;
        } else if (UserInforUtil.isGirl()) {
            babySex = 2;
        }
        String uid = UserInforUtil.getUserId() + "";
        // The hash is taken from the raw fansNo, read before the empty check below; for user 42
        // with fansNo "F7" the hashed text is "42_F7".
        String sign = Util.getMD5Str(UserInforUtil.getUserId() + "_" + UserInforUtil.getFansNo());
        fansNo = TextUtils.isEmpty(fansNo) ? "" : fansNo;
        babyBirthday = TextUtils.isEmpty(babyBirthday) ? "" : babyBirthday;
        province = TextUtils.isEmpty(province) ? "" : province;
        city = TextUtils.isEmpty(city) ? "" : city;
        babyNickName = TextUtils.isEmpty(babyNickName) ? "" : babyNickName;
        uid = TextUtils.isEmpty(uid) ? "" : uid;
        sign = TextUtils.isEmpty(sign) ? "" : sign;

        // Only the free-text fields are URL-encoded, with the one-argument URLEncoder.encode,
        // which uses the platform default charset; fansNo, uid and sign go in as they are.
        return APIConfig.FANS_BASE + "?fansNo=" + fansNo + "&babyBirthday=" + URLEncoder.encode(babyBirthday) + "&province=" + URLEncoder.encode(province)
                + "&city=" + URLEncoder.encode(city) + "&isPregnancy=" + ProfileUtil.isPregnant(BaseApplication.getContext()) + "&babyNickname=" + URLEncoder.encode(babyNickName)
                + "&babyGender=" + babySex + "&uid=" + uid + "&sign=" + sign;
    }

    public static String getHospitalLink(String url) {
        String fansNo = UserInforUtil.getFansNo();
        int uid = UserInforUtil.getUserId();
        String signStr = uid + "";
        String sign = Util.getMD5Str(UserInforUtil.getUserId() + "_" + UserInforUtil.getFansNo());
        fansNo = TextUtils.isEmpty(fansNo) ? "" : fansNo;
        signStr = TextUtils.isEmpty(signStr) ? "" : signStr;
        sign = TextUtils.isEmpty(sign) ? "" : sign;
        Uri uri = Uri.parse(url);
        // 获取 ?后面的参数
        Set<String> set = uri.getQueryParameterNames();
        if (set != null && set.size() > 0) {
            return url + "&fansNo=" + fansNo + "&uid=" + signStr + "&sign=" + sign;
        } else {
            return url + "?fansNo=" + fansNo + "&uid=" + signStr + "&sign=" + sign;
        }
    }
}
