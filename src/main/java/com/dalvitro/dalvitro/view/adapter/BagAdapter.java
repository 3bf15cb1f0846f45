/*
 * Drives the shopping-bag RecyclerView: a list of plain Objects is mapped by runtime class to one
 * of seventeen row types, and each type is inflated through its own data-binding holder and bound
 * in one large switch. setList and setBagEntity supply the rows and the bag-wide data that many
 * rows read, such as the shipping detail, server time and payment flags. The Context captured when
 * holders are created is then used by every later bind and click. Most user actions on rows are
 * forwarded outward, either to the owning ShoppingCartFragment or to the listener interfaces
 * declared at the end. The adapter also keeps some cross-row state of its own: the checked payment
 * method and its radio buttons, the edit-mode selection, and the countdown views that stopClock
 * halts together.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemBagCouponBinding;
import com.dalvitro.dalvitro.databinding.ItemBagCreditBinding;
import com.dalvitro.dalvitro.databinding.ItemBagDomesticCountryBinding;
import com.dalvitro.dalvitro.databinding.ItemBagEditBinding;
import com.dalvitro.dalvitro.databinding.ItemBagGiftInfoBinding;
import com.dalvitro.dalvitro.databinding.ItemBagOverseasDeliveryBinding;
import com.dalvitro.dalvitro.databinding.ItemBagPaymentListBinding;
import com.dalvitro.dalvitro.databinding.ItemBagProductBinding;
import com.dalvitro.dalvitro.databinding.ItemBagProductNoneBinding;
import com.dalvitro.dalvitro.databinding.ItemBagReturnInsuranceBinding;
import com.dalvitro.dalvitro.databinding.ItemBagShippingAddressBinding;
import com.dalvitro.dalvitro.databinding.ItemBagSummaryBinding;
import com.dalvitro.dalvitro.databinding.ItemFreeprogramBinding;
import com.dalvitro.dalvitro.databinding.ItemFreeshippingEnjoyBinding;
import com.dalvitro.dalvitro.databinding.ItemPaymentImgviewBinding;
import com.dalvitro.dalvitro.databinding.ItemPaymentViewBinding;
import com.dalvitro.dalvitro.databinding.ItemRecommendedProductBinding;
import com.dalvitro.dalvitro.databinding.ItemSelectItemsBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule;
import com.dalvitro.dalvitro.databinding.viewmodule.BagProductViewModule;
import com.dalvitro.dalvitro.mapper.BagDataMapper;
import com.dalvitro.dalvitro.modules.BagCoupon;
import com.dalvitro.dalvitro.modules.BagCredits;
import com.dalvitro.dalvitro.modules.BagEditVariant;
import com.dalvitro.dalvitro.modules.BagGift;
import com.dalvitro.dalvitro.modules.ShoppingCartWrapper;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.ChangeProductDialog;
import com.dalvitro.dalvitro.view.activity.AddressActivity;
import com.dalvitro.dalvitro.view.activity.MoreLikeActivty;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.dalvitro.view.activity.SelectAddressActivity;
import com.dalvitro.dalvitro.view.activity.SelectCouponActivity;
import com.dalvitro.dalvitro.view.activity.SelectShippingMethodActivity;
import com.dalvitro.dalvitro.view.customview.ClockView5;
import com.dalvitro.dalvitro.view.customview.OrderDisplayView;
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagMessageEntity;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.DisplayEntity;
import com.garrivan.domain.entity.ItemsModule;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.OrderSummaryEntity;
import com.garrivan.domain.entity.PayMethod;
import com.garrivan.domain.entity.PaymentTypeModule;
import com.garrivan.domain.entity.PaymentWrapper;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.entity.ShippingMethodEntity;
import com.garrivan.domain.entity.ShopCartImaViewModule;
import com.garrivan.domain.entity.ShopCartReCommendedModule;
import com.garrivan.domain.entity.ShoppingFreeProgramModle;
import com.mercadopago.lite.model.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so each bind casts the holder to the class that
 * onCreateViewHolder made for that view type. The adapter itself is the click listener for the
 * product delete views, and onClick tells them apart by view id.
 */
public class BagAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Taken from the parent in onCreateViewHolder. Every bind, click and helper that needs
     * resources or starts an activity reads it, so none of them works before the first holder has
     * been created.
     */
    private Context context;

    /**
     * Row types returned by getItemViewType. Each value picks one binding class in
     * onCreateViewHolder and one case in onBindViewHolder, so a new type needs all three places
     * updated.
     */
    private static final int VIEW_TYPE_SHIPPING_ADDRESS = 0;
    private static final int VIEW_TYPE_DOMESTIC_DELIVERY = 1;
    private static final int VIEW_TYPE_PRODUCT = 2;
    private static final int VIEW_TYPE_SHIPPING_METHOD = 3;
    private static final int VIEW_TYPE_CREDIT = 4;
    private static final int VIEW_TYPE_COUPON = 5;
    private static final int VIEW_TYPE_ORDER_SUMMARY = 6;
    private static final int VIEW_TYPE_EDIT_PRODUCT = 7;
    private static final int VIEW_TYPE_GIFT = 8;
    private static final int VIEW_TYPE_SHIPPING_INSURANCE = 9;
    private static final int VIEW_TYPE_PAYMENT_LIST = 10;
    private static final int VIEW_TYPE_PRODUCT_NONE = 11;
    private static final int VIEW_TYPE_PRODUCT_FREE = 12;
    private static final int FREESHIPPING_PRODUCT=13;
    private static final int VIEW_TYPE_ITEMS=14;
    private static final int VIEW_TYPE_PRODUCTS=15;
    private static final int VIEW_TYPE_PAYMNETVIEW=16;
    /**
     * Rows of the bag in display order, each identified by its runtime class. It is the same list
     * object the caller passed to setList, so rows appended there also appear here.
     */
    private List<Object> list;
    /**
     * Bag-wide data read by several rows: shipping detail for product selection and the method
     * row, server time for countdowns, the selected pay method and the payment display flags.
     * Product, payment and credits binds dereference it without a check, so it must be set before
     * those rows bind.
     */
    private BagEntity bagEntity;
    /**
     * Radio buttons of the payment rows inflated by the latest bind; the click handlers keep at
     * most one of them checked.
     */
    private List<RadioButton> paymentRadioButtons = new ArrayList<>(12);
    private OnButtonClickListener onButtonClickListener;
    private OnButtonlectDelectAllClickListener onButtonDelectAllClickListener;

    /**
     * Payment method whose radio button is checked. It is set during the payment-list bind when a
     * method id matches the bag's selected method, and again on each radio tap. If nothing matches
     * on a bind, it keeps its earlier value.
     */
    private PayMethod currentPayment;
    public boolean isFlagUsa = false;
    /**
     * Reset to false by setList and setBagEntity. It is raised during product binding whenever a
     * selected domestic-delivery item cannot show as checked for the current address, so after a
     * full bind it tells whether any such item is on screen.
     */
    public boolean isFlagUsaAddrss = false;

    /**
     * Raised by handlerNum once a clamped quantity has been written back into a BagEditVariant.
     */
    public boolean edited = false;

    /**
     * The BagEditVariant rows found by the last setList call that had a non-empty list; each such
     * call refills it.
     */
    private List<Object> bagEditVariants = new ArrayList<>();

    /**
     * Edit-row checkboxes seen so far, each added once. selectAllEditVariant toggles them when
     * BagDataMapper.listEditAll is null.
     */
    private List<CheckBox> editCheckBoxes = new ArrayList<>();

    /**
     * Edit variants currently ticked. The edit checkbox listener keeps it in step, adding without
     * duplicates and removing on untick, and selectAllEditVariant rebuilds it wholesale.
     */
    private List<BagEditVariant> editSelectVariants = new ArrayList<>();

    /**
     * Countdown views keyed by adapter position, filled when a product row shows a promotion or
     * limited-time timer so that stopClock can reach them all. A later bind at the same position
     * replaces the entry.
     */
    private SparseArray<ClockView5> clockViews = new SparseArray<>();

    boolean flag = true;
    /**
     * Select-all state for edit mode. While it is true, every edit row binds with its checkbox
     * ticked regardless of the variant's own editSelect.
     */
    public boolean isFlag = false;

    public BagAdapter(ShoppingCartFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Target of selection, credits and insurance changes. It supplies the status that locks some
     * controls and launches the activities whose results come back with request code 5.
     */
    private final ShoppingCartFragment fragment;

    private OnVariantChangeListener onVariantChangeListener;
    private OnRefreshBagListener onRefreshBagListener;
    private List<PayMethod> payMethodList;

    /**
     * Meaningful only after the payment list row has bound at least once.
     */
    public PayMethod getCurrentPayment() {
        return currentPayment;
    }

    /**
     * Returns the payMethods of the PaymentWrapper from the latest payment-list bind, or null
     * before any such bind.
     */
    public List<PayMethod> getCurrentPaymentList() {
        return payMethodList;
    }

    public List<Object> getBagEditVariants() {
        return bagEditVariants;
    }

    public List<BagEditVariant> getEditSelectVariants() {
        return editSelectVariants;
    }

    /**
     * Recommendation row that setList appends after the bag rows, but only when its product list
     * is non-empty. It must therefore be filled before setList is called.
     */
    public ShopCartReCommendedModule shopCartReCommendedModule=new ShopCartReCommendedModule();
    /**
     * Methods from the payment library, used to build the image strip for method id 20. It must be
     * non-null whenever that method binds as checked.
     */
    List<PaymentMethod> methodList;
    /**
     * Keeps the caller's list by reference and adds to it. If any row is a BagEditVariant, the
     * list is treated as edit mode: those rows are copied into bagEditVariants and nothing is
     * appended. Otherwise the recommendation row (only if it has products) and then one
     * ShopCartImaViewModule are appended at the end. A null or empty list skips all of this and
     * leaves bagEditVariants as it was. It does not call notifyDataSetChanged itself.
     */
    public void setList(List<Object> list,  List<PaymentMethod> methodList) {
        this.list = list;
        this.methodList=methodList;
        flag=true;
        if(list!=null&&list.size()>0){
            boolean isHas = false;
            bagEditVariants.clear();
            for (Object obj : this.list) {
                if (obj instanceof BagEditVariant) {
                    isHas = true;
                    bagEditVariants.add(obj);
                }
            }
            if(!isHas){
                if(list!=null) {
                    if(shopCartReCommendedModule !=null && shopCartReCommendedModule.listProduct!=null && shopCartReCommendedModule.listProduct.size()>0)
                        list.add(shopCartReCommendedModule);
                }
                list.add(new ShopCartImaViewModule());
            }
        }

        isFlagUsaAddrss =false;
    }

    public List<Object> getList() {
        return list;
    }

    /**
     * Does not notify, so rows already on screen keep reading the old bag until they bind again.
     */
    public void setBagEntity(BagEntity bagEntity) {
        this.bagEntity = bagEntity;
        isFlagUsaAddrss =false;
    }

    /**
     * Payment types shown as an image strip under a checked method whose type the bag marks as
     * available. A null or empty list leaves that strip hidden. Setting it rebinds every row.
     */
    List<PaymentTypeModule.ResultBean> selectType;
    public void selectType(  List<PaymentTypeModule.ResultBean> selectType) {
       this.selectType=selectType;
        notifyDataSetChanged();
    }
    int currentStatus;
    /**
     * Read only by the insurance row, where 2 hides the switch; the payment row reads the
     * fragment's own currentStatus field instead. Setting it rebinds every row.
     */
    public void currentStatus(  int currentStatus) {
      this.currentStatus=currentStatus;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type with no case here, such as the -1 that getItemViewType
        // returns for an unknown row class.
        RecyclerView.ViewHolder holder = null;
        // Refreshed on every creation, so the shared context field always points at the
        // RecyclerView's context.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_SHIPPING_ADDRESS:
                ItemBagShippingAddressBinding addressBinding = ItemBagShippingAddressBinding.inflate(inflater, parent, false);
                holder = new AddressViewHolder(addressBinding);
                break;
            case VIEW_TYPE_DOMESTIC_DELIVERY:
                ItemBagDomesticCountryBinding countryBinding = ItemBagDomesticCountryBinding.inflate(inflater, parent, false);
                holder = new CountryViewHolder(countryBinding);
                break;
            case VIEW_TYPE_PRODUCT:
                ItemBagProductBinding productBinding = ItemBagProductBinding.inflate(inflater, parent, false);
                holder = new BagProductViewHolder(productBinding);
                break;
            case VIEW_TYPE_SHIPPING_METHOD:
                ItemBagOverseasDeliveryBinding overseasBinding = ItemBagOverseasDeliveryBinding.inflate(inflater, parent, false);
                holder = new OverseasViewHolder(overseasBinding);
                break;
            case VIEW_TYPE_CREDIT:
                ItemBagCreditBinding creditBinding = ItemBagCreditBinding.inflate(inflater, parent, false);
                holder = new CreditsViewHolder(creditBinding);
                break;
            case VIEW_TYPE_COUPON:
                ItemBagCouponBinding couponBinding = ItemBagCouponBinding.inflate(inflater, parent, false);
                holder = new CouponViewHolder(couponBinding);
                break;
            case VIEW_TYPE_ORDER_SUMMARY:
                ItemBagSummaryBinding summaryBinding = ItemBagSummaryBinding.inflate(inflater, parent, false);
                holder = new OrderSummaryViewHolder(summaryBinding);
                break;
            case VIEW_TYPE_EDIT_PRODUCT:
                ItemBagEditBinding bagEditBinding = ItemBagEditBinding.inflate(inflater, parent, false);
                holder = new EditViewHolder(bagEditBinding);
                break;
            case VIEW_TYPE_GIFT:
                ItemBagGiftInfoBinding giftInfoBinding = ItemBagGiftInfoBinding.inflate(inflater, parent, false);
                holder = new GiftViewHolder(giftInfoBinding);
                break;
            case VIEW_TYPE_SHIPPING_INSURANCE:
                ItemBagReturnInsuranceBinding insuranceBinding = ItemBagReturnInsuranceBinding.inflate(inflater, parent, false);
                holder = new InsuranceViewHolder(insuranceBinding);
                break;
            case VIEW_TYPE_PAYMENT_LIST:
                ItemBagPaymentListBinding paymentListBinding = ItemBagPaymentListBinding.inflate(inflater, parent, false);
                holder = new PaymentListHolder(paymentListBinding);
                break;
            case VIEW_TYPE_PRODUCT_NONE:
                ItemBagProductNoneBinding productNoneBinding = ItemBagProductNoneBinding.inflate(inflater, parent, false);
                holder = new BagProductViewNoneHolder(productNoneBinding);
                break;
            case VIEW_TYPE_PRODUCT_FREE:
                ItemFreeprogramBinding itemFreeprogramBinding = ItemFreeprogramBinding.inflate(inflater, parent, false);
                holder = new PaymentFreeListHolder(itemFreeprogramBinding);
                break;
            case FREESHIPPING_PRODUCT:
                ItemFreeshippingEnjoyBinding freeship = ItemFreeshippingEnjoyBinding.inflate(inflater, parent, false);
                holder = new FreeShippingEnjoyHoler(freeship);
                break;
            case VIEW_TYPE_ITEMS:
                ItemSelectItemsBinding itemSelectItems=ItemSelectItemsBinding.inflate(inflater, parent, false);
                holder = new ItemSelectHoler(itemSelectItems);
                break;
            case VIEW_TYPE_PRODUCTS:
                ItemRecommendedProductBinding productBi= ItemRecommendedProductBinding.inflate(inflater, parent, false);
                holder = new ItemRecommendedProductViewHoler(productBi);
                break;
            case VIEW_TYPE_PAYMNETVIEW:
                ItemPaymentImgviewBinding itemPaymentImgviewBinding = ItemPaymentImgviewBinding.inflate(inflater, parent, false);
                holder = new ItemPaymentImgView(itemPaymentImgviewBinding);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the row's class, so each cast below matches the object
        // at this position.
        int viewType = getItemViewType(position);
        Object obj = list.get(position);
        switch (viewType) {
            case VIEW_TYPE_SHIPPING_ADDRESS:
                flag=true;
                ShippingAddressEntity address = (ShippingAddressEntity) obj;
                AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                addressViewHolder.binding.setAddress(address);
                // Both the add-address area and the existing-address area open the same screen,
                // chosen in editAddress by login state and status.
                addressViewHolder.binding.rlAddressAdd.setOnClickListener(v -> {
                    editAddress();
                });
                addressViewHolder.binding.rlAddress.setOnClickListener(v -> {
                    editAddress();
                });
                addressViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_DOMESTIC_DELIVERY:
                ShoppingCartWrapper.CountryDomestic countryDomestic = (ShoppingCartWrapper.CountryDomestic) obj;
                CountryViewHolder countryViewHolder = (CountryViewHolder) holder;

                countryViewHolder.binding.setData(countryDomestic);
                countryViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_PRODUCT:
                BagVariantEntity bagVariantEntity = (BagVariantEntity) obj;
                BagProductViewHolder bagProductViewHolder = (BagProductViewHolder) holder;
                // A fresh view module is built on every bind. It carries the variant state that
                // the reset button reads below.
                BagProductViewModule bagProductViewModule = new BagProductViewModule(bagVariantEntity);


                if (bagEntity != null) {

                    bagProductViewModule.setShippingAddressEntity(bagEntity.shippingDetail);
                }
                // isColor selects the red price color, otherwise the dark one. Both branches set a
                // color because the holder may be reused from a row in the other state.
                if (bagVariantEntity.isColor) {
                    bagProductViewHolder.getBinding().tvPrice.setTextColor(context.getResources().getColor(R.color.color_e64545));
                }else {
                    bagProductViewHolder.getBinding().tvPrice.setTextColor(context.getResources().getColor(R.color.color_222222));
                }
                bagProductViewHolder.getBinding().ivProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterProductDetailPage(bagVariantEntity.productId);
                    }
                });
                // Variant state 2 asks the listener to switch shipping for this variant, and state
                // 3 passes the variant's inventory to onHandInventory. Any other state makes the
                // tap do nothing, as does an unset listener.
                bagProductViewHolder.getBinding().tvReset.setOnClickListener(v -> {
                    if (bagProductViewModule.getVariantState() == 2) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onSwitchShip(bagVariantEntity.variantId);
                        }
                    } else if (bagProductViewModule.getVariantState() == 3) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onHandInventory(bagVariantEntity.variantId, bagVariantEntity.inventory);
                        }
                    }
                });

                bagProductViewHolder.getBinding().sll.scrollAuto(1);
                // The variant rides on the view tag, so the shared onClick can recover it for
                // deletion.
                bagProductViewHolder.getBinding().tvDelete.setTag(bagVariantEntity);
                bagProductViewHolder.getBinding().tvDelete.setOnClickListener(this);
                bagProductViewHolder.getBinding().ivMovewishlist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Called without a null check, so setOnButtonAllClickListener must have
                        // been called before this tap.
                        onButtonDelectAllClickListener.moveWishListId(bagVariantEntity);

                    }
                });

                // While the fragment reports status 2, the selection control ignores taps.
                if (fragment.getCurrentStatus() == 2) {
                    bagProductViewHolder.getBinding().cbProduct.setClickable(false);
                } else {
                    bagProductViewHolder.getBinding().cbProduct.setClickable(true);
                }
                // A promotion end time takes priority over a limited-time purchase, so a row shows
                // at most one countdown. The remaining time is the end value minus what
                // BaseApplication.getServerTime returns for the bag's serverTime; for example, an
                // end of 500000 and a server time of 440000 give 60000. The position is passed
                // along so the clock and clockViews share the same key.
                if (bagVariantEntity.promotionEndTime != null) {
                    long timeMills = bagVariantEntity.promotionEndTime - BaseApplication.getServerTime(bagEntity.serverTime);
                    Glide.with(context).load(bagVariantEntity.promotionIcon).into(bagProductViewHolder.getBinding().ivIcon);
                    bagProductViewHolder.getBinding().cvProduct.setTime(timeMills, position);
                    clockViews.put(position, bagProductViewHolder.getBinding().cvProduct);
                    // When the countdown ends, the timer strip hides and the bag is refreshed, but
                    // only if a refresh listener is set. Without one, the strip stays visible.
                    bagProductViewHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            onRefreshBagListener.onRefresh();
                        }
                    });
                    bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else if (bagVariantEntity.limitedTimePurchasePromotionPrice != null){
                    bagProductViewHolder.getBinding().cvProduct.setTime(bagVariantEntity.endLimitedTimePurchaseTime - BaseApplication.getServerTime(bagEntity.serverTime), position);
                    clockViews.put(position, bagProductViewHolder.getBinding().cvProduct);
                    Glide.with(context).load(bagVariantEntity.limitedTimePurchasePromotionIcon).into(bagProductViewHolder.getBinding().ivIcon);
                    // Besides refreshing, expiry clears the session's minLimitedPurchaseTime and
                    // the cart notification count. When BaseApplication.activityCount is 0, it
                    // also sends a broadcast with action homekey.
                    bagProductViewHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            BaseApplication.mSession.minLimitedPurchaseTime = 0;
                            BaseApplication.cartNotificationNum = 0;
                            onRefreshBagListener.onRefresh();
                            if(BaseApplication.activityCount == 0){

                                Intent intent = new Intent();
                                intent.setAction("homekey");
                                context.sendBroadcast(intent);
                            }
                        }
                    });
                    bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else {
                    // With no timer, any countdown this reused holder may still run for this
                    // position is stopped, and the strip is hidden.
                    bagProductViewHolder.getBinding().cvProduct.stop(position);
                    bagProductViewHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                }

                // The check icon mirrors the tap rule below exactly. A selected domestic-delivery
                // item shows as checked only if domestic delivery is enabled and either there is
                // no valid address or the address country equals the item's countryCode. For
                // example, an item with countryCode US and a valid address whose country value is
                // CA shows unchecked and raises isFlagUsaAddrss.
                if (bagVariantEntity.selected) {
                    if (bagVariantEntity.isDomesticDelivery) {
                        if (bagVariantEntity.isDomesticDeliveryEnabled && (bagEntity.shippingDetail == null || !bagEntity.shippingDetail.isAddressValid()|| bagEntity.shippingDetail.country.value.equals(bagVariantEntity.countryCode))) {
                            bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_check_l);
                        } else {
                            isFlagUsaAddrss =true;
                            bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_uncheck_l);
                        }
                    } else {
                        bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_check_l);
                    }

                } else {
                    bagProductViewHolder.getBinding().cbProduct.setImageResource(R.drawable.ic_uncheck_l);
                }
                bagProductViewHolder.getBinding().getRoot().setOnClickListener(v -> enterProductDetailPage(bagVariantEntity.productId));
                bagProductViewHolder.getBinding().cbProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored on exactly the items that the rule above shows as
                        // unchecked, so a blocked item can never be toggled. Otherwise the
                        // entity's selected flag is flipped locally before the fragment is told.
                        if (bagVariantEntity.isDomesticDelivery && (!bagVariantEntity.isDomesticDeliveryEnabled || (bagEntity.shippingDetail != null && bagEntity.shippingDetail.isAddressValid() && !bagEntity.shippingDetail.country.value.equals(bagVariantEntity.countryCode)))) {
                            return;
                        }
                        bagVariantEntity.selected = !bagVariantEntity.selected;
                        changeProductSelect(bagVariantEntity.selected, bagVariantEntity);
                    }
                });

                bagProductViewHolder.getBinding().tvQuantity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog edits the quantity. Confirm forwards the variant the dialog
                        // returns to updataQuantity, and both buttons dismiss it.
                        ChangeProductDialog dialog = new ChangeProductDialog(context, bagVariantEntity);
                        dialog.setClickListener(new ChangeProductDialog.ClickListener() {
                            @Override
                            public void confirm(BagVariantEntity variantEntity) {
                                if(onButtonDelectAllClickListener!=null){
                                    onButtonDelectAllClickListener.updataQuantity(variantEntity);
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

                // At quantity 1 the minus control gets a different icon and its tap does nothing,
                // so this control never takes the quantity below 1.
                if (bagVariantEntity.quantity == 1) {
                    bagProductViewHolder.getBinding().imgMinus.setImageResource( R.drawable.iv_minus);

                }else {
                    bagProductViewHolder.getBinding().imgMinus.setImageResource( R.drawable.ic_des);

                }
                bagProductViewHolder.getBinding().imgMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bagVariantEntity.quantity == 1){

                        }else {
                            bagVariantEntity.quantity--;
                            if(onButtonDelectAllClickListener!=null){
                                onButtonDelectAllClickListener.updataQuantity(bagVariantEntity);
                            }
                        }
                    }
                });

                bagProductViewHolder.getBinding().imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper bound is applied in this adapter before updataQuantity is
                        // called.
                        bagVariantEntity.quantity++;
                        if(onButtonDelectAllClickListener!=null){
                            onButtonDelectAllClickListener.updataQuantity(bagVariantEntity);
                        }
                    }
                });

                bagProductViewHolder.getBinding().linearEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onButtonDelectAllClickListener!=null){
                            onButtonDelectAllClickListener.editBag(bagVariantEntity);
                        }
                    }
                });
                // executePendingBindings applies the module to the bound views at once, instead of
                // on the next frame.
                bagProductViewHolder.getBinding().setProduct(bagProductViewModule);
                bagProductViewHolder.getBinding().executePendingBindings();
                break;
            case VIEW_TYPE_SHIPPING_METHOD:
                ShippingMethodEntity methodEntity = (ShippingMethodEntity) obj;
                OverseasViewHolder overseasViewHolder = (OverseasViewHolder) holder;
                // The bag and the method entity both feed the layout's bindings.
                overseasViewHolder.getBinding().setBagData(bagEntity);
                overseasViewHolder.getBinding().setMethod(methodEntity);
                overseasViewHolder.getBinding().executePendingBindings();
                // The method switcher is wired only when there is a shipping detail and more than
                // one method. It receives the current method id and the full list, and its result
                // returns to the fragment with request code 5.
                if (bagEntity != null && bagEntity.shippingMethodList != null && bagEntity.shippingMethodList.size() > 1 && bagEntity.shippingDetail != null) {
                    overseasViewHolder.getBinding().rlSwitchShippingMethod.setOnClickListener(v -> {
                        fragment.startActivityForResult(SelectShippingMethodActivity.Companion.navigator(context, methodEntity.id, bagEntity.shippingMethodList), 5);
                    });
                }
                overseasViewHolder.getBinding().ivCartPlane.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // With a valid address, the row shows the overseas-delivery label and the method's
                // shippingTime. Otherwise the method text falls back to the select_all string.
                if (bagEntity != null && bagEntity.shippingDetail != null && bagEntity.shippingDetail.isAddressValid()) {
                    overseasViewHolder.getBinding().tvOverseasDelivery.setVisibility(View.VISIBLE);
                    overseasViewHolder.getBinding().tvShippingMethod.setText(methodEntity.shippingTime);
                } else {
                    overseasViewHolder.getBinding().tvOverseasDelivery.setVisibility(View.GONE);
                    overseasViewHolder.getBinding().tvShippingMethod.setText(context.getString(R.string.select_all));
                }

                break;
            case VIEW_TYPE_CREDIT:
                BagCredits credits = (BagCredits) obj;
                CreditsViewHolder creditsViewHolder = (CreditsViewHolder) holder;
                creditsViewHolder.binding.setCredit(credits);
                // The info icon shows the session message stored under key M1136, and only if that
                // message is present.
                creditsViewHolder.binding.ivCretis.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1136");
                        if (messageEntity != null) {
                            showInsuranceDialog(messageEntity.message);
                        }
                    }
                });

                creditsViewHolder.binding.executePendingBindings();
                // Each toggle goes through useCredits, which can reject it and uncheck the switch.
                creditsViewHolder.binding.sbUsePoint.setOnCheckedChangeListener((buttonView, isChecked) -> useCredits(buttonView, isChecked));


                break;

            case VIEW_TYPE_COUPON:
                BagCoupon coupon = (BagCoupon) obj;
                CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
                couponViewHolder.binding.setCoupon(coupon);
                if (coupon.coupon != null) {//有coupon
                    // Builds a small HTML string: the coupon name in bold, then the name, then the
                    // code in parentheses, all in dark text, skipping any part that is empty. For
                    // example, couponName SAVE, name Ten off and code AB12 render as a bold SAVE
                    // followed by Ten off (AB12).
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(coupon.coupon.couponName)) {
                        stringBuffer.append("<font color='#222222'><b>" + coupon.coupon.couponName + "</b></font>");
                    }
                    stringBuffer.append("<font color='#222222'>");
                    if (!TextUtils.isEmpty(coupon.coupon.name)) {
                        stringBuffer.append(" " + coupon.coupon.name);
                    }
                    if (!TextUtils.isEmpty(coupon.coupon.code)) {
                        stringBuffer.append(" (" + coupon.coupon.code + ")");
                    }
                    stringBuffer.append("</font>");
                    couponViewHolder.binding.tvCoupon.setText(Html.fromHtml(stringBuffer.toString()));


                } else {//没有coupon
                    // With no coupon applied, the text shows how many coupons can be used,
                    // formatted into the bag_coupon_available string.
                    couponViewHolder.binding.tvCoupon.setText(Html.fromHtml(String.format(context.getString(R.string.bag_coupon_available), coupon.canUseCouponCount)));
                }
                // The selector receives the ids of up to two applied coupons as extras id and id2,
                // each only when present. Its result returns to the fragment with request code 5.
                Intent intent = new Intent(context, SelectCouponActivity.class);
                if (coupon.coupon != null && coupon.coupon.id != null) {
                    intent.putExtra("id", coupon.coupon.id);
                }
                if (coupon.coupon2 != null && coupon.coupon2.id != null) {
                    intent.putExtra("id2", coupon.coupon2.id);
                }
                couponViewHolder.binding.llCoupon.setOnClickListener(v -> {
                    fragment.startActivityForResult(intent, 5);
                });

                couponViewHolder.binding.executePendingBindings();

                break;
            case VIEW_TYPE_ORDER_SUMMARY:
                OrderSummaryEntity orderSummaryEntity = (OrderSummaryEntity) obj;
                OrderSummaryViewHolder orderSummaryViewHolder = (OrderSummaryViewHolder) holder;
                // Summary lines are rebuilt from orderSummaryEntity.display on every bind, so
                // lines left by a reused holder are cleared first.
                orderSummaryViewHolder.binding.llOrderDisplay.removeAllViews();
                for (DisplayEntity displayEntity : orderSummaryEntity.display) {
                    OrderDisplayView orderDisplayView = new OrderDisplayView(context);
                    orderDisplayView.setDisplayText(displayEntity.label, displayEntity.value,displayEntity.asker,context);

                    // A label containing Order Total gets a separator line and the x11 dimension
                    // as the text size of both its label and its value.
                    if (!TextUtils.isEmpty(displayEntity.label) && displayEntity.label.trim().contains("Order Total")) {
                        orderDisplayView.setLineVisibility(View.VISIBLE);
                        int textsize = (int) context.getResources().getDimension(R.dimen.x11);

                        orderDisplayView.setLabelTextAppearance(0, textsize);
                        orderDisplayView.setValueTextAppearance(0, textsize);
                    }

                    // The share callback is routed to the other listener's onShowInsuranceDialog
                    // with the string it receives, without a null check.
                    orderDisplayView.setOnSelectShareMethodListener(new OrderDisplayView.OnSelectShareMethod() {
                        @Override
                        public void onFacebookShare(String facebook) {
                            onButtonDelectAllClickListener.onShowInsuranceDialog(facebook);
                        }
                    });
                    orderSummaryViewHolder.binding.llOrderDisplay.addView(orderDisplayView);
                }


                orderSummaryViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_EDIT_PRODUCT:
                EditViewHolder editViewHolder = (EditViewHolder) holder;
                BagEditVariant bagEditVariant = (BagEditVariant) obj;
                editViewHolder.getBinding().setEditProduct(bagEditVariant);
                // Detached before the state is set, so the programmatic setChecked below cannot
                // fire a listener left from an earlier bind and change editSelectVariants.
                editViewHolder.getBinding().cbEditProduct.setOnCheckedChangeListener(null);
                // The checkbox follows the select-all flag when it is on, else the variant's own
                // editSelect, each time the row binds.
                if (isFlag) {

                    editViewHolder.getBinding().cbEditProduct.setChecked(true);
                } else {

                    editViewHolder.getBinding().cbEditProduct.setChecked(bagEditVariant.editSelect);
                }

                // User toggles write editSelect back onto the variant and keep editSelectVariants
                // in step.
                editViewHolder.getBinding().cbEditProduct.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    bagEditVariant.editSelect = isChecked;
                    if (isChecked) {

                        if (!editSelectVariants.contains(bagEditVariant)) {
                            editSelectVariants.add(bagEditVariant);
                        }
                    } else {
                        editSelectVariants.remove(bagEditVariant);
                    }
                });
                // Each checkbox view is recorded once, for selectAllEditVariant's fallback path.
                if (!editCheckBoxes.contains(editViewHolder.getBinding().cbEditProduct)) {
                    editCheckBoxes.add(editViewHolder.getBinding().cbEditProduct);
                }
                editViewHolder.getBinding().executePendingBindings();
                break;

            case VIEW_TYPE_GIFT:
                BagGift bagGift = (BagGift) obj;
                GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
                giftViewHolder.getBinding().setGift(bagGift);
                giftViewHolder.getBinding().executePendingBindings();
                break;
            case VIEW_TYPE_SHIPPING_INSURANCE:
                ShoppingCartWrapper.ShippingInsurance insurance = (ShoppingCartWrapper.ShippingInsurance) obj;
                InsuranceViewHolder insuranceViewHolder = (InsuranceViewHolder) holder;

                insuranceViewHolder.binding.ivInsurance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInsuranceDialog(insurance.shippingInsuranceMsg2);
                    }
                });


                // The switch shows only when insurance is optional and currentStatus is not 2.
                // When it is hidden, its checked state is set to isShippingInsuranceMust.
                if (!insurance.isShippingInsuranceMust && currentStatus != 2) {
                    insuranceViewHolder.binding.scReturnInsurance.setVisibility(View.VISIBLE);
                    insuranceViewHolder.binding.scReturnInsurance.setChecked(insurance.insurance);
                } else {
                    insuranceViewHolder.binding.scReturnInsurance.setVisibility(View.GONE);
                    insuranceViewHolder.binding.scReturnInsurance.setChecked(insurance.isShippingInsuranceMust);
                }

                // shippingInsuranceMsg must hold exactly one %s, which receives the price wrapped
                // in a colored font tag; Html.fromHtml then renders the styling.
                insuranceViewHolder.binding.tvReturnInsurancePrice.setText(Html.fromHtml(String.format(insurance.shippingInsuranceMsg, "<font color='#db5156'>" + insurance.shippingInsurancePrice.toString() + "</font>")));
                // Each toggle reports 1 or 0 to the fragment through useInsurance.
                insuranceViewHolder.binding.scReturnInsurance.setOnCheckedChangeListener((buttonView, isChecked) -> useInsurance(isChecked));

                insuranceViewHolder.binding.executePendingBindings();
                break;
            case VIEW_TYPE_PAYMENT_LIST:
                PaymentWrapper paymentWrapper = (PaymentWrapper) obj;
                PaymentListHolder paymentListViewHolder = (PaymentListHolder) holder;


                // At fragment status 2, the whole payment block is hidden and the method returns
                // before any rows are rebuilt.
                if(fragment.currentStatus==2){
                    paymentListViewHolder.binding.llPayHolder.setVisibility(View.GONE);
                    paymentListViewHolder.binding.llPayment.setVisibility(View.GONE);
                    return;
                }else {
                    paymentListViewHolder.binding.llPayHolder.setVisibility(View.VISIBLE);
                    paymentListViewHolder.binding.llPayment.setVisibility(View.VISIBLE);
                }

                // Method rows are inflated fresh on each bind, so the container and the radio list
                // are emptied first. Without this, radios from earlier binds would stay in the
                // one-checked loop.
                paymentListViewHolder.binding.llPayment.removeAllViews();
                paymentRadioButtons.clear();

                // The preselected method comes from the bag's selectedPayMethod. When there is
                // none, the id stays empty and no radio starts checked.
                String currentPayId = "";
                if (TextUtils.isEmpty(currentPayId) && bagEntity != null && bagEntity.selectedPayMethod != null) {
                    if (bagEntity.selectedPayMethod.id != null) {
                        currentPayId = bagEntity.selectedPayMethod.id;
                    }
                }
                LayoutInflater inflater = LayoutInflater.from(context);
                payMethodList = paymentWrapper.payMethods;


                // For each method, the row sets its name and icon, then its checked state, then
                // extra fields that depend on the method id and on that checked state. Ids are
                // compared by calling equals on payMethod.id, so each id must be non-null.
                for (PayMethod payMethod : paymentWrapper.payMethods) {


                    ItemPaymentViewBinding paymentViewBinding = ItemPaymentViewBinding.inflate(inflater, paymentListViewHolder.binding.llPayment, false);

                    paymentViewBinding.tvPayName.setText(Html.fromHtml(payMethod.name));

                    Glide.with(context).load(payMethod.icon).into(paymentViewBinding.ivPayIcon);
                    // The matching method also becomes currentPayment.
                    if (currentPayId.equals(payMethod.id)) {
                        paymentViewBinding.rbPay.setChecked(true);
                        currentPayment = payMethod;
                    } else {
                        paymentViewBinding.rbPay.setChecked(false);
                    }
                     // The lineCpf view only shows the select_bb_message text through
                     // onButtonClickListener, which must be set.
                     paymentViewBinding.lineCpf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onButtonClickListener.onshowMeeasge(context.getString(R.string.select_bb_message));
                        }
                    });

                    // Only method id 1 can show the bag's paypalDiscountMessage, and only when
                    // that message is non-empty.
                    if(payMethod.id.equals("1")){
                        if(bagEntity != null && bagEntity.paypalDiscountMessage != null && !bagEntity.paypalDiscountMessage.equals("")){
                            paymentViewBinding.tvPaypal.setVisibility(View.VISIBLE);
                            paymentViewBinding.tvPaypal.setText(Html.fromHtml(bagEntity.paypalDiscountMessage));
                        }
                        else {
                            paymentViewBinding.tvPaypal.setVisibility(View.GONE);
                        }
                    }
                    else {
                        paymentViewBinding.tvPaypal.setVisibility(View.GONE);
                    }
                    // Extra fields depend on the checked state computed above, so they follow the
                    // bag's selected method; later radio taps do not change them until the row
                    // binds again. For id 16, the document and e-mail fields appear, and the
                    // e-mail field is filled with the customer e-mail.
                    if (payMethod.id.equals("16") && paymentViewBinding.rbPay.isChecked() == true ) {
                        paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                        paymentViewBinding.linearEmail.setVisibility(View.VISIBLE);
                        if (BaseApplication.mSession.customer.email != null) {
                                paymentViewBinding.editEmail.setText(BaseApplication.mSession.customer.email);
                            // only prefill the payment e-mail when it is not one of the store's own domains
                            if (BaseApplication.mSession.customer.communicationEmail == null) {
                                String string = BaseApplication.mSession.customer.email;
                                if (!string.contains("storefront-one.example") && !string.contains("storefront-two.example") && !string.contains("storefront-three.example") && !string.contains("storefront-four.example")  ) {
                                    payMethod.email = BaseApplication.mSession.customer.email;
                                }

                            } else {
                                // When a communication e-mail exists, that address is the one
                                // tested against the listed domains, but the value copied into
                                // payMethod.email is still the customer e-mail.
                                String string = BaseApplication.mSession.customer.communicationEmail;
                                if (!string.contains("storefront-one.example") && !string.contains("storefront-two.example") && !string.contains("storefront-three.example") && !string.contains("storefront-four.example")  ) {
                                    payMethod.email = BaseApplication.mSession.customer.email;
                                }

                            }
                        }
                    }else
                        if(payMethod.id.equals("19") && paymentViewBinding.rbPay.isChecked() == true){
                            // Ids 19 and 21 show the coupon-code line and the document row
                            // together, and only when the bag enables the coupon field. The e-mail
                            // field and the image strip stay hidden.
                            if(bagEntity.showMercadopagoCouponField){
                                paymentViewBinding.lineCode.setVisibility(View.VISIBLE);
                                paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                            }else {
                                paymentViewBinding.reCpf.setVisibility(View.GONE);
                                paymentViewBinding.lineCode.setVisibility(View.GONE);
                            }
                            paymentViewBinding.linearEmail.setVisibility(View.GONE);
                            paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                        }else if(payMethod.id.equals("21") && paymentViewBinding.rbPay.isChecked() == true){
                            if(bagEntity.showMercadopagoCouponField){
                                paymentViewBinding.lineCode.setVisibility(View.VISIBLE);
                                paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                            }else {
                                paymentViewBinding.reCpf.setVisibility(View.GONE);
                                paymentViewBinding.lineCode.setVisibility(View.GONE);
                            }
                            paymentViewBinding.linearEmail.setVisibility(View.GONE);
                            paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                        }else if (payMethod.id.equals("20") && paymentViewBinding.rbPay.isChecked() == true) {

                            // Id 20 shows the image strip built from methodList, one image per
                            // library method. The coupon line follows the bag flag.
                            if (bagEntity.showMercadopagoCouponField) {
                                paymentViewBinding.lineCode.setVisibility(View.VISIBLE);
                            } else {
                                paymentViewBinding.lineCode.setVisibility(View.GONE);
                            }
                        paymentViewBinding.linearEmail.setVisibility(View.GONE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.VISIBLE);
                        paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                        // Holds this row's images in index order, so a tap can highlight one and
                        // clear the rest.
                        List<ImageView> obtain = new ArrayList<>();
                        paymentViewBinding.linearAdd.removeAllViews();
                        for (int i = 0; i < methodList.size(); i++) {
                            PaymentMethod methodx = methodList.get(i);
                            View inflate = LayoutInflater.from(context).inflate(R.layout.item_iv_backgroind, null);
                            ImageView img_view = inflate.findViewById(R.id.img_view);
                            LinearLayout linearLayout = inflate.findViewById(R.id.linear_img);
                            linearLayout.setTag(i);
                            Glide.with(context).load(methodx.getSecureThumbnail()).into(img_view);
                            paymentViewBinding.linearAdd.addView(inflate);
                            obtain.add(img_view);
                            // The stored selectPostion decides which image is highlighted, and
                            // that method's id is written into paymethodId during the bind. For
                            // example, selectPostion 2 highlights the third image and sets
                            // paymethodId to methodList.get(2).getId(). A position past the end
                            // highlights nothing and leaves paymethodId unchanged.
                            if (payMethod.selectPostion == i) {
                                payMethod.paymethodId = methodx.getId();
                                img_view.setBackgroundResource( R.color.black);
                            }else {
                                img_view.setBackgroundResource( 0);
                            }

							List<ImageView> finalObtain = obtain;
							PayMethod finalPayMethod = payMethod;
							linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finalPayMethod.paymethodId = methodx.getId();
                                    // The tag is the loop index set above, so the tapped image's
                                    // index becomes the new selectPostion and only that image gets
                                    // the black background.
                                    int position = (int) linearLayout.getTag();
                                    finalPayMethod.selectPostion = position;
                                    for (int j = 0; j < finalObtain.size(); j++) {
                                        if (position == j) {
                                            finalObtain.get(j).setBackgroundResource( R.color.black);

                                        } else {
                                            finalObtain.get(j).setBackgroundResource( 0);

                                        }
                                    }
                                }
                            });
                        }


                    } else if(bagEntity!=null&&bagEntity.getAvailablePayMethodType().contains(payMethod.type)&& paymentViewBinding.rbPay.isChecked() == true ) {
                        // Reached for a checked method whose type is among the bag's available pay
                        // method types. The strip and document rows start hidden and are shown
                        // again below only when needed.
                        paymentViewBinding.linearEmail.setVisibility(View.GONE);
                        paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                        paymentViewBinding.reCpf.setVisibility(View.GONE);
                        paymentViewBinding.linearCpf.setVisibility(View.GONE);
                        List<ImageView> obtain = new ArrayList<>();
                        paymentViewBinding.linearAdd.removeAllViews();
                        // For any shipping country value other than BR, the document field
                        // appears. It is prefilled from a logged-in customer's document unless
                        // that text is undefined, and the prefill is also copied into
                        // payMethod.document.
                        if(bagEntity.shippingDetail!=null&&bagEntity.shippingDetail.country!=null&&!bagEntity.shippingDetail.country.value.equals("BR")){
                            paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                            paymentViewBinding.linearCpf.setVisibility(View.VISIBLE);
                            if (BaseApplication.mSession.hasLogin() && BaseApplication.mSession.customer != null) {
                                if (BaseApplication.mSession.customer.document != null && !BaseApplication.mSession.customer.document.equals("undefined")) {

                                    payMethod.document = BaseApplication.mSession.customer.document;
                                    paymentViewBinding.editCpf.setText(BaseApplication.mSession.customer.document);
                                }
                            }
                            // The field label depends on the shipping country code. Codes not
                            // listed, CL included, fall back to CI/RUT.
                            String countrystr1 = null;
                            switch (bagEntity.shippingDetail.country.value){
                                case "AR"://阿根廷
                                    countrystr1="DNI or CUIT";
                                    break;
                                case "CO"://  哥伦比亚
                                    countrystr1="Cédula de ciudadanía";
                                    break;
                                case  "UY"://乌拉圭
                                    countrystr1="Cédula de identidad";
                                    break;
                                case "TR"://土耳其
                                    countrystr1="T.C. Kimlik No";
                                    break;
                                case "IN"://印度
                                    countrystr1="PAN";
                                    break;
                                case "MX"://墨西哥
                                    countrystr1="CURP";
                                    break;
                                case "MA"://摩洛哥
                                    countrystr1="CNIE";
                                    break;
                                case "PY"://巴拉圭
                                    countrystr1="Cédula de identidad";
                                    break;
                                case "PE"://秘鲁
                                    countrystr1="DNI";
                                    break;
                                case "CL"://智利
                                default:
                                    countrystr1="CI/RUT";
                                    break;
                            }
                            paymentViewBinding.tvDocument .setText(  countrystr1);
                        }

                        // A null or empty selectType leaves the strip hidden as set above.
                        if (selectType == null || selectType.size() <= 0) {



                        }else {
                            // With payment types available, the strip and document row are shown,
                            // except for method id 25. That method hides them, although its images
                            // are still added below.
                            paymentViewBinding.horizontalMexico.setVisibility(View.VISIBLE);
                            paymentViewBinding.reCpf.setVisibility(View.VISIBLE);
                            if(payMethod.id.equals("25")){
                                paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                                paymentViewBinding.reCpf.setVisibility(View.GONE);
                            }

                            // Uses the same selection scheme as the id 20 strip, but takes logos
                            // and ids from selectType.
                            for (int i = 0; i < selectType.size(); i++) {
                                PaymentTypeModule.ResultBean methodx = selectType.get(i);
                                View inflate = LayoutInflater.from(context).inflate(R.layout.item_iv_selectpaymend, null);
                                ImageView img_view = inflate.findViewById(R.id.img_view);
                                LinearLayout linearLayout = inflate.findViewById(R.id.linear_img);
                                obtain.add(img_view);
                                Glide.with(context).load(methodx.getLogo()).into(img_view);
                                paymentViewBinding.linearAdd.addView(inflate);

                                linearLayout.setTag(i);
                                if (payMethod.selectPostion == i) {
                                    payMethod.paymethodId = methodx.getId();
                                    img_view.setBackgroundResource( R.color.black);
                                }else {
                                    img_view.setBackgroundResource( 0);
                                }

                                List<ImageView> finalObtain = obtain;
                                PayMethod finalPayMethod = payMethod;
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finalPayMethod.paymethodId = methodx.getId();
                                        int position = (int) linearLayout.getTag();
                                        finalPayMethod.selectPostion = position;
                                        for (int j = 0; j < finalObtain.size(); j++) {
                                            if (position == j) {
                                                finalObtain.get(j).setBackgroundResource( R.color.black);

                                            } else {
                                                finalObtain.get(j).setBackgroundResource( 0);

                                            }
                                        }
                                    }
                                });
                            }
                        }

                    }else {
                            paymentViewBinding.horizontalMexico.setVisibility(View.GONE);
                            paymentViewBinding.reCpf.setVisibility(View.GONE);
                    }


                    // The radio carries its PayMethod as a tag, so the tap handler can set
                    // currentPayment without an index.
                    paymentViewBinding.rbPay.setTag(payMethod);
                    paymentRadioButtons.add(paymentViewBinding.rbPay);

                    // A tap makes this method current, reports its id through selectPaymentId, and
                    // checks only this radio among those from the latest bind. It does not rebind
                    // the row.
                    paymentViewBinding.rbPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentPayment = (PayMethod) v.getTag();
                            onButtonDelectAllClickListener.selectPaymentId(currentPayment.id);
                            RadioButton radioButton = (RadioButton) v;
                            for (RadioButton iPaymentRadioButton : paymentRadioButtons) {
                                if (radioButton.equals(iPaymentRadioButton)) {
                                    iPaymentRadioButton.setChecked(true);
                                } else {
                                    iPaymentRadioButton.setChecked(false);
                                }
                            }
                        }
                    });
                    // The coupon code is prefilled only when the coupon field is enabled and a
                    // code exists.
                    if (bagEntity.showMercadopagoCouponField && bagEntity.mercadoPagoCouponCode != null) {
                        paymentViewBinding.editCode.setText(bagEntity.mercadoPagoCouponCode);
                    }

                    // An empty code shows a toast instead of calling useMercadoCoupon.
                    paymentViewBinding.btCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (paymentViewBinding.editCode.getText().toString().equals("")) {
                                UIUitls.showToast(context.getString(R.string.type_available_code));
                            } else {
                                onButtonDelectAllClickListener.useMercadoCoupon(paymentViewBinding.editCode.getText().toString());
                            }
                        }
                    });
                    // Asks the listener for message M1024, without a null check.
                    paymentViewBinding.ibCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
							onButtonDelectAllClickListener.showMessageM1024();
						}
                    });

                    // Both watchers write what the user types straight into this same PayMethod,
                    // without validation. They are added after the prefills above, and the views
                    // are new on each bind, so those earlier setText calls never pass through
                    // them.
                    PayMethod finalPayMethod = payMethod;
					paymentViewBinding.editCpf.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {


                            if(s != null){
                                String string = s.toString();
                                finalPayMethod.document = string;
                            }
                        }
                    });


                    paymentViewBinding.editEmail.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {


                            if(s != null){
                                String string = s.toString();
                                finalPayMethod.email = string;
                            }
                        }
                    });


                    // Rows are added in payMethods order.
                    paymentListViewHolder.binding.llPayment.addView(paymentViewBinding.getRoot());
                }
                break;
            case VIEW_TYPE_PRODUCT_NONE:
                BagVariantNoneEntity bagVariantEntityNone = (BagVariantNoneEntity) obj;
                BagProductViewNoneHolder bagProductViewNoneHolder = (BagProductViewNoneHolder) holder;
                // These rows reuse the product row's reset and countdown logic but bind no
                // selection toggle or quantity controls.
                BagProductNoneViewModule bagProductViewModuleNone = new BagProductNoneViewModule(bagVariantEntityNone);


                if (bagEntity != null) {

                    bagProductViewModuleNone.setShippingAddressEntity(bagEntity.shippingDetail);
                }

                // Only the row whose entity is the first element of BagDataMapper.listDelect,
                // compared by identity, shows the clear-all link. listDelect must be non-empty
                // whenever such a row binds, or get(0) throws.
                if (bagVariantEntityNone == BagDataMapper.listDelect.get(0)) {

                    bagProductViewNoneHolder.getBinding().lineClearAll.setVisibility(View.VISIBLE);
                }else {
                    bagProductViewNoneHolder.getBinding().lineClearAll.setVisibility(View.GONE);
                }
                bagProductViewNoneHolder.getBinding().tvClearall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                bagProductViewNoneHolder.getBinding().tvClearall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the whole shared listDelect list, not only this row's entity.
                        onButtonDelectAllClickListener.onDeleteVariantAll(BagDataMapper.listDelect);
                    }
                });
                bagProductViewNoneHolder.getBinding().tvReset.setOnClickListener(v -> {
                    if (bagProductViewModuleNone.getVariantState() == 2) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onSwitchShip(bagVariantEntityNone.variantId);
                        }
                    } else if (bagProductViewModuleNone.getVariantState() == 3) {
                        if (onVariantChangeListener != null) {
                            onVariantChangeListener.onHandInventory(bagVariantEntityNone.variantId, bagVariantEntityNone.inventory);
                        }
                    }
                });

                // Starts MoreLikeActivty directly, not for a result, with the item's productId as
                // extra productId.
                bagProductViewNoneHolder.getBinding().tvMoreLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent intent = new Intent(context, MoreLikeActivty.class);
                        intent.putExtra("productId", bagVariantEntityNone.productId);
                        context.startActivity(intent);
                    }
                });
                // Tagged for the adapter's onClick, which dispatches by view id.
                bagProductViewNoneHolder.getBinding().ivDeleteProduct.setTag(bagVariantEntityNone);
                bagProductViewNoneHolder.getBinding().ivDeleteProduct.setOnClickListener(this);

                if (fragment.getCurrentStatus() == 2) {
                    bagProductViewNoneHolder.getBinding().cbProduct.setClickable(false);
                } else {
                    bagProductViewNoneHolder.getBinding().cbProduct.setClickable(true);
                }
                // Follows the same countdown scheme as the product row: promotion end first, then
                // limited-time purchase, otherwise stop and hide.
                if (bagVariantEntityNone.promotionEndTime != null) {
                    long timeMills = bagVariantEntityNone.promotionEndTime - BaseApplication.getServerTime(bagEntity.serverTime);
                    Glide.with(context).load(bagVariantEntityNone.promotionIcon).into(bagProductViewNoneHolder.getBinding().ivIcon);
                    bagProductViewNoneHolder.getBinding().cvProduct.setTime(timeMills, position);
                    clockViews.put(position, bagProductViewNoneHolder.getBinding().cvProduct);
                    bagProductViewNoneHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            onRefreshBagListener.onRefresh();
                        }
                    });
                    bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else if (bagVariantEntityNone.limitedTimePurchasePromotionPrice != null){
                    bagProductViewNoneHolder.getBinding().cvProduct.setTime(bagVariantEntityNone.endLimitedTimePurchaseTime - BaseApplication.getServerTime(bagEntity.serverTime), position);
                    clockViews.put(position, bagProductViewNoneHolder.getBinding().cvProduct);
                    Glide.with(context).load(bagVariantEntityNone.limitedTimePurchasePromotionIcon).into(bagProductViewNoneHolder.getBinding().ivIcon);
                    bagProductViewNoneHolder.getBinding().cvProduct.setTimeOverListener(() -> {
                        if (onRefreshBagListener != null) {
                            bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                            BaseApplication.mSession.minLimitedPurchaseTime = 0;
                            BaseApplication.cartNotificationNum = 0;
                            onRefreshBagListener.onRefresh();
                            if(BaseApplication.activityCount == 0){
                                Intent homeIntent = new Intent();
                                homeIntent.setAction("homekey");
                                context.sendBroadcast(homeIntent);
                            }
                        }
                    });
                    bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.VISIBLE);
                } else {
                    bagProductViewNoneHolder.getBinding().cvProduct.stop(position);
                    bagProductViewNoneHolder.getBinding().llLimitTime.setVisibility(View.GONE);
                }

                bagProductViewNoneHolder.getBinding().getRoot().setOnClickListener(v -> enterProductDetailPage(bagVariantEntityNone.productId));
                bagProductViewNoneHolder.getBinding().setProduct(bagProductViewModuleNone);
                bagProductViewNoneHolder.getBinding().executePendingBindings();
                break;
            case VIEW_TYPE_PRODUCT_FREE:


                ShoppingFreeProgramModle shoppingFreeProgramModle = (ShoppingFreeProgramModle) obj;
                PaymentFreeListHolder paymentFreeListHolder = (PaymentFreeListHolder) holder;
                // Style 2 uses the second layout block with its own check icon; any other style
                // uses the first block. In both, the icon shows checked when reeProgramNumber
                // equals reeProgramNumberAll, so 3 of 3 shows checked and 2 of 3 shows unchecked.
                if (shoppingFreeProgramModle.combinatorialPromotion.style == 2) {

                    if (shoppingFreeProgramModle.reeProgramNumber == shoppingFreeProgramModle.reeProgramNumberAll) {
                        paymentFreeListHolder.binding.ivSelectv1.setImageResource(R.drawable.ic_check_l);
                    } else {
                        paymentFreeListHolder.binding.ivSelectv1.setImageResource(R.drawable.ic_uncheck_l);
                    }

                    paymentFreeListHolder.binding.ivShipArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shoppingFreeProgramModle.combinatorialPromotion.description != null) {
                                showInsuranceDialog(shoppingFreeProgramModle.combinatorialPromotion.description, shoppingFreeProgramModle.combinatorialPromotion.title);
                            }
                        }
                    });
                    paymentFreeListHolder.binding.linear02.setVisibility(View.VISIBLE);
                    paymentFreeListHolder.binding.linear01.setVisibility(View.GONE);
                    paymentFreeListHolder.binding.tvTitlev1.setText(shoppingFreeProgramModle.combinatorialPromotion.title);
                    paymentFreeListHolder.binding.ivSelectv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // The arrow opens the promotion's deepLink through NavigatorUtils.
                    paymentFreeListHolder.binding.ivShipArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigatorUtils.Companion.navigate(shoppingFreeProgramModle.combinatorialPromotion.deepLink, context);
                        }
                    });


                } else {

                    paymentFreeListHolder.binding.linear01.setVisibility(View.VISIBLE);
                    paymentFreeListHolder.binding.linear02.setVisibility(View.GONE);
                    if (shoppingFreeProgramModle.reeProgramNumber == shoppingFreeProgramModle.reeProgramNumberAll) {
                        paymentFreeListHolder.binding.ivSelect.setImageResource(R.drawable.ic_check_l);
                    } else {
                        paymentFreeListHolder.binding.ivSelect.setImageResource(R.drawable.ic_uncheck_l);
                    }

                    paymentFreeListHolder.binding.tvTitle.setText(shoppingFreeProgramModle.combinatorialPromotion.title);
                    paymentFreeListHolder.binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    paymentFreeListHolder.binding.ivShipArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigatorUtils.Companion.navigate(shoppingFreeProgramModle.combinatorialPromotion.deepLink, context);
                        }
                    });
                }

                break;
            case  FREESHIPPING_PRODUCT:
                BagMessageEntity message = (BagMessageEntity) obj;

                FreeShippingEnjoyHoler freeShippingEnjoyHoler=(FreeShippingEnjoyHoler) holder;
                // shippingMsg is rendered as HTML. A tap on linerAdd calls toShopBag without a
                // null check.
                freeShippingEnjoyHoler.binding.tvMessage.setText( Html.fromHtml(message.shippingMsg));
                freeShippingEnjoyHoler.binding.linerAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonDelectAllClickListener.toShopBag();
                    }
                });
                break;


            case  VIEW_TYPE_PRODUCTS:
                ItemRecommendedProductViewHoler itemSelectItems=(ItemRecommendedProductViewHoler)holder;
                ShopCartReCommendedModule itemsModule=(ShopCartReCommendedModule)obj;
                // A new horizontal layout manager and a new ProductMatchWithAdapter are created on
                // each bind and fed the module's listProduct.
                itemSelectItems.binding.recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                ProductMatchWithAdapter matchWithAdapter = new ProductMatchWithAdapter();
                matchWithAdapter.setProductEntities(itemsModule.listProduct);
                itemSelectItems.binding.recyclerViewRecommend.setAdapter(matchWithAdapter);

                // Buying a recommended product is passed on as editBagMith with the product
                // entity; the adapter position is not used.
                matchWithAdapter.setOnMatchWithClickListener(new ProductMatchWithAdapter.OnMatchWithClickListener() {
                    @Override
                    public void onBuy(ProductEntity productEntity, int adapterPosition) {

                        if(onButtonDelectAllClickListener!=null){
                            onButtonDelectAllClickListener.editBagMith(productEntity);
                        }
                    }
                });

                break;
            // Neither type has anything to bind: the items case falls through to the payment-image
            // case, which only breaks.
            case  VIEW_TYPE_ITEMS:

            case  VIEW_TYPE_PAYMNETVIEW:
                break;

        }
    }

    /**
     * Each holder keeps the generated binding for its row type, so binds can reach the views
     * without lookups.
     */
    private static class ItemRecommendedProductViewHoler extends RecyclerView.ViewHolder {
        public final ItemRecommendedProductBinding binding;

        ItemRecommendedProductViewHoler(ItemRecommendedProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private static class ItemPaymentImgView extends RecyclerView.ViewHolder {
        public final ItemPaymentImgviewBinding binding;

        ItemPaymentImgView(ItemPaymentImgviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private static class ItemSelectHoler extends RecyclerView.ViewHolder {
        public final ItemSelectItemsBinding binding;

        ItemSelectHoler(ItemSelectItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class FreeShippingEnjoyHoler extends RecyclerView.ViewHolder {
        public final ItemFreeshippingEnjoyBinding binding;

        FreeShippingEnjoyHoler(ItemFreeshippingEnjoyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }



    /**
     * Both overloads do nothing when onButtonClickListener is unset; the two-argument one also
     * passes a title.
     */
    private void showInsuranceDialog(String msg) {
        if (onButtonClickListener != null) {
            onButtonClickListener.onShowInsuranceDialog(msg);
        }
    }
    private void showInsuranceDialog(String msg,String title) {
        if (onButtonClickListener != null) {
            onButtonClickListener.onShowInsuranceTitileDialog(msg, title);
        }
    }

    /**
     * Opens ProductActivity for the product with shoppingcart as the last navigator argument. Both
     * the product image and the row root call it.
     */
    private void enterProductDetailPage(String productId) {
        context.startActivity(ProductActivity.Companion.navigator(context, productId, null, "shoppingcart"));
    }


    /**
     * Does not rebind anything itself; the fragment receives the new state along with the variant
     * id.
     */
    private void changeProductSelect(boolean selected, BagVariantEntity bagVariantEntity) {

        fragment.selectProduct(selected, bagVariantEntity.variantId);


    }

    /**
     * The three-part test reduces to bagVariantEntity.selected == selected, so the fragment is
     * called only when the requested state differs from the entity's current one.
     */
    private void changeProductNoneSelect(boolean selected, BagVariantNoneEntity bagVariantEntity) {
        if ((bagVariantEntity.selected & selected) || (!bagVariantEntity.selected & !selected) || (bagVariantEntity.selected & selected)) {
            return;
        }

        fragment.selectProduct(selected, bagVariantEntity.variantId);
    }

    /**
     * Clamps a typed quantity for an edit row. Null or below 1 shows 1 and stops without touching
     * editQuantity. Above the inventory, the text is replaced by the inventory; then the text
     * view's current number is parsed into editQuantity and edited is raised. For example,
     * quantity 5 with inventory 3 gives text 3 and editQuantity 3, while quantity 2 with inventory
     * 3 leaves the text as it is and parses that.
     */
    private void handlerNum(Integer quantity, BagEditVariant bagEditVariant, TextView tvQuantity) {
        if (quantity == null || quantity < 1) {
            tvQuantity.setText("1");
        } else {
            if (bagEditVariant.bagVariantEntity.inventory < quantity) {
                tvQuantity.setText(String.valueOf(bagEditVariant.bagVariantEntity.inventory));
            }
            bagEditVariant.editQuantity = Integer.parseInt(tvQuantity.getText().toString().trim());
            edited = true;
        }
    }

    /**
     * The first matching class wins, which matters only if one listed row class extends another.
     * Unknown classes return -1, for which onCreateViewHolder makes no holder.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = list.get(position);
        if (obj instanceof ShippingAddressEntity) {
            return VIEW_TYPE_SHIPPING_ADDRESS;
        } else if (obj instanceof ShoppingCartWrapper.CountryDomestic) {
            return VIEW_TYPE_DOMESTIC_DELIVERY;
        } else if (obj instanceof BagVariantEntity) {
            return VIEW_TYPE_PRODUCT;
        } else if (obj instanceof BagVariantNoneEntity) {
            return VIEW_TYPE_PRODUCT_NONE;
        } else if (obj instanceof ShippingMethodEntity) {
            return VIEW_TYPE_SHIPPING_METHOD;
        } else if (obj instanceof BagGift) {
            return VIEW_TYPE_GIFT;
        } else if (obj instanceof ShoppingCartWrapper.ShippingInsurance) {
            return VIEW_TYPE_SHIPPING_INSURANCE;
        } else if (obj instanceof BagCoupon) {
            return VIEW_TYPE_COUPON;
        } else if (obj instanceof BagCredits) {
            return VIEW_TYPE_CREDIT;
        } else if (obj instanceof OrderSummaryEntity) {
            return VIEW_TYPE_ORDER_SUMMARY;
        } else if (obj instanceof BagEditVariant) {
            return VIEW_TYPE_EDIT_PRODUCT;
        } else if (obj instanceof PaymentWrapper) {
            return VIEW_TYPE_PAYMENT_LIST;
        } else if (obj instanceof ShoppingFreeProgramModle){
            return VIEW_TYPE_PRODUCT_FREE;
        } else if (obj instanceof BagMessageEntity) {
            return FREESHIPPING_PRODUCT;
        } else if (obj instanceof ItemsModule) {
            return  VIEW_TYPE_ITEMS;
        } else if (obj instanceof ShopCartReCommendedModule) {
            return  VIEW_TYPE_PRODUCTS;
        } else if (obj instanceof ShopCartImaViewModule) {
            return  VIEW_TYPE_PAYMNETVIEW;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the select-all flag that edit rows read when they bind.
     */
    public void selectAllEditVariant(boolean isFlag) {


       this.isFlag=isFlag;
        // Without listEditAll, nothing is rebound and the variants' editSelect flags are left
        // alone, apart from whatever the one toggled checkbox's listener changes.
        if (BagDataMapper.listEditAll == null) {
            // only the first registered checkbox is toggled
            for (CheckBox checkBox : editCheckBoxes) {
                checkBox.setChecked(isFlag);
                return;
            }
            return;
        }
        // With the shared listEditAll available, every variant's editSelect is set to the flag,
        // and editSelectVariants becomes either all of them or empty. All rows then rebind, so
        // each checkbox follows isFlag.
        if (this.isFlag) {
            for (int i = 0; i < BagDataMapper.listEditAll.size(); i++) {
                BagDataMapper.listEditAll.get(i).editSelect = true;
            }
            editSelectVariants.clear();
            editSelectVariants.addAll(BagDataMapper.listEditAll);
        } else {
            for (int i = 0; i < BagDataMapper.listEditAll.size(); i++) {
                BagDataMapper.listEditAll.get(i).editSelect = false;
            }
            editSelectVariants.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // tv_delete recovers the tagged BagVariantEntity and asks onButtonClickListener to delete
        // it by variant id. rb_pay makes the tagged method current and checks only that radio, but
        // does not call selectPaymentId.
        switch (v.getId()) {
            case R.id.tv_delete:
                BagVariantEntity bagVariantEntity = (BagVariantEntity) v.getTag();
                if (bagVariantEntity != null) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onDeleteVariant(bagVariantEntity.variantId);
                    }
                }
                break;
            case R.id.rb_pay:
                currentPayment = (PayMethod) v.getTag();
                RadioButton radioButton = (RadioButton) v;
                for (RadioButton iPaymentRadioButton : paymentRadioButtons) {
                    if (radioButton.equals(iPaymentRadioButton)) {
                        iPaymentRadioButton.setChecked(true);
                    } else {
                        iPaymentRadioButton.setChecked(false);
                    }
                }
                break;

        }
    }

    /**
     * Sends 1 for checked and 0 for unchecked.
     */
    private void useInsurance(boolean isChecked) {
        if (fragment != null) {
            fragment.useInsurance(isChecked ? 1 : 0);
        }
    }

    /**
     * Sends 1 or 0 to the fragment. When expectedPoints is 0, the switch is unchecked, an error
     * string is shown and nothing is sent. bagEntity must be set.
     */
    private void useCredits(CompoundButton buttonView, boolean isChecked) {
        if (bagEntity.expectedPoints == 0) {
            buttonView.setChecked(false);
            fragment.showError(context.getString(R.string.no_credicts_to_used));
            return;
        }
        if (fragment != null) {
            fragment.useCredits(isChecked ? 1 : 0);
        }

    }

    private void editVariant(BagVariantEntity bagVariant) {

    }

    private void editAddress() {
        // The address picker opens only for a logged-in session whose fragment status is neither 4
        // nor 2 and when BagDataMapper.isLogin is false. Every other case opens the address editor
        // on the first row, which must then be a ShippingAddressEntity. Both screens return with
        // request code 5.
        if (BaseApplication.mSession.hasLogin() && fragment.getCurrentStatus() != 4 && fragment.getCurrentStatus() != 2 && !BagDataMapper.isLogin) {
            fragment.startActivityForResult(new Intent(context, SelectAddressActivity.class), 5);
        } else {
            Intent intent = AddressActivity.Companion.navigator(context, (ShippingAddressEntity) list.get(0), fragment.getToken());
            fragment.startActivityForResult(intent, 5);
        }
    }

    public void setOnVariantChangeListener(OnVariantChangeListener onVariantChangeListener) {
        this.onVariantChangeListener = onVariantChangeListener;
    }

    public void setOnRefreshBagListener(OnRefreshBagListener onRefreshBagListener) {
        this.onRefreshBagListener = onRefreshBagListener;
    }

    /**
     * Stops each countdown by the position it was registered under. Entries are kept, so a later
     * call stops them again.
     */
    public void stopClock() {
        for (int j = 0; j < clockViews.size(); j++) {
            int key = clockViews.keyAt(j);
            ClockView5 cv = clockViews.valueAt(j);
            cv.stop(key);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Many row actions call this listener without a null check, so it must be set before those
     * rows can be tapped.
     */
    public void setOnButtonAllClickListener(OnButtonlectDelectAllClickListener onButtonlectDelectAllClickListener) {
        this.onButtonDelectAllClickListener = onButtonlectDelectAllClickListener;
    }

    /**
     * Callbacks for deletion by variant id and for showing messages or dialogs.
     */
    public interface OnButtonClickListener {
        void onDeleteVariant(String variantId);
        void onShowInsuranceDialog(String msg);
        void onshowMeeasge(String s);
        void onShowInsuranceTitileDialog(String msg, String titile);
    }
    /**
     * Asked to reload the bag when a product countdown ends.
     */
    public interface OnRefreshBagListener {
        void onRefresh();
    }

    /**
     * Reset-button actions: variant state 2 calls onSwitchShip, and state 3 calls onHandInventory
     * with the variant's inventory.
     */
    public interface OnVariantChangeListener {
        void onSwitchShip(String variantId);

        void onHandInventory(String variantId, int inventory);
    }


    /**
     * Receives most row actions that do not go to the fragment: quantity changes, wish list moves,
     * edits, payment selection, coupon codes, clear-all, free-shipping taps and
     * recommended-product buys.
     */
    public interface OnButtonlectDelectAllClickListener{
        void onShowInsuranceDialog(String msg);
        void toShopBag();
        void onDeleteVariantAll(List<BagVariantNoneEntity> listDelect);
        void updataQuantity(BagVariantEntity bagVariantEntity);
        void moveWishListId(BagVariantEntity bagVariantEntity);

        void editBag(BagVariantEntity bagVariantEntity);
        void showMessageM1024();
        void editBagMith(ProductEntity bagVariantEntity);
        void selectPaymentId(String id);
        void useMercadoCoupon(String string);
    }

    private static class BagProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagProductBinding binding;

        BagProductViewHolder(ItemBagProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemBagProductBinding getBinding() {
            return binding;
        }
    }

    private static class BagProductViewNoneHolder extends RecyclerView.ViewHolder {
        private final ItemBagProductNoneBinding binding;

        BagProductViewNoneHolder(ItemBagProductNoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemBagProductNoneBinding getBinding() {
            return binding;
        }
    }

    private static class OverseasViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagOverseasDeliveryBinding binding;

        OverseasViewHolder(ItemBagOverseasDeliveryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemBagOverseasDeliveryBinding getBinding() {
            return binding;
        }
    }

    private static class CountryViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagDomesticCountryBinding binding;

        CountryViewHolder(ItemBagDomesticCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemBagDomesticCountryBinding getBinding() {
            return binding;
        }
    }


    private static class AddressViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagShippingAddressBinding binding;

        AddressViewHolder(ItemBagShippingAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemBagShippingAddressBinding getBinding() {
            return binding;
        }
    }

    private static class GiftViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagGiftInfoBinding binding;

        GiftViewHolder(ItemBagGiftInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemBagGiftInfoBinding getBinding() {
            return binding;
        }
    }

    private static class InsuranceViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagReturnInsuranceBinding binding;

        InsuranceViewHolder(ItemBagReturnInsuranceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagCouponBinding binding;

        CouponViewHolder(ItemBagCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class CreditsViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagCreditBinding binding;

        CreditsViewHolder(ItemBagCreditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagSummaryBinding binding;

        OrderSummaryViewHolder(ItemBagSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class EditViewHolder extends RecyclerView.ViewHolder {
        private final ItemBagEditBinding binding;

        public ItemBagEditBinding getBinding() {
            return binding;
        }

        EditViewHolder(ItemBagEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class PaymentListHolder extends RecyclerView.ViewHolder {
        public final ItemBagPaymentListBinding binding;


        PaymentListHolder(ItemBagPaymentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private static class PaymentFreeListHolder extends RecyclerView.ViewHolder {
        public final ItemFreeprogramBinding binding;


        PaymentFreeListHolder(ItemFreeprogramBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
