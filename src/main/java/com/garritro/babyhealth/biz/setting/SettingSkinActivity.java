/*
 * Lets the user choose one of three skin modes from a fixed list. Index 0 matches an enabled skin,
 * index 1 a disabled skin, and index 2 following the system. onCreate derives skinIndex from
 * SkinCompatManager, and SkinAdapter checks and highlights the row whose position equals
 * skinIndex. Clicking a different row stores the position, redraws the list and calls
 * SkinUtil.changeSkin with that index. Clicking the current row does nothing.
 */
package com.garritro.babyhealth.biz.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.skin.SkinUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 设置界面皮肤
 *
 */
@Route(path = "/setting/skin")
public class SettingSkinActivity extends BaseActivity{

	private ListView skinList = null;
	private SkinAdapter skinAdapter = null;
	private int skinIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		skinList = (ListView) findViewById(R.id.setting_skin_list);
		
		// Following the system is tested first, so it wins. For example, following the system
		// while the skin is enabled still gives index 2, not 0.
		if (SkinCompatManager.getInstance().isFollowSystem(mContext)) {
			skinIndex = 2;
		} else {
			if (SkinCompatManager.getInstance().isSkinEnabled(mContext)) {
				skinIndex = 0;
			} else {
				skinIndex = 1;
			}
		}
		skinAdapter = new SkinAdapter();
		skinList.setAdapter(skinAdapter);
		skinList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				StatisticsUtil.onItemClick(parent, view, position, id);
				// Clicking the row already selected does nothing. notifyDataSetChanged reruns
				// getView, so the check mark moves before the skin change is requested.
				if (skinIndex != position) {
					skinIndex = position;
					skinAdapter.notifyDataSetChanged();
					
					SkinUtil.changeSkin(mContext, skinIndex, "set_app");
				}
			}
		});
    }

    @Override
	public Object getTitleString() {
		return "";
	}
    
    @Override
	public int getContentView() {
		return R.layout.activity_setting_skin;
	}

	private class SkinAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;
		
		public SkinAdapter() {
			inflater = LayoutInflater.from(mContext);
		}
		
		@Override
		public int getCount() {
			// Always three rows, matching the indices 0 to 2 assigned in onCreate.
			return 3;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			View itemLayout;
			TextView itemText;
			CheckBox itemCheck;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Recycled rows reuse the ViewHolder kept in the view's tag. Only new rows are
			// inflated and have their children looked up.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.setting_skin_item, null);
				holder.itemLayout = convertView.findViewById(R.id.setting_skin_item_layout);
				holder.itemText = (TextView) convertView.findViewById(R.id.setting_skin_item_text);
				holder.itemCheck = (CheckBox) convertView.findViewById(R.id.setting_skin_item_check);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if(0 == position) {
				holder.itemText.setText("");
			} else if(1 == position) {
				holder.itemText.setText("");
			} else {
				holder.itemText.setText("");
			}
			// The check state and selected state are set on every call, so recycled rows never
			// keep a stale mark.
			holder.itemCheck.setChecked(skinIndex == position);
			holder.itemLayout.setSelected(skinIndex == position);
			
			return convertView;
		}
	}
}
