/*
 * Shows a vertical list of collocation title entries fetched once through the injected AppApi. The
 * injector runs before initView because getData, called from initView, uses appApi. getData passes
 * the Observable to execute with OverseaPreOrderSubscriber, which appends the results to listtags,
 * hands them to OddtdAdapter and sets the footer status. Pull-to-refresh only stops its spinner
 * and load-more only sets footer status 1, so neither triggers another request.
 */
package com.dalvitro.dalvitro.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityOotdBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.view.adapter.OddtdAdapter;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.dalvitro.data.net.Api.AppApi;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.OttdModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OootdActivity extends RxActivity {

    ActivityOotdBinding binding;
    @Inject
    AppApi appApi;
    OddtdAdapter oddtdAdapter;
    private List<OttdModule> listDatas = new ArrayList<>();
      /**
       * Only grows: each successful response is appended, and nothing here clears it.
       */
      public  List<FilterSelectionEntity> listtags=new ArrayList<>();
    boolean flag=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialInjector();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ootd);

        initView();
        initData();
    }

    private void initialInjector(){
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .build()
                .inject(this);
    }

    public void initView(){
        binding.includeToolbar.tvTitle.setText(getResources().getString(R.string.ootd));
        binding.includeToolbar.ibBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        oddtdAdapter=new OddtdAdapter();
        binding.rcvProductList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.rcvProductList.setAdapter(oddtdAdapter);
        // Refresh is acknowledged only by stopping the spinner; no data is reloaded.
        binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.srl.setRefreshing(false);
            }
        });
        // The indicator shown here is hidden on both the success and the error path of
        // OverseaPreOrderSubscriber.
        showIndicator();
        getData();
        binding.rcvProductList.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


               // Load-more makes no request and only sets footer status 1, the same status set
               // after the single load succeeds.
               oddtdAdapter.setFooterStatus(1);
            }
        });
    }
    public void getData(){
        Observable<BaseResponse<List<FilterSelectionEntity>>> categories=appApi.getCollocationTitles();

        execute(new OverseaPreOrderSubscriber(),categories);
    }

    public void getData(boolean isrefresh){


    }
    public void initData(){

    }
    private class OverseaPreOrderSubscriber extends BaseObserver<List<FilterSelectionEntity>> {

        @Override
        protected void onHandleSuccess(List<FilterSelectionEntity> data) {
            hideIndicator();
            // A null or empty result leaves the adapter's data untouched, but footer status 1 is
            // still set below.
            if(null!=data&&data.size()>0){
                listtags.addAll(data);
                oddtdAdapter.setData(listtags);
                oddtdAdapter.notifyDataSetChanged();

            }

            oddtdAdapter.setFooterStatus(1);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            hideIndicator();
           // Failure sets footer status 2, distinct from the status 1 used on success and
           // load-more.
           oddtdAdapter.setFooterStatus(2);


        }

    }
}
