/*
 * Passes the data attribute's nullable content to Util.loadContent for this WebView.
 */
package com.garritro.lib.databinding

import android.webkit.WebView
import androidx.databinding.BindingAdapter
import com.garritro.lib.util.Util

@BindingAdapter("data")
fun WebView.loadWebContent(content: String?) {
    Util.loadContent(this, content)
}
