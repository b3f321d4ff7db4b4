/*
 * Observable, serializable user identity badge whose setters tell data-binding listeners which
 * generated BR property changed. Derived flags read the stored fields again on each access. The
 * setters for icon, identityDesc and level also notify the flag that depends on each one, so bound
 * views refresh both values. The isBlogger, isExpert, isOfficial and isInstitution checks are not
 * bindable and are not notified when identityType changes.
 */
package com.garritro.babyhealth.api.socialgraph

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garritro.babyhealth.BR
import com.garritro.lib.model.user.Tag
import java.io.Serializable

open class UserIdentityInfo : BaseObservable(), Serializable {
    /**
     * 身份角色  0:不显示   1:普通用户  2:博主  3:专家  4：官方  5 机构
     */
    var identityType: Int = 0
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.identityType)
        }

    val isBlogger: Boolean
        get() = identityType == 2

    val isExpert: Boolean
        get() = identityType == 3

    val isOfficial: Boolean
        get() = identityType == 4

    val isInstitution: Boolean
        get() = identityType == 5

    /**
     * 图标   没有则不显示图标
     */
    var icon: String? = null
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.icon)
            // showIcon is derived from icon, so it is notified here as well. Without this call, a
            // bound visibility would keep its old state.
            notifyPropertyChanged(BR.showIcon)
        }

    /**
     * This bindable getter has no backing field. It reads icon each time, and the icon setter
     * supplies its change notice.
     */
    @get:Bindable
    val showIcon: Boolean
        get() = !TextUtils.isEmpty(icon)

    /**
     * 身份全称  (普通用户可为空   普通用户显示名称)
     */
    var name: String? = null
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    /**
     * 简称
     */
    var identityDesc: String? = null
        @Bindable
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.identityDesc)
            notifyPropertyChanged(BR.showIdentityDesc)
        }

    @get:Bindable
    val showIdentityDesc: Boolean
        get() = !TextUtils.isEmpty(identityDesc)


    /**
     * 靓号显示颜色值，（空  或者  #F5F5F5）
     */
    private var colorValue: String? = null

    @Bindable
    fun getColorValue(): String? {
        // A null or empty stored value reads back as #F5F5F5, so bindings never get an empty
        // color. The raw null stays only in the private field.
        return if (TextUtils.isEmpty(colorValue)) "#F5F5F5" else colorValue
    }

    fun setColorValue(colorValue: String?) {
        this.colorValue = colorValue
        notifyPropertyChanged(BR.colorValue)
    }

    /***
     * 	成长等级
     */
    private var level: Int = 0

    @Bindable
    fun getLevel(): Int {
        return level
    }

    fun setLevel(level: Int) {
        this.level = level
        notifyPropertyChanged(BR.level)
        // higherLevel is derived from level, so it is notified together with it. For example,
        // level 2 gives true, while level 1 or 0 gives false.
        notifyPropertyChanged(BR.higherLevel)
    }

    @get:Bindable
    val higherLevel: Boolean
        get() = getLevel() > 1

    /**
     * 标签
     */
    private var tags: List<Tag>? = null

    @Bindable
    fun getTags(): List<Tag>? {
        return tags
    }

    fun setTags(tags: List<Tag>?) {
        this.tags = tags
        notifyPropertyChanged(BR.tags)
    }

    private var id: String? = null
    /**
     * 跳转链接
     */
    private var skipModel: String? = null

    @Bindable
    fun getId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
        notifyPropertyChanged(BR.id)
    }

    @Bindable
    fun getSkipModel(): String? {
        return skipModel
    }

    fun setSkipModel(skipModel: String?) {
        this.skipModel = skipModel
        notifyPropertyChanged(BR.skipModel)
    }
}
