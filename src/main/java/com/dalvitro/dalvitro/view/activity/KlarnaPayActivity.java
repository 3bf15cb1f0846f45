/*
 * Runs a checkout screen that shows an embedded payment view and, once the shopper authorizes,
 * turns the authorization token into a transaction and opens the order confirmation screen.
 * onCreate injects appApi and then calls initData, which sets the view's category and registers
 * its callback. It then starts two independent requests: a session request that fills client_token
 * and a billing-address request that fills bean. Each reply calls loadPayview, which initializes
 * the view only once both fields are set, so the two replies may arrive in either order.
 * Initialization leads to onInitialized, which loads the address; onLoaded reveals the checkout
 * button, whose authorize call leads to onAuthorized and getAuthorizations. Each request carries
 * the "payMethod" extra, and adds orderId only when TextUtils.isEmpty reports it non-empty.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityKlarnaBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.KlarnaAddressModule;
import com.garrivan.domain.entity.KlarnaModule;
import com.garrivan.domain.entity.KlarnaTransactionIdModule;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.utils.TextUtils;
import com.google.gson.Gson;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KlarnaPayActivity extends RxActivity {

    /**
     * Filled by initialInjector, which must run before initData because every request made from
     * initData goes through this field.
     */
    @Inject
    AppApi appApi;
    /**
     * Read from the "orderId" extra; when empty, each request uses the overload without an order
     * id.
     */
    String orderId;
    /**
     * Set only by a successful session reply; one of the two values loadPayview waits for.
     */
    public String client_token;
    /**
     * Billing address from the server; the other value loadPayview waits for, later serialized to
     * JSON for the view's load step.
     */
    public KlarnaAddressModule.ResultBean bean;
    /**
     * These three values are compared with the "identifier" extra to choose the view's category;
     * an identifier equal to none of them leaves the category unset.
     */
    public String PAYLATER = "pay_later";
    public String PAYOVERTIME = "pay_over_time";
    public String PAYNOW = "pay_now";

    ActivityKlarnaBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klarna);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_klarna);
        // Read before initData runs, because initData's request calls branch on whether it is
        // empty.
        orderId = getIntent().getStringExtra("orderId");
        initialInjector();
        initData();
        // Back closes the screen without calling setResult.
        binding.include.ibBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The title text is whatever the caller put in the "title" extra.
        binding.include.tvTitle.setText(getIntent().getStringExtra("title"));
    }

    private void initialInjector() {
        DaggerProductFilterComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    public void initData() {

        Log.e("initDatapaymentView",getIntent().getStringExtra("identifier"));

        // The three checks are independent, but at most one can match because the three constants
        // differ.
        if (getIntent().getStringExtra("identifier").equals(PAYLATER)) {
            binding.paymentView.setCategory("pay_later");
        }
        if (getIntent().getStringExtra("identifier").equals(PAYOVERTIME)) {
            binding.paymentView.setCategory("pay_over_time");
        }
        if (getIntent().getStringExtra("identifier").equals(PAYNOW)) {
            binding.paymentView.setCategory("pay_now");
        }

        // The button only starts authorization; the outcome arrives later in onAuthorized, not in
        // this handler.
        binding.btNormalCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                binding.paymentView.authorize(true, null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Registered before the two requests start, so the callback is already in place when a
        // reply lets loadPayview initialize the view.
        binding.paymentView.registerPaymentViewCallback(new KlarnaPaymentViewCallback() {
            @Override
            public void onInitialized(@NotNull KlarnaPaymentView klarnaPaymentView) {
                // Runs after initialize in loadPayview, which only happens once bean is set, so
                // bean has been filled by the billing-address reply by this point.
                Gson gson = new Gson();
                binding.paymentView.load(gson.toJson(bean));
                Log.e("KlarnaPaymentView", "onInitialized");
            }

            @Override
            public void onLoaded(@NotNull KlarnaPaymentView klarnaPaymentView) {
                Log.e("KlarnaPaymentView", "onLoaded");
                // Checkout is revealed only after the view reports that the payment form has
                // loaded.
                binding.btNormalCheckout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onLoadPaymentReview(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b) {
                Log.e("KlarnaPaymentView", "onLoadPaymentReview   -" + b);

            }

            @Override
            public void onAuthorized(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b, @Nullable String s, @Nullable Boolean aBoolean) {
                Log.e("KlarnaPaymentView", "onAuthorized   boolean-" + b + "  String:" + s);
                // Only an approved authorization that carries a token goes on to the server; any
                // other outcome is only logged and the screen stays as it is.
                if (b) {
                    if (s != null) {
                        getAuthorizations(s);
                    }
                }
            }

            @Override
            public void onReauthorized(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b, @Nullable String s) {
                Log.e("KlarnaPaymentView", "onReauthorized   -" + b);
            }

            @Override
            public void onFinalized(@NotNull KlarnaPaymentView klarnaPaymentView, boolean b, @Nullable String s) {
                Log.e("KlarnaPaymentView", "onFinalized   -" + b);
            }

            @Override
            public void onErrorOccurred(@NotNull KlarnaPaymentView klarnaPaymentView, @NotNull KlarnaPaymentsSDKError klarnaPaymentsSDKError) {
                Log.e("KlarnaPaymentView", "klarnaPaymentsSDKError   -" + klarnaPaymentsSDKError);
            }
        });
        createSessionKlarna();
        getBillingAddress();
    }

    /**
     * Shows the progress dialog, then sends the token and "payMethod" (plus orderId when present)
     * to the server; the progress dialog is hidden again in OverseaAuthorizationsSubscriber's
     * success or error handler.
     */
    public void getAuthorizations(String authorization_token) {
        showDialogProgressBar();
        if (!TextUtils.isEmpty(orderId)) {
            Observable<BaseResponse<KlarnaTransactionIdModule.ResultBean>> resultBeanObservable = appApi.getAuthorizations(authorization_token, orderId, getIntent().getStringExtra("payMethod"));
            execute(new OverseaAuthorizationsSubscriber(), resultBeanObservable);
        } else {
            Observable<BaseResponse<KlarnaTransactionIdModule.ResultBean>> resultBeanObservable = appApi.getAuthorizations(authorization_token, getIntent().getStringExtra("payMethod"));
            execute(new OverseaAuthorizationsSubscriber(), resultBeanObservable);
        }

    }


    /**
     * Handles the server's reply to the authorization token; a successful transaction first calls
     * clearpayBagItems and then moves on to order confirmation.
     */
    private class OverseaAuthorizationsSubscriber extends BaseObserver<KlarnaTransactionIdModule.ResultBean> {
        @Override
        protected void onHandleSuccess(KlarnaTransactionIdModule.ResultBean authorizationsBeans) {
            // The dialog is hidden before the checks, so a null or unsuccessful result leaves the
            // screen open with no message, and the checkout button still visible for another try.
            hidedialogProgressBar();
            if (authorizationsBeans != null) {
                if (authorizationsBeans.isSuccess()) {
                    // Navigation happens in onResponse, which Retrofit calls for any HTTP reply,
                    // including error statuses. A network failure in onFailure navigates the same
                    // way.
                    appApi.clearpayBagItems(authorizationsBeans.getTransactionId(), true).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // Both branches build the same intent, so the confirmation screen
                            // receives the transaction id whether or not the bag call succeeded.
                            Intent intent = new Intent(KlarnaPayActivity.this, OrderConfirmActivity.class);
                            intent.putExtra("transactionId", authorizationsBeans.getTransactionId());
                            startActivity(intent);
                            // setResult comes before finish so the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Intent intent = new Intent(KlarnaPayActivity.this, OrderConfirmActivity.class);
                            intent.putExtra("transactionId", authorizationsBeans.getTransactionId());
                            startActivity(intent);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
            }


        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hidedialogProgressBar();
            if (e instanceof ApiException) {
                UIUitls.showToast(((ApiException) e).result);
            } else {
                UIUitls.showToast(getString(R.string.net_unavailable));
            }
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Both branches handle the reply the same way: client_token is set only when the body is
     * non-null, its success flag is true and the token is non-null. Failures and unsuccessful
     * replies do nothing, and the view then stays uninitialized.
     */
    public void createSessionKlarna() {
        if (!TextUtils.isEmpty(orderId)) {
            appApi.createSessionKlarna(orderId, getIntent().getStringExtra("payMethod"))
                    .enqueue(new Callback<BaseResponse<KlarnaModule.ResultBean>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<KlarnaModule.ResultBean>> call, Response<BaseResponse<KlarnaModule.ResultBean>> response) {
                            if (response.body() != null && response.body().success) {
                                KlarnaModule.ResultBean resultBean = response.body().result;
                                if (resultBean.getClient_token() != null) {
                                    client_token = resultBean.getClient_token();
                                    loadPayview();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseResponse<KlarnaModule.ResultBean>> call, Throwable t) {

                        }
                    });
        } else {
            appApi.createSessionKlarna(getIntent().getStringExtra("payMethod")).enqueue(new Callback<BaseResponse<KlarnaModule.ResultBean>>() {
                @Override
                public void onResponse(Call<BaseResponse<KlarnaModule.ResultBean>> call, Response<BaseResponse<KlarnaModule.ResultBean>> response) {
                    if (response.body() != null && response.body().success) {
                        KlarnaModule.ResultBean resultBean = response.body().result;
                        if (resultBean.getClient_token() != null) {
                            client_token = resultBean.getClient_token();
                            loadPayview();
                        }
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse<KlarnaModule.ResultBean>> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Both values are needed because they come from two separate replies. Example: the address
     * reply arrives first, client_token is still null, so nothing happens; when the session reply
     * arrives, both are set and initialize runs.
     */
    public void loadPayview() {
        if (bean != null && client_token != null) {
            String locale = "shopapp";
            // initialize leads to onInitialized, which performs the load step with the address
            // JSON.
            binding.paymentView.initialize(client_token, locale);
        }
    }


    /**
     * Unlike the session reply, this checks only for an HTTP success status (isSuccessful), not
     * the body's success flag, before storing the result and retrying loadPayview.
     */
    public void getBillingAddress() {
        if (!TextUtils.isEmpty(orderId)) {
            appApi.getBillingAddress(orderId, getIntent().getStringExtra("payMethod")).enqueue(new Callback<BaseResponse<KlarnaAddressModule.ResultBean>>() {
                @Override
                public void onResponse(Call<BaseResponse<KlarnaAddressModule.ResultBean>> call, Response<BaseResponse<KlarnaAddressModule.ResultBean>> response) {
                    if (response.isSuccessful()) {
                        KlarnaAddressModule.ResultBean bean = response.body().result;

                        // Qualified with the outer instance because the local variable above has
                        // the same name as the field.
                        KlarnaPayActivity.this.bean = bean;
                        loadPayview();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<KlarnaAddressModule.ResultBean>> call, Throwable t) {

                }
            });
        } else {
            appApi.getBillingAddress(getIntent().getStringExtra("payMethod")).enqueue(new Callback<BaseResponse<KlarnaAddressModule.ResultBean>>() {
                @Override
                public void onResponse(Call<BaseResponse<KlarnaAddressModule.ResultBean>> call, Response<BaseResponse<KlarnaAddressModule.ResultBean>> response) {
                    if (response.isSuccessful()) {
                        KlarnaAddressModule.ResultBean bean = response.body().result;
                        KlarnaPayActivity.this.bean = bean;
                        loadPayview();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<KlarnaAddressModule.ResultBean>> call, Throwable t) {

                }
            });
        }

    }
}
