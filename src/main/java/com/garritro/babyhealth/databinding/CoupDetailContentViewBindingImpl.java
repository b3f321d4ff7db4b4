/*
 * Keeps the views of the coup detail content layout in step with a Feed and with the user,
 * identity and content objects reached through it. setFeed and onFieldChange record each change as
 * a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads only the Feed properties whose masks overlap them, and writes text, images, web content
 * and visibility into the views. Observers on the nested objects are re-registered as they are
 * read, so a replaced user, identity or content object is watched instead of the previous one.
 * mDirtyFlags is read and updated under the instance lock.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.babyhealth.biz.coup.view.CoupDetailTagsView;
import com.garritro.babyhealth.biz.coup.view.CoupUgcLinkView;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.ui.view.ExpandButton;
import com.garritro.lib.databinding.BindableViewBindingAdapterKt;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.databinding.TextViewBindingAdapterKt;
import com.garritro.lib.databinding.WebViewAdapterKt;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.expandablelayout.ExpandableLayout;
import com.garritro.lib.ui.view.expandablelayout.ExpandableLayoutAdapterKt;
import com.garritro.lib.util.BindingAdapterUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupDetailContentViewBindingImpl extends CoupDetailContentViewBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lists the views that carry no binding expression, so mapBindings finds them by id and
        // puts them in slots 13 to 15 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.publish_time_layout, 13);
        sViewsWithIds.put(R.id.image_list, 14);
        sViewsWithIds.put(R.id.tags_expand_button, 15);
    }

    /**
     * Bit layout: 0x1 identity object, 0x2 feed, 0x4 user object, 0x8 content object, 0x10
     * higherLevel, 0x20 through 0x400000 single content fields, and 0x800000 full refresh; higher
     * bits are only set locally inside executeBindings. The -1L start is overwritten by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public CoupDetailContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-slot array, one slot per bound or
        // id-listed view, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CoupDetailContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves observer slots 0 to 3, matching the cases in onFieldChange; the
        // casts follow the parent's positional order, for example slot 5 becomes contentText and
        // slot 14 becomes imageList.
        super(bindingComponent, root, 4
            , (com.garritro.lib.ui.view.BaseTextView) bindings[5]
            , (com.garritro.lib.ui.view.CompleteGridView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.garritro.babyhealth.biz.coup.view.CoupUgcLinkView) bindings[8]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[12]
            , (android.widget.Button) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.garritro.babyhealth.biz.coup.view.CoupDetailTagsView) bindings[11]
            , (com.garritro.babyhealth.ui.view.ExpandButton) bindings[15]
            , (com.garritro.lib.ui.view.expandablelayout.ExpandableLayout) bindings[10]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[1]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            );
        // The mapped views had binding tags so mapBindings could locate them; clearing those tags
        // leaves them free for application use.
        this.contentText.setTag(null);
        this.resourceTitleText.setTag(null);
        this.ugcLinkView.setTag(null);
        this.locationText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originalButton.setTag(null);
        this.timeText.setTag(null);
        this.richTextWebView.setTag(null);
        this.singleImage.setTag(null);
        this.tagsView.setTag(null);
        this.tagsLayout.setTag(null);
        this.titleText.setTag(null);
        this.reprintInfoText.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the views show the feed state, or the empty state, without
        // waiting for setFeed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only the full-refresh bit is enough, because every view-update mask in
                // executeBindings contains 0x800000, so the next pass recomputes and rewrites
                // every view.
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a derived or full-refresh bit, means executeBindings still
            // has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 57 is accepted; for any other id the method returns false so the caller
        // knows the variable was not handled here.
        if (57 == variableId) {
            setFeed((com.garritro.babyhealth.api.socialgraph.Feed) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeed(@Nullable com.garritro.babyhealth.api.socialgraph.Feed Feed) {
        // Moves the slot-1 observer onto the new feed, so later property changes on the old feed
        // no longer reach onFieldChange.
        updateRegistration(1, Feed);
        this.mFeed = Feed;
        synchronized(this) {
            // Bit 0x2 appears in every feed-dependent mask, so a new feed makes the next pass
            // re-read user, identity, content and the image data.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 57 that setVariable accepts, so observers of this binding see the feed
        // replacement.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateRegistration: 0 identity, 1 feed, 2 user and 3
        // content; a true return tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedIdentity((com.garritro.babyhealth.api.socialgraph.UserIdentityInfo) object, fieldId);
            case 1 :
                return onChangeFeed((com.garritro.babyhealth.api.socialgraph.Feed) object, fieldId);
            case 2 :
                return onChangeFeedUser((com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean) object, fieldId);
            case 3 :
                return onChangeFeedContent((com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean) object, fieldId);
        }
        return false;
    }
    // field ids are generated BR constants; 0 means all properties changed
    private boolean onChangeFeedIdentity(com.garritro.babyhealth.api.socialgraph.UserIdentityInfo FeedIdentity, int fieldId) {
        // A change to the whole identity object sets 0x1, which only the publish-time mask
        // 0x80031f contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.higherLevel) {
            // higherLevel sets only 0x10, so just the publish-time text is recomputed, with
            // notHigherLevel inverted from the new value.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeed(com.garritro.babyhealth.api.socialgraph.Feed Feed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // Field 35 on the feed sets the same bit as a full change of the content object, so
            // every content-driven view is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 190) {
            // Field 190 on the feed sets the user bit 0x4, which makes the next pass re-read user
            // and identity and re-register their observers.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedUser(com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean FeedUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // Field 79 on the user sets the identity bit 0x1, so the identity object is fetched
            // again through the user.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedContent(com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean FeedContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 appears in every content mask, so a whole content change refreshes
                    // all content-driven views.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 151) {
            // showTitle
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 105) {
            // original
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // Fields 4 and 45 set 0x100 and 0x200, which only the publish-time mask
                    // 0x80031f contains, so they affect timeText alone.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 146) {
            // showReprintInfo
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 124) {
            // reprintInfo
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 134) {
            // showContent
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // content
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 147) {
            // showRichText
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 184) {
            // ugcRichTextHtml
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 177) {
            // typeRichText
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 153) {
            // showUgcLink
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 183) {
            // ugcResourceTitle
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 142) {
            // showKnowledgeRef
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 150) {
            // showTags
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // location
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // showLocation
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        // Unknown field ids mark nothing dirty and need no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one feed even if setFeed runs in
        // the meantime.
        com.garritro.babyhealth.api.socialgraph.Feed feed = mFeed;
        java.lang.String feedSingleImageUrl = null;
        boolean notHigherLevel = false;
        java.lang.String feedUgcResourceTitle = null;
        boolean notTypeRichText = false;
        java.lang.String feedContentText = null;
        // The 0 defaults equal View.VISIBLE, but each visibility value is applied only under the
        // same mask that computes it, so a default never reaches a view.
        int feedShowContentVISIBLEGONE = 0;
        int feedOriginalVISIBLEGONE = 0;
        java.lang.String feedAge = null;
        long feedCreateAt = 0;
        java.lang.String feedTitle = null;
        java.lang.String feedLocation = null;
        java.lang.String feedUgcRichTextHtml = null;
        java.lang.String feedReprintInfo = null;
        int feedShowKnowledgeRefVISIBLEGONE = 0;
        int feedShowUgcLinkVISIBLEGONE = 0;
        int feedShowRichTextVISIBLEGONE = 0;
        int feedShowLocationVISIBLEGONE = 0;
        int feedShowTagsVISIBLEGONE = 0;
        int feedShowTitleVISIBLEGONE = 0;
        int feedShowReprintInfoVISIBLEGONE = 0;
        boolean feedSingleImage = false;
        boolean showSingleImage = false;

        // 0xffffff covers all 24 tracked bits, so this block is skipped only when the pass was
        // triggered by derived bits alone.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // 0x80031f combines full refresh, fields 4 and 45, higherLevel, content, user, feed
            // and identity, which is every input of the publish-time text.
            if ((dirtyFlags & 0x80031fL) != 0) {
                com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean feedUser = null;
                if (feed != null) {
                    // read feed.user
                    feedUser = feed.getUser();
                }
                // Re-points the slot-2 observer at the current user, or clears it when the feed or
                // its user is null.
                updateRegistration(2, feedUser);

                com.garritro.babyhealth.api.socialgraph.UserIdentityInfo feedIdentity = null;
                if (feedUser != null) {
                    // read feed.user.identity
                    feedIdentity = feedUser.getIdentity();
                }
                updateRegistration(0, feedIdentity);

                boolean higherLevel = false;
                if (feedIdentity != null) {
                    // read feed.user.identity.higherLevel
                    higherLevel = feedIdentity.getHigherLevel();
                }
                // When the feed, user or identity is null, higherLevel stays false and
                // notHigherLevel becomes true.
                notHigherLevel = !higherLevel;
            }

            com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean feedContent = null;
            if (feed != null) {
                // read feed.content
                feedContent = feed.getContent();
            }
            // The content observer is re-registered on every pass that has any bit set, since
            // nearly every view depends on content.
            updateRegistration(3, feedContent);

            if ((dirtyFlags & 0x84000aL) != 0 && feedContent != null) {
                feedUgcResourceTitle = feedContent.getUgcResourceTitle();
            }
            // For example 0x80100a is full refresh 0x800000, showContent 0x1000, content 0x8 and
            // feed 0x2; if content is null, showContent stays false and contentText becomes GONE.
            if ((dirtyFlags & 0x80100aL) != 0) {
                boolean showContent = false;
                if (feedContent != null) {
                    showContent = feedContent.getShowContent();
                }
                if (showContent) {
                    // These higher bits only record which branch was taken in this local copy; the
                    // pass reads them from dirtyFlags, never from mDirtyFlags.
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
                feedShowContentVISIBLEGONE = showContent ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80008aL) != 0) {
                boolean original = false;
                if (feedContent != null) {
                    original = feedContent.getOriginal();
                }
                if (original) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
                feedOriginalVISIBLEGONE = original ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80400aL) != 0) {
                boolean showRichText = false;
                if (feedContent != null) {
                    showRichText = feedContent.getShowRichText();
                }
                if (showRichText) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
                feedShowRichTextVISIBLEGONE = showRichText ? View.VISIBLE : View.GONE;
            }
            // Age and createAt are read together for setPublishTime; createAt stays 0 and age null
            // when content is missing.
            if ((dirtyFlags & 0x80031fL) != 0 && feedContent != null) {
                feedAge = feedContent.getAge();
                feedCreateAt = feedContent.getCreateAt();
            }
            if ((dirtyFlags & 0x88000aL) != 0) {
                boolean showKnowledgeRef = false;
                if (feedContent != null) {
                    showKnowledgeRef = feedContent.getShowKnowledgeRef();
                }
                if (showKnowledgeRef) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
                feedShowKnowledgeRefVISIBLEGONE = showKnowledgeRef ? View.VISIBLE : View.GONE;
            }
            // 0x80002a adds the title field 0x20, so a title change rewrites the text without
            // recomputing titleText's visibility.
            if ((dirtyFlags & 0x80002aL) != 0 && feedContent != null) {
                feedTitle = feedContent.getTitle();
            }
            if ((dirtyFlags & 0x81000aL) != 0) {
                boolean typeRichText = false;
                if (feedContent != null) {
                    typeRichText = feedContent.getTypeRichText();
                }
                notTypeRichText = !typeRichText;
                // marks that feed.singleImage has to be read below
                if (notTypeRichText) {
                    // Setting 0x8000000 tells the check after this block to read
                    // feed.isSingleImage; rich-text content leaves it unset, so that value is
                    // never read.
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // 0xa0000a is full refresh, location 0x200000, content and feed, which is separate
            // from the showLocation mask 0xc0000a.
            if ((dirtyFlags & 0xa0000aL) != 0 && feedContent != null) {
                feedLocation = feedContent.getLocation();
            }
            if ((dirtyFlags & 0x80040aL) != 0) {
                boolean showReprintInfo = false;
                if (feedContent != null) {
                    showReprintInfo = feedContent.getShowReprintInfo();
                }
                if (showReprintInfo) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
                feedShowReprintInfoVISIBLEGONE = showReprintInfo ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0000aL) != 0) {
                boolean showLocation = false;
                if (feedContent != null) {
                    showLocation = feedContent.getShowLocation();
                }
                if (showLocation) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
                feedShowLocationVISIBLEGONE = showLocation ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80080aL) != 0 && feedContent != null) {
                feedReprintInfo = feedContent.getReprintInfo();
            }
            if ((dirtyFlags & 0x82000aL) != 0) {
                boolean showUgcLink = false;
                if (feedContent != null) {
                    showUgcLink = feedContent.getShowUgcLink();
                }
                if (showUgcLink) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
                feedShowUgcLinkVISIBLEGONE = showUgcLink ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80800aL) != 0 && feedContent != null) {
                feedUgcRichTextHtml = feedContent.getUgcRichTextHtml();
            }
            // showTags drives two views, tagsView and tagsLayout, which therefore always share one
            // visibility.
            if ((dirtyFlags & 0x90000aL) != 0) {
                boolean showTags = false;
                if (feedContent != null) {
                    showTags = feedContent.getShowTags();
                }
                if (showTags) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
                feedShowTagsVISIBLEGONE = showTags ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004aL) != 0) {
                boolean showTitle = false;
                if (feedContent != null) {
                    showTitle = feedContent.getShowTitle();
                }
                if (showTitle) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
                feedShowTitleVISIBLEGONE = showTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80200aL) != 0 && feedContent != null) {
                feedContentText = feedContent.getContent();
            }
            // The single image URL depends only on the feed itself, so content field changes never
            // trigger an image reload.
            if ((dirtyFlags & 0x800002L) != 0 && feed != null) {
                // read feed.singleImageUrl()
                feedSingleImageUrl = feed.singleImageUrl();
            }
        }
        // Sits outside the 0xffffff block because its bit is derived, and it is only set when the
        // type check above ran and found non-rich-text content.
        if ((dirtyFlags & 0x8000000L) != 0 && feed != null) {
            // read feed.singleImage
            feedSingleImage = feed.isSingleImage();
        }
        // For example, with typeRichText false and isSingleImage true, showSingleImage is true;
        // with typeRichText true it is false whatever isSingleImage returns.
        if ((dirtyFlags & 0x81000aL) != 0) {
            // the single image is only shown for content that is not rich text
            showSingleImage = notTypeRichText ? feedSingleImage : false;
        }

        if ((dirtyFlags & 0x80100aL) != 0) {
            this.contentText.setVisibility(feedShowContentVISIBLEGONE);
            // Every setVisibility here is paired with onSetViewVisibility for the same view and
            // value, and new visibility updates should keep that pairing.
            VdsAgent.onSetViewVisibility(this.contentText, feedShowContentVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80200aL) != 0) {
            // Uses the same mask that loaded feedContentText, so the text is only rewritten when
            // content or its content field changed.
            com.garritro.lib.databinding.TextViewBindingAdapterKt.setTextWithSpacing(this.contentText, feedContentText, 0);
        }
        if ((dirtyFlags & 0x84000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resourceTitleText, feedUgcResourceTitle);
        }
        if ((dirtyFlags & 0x88000aL) != 0) {
            this.resourceTitleText.setVisibility(feedShowKnowledgeRefVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.resourceTitleText, feedShowKnowledgeRefVISIBLEGONE);
        }
        if ((dirtyFlags & 0x82000aL) != 0) {
            this.ugcLinkView.setVisibility(feedShowUgcLinkVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.ugcLinkView, feedShowUgcLinkVISIBLEGONE);
        }
        if ((dirtyFlags & 0x800002L) != 0) {
            // ugcLinkView, singleImage and tagsView receive data only on a feed replacement or a
            // full refresh; a change to a content field alone does not rebind them.
            com.garritro.lib.databinding.BindableViewBindingAdapterKt.bindBindableData(this.ugcLinkView, feed);
            // The numeric and flag arguments are fixed for every call; only the URL varies, and it
            // is null when the feed is null.
            com.garritro.lib.databinding.ImageViewBindingAdapterKt.loadImageWithCallback(this.singleImage, feedSingleImageUrl, 6,
                        0.0f, null, null, true, 185, 300, 0,
                        null, false);
            com.garritro.lib.databinding.BindableViewBindingAdapterKt.bindBindableData(this.tagsView, feed);
        }
        if ((dirtyFlags & 0xa0000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, feedLocation);
        }
        if ((dirtyFlags & 0xc0000aL) != 0) {
            this.locationText.setVisibility(feedShowLocationVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.locationText, feedShowLocationVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80008aL) != 0) {
            this.originalButton.setVisibility(feedOriginalVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.originalButton, feedOriginalVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80031fL) != 0) {
            // Takes the createAt, age and notHigherLevel values computed under the same mask.
            com.garritro.lib.databinding.TextViewBindingAdapterKt.setPublishTime(this.timeText, feedCreateAt, feedAge, notHigherLevel);
        }
        if ((dirtyFlags & 0x80400aL) != 0) {
            this.richTextWebView.setVisibility(feedShowRichTextVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.richTextWebView, feedShowRichTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80800aL) != 0) {
            // Passes the HTML, which is null when content is missing, while richTextWebView's
            // visibility is set separately under the showRichText mask.
            com.garritro.lib.databinding.WebViewAdapterKt.loadWebContent(this.richTextWebView, feedUgcRichTextHtml);
        }
        if ((dirtyFlags & 0x81000aL) != 0) {
            // Visibility here comes from goneUnless with the combined type and single-image result
            // rather than from setVisibility.
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.singleImage, showSingleImage);
        }
        if ((dirtyFlags & 0x90000aL) != 0) {
            this.tagsView.setVisibility(feedShowTagsVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.tagsView, feedShowTagsVISIBLEGONE);
            this.tagsLayout.setVisibility(feedShowTagsVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.tagsLayout, feedShowTagsVISIBLEGONE);
        }
        // Runs only on a full refresh, since 0x800000 alone cannot be set by any property change,
        // and it reads the collapse height from a dimension resource.
        if ((dirtyFlags & 0x800000L) != 0) {
            com.garritro.lib.ui.view.expandablelayout.ExpandableLayoutAdapterKt.bindCollapseHeight(this.tagsLayout,
                        this.tagsLayout.getResources().getDimension(R.dimen.coup_detail_tags_collapse_height));
        }
        if ((dirtyFlags & 0x80002aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedTitle);
        }
        if ((dirtyFlags & 0x80004aL) != 0) {
            this.titleText.setVisibility(feedShowTitleVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.titleText, feedShowTitleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80040aL) != 0) {
            this.reprintInfoText.setVisibility(feedShowReprintInfoVISIBLEGONE);
            VdsAgent.onSetViewVisibility(this.reprintInfoText, feedShowReprintInfoVISIBLEGONE);
        }
        if ((dirtyFlags & 0x80080aL) != 0) {
            // Passes the reprint label string, corner dimension and two colors from resources
            // together with feedReprintInfo, which is null when content is missing.
            com.garritro.lib.databinding.TextViewBindingAdapterKt.setLabelTag(this.reprintInfoText, this.reprintInfoText.getResources().getString(R.string.reprint), this.reprintInfoText.getResources().getDimension(R.dimen.reprint_corner), ViewDataBinding.getColorFromResource(this.reprintInfoText, R.color.c22), ViewDataBinding.getColorFromResource(this.reprintInfoText, R.color.c2), feedReprintInfo);
        }
    }
}
