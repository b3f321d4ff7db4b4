/*
 * Decides and answers AB test questions: initAbTest picks the group from the "abtest" property or
 * the saved profile, stores it in a static field and hands it to statistics and request data, and
 * the isAbType methods compare against that field. Other checks either return fixed values or read
 * integer flags through BaseAbTestUtil.getFlag, where only 1 means true. Several methods carry
 * @Insert annotations naming library classes.
 */
package com.garritro.babyhealth.util;

import android.app.Activity;
import android.content.Context;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.ui.dys.widget.DySignView;
import com.garritro.lib.util.BaseAbTestUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.Random;

/**
 * AB Test
 *
 */
public class AbTestUtil {

    private static final String TAG = "AbTestUtil";
    
    private static final int AB_TYPE_27 = 27;
    private static final int AB_TYPE_22 = 22;
    private static final int AB_TYPE_19 = 19;
    private static final int AB_TYPE_15 = 15;
    private static final int AB_TYPE_17 = 17;
    private static final int AB_TYPE_6 = 6;
    private static final int AB_TYPE_8 = 8;
    private static final int AB_TYPE_10 = 10;
    private static final int AB_TYPE_4 = 4;
    private static final int AB_TYPE_3 = 3;
    private static final int AB_TYPE_7 = 7;
    private static final int AB_TYPE_9 = 9;
    private static final int AB_TYPE_5 = 5;
    private static final int AB_TYPE_2 = 2;
    private static final int AB_TYPE_1 = 1;
    private static final int AB_TYPE_0 = 0;
    private static final int AB_TYPE_21 = 21;
    private static final int AB_TYPE_25 = 25;
    private static final int AB_TYPE_26 = 26;
    private static final int AB_TYPE_24 = 24;
    /**
     * Stays 0 until initAbTest runs; no method here tests for 0, so every group check returns
     * false before then.
     */
    private static int abTestType;

    /**
     * 初始化abTest
     */
    @Insert(target = InitUtil.class)
    public static void initAbTest(Activity activity) {
        // A property that parses to anything other than -1 is used as is and is not saved to the
        // profile.
        abTestType = Util.parseInt(Util.getPropertyValue("abtest"));
        if (-1 == abTestType) {
            abTestType = ProfileUtil.getAbTestType();
            // Saved types of 26 and above are kept; a lower one, such as 15, is replaced and
            // saved, so the next start keeps the new group.
            if (abTestType < 26) {
                // randomly assign type 26 or 27
                abTestType = new Random(DateTimeUtil.getCurrentTimestamp()).nextInt(2) + 26;
                ProfileUtil.setAbTestType(abTestType);
            }
        }
        LogUtil.i(TAG, "initAfterUserAgree FEATURE_AB_TEST[true] abTestType[" + abTestType + "]");
        StatisticsUtil.setAbTestType(abTestType);
        BaseRequestData.getInstance().setAbType(abTestType);
    }

    /**
     * Plain equality, so each check matches exactly one number; the paired checks below OR two of
     * these together.
     */
    private static boolean isAbType(int abType) {
        return abType == abTestType;
    }
    
    public static boolean isAbType17() {
        return isAbType(AB_TYPE_17);
    }

    public static boolean isAbType27() {
        return isAbType(AB_TYPE_27);
    }

    /**
     * These feature answers are constants and do not depend on the chosen group.
     */
    public static boolean isFeatureCDisabled() {
        return false;
    }

    public static boolean isFeatureKDisabled() {
        return false;
    }

    public static boolean isFeatureRDisabled() {
        return false;
    }

    public static boolean isFeatureLEnabled() {
        return true;
    }
    
    public static boolean isFeatureEDisabled() {
        return false;
    }
    
    public static boolean isFeatureNEnabled() {
        return true;
    }

    @Insert(replace = true, target = BaseAbTestUtil.class)
    public static boolean isAbTestEnabled() {
        return true;
    }

    @Insert(replace = true, target = DySignView.class)
    public static boolean isDySignEnabled() {
        return false;
    }

    public static boolean shouldShowKnowledgeDetailPushHint(Context context) {
        // Because isPushHintAllowed returns false, this check and the collect-hint check both
        // return false whatever the profile flags say.
        return ProfileUtil.getKnowledgeDetailShowPushHint() && isPushHintAllowed(context);
    }
    
    public static boolean shouldShowCollectFirstTimePushHint(Context context) {
        return ProfileUtil.getKnowledgeDetailCollectFirstTimeShowPushHint() && isPushHintAllowed(context);
    }

    private static boolean isPushHintAllowed(Context context) {
        return false;
    }
    
    @Insert(replace = true, target = BaseAbTestUtil.class)
    public static boolean isAbType15() {
        return isAbType(AB_TYPE_15);
    }
    
    public static boolean isAbType26() {
        return isAbType(AB_TYPE_26);
    }

    public static boolean isAbType1Or25() {
        return (isAbType(AB_TYPE_1) || isAbType(AB_TYPE_25));
    }

    @Insert(replace = true, target = BaseAbTestUtil.class)
    public static boolean isAbType22Or24() {
        return (isAbType(AB_TYPE_22) || isAbType(AB_TYPE_24));
    }

    public static boolean isSkipGuide() {
        // getFlag takes a key and a default; a flag of 2 gives false, and so does the default 0
        // when the flag is not set.
        return 1 == BaseAbTestUtil.getFlag("isSkipGuide", 0);
    }

    public static boolean isLoginBeforeInit() {
        return 1 == BaseAbTestUtil.getFlag("isLoginBeforeInit", 0);
    }

    public static boolean isShowPermissionHint() {
        return 1 == BaseAbTestUtil.getFlag("isShowPermissionHint", 0);
    }

    public static boolean isCombineMemberInfo() {
        return 1 == BaseAbTestUtil.getFlag("isCombineMemberInfo", 0);
    }

    public static boolean isShowInfoBackground() {
        // The default here is 1, so the background shows unless the flag is set to another value.
        return 1 == BaseAbTestUtil.getFlag("isShowInfoBackground", 1);
    }

    public static boolean isNewInfoStyle() {
        return 1 == BaseAbTestUtil.getFlag("isNewInfoStyle", 0);
    }

    public static boolean isHomeToolAnimationEnabled() {
        // The flag key drops the Enabled suffix of the method name.
        return 1 == BaseAbTestUtil.getFlag("isHomeToolAnimation", 0);
    }
}
