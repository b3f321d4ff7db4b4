package com.garritro.lib.util;

/**
 * Shared kinds: which note list is shown, and the kind of a bottle feed (its ordinal is the
 * number sent to the server; FORMULA = 1, BREASTFEED = 2).
 */
public final class ConstantsUtil {
    /** Key part that ties a stored flag to the signed-in user. */
    public static final String USER_ID_TAG = "_uid_";

    private ConstantsUtil() {
    }

    public enum NoteListType {
        MINE, OTHER_USER, PRAISED, FAVORITE
    }

    public enum BottleType {
        NONE, FORMULA, BREASTFEED
    }
}
