/*
 * Holds direct references to every named child of the player_control_view layout and fills them in
 * one pass. inflate inflates the layout into a required parent and binds against that parent, so
 * the parent, not a single inflated view, becomes the root this binding reports. bind checks the
 * ids one after another in a fixed order and keeps each found view in a local. Only when all are
 * found does it call the private constructor, which copies them into public final fields. The
 * first absent id ends the search with a NullPointerException naming it, so an instance exists
 * only with every field non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlListView;
import com.garritro.babyhealth.biz.vip.widget.VipExperienceEndView;
import com.garritro.babyhealth.biz.vip.widget.VipLoadingView;

import io.viva.videoplayer.widget.CenterLayout;
import io.viva.videoplayer.widget.VideoView;

public final class PlayerControlViewBinding implements ViewBinding {

    /**
     * This is the view passed to bind. After inflate it is the parent container, which is why it
     * is typed only as View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button back;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final View backgroundImageFrame;

    @NonNull
    public final LinearLayout bottomTimeView;

    @NonNull
    public final ImageView directionInd;

    @NonNull
    public final LinearLayout experience;

    @NonNull
    public final VipExperienceEndView experienceEnd;

    @NonNull
    public final RelativeLayout fastBackView;

    @NonNull
    public final Button favoriteBtn;

    @NonNull
    public final View landscapeTopBg;

    /**
     * A TextView in this layout, whereas the field of the same name in
     * PlayerControlPlaylistBinding is a plain View.
     */
    @NonNull
    public final TextView line;

    @NonNull
    public final ListView lineList;

    @NonNull
    public final RelativeLayout lineListFrame;

    @NonNull
    public final VipLoadingView nextLoadingView;

    @NonNull
    public final ImageView play;

    @NonNull
    public final ListView playList;

    @NonNull
    public final RelativeLayout playListFrame;

    @NonNull
    public final Button playListMenu;

    @NonNull
    public final TextView playTitle;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final Button rightBtn;

    @NonNull
    public final TextView specialTip;

    @NonNull
    public final LinearLayout specialView;

    @NonNull
    public final TextView specialVipBuy;

    @NonNull
    public final TextView speed;

    /**
     * Typed as the app's PlayerControlListView, while lineList and playList are plain ListViews.
     * bind casts each to its own type.
     */
    @NonNull
    public final PlayerControlListView speedList;

    @NonNull
    public final RelativeLayout speedListFrame;

    /**
     * Typed as the player library's VideoView. The view under surface_view must be of that class.
     */
    @NonNull
    public final VideoView surfaceView;

    @NonNull
    public final TextView timePlayed;

    @NonNull
    public final RelativeLayout topFloatView;

    @NonNull
    public final LinearLayout topRightArea;

    @NonNull
    public final TextView totalTime;

    @NonNull
    public final TextView tv;

    /**
     * A CenterLayout from the same player library as surfaceView.
     */
    @NonNull
    public final CenterLayout videoLayout;

    @NonNull
    public final RelativeLayout videoPlayView;

    /**
     * Private, so only bind can create instances, and every argument has already been checked for
     * null. The argument order must match the call at the end of bind: many neighbouring
     * parameters share a type, so a swap would still compile.
     */
    private PlayerControlViewBinding(@NonNull View rootView, @NonNull Button back,
            @NonNull ImageView backgroundImage, @NonNull View backgroundImageFrame,
            @NonNull LinearLayout bottomTimeView, @NonNull ImageView directionInd,
            @NonNull LinearLayout experience, @NonNull VipExperienceEndView experienceEnd,
            @NonNull RelativeLayout fastBackView, @NonNull Button favoriteBtn,
            @NonNull View landscapeTopBg, @NonNull TextView line, @NonNull ListView lineList,
            @NonNull RelativeLayout lineListFrame, @NonNull VipLoadingView nextLoadingView,
            @NonNull ImageView play, @NonNull ListView playList,
            @NonNull RelativeLayout playListFrame, @NonNull Button playListMenu,
            @NonNull TextView playTitle, @NonNull ProgressBar progressIndicator,
            @NonNull Button rightBtn, @NonNull TextView specialTip,
            @NonNull LinearLayout specialView, @NonNull TextView specialVipBuy,
            @NonNull TextView speed, @NonNull PlayerControlListView speedList,
            @NonNull RelativeLayout speedListFrame, @NonNull VideoView surfaceView,
            @NonNull TextView timePlayed, @NonNull RelativeLayout topFloatView,
            @NonNull LinearLayout topRightArea, @NonNull TextView totalTime, @NonNull TextView tv,
            @NonNull CenterLayout videoLayout, @NonNull RelativeLayout videoPlayView) {
        this.rootView = rootView;
        this.back = back;
        this.backgroundImage = backgroundImage;
        this.backgroundImageFrame = backgroundImageFrame;
        this.bottomTimeView = bottomTimeView;
        this.directionInd = directionInd;
        this.experience = experience;
        this.experienceEnd = experienceEnd;
        this.fastBackView = fastBackView;
        this.favoriteBtn = favoriteBtn;
        this.landscapeTopBg = landscapeTopBg;
        this.line = line;
        this.lineList = lineList;
        this.lineListFrame = lineListFrame;
        this.nextLoadingView = nextLoadingView;
        this.play = play;
        this.playList = playList;
        this.playListFrame = playListFrame;
        this.playListMenu = playListMenu;
        this.playTitle = playTitle;
        this.progressIndicator = progressIndicator;
        this.rightBtn = rightBtn;
        this.specialTip = specialTip;
        this.specialView = specialView;
        this.specialVipBuy = specialVipBuy;
        this.speed = speed;
        this.speedList = speedList;
        this.speedListFrame = speedListFrame;
        this.surfaceView = surfaceView;
        this.timePlayed = timePlayed;
        this.topFloatView = topFloatView;
        this.topRightArea = topRightArea;
        this.totalTime = totalTime;
        this.tv = tv;
        this.videoLayout = videoLayout;
        this.videoPlayView = videoPlayView;
    }

        @NonNull
    public static PlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because with a null parent the call below would return a detached
        // view, and bind would then be handed null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument form attaches the inflated views to parent. Its
        // return value is not used because the lookups below search from parent.
        inflater.inflate(R.layout.player_control_view, parent);
        // parent becomes rootView, so getRoot later returns the container the caller supplied.
        return bind(parent);
    }

    @NonNull
    public static PlayerControlViewBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it holds the id that was not
        // found.
        int id;
        // Lookup order decides which id is reported when several are absent. For example, if both
        // play and tv are missing, play is checked first, so the exception names play.
        missingId: {
            id = R.id.back;
            // findChildViewById is generic and the local's type drives the cast. A view of another
            // class under this id therefore throws ClassCastException here rather than yielding
            // null.
            Button back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.background_image_frame;
            // Declared as a plain View, so any view class under background_image_frame passes this
            // check.
            View backgroundImageFrame = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageFrame == null) {
                break missingId;
            }

            id = R.id.bottom_time_view;
            LinearLayout bottomTimeView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTimeView == null) {
                break missingId;
            }

            id = R.id.direction_ind;
            ImageView directionInd = ViewBindings.findChildViewById(rootView, id);
            if (directionInd == null) {
                break missingId;
            }

            id = R.id.experience;
            LinearLayout experience = ViewBindings.findChildViewById(rootView, id);
            if (experience == null) {
                break missingId;
            }

            id = R.id.experience_end;
            // Cast to the app's VipExperienceEndView, so the layout must use that class under
            // experience_end.
            VipExperienceEndView experienceEnd = ViewBindings.findChildViewById(rootView, id);
            if (experienceEnd == null) {
                break missingId;
            }

            id = R.id.fast_back_view;
            RelativeLayout fastBackView = ViewBindings.findChildViewById(rootView, id);
            if (fastBackView == null) {
                break missingId;
            }

            id = R.id.favorite_btn;
            Button favoriteBtn = ViewBindings.findChildViewById(rootView, id);
            if (favoriteBtn == null) {
                break missingId;
            }

            id = R.id.landscape_top_bg;
            View landscapeTopBg = ViewBindings.findChildViewById(rootView, id);
            if (landscapeTopBg == null) {
                break missingId;
            }

            id = R.id.line;
            // Here line must be a TextView, unlike the line view of the playlist entry layout.
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_list;
            // lineList and playList below are plain ListViews, so the layout may use ListView or
            // any subclass of it under those ids.
            ListView lineList = ViewBindings.findChildViewById(rootView, id);
            if (lineList == null) {
                break missingId;
            }

            id = R.id.line_list_frame;
            RelativeLayout lineListFrame = ViewBindings.findChildViewById(rootView, id);
            if (lineListFrame == null) {
                break missingId;
            }

            id = R.id.next_loading_view;
            // Cast to VipLoadingView, so next_loading_view must be that class or a subclass.
            VipLoadingView nextLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (nextLoadingView == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.play_list;
            ListView playList = ViewBindings.findChildViewById(rootView, id);
            if (playList == null) {
                break missingId;
            }

            id = R.id.play_list_frame;
            RelativeLayout playListFrame = ViewBindings.findChildViewById(rootView, id);
            if (playListFrame == null) {
                break missingId;
            }

            id = R.id.play_list_menu;
            Button playListMenu = ViewBindings.findChildViewById(rootView, id);
            if (playListMenu == null) {
                break missingId;
            }

            id = R.id.play_title;
            TextView playTitle = ViewBindings.findChildViewById(rootView, id);
            if (playTitle == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            // Any ProgressBar subclass under progress_indicator satisfies this cast.
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.right_btn;
            Button rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.special_tip;
            TextView specialTip = ViewBindings.findChildViewById(rootView, id);
            if (specialTip == null) {
                break missingId;
            }

            id = R.id.special_view;
            LinearLayout specialView = ViewBindings.findChildViewById(rootView, id);
            if (specialView == null) {
                break missingId;
            }

            id = R.id.special_vip_buy;
            TextView specialVipBuy = ViewBindings.findChildViewById(rootView, id);
            if (specialVipBuy == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.speed_list;
            // speed_list must be the app's PlayerControlListView, not just a ListView, for this
            // assignment to succeed.
            PlayerControlListView speedList = ViewBindings.findChildViewById(rootView, id);
            if (speedList == null) {
                break missingId;
            }

            id = R.id.speed_list_frame;
            RelativeLayout speedListFrame = ViewBindings.findChildViewById(rootView, id);
            if (speedListFrame == null) {
                break missingId;
            }

            id = R.id.surface_view;
            // surface_view must be the player library's VideoView.
            VideoView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.time_played;
            TextView timePlayed = ViewBindings.findChildViewById(rootView, id);
            if (timePlayed == null) {
                break missingId;
            }

            id = R.id.top_float_view;
            RelativeLayout topFloatView = ViewBindings.findChildViewById(rootView, id);
            if (topFloatView == null) {
                break missingId;
            }

            id = R.id.top_right_area;
            LinearLayout topRightArea = ViewBindings.findChildViewById(rootView, id);
            if (topRightArea == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.video_layout;
            // video_layout must be the player library's CenterLayout.
            CenterLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.video_play_view;
            // The last required id, so reaching the return below means every lookup succeeded.
            RelativeLayout videoPlayView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayView == null) {
                break missingId;
            }

            // The arguments must stay in the constructor's parameter order. Most neighbours share
            // a type, so a swap would compile and silently bind the wrong views.
            return new PlayerControlViewBinding(rootView, back, backgroundImage,
                    backgroundImageFrame, bottomTimeView, directionInd, experience, experienceEnd,
                    fastBackView, favoriteBtn, landscapeTopBg, line, lineList, lineListFrame,
                    nextLoadingView, play, playList, playListFrame, playListMenu, playTitle,
                    progressIndicator, rightBtn, specialTip, specialView, specialVipBuy, speed,
                    speedList, speedListFrame, surfaceView, timePlayed, topFloatView, topRightArea,
                    totalTime, tv, videoLayout, videoPlayView);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException instead
        // if the id has no name in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // After inflate this is the parent passed in, so callers get the container rather than a
        // layout-specific view type.
        return rootView;
    }
}
