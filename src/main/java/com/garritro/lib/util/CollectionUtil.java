/*
 * Collection checks that compare contents without regard to order.
 */
package com.garritro.lib.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Collection checks.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** Same elements with the same counts, in any order (null counts as empty). */
    public static boolean isEqualCollection(Collection<?> a, Collection<?> b) {
        int sa = a == null ? 0 : a.size();
        int sb = b == null ? 0 : b.size();
        if (sa != sb) {
            return false;
        }
        if (sa == 0) {
            return true;
        }
        // Builds a count per element of a, then uses those counts up with b; null elements can be
        // keys too. With a = [x, x, y] and b = [x, y, y], the second y finds a count of 0, so the
        // result is false.
        Map<Object, Integer> counts = new HashMap<>();
        for (Object o : a) {
            Integer n = counts.get(o);
            counts.put(o, n == null ? 1 : n + 1);
        }
        for (Object o : b) {
            Integer n = counts.get(o);
            if (n == null || n == 0) {
                return false;
            }
            counts.put(o, n - 1);
        }
        // The sizes are equal and every element of b used up one count, so no count is left over.
        return true;
    }
}
