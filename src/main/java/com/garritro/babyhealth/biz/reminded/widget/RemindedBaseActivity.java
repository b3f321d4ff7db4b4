/*
 * Base screen for reminder lists: onCreate works out babyDays, finds the expandable list and makes
 * group taps do nothing, then calls onAfterCreate for subclasses. The adapter fields are left for
 * subclasses to set.
 */
package com.garritro.babyhealth.biz.reminded.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.UserInforUtil;

public class RemindedBaseActivity extends BaseActivity {

    public int babyDays;

    public ExpandableFreesAdapter freesAdapter;
    public ExpandableNoFreesAdapter noFreesAdapter;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_reminded_list;
    }

    public ExpandableListView expandableListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With premature mode on, days are counted from the expected date instead of the birthday;
        // adding 1 means a difference of 0 days gives babyDays 1.
        if (UserInforUtil.getPrematureOpen()){
            String today = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());
            babyDays = DateTimeUtil.daysBetween(UserInforUtil.getExpectedDate(), today) + 1;
        }else{
            String today = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());
            babyDays = DateTimeUtil.daysBetween(UserInforUtil.getBabyBirthday(), today) + 1;
        }

        expandableListView = findViewById(R.id.expandableListView);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the click, so tapping a group header never collapses or
                // expands it.
                return true;
            }
        });
        // Called last, so subclasses can already use babyDays and expandableListView.
        onAfterCreate();
    }

    public void onAfterCreate () { }
}
