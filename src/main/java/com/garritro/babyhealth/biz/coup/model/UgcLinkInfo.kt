/*
 * Bindable, serializable description of a link attached to content, with a category, cover, title,
 * price, commission values and a share URL. Setters notify data binding, and the getters
 * priceString, showCategory and showPrice derive displayed values from category and price on each
 * read.
 */
package com.garritro.babyhealth.biz.coup.model

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.garritro.lib.util.Util

import java.io.Serializable

open class UgcLinkInfo : BaseObservable(), Serializable {

    companion object {
        const val CONSULT = "CONSULT"
        const val GOODS = "DISTRIBUTION"
    }

    /**
     * id and isSupportDistribution are plain fields without binding notifications.
     */
    var id: String? = null

    // The numbers passed to notifyPropertyChanged are generated data binding ids
    @get:Bindable
    var category: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(13)
            notifyPropertyChanged(132)
        }

    @get:Bindable
    var bizNo: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    @get:Bindable
    var cover: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(170)
        }

    @get:Bindable
    var price: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(111)
            notifyPropertyChanged(145)
            notifyPropertyChanged(112)
            notifyPropertyChanged(132)
        }

    @get:Bindable
    var commissionAmount = 0f
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @get:Bindable
    var commissionPercent = 0f
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }

    var isSupportDistribution = 0

    @get:Bindable
    var shareUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(130)
        }

    @get:Bindable
    val priceString: String
        get() {
            // Prefixes the ¥ sign to Util.formatYxyPrice applied to the Float text, so a price of
            // 12.5 passes "12.5".
            return "\u00a5${Util.formatYxyPrice(price.toString())}"
        }

    @get:Bindable
    val showCategory: Boolean
        get() {
            // Price takes precedence: a category of "Tips" with price 0 is shown, but a price of
            // 9.9 hides it because showPrice is then true.
            return !TextUtils.isEmpty(category) && !showPrice
        }

    @get:Bindable
    val showPrice: Boolean
        get() {
            // A zero or negative price hides the price.
            return price > 0f
        }

    @get:Bindable
    var skipModel: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(159)
        }
}
