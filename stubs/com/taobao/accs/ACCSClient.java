/* Stand-in for the Taobao ACCS/Agoo push channel used by Umeng push (not served by any registry): only the members this app calls. */
package com.taobao.accs;

import android.content.Context;

/** Push channel client: init returns at once and no connection is made. */
public class ACCSClient {

    private ACCSClient() {
    }

    public static void init(Context context, AccsClientConfig config) {
    }
}
