/*
 * Lays out a column of banner images from a shop view section. Each image's height comes from its
 * own scale, and a tap follows the image's deep link. setData swaps the list and refreshes. The
 * constructor's context serves both the inflater and image loading, and clicks resolve their
 * target through NavigatorUtils.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.garrivan.domain.entity.Shopv2Module;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ShopImgviewRecyViewAdapter extends RecyclerView.Adapter<ShopImgviewRecyViewAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;

    public Context mContext;
    public List<Shopv2Module.ResultBean.ShopViewBean.ImagesModle> imagesModles;


    public ShopImgviewRecyViewAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);

    }


    /**
     * Replaces the list and redraws every row; rows are rebuilt from the new list on the next
     * layout.
     */
    public void setData(List<Shopv2Module.ResultBean.ShopViewBean.ImagesModle> imagesModles) {
        this.imagesModles = imagesModles;
        this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_shop_imgviewnone, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String url = imagesModles.get(position).getImageUrl();
        Glide.with(mContext).load(url).into(holder.imageView);
        // The height is half the screen width times the image's scale: on a 1080 px wide screen
        // with scale 1.5, 540 × 1.5 gives 810 px. The width fills the parent, so the scale is
        // taken against half the screen rather than the view's actual width.
        int width = ScreenUtils.getScreenWidth() / 2;
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (width * imagesModles.get(position).getScale());
        holder.imageView.setLayoutParams(params);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The deep link is read at click time, using the position captured at bind time,
                // from whatever list is held then.
                NavigatorUtils.Companion.navigate(imagesModles.get(position).getDeepLink(), mContext);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @Override
    public int getItemCount() {
        // setData must have supplied a non-null list before the adapter is queried, since size()
        // is called directly.
        return imagesModles.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.geeko.bellewholesale.R.id.img_view);
        }
    }
}
