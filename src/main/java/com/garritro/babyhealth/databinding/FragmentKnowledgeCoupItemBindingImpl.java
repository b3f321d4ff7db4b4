/*
 * Keeps the knowledge coup item views in step with a FeedViewModel and the observable objects
 * reached from it: the feed, its user, the user's identity, the content and the content's link.
 * Each of these is registered in its own local slot, and a change to one of them or to one of its
 * tracked properties sets a bit in mDirtyFlags through onFieldChange. executeBindings takes a
 * snapshot of those bits, reads only the values whose masks intersect the snapshot, re-registers
 * the objects it walks past, and then writes texts, visibility flags and images only to the views
 * tied to those bits. setViewModel and invalidateAll both set bits and request a rebind, so the
 * views change in a later executeBindings pass, not at once.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.dys.widget.DyFeedVideoView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.FollowButton;
import com.garritro.lib.ui.view.link.CoupLinkView;
import com.garritro.lib.util.BindingAdapterUtil;

public class FragmentKnowledgeCoupItemBindingImpl extends FragmentKnowledgeCoupItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives layout ids the positions 15 to 34 in the bindings array; positions 0 to 14 are the
        // views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fix_info_view, 15);
        sViewsWithIds.put(R.id.ll_container_coup, 16);
        sViewsWithIds.put(R.id.header_area_view, 17);
        sViewsWithIds.put(R.id.follow, 18);
        sViewsWithIds.put(R.id.user_view, 19);
        sViewsWithIds.put(R.id.coup_note_view, 20);
        sViewsWithIds.put(R.id.expand, 21);
        sViewsWithIds.put(R.id.pic_indicator, 22);
        sViewsWithIds.put(R.id.note_image, 23);
        sViewsWithIds.put(R.id.card_video_content_layout, 24);
        sViewsWithIds.put(R.id.other_view, 25);
        sViewsWithIds.put(R.id.knowledge_coup_item_location, 26);
        sViewsWithIds.put(R.id.praise_view, 27);
        sViewsWithIds.put(R.id.praise, 28);
        sViewsWithIds.put(R.id.comment_layout, 29);
        sViewsWithIds.put(R.id.comment_view, 30);
        sViewsWithIds.put(R.id.comment, 31);
        sViewsWithIds.put(R.id.share_view, 32);
        sViewsWithIds.put(R.id.share, 33);
        sViewsWithIds.put(R.id.ll_container_advertisement, 34);
    }

    /**
     * One bit per tracked source: 0x1 to 0x4000 for objects and properties, and 0x8000 for a full
     * refresh. It is guarded by this so that change callbacks and executeBindings don't lose bits.
     * The initial -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView9;

    public FragmentKnowledgeCoupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 35-element array indexed by the
        // slots above, which the private constructor then casts to the view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentKnowledgeCoupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 matches slots 0 to 5, the slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (DyFeedVideoView) bindings[24]
            , (BaseTextView) bindings[31]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[30]
            , (RelativeLayout) bindings[14]
            , (CoupLinkView) bindings[8]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[0]
            , (BaseTextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (BaseTextView) bindings[6]
            , (TextView) bindings[15]
            , (FollowButton) bindings[18]
            , (CircleImageView) bindings[1]
            , (RelativeLayout) bindings[17]
            , (BaseTextView) bindings[26]
            , (AdvertisementView) bindings[34]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[10]
            , (BaseTextView) bindings[11]
            , (CompleteGridView) bindings[23]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[25]
            , (ImageView) bindings[22]
            , (BaseTextView) bindings[28]
            , (LinearLayout) bindings[27]
            , (BaseTextView) bindings[33]
            , (LinearLayout) bindings[32]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (CommonUserInfoView) bindings[19]
            );
        // Resets the tags of the views found by tag (slots 0 to 14) to null, so those tags don't
        // remain on the views.
        this.operationLayout.setTag(null);
        this.coupLinkView.setTag(null);
        this.coupItemLayout.setTag(null);
        this.coupTitle.setTag(null);
        this.setTopText.setTag(null);
        this.coupContent.setTag(null);
        this.userIcon.setTag(null);
        this.linkImage.setTag(null);
        this.linkTitle.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.singleImageView.setTag(null);
        this.identityIcon.setTag(null);
        this.infoText.setTag(null);
        this.topLabel.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then sets the full-refresh
        // bit, so the first executeBindings pass fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is part of every mask tested in executeBindings, so the next pass
                // rewrites every bound view. Plain assignment can drop pending bits, because the
                // full refresh covers them.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work; for example, a lone title change leaves
            // 0x400, and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 196, so callers can tell that the variable is not
        // part of this layout. For id 196, an object that is not a FeedViewModel fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 196 is the binding id of the viewModel variable
        if (196 == variableId) {
            setViewModel((FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedViewModel ViewModel) {
        // Moves the slot-5 listener from the previous model to the new one, so only the current
        // model's changes reach onFieldChange; a null model only drops the listener.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x20, so a new model refreshes all bound
            // views in the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Tells this binding's own listeners that the viewModel variable changed; the view update
        // itself comes from requestRebind.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class for a rebind, and false ignores the change; an
        // unknown slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedUser((Feed.SimpleUserTagBean) object, fieldId);
            case 1 :
                return onChangeViewModelFeedContentUgcLink((UgcLinkInfo) object, fieldId);
            case 2 :
                return onChangeViewModelFeed((Feed) object, fieldId);
            case 3 :
                return onChangeViewModelFeedContent((Feed.UGCContentBean) object, fieldId);
            case 4 :
                return onChangeViewModelFeedUserIdentity((UserIdentityInfo) object, fieldId);
            case 5 :
                return onChangeViewModel((FeedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object, so it sets that object's own bit.
        // BR.feed sets 0x4, the bit that makes the next pass walk the feed again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.feed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeed(Feed ViewModelFeed, int fieldId) {
        // Each tracked feed property has its own bit: 190 sets 0x1, the same bit as a user
        // replacement; 35 sets 0x8, like a content replacement; 172 sets 0x80, read with the top
        // state; 8 sets 0x100, read with the audit status. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedContent(Feed.UGCContentBean ViewModelContent, int fieldId) {
        // Here 37 sets 0x200, read with the content type; BR.title sets 0x400; 35 sets 0x800, read
        // with the content text; 180 sets 0x2, the same bit as a link replacement.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedContentUgcLink(UgcLinkInfo ViewModelUgcLink, int fieldId) {
        // Only whole-object changes matter, because executeBindings only tests whether the link is
        // null.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedUser(Feed.SimpleUserTagBean ViewModelUser, int fieldId) {
        // 79 sets 0x10, the identity bit, so the identity is fetched and registered again; 76 sets
        // 0x40, read together with the user icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedUserIdentity(UserIdentityInfo ViewModelUserIdentity, int fieldId) {
        // 23 sets 0x1000, read with the colour value; 89 sets 0x2000, read with the level; BR.icon
        // sets 0x4000, read with the identity icon url.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedViewModel viewModel = mViewModel;
        String trimmedTitle = null;
        String identityIconUrl;
        boolean isSingleImage;
        String userIco;
        String feedSingleImageUrl;
        String topTextValue;
        boolean hasUgcLink;
        boolean hasContent;
        boolean isLinkType;
        boolean canSetTop;
        boolean cannotSetTop;
        String colorValue;
        int topTextColor;
        boolean auditPassed;
        boolean showIdentityIcon;
        boolean isTop;
        boolean hasTitle;
        String viewModelSingleImageUrl;
        String infoValue;
        String title;
        boolean notLinkType;

        if ((dirtyFlags & 0xffffL) != 0) {
            // Only a full refresh or a new view model (0x8020) calls these getters; a change to
            // the feed or its properties leaves the info text and single image as they are.
            if ((dirtyFlags & 0x8020L) != 0 && viewModel != null) {
                infoValue = viewModel.getInfoText();
                viewModelSingleImageUrl = viewModel.singleImageUrl();
                isSingleImage = viewModel.isSingleImage();
            }
            else {
                infoValue = null;
                viewModelSingleImageUrl = null;
                isSingleImage = false;
            }

            Feed feed = null;
            if (viewModel != null) {
                feed = viewModel.getFeed();
            }
            // Registering slot 2 on every pass moves the listener to the current feed, so the
            // binding follows a feed that was replaced inside the model; a null feed just
            // unregisters.
            updateRegistration(2, feed);

            if ((dirtyFlags & 0xf075L) != 0) {
                Feed.SimpleUserTagBean user = null;
                if (feed != null) {
                    user = feed.getUser();
                }
                updateRegistration(0, user);

                // Example: an identity colour change alone sets 0x1000. 0x1000 & 0x9075 is
                // nonzero, so the icon and colour are reloaded, while 0x1000 & 0xa035 is zero, so
                // the level-based visibility is left alone.
                long userIconFlags = dirtyFlags & 0x9075L;
                userIco = userIconFlags != 0 && user != null ? user.getIco() : null;

                UserIdentityInfo identity = null;
                if (user != null) {
                    identity = user.getIdentity();
                }
                updateRegistration(4, identity);

                // A missing identity counts as level 0, so the flag is true only for level 1 or
                // higher.
                showIdentityIcon = (dirtyFlags & 0xa035L) != 0 && (identity != null ? identity.getLevel() : 0) >= 1;
                colorValue = userIconFlags != 0 && identity != null ? identity.getColorValue() : null;
                identityIconUrl = (dirtyFlags & 0xc035L) != 0 && identity != null ? identity.getIcon() : null;
            }
            else {
                identityIconUrl = null;
                colorValue = null;
                userIco = null;
                showIdentityIcon = false;
            }

            feedSingleImageUrl = (dirtyFlags & 0x8024L) != 0 && feed != null ? feed.singleImageUrl() : null;
            // A null feed counts as audit status 0, so auditPassed is true both for status 0 and
            // when there is no feed.
            auditPassed = (dirtyFlags & 0x8124L) != 0 && (feed != null ? feed.getAuditStatus() : 0) == 0;

            long topFlags = dirtyFlags & 0x80a4L;
            if (topFlags != 0) {
                // Only a getTop value of 1 counts as top, and a null feed counts as 0. Top gives
                // already_top in white; otherwise the text is set_top_show in c8.
                isTop = (feed != null ? feed.getTop() : 0) == 1;
                if (topFlags != 0) {
                    if (isTop) {
                            dirtyFlags |= 0x20000L | 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L | 0x100000L;
                    }
                }
                topTextValue = setTopText.getResources().getString(isTop ? R.string.already_top : R.string.set_top_show);
                if (isTop) {
                    topTextColor = ViewDataBinding.getColorFromResource(setTopText, R.color.white);
                }
                else {
                    topTextColor = ViewDataBinding.getColorFromResource(setTopText, R.color.c8);
                }
            }
            else {
                topTextValue = null;
                topTextColor = 0;
                isTop = false;
            }

            // The content is fetched and registered in slot 3 only when one of its own bits, or a
            // bit above it (feed, model, full refresh), is set.
            if ((dirtyFlags & 0x8e2eL) != 0) {
                Feed.UGCContentBean content = null;
                if (feed != null) {
                    content = feed.getContent();
                }
                updateRegistration(3, content);

                if ((dirtyFlags & 0x802eL) != 0) {
                    UgcLinkInfo ugcLink = null;
                    if (content != null) {
                        ugcLink = content.getUgcLink();
                    }
                    updateRegistration(1, ugcLink);
                    // Only presence matters here: any non-null link makes hasUgcLink true,
                    // whatever its fields hold.
                    hasUgcLink = ugcLink != null;
                }
                else {
                    hasUgcLink = false;
                }

                // TextUtils.isEmpty treats null and "" alike, so null content or empty text both
                // give false.
                hasContent = (dirtyFlags & 0x882cL) != 0 ? !TextUtils.isEmpty(content != null ? content.getContent() : null) : false;

                if ((dirtyFlags & 0x842cL) != 0) {
                    // Example: the title " Tips " gives trimmedTitle "Tips". coupTitle receives
                    // the raw string and linkTitle receives "Tips". A title of "   " trims to "",
                    // so hasTitle is false for both.
                    title = content != null ? content.getTitle() : null;
                    if (title != null) {
                        trimmedTitle = title.trim();
                    }
                    hasTitle = !TextUtils.isEmpty(trimmedTitle);
                }
                else {
                    title = null;
                    hasTitle = false;
                }

                if ((dirtyFlags & 0x822cL) != 0) {
                    // Null content counts as type 0 and so falls on the note side.
                    int contentType = content != null ? content.getContentType() : 0;
                    // content type 2 shows the link layout instead of the note layout
                    notLinkType = contentType != 2;
                    isLinkType = contentType == 2;
                }
                else {
                    isLinkType = false;
                    notLinkType = false;
                }
            }
            else {
                title = null;
                hasUgcLink = false;
                hasContent = false;
                isLinkType = false;
                hasTitle = false;
                notLinkType = false;
            }

            long setTopFlags = dirtyFlags & 0x80a4L;
            if (setTopFlags != 0) {
                // A null view model counts as unable to set top.
                canSetTop = viewModel != null ? viewModel.canSetTop() : false;
                cannotSetTop = !canSetTop;
                if (setTopFlags != 0) {
                    dirtyFlags |= cannotSetTop ? 0x80000L : 0x40000L;
                }
            }
            else {
                canSetTop = false;
                cannotSetTop = false;
            }
        }
        else {
            title = null;
            identityIconUrl = null;
            infoValue = null;
            topTextValue = null;
            userIco = null;
            feedSingleImageUrl = null;
            viewModelSingleImageUrl = null;
            colorValue = null;
            canSetTop = false;
            cannotSetTop = false;
            topTextColor = 0;
            hasTitle = false;
            isSingleImage = false;
            auditPassed = false;
            notLinkType = false;
            hasUgcLink = false;
            hasContent = false;
            isTop = false;
            showIdentityIcon = false;
            isLinkType = false;
        }

        // Computed only when a top-related bit is set; otherwise showTopLabel is false and
        // topLabel is not touched below.
        long topFlags = dirtyFlags & 0x80a4L;
        // the top label is shown for top feeds the viewer cannot set top
        boolean showTopLabel = topFlags != 0 ? (cannotSetTop ? isTop : false) : false;

        if ((dirtyFlags & 0x8124L) != 0) {
            BindingAdapterUtil.goneUnless(this.operationLayout, auditPassed);
        }
        if ((dirtyFlags & 0x802eL) != 0) {
            BindingAdapterUtil.goneUnless(this.coupLinkView, hasUgcLink);
        }
        if ((dirtyFlags & 0x842cL) != 0) {
            TextViewBindingAdapter.setText(this.coupTitle, title);
            BindingAdapterUtil.goneUnless(this.coupTitle, hasTitle);
            TextViewBindingAdapter.setText(this.linkTitle, trimmedTitle);
            BindingAdapterUtil.goneUnless(this.linkTitle, hasTitle);
        }
        // Example: top 1 with canSetTop true sets setTopText to already_top in white, and the
        // topLabel flag is false. Top 1 with canSetTop false makes the topLabel flag true.
        if (topFlags != 0) {
            TextViewBindingAdapter.setText(this.setTopText, topTextValue);
            this.setTopText.setTextColor(topTextColor);
            BindingAdapterUtil.goneUnless(this.topLabel, showTopLabel);
        }
        // setTopText visibility is updated only on a full refresh or a new model, even though its
        // text and colour follow the feed's top changes.
        if ((dirtyFlags & 0x8020L) != 0) {
            BindingAdapterUtil.goneUnless(this.setTopText, canSetTop);
            BindingAdapterUtil.goneUnless(this.singleImageView, isSingleImage);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.singleImageView, viewModelSingleImageUrl, 6, 0.0F, null, null, true, 185, 300, 0, null, false);
            TextViewBindingAdapter.setText(this.infoText, infoValue);
        }
        if ((dirtyFlags & 0x882cL) != 0) {
            BindingAdapterUtil.goneUnless(this.coupContent, hasContent);
        }
        // Reloads the avatar from the user's icon url with the default_head drawable and the
        // identity colour value; a null url is still passed to the loader.
        if ((dirtyFlags & 0x9075L) != 0) {
            CircleImageView view = this.userIcon;
            ImageViewBindingAdapterKt.loadImageWithCallback(view, userIco, 0,
                    view.getResources().getDimension(R.dimen.coup_list_user_icon_size),
                    AppCompatResources.getDrawable(this.userIcon.getContext(), R.drawable.default_head), colorValue,
                    false, 0, 0, 0, null, false);
        }
        // linkImage uses the feed's single image url with a no_picture colour drawable, while
        // singleImageView above uses the view model's own single image url.
        if ((dirtyFlags & 0x8024L) != 0) {
            ImageView view = this.linkImage;
            ImageViewBindingAdapterKt.loadImageWithCallback(view, feedSingleImageUrl, 6, 0.0F,
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(view, R.color.no_picture)), null, false,
                    0, 0, 0, null, false);
        }
        // When this mask is set, notLinkType is always the negation of isLinkType, so exactly one
        // of the two containers gets true.
        if ((dirtyFlags & 0x822cL) != 0) {
            BindingAdapterUtil.goneUnless(this.mboundView4, notLinkType);
            BindingAdapterUtil.goneUnless(this.mboundView9, isLinkType);
        }
        if ((dirtyFlags & 0xa035L) != 0) {
            BindingAdapterUtil.goneUnless(this.identityIcon, showIdentityIcon);
        }
        // The icon url is loaded even when the level hides the icon, because the url and the level
        // are driven by separate bits (0x4000 and 0x2000).
        if ((dirtyFlags & 0xc035L) != 0) {
            ImageViewBindingAdapterKt.loadImageWithCallback(this.identityIcon, identityIconUrl, 0, 0.0F, null, null, false, 0, 0, 0, null, false);
        }
    }
}
