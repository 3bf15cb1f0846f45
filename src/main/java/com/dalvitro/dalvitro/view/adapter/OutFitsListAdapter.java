/*
 * Shows a list of outfits followed by one footer row: getItemCount adds one, and the view type at
 * index data.size() is the footer. Item rows are built in code by OrderListViewHolder. Its bind
 * sets the picture, like count and icon, then wires each control to a listener that holds the
 * holder and the outfit or product; through getAdapter the listener can reach the adapter. The
 * footer's look follows footerStatus. setFooterStatus redraws the last bound footer at once, and
 * status 1 also sets noMoreData until setData runs again. setLike only sends the change to the
 * server.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.CarInfo;
import com.garrivan.domain.entity.OutfitsProductModle;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.module.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The outfits list: each row shows the outfit picture with its like count, share and buy-all
 * buttons, and up to three of its products with their own buy buttons; a footer row follows
 * (0 loading, 1 no more data).
 */
public class OutFitsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types; the footer is the single row at position data.size().
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Buttons of the rows. Rows call onShare, onBuy and onBuyAll; their default implementations
     * pass a share to onFacebookClick and ignore buying.
     */
    public interface OnButtonClickListener {
        void onButtonClick(String product_id);

        void onVipButtonClick(String product_id);

        void onChangePriceModelButtonClick(CarInfo carInfo, int action);

        void onCartClick(View view, int car_type);

        void onAddToCard(int position);

        void onBuyNow(int position);

        void onFacebookClick(String image);

        default void onShare(String url) {
            onFacebookClick(url);
        }

        default void onBuy(ProductEntity product) {
        }

        default void onBuyAll(List<ShopthisOutfitModule> variants) {
        }
    }

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created;
     * bind and productView load images with it.
     */
    public Context context;
    /**
     * Public, so it can be set directly or through setOnButtonClickListener; it may be null.
     */
    public OnButtonClickListener onButtonClickListener;
    /**
     * Never null: setData replaces null with an empty list. getData returns this same list, so a
     * caller that adds to it changes the adapter's rows.
     */
    private List<OutfitsProductModle.ResultBean> data = new ArrayList<>();
    /**
     * Becomes true only through setFooterStatus(1); setData resets it to false.
     */
    private boolean noMoreData = false;
    /**
     * 0 shows the progress bar and 1 the no-data text; any other value hides both.
     */
    private int footerStatus = 0;
    /**
     * The footer holder bound most recently, kept so setFooterStatus can redraw it without a
     * rebind.
     */
    private FooterViewHolder footerViewHolder;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public List<OutfitsProductModle.ResultBean> getData() {
        return data;
    }

    /**
     * Calls no notify method, so the screen changes only on the caller's next notify or layout
     * pass.
     */
    public void setData(List<OutfitsProductModle.ResultBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        noMoreData = false;
    }

    public boolean getNoMoreData() {
        return noMoreData;
    }

    /**
     * Setting 0 after 1 leaves noMoreData true; only setData clears it.
     */
    public void setFooterStatus(int status) {
        footerStatus = status;
        if (status == 1) {
            noMoreData = true;
        }
        if (footerViewHolder != null) {
            footerViewHolder.apply();
        }
    }

    /**
     * Sends the like or unlike of an outfit's collection; the count was already changed locally.
     */
    public void setLike(boolean like, String collectionId, Context context) {
        // Builds a fresh API instance with the given context on every call; like picks
        // likeThisProduct, otherwise unLikeThisProduct, both keyed by the collection id.
        AppApi api = ApiConnection.getNoRxjavaInstance(context).createApi(AppApi.class);
        Call<BaseResponse> call = like ? api.likeThisProduct(collectionId) : api.unLikeThisProduct(collectionId);
        // Both callbacks are empty, so success and failure alike leave the locally changed count
        // as it is and show nothing.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always at least 1: with no outfits only the footer shows, and 3 outfits give 4 items.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. with 3 outfits, position 3 is the footer and positions 0 to 2 are outfits.
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context, which bind and productView use to load images.
        context = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.view_load_footer, parent, false));
        }
        return new OrderListViewHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            // Remembered so setFooterStatus can refresh it later.
            footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.apply();
        } else {
            ((OrderListViewHolder) holder).bind(data.get(position));
        }
    }

    /**
     * Holds one outfit row; its views are made once in the constructor and refilled in bind.
     */
    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout root;
        private final ImageView outfitImage;
        private final TextView likeView;
        private final TextView shareView;
        private final TextView buyAllView;
        private final LinearLayout productsView;

        OrderListViewHolder(LinearLayout root) {
            super(root);
            this.root = root;
            Context context = root.getContext();
            int padding = dp(12);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            outfitImage = new ImageView(context);
            outfitImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The picture is a square as wide as the screen width less the row's two paddings,
            // e.g. 1080 − 2 × 36 = 1008 px at density 3.0.
            int width = ScreenUtils.getScreenWidth() - 2 * padding;
            root.addView(outfitImage, new LinearLayout.LayoutParams(width, width));

            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.CENTER_VERTICAL);
            actions.setPadding(0, padding / 2, 0, padding / 2);
            likeView = new TextView(context);
            likeView.setCompoundDrawablePadding(dp(4));
            likeView.setTextColor(Color.parseColor("#222222"));
            // Zero width with weight 1 lets the like count take the free space, which pushes share
            // and add-to-bag to the end.
            actions.addView(likeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            shareView = actionText(context, R.string.share_outfit);
            actions.addView(shareView);
            buyAllView = actionText(context, R.string.add_to_bag);
            actions.addView(buyAllView);
            root.addView(actions);

            productsView = new LinearLayout(context);
            productsView.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(productsView);
        }

        /**
         * Lets the listener classes, which are given this holder, reach the adapter and its
         * onButtonClickListener.
         */
        public OutFitsListAdapter getAdapter() {
            return OutFitsListAdapter.this;
        }

        void bind(OutfitsProductModle.ResultBean outfit) {
            // Without a collection, the picture from the holder's previous outfit is cleared and
            // the count blanked, so nothing from the earlier outfit stays.
            if (outfit.collection != null) {
                Glide.with(context).load(UrlMapper.getMediumBitmapUrlColletion(outfit.collection.pcImage)).into(outfitImage);
                likeView.setText(String.valueOf(outfit.collection.likeNum));
            } else {
                Glide.with(context).clear(outfitImage);
                likeView.setText("");
            }
            // isLiked chooses the icon, and the like listener is rebuilt on each bind with this
            // outfit.
            likeView.setCompoundDrawablesWithIntrinsicBounds(outfit.isLiked ? R.mipmap.icon_look_true : R.mipmap.icon_look_select, 0, 0, 0);
            likeView.setOnClickListener(new OrderListBindListener5(this, outfit));
            shareView.setOnClickListener(new OrderListBindListener3(this, outfit));
            buyAllView.setOnClickListener(new OrderListBindListener4(this, outfit));

            // Product cells are rebuilt from scratch on every bind, because their number varies
            // from 0 to 3.
            productsView.removeAllViews();
            List<ProductEntity> products = outfit.products == null ? new ArrayList<>() : outfit.products;
            // At most three products show; a null list counts as empty and leaves the strip blank.
            int count = Math.min(products.size(), 3);
            for (int i = 0; i < count; i++) {
                // The product is boxed in a Ref.ObjectRef, and that one box is passed to both
                // listeners of the cell.
                Ref.ObjectRef<ProductEntity> ref = new Ref.ObjectRef<>();
                ref.element = products.get(i);
                View.OnClickListener open;
                View.OnClickListener buy;
                // Each outfit size has its own pair of listeners per product.
                if (count == 1) {
                    open = new OrderListBindListener6(this, ref);
                    buy = new OrderListBindListener7(this, ref);
                } else if (count == 2) {
                    open = i == 0 ? new OrderListBindListener8(this, ref) : new OrderListBindListener10(this, ref);
                    buy = i == 0 ? new OrderListBindListener9(this, ref) : new OrderListBindListener11(this, ref);
                } else if (i == 0) {
                    open = new OrderListBindListener12(this, ref);
                    buy = new OrderListBindListener15(this, ref);
                } else if (i == 1) {
                    open = new OrderListBindListener13(this, ref);
                    buy = new OrderListBindListener16(this, ref);
                } else {
                    open = new OrderListBindListener14(this, ref);
                    buy = new OrderListBindListener17(this, ref);
                }
                // Zero width with weight 1 makes the one to three cells split the row evenly, e.g.
                // two cells take half each.
                productsView.addView(productView(products.get(i), open, buy),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }

        /**
         * Builds one cell: the product image carrying the open listener, the price, and a cart
         * icon carrying the buy listener.
         */
        private View productView(ProductEntity product, View.OnClickListener open, View.OnClickListener buy) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setPadding(dp(4), 0, dp(4), 0);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(UrlMapper.getMediumBitmapUrl(product.pcMainImage)).into(image);
            image.setOnClickListener(open);
            // The image fills the cell's width at a fixed height of 120 dp.
            cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120)));
            TextView price = new TextView(context);
            price.setTextColor(Color.parseColor("#222222"));
            // A null minimum price leaves the new TextView blank.
            if (product.minPrice() != null) {
                price.setText(product.minPrice().toString());
            }
            cell.addView(price);
            ImageView cart = new ImageView(context);
            cart.setImageResource(R.drawable.cart_dark);
            cart.setOnClickListener(buy);
            cell.addView(cart, new LinearLayout.LayoutParams(dp(24), dp(24)));
            return cell;
        }

        private TextView actionText(Context context, int text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.parseColor("#222222"));
            view.setPadding(dp(8), 0, dp(8), 0);
            return view;
        }

        private int dp(int value) {
            return (int) (value * root.getResources().getDisplayMetrics().density);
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
         * Reads the adapter's current footerStatus, so calling it again after setFooterStatus is
         * enough to redraw.
         */
        void apply() {
            pbLoad.setVisibility(footerStatus == 0 ? View.VISIBLE : View.GONE);
            tvNoData.setVisibility(footerStatus == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
