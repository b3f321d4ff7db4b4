/*
 * Builds two constant strings once, during class initialization, by passing decoded templates and
 * decoded values to String.format. A template with more placeholders than supplied values throws
 * while the class initializes, so the first access to TableSchemas would fail. Extra values are
 * ignored.
 */
package com.obtaren.track;

public class TableSchemas {
    public static final String createTableSql = String.format(StringDecoder.decode(""), StringDecoder.decode(""));

    /**
     * The first decoded string is the template; each later one fills the next placeholder in
     * order.
     */
    public static final String createTableFullSql = String.format(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""));
}
