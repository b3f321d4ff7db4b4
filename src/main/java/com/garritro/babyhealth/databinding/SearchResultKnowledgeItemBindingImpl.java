/*
 * Binds a SearchResultItemKnowledge and a click listener onto one search result row. The row has a
 * category header, an item body (icon, summary, author, tag and ad image) and a bottom strip.
 * Setters store the value, set a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and writes only the affected views. Bit 0x1 marks the
 * item, 0x2 the listener and 0x4 a full refresh, so the masks 0x5 and 0x6 pick which group of
 * views is rewritten, while higher bits only record which branch each condition took within one
 * pass.
 */
package com.garritro.babyhealth.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.model.SearchResultItemKnowledge;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BindingAdapterUtil;
import com.garritro.lib.util.Util;

public class SearchResultKnowledgeItemBindingImpl extends SearchResultKnowledgeItemBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so they are looked up by id and stored
        // at slots 10 to 12; the slot numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 10);
        sViewsWithIds.put(R.id.category_view_all, 11);
        sViewsWithIds.put(R.id.title, 12);
    }
    /**
     * These containers are changed by expressions but not exposed by the base binding class; they
     * are filled from slots 0, 1, 2 and 9.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout categoryHeaderLayout;
    @NonNull
    private final RelativeLayout itemLayout;
    @NonNull
    private final LinearLayout itemBottomLayout;

    public SearchResultKnowledgeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot per view from index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchResultKnowledgeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding listens to, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (BaseTextView) bindings[5]
            , (BaseTextView) bindings[7]
            , (ImageView) bindings[3]
            , (BaseTextView) bindings[6]
            , (BaseTextView) bindings[12]
            , (TextView) bindings[4]
            );
        // Tags were only needed to find the views in mapBindings, so they are reset to null here.
        this.adImage.setTag(null);
        this.summaryText.setTag(null);
        this.tagText.setTag(null);
        this.iconImage.setTag(null);
        this.descText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryHeaderLayout = (RelativeLayout) bindings[1];
        this.categoryHeaderLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.itemBottomLayout = (LinearLayout) bindings[9];
        this.itemBottomLayout.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flag value with 0x4, so the first executeBindings writes
        // every view and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks, so one full refresh covers the item
                // views and the click listener; any bits already set are overwritten, not kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a binding pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (73 == variableId) {
            setItem((SearchResultItemKnowledge) variable);
        }
        else if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SearchResultItemKnowledge Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter running during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so both masks below work from the same item and
        // listener.
        SearchResultItemKnowledge item = mItem;
        View.OnClickListener clickListener = mClickListener;
        boolean itemInCategory;
        boolean itemFirst;
        boolean itemNotCourse;
        boolean itemImgUrlNotEmpty;
        CharSequence itemContentHtml;
        boolean itemIsCourse;
        boolean itemAuthorNotEmpty;
        String itemTagInfo;
        boolean itemShowAd;
        CharSequence itemAuthorHtml;
        String itemImgUrl;

        // Item values are computed only when the item changed or a full refresh is pending;
        // otherwise they stay at defaults and none of the item views is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            String itemContent;
            String itemAuthor;
                // A null item gives nulls and false everywhere, which hides the image, author,
                // header and tag, while itemNotCourse becomes true.
                if (item != null) {
                    itemInCategory = item.getInCategory();
                    itemImgUrl = item.getImgUrl();
                    itemFirst = item.getFirst();
                    itemContent = item.getContent();
                    itemIsCourse = item.isCourse();
                    itemAuthor = item.getAuthor();
                    itemTagInfo = item.getTagInfo();
                    itemShowAd = item.getShowAd();
                } else {
                    itemImgUrl = null;
                    itemContent = null;
                    itemAuthor = null;
                    itemTagInfo = null;
                    itemInCategory = false;
                    itemFirst = false;
                    itemIsCourse = false;
                    itemShowAd = false;
                }
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x400 and 0x1000 record that the item sits in a category; they later gate the
                // getLast read and the background choice.
                if(itemInCategory) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemFirst) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // TextUtils.isEmpty treats both null and an empty string as empty.
                boolean itemImgUrlIsEmpty = TextUtils.isEmpty(itemImgUrl);
                // Content and author go through Util.getHtml before being set on the text views.
                itemContentHtml = Util.getHtml(itemContent);
                itemNotCourse = !itemIsCourse;
                itemAuthorHtml = Util.getHtml(itemAuthor);
                boolean itemAuthorIsEmpty = TextUtils.isEmpty(itemAuthor);
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemNotCourse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                itemImgUrlNotEmpty = !itemImgUrlIsEmpty;
                itemAuthorNotEmpty = !itemAuthorIsEmpty;
            if((dirtyFlags & 0x5L) != 0) {
                if(itemImgUrlNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            itemContentHtml = null;
            itemTagInfo = null;
            itemImgUrl = null;
            itemAuthorHtml = null;
            itemImgUrlNotEmpty = false;
            itemInCategory = false;
            itemFirst = false;
            itemNotCourse = false;
            itemIsCourse = false;
            itemAuthorNotEmpty = false;
            itemShowAd = false;
        }
        boolean itemTagInfoNotEmpty;
        // Tag info is checked only for non-course items; for courses the value stays false.
        if ((dirtyFlags & 0x40L) != 0) {
                itemTagInfoNotEmpty = !TextUtils.isEmpty(itemTagInfo);
        } else {
                itemTagInfoNotEmpty = false;
        }
        boolean showImage;
        boolean showCategoryHeader;
        if ((dirtyFlags & 0x5L) != 0) {
                // the image is only shown for non-course items with an image url
                showImage = itemImgUrlNotEmpty ? itemNotCourse : false;
                // the category header is only shown on the first item inside a category
                showCategoryHeader = itemFirst ? itemInCategory : false;
        } else {
                showImage = false;
                showCategoryHeader = false;
        }
        boolean itemInCategoryNotLast;
        int itemLayoutBackground;
        // Runs only when the item is in a category, because only then does the last flag matter.
        if ((dirtyFlags & 0x1400L) != 0) {
            boolean itemLast;
                if (item != null) {
                    itemLast = item.getLast();
                } else {
                    itemLast = false;
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(itemLast) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                itemInCategoryNotLast = !itemLast;
            } else {
                itemInCategoryNotLast = false;
            }
                // Example: an item in a category that is last gets the bottom-rounded shape, and
                // one in a category but not last gets the plain c2 drawable.
                itemLayoutBackground = (dirtyFlags & 0x400L) != 0
                        ? itemLast ? R.drawable.shape_corner6_bottom_c2 : R.drawable.c2 : 0;
        } else {
            itemLayoutBackground = 0;
            itemInCategoryNotLast = false;
        }
        float itemLayoutMarginBottom;
        if ((dirtyFlags & 0x5L) != 0) {
            // Course items never show the tag text, even when tag info is set.
            if (!itemNotCourse) {
                itemTagInfoNotEmpty = false;
            }
            // Items outside any category get the separate rounded background and never show the
            // bottom strip, whatever their last flag.
            if (!itemInCategory) {
                itemLayoutBackground = R.drawable.shape_corner6_witch_c2_bg;
            }
            if (!itemInCategory) {
                itemInCategoryNotLast = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemTagInfoNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemInCategoryNotLast) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // getDimension returns pixels; a row inside a category that is not last uses the
                // in-category margin, and every other row uses the normal one.
                itemLayoutMarginBottom = itemInCategoryNotLast
                        ? itemLayout.getResources().getDimension(R.dimen.search_result_item_bottom_margin_in_category)
                        : itemLayout.getResources().getDimension(R.dimen.search_result_item_bottom_margin);
        } else {
            itemLayoutBackground = 0;
            itemLayoutMarginBottom = 0.0F;
            itemInCategoryNotLast = false;
            itemTagInfoNotEmpty = false;
        }
        // The tag shows only for a non-course item with both tag info and an image url; for
        // example, a non-course item with tag info but no image url hides it.
        boolean showTag = (dirtyFlags & 0x5L) != 0 ? itemTagInfoNotEmpty ? itemImgUrlNotEmpty : false : false;
        if ((dirtyFlags & 0x5L) != 0) {
            // The ad image follows getShowAd for its visibility but loads the same image url as
            // the icon.
            BindingAdapterUtil.goneUnless(this.adImage, itemShowAd);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.adImage, itemImgUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.summaryText, itemContentHtml);
            // tagText is shown exactly when the item is a course, the opposite of the icon's
            // course condition.
            BindingAdapterUtil.goneUnless(this.tagText, itemIsCourse);
            BindingAdapterUtil.goneUnless(this.iconImage, showImage);
            ImageView imageView = this.iconImage;
            // Unlike the ad image, the icon passes the search_result_image_size dimension and the
            // nopicture drawable to the loader.
            ImageViewBindingAdapterKt.loadImageWithCallback(imageView, itemImgUrl, 6,
                    imageView.getResources().getDimension(R.dimen.search_result_image_size),
                    AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.nopicture), null, false,
                    0, 0, 0, null, false);
            BindingAdapterUtil.goneUnless(this.descText, itemAuthorNotEmpty);
            TextViewBindingAdapter.setText(this.descText, itemAuthorHtml);
            BindingAdapterUtil.goneUnless(this.categoryHeaderLayout, showCategoryHeader);
            BindingAdapterUtil.setBackground(this.itemLayout, itemLayoutBackground);
            BindingAdapterUtil.marginBottom(this.itemLayout, itemLayoutMarginBottom);
            // The bottom strip appears only for in-category rows that are not the last one.
            BindingAdapterUtil.goneUnless(this.itemBottomLayout, itemInCategoryNotLast);
            BindingAdapterUtil.goneUnless(this.dateText, showTag);
            TextViewBindingAdapter.setText(this.dateText, itemTagInfo);
        }
        // Runs on a listener change or a full refresh; a null listener removes the row's click
        // handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
