/*
 * Table of int ids, one per name, used by the androidx data binding layer to refer to bound
 * properties and layout variables. Values run from 0 to 254 with no gaps, rising by one per field
 * in declaration order. Every field is a static final int compile-time constant, so its value is
 * copied into each class that uses it when that class is compiled. Changing a value here therefore
 * only reaches callers that are recompiled alongside it. Java forbids duplicate field names, so
 * each name maps to exactly one id.
 */
package com.garritro.babyhealth;

public class BR {
  /**
   * _all holds 0, the lowest id; androidx data binding uses id 0 to mean that every property of an
   * observable changed, so no named entry may share this value.
   */
  public static final int _all = 0;
  /**
   * From here to historyTestInfo at 39 the names are in case-sensitive alphabetical order with ids
   * rising by one, e.g. articleModel 1, audioModel 2, babyInfo 3. Because ids follow field order,
   * inserting a name mid-table and renumbering would shift every later id and break callers
   * compiled against the old values.
   */
  public static final int articleModel = 1;
  public static final int audioModel = 2;
  public static final int babyInfo = 3;
  public static final int color = 4;
  public static final int commentFragment = 5;
  public static final int commentInfo = 6;
  public static final int commentModel = 7;
  public static final int communityCourseCoupon = 8;
  public static final int courseCouponInfo = 9;
  public static final int courseHeaderInfo = 10;
  public static final int courseHeaderResponseData = 11;
  public static final int courseHistoryInfo = 12;
  public static final int courseInfoDetail = 13;
  public static final int courseInfoDetailInfo = 14;
  public static final int courseProgressInfo = 15;
  public static final int courseProgressResponseData = 16;
  public static final int currentDateModel = 17;
  public static final int currentDateText = 18;
  public static final int currentDayInfo = 19;
  public static final int currentDayText = 20;
  public static final int currentMonthText = 21;
  public static final int currentTime = 22;
  public static final int currentWeekText = 23;
  public static final int dayInfoModel = 24;
  public static final int descModel = 25;
  public static final int detailCourseInfo = 26;
  public static final int discoveryChartInfo = 27;
  public static final int dot = 28;
  public static final int editBabyHeightModel = 29;
  public static final int editBabyWeightModel = 30;
  public static final int exclusiveCoursePackInfo = 31;
  public static final int exclusiveCoursePackResponseData = 32;
  public static final int fiveCourseExclusivePack = 33;
  public static final int headerInfo = 34;
  public static final int headerModel = 35;
  public static final int healthHonorExtInfo = 36;
  public static final int healthHonorItem = 37;
  public static final int healthRecordDayInfo = 38;
  public static final int historyTestInfo = 39;
  /**
   * Entries 40 through 43 are named with the bindingId prefix followed by their own value, so name
   * and value must be edited together to stay in step.
   */
  public static final int bindingId40 = 40;
  public static final int bindingId41 = 41;
  public static final int bindingId42 = 42;
  public static final int bindingId43 = 43;
  /**
   * The alphabetical order resumes here at 44 and runs to wordModel at 122, with the one exception
   * noted at periodInfoModel.
   */
  public static final int identityCheckModel = 44;
  public static final int imageList = 45;
  public static final int infoModel = 46;
  public static final int isForKid = 47;
  public static final int itemMargin = 48;
  public static final int item_header_course = 49;
  public static final int kidFragment = 50;
  public static final int kidInfo = 51;
  public static final int lastObtainInfo = 52;
  public static final int lineOptionBundle = 53;
  public static final int lineOptionStyle = 54;
  public static final int listenAlbumViewModel = 55;
  public static final int listenDetailModel = 56;
  public static final int listenTrackViewModel = 57;
  public static final int max = 58;
  public static final int min = 59;
  public static final int modelText = 60;
  public static final int month = 61;
  /**
   * Digit-suffixed names get their own ids rather than sharing their base name's: month is 61 and
   * month2 is 62, just as week is 118 and week2 is 119.
   */
  public static final int month2 = 62;
  public static final int motherDayInfo = 63;
  public static final int motherInfo = 64;
  public static final int name = 65;
  public static final int nurtureInfo = 66;
  public static final int nurtureInfoText = 67;
  public static final int nurtureIsOpen = 68;
  public static final int nurtureModel = 69;
  public static final int nurtureTitle = 70;
  public static final int obtainTargetInfo = 71;
  public static final int obtainTargetItem = 72;
  public static final int packInfo = 73;
  /**
   * packInfo (73) and pack_info (74) differ only by case and an underscore but are separate ids;
   * using one where the other is meant targets a different entry.
   */
  public static final int pack_info = 74;
  public static final int pack_item_width = 75;
  public static final int pageAdapter = 76;
  public static final int pageIndicatorUtil = 77;
  public static final int part = 78;
  public static final int praiseNum = 79;
  public static final int process = 80;
  public static final int progressWidth = 81;
  public static final int purchaseAliPayViewModel = 82;
  public static final int purchaseDateModel = 83;
  public static final int purchaseWxHkViewModel = 84;
  public static final int purchaseWxMpViewModel = 85;
  public static final int purchaseWxViewModel = 86;
  public static final int purchaseXiaoeTechViewModel = 87;
  public static final int purchaseYunpayViewModel = 88;
  public static final int recommendData = 89;
  public static final int recordInfoText = 90;
  public static final int recordInfoText1 = 91;
  /**
   * recordInfoText, recordInfoText1, recordInfoText2 and recordInfoText3 take four consecutive
   * ids, 90 to 93, and are unrelated to each other as far as the numbering goes.
   */
  public static final int recordInfoText2 = 92;
  public static final int recordInfoText3 = 93;
  public static final int recordType = 94;
  /**
   * periodInfoModel (95) and vaccineInfoModel (96) break the alphabetical order, sitting between
   * recordType (94) and selectDate (97); code must use the constant by name rather than assume a
   * position from sorting.
   */
  public static final int periodInfoModel = 95;
  public static final int vaccineInfoModel = 96;
  public static final int selectDate = 97;
  public static final int selectDateMonthModel = 98;
  public static final int selectDateWeekModel = 99;
  public static final int selectWeight = 100;
  public static final int shareData = 101;
  public static final int shareIcon = 102;
  public static final int shareInfo = 103;
  public static final int shareText = 104;
  public static final int shareType = 105;
  public static final int showMonth = 106;
  public static final int smallUrl = 107;
  public static final int sonInfo = 108;
  public static final int textContent = 109;
  public static final int textModel = 110;
  public static final int text_color = 111;
  public static final int text_pack_name = 112;
  public static final int title = 113;
  public static final int type = 114;
  public static final int url = 115;
  public static final int userLoginViewModel = 116;
  public static final int vipLectureItem = 117;
  public static final int week = 118;
  public static final int week2 = 119;
  public static final int weight = 120;
  public static final int weightUnit = 121;
  public static final int wordModel = 122;
  /**
   * Ids 123 through 200 are a second run of bindingId names, 78 entries whose suffix equals their
   * value.
   */
  public static final int bindingId123 = 123;
  public static final int bindingId124 = 124;
  public static final int bindingId125 = 125;
  public static final int bindingId126 = 126;
  public static final int bindingId127 = 127;
  public static final int bindingId128 = 128;
  public static final int bindingId129 = 129;
  public static final int bindingId130 = 130;
  public static final int bindingId131 = 131;
  public static final int bindingId132 = 132;
  public static final int bindingId133 = 133;
  public static final int bindingId134 = 134;
  public static final int bindingId135 = 135;
  public static final int bindingId136 = 136;
  public static final int bindingId137 = 137;
  public static final int bindingId138 = 138;
  public static final int bindingId139 = 139;
  public static final int bindingId140 = 140;
  public static final int bindingId141 = 141;
  public static final int bindingId142 = 142;
  public static final int bindingId143 = 143;
  public static final int bindingId144 = 144;
  public static final int bindingId145 = 145;
  public static final int bindingId146 = 146;
  public static final int bindingId147 = 147;
  public static final int bindingId148 = 148;
  public static final int bindingId149 = 149;
  public static final int bindingId150 = 150;
  public static final int bindingId151 = 151;
  public static final int bindingId152 = 152;
  public static final int bindingId153 = 153;
  public static final int bindingId154 = 154;
  public static final int bindingId155 = 155;
  public static final int bindingId156 = 156;
  public static final int bindingId157 = 157;
  public static final int bindingId158 = 158;
  public static final int bindingId159 = 159;
  public static final int bindingId160 = 160;
  public static final int bindingId161 = 161;
  public static final int bindingId162 = 162;
  public static final int bindingId163 = 163;
  public static final int bindingId164 = 164;
  public static final int bindingId165 = 165;
  public static final int bindingId166 = 166;
  public static final int bindingId167 = 167;
  public static final int bindingId168 = 168;
  public static final int bindingId169 = 169;
  public static final int bindingId170 = 170;
  public static final int bindingId171 = 171;
  public static final int bindingId172 = 172;
  public static final int bindingId173 = 173;
  public static final int bindingId174 = 174;
  public static final int bindingId175 = 175;
  public static final int bindingId176 = 176;
  public static final int bindingId177 = 177;
  public static final int bindingId178 = 178;
  public static final int bindingId179 = 179;
  public static final int bindingId180 = 180;
  public static final int bindingId181 = 181;
  public static final int bindingId182 = 182;
  public static final int bindingId183 = 183;
  public static final int bindingId184 = 184;
  public static final int bindingId185 = 185;
  public static final int bindingId186 = 186;
  public static final int bindingId187 = 187;
  public static final int bindingId188 = 188;
  public static final int bindingId189 = 189;
  public static final int bindingId190 = 190;
  public static final int bindingId191 = 191;
  public static final int bindingId192 = 192;
  public static final int bindingId193 = 193;
  public static final int bindingId194 = 194;
  public static final int bindingId195 = 195;
  public static final int bindingId196 = 196;
  public static final int bindingId197 = 197;
  public static final int bindingId198 = 198;
  public static final int bindingId199 = 199;
  public static final int bindingId200 = 200;
  /**
   * A third alphabetical run starts here after the highest bindingId value, from buffering at 201
   * to waiting at 254.
   */
  public static final int buffering = 201;
  public static final int calling = 202;
  public static final int checked = 203;
  public static final int childMode = 204;
  public static final int colorValue = 205;
  public static final int completed = 206;
  public static final int consultData = 207;
  public static final int consultState = 208;
  public static final int duration = 209;
  public static final int failed = 210;
  public static final int feed = 211;
  public static final int floatStateString = 212;
  public static final int floating = 213;
  public static final int fullScreen = 214;
  public static final int hasMore = 215;
  public static final int hasReportDev = 216;
  public static final int hasReportGrow = 217;
  public static final int higherLevel = 218;
  public static final int icon = 219;
  /**
   * This id entry holds 220 and is an ordinary binding name like the others, separate from the
   * bindingId-prefixed entries.
   */
  public static final int id = 220;
  public static final int identityDesc = 221;
  public static final int identityType = 222;
  public static final int level = 223;
  public static final int macOn = 224;
  public static final int muted = 225;
  public static final int playing = 226;
  public static final int position = 227;
  public static final int progress = 228;
  public static final int progressVisible = 229;
  public static final int recipeOrUserTab = 230;
  public static final int recipeTab = 231;
  public static final int remainTime = 232;
  public static final int remainTimeString = 233;
  public static final int remainTimeStringFloat = 234;
  public static final int report = 235;
  public static final int resultCount = 236;
  public static final int searchHint = 237;
  public static final int selectedIndex = 238;
  public static final int showIcon = 239;
  public static final int showIdentityDesc = 240;
  public static final int showStateLayout = 241;
  public static final int showStateReportLayout = 242;
  public static final int skipModel = 243;
  public static final int speakerOn = 244;
  public static final int stageLabel = 245;
  public static final int stateString = 246;
  public static final int tags = 247;
  public static final int time = 248;
  public static final int tipsTab = 249;
  public static final int uploadStatusText = 250;
  public static final int uploading = 251;
  public static final int userTab = 252;
  public static final int visible = 253;
  /**
   * waiting holds 254, the largest id; a new entry appended after it would take 255 to keep the
   * sequence free of gaps.
   */
  public static final int waiting = 254;
}
