/*
 * Displays pre-order products as data-bound cells sized for a three-column phone grid or a
 * four-column tablet grid, with each image's height following the product's own main image
 * proportions. A buy button passes the product to onButtonListener, and setting type to 1 hides
 * that button. A tap on the cell opens ProductActivity with source page "15" and sends click
 * events, and the first bind of each entity sends an exposure event. setProductEntities replaces
 * the list and the shop view and refreshes all rows.
 */
package com.dalvitro.dalvitro.view.adapter;

import static com.dalvitro.dalvitro.utils.AmazonEventNameUtils.EMPTY;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemPreV3ProductBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.ProductActivity;
import com.dalvitro.data.utils.DeviceUtils;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

public class ShopPreOrderV3Adapter extends RecyclerView.Adapter<ShopPreOrderV3Adapter.ViewHolder> {

    private Context context;
    private List<ProductEntity> productEntities;
    Shopv2Module.ResultBean.ShopViewBean shopViewBean;
    public  JSONObject jsonObject;
    public String collectionId, collectionString;

    /**
     * A value of 1 switches rows to the variant without the buy button; any other value shows the
     * button.
     */
    public  int type=0;

    /**
     * Replaces both the list and the shop view, then refreshes every row with
     * notifyDataSetChanged.
     */
    public void setProductEntities(List<ProductEntity> productEntities, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        this.productEntities = productEntities;
        this.shopViewBean = shopViewBean;
        notifyDataSetChanged();
    }

    /**
     * Sets only collectionId; collectionString and jsonObject are set through their public fields.
     */
    public void setcollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemPreV3ProductBinding binding;
        binding = ItemPreV3ProductBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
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

        private final ItemPreV3ProductBinding binding;

        public ViewHolder(ItemPreV3ProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        @SuppressLint("WrongConstant")
        public void bind(final int position) {
            if (productEntities == null) {
                return;
            }
            final ProductEntity entity = productEntities.get(position);
            if(entity == null){
                return;
            }
            ProductListViewModule listViewModule = new ProductListViewModule(entity);
            // typeView is set before setViewModule, so the binding sees the variant when it
            // evaluates.
            if(type==1){
                binding.tvBuynow.setVisibility(View.GONE);
                listViewModule.typeView=1;
            }else{
                binding.tvBuynow.setVisibility(View.VISIBLE);
            }
            binding.setViewModule(listViewModule);
            ViewGroup.LayoutParams lp = binding.imageView.getLayoutParams();
            lp.width = getItemWidth();
            lp.height =getItemHeight(entity);
            binding.imageView.setLayoutParams(lp);
            binding.tvBuynow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Hands the entity to the listener the host put in onButtonListener; the
                    // button itself does not navigate.
                    onButtonListener.onBuy(entity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            binding.getRoot().setOnClickListener(i->{
                Intent intent = ProductActivity.Companion.navigator(context, entity.id, listViewModule.getProductMainImages(),  "pre_order");
                // Here relatedId3 carries the product's own id, and the source page is fixed to
                // "15" both in the intent and in the click event below.
                intent.putExtra("frompage","15").putExtra("relatedId3",entity.id);
                context.startActivity(intent);

                AmazonEventNameUtils.PRODUCT_CLICKV1(entity.id,collectionId, "indexhome", "15");
                AmazonEventNameUtils.SensorsHomeProductListClick(EMPTY,EMPTY, String.valueOf(position),entity.id,collectionString);
                SensorsDataAutoTrackHelper.trackViewOnClick(i);
            });

            // isSensors is kept on the entity, so each entity object sends its exposure event only
            // once, however often its row is rebound.
            if(!entity.isSensors){
                entity.isSensors=true;
                AmazonEventNameUtils.SensorsHomeProductListExposure(jsonObject,EMPTY,EMPTY, String.valueOf(position),entity.id);

            }
            binding.executePendingBindings();
        }
    }

    public interface OnButtonListener {
        void onBuy(ProductEntity productEntity);
    }

    /**
     * Assigned directly by the host and read only when a buy button is tapped.
     */
    public OnButtonListener onButtonListener;
    /**
     * There is one more gutter than there are columns. If x20 resolves to 20 px on a 1080 px
     * screen, a phone gives (1080 - 80) / 3 = 333 px and a tablet gives (1080 - 100) / 4 = 245 px,
     * using integer division.
     */
    public int getItemWidth() {
        int width = 0;
        int padding=(int)BaseApplication.getContext().getResources().getDimension(R.dimen.x20);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (DeviceUtils.isPad(BaseApplication.getContext())){
            width=(int)((screenWidth-(padding*5))/4);
        }else{
            width=(int)((screenWidth-(padding*4))/3);
        }
        return width;
    }
    /**
     * Scales the PC image dimensions to the cell width when they are known, otherwise the main
     * image dimensions, and otherwise returns a square cell. For example, a width of 333 and a 600
     * x 800 PC image give 333 / 600 * 800 = 444 px.
     */
    public int getItemHeight(ProductEntity productEntity) {
        int height = 0;
        float itemWidth =getItemWidth()*1.0f;
        // This is float division, so a mainImageWidth of 0 yields infinity instead of throwing,
        // and the value is used only in the branch where mainImageWidth is non-zero.
        float widthProportion =itemWidth/ productEntity.mainImageWidth*1.0f;
        if (productEntity.pcMainImageWidth!=0){
            float widthProportionPc =itemWidth/ productEntity.pcMainImageWidth*1.0f;
            height =(int) (widthProportionPc*productEntity.pcMainImageHeight);
        }else if (productEntity.mainImageWidth!=0){
            height =(int) (widthProportion* productEntity.mainImageHeight);
        }else{
            height =(int) itemWidth;
        }
        return height;
    }
}
