/*
 * Country or region calling-code picker. It reads code.json from the assets into PhoneCodeInfo
 * objects with Gson and lists them with PhoneCodeAdapter. A side letter bar jumps the list to a
 * section. Tapping a row returns its code as the phone_code extra with RESULT_OK and finishes.
 */
package com.garritro.biz.registerlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 选择地区编号
 *
 */
public class BasePhoneCodeActivity extends BaseActivity {
    public ListView phoneList;
    public SideLetterView sideLetterBar;
    public TextView showView;
    /**
     * Row positions from the list are used as indexes here, so the adapter must show this list in
     * the same order.
     */
    public List<PhoneCodeInfo> phoneCodes;
    public PhoneCodeAdapter adapter;

    /**
     * 加载国家和区号信息
     */
    protected List<PhoneCodeInfo> loadPhoneCodes() {
        // The TypeToken subclass keeps the generic List<PhoneCodeInfo> type for Gson.
        Type mType = new TypeToken<List<PhoneCodeInfo>>() {
        }.getType();
        try {
            InputStreamReader isr = new InputStreamReader(getAssets().open("code.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            // Lines are joined without separators; JSON does not need the line breaks.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            isr.close();
            return new Gson().fromJson(builder.toString(), mType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any read or parse failure ends here, and the caller gets null.
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_phone_code;
    }

    @Override
    public boolean isShowGotoSettingSkinDialog() {
        return false;
    }

    @Override
    public Object getTitleString() {
        return "选择国家或者地区";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        phoneList = (ListView) findViewById(R.id.phone_list);
        sideLetterBar = (SideLetterView) findViewById(R.id.side_letter_bar);
        showView = (TextView) findViewById(R.id.show_view);
        sideLetterBar.setOverlay(showView);
        sideLetterBar.setOnLetterChangedListener(new SideLetterView.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (null != phoneList && null != adapter) {
                    // The 热 entry scrolls to the top of the list.
                    if (letter.equals("热")) {
                        phoneList.setSelection(0);
                    } else {
                        int position = adapter.getPositionForSection(letter);
                        // -1 means the letter has no matching section, so the list stays where it
                        // is.
                        if (position != -1) {
                            phoneList.setSelection(position);
                        }
                    }
                }
            }
        });

        phoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                // Nothing is returned unless codes were loaded.
                if (Util.getCount(phoneCodes) > 0) {
                    Intent extra = new Intent();
                    extra.putExtra("phone_code", phoneCodes.get(position).getCode());
                    setResult(RESULT_OK, extra);
                    finish();
                }
            }
        });

        // When no codes load, no adapter is set, so the letter bar and item clicks do nothing.
        if (Util.getCount(loadPhoneCodes()) > 0) {
            phoneCodes = loadPhoneCodes();
            adapter = new PhoneCodeAdapter(this, phoneCodes);
            phoneList.setAdapter(adapter);
        }
    }

}
