/*
 * Binds a row of "often bought with" products on a product page. Each entity sends one exposure
 * event the first time it is bound, guarded by a flag stored on the entity itself. A tap on a cell
 * opens either a collection page or the product page, depending on the module's collection flag.
 * The buy icon passes the entity and its index to the listener set through
 * setOnMatchWithClickListener.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemProductMatchViewBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.garrivan.domain.entity.ProductEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductMatchWithAdapter extends RecyclerView.Adapter<ProductMatchWithAdapter.ViewHolder> {


    private Context context;
    /**
     * Null until set, in which case getItemCount returns 0 and bind returns early.
     */
    private List<ProductEntity> productEntities;

    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
        // A full refresh is needed because the whole list reference is replaced.
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the click handlers and the color lookup in bind, so it must be set by cell
        // creation before any bind.
        context = parent.getContext();
        ItemProductMatchViewBinding bind = ItemProductMatchViewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return productEntities == null ? 0 : productEntities.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductMatchViewBinding binding;

        public ViewHolder(ItemProductMatchViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {

            if (productEntities == null) return;
            ProductEntity productEntity = productEntities.get(position);
            if (productEntity == null) return;
            // The flag lives on the entity, so the exposure is reported once per entity object
            // even when its cell is recycled and bound again.
            if (!productEntity.isSensors) {
                productEntity.isSensors = true;
                JSONObject jsonObject = new JSONObject();
                try {
                    /**
                     * column列 写死
                     */
                    jsonObject.put("column", "often bought with");
                    jsonObject.put("page_sort", "product");
                    // The position is sent 0-based here, so the first card reports "0"; the column
                    // and page_sort values are fixed.
                    AmazonEventNameUtils.SensorsHomeProductListExposureV1(jsonObject, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(position), productEntity.id);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            final ProductListViewModule productModule = new ProductListViewModule(productEntity);
            binding.setProduct(productModule);
            binding.tvMinPrice.setTextColor(context.getResources().getColor(R.color.color_222222));
            ViewGroup.LayoutParams layoutParams = binding.ivProduct.getLayoutParams();
            // The width is a fraction of the screen and the height is a 4:5 ratio computed in
            // integer math after the cast. With a 1080-pixel screen: 1080 / 3.6 = 300, then 300 *
            // 5 / 4 = 375. With 1000 pixels: 277 * 5 = 1385, and 1385 / 4 = 346.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() / 3.6);
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 3.6) * 5 / 4;
            binding.ivProduct.setLayoutParams(layoutParams);

            binding.ivBuy.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // With no listener set the tap is only tracked; the index passed is the
                    // bind-time position.
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onBuy(productEntity, position);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.getRoot().setOnClickListener(v -> {
                // Collection items open the collection page and log a collection event; other
                // items open the product page tagged "pre_order" and send a click event with the
                // fixed "often bought with" column.
                if (productModule.isCollectionFlag()) {
                    Intent intent = CollectionActivity.Companion.navigator(context, productEntity.id, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY);
                    context.startActivity(intent);
                    AmazonEventNameUtils.EVENTS_ENENT(productEntity.id, "Collection", "Collection");
                } else {
                    Intent intent = ProductActivity.Companion.navigator(context, productEntity.id, productModule.getProductMainImages(), "pre_order");
                    context.startActivity(intent);
                    AmazonEventNameUtils.SensorsHomeProductListClickV3(AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(position), productEntity.id, "product", "often bought with");

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });

            // Runs after the listeners and the sizing so the rebound cell shows this item's values
            // immediately.
            binding.executePendingBindings();
        }
    }

    public interface OnMatchWithClickListener {
        void onBuy(ProductEntity productEntity, int pos);
    }

    /**
     * Public and null by default, so the buy tap checks it on each click rather than at bind time.
     */
    public OnMatchWithClickListener onButtonClickListener;

    public void setOnMatchWithClickListener(OnMatchWithClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

}
