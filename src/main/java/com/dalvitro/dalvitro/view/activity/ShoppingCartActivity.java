/*
 * Hosts the shopping cart screen: it builds a dependency component, attaches one cart fragment and
 * routes incoming PayPal return links to that fragment. In onCreate, if the shared settle flag is
 * set, the session is logged in and the launching link carries a token, it clears the flag, opens
 * SettleAccountActivity and finishes. onNewIntent reads token and PayerID from a new link and
 * dispatches by its path to the fragment, or refreshes the fragment when the intent has no data.
 * Back presses ask the fragment for a leave message and show a full-screen popup when one comes
 * back.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.HasComponent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerShoppingCartComponent;
import com.dalvitro.dalvitro.internal.dl.components.ShoppingCartComponent;
import com.dalvitro.dalvitro.internal.dl.modules.ShoppingCartActivityModule;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ShoppingCartActivity extends BaseActivity implements HasComponent<ShoppingCartComponent> {

    private ShoppingCartComponent shoppingCartComponent;
    private ShoppingCartFragment shoppingCartFragment;

    /**
     * Taken from the "token" query parameter of the start or re-delivered link; stays null without
     * a link or parameter.
     */
    String token;
    /**
     * Only filled in onNewIntent, from the "PayerID" parameter.
     */
    String payerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        this.initializeActivity(savedInstanceState);
        this.initializeInjector();
        if (BaseApplication.flagSettle && BaseApplication.mSession.hasLogin()) {

            if (this.getIntent() != null && this.getIntent().getData() != null) {
                this.token = this.getIntent().getData().getQueryParameter("token");
            }
            // The flag is cleared before forwarding so a later start of this screen shows the cart
            // instead of forwarding again.
            if(token !=null){
                BaseApplication.flagSettle =false;


                Intent intent = new Intent(this,SettleAccountActivity.class);
                intent.putExtra("message","message");
                startActivity(intent);
                this.finish();
            }
        }
    }

    private void initializeInjector() {
        // Combines the app-wide component with a module holding this activity; getComponent hands
        // the result to whoever asks.
        this.shoppingCartComponent = DaggerShoppingCartComponent.builder()
                .applicationComponent(this.getApplicationComponent())
                .shoppingCartActivityModule(new ShoppingCartActivityModule(this))
                .build();

        this.shoppingCartComponent.inject(this);
    }

    private void initializeActivity(Bundle savedInstanceState) {
        // The fragment is only created on a fresh start. After a restore the system re-adds the
        // fragment itself, and this field takes that one.
        if (savedInstanceState == null) {
            shoppingCartFragment = new ShoppingCartFragment();
            this.addFragment(R.id.fragmentContainer, shoppingCartFragment);
        } else {
            shoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, the getIntent calls below would still read the link that first
        // started the activity.
        setIntent(intent);
        if (this.getIntent() != null && this.getIntent().getData() != null) {
            // Both values are overwritten on every new link, possibly with null when a parameter
            // is absent.
            this.token = this.getIntent().getData().getQueryParameter("token");
            this.payerId = this.getIntent().getData().getQueryParameter("PayerID");
            if ("/pay_result".equals(this.getIntent().getData().getPath())) {//使用paypal付账的结果
                if (BaseApplication.flagSettle) {
                    BaseApplication.cleanActivity();
                }
                // The result is passed on only with a fragment and a non-empty token; the
                // fragment's orderId is then cleared.
                if (shoppingCartFragment != null && !TextUtils.isEmpty(token)) {
                    shoppingCartFragment.getPayPalResult(token);
                    if (shoppingCartFragment.orderId != null)
                        shoppingCartFragment.orderId = null;
                }
            }
            else if ("/paypalLogin".equals(this.getIntent().getData().getPath())){
                // This path needs both token and payerId non-empty, else nothing happens.
                if (shoppingCartFragment !=null && !TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(this.payerId))
                    shoppingCartFragment.getPayPalQtResult(this.token,this.payerId);
            }
        }else {
            // A new intent without a link just reloads the cart.
            if (shoppingCartFragment != null)
                shoppingCartFragment.refresh();
        }
    }

    @Override
    public ShoppingCartComponent getComponent() {
        return shoppingCartComponent;
    }

    @Override
    public void onBackPressed() {
        // With no fragment there is no leave message to ask for, so back finishes directly.
        if (shoppingCartFragment == null) {
            this.finish();
            return;
        }
        String cartMsg;
        // A non-empty message opens the dialog instead of leaving; null or empty falls through to
        // the default back handling.
        if (!TextUtils.isEmpty(cartMsg = shoppingCartFragment.shouldShowBackMessage()))
            showCartBackDialog(cartMsg);
        else
            super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * 显示购物车退出对话窗
     * R.layout.dialog_exit_cart 返回按钮弹出对话窗
     */
    private void showCartBackDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            this.finish();
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_cart, null);
            // -1 is MATCH_PARENT for width and height, so the popup fills the screen; true makes
            // it focusable.
            final PopupWindow window = new PopupWindow(view, -1, -1, true);
            Button checkOut = view.findViewById(com.geeko.bellewholesale.R.id.bt_check_out);
            Button curPop = view.findViewById(R.id.bt_sure);
            TextView leaveToolTip = view.findViewById(R.id.tv_leave_cart_tip);
            if (!TextUtils.isEmpty(message)) {
                // The message is rendered as HTML, so markup in it shows as styled text.
                leaveToolTip.setText(Html.fromHtml(message));
            }
            checkOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    // Check out keeps the user here and has the fragment apply its exit coupon.
                    shoppingCartFragment.useExitCoupon();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            curPop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The confirm button leaves the cart by finishing the activity.
                    ShoppingCartActivity.this.finish();
                    window.dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
            window.setTouchable(true);
            window.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent ev) {
                    // Returning false leaves every touch to the popup's normal handling.
                    return false;
                }
            });
            // Anchored to the fragment container.
            window.showAsDropDown(this.findViewById(R.id.fragmentContainer));
        }
    }

}
