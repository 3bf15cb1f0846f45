/*
 * Wallet menu screen whose rows each open another screen. onCreate sets the layout, initView looks
 * up the views by id, and initData then attaches the click handlers; initView has to run first or
 * those fields would still be null. The credit and coupon rows both open CreditAndCouponActivity
 * and differ only in the integer they pass to its navigator. The third row opens
 * MyCreditCardsActivity, and every click is also reported to SensorsDataAutoTrackHelper.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WalletActivity extends BaseActivity {

    public TextView tv_title;
    ImageView ib_back;

    RelativeLayout rl_credit;

    RelativeLayout rl_coupon;

    RelativeLayout rl_mycredis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        initView();
        initData();
    }

    public void initView(){
        // Each lookup casts to the field's widget type, so a layout whose view with this id has a
        // different type fails here with ClassCastException.
        tv_title = (TextView) findViewById(com.geeko.bellewholesale.R.id.tv_title);
        ib_back = (ImageView) findViewById(com.geeko.bellewholesale.R.id.ib_back);
        rl_credit = (RelativeLayout) findViewById(com.geeko.bellewholesale.R.id.rl_credit);
        rl_coupon = (RelativeLayout) findViewById(com.geeko.bellewholesale.R.id.rl_coupon);
        rl_mycredis = (RelativeLayout) findViewById(com.geeko.bellewholesale.R.id.rl_mycredis);
    }


    public void initData(){
        tv_title.setText(getString(R.string.wallet));
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // finish only schedules the close, so the tracking call that follows still runs.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_credit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes 1 here, while the coupon row passes 0 to the same navigator; the target
                // activity decides what each value shows.
                Intent intent = CreditAndCouponActivity.Companion.navigator(WalletActivity.this,1);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = CreditAndCouponActivity.Companion.navigator(WalletActivity.this,0);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_mycredis.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, MyCreditCardsActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Returns the constant 0 whatever the wallet state.
     */
    public int getPoints() {
        return 0;
    }
}
