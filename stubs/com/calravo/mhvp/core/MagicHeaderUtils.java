/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   helpers; f(..) grows a list to a size with new instances of a class. */
package com.calravo.mhvp.core;

import java.util.List;

public final class MagicHeaderUtils {

    private MagicHeaderUtils() {
    }

    /** Appends new instances of cls (no-argument constructor) until list holds size items. */
    public static <T> void f(List<T> list, int size, Class<T> cls) {
        if (list == null) {
            return;
        }
        while (list.size() < size) {
            try {
                list.add(cls.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                list.add(null);
            }
        }
    }
}
