/*
 * Shows a full-screen preview of the showcase passed in the "showcase" extra: its head images, its
 * message and its products, which are stored as JSON. Each part that is present is added as one
 * entry to listData and also handed to the adapter, and the RecyclerView then displays the result.
 * When no showcase is passed, only the close button works.
 */
package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityPreviewBinding;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.adapter.PreviewAdapter;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShowCaseViewModule;
import com.garrivan.domain.utils.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends RxActivity {
    PreviewAdapter previewAdapter;
    ActivityPreviewBinding activityPreviewBinding;
    /**
     * Holds the head-image list first and then the product list, each as a single element, when
     * both exist.
     */
    public ArrayList<Object> listData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPreviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        initView();
        initData();
    }

    public void initView() {
        ShowCaseViewModule showCaseViewModule = (ShowCaseViewModule) getIntent().getExtras().getSerializable("showcase");
        // The close listener is set before the null check below, so the screen can still be closed
        // when no showcase was passed.
        activityPreviewBinding.relativeClose.setOnClickListener((View view) -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (showCaseViewModule == null) return;
        previewAdapter = new PreviewAdapter();
        if (showCaseViewModule.listHead != null && showCaseViewModule.listHead.size() > 0) {
            listData.add(showCaseViewModule.listHead);
            previewAdapter.setPersonalImages((ArrayList) showCaseViewModule.listHead);
        }
        // Both sizes must be non-zero. The ratio is height over width, so 1200 by 800 gives 1.5.
        if ( showCaseViewModule.height != 0&& showCaseViewModule.width!= 0) {
            float height = (float) showCaseViewModule.height / showCaseViewModule.width;
            previewAdapter.setHeight(height);
        }
        previewAdapter.setMessage(showCaseViewModule.message);
        if(!TextUtils.isEmpty(showCaseViewModule.listJson)){
            // The TypeToken keeps the generic element type, so Gson builds ProductEntity objects
            // rather than maps.
            List<ProductEntity> mModels=new Gson().fromJson(showCaseViewModule.listJson, new TypeToken<List<ProductEntity>>(){}.getType());
            listData.add(mModels);
            previewAdapter.setProducts(mModels);
        }

        previewAdapter.setData(listData);
        RecyclerViewHelper.productDetailDisplay(activityPreviewBinding.rcvProduct, previewAdapter);
    }

    public void initData() {
    }
}
