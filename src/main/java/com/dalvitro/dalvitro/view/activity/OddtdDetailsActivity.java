/*
 * Loads one section's outfits through a Retrofit call, 20 at a time, into a two-column staggered
 * grid. loadPage serves the first load, pull-to-refresh and load-more. A refresh resets skip and
 * noMore and replaces the adapter's rows; a load-more appends and notifies only the inserted
 * range. Every reply or failure goes through finishLoading and sets the adapter's footer status.
 * Tapping an outfit logs an analytics event and opens VoteShowActivity with the show and the
 * section key.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityOotddetailsBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.ProductOddtdsAdapter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.OttdsListModule;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All the outfits (OOTD shows) of one section of the OOTD page, 20 a page in two columns, with
 * pull-to-refresh; an outfit opens its show. Extras: "title" (the section's title), "value" (the
 * section's key on the server).
 */
public class OddtdDetailsActivity extends RxActivity {

    private static final int LIMIT = 20;

    private ActivityOotddetailsBinding binding;
    private ProductOddtdsAdapter adapter;
    private String value;
    private int skip = 0;
    private boolean noMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger injects this activity's fields before the layout is set.
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .build()
                .inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ootddetails);
        // value keys the request, the analytics event, and the theme_name passed to the show.
        value = getIntent().getStringExtra("value");
        String title = getIntent().getStringExtra("title");
        // A missing title gives an empty toolbar title instead of a crash.
        binding.includeToolbar.tvTitle.setText(title != null ? title.toUpperCase() : "");
        binding.includeToolbar.ibBack.setOnClickListener(v -> {
            finish();
            // Reports the back click to the Sensors Data SDK after finishing.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        adapter = new ProductOddtdsAdapter();
        adapter.setOnButtonClickListener((product, pos) -> openShow(product, pos));
        binding.rcvProductList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rcvProductList.setAdapter(adapter);
        binding.rcvProductList.setOnLoadMoreListener(() -> {
            if (!noMore) {
                loadPage(true);
            }
        });
        binding.srl.setOnRefreshListener(() -> loadPage(false));
        showIndicator();
        loadPage(false);
    }

    private void openShow(OttdsListModule show, int position) {
        AmazonEventNameUtils.SensorscLogHomepageView(true, value);
        Intent intent = new Intent(this, VoteShowActivity.class);
        intent.putExtra("showingId", show.id);
        intent.putExtra("image", show.image);
        intent.putExtra("theme_name", value);
        intent.putExtra("entrance_content", "ootd");
        intent.putExtra("material_type", "tilepicture");
        intent.putExtra("content_position", position);
        startActivity(intent);
    }

    private void loadPage(boolean more) {
        if (!more) {
            skip = 0;
            noMore = false;
        }
        // The footer is set to status 0 before each request, to 1 once a short page arrives and to
        // 2 on any failure.
        adapter.setFooterStatus(0);
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class)
                .getOddtdList(skip, LIMIT, value)
                .enqueue(new Callback<BaseResponse<List<OttdsListModule>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<OttdsListModule>>> call, Response<BaseResponse<List<OttdsListModule>>> response) {
                        finishLoading();
                        BaseResponse<List<OttdsListModule>> body = response.body();
                        // Retrofit leaves the body null for non-2xx responses, so those also land
                        // here; without a body, the snackbar falls back to the network message.
                        if (body == null || !body.success) {
                            adapter.setFooterStatus(2);
                            showSnackBar(body == null ? getString(R.string.net_unavailable) : body.message);
                            return;
                        }
                        List<OttdsListModule> list = body.result;
                        // A null result counts as an empty page, which ends paging.
                        int size = list == null ? 0 : list.size();
                        if (!more) {
                            // Rows are cleared only after a good reply, so a failed refresh keeps
                            // the old rows on screen.
                            adapter.getProducts().clear();
                            adapter.setNoMoreData(false);
                        }
                        // start is read after any clear, so for a load-more it is the index of the
                        // first new row; e.g. 40 rows plus a page of 20 notifies the range 40 to
                        // 59.
                        int start = adapter.getProducts().size();
                        if (list != null) {
                            adapter.getProducts().addAll(list);
                        }
                        if (more) {
                            adapter.notifyItemRangeInserted(start, size);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        skip += size;
                        // E.g. skip 40 and 13 rows returned: skip becomes 53, and the load-more
                        // listener stops calling loadPage.
                        if (size < LIMIT) {
                            noMore = true;
                            adapter.setFooterStatus(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<OttdsListModule>>> call, Throwable t) {
                        finishLoading();
                        adapter.setFooterStatus(2);
                        showSnackBar(getString(R.string.net_unavailable));
                    }
                });
    }

    private void finishLoading() {
        hideIndicator();
        binding.srl.setRefreshing(false);
        binding.rcvProductList.stopLoadMore();
    }
}
