/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls (obfuscated names kept as the code uses them). */
package com.getui.gtc.base.db;

import android.content.Context;

/** The SDK's local tables: no SDK database exists here, so no table is ever returned (null). */
public class DbManager {

    private DbManager() {
    }

    public static void init(Context context, Class<?> database, Class<?>... tables) {
    }

    public static <T> T getTable(Class<?> database, Class<T> table) {
        return null;
    }
}
