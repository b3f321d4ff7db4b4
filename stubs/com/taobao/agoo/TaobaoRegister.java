/* Stand-in for the Taobao ACCS/Agoo push channel used by Umeng push (not served by any registry): only the members this app calls. */
package com.taobao.agoo;

import android.content.Context;

/** Push registration settings: returns at once. */
public class TaobaoRegister {

    private TaobaoRegister() {
    }

    public static void setAccsConfigTag(Context context, String tag) {
    }
}
