/*
 * Shows a pinyin-sorted, searchable list of countries or states and returns the tapped entry to
 * the caller. The list arrives as the "serinfo" intent extra; filledData copies each entry and
 * gives it an index letter, then the list is sorted with PinyinComparator and shown in a
 * RecyclerView whose side letter bar jumps to sections. The "country" or "state" extra picks the
 * title, the highlighted current value and whether the result code is 122 or 123. Typing in the
 * search box filters the rows on every change, and a tap sends the entry's value and label back
 * before finishing.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityCountriesBinding;
import com.dalvitro.dalvitro.utils.PinyinComparator;
import com.dalvitro.dalvitro.utils.PinyinUtils;
import com.dalvitro.dalvitro.view.SideBar;
import com.dalvitro.dalvitro.view.adapter.SortAdapter;
import com.garrivan.domain.entity.CountryEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description:国家类
 */

public class CountriesActivity extends BaseActivity {
    /**
     * Holds the full prepared list; filterData always filters from this list, never from what is
     * on screen.
     */
    List<CountryEntity> countryEntities = new ArrayList<>();
    ActivityCountriesBinding countriesBinding;
    LinearLayoutManager manager;
    private PinyinComparator pinyinComparator;
    /**
     * 国家
     */

    public String country;
    /**
     * 州
     */
    public String state;

    SortAdapter adapter;
    /*
    判断用户点击的是国家还是州
     */
    boolean isCuntry = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countries);
        countriesBinding = DataBindingUtil.setContentView(this, R.layout.activity_countries);
        // The side bar listener set here uses adapter and manager, which initData creates right
        // after; touches come only once onCreate has finished.
        initViews();
        initData();
    }

    public void initViews() {
        pinyinComparator = new PinyinComparator();
        countriesBinding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first row of the touched letter's section; -1 means no row has that
                // letter, so the list does not scroll.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    public void initData() {
        country = getIntent().getStringExtra("country");
        state = getIntent().getStringExtra("state");
        // A missing extra gives an empty list, not null, so sorting and the adapter still work.
        countryEntities = filledData((List<CountryEntity>) getIntent().getSerializableExtra("serinfo"));
        Collections.sort(countryEntities, pinyinComparator);
        countriesBinding.include01.ibBack.setOnClickListener(
                (View view) -> {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        countriesBinding.mRecyclerView.setLayoutManager(manager);
        adapter = new SortAdapter(this, countryEntities);
        countriesBinding.mRecyclerView.setAdapter(adapter);

        if (!TextUtils.isEmpty(country) || !TextUtils.isEmpty(getIntent().getStringExtra("isSelect"))) {
            // Country mode needs a non-null country; with an "isSelect" extra and an empty but
            // non-null country it still enters and shows an empty current value.
            if (country != null) {
                isCuntry = true;
                countriesBinding.tvCurrent01.setText(country);
                adapter.updateSelect(country);
                countriesBinding.include01.tvTitle.setText(getString(R.string.country));
            }
        }

        // This runs after the country block, so when both extras are set the state wins and taps
        // return 123.
        if (!TextUtils.isEmpty(state)) {
            /*
             * 这里设置为false
             * 是在点击某一个州之后不会跳转到国家
             * */
            isCuntry = false;
            countriesBinding.tvCurrent01.setText(state);
            adapter.updateSelect(state);
            countriesBinding.include01.tvTitle.setText(getString(R.string.state));
        }

        countriesBinding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        adapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped value is stored as the adapter's selection and the list redrawn
                // before the result goes back.
                adapter.isSelect = adapter.mData.get(position).value;
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("value", adapter.isSelect);
                intent.putExtra("label", adapter.mData.get(position).label);
                // If neither a country nor a state was given, isCuntry stays false and the result
                // code is 123.
                if (isCuntry) {
                    setResult(122, intent);
                    finish();
                } else {
                    setResult(123, intent);
                    finish();
                }

            }
        });
    }

    /**
     * 为RecyclerView填充数据
     */
    private List<CountryEntity> filledData(List<CountryEntity> date) {
        List<CountryEntity> mSortList = new ArrayList<>();
        if (date == null) {
            return mSortList;
        }

        for (int i = 0; i < date.size(); i++) {
            // Only label and value are copied from the source entry; the index letter is added to
            // the copy.
            CountryEntity sortModel = new CountryEntity();
            sortModel.label = date.get(i).label;
            sortModel.value = date.get(i).value;
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date.get(i).label);
            // The index is the first pinyin letter in upper case: pinyin "beijing" gives "B", "a"
            // gives "A", and "1abc" gives "1", which fails the A-Z test below and becomes "#", as
            // does an empty pinyin.
            String sortString = pinyin.length() > 1 ? pinyin.substring(0, 1).toUpperCase() : pinyin.toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void filterData(String filterStr) {
        List<CountryEntity> filterDateList = new ArrayList<>();
        boolean isNull;
        // Empty text restores the full list itself, not a copy, and shows the current-value views
        // again; isNull tells the adapter which case it got.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = countryEntities;
            isNull = true;
            countriesBinding.tvCurrent.setVisibility(View.VISIBLE);
            countriesBinding.tvCurrent01.setVisibility(View.VISIBLE);
        } else {
            countriesBinding.tvCurrent.setVisibility(View.GONE);
            countriesBinding.tvCurrent01.setVisibility(View.GONE);
            isNull = false;
            filterDateList.clear();
            for (CountryEntity sortModel : countryEntities) {
                String name = sortModel.label;
                // A row matches if its label contains the typed text, or if its first-spell string
                // in its own, lower or upper case starts with the text exactly as typed; typing
                // "ch" matches a first-spell of "CH" through the lower-case check.
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        //不区分大小写
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList, isNull);
    }
}
