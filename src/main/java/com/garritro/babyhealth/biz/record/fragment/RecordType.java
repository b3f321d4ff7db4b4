package com.garritro.babyhealth.biz.record.fragment;

import com.garritro.babyhealth.R;

/**
 * Record types shown on the record home: icons, backgrounds and tint colours per type, the
 * pregnancy category row, and the index used to mark one header row per type.
 * Baby types: 1 哺乳, 2 配方奶, 3 瓶喂母乳, 4 辅食, 5 臭臭, 6 睡眠, 7 生长发育, 8 随意记, 12 健康 (folded with
 * its datainfo type: 13 不舒服, 14 用药, 15 体温), 16 全部. Pregnancy types: 49 每天1秒钟, 50 体重腹围,
 * 51 药品营养剂, 52 胎动计数, 53 随意记.
 */
public class RecordType {

    /**
     * Pregnancy category row, in the order of the record type grid.
     */
    public static final int[] PREGNANT_TYPES = {50, 51, 52, 53};

    /**
     * Index of a folded type (type plus datainfo type). Baby types keep their value (below 16) and
     * pregnancy types (49 and up) keep theirs; anything else maps to 0.
     */
    public static int getTypeIndex(int foldedType) {
        if ((foldedType >= 0 && foldedType < 16) || foldedType >= 49) {
            return foldedType;
        }
        return 0;
    }

    private static int fold(int type, int subType) {
        return type == 12 ? type + subType : type;
    }

    /**
     * Icon of a record type; type 12 is folded with its datainfo type.
     */
    public static int getIconRes(int type, int subType) {
        switch (fold(type, subType)) {
            case 1:
                return R.drawable.ic_breastfeed_press;
            case 2:
                return R.drawable.ic_formula_press;
            case 3:
                return R.drawable.ic_bottle_press;
            case 4:
                return R.drawable.ic_additional_press;
            case 5:
                return R.drawable.ic_defecate_press;
            case 6:
                return R.drawable.ic_sleep_press;
            case 7:
                return R.drawable.ic_grow_press;
            case 13:
                return R.drawable.ic_symptom_press;
            case 12:
            case 14:
                return R.drawable.ic_medicine_press;
            case 15:
                return R.drawable.ic_temperature_press;
            case 16:
                return R.drawable.more;
            case 50:
                return R.drawable.ic_abdomen_on;
            case 51:
                return R.drawable.ic_pmedicine_on;
            case 52:
                return R.drawable.ic_beat_on;
            case 0:
            case 49:
                return R.drawable.record_0;
            case 8:
            case 53:
            default:
                return R.drawable.ic_pphoto_on;
        }
    }

    public static int getRecordIconResId(int type, int subType) {
        return getIconRes(type, subType);
    }

    /**
     * Background of a record type's item.
     */
    public static int getRecordBgResId(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                return R.drawable.record_main_item_bg_breast;
            case 4:
                return R.drawable.record_main_item_bg_eating;
            case 5:
                return R.drawable.record_main_item_bg_bm;
            case 6:
                return R.drawable.record_main_item_bg_sleep;
            case 7:
                return R.drawable.record_main_item_bg_grow;
            case 12:
            case 13:
            case 14:
            case 15:
                return R.drawable.record_main_item_bg_medicine;
            case 50:
                return R.drawable.record_main_item_bg_pgrow;
            case 51:
                return R.drawable.record_main_item_bg_pmedicine;
            case 52:
                return R.drawable.record_main_item_bg_beating;
            default:
                return R.drawable.record_main_item_bg_photo;
        }
    }

    /**
     * Tint colour resource of a record type.
     */
    public static int getTintColor(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                return R.color.analysis_milk;
            case 4:
                return R.color.analysis_food;
            case 5:
                return R.color.analysis_bm;
            case 6:
                return R.color.analysis_sleep;
            case 7:
                return R.color.week_view_hint_grow;
            case 12:
            case 13:
            case 14:
            case 15:
                return R.color.week_view_hint_medicine;
            case 50:
                return R.color.analysis_pregnancy_weight;
            case 51:
                return R.color.week_view_hint_pregnancy_medicine;
            case 52:
                return R.color.analysis_pregnancy_beat;
            default:
                return R.color.week_view_hint_record;
        }
    }
}
