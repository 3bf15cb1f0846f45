/*
 * Shows a vertical list of collection spotlight modules fetched from the API, with the toolbar
 * title taken from the "name" extra that navigator sets. onCreate runs in a fixed order: it
 * injects dependencies so appApi is set, binds the layout, builds the RecyclerView around the
 * shared moduleArrayList, and only then requests data. The subscriber appends the results into
 * that same list instance and notifies the adapter, so the list must be filled in place and never
 * replaced. Success and error both hide the loading indicator.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityVendorsBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.view.adapter.VendorsCollecionAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.CollectionsSpotlightModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VendorsCollectionActivity extends RxActivity {

    /**
     * Builds the launch intent, putting the collection id under "id" and the title under "name";
     * initView reads the "name" key back.
     */
    public static Intent navigator(Context context,String collection_id,String name) {
        Intent intent = new Intent(context, VendorsCollectionActivity.class);
        intent.putExtra("id", collection_id);
        intent.putExtra("name",name);
        return intent;
    }


    @Inject
    AppApi appApi;
    ActivityVendorsBinding binding;
    /**
     * Backing list shared with the adapter by reference, so rows added here appear once
     * notifyDataSetChanged is called.
     */
    List<CollectionsSpotlightModule> moduleArrayList = new ArrayList<>();
    VendorsCollecionAdapter vendorsCollecionAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initData, because initData dereferences appApi.
        initialInjector();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vendors);
        // initView must run before initData so the adapter already exists when the subscriber
        // calls notifyDataSetChanged on it.
        initView();
        initData();
    }

    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .build()
                .inject(this);
    }



    public void initView() {
        binding.includeToolbar.tvTitle.setText(getIntent().getStringExtra("name"));
        binding.includeToolbar.ibBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.recyclerCollections.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        vendorsCollecionAdapter = new VendorsCollecionAdapter(moduleArrayList);
        binding.recyclerCollections.setAdapter(vendorsCollecionAdapter);
    }

    public void initData() {
        Observable<BaseResponse<ArrayList<CollectionsSpotlightModule>>> collectionsPotlight = appApi.getCollectionsPotlight();
        // execute, inherited from RxActivity, subscribes the observer to the request, and the
        // result arrives in OverseaPreOrderSubscriber.
        execute(new OverseaPreOrderSubscriber(),collectionsPotlight);
    }
    private class OverseaPreOrderSubscriber extends BaseObserver<List<CollectionsSpotlightModule>> {
        @Override
        protected void onHandleSuccess(List<CollectionsSpotlightModule> list) {
            hideIndicator();
            // A null or empty result leaves the current rows and the adapter untouched. Results
            // are appended rather than swapped in, so each further call to initData adds another
            // copy after the existing rows.
            if (list != null && list.size() > 0) {
                moduleArrayList.addAll(list);
                vendorsCollecionAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Throwable e) {
            // The base class handles the error first, and then the loading indicator is hidden
            // just as on success.
            super.onError(e);
            hideIndicator();
        }
    }
}
