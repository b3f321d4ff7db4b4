/*
 * Holds an Alipay payment result, filled either from the SDK's map or by parsing its
 * "key={value};" text. Fields that are absent stay null. getTradeNo then scans the stored result
 * text for a quoted trade number.
 */
package com.garritro.lib.util.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result an Alipay payment returns: resultStatus ("9000" = paid), result text (with the
 * trade number as out_trade_no / trade_no when present) and memo. Read from the SDK's map or from
 * its text form "resultStatus={..};result={..};memo={..}".
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> raw) {
        if (raw == null) {
            return;
        }
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
        memo = raw.get("memo");
    }

    public PayResult(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        // "resultStatus" is tested before "result" because it also starts with "result".
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    private static String value(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        // The value runs to the last "}" of the part, or to its end when there is none:
        // "memo={ok}" gives start 6 and end 8, so "ok".
        int end = content.lastIndexOf('}');
        return end > start ? content.substring(start, end) : content.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /** The trade number in the result text (trade_no, else out_trade_no), or null. */
    public String getTradeNo() {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // These keys cover both the JSON form ("trade_no":"…) and the key="…" form, with trade_no
        // tried before out_trade_no. The value ends at the next double quote.
        for (String key : new String[]{"\"trade_no\":\"", "trade_no=\"", "\"out_trade_no\":\"", "out_trade_no=\""}) {
            int i = result.indexOf(key);
            if (i >= 0) {
                int s = i + key.length();
                int e = result.indexOf('"', s);
                // An empty quoted value (e == s) is skipped, so the next key is tried.
                if (e > s) {
                    return result.substring(s, e);
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
