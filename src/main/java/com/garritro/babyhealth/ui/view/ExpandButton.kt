/*
 * Linear layout that inflates the ExpandButtonBinding layout into itself when constructed and adds
 * no other behaviour.
 */
package com.garritro.babyhealth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.babyhealth.databinding.ExpandButtonBinding
import com.garritro.lib.ui.view.BaseLinearLayout

class ExpandButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated views as children of this layout.
     */
    private var binding = ExpandButtonBinding.inflate(LayoutInflater.from(context), this, true)

}
