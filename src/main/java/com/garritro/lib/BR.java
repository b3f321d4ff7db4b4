/*
 * Maps names to fixed int ids, one public static final constant per name, running without gaps
 * from 0 at _all to 205 at viewModel. No id is used twice, so any two names can be told apart by
 * value alone, for example as case labels in one switch. Because each field is a compile-time
 * constant, Java copies its value into every class that reads it, so changing a number here leaves
 * already-built callers on the old value until they are compiled again. The class holds no state
 * and no methods.
 */
package com.garritro.lib;

public class BR {
  /**
   * Id 0 belongs to _all, which is a separate constant from all at 4, so passing one where the
   * other is meant selects a different id.
   */
  public static final int _all = 0;

  /**
   * bindingVariable1 sits alone between _all and the named block, which starts at activity = 2 and
   * runs without gaps up to viewHandler = 63.
   */
  public static final int bindingVariable1 = 1;

  public static final int activity = 2;

  public static final int adapter = 3;

  /**
   * all is 4, not 0. Code that means the zero id must use the underscored _all instead.
   */
  public static final int all = 4;

  public static final int basicInfo = 5;

  public static final int bean = 6;

  public static final int black = 7;

  public static final int clock = 8;

  public static final int collectEvent = 9;

  public static final int connected = 10;

  public static final int convert = 11;

  public static final int data = 12;

  public static final int date = 13;

  public static final int day = 14;

  public static final int dayClock = 15;

  public static final int dayModel = 16;

  public static final int download = 17;

  public static final int downloadProgress = 18;

  public static final int finish = 19;

  public static final int fragment = 20;

  public static final int getText = 21;

  public static final int groupTrainInfo = 22;

  public static final int hour = 23;

  public static final int indexModel = 24;

  public static final int infoShow = 25;

  /**
   * isThemeColor (26) comes before isTheme (27). They are separate ids even though one name begins
   * with the other, so a check against one never matches the other.
   */
  public static final int isThemeColor = 26;

  public static final int isTheme = 27;

  public static final int item = 28;

  public static final int learnTime = 29;

  public static final int lecturer = 30;

  public static final int main = 31;

  public static final int messageModel = 32;

  /**
   * min (33), hour (23) and sec (46) are plain sequential ids like every other entry here, so
   * their values must not be read as amounts of time.
   */
  public static final int min = 33;

  public static final int model = 34;

  public static final int pageTitle = 35;

  public static final int pagerAdapter = 36;

  public static final int pair = 37;

  public static final int percent = 38;

  public static final int praise = 39;

  /**
   * praise (39), praiseEvent (40) and praiseNum (41) are three separate ids that sit next to each
   * other in the sequence, so swapping the names in a caller selects a neighbouring id and raises
   * no error.
   */
  public static final int praiseEvent = 40;

  public static final int praiseNum = 41;

  public static final int progress = 42;

  public static final int pseOnClickListener = 43;

  public static final int reCount = 44;

  public static final int sayHi = 45;

  public static final int sec = 46;

  public static final int share = 47;

  public static final int shareModel = 48;

  public static final int shareShow = 49;

  public static final int show = 50;

  public static final int showData = 51;

  public static final int showImg = 52;

  public static final int showTipCancel = 53;

  public static final int size = 54;

  public static final int text = 55;

  public static final int time = 56;

  public static final int title = 57;

  public static final int trainInfoDownload = 58;

  public static final int trainPrice = 59;

  /**
   * uImg keeps its short name as it stands and takes id 60, between trainPrice at 59 and user at
   * 61.
   */
  public static final int uImg = 60;

  public static final int user = 61;

  public static final int userLevel = 62;

  /**
   * viewHandler closes the named block at 63, and bindingVariable64 follows at the very next
   * value.
   */
  public static final int viewHandler = 63;

  /**
   * From 64 through 200, each id is named bindingVariable followed by its own value, so the name
   * gives the number. If this range is edited, keep that match.
   */
  public static final int bindingVariable64 = 64;

  public static final int bindingVariable65 = 65;

  public static final int bindingVariable66 = 66;

  public static final int bindingVariable67 = 67;

  public static final int bindingVariable68 = 68;

  public static final int bindingVariable69 = 69;

  public static final int bindingVariable70 = 70;

  public static final int bindingVariable71 = 71;

  public static final int bindingVariable72 = 72;

  public static final int bindingVariable73 = 73;

  public static final int bindingVariable74 = 74;

  public static final int bindingVariable75 = 75;

  public static final int bindingVariable76 = 76;

  public static final int bindingVariable77 = 77;

  public static final int bindingVariable78 = 78;

  public static final int bindingVariable79 = 79;

  public static final int bindingVariable80 = 80;

  public static final int bindingVariable81 = 81;

  public static final int bindingVariable82 = 82;

  public static final int bindingVariable83 = 83;

  public static final int bindingVariable84 = 84;

  public static final int bindingVariable85 = 85;

  public static final int bindingVariable86 = 86;

  public static final int bindingVariable87 = 87;

  public static final int bindingVariable88 = 88;

  public static final int bindingVariable89 = 89;

  public static final int bindingVariable90 = 90;

  public static final int bindingVariable91 = 91;

  public static final int bindingVariable92 = 92;

  public static final int bindingVariable93 = 93;

  public static final int bindingVariable94 = 94;

  public static final int bindingVariable95 = 95;

  public static final int bindingVariable96 = 96;

  public static final int bindingVariable97 = 97;

  public static final int bindingVariable98 = 98;

  public static final int bindingVariable99 = 99;

  /**
   * The suffix still equals the value here, 100 and 100, as it does across the whole numbered run.
   */
  public static final int bindingVariable100 = 100;

  public static final int bindingVariable101 = 101;

  public static final int bindingVariable102 = 102;

  public static final int bindingVariable103 = 103;

  public static final int bindingVariable104 = 104;

  public static final int bindingVariable105 = 105;

  public static final int bindingVariable106 = 106;

  public static final int bindingVariable107 = 107;

  public static final int bindingVariable108 = 108;

  public static final int bindingVariable109 = 109;

  public static final int bindingVariable110 = 110;

  public static final int bindingVariable111 = 111;

  public static final int bindingVariable112 = 112;

  public static final int bindingVariable113 = 113;

  public static final int bindingVariable114 = 114;

  public static final int bindingVariable115 = 115;

  public static final int bindingVariable116 = 116;

  public static final int bindingVariable117 = 117;

  public static final int bindingVariable118 = 118;

  public static final int bindingVariable119 = 119;

  public static final int bindingVariable120 = 120;

  public static final int bindingVariable121 = 121;

  public static final int bindingVariable122 = 122;

  public static final int bindingVariable123 = 123;

  public static final int bindingVariable124 = 124;

  public static final int bindingVariable125 = 125;

  public static final int bindingVariable126 = 126;

  public static final int bindingVariable127 = 127;

  public static final int bindingVariable128 = 128;

  public static final int bindingVariable129 = 129;

  public static final int bindingVariable130 = 130;

  public static final int bindingVariable131 = 131;

  public static final int bindingVariable132 = 132;

  public static final int bindingVariable133 = 133;

  public static final int bindingVariable134 = 134;

  public static final int bindingVariable135 = 135;

  public static final int bindingVariable136 = 136;

  public static final int bindingVariable137 = 137;

  public static final int bindingVariable138 = 138;

  public static final int bindingVariable139 = 139;

  public static final int bindingVariable140 = 140;

  public static final int bindingVariable141 = 141;

  public static final int bindingVariable142 = 142;

  public static final int bindingVariable143 = 143;

  public static final int bindingVariable144 = 144;

  public static final int bindingVariable145 = 145;

  public static final int bindingVariable146 = 146;

  public static final int bindingVariable147 = 147;

  public static final int bindingVariable148 = 148;

  public static final int bindingVariable149 = 149;

  public static final int bindingVariable150 = 150;

  public static final int bindingVariable151 = 151;

  public static final int bindingVariable152 = 152;

  public static final int bindingVariable153 = 153;

  public static final int bindingVariable154 = 154;

  public static final int bindingVariable155 = 155;

  public static final int bindingVariable156 = 156;

  public static final int bindingVariable157 = 157;

  public static final int bindingVariable158 = 158;

  public static final int bindingVariable159 = 159;

  public static final int bindingVariable160 = 160;

  public static final int bindingVariable161 = 161;

  public static final int bindingVariable162 = 162;

  public static final int bindingVariable163 = 163;

  public static final int bindingVariable164 = 164;

  public static final int bindingVariable165 = 165;

  public static final int bindingVariable166 = 166;

  public static final int bindingVariable167 = 167;

  public static final int bindingVariable168 = 168;

  public static final int bindingVariable169 = 169;

  public static final int bindingVariable170 = 170;

  public static final int bindingVariable171 = 171;

  public static final int bindingVariable172 = 172;

  public static final int bindingVariable173 = 173;

  public static final int bindingVariable174 = 174;

  public static final int bindingVariable175 = 175;

  public static final int bindingVariable176 = 176;

  public static final int bindingVariable177 = 177;

  public static final int bindingVariable178 = 178;

  public static final int bindingVariable179 = 179;

  public static final int bindingVariable180 = 180;

  public static final int bindingVariable181 = 181;

  public static final int bindingVariable182 = 182;

  public static final int bindingVariable183 = 183;

  public static final int bindingVariable184 = 184;

  public static final int bindingVariable185 = 185;

  public static final int bindingVariable186 = 186;

  public static final int bindingVariable187 = 187;

  public static final int bindingVariable188 = 188;

  public static final int bindingVariable189 = 189;

  public static final int bindingVariable190 = 190;

  public static final int bindingVariable191 = 191;

  public static final int bindingVariable192 = 192;

  public static final int bindingVariable193 = 193;

  public static final int bindingVariable194 = 194;

  public static final int bindingVariable195 = 195;

  public static final int bindingVariable196 = 196;

  public static final int bindingVariable197 = 197;

  public static final int bindingVariable198 = 198;

  public static final int bindingVariable199 = 199;

  /**
   * This is the last id of the numbered run. The next constant, extContent, continues at 201 with
   * no gap.
   */
  public static final int bindingVariable200 = 200;

  /**
   * The closing block runs extContent 201, recommendItem 202, tag 203, videoMute 204 and viewModel
   * 205.
   */
  public static final int extContent = 201;

  public static final int recommendItem = 202;

  public static final int tag = 203;

  public static final int videoMute = 204;

  /**
   * viewModel holds the highest id, 205, so the lowest unused id after it is 206.
   */
  public static final int viewModel = 205;
}
