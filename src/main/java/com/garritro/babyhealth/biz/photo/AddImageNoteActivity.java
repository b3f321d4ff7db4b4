/*
 * Lets the user page through a list of photos passed in the intent and edit a text note for each,
 * with previous/next controls, an index label and deletion. All pages share a single EditText, and
 * currentPosition records which photo the editor's text belongs to. On each page change the
 * trimmed text is saved into that photo before the new photo's note is loaded. Deleting renumbers
 * the remaining photos' select sequence from 1. Finishing saves the visible note and returns the
 * whole list as the result.
 */
package com.garritro.babyhealth.biz.photo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.photo.adapter.AddImageNoteAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;

@Route(path = "/photo/add_note")
public class AddImageNoteActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Character limit handed to the note editor's text watcher.
     */
    private static final int MAX_NOTE_LENGTH = 72;

    private ViewPager viewPager;

    /**
     * Page whose note the editor currently holds; onPageSelected compares it with the new page so
     * the old page's text is stored before being replaced.
     */
    private int currentPosition;

    private View prevView;

    private View prevTextView;

    private TextView indexView;

    private View pageIndicatorView;

    private View nextTextView;

    private View nextView;

    private EditText noteEditor;

    /**
     * Filled from the "content" intent extra by the generated injector. Note edits and deletions
     * change this list in place, and finish() returns it.
     */
    @Autowired(name = "content")
    ArrayList<PosPhotoBean> mList;

    @Autowired(name = "index")
    int mIndex;

    private AddImageNoteAdapter adapter;

    private TextWatcherUtil.CustomTextWatcher textWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager = findViewById(R.id.pager);
        noteEditor = findViewById(R.id.note_editor);
        textWatcher = new TextWatcherUtil.CustomTextWatcher(MAX_NOTE_LENGTH);
        noteEditor.addTextChangedListener(textWatcher);
        pageIndicatorView = findViewById(R.id.page_indicator_view);
        prevView = findViewById(R.id.prev);
        prevTextView = findViewById(R.id.prev_text);
        indexView = findViewById(R.id.index);
        nextTextView = findViewById(R.id.next_text);
        nextView = findViewById(R.id.next);

        // Makes the pager a square whose side is the screen width, e.g. 1080 px wide gives 1080 x
        // 1080.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        if (null != lp) {
            lp.width = lp.height = getResources().getDisplayMetrics().widthPixels;
        }

        adapter = new AddImageNoteAdapter(mContext, mList);
        viewPager.setAdapter(adapter);
        // The initial page is set before this activity is added as a listener, so onPageSelected
        // does not fire for it; the calls below set up the label, arrows and note instead.
        viewPager.setCurrentItem(mIndex);
        viewPager.addOnPageChangeListener(this);

        updateIndexLabel();
        updateNavigationVisibility(mIndex);

        // Must be set before any page change so the first swipe saves the editor text into the
        // starting photo.
        currentPosition = mIndex;
        showNote(currentPosition);

        StatisticsUtil.onEvent(mContext, "coup_det", "点击图片保存备注点击");
        StatisticsUtil.onEvent(mContext, "coup_det", "文字编辑页pv");
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateIndexLabel();
        updateNavigationVisibility(position);

        // Saves only when the page really changed. Moving from page 2 to 3 stores the editor text
        // into photo 2, then showNote loads photo 3's note.
        if (currentPosition != position) {
            String note = noteEditor.getEditableText().toString().trim();
            PosPhotoBean posPhotoBean = Util.getItem(mList, currentPosition);
            if (posPhotoBean != null) {
                posPhotoBean.setNote(note);
            }
            currentPosition = position;
        }
        showNote(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void showNote(int position) {
        PosPhotoBean posPhotoBean = Util.getItem(mList, position);
        if (posPhotoBean != null) {
            // If no photo is found at this position, the editor keeps whatever text it had.
            noteEditor.setText(posPhotoBean.getNote());
            if (!TextUtils.isEmpty(posPhotoBean.getNote())) {
                // Moves the cursor to the end of the loaded note.
                Util.setSelection(noteEditor, posPhotoBean.getNote().length());
            }
        }
    }

    private void updateIndexLabel() {
        // Formats the 1-based current page and the total into the image_index string. For 0 or 1
        // photos the label is INVISIBLE, so it still takes up layout space.
        if (Util.getCount(mList) > 1) {
            indexView.setVisibility(View.VISIBLE);
            indexView.setText(Util.getFormatString(getResources().getString(R.string.image_index),
                    viewPager.getCurrentItem() + 1, Util.getCount(mList)));
        } else {
            indexView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateNavigationVisibility(int position) {
        // Position 0 hides the previous controls and the last position hides the next controls.
        // With a single photo, both are hidden because 0 is both first and last.
        boolean isFirstVisible = position == 0;
        boolean isLastVisible = position == Util.getCount(mList) - 1;

        if (null != prevView) {
            prevView.setVisibility(isFirstVisible ? View.INVISIBLE : View.VISIBLE);
        }

        if (null != prevTextView) {
            prevTextView.setVisibility(isFirstVisible ? View.INVISIBLE : View.VISIBLE);
        }

        // The indicator is set GONE only when exactly one photo remains, and nothing here shows it
        // again.
        if (null != pageIndicatorView && Util.getCount(mList) == 1) {
            pageIndicatorView.setVisibility(View.GONE);
        }

        if (null != nextTextView) {
            nextTextView.setVisibility(isLastVisible ? View.INVISIBLE : View.VISIBLE);
        }

        if (null != nextView) {
            nextView.setVisibility(isLastVisible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void onPrevImageClick(View view) {
        // Bounds guard, so the first page does not try to move to -1.
        if (this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() - 1);
        }
    }

    public void onNextImageClick(View view) {
        if (this.viewPager.getCurrentItem() != Util.getCount(mList) - 1) {
            this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Removes the photo on screen and renumbers select sequences 1..n; removing the second of
     * three gives the former third the number 2. The editor text belonged to the removed photo, so
     * showNote overwrites it without saving.
     */
    public void onDeleteClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        StatisticsUtil.onEvent(mContext, "coup_det", "点击图片删除");
        int index = viewPager.getCurrentItem();
        mList.remove(index);
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                PosPhotoBean posPhotoBean = mList.get(i);
                posPhotoBean.setSelectSeq(i + 1);
            }
        }
        adapter.notifyDataSetChanged();
        updateIndexLabel();
        updateNavigationVisibility(viewPager.getCurrentItem());
        currentPosition = viewPager.getCurrentItem();
        showNote(currentPosition);
        // When the last photo is deleted, the overridden finish() then sets RESULT_OK again, this
        // time with the now-empty list as data.
        if (0 == mList.size()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        // onPageSelected only saves on leaving a page, so the note of the page on screen is stored
        // here.
        PosPhotoBean posPhotoBean = Util.getItem(mList, viewPager.getCurrentItem());
        if (posPhotoBean != null) {
            String note = noteEditor.getEditableText().toString().trim();
            posPhotoBean.setNote(note);
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("content", mList);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.add_image_note;
    }

    @Override
    public Object getTitleString() {
        return R.string.add_image_note;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in onCreate.
        if (noteEditor != null) {
            noteEditor.removeTextChangedListener(textWatcher);
        }
    }
}
