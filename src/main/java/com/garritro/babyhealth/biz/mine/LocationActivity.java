/*
 * Lets the user pick a region from a local city table in two steps. Started without a province id,
 * the screen lists top-level rows (type=0). Tapping one starts a second instance of this activity
 * with that id, which lists the matching type=1 rows. Choosing a row there sends province and city
 * to the server, stores them locally, posts the returned member on the event bus and finishes with
 * RESULT_OK. The first level receives that in onActivityResult, broadcasts the location and hands
 * the same result to its own caller. A header row clears both fields instead.
 */
package com.garritro.babyhealth.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.ResetMemberInfo;
import com.garritro.babyhealth.api.mine.UpdateMemberInfo;
import com.garritro.babyhealth.biz.mine.db.LocationDbAdapter;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 我的地区
 *
 */
@Route(path = "/mine/location_detail")
public class LocationActivity extends BaseActivity {

    private static final String TAG = LocationActivity.class.getSimpleName();

    private ListView listView = null;

    /**
     * Extra key for the parent id. It is private because only start writes it.
     */
    private static final String provinceIdKey = "ProvinceId";

    /**
     * Public so callers can read the chosen names from the result Intent.
     */
    public static final String provinceNameKey = "ProvinceName";

    public static final String cityNameKey = "CityName";

    /**
     * provinceId is set only at the second level, and the click handler checks whether it is empty
     * to tell the two levels apart. At the second level provinceName comes from the extra; at the
     * first level it is overwritten with the tapped row's name.
     */
    private String provinceId = null;
    private String provinceName = null;

    /**
     * Opened in onCreate, read by both the adapter and the item click handler, and closed in
     * onDestroy.
     */
    private Cursor cursor = null;

    /**
     * Extras are added only when non-empty, so a null or empty provinceId opens the top-level
     * list.
     */
    public static void start(Activity c, int requestCode, String provinceId, String provinceName) {
        Intent starter = new Intent(c, LocationActivity.class);
        if (!TextUtils.isEmpty(provinceId)) {
            starter.putExtra(provinceIdKey, provinceId);
        }
        if (!TextUtils.isEmpty(provinceName)) {
            starter.putExtra(provinceNameKey, provinceName);
        }
        c.startActivityForResult(starter, requestCode);
    }

    /**
     * Request code the first level uses to start the second; onActivityResult acts only on this
     * code.
     */
    private static final int locationRequestCode = 8001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data closes this level. Backing out of the second
        // level leaves the province list open.
        if (requestCode == locationRequestCode && Activity.RESULT_OK == resultCode && null != data) {
            String locationName = data.getStringExtra(provinceNameKey);
            String cityName = data.getStringExtra(cityNameKey);
            BroadcastUtil.sendLocation(mContext, locationName, cityName);
            // Passes the child's Intent on unchanged, so the original caller receives the same
            // name extras.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(provinceNameKey)) {
            provinceName = getIntent().getStringExtra(provinceNameKey);
        }
        // The query is built from the intent. For example, provinceId "12" gives select * from
        // city where province='12' and type=1 ORDER BY "order" ASC. Without the extra it gives ...
        // where type=0 ORDER BY "order" ASC.
        String sql = "select * from city where ";
        if (getIntent().hasExtra(provinceIdKey)) {
            provinceId = getIntent().getStringExtra(provinceIdKey);
            sql += "province='" + provinceId + "' and type=1";
        } else {
            sql += "type=0";
        }
        // The column name is quoted because ORDER is an SQL keyword.
        sql += " ORDER BY \"order\" ASC";

        LocationDbAdapter mDbAdapter = new LocationDbAdapter(getApplicationContext());
        cursor = mDbAdapter.queryRaw(sql, null);
        listView = (ListView) findViewById(R.id.location_list);

        // The header is inflated from the row layout with its indicator hidden, so it looks like a
        // list entry.
        View view = LayoutInflater.from(this).inflate(R.layout.location_item, listView, false);
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.location_item_name);
            ImageView imageView = (ImageView) view.findViewById(R.id.indicator);
            imageView.setVisibility(View.GONE);
            textView.setText("不选择");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // 清理省市信息
                    new ResetMemberInfo(true, true).request(mContext, new APIBase.ResponseListener<ResetMemberInfo
                            .ResetMemberInfoResponse>() {
                        @Override
                        public void onSuccess(ResetMemberInfo.ResetMemberInfoResponse data, String url, String
                                cachePath, String tag, boolean success) {
                            if (success && data != null && null != data.getMember()) {
                                // 更新基本信息完成发送通知
                                EventBusUtil.post(data.getMember());
                                UserInforUtil.setUserLocation((BaseActivity) mContext, "", "");
                                Intent intent = new Intent();
                                intent.putExtra(provinceNameKey, "");
                                intent.putExtra(cityNameKey, "");
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, String failString) {

                        }

                        @Override
                        public void onFailureWithException(String url, Exception e) {
                            ResponseErrorNotifier.notifyError(this, url, e);
                        }
                    });
                }
            });

            // The header shifts every list position by one compared with the cursor rows.
            listView.addHeaderView(view);
        }

        // Binds each cursor row's name column to the row's text view.
        SimpleCursorAdapter mCursorAdapter = new SimpleCursorAdapter(this, R.layout.location_item, cursor,
                new String[]{"name"}, new int[]{R.id.location_item_name});
        listView.setAdapter(mCursorAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                VdsAgent.onItemClick(this, parent, view, pos, id);
                StatisticsUtil.onItemClick(parent, view, pos, id);
                if (cursor != null) {
                    // Turns a list position into a cursor row by subtracting the header count.
                    // With one header, list position 1 is cursor row 0.
                    cursor.moveToPosition(pos - listView.getHeaderViewsCount());
                    // An empty provinceId means this is the first level. The tapped row's id
                    // becomes the parent id for the second level, and its name is kept as
                    // provinceName.
                    if (TextUtils.isEmpty(provinceId)) {
                        String locationId = cursor.getString(cursor.getColumnIndex("id"));
                        provinceName = cursor.getString(cursor.getColumnIndex("name"));
                        if (!TextUtils.isEmpty(locationId)) {
                            // The reply comes back through onActivityResult above.
                            start(mContext, locationRequestCode, locationId, provinceName);
                        }
                    } else {
                        // Second level: the tapped row is the city, and provinceName is the value
                        // passed in from the first level.
                        final String locationName = cursor.getString(cursor.getColumnIndex("name"));
                        MineNetWorkUtil.updateMemberInfoField5(mContext, provinceName, locationName, new
                                APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse>() {
                                    @Override
                                    public void onSuccess(UpdateMemberInfo.UpdateMemberInfoResponse data, String url,
                                                          String cachePath, String tag, boolean success) {
                                        if (success && data != null && null != data.getMember()) {
                                            // 更新基本信息完成发送通知
                                            EventBusUtil.post(data.getMember());
                                            // The local copy changes only after the server reports
                                            // success with a member. On failure the screen stays
                                            // open.
                                            UserInforUtil.setUserLocation((BaseActivity) mContext, provinceName,
                                                    locationName);
                                            Intent intent = new Intent();
                                            intent.putExtra(provinceNameKey, provinceName);
                                            intent.putExtra(cityNameKey, locationName);
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, String failString) {

                                    }

                                    @Override
                                    public void onFailureWithException(String url, Exception e) {
                                        ResponseErrorNotifier.notifyError(this, url, e);
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any error while closing is only logged, so teardown still finishes.
        try {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "onDestroy e[" + e + "]");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_location;
    }

    @Override
    public Object getTitleString() {
        return "所在地";
    }

}
