/*
 * Login-protection screen that explains the feature and sends a verification link to an email
 * address. initView finds the views, shows the message cached in the session under "M1177" as
 * HTML, and shows the customer's email. initOnclick decides from that email whether the user may
 * type a different address, and wires the send button to senEmail. On success it shows a toast and
 * closes; on network failure it shows a toast and stays open. It needs a session customer with a
 * non-null email.
 */
package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginProtectionActivity extends BaseActivity {

    ImageButton ib_back;
    TextView tv_title, tv_body, tv_email, tv_send;
    EditText id_edit_03;
    LinearLayout liner_email;
    /**
     * True when the user may enter their own address; read by the send button's click handler.
     */
    boolean flagTure = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_protect);
        initView();
        initOnclick();
    }

    public void initView() {
        ib_back = findViewById(com.geeko.bellewholesale.R.id.ib_back);
        tv_title = findViewById(com.geeko.bellewholesale.R.id.tv_title);
        tv_body = findViewById(com.geeko.bellewholesale.R.id.tv_body);
        tv_email = findViewById(com.geeko.bellewholesale.R.id.tv_email);
        tv_send = findViewById(R.id.tv_send);
        id_edit_03 = findViewById(R.id.id_edit_03);
        liner_email = findViewById(R.id.liner_email);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                LoginProtectionActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_title.setText(R.string.login_protection);
        // When the key is missing or its message is null, the body keeps whatever text the layout
        // gives it.
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1177");
        if (null != messageEntity) {
            if (null != messageEntity.message) {
                tv_body.setText(Html.fromHtml(messageEntity.message));
            }
        }
        tv_email.setText(BaseApplication.mSession.customer.email);
    }

    public void initOnclick() {
        // Must be non-null, since contains is called on it directly.
        String email = BaseApplication.mSession.customer.email;
        // Accounts on the shop's own domains may enter a different address to receive the link
        if (email.contains("shopapp.example") || email.contains("brandtwo.example") || email.contains("brandthree.example") || email.contains("brandfour.example")) {
            flagTure = true;
        } else {
            flagTure = false;
        }
        if (flagTure) {
            // The address input row is shown only for accounts for which flagTure was set above.
            liner_email.setVisibility(View.VISIBLE);
        } else {
            liner_email.setVisibility(View.GONE);
        }
        tv_send.setOnClickListener(new View.OnClickListener() {
            // Holds the address chosen for the current click: typed text when flagTure is set,
            // otherwise the account email.
            String text;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (flagTure) {
                    text = id_edit_03.getText().toString();
                    // An empty entry stops the request, but the click is still tracked before
                    // returning.
                    if (text.equals("")) {
                        UIUitls.showToast("Please enter your email first！");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                } else {
                    text = BaseApplication.mSession.customer.email;
                }
                // The indicator is hidden in both network callbacks.
                showIndicator();
                ApiConnection.getInstance(LoginProtectionActivity.this).createApi(AppApi.class).senEmail(text).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideIndicator();
                        // An error status or a success flag of false hides the indicator with no
                        // message and leaves the screen open.
                        if (response.isSuccessful() && response.body() != null && response.body().success) {
                            UIUitls.showToast("A verification link has been sent");
                            LoginProtectionActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideIndicator();
                        // Only a network failure gets a message here; the user can press send
                        // again.
                        UIUitls.showToast(getString(R.string.net_unavailable));
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
