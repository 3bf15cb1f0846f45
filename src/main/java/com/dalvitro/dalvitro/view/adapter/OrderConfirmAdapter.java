/*
 * Drives a RecyclerView whose first position is always the confirmation head and whose last is
 * always a load footer. The positions between them hold related products, so position p shows
 * data[p - 1]. The head reads the shared fields orderConfirmEntity, email and isNewUser when it is
 * bound. Its buttons get listener objects that are handed the holder, whose getAdapter leads back
 * to this adapter. The Context comes from the latest onCreateViewHolder, so editEmail and
 * enterProductDetail need a row to have been created first. The footer holder is remembered so
 * that setFooterStatus can update it without a rebind.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding;
import com.dalvitro.dalvitro.databinding.ViewOrderConfirmHeadBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.EmailUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.PaymentWrapper;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order confirmation screen: a head row with the confirmed order (contact email and phone,
 * shipping address, payment link or boleto line, account actions for guests) followed by related
 * products and a footer row (0 loading, 1 no more data, 2 nothing).
 */
public class OrderConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and used by onCreateViewHolder to choose the
     * holder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Actions of the head row and the product cells, handled by the screen.
     */
    public interface ButtonClickListener {
        void onBuy(ProductEntity productEntity);

        void changeEmail(String email);

        void resetPassword(OrderConfirmEntity orderConfirmEntity);

        void updateAddress(ShippingAddressEntity addressEntity, boolean hasDomestic);

        void checkOrders(boolean isNewUser);

        void continueShop();

        void onSave(int position, String id, boolean like);
    }

    /**
     * Set from the parent in onCreateViewHolder and null until the first row is created. editEmail
     * and enterProductDetail need it.
     */
    public Context context;
    public String email;
    public final ShippingAddressEntity paypalAddress;
    public final String transactionId;
    /**
     * The order the head shows. While it is null, the head shows only the email, the account
     * buttons and the reset link, and bindOrder is skipped.
     */
    public OrderConfirmEntity orderConfirmEntity;
    public boolean isNewUser;
    public ButtonClickListener buttonClickListener;
    private List<ProductEntity> data = new ArrayList<>();
    /**
     * The footer state read by FooterViewHolder.apply. It starts at 0, so the footer shows loading
     * until told otherwise.
     */
    private int footerStatus = 0;
    /**
     * The footer holder bound last, which setFooterStatus updates directly. It stays null until
     * the footer is first bound.
     */
    private FooterViewHolder footerViewHolder;

    public OrderConfirmAdapter(String email, ShippingAddressEntity paypalAddress, String transactionId) {
        this.email = email;
        this.paypalAddress = paypalAddress;
        this.transactionId = transactionId;
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public OrderConfirmEntity getOrderConfirmEntity() {
        return orderConfirmEntity;
    }

    /**
     * Only stores the order. The head shows it after its next bind, which this method does not
     * start.
     */
    public void setOrderConfirmEntity(OrderConfirmEntity orderConfirmEntity) {
        this.orderConfirmEntity = orderConfirmEntity;
    }

    /**
     * Unlike the other setters, this rebinds the head at once, because isNewUser controls the
     * reset-password link and the newUser binding variable.
     */
    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
        notifyItemChanged(0);
    }

    /**
     * Stored for the next head bind; the head is not redrawn here.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public List<ProductEntity> getData() {
        return data;
    }

    /**
     * Null becomes an empty list, which makes getItemCount 2 (head and footer). No notify happens
     * here.
     */
    public void setData(List<ProductEntity> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    /**
     * If the footer has been bound, its views switch at once. Otherwise the new status is applied
     * when the footer is bound.
     */
    public void setFooterStatus(int status) {
        footerStatus = status;
        if (footerViewHolder != null) {
            footerViewHolder.apply();
        }
    }

    /**
     * Asks for a new contact email and hands a valid one to the screen.
     */
    public void editEmail() {
        // The dialog is built on demand with the stored Context, and its field starts with the
        // current email.
        final EditText et = new EditText(context);
        et.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et.setText(email);
        int padding = (int) context.getResources().getDimension(R.dimen.x30);
        new AlertDialog.Builder(context)
                .setTitle(R.string.change_email)
                .setView(et, padding, 0, padding, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // An invalid address only shows a toast and never reaches the listener. A
                    // valid one dismisses the dialog and goes to changeEmail.
                    String newEmail = et.getText().toString().trim();
                    if (!EmailUtils.isEmail(newEmail)) {
                        UIUitls.showToast(R.string.invalid_email);
                        return;
                    }
                    dialog.dismiss();
                    if (buttonClickListener != null) {
                        buttonClickListener.changeEmail(newEmail);
                    }
                })
                .show();
    }

    /**
     * Passed on to the screen when a listener is set; without one the tap does nothing.
     */
    public void resetPassword(OrderConfirmEntity orderConfirmEntity) {
        if (buttonClickListener != null) {
            buttonClickListener.resetPassword(orderConfirmEntity);
        }
    }

    /**
     * Result of changing the order's address (phone number): a toast tells whether it was saved.
     */
    public Callback<BaseResponse> saveAddressCallBack() {
        // A new callback is made on each call. Success needs an HTTP 2xx code, a body and a true
        // success flag. Anything else, including a network failure, shows the network-unavailable
        // message.
        return new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    UIUitls.showToast(R.string.successfully);
                } else {
                    UIUitls.showToast(R.string.net_unavailable);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                UIUitls.showToast(R.string.net_unavailable);
            }
        };
    }

    /**
     * Opens the product page tagged with the "order_confirm" source, using the Context from an
     * earlier onCreateViewHolder.
     */
    public void enterProductDetail(ProductEntity product, ProductListViewModule viewModule) {
        context.startActivity(ProductActivity.navigator(context, product.id, viewModule.getProductMainImages(), "order_confirm"));
    }

    /**
     * Two extra rows for the head and the footer, so an empty list still gives 2.
     */
    @Override
    public int getItemCount() {
        return data.size() + 2;
    }

    /**
     * With 3 products: position 0 is the head, 1 to 3 are products and 4 (size + 1) is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return position == data.size() + 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(ViewOrderConfirmHeadBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.view_load_footer, parent, false));
        }
        return new ItemProductViewHolder(ItemProductViewBinding.inflate(inflater, parent, false));
    }

    /**
     * Products are shifted by one for the head, so position 1 shows data.get(0).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bind();
        } else if (holder instanceof FooterViewHolder) {
            // Remembered so that later setFooterStatus calls reach the footer on screen.
            footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.apply();
        } else {
            ((ItemProductViewHolder) holder).bind(data.get(position - 1));
        }
    }

    /**
     * The head and footer rows span every column of the staggered grid.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Under any other layout manager the params are not StaggeredGridLayoutManager ones, and
        // nothing is changed.
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (!(holder instanceof ItemProductViewHolder) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    /**
     * The listener objects are given this holder, and getAdapter lets them reach the adapter's
     * fields and methods.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public final ViewOrderConfirmHeadBinding binding;

        HeadViewHolder(ViewOrderConfirmHeadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public OrderConfirmAdapter getAdapter() {
            return OrderConfirmAdapter.this;
        }

        /**
         * Every listener is set again on each bind from the current fields. executePendingBindings
         * applies the new binding variables before the method returns.
         */
        void bind() {
            binding.setVariable(BR.orderConfirmEntity, orderConfirmEntity);
            binding.setVariable(BR.newUser, isNewUser);
            binding.tvEmail.setText(email);
            binding.ivEditEmail.setOnClickListener(new EditEmailClickListener(this));
            binding.btContinueShop.setOnClickListener(new ContinueShopClickListener(this));
            binding.btCheckOrders.setOnClickListener(new CheckOrdersClickListener(this));
            binding.tvResetPassword.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
            binding.tvResetPassword.setOnClickListener(new ResetPasswordClickListener(this));
            // Without an order, the address, phone and payment views keep whatever they showed
            // before.
            if (orderConfirmEntity != null) {
                bindOrder(orderConfirmEntity);
            }
            binding.executePendingBindings();
        }

        private void bindOrder(OrderConfirmEntity order) {
            ShippingAddressEntity address = order.shippingDetail;
            // The address Ref is shared by the two phone listeners and the update-address
            // listener, so if one of them replaces the element, the others see it. hasDomestic
            // starts false and goes only to the update-address listener.
            Ref.ObjectRef<ShippingAddressEntity> addressRef = new Ref.ObjectRef<>();
            addressRef.element = address;
            Ref.BooleanRef hasDomestic = new Ref.BooleanRef();
            hasDomestic.element = false;
            // With no shipping detail, the address and phone texts are left unchanged, but the
            // listeners below are still attached.
            if (address != null) {
                binding.tvAddress.setText(address.getShippingDetailAddress());
                binding.tvPhone.setText(address.phoneNumber);
                binding.tvPhonemexico.setText(address.phoneNumber);
            }
            binding.tvPhone.setOnClickListener(new OrderConfirmHeadPhoneClickListener(this, addressRef));
            binding.tvPhonemexico.setOnClickListener(new EditPhoneNumberClickListener(this, addressRef));
            binding.tvUpdateAddress.setOnClickListener(new UpdateAddressClickListener(this, addressRef, hasDomestic));

            // Pay-by-link methods show the payment link; boleto methods also show the digitable
            // line to copy.
            String payMethod = "" + order.payMethod;
            // The pay method, in its string form, is checked against three PaymentWrapper method
            // lists. A match in any one of them shows the payment-link button.
            boolean payByLink = PaymentWrapper.mercadopagoPayURLPayMethodList().contains(payMethod)
                    || PaymentWrapper.boletoPayCodeURLPayURLPayMethodList().contains(payMethod)
                    || PaymentWrapper.boletoGenerarTicketList().contains(payMethod);
            binding.btPaymentLink.setVisibility(payByLink ? View.VISIBLE : View.GONE);
            binding.btPaymentLink.setOnClickListener(new PaymentLinkClickListener(this));
            binding.btPaymentLinkNoTicket.setVisibility(View.GONE);
            binding.btPaymentLinkNoTicket.setOnClickListener(new PaymentLinkNoTicketClickListener(this));
            // TextUtils.isEmpty is true for both null and an empty line, and either case hides the
            // line and its copy button.
            boolean hasDigitableLine = !TextUtils.isEmpty(order.digitableLine);
            binding.tvDigitableLine.setVisibility(hasDigitableLine ? View.VISIBLE : View.GONE);
            binding.tvDigitableLine.setText(order.digitableLine);
            binding.btCopy.setVisibility(hasDigitableLine ? View.VISIBLE : View.GONE);
            binding.btCopy.setOnClickListener(new CopyDigitableLineClickListener(this));
        }
    }

    public class ItemProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductViewBinding binding;

        ItemProductViewHolder(ItemProductViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public OrderConfirmAdapter getAdapter() {
            return OrderConfirmAdapter.this;
        }

        /**
         * The image size comes from the view module, so cells in the staggered grid can differ in
         * height. The cast expects ivProduct to sit in a FrameLayout.
         */
        void bind(ProductEntity product) {
            ProductListViewModule viewModule = new ProductListViewModule(product);
            binding.setProduct(viewModule);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.ivProduct.getLayoutParams();
            lp.width = viewModule.getItemWidth();
            lp.height = viewModule.getItemHeight();
            binding.ivProduct.setLayoutParams(lp);
            binding.ivProduct.setOnClickListener(new OrderConfirmProductDetailClickListener(this, product, viewModule));
            binding.ivBuy.setOnClickListener(new OrderConfirmBuyClickListener(this, product));
            binding.executePendingBindings();
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvNoData;
        private final ProgressBar pbLoad;

        FooterViewHolder(View view) {
            super(view);
            tvNoData = view.findViewById(R.id.tv_no_data);
            pbLoad = view.findViewById(R.id.pb_load);
        }

        /**
         * Called from both onBindViewHolder and setFooterStatus. Status 0 shows only the spinner,
         * 1 shows only the no-data text, and any other value hides both.
         */
        void apply() {
            pbLoad.setVisibility(footerStatus == 0 ? View.VISIBLE : View.GONE);
            tvNoData.setVisibility(footerStatus == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
