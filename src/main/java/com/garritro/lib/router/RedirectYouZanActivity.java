/*
 * Maps the router path /youzan/load to a WebviewActivity subclass that adds no behavior.
 */
package com.garritro.lib.router;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.ui.activity.WebviewActivity;

@Route(path = "/youzan/load")
public class RedirectYouZanActivity extends WebviewActivity {
}
