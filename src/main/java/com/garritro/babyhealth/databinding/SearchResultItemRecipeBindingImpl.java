/*
 * Binds one recipe search result, a SearchResultItemCoup plus three click listeners, onto the
 * views of this layout. Each setter stores its value, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and applies only the groups
 * they touch. Bits 0x8 (coup) and 0x10 (full invalidation) drive all text, image, visibility,
 * margin and background updates, while 0x1, 0x2 and 0x4 each reinstall one listener. During a
 * pass, higher bits are ORed into the local copy of the flags to record which branch of a derived
 * value was taken, and some later steps test those bits.
 */
package com.garritro.babyhealth.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.model.SearchResultItemCoup;
import com.garritro.lib.api.user.MemberIdentityInfo;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BindingAdapterUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class SearchResultItemRecipeBindingImpl extends SearchResultItemRecipeBinding  {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 19 to 24 of the bindings
        // array, and the bound views fill the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 19);
        sViewsWithIds.put(R.id.category_view_all, 20);
        sViewsWithIds.put(R.id.recipe_hybrid_view, 21);
        sViewsWithIds.put(R.id.duration_view, 22);
        sViewsWithIds.put(R.id.user_nick_layout, 23);
        sViewsWithIds.put(R.id.user_view, 24);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout categoryLayout;
    @NonNull
    private final LinearLayout hybridLayout;
    @NonNull
    private final LinearLayout categoryDividerLayout;
    @NonNull
    private final RelativeLayout multiRecipeLayout;
    @NonNull
    private final RelativeLayout recipeAdLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x10, which
     * every mask in executeBindings includes, so the first pass binds all views and all listeners.
     */
    private long mDirtyFlags = -1L;

    public SearchResultItemRecipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array: slots 0 to 18 hold bound views and 19 to 24 hold
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private SearchResultItemRecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields, which is why onFieldChange never has
        // anything to report. The casts must follow the superclass constructor's parameter order,
        // and a slot mismatch fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[9]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[13]
            , (com.garritro.lib.ui.view.CompleteGridView) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritro.lib.ui.view.CommonUserInfoView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each bound view's tag removes the binding marker that mapBindings used to
        // locate it. The id-only views in slots 19 to 24 are not touched.
        this.adImage.setTag(null);
        this.contentContainer.setTag(null);
        this.mainTitleView.setTag(null);
        this.contentView.setTag(null);
        this.userAvatar.setTag(null);
        this.userNameView.setTag(null);
        this.singleImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryLayout = (android.widget.RelativeLayout) bindings[1];
        this.categoryLayout.setTag(null);
        this.hybridLayout = (android.widget.LinearLayout) bindings[11];
        this.hybridLayout.setTag(null);
        this.categoryDividerLayout = (android.widget.LinearLayout) bindings[18];
        this.categoryDividerLayout.setTag(null);
        this.multiRecipeLayout = (android.widget.RelativeLayout) bindings[2];
        this.multiRecipeLayout.setTag(null);
        this.recipeAdLayout = (android.widget.RelativeLayout) bindings[3];
        this.recipeAdLayout.setTag(null);
        this.singleTitleView.setTag(null);
        this.identityIcon.setTag(null);
        this.infoView.setTag(null);
        this.durationView.setTag(null);
        this.durationText.setTag(null);
        this.footerText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings holds while it snapshots and resets the
        // flags.
        synchronized(this) {
                // Assigning rather than ORing drops any individual bits already set, which is
                // harmless because 0x10 alone satisfies every mask.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 left by invalidateAll, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (49 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (75 == variableId) {
            setUserClickListener((android.view.View.OnClickListener) variable);
        }
        else if (166 == variableId) {
            setIdentityClickListener((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setCoup((com.garritro.babyhealth.api.search.model.SearchResultItemCoup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x1 is covered only by masks 0x11 and 0x18. Changing this listener therefore
            // re-installs it on multiRecipeLayout and durationText without rebinding content.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in mask 0x12, so this reinstalls the listener on userAvatar alone.
     */
    @Override
    public void setUserClickListener(@Nullable android.view.View.OnClickListener UserClickListener) {
        this.mUserClickListener = UserClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in mask 0x14, so only identityIcon gets the new listener.
     */
    @Override
    public void setIdentityClickListener(@Nullable android.view.View.OnClickListener IdentityClickListener) {
        this.mIdentityClickListener = IdentityClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested only through mask 0x18, so a new coup redoes all content, visibility,
     * margin and background work but leaves the three listeners as they were installed.
     */
    @Override
    public void setCoup(@Nullable com.garritro.babyhealth.api.search.model.SearchResultItemCoup Coup) {
        this.mCoup = Coup;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and resetting under the lock means a setter that runs during the pass sets
        // fresh bits that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The listeners and coup are read once into locals, so the whole pass works from one
        // consistent set of values.
        View.OnClickListener itemClickListener = mItemClickListener;
        View.OnClickListener userClickListener = mUserClickListener;
        View.OnClickListener identityClickListener = mIdentityClickListener;
        SearchResultItemCoup coup = mCoup;
        boolean videoShow = false;
        // Non-zero when setCoup was called or invalidateAll ran since the last pass.
        long coupDirtyFlags = dirtyFlags & 0x18L;
        String coupIco;
        boolean coupInCategory;
        boolean videoContent;
        boolean contentShow;
        boolean hybridContent;
        boolean notHybridContent;
        CharSequence contentHtml;
        boolean coupShowAd;
        boolean showInfoVisible;
        boolean coupFirst;
        boolean coupShowSingleImage;
        String coupSingleImage;
        boolean picUrlsShow;
        String coupShowInfo;
        int identityIconVisibility;
        boolean notAd;
        String identityIco;
        String coupVideoCoverUrl;
        String durationStr;
        CharSequence titleHtml;
        boolean titleShow;
        if (coupDirtyFlags != 0L) {
            String coupContent;
            MemberIdentityInfo identityInfo;
            List<String> coupPicUrls;
            String coupTitle;
            int coupContentType;
            // A null coup yields null strings, false flags and content type 0. For example, type 0
            // makes notHybridContent true and a false showAd makes notAd true, so contentContainer
            // and recipeAdLayout stay visible while hybridLayout and adImage are gone.
            if (coup != null) {
                coupVideoCoverUrl = coup.getVideoCoverUrl();
                coupContent = coup.getContent();
                coupShowAd = coup.getShowAd();
                identityInfo = coup.getIdentityInfo();
                coupFirst = coup.getFirst();
                coupShowSingleImage = coup.getShowSingleImage();
                coupContentType = coup.getContentType();
                coupSingleImage = coup.getSingleImage();
                coupPicUrls = coup.getPicUrls();
                durationStr = coup.durationStr();
                coupIco = coup.getIco();
                coupShowInfo = coup.getShowInfo();
                coupTitle = coup.getTitle();
                coupInCategory = coup.getInCategory();
            } else {
                coupVideoCoverUrl = null;
                coupContent = null;
                coupContentType = 0;
                coupShowAd = false;
                identityInfo = null;
                coupFirst = false;
                coupShowSingleImage = false;
                coupSingleImage = null;
                coupPicUrls = null;
                durationStr = null;
                coupIco = null;
                coupShowInfo = null;
                coupTitle = null;
                coupInCategory = false;
            }
            if (coupDirtyFlags != 0L) {
                // Records the first or not-first branch in the local flags. Of these bits, only
                // 0x100000 is tested later, when firstOutsideCategory is decided.
                if (coupFirst) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x80000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                // In-category sets 0x400 and 0x40000, which later cause coupLast to be read for
                // the background and the divider. Outside a category, 0x200 and 0x20000 are set
                // instead, so coupLast is never read.
                if (coupInCategory) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x20000L;
                }
            }
            contentHtml = Util.getHtml(coupContent);
            boolean contentEmpty = TextUtils.isEmpty(coupContent);
            notAd = !coupShowAd;
            // Type 2 shows hybridLayout and hides contentContainer. Type 1 is the only type that
            // can show the video cover. Any other value, including 0 from a null coup, is treated
            // as plain content.
            notHybridContent = coupContentType != 2;
            videoContent = coupContentType == 1;
            hybridContent = coupContentType == 2;
            titleHtml = Util.getHtml(coupTitle);
            if ((dirtyFlags & 0x18L) != 0L) {
                // 0x1000000 is set only for video content and gates the cover URL check below, so
                // other types never show durationText.
                if (videoContent) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            boolean higherLevel;
            // Without identity info, higherLevel is false, so infoView shows, and identityIco is
            // null, so identityIcon gets visibility 8.
            if (identityInfo != null) {
                identityIco = identityInfo.getIdentityIco();
                higherLevel = identityInfo.getHigherLevel();
            } else {
                higherLevel = false;
                identityIco = null;
            }
            // A null picture list counts as size 0, which hides singleTitleView.
            int picUrlsSize = coupPicUrls != null ? coupPicUrls.size() : 0;
            // Trimming makes a whitespace-only title count as empty: "  " trims to "", titleShow
            // becomes false, and both title views are hidden.
            String trimmedTitle = coupTitle != null ? coupTitle.trim() : null;
            contentShow = !contentEmpty;
            boolean identityIcoEmpty = TextUtils.isEmpty(identityIco);
            showInfoVisible = !higherLevel;
            picUrlsShow = picUrlsSize > 0;
            boolean trimmedTitleEmpty = TextUtils.isEmpty(trimmedTitle);
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= identityIcoEmpty ? 256L : 128L;
            }
            // 8 and 0 are View.GONE and View.VISIBLE.
            identityIconVisibility = identityIcoEmpty ? 8 : 0;
            titleShow = !trimmedTitleEmpty;
        } else {
            // These defaults never reach the views, because the apply block below needs the same
            // 0x18 bits. They exist only so every local is definitely assigned.
            durationStr = null;
            contentShow = false;
            contentHtml = null;
            coupShowInfo = null;
            coupFirst = false;
            coupVideoCoverUrl = null;
            identityIco = null;
            coupSingleImage = null;
            coupIco = null;
            coupInCategory = false;
            videoContent = false;
            hybridContent = false;
            titleHtml = null;
            notHybridContent = false;
            coupShowAd = false;
            showInfoVisible = false;
            coupShowSingleImage = false;
            titleShow = false;
            picUrlsShow = false;
            identityIconVisibility = 0;
            notAd = false;
        }
        // The category header shows only when the item is both the first one and inside a
        // category.
        boolean categoryHeaderShow = (dirtyFlags & 0x18L) != 0L ? coupFirst ? coupInCategory : false : false;
        // The cover URL is checked only when the video bit was set above, so a non-video item
        // always yields false here.
        boolean videoCoverShow = (dirtyFlags & 0x1000000L) != 0L ? !TextUtils.isEmpty(coupVideoCoverUrl) : false;
        boolean categoryDividerShow;
        int backgroundRes;
        // Mask 0x40400 matches only the bits set for in-category items, so coupLast is read only
        // for those items.
        if ((dirtyFlags & 0x40400L) != 0L) {
            boolean coupLast;
            if (coup != null) {
                coupLast = coup.getLast();
            } else {
                coupLast = false;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= coupLast ? 65536L : 32768L;
            }
            // Example: the last in-category item gets shape_corner6_bottom_c2 and no divider,
            // while an earlier in-category item gets c2 and a divider.
            backgroundRes = (dirtyFlags & 0x400L) != 0L
                    ? coupLast ? R.drawable.shape_corner6_bottom_c2
                    : R.drawable.c2 : 0;
            if ((dirtyFlags & 0x40000L) != 0L) {
                categoryDividerShow = !coupLast;
            } else {
                categoryDividerShow = false;
            }
        } else {
            categoryDividerShow = false;
            backgroundRes = 0;
        }
        boolean firstOutsideCategory;
        // 0x100000 is set only when coupFirst is true, so this can be true only for a first item
        // that is outside any category.
        if ((dirtyFlags & 0x100000L) != 0L) {
            firstOutsideCategory = !coupInCategory;
        } else {
            firstOutsideCategory = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x18L;
        float contentPaddingEnd;
        float topMargin;
        float bottomMargin;
        if (bindDirtyFlags != 0L) {
            // Outside a category, the background is always shape_corner6_witch_c2_bg and the
            // divider is hidden, overriding anything computed above.
            if (!coupInCategory) {
                backgroundRes = R.drawable.shape_corner6_witch_c2_bg;
            }
            if (!coupInCategory) {
                categoryDividerShow = false;
            }
            if (!coupFirst) {
                firstOutsideCategory = false;
            }
            // videoShow needs both content type 1 and a non-empty cover URL, and it is false
            // otherwise.
            if (videoContent) {
                videoShow = videoCoverShow;
            }
            if (bindDirtyFlags != 0L) {
                dirtyFlags |= categoryDividerShow ? 64L : 32L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= firstOutsideCategory ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= videoShow ? 4096L : 2048L;
            }
            Resources resources = multiRecipeLayout.getResources();
            // Example: an in-category item that is not last gets the in_category bottom margin. A
            // first item outside any category gets search_result_item_bottom_margin as its top
            // margin, and every other item uses the in_category dimension on top.
            bottomMargin = categoryDividerShow ? resources.getDimension(R.dimen.search_result_item_bottom_margin_in_category)
                    : resources.getDimension(R.dimen.search_result_item_bottom_margin);
            topMargin = firstOutsideCategory ? multiRecipeLayout.getResources().getDimension(R.dimen.search_result_item_bottom_margin)
                    : multiRecipeLayout.getResources()
                    .getDimension(R.dimen.search_result_item_bottom_margin_in_category);
            // The end margin of contentContainer uses the video padding dimension only while the
            // video cover shows, otherwise the zero-padding dimension.
            contentPaddingEnd = contentContainer.getResources()
                    .getDimension(videoShow ? R.dimen.search_result_coup_padding_video
                    : R.dimen.search_result_coup_padding_0);
        } else {
            bottomMargin = 0.0F;
            contentPaddingEnd = 0.0F;
            topMargin = 0.0F;
            categoryDividerShow = false;
            backgroundRes = 0;
            videoShow = false;
        }
        // Each call uses a value derived above, so this block must stay after those computations.
        // It runs only when coup changed or after a full invalidation.
        if ((dirtyFlags & 0x18L) != 0L) {
            BindingAdapterUtil.goneUnless(adImage, coupShowAd);
            ImageViewBindingAdapterKt.loadImageWithCallback(adImage, coupSingleImage, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
            BindingAdapterUtil.goneUnless(contentContainer, notHybridContent);
            BindingAdapterUtil.marginEnd(contentContainer, contentPaddingEnd);
            TextViewBindingAdapter.setText(mainTitleView, titleHtml);
            BindingAdapterUtil.goneUnless(mainTitleView, titleShow);
            TextViewBindingAdapter.setText(contentView, contentHtml);
            BindingAdapterUtil.goneUnless(contentView, contentShow);
            // The avatar loads coupIco at the recipe user icon size, using default_head as the
            // placeholder drawable.
            CircleImageView avatar = userAvatar;
            ImageViewBindingAdapterKt.loadImageWithCallback(avatar, coupIco, 0,
                    avatar.getResources()
                    .getDimension(R.dimen.search_result_recipe_user_icon_size),
                    AppCompatResources.getDrawable(userAvatar.getContext(), R.drawable.default_head), null,
                    false, 0, 0, 0, null, false);
            // userNameView is shown when coupShowSingleImage is true and loads coupSingleImage,
            // the same URL as adImage. singleImageView repeats the title text and visibility of
            // mainTitleView.
            BindingAdapterUtil.goneUnless(userNameView, coupShowSingleImage);
            ImageViewBindingAdapterKt.loadImageWithCallback(userNameView, coupSingleImage, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(singleImageView, titleHtml);
            BindingAdapterUtil.goneUnless(singleImageView, titleShow);
            BindingAdapterUtil.goneUnless(categoryLayout, categoryHeaderShow);
            BindingAdapterUtil.goneUnless(hybridLayout, hybridContent);
            BindingAdapterUtil.goneUnless(categoryDividerLayout, categoryDividerShow);
            BindingAdapterUtil.setBackground(multiRecipeLayout, backgroundRes);
            BindingAdapterUtil.marginBottom(multiRecipeLayout, bottomMargin);
            BindingAdapterUtil.marginTop(multiRecipeLayout, topMargin);
            BindingAdapterUtil.goneUnless(recipeAdLayout, notAd);
            BindingAdapterUtil.goneUnless(singleTitleView, picUrlsShow);
            identityIcon.setVisibility(identityIconVisibility);
            ImageViewBindingAdapterKt.loadImageWithCallback(identityIcon, identityIco, 0, 0.0F, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(infoView, coupShowInfo);
            BindingAdapterUtil.goneUnless(infoView, showInfoVisible);
            ImageViewBindingAdapterKt.loadImageWithCallback(durationView, coupVideoCoverUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
            BindingAdapterUtil.goneUnless(durationText, videoShow);
            TextViewBindingAdapter.setText(footerText, durationStr);
        }
        // Each listener block runs on its own setter bit or on 0x10, so a coup change alone never
        // reinstalls listeners. The item listener goes to both multiRecipeLayout and durationText.
        if ((0x12L & dirtyFlags) != 0L) {
            userAvatar.setOnClickListener(userClickListener);
        }
        if ((0x11L & dirtyFlags) != 0L) {
            multiRecipeLayout.setOnClickListener(itemClickListener);
            durationText.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            identityIcon.setOnClickListener(identityClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): userClickListener
        flag 2 (0x4L): identityClickListener
        flag 3 (0x8L): coup
        flag 4 (0x10L): null
    flag mapping end*/
}
