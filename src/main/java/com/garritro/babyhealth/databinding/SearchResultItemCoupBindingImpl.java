/*
 * Binds one SearchResultItemCoup search result and four click listeners onto a fixed set of views
 * that mapBindings finds under the root. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * then refreshes only the views whose inputs changed. Item data passes through derived booleans
 * for content type, category position, pictures, video cover and identity level, and these drive
 * visibility, text, image loads, background and margins. Each listener is attached only when its
 * own bit or the invalidate-all bit is set.
 */
package com.garritro.babyhealth.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BindingAdapterUtil;
import com.garritro.lib.util.Util;

/**
 * Concrete binding that fills the base class's public view fields and adds six layout views of its
 * own, which are needed only for visibility, background and margin updates.
 */
public class SearchResultItemCoupBindingImpl extends SearchResultItemCoupBinding {

    /**
     * No included layouts are registered, so mapBindings only walks this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with these four ids go into slots 20–23 of the binding array; the binding logic below
     * never touches them, and only the base class receives them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category, 20);
        sViewsWithIds.put(R.id.category_view_all, 21);
        sViewsWithIds.put(R.id.user_view, 22);
        sViewsWithIds.put(R.id.duration_view, 23);
    }
    // 0x1 to 0x8: one bit per variable setter, 0x10: invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    /**
     * These private views have no public field in the base binding and are reached only from
     * executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout categoryRow;
    @NonNull
    private final android.widget.LinearLayout imageTextRow;
    @NonNull
    private final android.widget.LinearLayout categoryFooterLayout;
    @NonNull
    private final android.widget.RelativeLayout bottomMarginLayout;
    @NonNull
    private final android.widget.RelativeLayout adLayout;

    /**
     * mapBindings walks the view tree under root and fills a 24-slot array, so every index cast
     * below must match the layout's slot numbering.
     */
    public SearchResultItemCoupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields to the base class, which is why onFieldChange has nothing
     * to react to.
     */
    private SearchResultItemCoupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[16]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[4]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[12]
            , (com.garritro.lib.ui.view.CompleteGridView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.garritro.lib.ui.view.CommonUserInfoView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that the slot lookup relied on, so these views keep no leftover tag
        // values.
        this.adImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.tagView.setTag(null);
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        this.levelView.setTag(null);
        this.actionButton.setTag(null);
        this.alertView.setTag(null);
        // Slot 0 holds the item's outer layout.
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.categoryRow = (android.widget.RelativeLayout) bindings[1];
        this.categoryRow.setTag(null);
        this.imageTextRow = (android.widget.LinearLayout) bindings[10];
        this.imageTextRow.setTag(null);
        this.categoryFooterLayout = (android.widget.LinearLayout) bindings[19];
        this.categoryFooterLayout.setTag(null);
        this.bottomMarginLayout = (android.widget.RelativeLayout) bindings[2];
        this.bottomMarginLayout.setTag(null);
        this.adLayout = (android.widget.RelativeLayout) bindings[3];
        this.adLayout.setTag(null);
        this.gridView.setTag(null);
        this.arrowView.setTag(null);
        this.infoView.setTag(null);
        this.badgeView.setTag(null);
        this.contentLayout.setTag(null);
        this.footerView.setTag(null);
        // Records this binding on the root view so later lookups of that root return it.
        setRootTag(root);
        // Runs last so the first executeBindings sees the invalidate-all bit, which falls inside
        // every mask it tests, and so fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards only the flag word; setters and executeBindings take the same lock, so a
        // bit set during a binding pass is not lost.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Setting 0x10 alone is enough, because every branch mask in executeBindings includes it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero from construction or any setter until executeBindings copies and
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch dispatches a numeric variable id to its typed setter. The cast throws
        // ClassCastException if the value has the wrong type.
        if (49 == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        }
        else if (75 == variableId) {
            setOnShareClick((android.view.View.OnClickListener) variable);
        }
        else if (166 == variableId) {
            setOnDetailClick((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setItem((com.garritro.babyhealth.api.search.model.SearchResultItemCoup) variable);
        }
        else {
            // An unknown id changes nothing and reports false, so a caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClick(@Nullable android.view.View.OnClickListener OnItemClick) {
        // Every setter follows the same order: store the field, mark its dirty bit under the lock,
        // notify observers of the property id, then request a rebind.
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setOnShareClick(@Nullable android.view.View.OnClickListener OnShareClick) {
        this.mOnShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setOnDetailClick(@Nullable android.view.View.OnClickListener OnDetailClick) {
        this.mOnDetailClick = OnDetailClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.garritro.babyhealth.api.search.model.SearchResultItemCoup Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind on their own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock gives this pass its own snapshot; the extra bits ORed
        // in below affect only this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onDetailClick = this.mOnItemClick;
        android.view.View.OnClickListener onItemClick = this.mOnShareClick;
        android.view.View.OnClickListener onShareClick = this.mOnDetailClick;
        com.garritro.babyhealth.api.search.model.SearchResultItemCoup item = this.mItem;
        java.lang.String itemTitleTrim = null;
        java.lang.String itemVideoCoverUrl = null;
        boolean showPicGrid = false;
        java.lang.String itemSingleImage;
        boolean itemInCategory;
        int itemContentType;
        boolean notImageTextType;
        java.lang.String itemIdentityInfoIdentityIco;
        boolean hasContent;
        java.lang.String itemIdentityInfoIcoBorderColor;
        boolean itemFirst;
        boolean hasPic;
        java.lang.CharSequence titleHtml;
        boolean hasTitle;
        boolean isImageTextType;
        java.lang.CharSequence contentHtml;
        boolean itemShowAd;
        boolean itemShowSingleImage;
        java.lang.String itemDurationStr;
        java.lang.String itemShowInfo;
        java.lang.String itemIco;
        boolean hasIdentity;
        boolean isVideoType;
        boolean itemShowAdNot;

        // 0x18 means the item changed or a full refresh is due. A null item takes the else branch
        // below, which supplies nulls, false and content type 0.
        if ((dirtyFlags & 0x18L) != 0) {
            java.lang.String itemContent;
            com.garritro.lib.api.user.MemberIdentityInfo itemIdentityInfo;
            java.util.List<java.lang.String> itemPicUrls;
            java.lang.String itemTitle;
            if (item != null) {
                // read item.videoCoverUrl
                itemVideoCoverUrl = item.getVideoCoverUrl();
                // read item.content
                itemContent = item.getContent();
                // read item.showAd
                itemShowAd = item.getShowAd();
                // read item.identityInfo
                itemIdentityInfo = item.getIdentityInfo();
                // read item.first
                itemFirst = item.getFirst();
                // read item.showSingleImage
                itemShowSingleImage = item.getShowSingleImage();
                // read item.contentType
                itemContentType = item.getContentType();
                // read item.singleImage
                itemSingleImage = item.getSingleImage();
                // read item.picUrls
                itemPicUrls = item.getPicUrls();
                // read item.durationStr()
                itemDurationStr = item.durationStr();
                // read item.ico
                itemIco = item.getIco();
                // read item.showInfo
                itemShowInfo = item.getShowInfo();
                // read item.title
                itemTitle = item.getTitle();
                // read item.inCategory
                itemInCategory = item.getInCategory();
            } else {
                // With a null item, every view that depends on a true flag is hidden, while
                // adLayout and bottomLayout stay visible because showAd false inverts to true and
                // type 0 is not 2.
                itemVideoCoverUrl = null;
                itemContent = null;
                itemIdentityInfo = null;
                itemSingleImage = null;
                itemPicUrls = null;
                itemDurationStr = null;
                itemIco = null;
                itemShowInfo = null;
                itemTitle = null;
                itemContentType = 0;
                itemShowAd = false;
                itemFirst = false;
                itemShowSingleImage = false;
                itemInCategory = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (itemFirst) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (itemInCategory) {
                    dirtyFlags |= 0x100L | 0x10000L;
                } else {
                    dirtyFlags |= 0x80L | 0x8000L;
                }
            }
            // HTML versions feed the text views, but emptiness is tested on the raw content
            // string.
            contentHtml = Util.getHtml(itemContent);
            boolean itemContentEmpty = TextUtils.isEmpty(itemContent);
            itemShowAdNot = !itemShowAd;
            // Content type 2 shows imageTextRow and hides bottomLayout; type 1 enables the
            // video-cover path; type 0 with pictures enables the grid.
            notImageTextType = itemContentType != 2;
            isVideoType = itemContentType == 1;
            isImageTextType = itemContentType == 2;
            titleHtml = Util.getHtml(itemTitle);
            if ((dirtyFlags & 0x18L) != 0) {
                if (isVideoType) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            int itemIdentityInfoIdentityLevel;
            // A missing identityInfo gives level 0, so the arrow view is hidden and the avatar
            // gets no border colour.
            if (itemIdentityInfo != null) {
                // read item.identityInfo.icoBorderColor
                itemIdentityInfoIcoBorderColor = itemIdentityInfo.getIcoBorderColor();
                // read item.identityInfo.identityIco
                itemIdentityInfoIdentityIco = itemIdentityInfo.getIdentityIco();
                // read item.identityInfo.identityLevel
                itemIdentityInfoIdentityLevel = itemIdentityInfo.getIdentityLevel();
            } else {
                itemIdentityInfoIcoBorderColor = null;
                itemIdentityInfoIdentityIco = null;
                itemIdentityInfoIdentityLevel = 0;
            }
            // A null picture list counts as size 0, so the grid stays hidden.
            int itemPicUrlsSize = itemPicUrls != null ? itemPicUrls.size() : 0;
            // The title is trimmed only for the emptiness test, so a title of spaces hides tagView
            // and alertView, while titleHtml still comes from the untrimmed string.
            if (itemTitle != null) {
                itemTitleTrim = itemTitle.trim();
            }
            hasContent = !itemContentEmpty;
            // Only level 1 or higher counts as an identity.
            hasIdentity = itemIdentityInfoIdentityLevel >= 1;
            hasPic = itemPicUrlsSize > 0;
            boolean itemTitleTrimEmpty = TextUtils.isEmpty(itemTitleTrim);
            if ((dirtyFlags & 0x18L) != 0) {
                if (hasPic) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // A null title leaves itemTitleTrim null, which TextUtils.isEmpty treats as empty, so
            // hasTitle is false.
            hasTitle = !itemTitleTrimEmpty;
        } else {
            // These defaults are never shown, because the view block below checks the same 0x18
            // mask.
            titleHtml = null;
            contentHtml = null;
            itemIdentityInfoIdentityIco = null;
            itemDurationStr = null;
            itemSingleImage = null;
            itemShowInfo = null;
            itemIco = null;
            itemIdentityInfoIcoBorderColor = null;
            itemShowSingleImage = false;
            isVideoType = false;
            itemShowAdNot = false;
            itemShowAd = false;
            isImageTextType = false;
            hasPic = false;
            hasContent = false;
            hasTitle = false;
            notImageTextType = false;
            itemContentType = 0;
            itemFirst = false;
            hasIdentity = false;
            itemInCategory = false;
        }
        // item.first ? item.inCategory : false
        boolean showCategory;
        // Example: first=true and inCategory=true shows categoryRow; a first item outside a
        // category hides it.
        if ((dirtyFlags & 0x18L) != 0) {
            showCategory = itemFirst ? itemInCategory : false;
        } else {
            showCategory = false;
        }
        boolean hasVideoCover;
        // Bit 0x40000 is set in this pass only for video items, so a cover URL is checked only
        // when contentType is 1.
        if ((dirtyFlags & 0x40000L) != 0) {
            hasVideoCover = !TextUtils.isEmpty(itemVideoCoverUrl);
        } else {
            hasVideoCover = false;
        }
        // Example: contentType 0 with three picture URLs makes this true; contentType 1 with
        // pictures, or type 0 with none, makes it false.
        boolean picTypeWithPics = (dirtyFlags & 0x100000L) != 0 && itemContentType == 0;
        boolean showCategoryFooter;
        int bottomBackgroundRes;
        // 0x100 and 0x10000 are set only for in-category items, so item.last is read only for
        // those.
        if ((dirtyFlags & 0x10100L) != 0) {
            boolean itemLast;
            if (item != null) {
                // read item.last
                itemLast = item.getLast();
            } else {
                itemLast = false;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (itemLast) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Example: an in-category last item gets the rounded-bottom drawable, and a middle
            // item gets plain c2.
            bottomBackgroundRes = (dirtyFlags & 0x100L) != 0
                    ? (itemLast ? R.drawable.shape_corner6_bottom_c2 : R.drawable.c2) : 0;
            if ((dirtyFlags & 0x10000L) != 0) {
                // The category footer is shown under every in-category item except the last.
                showCategoryFooter = !itemLast;
            } else {
                showCategoryFooter = false;
            }
        } else {
            showCategoryFooter = false;
            bottomBackgroundRes = 0;
        }
        float contentMarginEnd;
        float bottomMargin;
        // Items outside a category replace the background and force the footer off, whatever
        // item.last says.
        if ((dirtyFlags & 0x18L) != 0) {
            if (!itemInCategory) {
                bottomBackgroundRes = R.drawable.shape_corner6_witch_c2_bg;
            }
            if (!itemInCategory) {
                showCategoryFooter = false;
            }
            if (!isVideoType) {
                hasVideoCover = false;
            }
            // showPicGrid stays false unless there are pictures and the type is 0.
            if (hasPic) {
                showPicGrid = picTypeWithPics;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (showCategoryFooter) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (hasVideoCover) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The bottom margin uses the larger in-category dimension only when the footer is
            // shown.
            bottomMargin = this.bottomMarginLayout.getResources()
                    .getDimension(showCategoryFooter ? R.dimen.search_result_item_bottom_margin_in_category
                    : R.dimen.search_result_item_bottom_margin);
            // Example: a type-1 item with a non-empty cover URL gets the video padding as
            // bottomLayout's end margin; any other item gets the zero-padding dimension.
            contentMarginEnd = this.bottomLayout.getResources()
                    .getDimension(hasVideoCover ? R.dimen.search_result_coup_padding_video
                    : R.dimen.search_result_coup_padding_0);
        } else {
            // Zero values reach no view, because every use sits behind the same mask at the next
            // block.
            contentMarginEnd = 0.0F;
            bottomMargin = 0.0F;
            showCategoryFooter = false;
            bottomBackgroundRes = 0;
            showPicGrid = false;
            hasVideoCover = false;
        }
    // All item-driven view updates run together when the item or a full refresh is dirty.
    if ((dirtyFlags & 0x18L) != 0) {
        // adImage and actionButton load the same singleImage URL with identical arguments but use
        // different visibility flags.
        BindingAdapterUtil.goneUnless(this.adImage, itemShowAd);
        ImageViewBindingAdapterKt.loadImageWithCallback(this.adImage, itemSingleImage, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
        BindingAdapterUtil.goneUnless(this.bottomLayout, notImageTextType);
        BindingAdapterUtil.marginEnd(this.bottomLayout, contentMarginEnd);
        TextViewBindingAdapter.setText(this.tagView, titleHtml);
        BindingAdapterUtil.goneUnless(this.tagView, hasTitle);
        TextViewBindingAdapter.setText(this.nameView, contentHtml);
        BindingAdapterUtil.goneUnless(this.nameView, hasContent);
        CircleImageView avatarViewView = this.avatarView;

        // The avatar loads the item's icon at the list icon size, with default_head as the
        // fallback drawable and the identity border colour, which is null without identityInfo.
        ImageViewBindingAdapterKt.loadImageWithCallback(avatarViewView, itemIco, 0, avatarViewView.getResources().getDimension(R.dimen.coup_list_user_icon_size), AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_head), itemIdentityInfoIcoBorderColor, false, 0, 0, 0, null, false);
        // levelView shows the same content HTML and visibility rule as nameView, just as alertView
        // mirrors tagView.
        TextViewBindingAdapter.setText(this.levelView, contentHtml);
        BindingAdapterUtil.goneUnless(this.levelView, hasContent);
        BindingAdapterUtil.goneUnless(this.actionButton, itemShowSingleImage);
        ImageViewBindingAdapterKt.loadImageWithCallback(this.actionButton, itemSingleImage, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
        TextViewBindingAdapter.setText(this.alertView, titleHtml);
        BindingAdapterUtil.goneUnless(this.alertView, hasTitle);
        // categoryRow appears only for the first item of a category.
        BindingAdapterUtil.goneUnless(this.categoryRow, showCategory);
        BindingAdapterUtil.goneUnless(this.imageTextRow, isImageTextType);
        BindingAdapterUtil.goneUnless(this.categoryFooterLayout, showCategoryFooter);
        // bottomBackgroundRes is one of three drawables chosen above for in-category last,
        // in-category middle or non-category items.
        BindingAdapterUtil.setBackground(this.bottomMarginLayout, bottomBackgroundRes);
        BindingAdapterUtil.marginBottom(this.bottomMarginLayout, bottomMargin);
        // adLayout and adImage use opposite visibility tests on showAd, so exactly one of them is
        // visible.
        BindingAdapterUtil.goneUnless(this.adLayout, itemShowAdNot);
        // The grid is shown only for type-0 items that have pictures.
        BindingAdapterUtil.goneUnless(this.gridView, showPicGrid);
        BindingAdapterUtil.goneUnless(this.arrowView, hasIdentity);
        // arrowView loads the identity icon even when hasIdentity is false; only its visibility
        // changes.
        ImageViewBindingAdapterKt.loadImageWithCallback(this.arrowView, itemIdentityInfoIdentityIco, 0, 0.0F, null, null, false, 0, 0, 0, null, false);
        TextViewBindingAdapter.setText(this.infoView, itemShowInfo);
        // badgeView always loads the cover URL, even when contentLayout is hidden for non-video
        // items.
        ImageViewBindingAdapterKt.loadImageWithCallback(this.badgeView, itemVideoCoverUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
        BindingAdapterUtil.goneUnless(this.contentLayout, hasVideoCover);
        TextViewBindingAdapter.setText(this.footerView, itemDurationStr);
    }
    // Mask 0x12 pairs setOnShareClick's bit with invalidate-all, and the local read here holds the
    // mOnShareClick value.
    if ((dirtyFlags & 0x12L) != 0) {
        this.avatarView.setOnClickListener(onItemClick);
    }
    // Mask 0x11 tracks setOnItemClick's bit, and mOnItemClick goes to both bottomMarginLayout and
    // contentLayout.
    if ((dirtyFlags & 0x11L) != 0) {
        this.bottomMarginLayout.setOnClickListener(onDetailClick);
        this.contentLayout.setOnClickListener(onDetailClick);
    }
    // Mask 0x14 tracks setOnDetailClick's bit, and the mOnDetailClick value is attached to
    // arrowView.
    if ((dirtyFlags & 0x14L) != 0) {
        this.arrowView.setOnClickListener(onShareClick);
    }
    }
}
