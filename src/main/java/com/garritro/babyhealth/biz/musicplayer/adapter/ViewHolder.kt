/*
 * Holds the index, name and divider views of a playlist row; they are filled once at inflation and
 * reused across binds.
 */
package com.garritro.babyhealth.biz.musicplayer.adapter

import android.view.View
import com.garritro.lib.ui.view.BaseTextView
import com.garritro.lib.ui.view.TextViewSupportSpanAnimation

class ViewHolder {
    var indexView: BaseTextView? = null
    var nameView: TextViewSupportSpanAnimation? = null
    var divider: View? = null
}
