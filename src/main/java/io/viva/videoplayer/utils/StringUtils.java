/*
 * String helpers for lenient integer parsing, trailing-slash normalising, and rounding millisecond
 * durations to whole seconds in two display formats.
 */
package io.viva.videoplayer.utils;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().equals("");
    }

    /**
     * Example: "ep12.avi" gives first=2 and last=4, so it returns 12. Text between digits is kept,
     * so "1a2" fails in Integer.parseInt, is logged and is rethrown.
     */
    public static int parseInt(String str) throws NumberFormatException {
        // Parse the part of the string between its first and last digit
        int first = 0;
        while ((first < str.length()) && !Character.isDigit(str.charAt(first))) {
            ++first;
        }

        int last = str.length();
        while ((last > 0) && !Character.isDigit(str.charAt(last - 1))) {
            --last;
        }

        // A string with no digit, including the empty string, ends with last <= first.
        if (last <= first) {
            throw new NumberFormatException();
        }

        try {
            return Integer.parseInt(str.substring(first, last));
        } catch (NumberFormatException e) {
            Log.error("convertToInt", e);
            throw new NumberFormatException();
        }
    }

    public static String appendSlash(String str) {
        // The appended slash is dropped again when doubled: "dir" becomes "dir/", and "dir/"
        // becomes "dir//" and then "dir/".
        str = str.trim() + "/";
        if ((str.length() > 2) && (str.charAt(str.length() - 2) == '/')) {
            str = str.substring(0, str.length() - 1);
        }

        return str;
    }

    public static String formatDurationChinese(long duration) {
        int timeInSeconds = (int) (duration / 1000);
        // Rounds half up: 1500 ms becomes 2 s, while 1499 ms becomes 1 s.
        if ((duration % 1000) >= 500) {
            timeInSeconds++;
        }

        int seconds = timeInSeconds % 60;
        int minutes = (timeInSeconds / 60) % 60;
        int hours = timeInSeconds / 3600;

        return (hours > 0) ? String.format("%d时%d分%d秒", hours, minutes, seconds)
                : String.format("%d分%d秒", minutes, seconds);
    }

    public static String formatDurationColon(long duration) {
        int timeInSeconds = (int) (duration / 1000);
        if ((duration % 1000) >= 500) {
            timeInSeconds++;
        }

        int seconds = timeInSeconds % 60;
        int minutes = (timeInSeconds / 60) % 60;
        int hours = timeInSeconds / 3600;

        // Hours appear only when non-zero: 3725000 ms gives "01:02:05" and 125000 ms gives
        // "02:05".
        return (hours > 0) ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                           : String.format("%02d:%02d", minutes, seconds);
    }

}
