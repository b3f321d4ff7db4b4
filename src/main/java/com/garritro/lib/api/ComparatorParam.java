/*
 * Comparator ordering NameValuePair or Header entries by name, plus a UTF-8 URL-encoding helper.
 */
package com.garritro.lib.api;

import java.net.URLEncoder;
import java.util.Comparator;

public class ComparatorParam implements Comparator {


    /**
     * The branch is chosen by o1 only; Header extends NameValuePair, so headers also take the
     * first branch. The order is case-sensitive: "Z" sorts before "a".
     */
    @Override
    public int compare(Object o1, Object o2) {
        String name1 ;
        String name2 ;
        if(o1 instanceof NameValuePair)
        {
            NameValuePair param1 = (NameValuePair)o1;
            NameValuePair param2 = (NameValuePair)o2;
            name1 = param1.getName();
            name2 = param2.getName();
        }
        else
        {
            Header param1 = (Header)o1;
            Header param2 = (Header)o2;
            name1 = param1.getName();
            name2 = param2.getName();
        }
        return name1.compareTo(name2);
    }
    /**
     * Returns null when encoding throws, including for a null value; "a b" becomes "a+b".
     */
    public static String getEncodeString(String value) {

        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
