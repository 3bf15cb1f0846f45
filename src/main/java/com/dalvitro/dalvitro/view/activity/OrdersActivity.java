/*
 * Shows the user's orders as swipeable pages, one per entry of the order_title string array, with
 * a tab strip and a spinner both labelled from that same array. The page opened first comes from
 * the "position" intent extra that navigator writes. Choosing a spinner item moves the pager to
 * that page. Each page's fragment is built once per position and then kept in a cache.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityOrdersBinding;
import com.dalvitro.dalvitro.view.fragment.OrderListFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 我的订单列表
 */
public class OrdersActivity extends BaseActivity {
    private ActivityOrdersBinding mViewBinding;
    private ArrayAdapter mCurrencyAdapter;
    /**
     * Fragments by page index; getItem fills this lazily, so asking for a position again returns
     * the same instance.
     */
    private SparseArray<OrderListFragment> fragments = new SparseArray<>();
    private String[] titles;

    /**
     * Builds the launch intent; position is the index of the page to open, read back in initEvent
     * with 0 as the default.
     */
    public static Intent navigator(Context context, int position) {
        Intent intent = new Intent(context, OrdersActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders);
        // Loaded before initEvent because the pager adapter's getCount and getPageTitle read this
        // array.
        titles = getResources().getStringArray(R.array.order_title);
        mViewBinding.includeToolbar.tvTitle.setText(getString(R.string.orders_my));
        initEvent();
    }

    private void initEvent() {
        mViewBinding.includeToolbar.ibBack.setOnClickListener((v)-> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mViewBinding.vpOrders.setAdapter(new OrderPageAdapter(getSupportFragmentManager()));
        // Tabs take their labels from getPageTitle, so the number of tabs and their text follow
        // the titles array.
        mViewBinding.tabOrder.setupWithViewPager(mViewBinding.vpOrders);
        int position = getIntent().getIntExtra("position", 0);
        mViewBinding.vpOrders.setCurrentItem(position);
        // The spinner items use the same titles array, so spinner index n and page index n name
        // the same order list.
        mCurrencyAdapter = new ArrayAdapter<String>(this, R.layout.black_browser_link_content_header, titles);
        mCurrencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mViewBinding.spinnerOrder.setAdapter(mCurrencyAdapter);
        mViewBinding.spinnerOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mViewBinding.vpOrders.setCurrentItem(position);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selecting the starting position, with animation on, puts the spinner on the same page as
        // the pager.
        mViewBinding.spinnerOrder.setSelection(position, true);
    }

    private class OrderPageAdapter extends FragmentPagerAdapter {

        public OrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            OrderListFragment fragment = fragments.get(position);
            if(fragment == null) {
                fragment = OrderListFragment.navigator(position);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
