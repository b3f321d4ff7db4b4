/*
 * Hosts four favorite lists in a swipeable pager and keeps them in step with changes made on other
 * screens. onCreate builds the fragment list in a fixed order (knowledge, coup, recipe, note),
 * hands it to FavoritePagerAdapter and ties the tab strip to the pager. A broadcast receiver is
 * registered at the end of onCreate and unregistered in onDestroy. It routes favorite, note, share
 * and update broadcasts to the fragment at the matching index. Those indices and the TYPE_
 * constants are separate numbering schemes, so the receiver maps one to the other by hand.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.babyhealth.api.knowledge.FindCollecttedKnowledge;
import com.garritro.babyhealth.biz.mine.widget.CoupListFragment;
import com.garritro.babyhealth.biz.mine.widget.FavoritePagerAdapter;
import com.garritro.babyhealth.biz.mine.widget.KnowledgeListFragment;
import com.garritro.babyhealth.biz.mine.widget.RecipeListFragment;
import com.garritro.babyhealth.biz.note.widget.NoteListFragment;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.ui.BaseActivity;
import androidx.fragment.app.Fragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.babyhealth.util.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页
 */
public class FavoriteActivity extends BaseActivity {

    /**
     * Values of the "type" extra in a "favorite" broadcast; they are not pager indices, e.g.
     * TYPE_COUP is 0 while the coup list sits at index 1.
     */
    public static final int TYPE_COUP = 0;

    public static final int TYPE_RECIPE = 1;

    public static final int TYPE_NOTE = 2;

    public static final int TYPE_KNOWLEDGE = 3;

    private ViewPager pager;

    private PagerSlidingTabStrip tabStrip;

    private FavoritePagerAdapter pagerAdapter;

    /**
     * The order of this list fixes every cast in the receiver: index 0 knowledge, 1 coup, 2
     * recipe, 3 note. Reordering the adds without changing the receiver breaks those casts.
     */
    private List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = (ViewPager) findViewById(R.id.pager);
        fragments = new ArrayList<Fragment>();
        fragments.add(new KnowledgeListFragment());
        fragments.add(new CoupListFragment());
        fragments.add(new RecipeListFragment());
        fragments.add(new NoteListFragment());

        pagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps all other pages retained while any one is shown.
        pager.setOffscreenPageLimit(3);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is enabled only on the first page (knowledge); on every other page it
                // is turned off.
                setSwipeBackEnable(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.strip);
        tabStrip.setViewPager(pager);
        // Registered after fragments is filled, so the receiver never sees the list before its
        // four entries exist.
        registerFavoriteReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterFavoriteReceiver();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // "favorite" broadcasts carry a type (missing means 0, the coup list) and a
                // select_id (missing means -1). A positive select_id is passed to the fragment
                // with a null item; otherwise the serialized "content" item is passed with id 0,
                // so each fragment call gets exactly one of the two.
                if ("favorite".equals(action)) {
                    int type = intent.getIntExtra("type", 0);
                    int selectId = intent.getIntExtra("select_id", -1);
                    if (type == TYPE_COUP) {
                        if (selectId > 0) {
                            if (fragments != null) {
                                ((CoupListFragment)fragments.get(1)).updateFavorite(selectId, (Feed)null);
                            }
                        } else {
                            Feed coup = (Feed) intent.getSerializableExtra("content");
                            if (fragments != null) {
                                ((CoupListFragment)fragments.get(1)).updateFavorite(0, coup);
                            }
                        }

                    } else if (type == TYPE_RECIPE) {
                        if (selectId > 0) {
                            if (fragments != null) {
                                ((RecipeListFragment)fragments.get(2)).updateRecipe(selectId, (GetUserRecipeListReq.RecipeInfor)null);
                            }
                        } else {
                            GetUserRecipeListReq.RecipeInfor inf = (GetUserRecipeListReq.RecipeInfor) intent.getSerializableExtra("content");
                            if (fragments != null) {
                                ((RecipeListFragment)fragments.get(2)).updateRecipe(0, inf);
                            }
                        }

                    } else if (type == TYPE_NOTE) {
                        if (selectId > 0) {
                            if (fragments != null) {
                                ((NoteListFragment)fragments.get(3)).updateFavorite(selectId, (GetCourseNoteDetail.CourseNoteDetail)null);
                            }
                        } else {
                            GetCourseNoteDetail.CourseNoteDetail courseNoteDetail = (GetCourseNoteDetail.CourseNoteDetail) intent.getSerializableExtra("content");
                            if (fragments != null) {
                                ((NoteListFragment)fragments.get(3)).updateFavorite(0, courseNoteDetail);
                            }
                        }

                    } else if (type == TYPE_KNOWLEDGE) {
                        // Knowledge favorites go through removeFavorite rather than an update,
                        // with the same id-or-item rule.
                        if (selectId > 0) {
                            if (fragments != null) {
                                ((KnowledgeListFragment)fragments.get(0)).removeFavorite(selectId, (FindCollecttedKnowledge.CollectionKnowledge)null);
                            }
                        } else {
                            FindCollecttedKnowledge.CollectionKnowledge info = (FindCollecttedKnowledge.CollectionKnowledge) intent.getSerializableExtra("content");
                            if (fragments != null) {
                                ((KnowledgeListFragment)fragments.get(0)).removeFavorite(0, info);
                            }
                        }

                    }
                } else {
                    // Stays -1 for praise broadcasts; only a comment broadcast replaces it with
                    // the CommentCount extra (default 0).
                    int commentCount = -1;
                    // Comment and praise break out to the shared updatePraise call after the
                    // switch; every other case returns early so it never reaches that call.
                    switch (action) {
                        case "BroadcastNoteComment":
                            commentCount = intent.getIntExtra("CommentCount", 0);
                            break;
                        case "BroadcastNotePraise":
                            break;
                        case "BroadcastNoteDelete"://delete
                            // A deleted note is passed to the note list by note_id with a null
                            // detail, the same call form a favorite change uses.
                            if (fragments != null) {
                                ((NoteListFragment)fragments.get(3)).updateFavorite(intent.getIntExtra("note_id", 0), (GetCourseNoteDetail.CourseNoteDetail) null);
                            }

                            return;
                        case "BroadcastShareSuccess":
                            int selectId = intent.getIntExtra("select_id", 0);
                            int type = intent.getIntExtra("type", 0);
                            if (selectId > 0) {
                                if (fragments != null) {
                                    // The share type arrives as an enum ordinal, so it is compared
                                    // with ShareType ordinals; only note and coup shares update a
                                    // count, and a select_id of 0 or less (the default) skips
                                    // both.
                                    if (type == ShareContent.ShareType.NOTE.ordinal()) {
                                        ((NoteListFragment)fragments.get(3)).incrementShareCount(selectId);
                                    } else if (type == ShareContent.ShareType.Coup.ordinal()) {
                                        ((CoupListFragment)fragments.get(1)).incrementShareCount(selectId);
                                    }
                                }
                            }
                            return;
                        case "action_update_data":
                            // Only updates of type 3000 are handled; a missing type defaults to
                            // 3000 and is therefore accepted.
                            if (intent.getIntExtra("type", 3000) != 3000) {
                                return;
                            }
                            Feed coupDetail = (Feed) intent.getSerializableExtra("updated_data");
                            // The coup is matched in its list by the resource id of the updated
                            // Feed; a Feed without content is ignored.
                            if (coupDetail != null && coupDetail.getContent() != null) {
                                String id = coupDetail.getContent().getResourceId();
                                ((CoupListFragment)fragments.get(1)).updateCoup(id, coupDetail);
                            }
                            return;
                        default:
                            return;
                    }
                    // Reached for comment and praise only, with note_id, the comment count (-1 for
                    // praise) and IsPraise defaulting to false.
                    if (fragments != null) {
                        ((NoteListFragment)fragments.get(3)).updatePraise(intent.getIntExtra("note_id", 0), commentCount, intent.getBooleanExtra("IsPraise", false));
                    }
                }
            }
        }
    };

    /**
     * 注册我的收藏接收器
     */
    private void registerFavoriteReceiver() {
        // Matches every action handled in onReceive; any other action would reach the default
        // branch and be dropped.
        IntentFilter intentFilter = new IntentFilter("favorite");
        intentFilter.addAction("BroadcastNotePraise");
        intentFilter.addAction("BroadcastNoteDelete");
        intentFilter.addAction("BroadcastNoteComment");
        intentFilter.addAction("BroadcastShareSuccess");
        intentFilter.addAction("action_update_data");

        BroadcastUtil.registerBroadcastReceiver(context, receiver, intentFilter);
    }

    /**
     * 反注册我的收藏接收器
     */
    private void unregisterFavoriteReceiver() {
        if (receiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(context, receiver);
            // Clearing the field makes a repeated call a no-op.
            receiver = null;
        }
    }


    @Override
    public int getContentView() {
        return R.layout.favorite;
    }

    @Override
    public Object getTitleString() {
        return "我的收藏";
    }
}
