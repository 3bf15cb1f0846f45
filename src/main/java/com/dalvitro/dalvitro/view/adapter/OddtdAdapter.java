/*
 * Shows each FilterSelectionEntity as an uppercase title over a horizontal strip of outfit items,
 * with rows supplied by LoadMoreAdapter's getData(). If an entity has no cached listDatas, binding
 * sends an asynchronous request for the first 10 items matching its value. A non-empty successful
 * result is stored on the entity, so later binds of that row reuse it without a request. The
 * view-all control logs an event and opens OddtdDetailsActivity with the entity's title and value.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemOotdViewBinding;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.activity.OddtdDetailsActivity;
import com.dalvitro.dalvitro.view.customview.LoadMoreAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.OttdsListModule;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OddtdAdapter extends LoadMoreAdapter<OddtdAdapter.ProductListViewHolder, FilterSelectionEntity> {
    /**
     * Captured from the parent when a holder is created and then used while binding, so creation
     * must come before binding, which RecyclerView ensures.
     */
    private Context context;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_ootd_view, viewGroup, false);
        return new ProductListViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(ProductListViewHolder viewHolder, int position) {
        FilterSelectionEntity productEntity = getData().get(position);
        viewHolder.getBind().tvTitle.setText(productEntity.title.toUpperCase());
        // A new layout manager and nested adapter are made on each bind, and the strip stays empty
        // until data is passed to setData.
        viewHolder.getBind().recyclerOotd.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        OotdListsV1Adapter ootdListsAdapter = new OotdListsV1Adapter();
        viewHolder.getBind().recyclerOotd.setAdapter(ootdListsAdapter);
        if (productEntity.listDatas != null) {
            ootdListsAdapter.setData(productEntity.listDatas, productEntity.value);
        } else {
            // Requests page 0 with size 10 for the entity's value. The callback writes into the
            // entity and into the nested adapter captured in this bind.
            ApiConnection.getInstance(context).createApi(AppApi.class)
                    .getOddtdList(0, 10, productEntity.value)
                    .enqueue(new Callback<BaseResponse<List<OttdsListModule>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<OttdsListModule>>> call, Response<BaseResponse<List<OttdsListModule>>> response) {
                            if (response != null) {
                                // Only a successful HTTP response with a true success flag and a
                                // non-empty result is cached. Empty or failed responses leave
                                // listDatas null, so the next bind asks again.
                                if (response.isSuccessful() && response.body().success) {
                                    if (response.body().result != null && response.body().result.size() > 0) {
                                        // Raw List casts allow the OttdsListModule results to be
                                        // stored in listDatas and passed to setData.
                                        productEntity.listDatas = (List) response.body().result;
                                        ootdListsAdapter.setData((List) response.body().result, productEntity.value);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<OttdsListModule>>> call, Throwable t) {

                        }
                    });
        }
        viewHolder.getBind().tvViewall.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AmazonEventNameUtils.SensorscLogHomepageView(true, productEntity.value);
                // The details screen reads the extras "title" and "value", the same value used for
                // the inline request.
                Intent intent = new Intent(context, OddtdDetailsActivity.class);
                intent.putExtra("title", productEntity.title);
                intent.putExtra("value", productEntity.value);
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Wraps the item_ootd_view binding so that bind code reaches tvTitle, recyclerOotd and
     * tvViewall without findViewById.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemOotdViewBinding bind;

        public ItemOotdViewBinding getBind() {
            return bind;
        }

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemOotdViewBinding.bind(itemView);
        }
    }
}
