package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentShoppingcartBinding;
import com.dalvitro.dalvitro.internal.dl.components.ShoppingCartComponent;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.modules.BagEditVariant;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.AddressActivity;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.OrderConfirmActivity;
import com.dalvitro.dalvitro.view.activity.SelectAddressActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.adapter.BagAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantBottomV2Sheet;
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog;
import com.dalvitro.dalvitro.view.customview.SimpleMessageTitleDialog;
import com.dalvitro.dalvitro.view.mvpview.ShoppingCartView;
import com.dalvitro.dalvitro.view.presenter.ShoppingCartPresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayMethod;
import com.garrivan.domain.entity.PayPalAddressEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.PaymentTypeModule;
import com.garrivan.domain.entity.PlaceOrderModule;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.mercadopago.lite.model.PaymentMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bag, hosted by ShoppingCartActivity. It shows the rows BagDataMapper builds from the bag
 * (address, products, gifts, payment methods, shipping, coupon, credits, summary) in a BagAdapter,
 * and every change the customer makes there (selection, quantity, variant, deletion, moving to the
 * wishlist, shipping, insurance, credits, payment method) is sent to the server, whose answer is
 * the recomputed bag. Edit mode lists the items with checkboxes to delete or move several at once.
 * Checking out places the order and opens the payment the chosen method leads to; PayPal pays in
 * the browser and comes back through ShoppingCartActivity (getPayPalResult, getPayPalQtResult).
 */
public class ShoppingCartFragment extends MvpFragment<ShoppingCartView, ShoppingCartPresenter> implements ShoppingCartView,
        BagAdapter.OnButtonClickListener, BagAdapter.OnButtonlectDelectAllClickListener,
        BagAdapter.OnVariantChangeListener, BagAdapter.OnRefreshBagListener {

    /** The bag of a signed-in customer. */
    public static final int STATUS_NORMAL = 0;
    /** Edit mode: the items with checkboxes, to delete or move several at once. */
    public static final int STATUS_EDIT = 1;
    /** Reviewing a PayPal express checkout: the address comes from PayPal and PayPal pays. */
    public static final int STATUS_PAYPAL = 2;
    /** The bag of a guest, who enters the address in place of choosing a saved one. */
    public static final int STATUS_GUEST = 4;

    /** Request code of every screen opened from a bag row (address, coupon, shipping method). */
    private static final int REQUEST_CODE_BAG = 5;
    private static final int REQUEST_CODE_PAY = 6;
    private static final String PAY_METHOD_PAYPAL = "1";
    private static final String MESSAGE_MERCADO_COUPON = "M1024";

    /**
     * Order total of the last bag shown, as a number; OrderConfirmActivity reports it as the
     * purchase value.
     */
    public static double numberDouble = 0;

    @Inject
    ShoppingCartPresenter presenter;
    @Inject
    AppApi api;

    /** One of the STATUS_ constants; BagAdapter reads it to lock rows while PayPal reviews. */
    public int currentStatus = STATUS_NORMAL;
    /**
     * The order placed from this bag whose PayPal payment is open in the browser;
     * ShoppingCartActivity clears it once the payment result has been handed over.
     */
    public String orderId;
    /** Token and payer of a PayPal express checkout, set when PayPal hands the customer back. */
    private String token;
    private String payerId;

    private FragmentShoppingcartBinding mViewBinding;
    private BagAdapter mAdapter;
    private BagEntity bagEntity;
    private final List<PaymentMethod> mercadoPagoMethods = new ArrayList<>();
    /** The exit coupon is offered once; applying it or leaving uses the offer up. */
    private boolean exitOfferShown = false;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentShoppingcartBinding.inflate(inflater, container, false);
        mViewBinding.tvTitle.setText(getString(R.string.tab_bag));
        mViewBinding.ibBack.setOnClickListener(v -> {
            if (getActivity() != null) getActivity().onBackPressed();
        });
        mViewBinding.tvEdit.setOnClickListener(v -> toggleEditMode());

        mAdapter = new BagAdapter(this);
        mAdapter.setOnButtonClickListener(this);
        mAdapter.setOnButtonAllClickListener(this);
        mAdapter.setOnVariantChangeListener(this);
        mAdapter.setOnRefreshBagListener(this);
        mViewBinding.rcvBag.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rcvBag.setAdapter(mAdapter);
        mViewBinding.srl.setColorSchemeResources(R.color.mpsdk_black);
        mViewBinding.srl.setOnRefreshListener(this::refresh);

        mViewBinding.ivSelectAll.setOnClickListener(v -> selectAll());
        mViewBinding.btCheckout.setOnClickListener(v -> checkout());
        mViewBinding.ivPaypalQuick.setOnClickListener(v -> startPayPalExpressCheckout());
        mViewBinding.btGoShopping.setOnClickListener(v -> toShopBag());
        mViewBinding.cbEditAll.setOnClickListener(v -> mAdapter.selectAllEditVariant(mViewBinding.cbEditAll.isChecked()));
        mViewBinding.btDelete.setOnClickListener(v -> deleteSelectedEditVariants());
        mViewBinding.btMoveWishlist.setOnClickListener(v -> moveSelectedEditVariantsToWishList());
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The presenter must be injected before super attaches it.
        getComponent(ShoppingCartComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
        refresh();
        loadRecommendedProducts();
    }

    @Override
    public ShoppingCartPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) mAdapter.stopClock();
        disposables.clear();
    }

    /**
     * Loads the bag again. A PayPal review keeps its state; otherwise the state follows the
     * session (signed in or guest).
     */
    public void refresh() {
        if (currentStatus != STATUS_PAYPAL) {
            currentStatus = BaseApplication.mSession.hasLogin() ? STATUS_NORMAL : STATUS_GUEST;
        }
        if (presenter != null) presenter.initialize();
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * The PayPal express checkout token, used when the customer edits the address PayPal gave.
     */
    public String getToken() {
        return token;
    }

    @Override
    public String payPalToken() {
        return token;
    }

    // ---------------------------------------------------------------- showing the bag

    @Override
    public void bagDetail(List<Object> items, BagEntity bagEntity) {
        this.bagEntity = bagEntity;
        if (mViewBinding == null) return;
        if (bagEntity == null) {
            showEmptyBag();
            return;
        }
        numberDouble = parseAmount(bagEntity.orderSummary == null || bagEntity.orderSummary.orderTotal == null
                ? null : bagEntity.orderSummary.orderTotal.amount);
        List<Object> rows = items;
        if (currentStatus == STATUS_EDIT) {
            // The edit rows are built on counters that start from this bag only.
            resetMapperCounters();
            rows = BagDataMapper.mapper(bagEntity, true);
        }
        mAdapter.setBagEntity(bagEntity);
        mAdapter.setList(rows, mercadoPagoMethods);
        mAdapter.currentStatus(currentStatus);
        mAdapter.notifyDataSetChanged();
        if (BagDataMapper.bagItemCount == 0) {
            showEmptyBag();
        } else {
            mViewBinding.llEmpty.setVisibility(View.GONE);
            mViewBinding.rcvBag.setVisibility(View.VISIBLE);
            mViewBinding.tvEdit.setVisibility(currentStatus == STATUS_PAYPAL ? View.GONE : View.VISIBLE);
            showBottomBar();
        }
    }

    /** Shows a bag the server answered with after a change. */
    private void showBag(BagEntity bag) {
        if (bag == null) {
            refresh();
            return;
        }
        bagDetail(BagDataMapper.mapper(bag, false), bag);
    }

    private void showEmptyBag() {
        if (currentStatus == STATUS_EDIT) currentStatus = BaseApplication.mSession.hasLogin() ? STATUS_NORMAL : STATUS_GUEST;
        mViewBinding.llEmpty.setVisibility(View.VISIBLE);
        mViewBinding.rcvBag.setVisibility(View.GONE);
        mViewBinding.tvEdit.setVisibility(View.GONE);
        mViewBinding.llBottom.setVisibility(View.GONE);
        mViewBinding.llEditBottom.setVisibility(View.GONE);
    }

    private void showBottomBar() {
        boolean editing = currentStatus == STATUS_EDIT;
        mViewBinding.tvEdit.setText(getString(editing ? R.string.done : R.string.edit));
        mViewBinding.llBottom.setVisibility(editing ? View.GONE : View.VISIBLE);
        mViewBinding.llEditBottom.setVisibility(editing ? View.VISIBLE : View.GONE);
        if (editing) {
            mViewBinding.cbEditAll.setChecked(mAdapter.isFlag);
            return;
        }
        boolean allSelected = BagDataMapper.selectAllProduct > 0 && BagDataMapper.selectProduct == BagDataMapper.selectAllProduct;
        mViewBinding.ivSelectAll.setImageResource(allSelected ? R.drawable.ic_check_l : R.drawable.ic_uncheck_l);
        mViewBinding.ivSelectAll.setEnabled(currentStatus != STATUS_PAYPAL);
        String total = bagEntity.orderSummary != null && bagEntity.orderSummary.orderTotal != null
                ? bagEntity.orderSummary.orderTotal.toString() : "";
        mViewBinding.tvTotal.setText(getString(R.string.bag_total, total));
        mViewBinding.btCheckout.setText(getString(R.string.bag_checkout, BagDataMapper.selectProductCount));
        // Express checkout starts from a bag; a PayPal review is already one.
        mViewBinding.ivPaypalQuick.setVisibility(currentStatus == STATUS_PAYPAL ? View.GONE : View.VISIBLE);
    }

    private static void resetMapperCounters() {
        BagDataMapper.bagItemCount = 0;
        BagDataMapper.selectProductCount = 0;
        BagDataMapper.selectUsaProduct = 0;
        BagDataMapper.selectUsaAllProduct = 0;
    }

    private static double parseAmount(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void shoppingCartProducts(List<ProductEntity> productEntities) {
        mAdapter.shopCartReCommendedModule.listProduct = productEntities;
        // The recommendations are a row of the bag, so a bag already shown is laid out again.
        if (bagEntity != null && currentStatus != STATUS_EDIT) showBag(bagEntity);
    }

    private void loadRecommendedProducts() {
        subscribe(api.shoppingCartProducts(), new BaseObserver<List<ProductEntity>>() {
            @Override
            protected void onHandleSuccess(List<ProductEntity> result) {
                if (result != null && !result.isEmpty()) shoppingCartProducts(result);
            }
        });
    }

    // ---------------------------------------------------------------- edit mode

    private void toggleEditMode() {
        if (bagEntity == null) return;
        if (currentStatus == STATUS_EDIT) {
            currentStatus = BaseApplication.mSession.hasLogin() ? STATUS_NORMAL : STATUS_GUEST;
            if (mAdapter.edited) {
                saveEditedQuantities();
            } else {
                showBag(bagEntity);
            }
        } else {
            currentStatus = STATUS_EDIT;
            mAdapter.isFlag = false;
            mAdapter.getEditSelectVariants().clear();
            bagDetail(null, bagEntity);
        }
    }

    /** Quantities changed in edit mode are saved together when the customer is done. */
    private void saveEditedQuantities() {
        mAdapter.edited = false;
        StringBuilder ids = new StringBuilder();
        StringBuilder quantities = new StringBuilder();
        for (BagEditVariant variant : BagDataMapper.listEditAll) {
            if (ids.length() > 0) {
                ids.append(',');
                quantities.append(',');
            }
            ids.append(variant.bagVariantEntity.variantId);
            quantities.append(variant.editQuantity);
        }
        subscribe(api.editBag(ids.toString(), quantities.toString()), new BagObserver());
    }

    private List<BagEditVariant> selectedEditVariants() {
        List<BagEditVariant> selected = mAdapter.getEditSelectVariants();
        if (selected.isEmpty()) {
            showError(getString(R.string.bag_select_items));
        }
        return selected;
    }

    private void deleteSelectedEditVariants() {
        List<BagEditVariant> selected = selectedEditVariants();
        if (selected.isEmpty()) return;
        List<String> ids = new ArrayList<>();
        for (BagEditVariant variant : selected) ids.add(variant.bagVariantEntity.variantId);
        confirmDelete(TextUtils.join(",", ids));
    }

    private void moveSelectedEditVariantsToWishList() {
        List<BagEditVariant> selected = selectedEditVariants();
        if (selected.isEmpty()) return;
        List<String> variantIds = new ArrayList<>();
        List<String> productIds = new ArrayList<>();
        for (BagEditVariant variant : selected) {
            variantIds.add(variant.bagVariantEntity.variantId);
            productIds.add(variant.bagVariantEntity.productId);
        }
        subscribe(api.moveToWishList(TextUtils.join(",", variantIds), TextUtils.join(",", productIds)), new BagObserver());
    }

    // ---------------------------------------------------------------- changes to the bag

    /**
     * Selects or unselects one item for checkout.
     */
    public void selectProduct(boolean selected, String variantId) {
        subscribe(api.selectProduct(variantId, selected ? 1 : 0), new BagObserver());
    }

    /** Selects every item, or unselects them all when all were selected. */
    private void selectAll() {
        if (currentStatus == STATUS_PAYPAL || TextUtils.isEmpty(BagDataMapper.variantIdALL)) return;
        boolean allSelected = BagDataMapper.selectAllProduct > 0 && BagDataMapper.selectProduct == BagDataMapper.selectAllProduct;
        String ids = BagDataMapper.variantIdALL.endsWith(",")
                ? BagDataMapper.variantIdALL.substring(0, BagDataMapper.variantIdALL.length() - 1)
                : BagDataMapper.variantIdALL;
        subscribe(api.selectProduct(ids, allSelected ? 0 : 1), new BagObserver());
    }

    /** 1 adds the shipping insurance, 0 removes it. */
    public void useInsurance(int isChecked) {
        showLoading();
        api.useInsurance(isChecked).enqueue(new ReloadCallback());
    }

    /** 1 pays part of the order with credits, 0 stops. */
    public void useCredits(int open) {
        subscribe(api.useCredits(open), new BagObserver());
    }

    @Override
    public void onDeleteVariant(String variantId) {
        confirmDelete(variantId);
    }

    @Override
    public void onDeleteVariantAll(List<BagVariantNoneEntity> listDelect) {
        List<String> ids = new ArrayList<>();
        for (BagVariantNoneEntity entity : listDelect) ids.add(entity.variantId);
        if (!ids.isEmpty()) confirmDelete(TextUtils.join(",", ids));
    }

    /** Asks before removing the variants (comma-separated ids) from the bag. */
    private void confirmDelete(String variantIds) {
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.bag_delete_confirm))
                .setPositiveButton(R.string.yes, (dialog, which) ->
                        subscribe(api.removeVariants(variantIds), new BagObserver()))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void updataQuantity(BagVariantEntity bagVariantEntity) {
        subscribe(api.adjustInventory(bagVariantEntity.variantId, bagVariantEntity.quantity), new BagObserver());
    }

    @Override
    public void moveWishListId(BagVariantEntity bagVariantEntity) {
        subscribe(api.moveToWishList(bagVariantEntity.variantId, bagVariantEntity.productId), new BagObserver());
    }

    /**
     * Changes an item's color or size: the product's variants are offered in a bottom sheet, and
     * the chosen one replaces the item with the chosen quantity.
     */
    @Override
    public void editBag(BagVariantEntity bagVariantEntity) {
        showLoading();
        api.productDetail2(bagVariantEntity.productId, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                hideLoading();
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null && response.body().success && response.body().result != null) {
                    EditVariantBottomV2Sheet sheet = EditVariantBottomV2Sheet.editProduct(response.body().result,
                            bagVariantEntity.size == null ? "" : bagVariantEntity.size);
                    sheet.setNum(bagVariantEntity.quantity);
                    sheet.setOnEditVariantListener((variant, num) -> {
                        if (variant == null) return;
                        subscribe(api.changeBagProduct(bagVariantEntity.variantId, variant.id, num), new BagObserver());
                    });
                    getChildFragmentManager().beginTransaction().add(sheet, "edit_variant").commitAllowingStateLoss();
                } else if (response.body() != null) {
                    showError(response.body().message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                hideLoading();
                showError(failure(t));
            }
        });
    }

    /**
     * Adds a recommended product: its variants are offered in a bottom sheet
     * (ShoppingCartFragment$41), and the bag reloads once the chosen one is added.
     */
    @Override
    public void editBagMith(ProductEntity productEntity) {
        showLoading();
        api.productDetail2(productEntity.id, null).enqueue(new ShoppingCartFragment$41(this, productEntity));
    }

    @Override
    public void onSwitchShip(String variantId) {
        subscribe(api.moveToOverseas(variantId), new BagObserver());
    }

    /** An item with more in the bag than in stock is cut down to the stock. */
    @Override
    public void onHandInventory(String variantId, int inventory) {
        subscribe(api.adjustInventory(variantId, inventory), new BagObserver());
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void selectPaymentId(String id) {
        showLoading();
        api.selectPaymentId(id).enqueue(new Callback<BaseResponse<BagEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<BagEntity>> call, Response<BaseResponse<BagEntity>> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    showBag(response.body().result);
                    loadPaymentTypes(id);
                } else if (response.body() != null) {
                    showError(response.body().message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BagEntity>> call, Throwable t) {
                hideLoading();
                showError(failure(t));
            }
        });
    }

    /**
     * A method whose type offers a choice of local payment options (banks, cash networks) shows
     * them under the method.
     */
    private void loadPaymentTypes(String payMethodId) {
        if (bagEntity == null || bagEntity.payMethodList == null || bagEntity.getAvailablePayMethodType() == null) return;
        String type = null;
        for (PayMethod method : bagEntity.payMethodList) {
            if (payMethodId.equals(method.id)) type = method.type;
        }
        if (type == null || !bagEntity.getAvailablePayMethodType().contains(type)) {
            mAdapter.selectType(null);
            return;
        }
        api.dlocalMethods(payMethodId).enqueue(new Callback<BaseResponse<List<PaymentTypeModule.ResultBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<PaymentTypeModule.ResultBean>>> call, Response<BaseResponse<List<PaymentTypeModule.ResultBean>>> response) {
                if (isAdded() && response.isSuccessful() && response.body() != null && response.body().success) {
                    mAdapter.selectType(response.body().result);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<PaymentTypeModule.ResultBean>>> call, Throwable t) {
            }
        });
    }

    @Override
    public void useMercadoCoupon(String code) {
        showLoading();
        api.selsectUseCoupon(code).enqueue(new Callback<BaseResponse<BagEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<BagEntity>> call, Response<BaseResponse<BagEntity>> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    showBag(response.body().result);
                } else if (response.body() != null) {
                    showError(response.body().message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BagEntity>> call, Throwable t) {
                hideLoading();
                showError(failure(t));
            }
        });
    }

    /** The free-shipping hint leads back to shopping. */
    @Override
    public void toShopBag() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tabId", 0);
        startActivity(intent);
    }

    // ---------------------------------------------------------------- messages

    @Override
    public void onShowInsuranceDialog(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void onshowMeeasge(String s) {
        showMessageDialog(s);
    }

    @Override
    public void onShowInsuranceTitileDialog(String msg, String titile) {
        showErrorDialog(msg, titile);
    }

    @Override
    public void showMessageM1024() {
        MessageEntity message = BaseApplication.mSession.allMessages.get(MESSAGE_MERCADO_COUPON);
        if (message != null && !TextUtils.isEmpty(message.message)) showMessageDialog(message.message);
    }

    private void showMessageDialog(String message) {
        if (!isAdded() || TextUtils.isEmpty(message)) return;
        // The message dialogs are platform dialog fragments, shown by the activity.
        SimpleMessageDialog.Companion.forMessage(message).show(requireActivity().getFragmentManager(), "message");
    }

    /**
     * A message in a dialog, with its title when there is one.
     */
    public void showErrorDialog(String message, String title) {
        if (!isAdded() || TextUtils.isEmpty(message)) return;
        if (TextUtils.isEmpty(title)) {
            showMessageDialog(message);
        } else {
            SimpleMessageTitleDialog.Companion.forMessage(message, title).show(requireActivity().getFragmentManager(), "message");
        }
    }

    // ---------------------------------------------------------------- leaving with items

    /**
     * The message offering the exit coupon, when leaving should be confirmed: the bag still has
     * items, it carries an exit offer and the offer was not made yet. Null means a normal back.
     */
    public String shouldShowBackMessage() {
        if (exitOfferShown || bagEntity == null || bagEntity.messages == null
                || TextUtils.isEmpty(bagEntity.messages.exitCouponMsg) || BagDataMapper.bagItemCount == 0) {
            return null;
        }
        exitOfferShown = true;
        return bagEntity.messages.exitCouponMsg;
    }

    /** Applies the exit coupon and stays on the bag, which shows the new totals. */
    public void useExitCoupon() {
        showLoading();
        api.useExitCoupon().enqueue(new ReloadCallback());
    }

    // ---------------------------------------------------------------- checkout

    /**
     * Checks that items are selected, the address is complete and a payment method is chosen,
     * then places the order.
     */
    private void checkout() {
        if (bagEntity == null) return;
        if (BagDataMapper.selectProduct == 0) {
            showError(getString(R.string.bag_select_items));
            return;
        }
        if (mAdapter.isFlagUsaAddrss) {
            showError(getString(R.string.bag_domestic_unavailable));
            return;
        }
        if (bagEntity.shippingDetail == null || !bagEntity.shippingDetail.isAddressValid()) {
            showError(getString(R.string.bag_add_address));
            openAddress();
            return;
        }
        if (currentStatus == STATUS_PAYPAL) {
            subscribe(api.payPalQuickPlaceOrder(token, payerId), new BaseObserver<PayPalQuickPayResult>() {
                @Override
                protected void onStart() {
                    showLoading();
                }

                @Override
                protected void onHandleSuccess(PayPalQuickPayResult result) {
                    hideLoading();
                    payPalQuickPayResult(result);
                }

                @Override
                protected void handleServerError(ApiException e) {
                    hideLoading();
                    showErrorDialog(e.result, "");
                }

                @Override
                protected void onNetWorkError(Throwable e) {
                    hideLoading();
                    showError(getString(R.string.net_unavailable));
                }
            });
            return;
        }
        PayMethod payMethod = mAdapter.getCurrentPayment();
        if (payMethod == null) {
            showError(getString(R.string.bag_select_payment));
            return;
        }
        placeOrder(payMethod);
    }

    /** Opens the address the same way the address row does. */
    private void openAddress() {
        if (BaseApplication.mSession.hasLogin() && currentStatus != STATUS_GUEST && currentStatus != STATUS_PAYPAL && !BagDataMapper.isLogin) {
            startActivityForResult(new Intent(getContext(), SelectAddressActivity.class), REQUEST_CODE_BAG);
        } else {
            startActivityForResult(AddressActivity.Companion.navigator(getContext(), bagEntity.shippingDetail, getToken()), REQUEST_CODE_BAG);
        }
    }

    /**
     * Turns the selected items into an order on the server, then pays it: PayPal in the browser,
     * any other method on the payment page.
     */
    private void placeOrder(PayMethod payMethod) {
        showLoading();
        api.getOrderId(payMethod.id).enqueue(new Callback<BaseResponse<PlaceOrderModule>>() {
            @Override
            public void onResponse(Call<BaseResponse<PlaceOrderModule>> call, Response<BaseResponse<PlaceOrderModule>> response) {
                hideLoading();
                if (!isAdded()) return;
                PlaceOrderModule order = response.body() == null ? null : response.body().result;
                if (response.isSuccessful() && order != null && response.body().success) {
                    payOrder(payMethod, order);
                } else if (response.body() != null) {
                    showErrorDialog(response.body().message, "");
                } else {
                    showError(getString(R.string.net_unavailable));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PlaceOrderModule>> call, Throwable t) {
                hideLoading();
                showError(failure(t));
            }
        });
    }

    private void payOrder(PayMethod payMethod, PlaceOrderModule order) {
        if (TextUtils.isEmpty(order.orderId)) {
            showError(getString(R.string.net_unavailable));
            return;
        }
        if (PAY_METHOD_PAYPAL.equals(payMethod.id)) {
            orderId = order.orderId;
            showLoading();
            api.payPalNormalPayV2(order.orderId).enqueue(new Callback<BaseResponse<PayPalPlaceOrderEntity>>() {
                @Override
                public void onResponse(Call<BaseResponse<PayPalPlaceOrderEntity>> call, Response<BaseResponse<PayPalPlaceOrderEntity>> response) {
                    hideLoading();
                    if (response.isSuccessful() && response.body() != null && response.body().success) {
                        payPalNormalPlaceOrder(response.body().result);
                    } else if (response.body() != null) {
                        showErrorDialog(response.body().message, "");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<PayPalPlaceOrderEntity>> call, Throwable t) {
                    hideLoading();
                    showError(failure(t));
                }
            });
        } else {
            SettleAccountActivity.openPayment(requireActivity(), api, payMethod, order.orderId, order.transactionId, bagEntity, true,
                    new SettleAccountActivity.PaymentStarter() {
                        @Override
                        public void start(Intent intent) {
                            if (isAdded()) startActivityForResult(intent, REQUEST_CODE_PAY);
                        }

                        @Override
                        public void failed(String message) {
                            showErrorDialog(message, "");
                        }
                    });
        }
    }

    /** PayPal pays in the browser; it comes back to ShoppingCartActivity with the result. */
    @Override
    public void payPalNormalPlaceOrder(PayPalPlaceOrderEntity payPalPlaceOrderEntity) {
        openPayPal(payPalPlaceOrderEntity);
    }

    @Override
    public void payPalQuickPlaceOrder(PayPalPlaceOrderEntity payPalPlaceOrderEntity) {
        openPayPal(payPalPlaceOrderEntity);
    }

    private void openPayPal(PayPalPlaceOrderEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.url) || getContext() == null) return;
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(getResources().getColor(R.color.trans_80_black))
                .build();
        customTabsIntent.launchUrl(getContext(), Uri.parse(entity.url));
    }

    /**
     * PayPal express checkout: the customer signs in at PayPal, which hands back a token and payer
     * (getPayPalQtResult) for the review of the bag.
     */
    private void startPayPalExpressCheckout() {
        if (BagDataMapper.selectProduct == 0) {
            showError(getString(R.string.bag_select_items));
            return;
        }
        subscribe(api.payPalQuickPay(), new BaseObserver<PayPalPlaceOrderEntity>() {
            @Override
            protected void onStart() {
                showLoading();
            }

            @Override
            protected void onHandleSuccess(PayPalPlaceOrderEntity result) {
                hideLoading();
                payPalQuickPlaceOrder(result);
            }

            @Override
            protected void handleServerError(ApiException e) {
                hideLoading();
                showErrorDialog(e.result, "");
            }

            @Override
            protected void onNetWorkError(Throwable e) {
                hideLoading();
                showError(getString(R.string.net_unavailable));
            }
        });
    }

    /**
     * The outcome of a PayPal payment, from the token PayPal returned with.
     */
    public void getPayPalResult(String token) {
        showLoading();
        api.payPalV2Result(token).enqueue(new Callback<BaseResponse<PayPalResultEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<PayPalResultEntity>> call, Response<BaseResponse<PayPalResultEntity>> response) {
                hideLoading();
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    payPalResult(response.body().result);
                } else if (response.body() != null) {
                    showErrorDialog(response.body().message, getString(R.string.paymentDown));
                } else {
                    showError(getString(R.string.net_unavailable));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PayPalResultEntity>> call, Throwable t) {
                hideLoading();
                showError(failure(t));
            }
        });
    }

    @Override
    public void payPalResult(PayPalResultEntity payPalResultEntity) {
        if (payPalResultEntity == null) return;
        enterConfirmPage(payPalResultEntity.transactionId);
    }

    /**
     * The customer signed in at PayPal for an express checkout: the address PayPal gives is put on
     * the bag, which is then reviewed and paid with PayPal.
     */
    public void getPayPalQtResult(String token, String payerId) {
        this.token = token;
        this.payerId = payerId;
        showLoading();
        api.payPalAddress(token).enqueue(new Callback<BaseResponse<PayPalAddressEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<PayPalAddressEntity>> call, Response<BaseResponse<PayPalAddressEntity>> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    payPalAddress(response.body().result, payerId);
                } else if (response.body() != null) {
                    showErrorDialog(response.body().message, "");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PayPalAddressEntity>> call, Throwable t) {
                hideLoading();
                showError(failure(t));
            }
        });
    }

    @Override
    public void payPalAddress(PayPalAddressEntity payPalAddressEntity, String PayerID) {
        this.payerId = PayerID;
        currentStatus = STATUS_PAYPAL;
        // The server has put PayPal's address on the bag; the review shows it.
        refresh();
    }

    @Override
    public void payPalQuickPayResult(PayPalQuickPayResult payPalQuickPayResult) {
        if (payPalQuickPayResult == null) return;
        currentStatus = BaseApplication.mSession.hasLogin() ? STATUS_NORMAL : STATUS_GUEST;
        token = null;
        payerId = null;
        enterConfirmPage(payPalQuickPayResult.transactionId);
    }

    @Override
    public void oceanPaySuccess(OceanPayResult oceanPayResult) {
        if (oceanPayResult == null) return;
        if (oceanPayResult.success) {
            enterConfirmPage(oceanPayResult.transactionId);
        } else {
            showErrorDialog(oceanPayResult.details, getString(R.string.paymentDown));
        }
    }

    /** The card form takes the prepayment parameters; the bag has nothing more to show. */
    @Override
    public void oceanPayPreSuccess(OceanPrePayEntity oceanPrePayEntity) {
        hideLoading();
    }

    /** A paid order: its confirmation opens and the bag reloads without the ordered items. */
    private void enterConfirmPage(String transactionId) {
        if (getContext() == null || TextUtils.isEmpty(transactionId)) return;
        orderId = null;
        startActivity(OrderConfirmActivity.Companion.navigator(getContext(), transactionId));
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BAG) {
            // Address, coupon or shipping method may have changed the totals.
            refresh();
        } else if (requestCode == REQUEST_CODE_PAY) {
            // The ordered items have left the bag, whether or not the payment went through.
            refresh();
        }
    }

    // ---------------------------------------------------------------- MvpView

    @Override
    public void showLoading() {
        if (mViewBinding != null && !mViewBinding.srl.isRefreshing()) mViewBinding.srl.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mViewBinding != null && mViewBinding.srl.isRefreshing()) mViewBinding.srl.setRefreshing(false);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String message) {
        if (getActivity() instanceof BaseActivity && !TextUtils.isEmpty(message)) {
            ((BaseActivity) getActivity()).showSnackBar(message);
        }
    }

    @Override
    public Context context() {
        return getContext();
    }

    // ---------------------------------------------------------------- requests

    /** What a failed call reports: that the network is unavailable (a refusal comes as a response). */
    private String failure(Throwable t) {
        return isAdded() ? getString(R.string.net_unavailable) : null;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void subscribe(Observable observable, DisposableObserver observer) {
        disposables.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** Shows the bag the server answered a change with. */
    private class BagObserver extends BaseObserver<BagEntity> {
        @Override
        protected void onStart() {
            showLoading();
        }

        @Override
        protected void onHandleSuccess(BagEntity result) {
            hideLoading();
            if (currentStatus == STATUS_EDIT) {
                currentStatus = BaseApplication.mSession.hasLogin() ? STATUS_NORMAL : STATUS_GUEST;
            }
            showBag(result);
        }

        @Override
        protected void handleServerError(ApiException e) {
            hideLoading();
            showError(e.result);
            // The bag may have changed on the server all the same.
            refresh();
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            hideLoading();
            showError(getString(R.string.net_unavailable));
        }
    }

    /** Reloads the bag after a change the server answers without the bag. */
    private class ReloadCallback implements Callback<BaseResponse> {
        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideLoading();
            if (response.isSuccessful() && response.body() != null && !response.body().success) {
                showError(response.body().message);
            }
            refresh();
        }

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            hideLoading();
            showError(failure(t));
        }
    }
}
