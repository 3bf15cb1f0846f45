package com.dalvitro.dalvitro.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagSettleEntity;
import com.garrivan.domain.entity.BoletoBancarioModule;
import com.garrivan.domain.entity.DisplayEntity;
import com.garrivan.domain.entity.PayMethod;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.SafaChangeModule;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.module.BaseResponse;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays an order that was placed but not paid: from the order list or detail ("orderId" and
 * "transactionId"), from a payment page that failed or was left ("orderId"), or from a link
 * ("orderId", or "collectionId" from a navigation link). The order's address, payment methods and
 * totals come from the server; choosing another method is saved on the order, and paying opens
 * PayPal in the browser or the payment page of the method. A screen that opened this one for a
 * result gets RESULT_OK once the order is paid. When PayPal hands the customer back through the
 * bag ("message"), the order being paid is shown again, or the order list when it is no longer
 * waiting for payment.
 */
public class SettleAccountActivity extends BaseActivity {
    private static final int REQUEST_CODE_PAY = 300;
    private static final int REQUEST_CODE_ADDRESS = 301;
    private static final String PAY_METHOD_PAYPAL = "1";

    /** The order whose PayPal payment is open in the browser, kept for the way back. */
    private static String payPalOrderId;

    @Inject
    AppApi api;

    private String orderId;
    private String transactionId;
    private BagSettleEntity settleEntity;
    private PayMethod currentPayMethod;
    /** Set when PayPal handed the customer back, so a refused order leads to the order list. */
    private boolean backFromPayPal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_account);
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.pay_now));
        ((ImageButton) findViewById(R.id.ib_back)).setOnClickListener(v -> finish());
        ((Button) findViewById(R.id.bt_pay)).setOnClickListener(v -> pay());
        findViewById(R.id.ll_address).setOnClickListener(v -> editAddress());
        readIntent(getIntent());
        loadOrder();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent(intent);
        loadOrder();
    }

    private void readIntent(Intent intent) {
        String id = intent.getStringExtra("orderId");
        if (TextUtils.isEmpty(id)) id = intent.getStringExtra("collectionId");
        backFromPayPal = intent.getStringExtra("message") != null;
        if (TextUtils.isEmpty(id) && backFromPayPal) id = payPalOrderId;
        if (!TextUtils.isEmpty(id)) orderId = id;
        String transaction = intent.getStringExtra("transactionId");
        if (!TextUtils.isEmpty(transaction)) transactionId = transaction;
    }

    private void loadOrder() {
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        showIndicator();
        api.getSettleDetails(orderId).enqueue(new SettleCallback());
    }

    private void showOrder(BagSettleEntity entity) {
        settleEntity = entity;
        if (entity == null) return;
        TextView tvName = findViewById(R.id.tv_address_name);
        TextView tvDetail = findViewById(R.id.tv_address_detail);
        if (entity.shippingDetail != null) {
            tvName.setText(entity.shippingDetail.getShippingNameAddress());
            tvDetail.setText(entity.shippingDetail.getShippingDetailAddress());
        } else {
            tvName.setText("");
            tvDetail.setText("");
        }
        showPayMethods(entity);
        showSummary(entity);
    }

    /**
     * One radio button per method; the order's selected method is checked.
     */
    private void showPayMethods(BagSettleEntity entity) {
        RadioGroup group = findViewById(R.id.rg_payment);
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        currentPayMethod = null;
        if (entity.payMethodList == null) return;
        String selectedId = entity.selectedPayMethod == null ? null : entity.selectedPayMethod.id;
        for (int i = 0; i < entity.payMethodList.size(); i++) {
            PayMethod method = entity.payMethodList.get(i);
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setTag(method);
            button.setText(Html.fromHtml(method.name == null ? "" : method.name));
            button.setTextColor(0xFF222222);
            button.setPadding(0, 24, 0, 24);
            group.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (method.id != null && method.id.equals(selectedId)) {
                button.setChecked(true);
                currentPayMethod = method;
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            View checked = radioGroup.findViewById(checkedId);
            if (checked != null && checked.getTag() instanceof PayMethod) {
                selectPayMethod((PayMethod) checked.getTag());
            }
        });
    }

    /** The order's totals, one line per display entry, and the total beside the pay button. */
    private void showSummary(BagSettleEntity entity) {
        LinearLayout summary = findViewById(R.id.ll_summary);
        summary.removeAllViews();
        TextView tvTotal = findViewById(R.id.tv_total);
        if (entity.orderSummary == null) {
            tvTotal.setText("");
            return;
        }
        if (entity.orderSummary.display != null) {
            for (DisplayEntity display : entity.orderSummary.display) {
                LinearLayout line = new LinearLayout(this);
                line.setOrientation(LinearLayout.HORIZONTAL);
                line.setPadding(0, 8, 0, 8);
                TextView label = new TextView(this);
                label.setText(display.label == null ? "" : Html.fromHtml(display.label));
                label.setTextColor(0xFF666666);
                TextView value = new TextView(this);
                value.setText(display.value == null ? "" : Html.fromHtml(display.value));
                value.setTextColor(0xFF222222);
                line.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                line.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                summary.addView(line);
            }
        }
        tvTotal.setText(entity.orderSummary.orderTotal == null ? ""
                : getString(R.string.bag_total, entity.orderSummary.orderTotal.toString()));
    }

    /** Saves the chosen method on the order, which answers with its new totals. */
    private void selectPayMethod(PayMethod method) {
        currentPayMethod = method;
        showIndicator();
        api.selectPaymentAccountId(method.id, orderId).enqueue(new SettleCallback());
    }

    /**
     * Only the address of an order the screen knows the transaction of can be changed.
     */
    private void editAddress() {
        if (settleEntity == null || TextUtils.isEmpty(transactionId)) return;
        startActivityForResult(AddressActivity.navigator(this, settleEntity.shippingDetail, null, true, false, transactionId),
                REQUEST_CODE_ADDRESS);
    }

    private void pay() {
        if (settleEntity == null) return;
        if (settleEntity.shippingDetail == null || !settleEntity.shippingDetail.isAddressValid()) {
            showSnackBar(getString(R.string.bag_add_address));
            editAddress();
            return;
        }
        if (currentPayMethod == null) {
            showSnackBar(getString(R.string.bag_select_payment));
            return;
        }
        if (PAY_METHOD_PAYPAL.equals(currentPayMethod.id)) {
            payWithPayPal();
        } else {
            openPayment(this, api, currentPayMethod, orderId, transactionId, settleEntity, false, new PaymentStarter() {
                @Override
                public void start(Intent intent) {
                    startActivityForResult(intent, REQUEST_CODE_PAY);
                }

                @Override
                public void failed(String message) {
                    showSnackBar(message);
                }
            });
        }
    }

    /** Where openPayment sends the payment screen, or why it could not open one. */
    public interface PaymentStarter {
        void start(Intent intent);

        void failed(String message);
    }

    /**
     * Opens the payment screen of a placed order's method (PayPal is paid in the browser by the
     * callers): the card, SafeCharge, computop, dLocal, Klarna and Brazilian card pages at once, the boleto
     * and hosted-form pages once the server has given the order's payment parameters, and any
     * other method on the shop's payment page. fromBag: the order was just placed from the bag.
     */
    public static void openPayment(Activity activity, AppApi api, PayMethod method, String orderId, String transactionId,
                                   BagEntity order, boolean fromBag, PaymentStarter starter) {
        String name = method.name == null ? "" : method.name;
        PriceEntity total = order.orderSummary == null ? null : order.orderSummary.orderTotal;
        String amount = total == null || total.amount == null ? "0" : total.amount;
        String currency = total == null || total.currency == null ? "" : total.currency;
        ShippingAddressEntity address = order.shippingDetail;
        String type = method.type == null ? "" : method.type;
        switch (type) {
            case "card3d":
                starter.start(CreditCardPayActivity.Companion.forPayUrlCheckOut(activity, name, orderId));
                return;
            case "safecharge":
                starter.start(fromBag ? SafeCharge3DActivity.Companion.forPayUrl(activity, name, orderId)
                        : SafeCharge3DActivity.Companion.forPayUrlCheckOut(activity, name, orderId));
                return;
            case "computop":
                starter.start(PayActivity.Companion.forPayUrl(activity, method.id, name, amount, Double.parseDouble(amount), currency));
                return;
            case "dlocal":
                starter.start(DlocalPayActivity.Companion.forPayUrl(activity, method.id,
                        address == null || address.country == null ? "" : address.country.value, amount, currency, name, orderId));
                return;
            case "pay_later":
            case "pay_over_time":
            case "pay_now":
                starter.start(new Intent(activity, KlarnaPayActivity.class).putExtra("orderId", orderId).putExtra("title", name)
                        .putExtra("identifier", type).putExtra("payMethod", method.id));
                return;
            case "bt":
                starter.start(PayBtAllActivity.Companion.forPayUrl(activity, method.id, name,
                        address == null || address.cpf == null ? "" : address.cpf));
                return;
            case "boleto":
                api.getParamsBoleto(orderId).enqueue(new Callback<BaseResponse<BoletoBancarioModule.ResultBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<BoletoBancarioModule.ResultBean>> call, Response<BaseResponse<BoletoBancarioModule.ResultBean>> response) {
                        BaseResponse<BoletoBancarioModule.ResultBean> body = response.body();
                        if (response.isSuccessful() && body != null && body.success && body.result != null) {
                            starter.start(BeleBancarioActivity.Companion.forPayUrl(activity, name, body.result, amount, method.id,
                                    Double.parseDouble(amount), currency, order));
                        } else {
                            starter.failed(body == null ? activity.getString(R.string.net_unavailable) : body.message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<BoletoBancarioModule.ResultBean>> call, Throwable t) {
                        starter.failed(activity.getString(R.string.net_unavailable));
                    }
                });
                return;
            case "hosted":
                api.getSettleAccount(orderId).enqueue(new Callback<BaseResponse<SafaChangeModule>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<SafaChangeModule>> call, Response<BaseResponse<SafaChangeModule>> response) {
                        BaseResponse<SafaChangeModule> body = response.body();
                        if (response.isSuccessful() && body != null && body.success && body.result != null) {
                            starter.start(new Intent(activity, PayAllV2Activity.class)
                                    .putExtra("payResult", body.result)
                                    .putExtra("payMethod", method));
                        } else {
                            starter.failed(body == null ? activity.getString(R.string.net_unavailable) : body.message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<SafaChangeModule>> call, Throwable t) {
                        starter.failed(activity.getString(R.string.net_unavailable));
                    }
                });
                return;
            default:
                starter.start(fromBag
                        ? PayAllActivity.Companion.forPayUrlV3(activity, method.id, name, "", "", orderId, transactionId == null ? "" : transactionId)
                        : PayAllActivity.Companion.forPayUrlV4(activity, method.id, name, "", "", orderId, transactionId == null ? "" : transactionId));
        }
    }

    /**
     * PayPal pays in the browser and comes back through the bag, which reopens this screen; the
     * settle flag tells the bag to.
     */
    private void payWithPayPal() {
        showIndicator();
        api.payPalNormalPayV2(orderId).enqueue(new Callback<BaseResponse<PayPalPlaceOrderEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<PayPalPlaceOrderEntity>> call, Response<BaseResponse<PayPalPlaceOrderEntity>> response) {
                hideIndicator();
                BaseResponse<PayPalPlaceOrderEntity> body = response.body();
                if (response.isSuccessful() && body != null && body.success && body.result != null && !TextUtils.isEmpty(body.result.url)) {
                    payPalOrderId = orderId;
                    BaseApplication.flagSettle = true;
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setToolbarColor(getResources().getColor(R.color.trans_80_black))
                            .build();
                    customTabsIntent.launchUrl(SettleAccountActivity.this, Uri.parse(body.result.url));
                } else if (body != null) {
                    showSnackBar(body.message);
                } else {
                    showSnackBar(getString(R.string.net_unavailable));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PayPalPlaceOrderEntity>> call, Throwable t) {
                hideIndicator();
                showSnackBar(getString(R.string.net_unavailable));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            // The payment page has moved on to the confirmation, or reopened this order.
            setResult(Activity.RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            loadOrder();
        }
    }

    /** Shows the order the server answered with. */
    private class SettleCallback implements Callback<BaseResponse<BagSettleEntity>> {
        @Override
        public void onResponse(Call<BaseResponse<BagSettleEntity>> call, Response<BaseResponse<BagSettleEntity>> response) {
            hideIndicator();
            BaseResponse<BagSettleEntity> body = response.body();
            if (response.isSuccessful() && body != null && body.success) {
                backFromPayPal = false;
                showOrder(body.result);
            } else if (body == null) {
                showSnackBar(getString(R.string.net_unavailable));
            } else {
                refused(body.message);
            }
        }

        @Override
        public void onFailure(Call<BaseResponse<BagSettleEntity>> call, Throwable t) {
            hideIndicator();
            showSnackBar(getString(R.string.net_unavailable));
        }

        private void refused(String message) {
            showSnackBar(message);
            if (backFromPayPal) {
                // The order no longer waits for payment: the order list shows where it stands.
                payPalOrderId = null;
                startActivity(OrdersActivity.navigator(SettleAccountActivity.this, 0));
                finish();
            } else if (settleEntity != null) {
                // A refused payment method leaves the order as it was.
                showPayMethods(settleEntity);
            }
        }
    }
}
