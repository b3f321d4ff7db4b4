/*
 * Keeps the coup detail header views in step with a FeedViewModel by watching four observables in
 * fixed registration slots: user tag 0, view model 1, feed 2 and the feed's UGC content 3. Change
 * callbacks and setFeedViewModel set bits in dirtyFlags and ask for a rebind. executeBindings then
 * takes the bits under the lock, walks view model to feed to user tag and content, and
 * re-registers each object it reads. It writes only the views whose mask overlaps the taken bits;
 * invalidateAll sets bit 128, which every mask includes.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.coup.view.CoupDetailContentView;
import com.garritro.babyhealth.biz.coup.view.CoupRichTextUserInfoView;
import com.garritro.babyhealth.biz.coup.view.CoupUserInfoView;
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.databinding.BindableViewBindingAdapterKt;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupDetailHeaderBindingImpl extends CoupDetailHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 7 to 17 of the bindings array; slots 0 to 6 hold the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexMap;
    // Bit set of binding expressions that still have to be re-evaluated
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Slot 3 view, visible exactly when richTextUserInfoView is gone.
     */
    @NonNull
    private final View mboundView3;

    static {
        // Each slot number here must match a cast in the private constructor; for example,
        // R.id.advertisement at 15 is read back as bindings[15].
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.button_layout, 7);
        viewIdIndexMap.put(R.id.praise_layout, 8);
        viewIdIndexMap.put(R.id.praise_text, 9);
        viewIdIndexMap.put(R.id.collect_layout, 10);
        viewIdIndexMap.put(R.id.collect_text, 11);
        viewIdIndexMap.put(R.id.share_layout, 12);
        viewIdIndexMap.put(R.id.share_icon, 13);
        viewIdIndexMap.put(R.id.share_text, 14);
        viewIdIndexMap.put(R.id.advertisement, 15);
        viewIdIndexMap.put(R.id.tab, 16);
        viewIdIndexMap.put(R.id.sort, 17);
    }
    /**
     * Looks up 18 views (slots 0 to 17) under root, using viewIdIndexMap for id lookups, and
     * passes the array on.
     */
    public CoupDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdIndexMap));
    }
    private CoupDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four registration slots that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4, (AdvertisementView) bindings[15], (LinearLayout) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[10], (TextView) bindings[11], (CoupDetailContentView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[8], (TextView) bindings[9], (CoupRichTextUserInfoView) bindings[4], (ImageView) bindings[13], (LinearLayout) bindings[12], (TextView) bindings[14], (CommentTopView) bindings[17], (PagerSlidingTabStrip) bindings[16], (CoupUserInfoView) bindings[1]);
        this.dirtyFlags = -1;
        // The slot 0 to 6 views have their tags cleared now that mapBindings has located them.
        this.collectIcon.setTag((Object) null);
        this.contentView.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        View view2 = (View) bindings[3];
        this.mboundView3 = view2;
        view2.setTag((Object) null);
        this.praiseIcon.setTag((Object) null);
        this.richTextUserInfoView.setTag((Object) null);
        this.userInfoView.setTag((Object) null);
        // Stores this binding on the root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the whole object, counts here, and it marks bit 1, which drives the two
     * user info views.
     */
    private boolean onChangeFeedUserTag(Feed.SimpleUserTagBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * The whole object marks bit 2; field 57, the id setVariable accepts, marks bit 4, the bit a
     * whole-feed change also sets and which every view mask includes.
     */
    private boolean onChangeFeedViewModel(FeedViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 57) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Field 190 marks bit 1, so only the user info views rebind; field 35 marks bit 8, shared with
     * a whole-content change, so the visibility pair, collect and praise views rebind.
     */
    private boolean onChangeFeed(Feed object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 35) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Example: a change to field 110 sets bit 32, which overlaps mask 174 but not 206, so only the
     * praise background is redrawn; 147 and 19 likewise reach only the visibility pair and the
     * collect icon.
     */
    private boolean onChangeFeedUgcContent(Feed.UGCContentBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 19) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * The slot number fixes which cast is applied, so each slot must be registered with the same
     * type in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeFeedUserTag((Feed.SimpleUserTagBean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeFeedViewModel((FeedViewModel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeFeed((Feed) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeFeedUgcContent((Feed.UGCContentBean) object, fieldId);
    }

    /**
     * Registers the model in slot 1, replacing any earlier registration there, then marks bit 2
     * and notifies property 57 before asking for a rebind.
     */
    @Override
    public void setFeedViewModel(@Nullable FeedViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.feedViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting under the lock keeps changes that arrive during this pass for the
        // next one.
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedViewModel viewModel = this.feedViewModel;
        Drawable praiseDrawable = null;
        Feed feed;
        Feed.SimpleUserTagBean userTag;
        Drawable collectDrawable;
        int mboundView3Visibility;
        int richTextUserInfoVisibility;
        // 255 covers bit values 1 to 128, so the chain is walked whenever anything is dirty; a
        // null model or feed gives null downstream values and default states.
        if ((255 & dirtyFlagsCopy) != 0) {
            if (viewModel != null) {
                feed = viewModel.getFeed();
            } else {
                feed = null;
            }
            // Re-registering on every pass moves the listener to whatever feed the model holds
            // now.
            updateRegistration(2, feed);
            // 135 is bits 1, 2, 4 and 128: the user tag is re-read when it, the model, the feed or
            // everything changed.
            if ((dirtyFlagsCopy & 135) != 0) {
                if (feed != null) {
                    userTag = feed.getUser();
                } else {
                    userTag = null;
                }
                updateRegistration(0, userTag);
            } else {
                userTag = null;
            }
            // 254 is every bit except 1, so a change limited to the user tag skips the content
            // reads.
            if ((dirtyFlagsCopy & 254) != 0) {
                Feed.UGCContentBean ugcContent;
                if (feed != null) {
                    ugcContent = feed.getContent();
                } else {
                    ugcContent = null;
                }
                updateRegistration(3, ugcContent);
                long richTextFlags = dirtyFlagsCopy & 158;
                if (richTextFlags != 0) {
                    boolean showRichText;
                    if (ugcContent != null) {
                        showRichText = ugcContent.getShowRichText();
                    } else {
                        showRichText = false;
                    }
                    if (richTextFlags != 0) {
                        if (showRichText) {
                            dirtyFlagsCopy |= 512;
                            dirtyFlagsCopy |= 32768;
                        } else {
                            dirtyFlagsCopy |= 256;
                            dirtyFlagsCopy |= 16384;
                        }
                    }
                    // 8 and 0 are View.GONE and View.VISIBLE; with showRichText true the slot 3
                    // view goes and richTextUserInfoView shows, and null content counts as false.
                    mboundView3Visibility = showRichText ? 8 : 0;
                    richTextUserInfoVisibility = showRichText ? 0 : 8;
                } else {
                    mboundView3Visibility = 0;
                    richTextUserInfoVisibility = 0;
                }
                // 206 is bits 2, 4, 8, 64 and 128; null content counts as not collected.
                long collectFlags = dirtyFlagsCopy & 206;
                if (collectFlags != 0) {
                    boolean collection;
                    if (ugcContent != null) {
                        collection = ugcContent.getCollection();
                    } else {
                        collection = false;
                    }
                    if (collectFlags != 0) {
                        dirtyFlagsCopy |= collection ? 2048 : 1024;
                    }
                    collectDrawable = AppCompatResources.getDrawable(this.collectIcon.getContext(), collection ? R.drawable.coup_detail_header_collected : R.drawable.coup_detail_header_collect);
                } else {
                    collectDrawable = null;
                }
                // 174 is bits 2, 4, 8, 32 and 128; null content counts as not praised.
                long praiseFlags = dirtyFlagsCopy & 174;
                if (praiseFlags != 0) {
                    boolean praise;
                    if (ugcContent != null) {
                        praise = ugcContent.getPraise();
                    } else {
                        praise = false;
                    }
                    if (praiseFlags != 0) {
                        dirtyFlagsCopy |= praise ? 8192 : 4096;
                    }
                    praiseDrawable = AppCompatResources.getDrawable(this.praiseIcon.getContext(), praise ? R.drawable.coup_detail_header_praised : R.drawable.coup_detail_header_praise);
                }
            } else {
                // These defaults are never applied, because when only bit 1 is set every mask
                // below except 135 misses.
                collectDrawable = null;
                praiseDrawable = null;
                richTextUserInfoVisibility = 0;
                mboundView3Visibility = 0;
            }
        } else {
            collectDrawable = null;
            feed = null;
            praiseDrawable = null;
            userTag = null;
            richTextUserInfoVisibility = 0;
            mboundView3Visibility = 0;
        }
        if ((dirtyFlagsCopy & 206) != 0) {
            ViewBindingAdapter.setBackground(this.collectIcon, collectDrawable);
        }
        if ((dirtyFlagsCopy & 134) != 0) {
            // 134 is bits 2, 4 and 128: the content view depends on which feed is shown, not on
            // its fields.
            BindableViewBindingAdapterKt.bindBindableData(this.contentView, feed);
        }
        if ((dirtyFlagsCopy & 158) != 0) {
            View view = this.mboundView3;
            view.setVisibility(mboundView3Visibility);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(view, mboundView3Visibility);
            View richTextView = this.richTextUserInfoView;
            richTextView.setVisibility(richTextUserInfoVisibility);
            VdsAgent.onSetViewVisibility(richTextView, richTextUserInfoVisibility);
        }
        if ((dirtyFlagsCopy & 174) != 0) {
            ViewBindingAdapter.setBackground(this.praiseIcon, praiseDrawable);
        }
        if ((dirtyFlagsCopy & 135) != 0) {
            // Both user info views get the same tag; one of them is hidden by the visibility pair
            // above.
            BindableViewBindingAdapterKt.bindBindableData(this.richTextUserInfoView, userTag);
            BindableViewBindingAdapterKt.bindBindableData(this.userInfoView, userTag);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 57 is accepted; other ids return false and change nothing, and a value that is not a
     * FeedViewModel makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (57 != variableId) {
            return false;
        }
        setFeedViewModel((FeedViewModel) variable);
        return true;
    }
}
