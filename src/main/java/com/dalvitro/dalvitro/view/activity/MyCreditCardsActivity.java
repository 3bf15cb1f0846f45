/*
 * Lists the user's saved payment cards from two endpoints and lets the user delete one after
 * confirmation. getCards clears the shared quickPayInfoList, fills it from cardRecord, then calls
 * getMexicoCards on every outcome, which appends the cardMexiGoRecord results. CreditCardAdapter
 * reads that same field on every call, so each change is followed by notifyDataSetChanged.
 * Deleting chooses removeMexico or removeQuickpay from the record's payMethod. After a delete,
 * removeMexico reloads both sources through getCards, while removeQuickpay replaces the list with
 * the server result and then appends the second source.
 */
package com.dalvitro.dalvitro.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.QuickPayInfo;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCreditCardsActivity extends BaseActivity {

    TextView tv_title;
    ImageView ib_back;
    ListView lv_cards;
    CreditCardAdapter creditCardAdapter;
    /**
     * Shared by both loaders, both delete flows and the adapter; removeQuickpay swaps in a new
     * list object, which the adapter still sees because it reads the field rather than keeping its
     * own reference.
     */
    private List<QuickPayInfo> quickPayInfoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycredit_cards);
        init();
        initData();
    }

    public void init(){
        tv_title = findViewById(com.geeko.bellewholesale.R.id.tv_title);
        ib_back = findViewById(com.geeko.bellewholesale.R.id.ib_back);
        lv_cards = findViewById(com.geeko.bellewholesale.R.id.lv_cards);

        tv_title.setText(getResources().getString(R.string.credits_cards));
        ib_back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void initData(){
        creditCardAdapter = new CreditCardAdapter();
        lv_cards.setAdapter(creditCardAdapter);
        getCards();
    }

    /**
     * The progress dialog shown here is hidden only in onFailure or by getMexicoCards. A response
     * that is unsuccessful or has success false still reaches getMexicoCards.
     */
    public void getCards(){
        showDialogProgressBar();
        ApiConnection.getInstance(this).createApi(
                AppApi.class
        ).cardRecord().enqueue(new Callback<BaseResponse<ArrayList<QuickPayInfo>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Response<BaseResponse<ArrayList<QuickPayInfo>>> response) {
                // The list is emptied and the adapter notified before the result is examined, so
                // stale rows disappear on every outcome and the ListView never holds a count
                // larger than the list.
                quickPayInfoList.clear();
                creditCardAdapter.notifyDataSetChanged();
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        if (response.body().result == null || response.body().result.isEmpty()) {
                            // Even an empty or missing first result continues to the second
                            // endpoint, so cards from that source still appear.
                            getMexicoCards();
                        } else {
                            quickPayInfoList.addAll(response.body().result);
                            creditCardAdapter.notifyDataSetChanged();
                            getMexicoCards();
                        }
                    } else {
                        getMexicoCards();
                    }
                } else {
                    getMexicoCards();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Throwable t) {
                hidedialogProgressBar();
                quickPayInfoList.clear();
                creditCardAdapter.notifyDataSetChanged();
                getMexicoCards();
            }
        });
    }

    /**
     * Appends without clearing, so the caller must set up the list first: getCards clears and
     * refills it, and removeQuickpay replaces it. Calling this on its own would add that source's
     * rows again on top of the existing ones.
     */
    public void getMexicoCards(){
        ApiConnection.getInstance(this).createApi(AppApi.class).cardMexiGoRecord().enqueue(new Callback<BaseResponse<ArrayList<QuickPayInfo>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Response<BaseResponse<ArrayList<QuickPayInfo>>> response) {
                // The progress dialog is hidden for every response, including unsuccessful ones,
                // because this is the last request in the load chain.
                hidedialogProgressBar();
                if(response.isSuccessful()){
                    if(response.body().success){
                        if (response.body().result!=null&&!response.body().result.isEmpty()){
                            quickPayInfoList.addAll(response.body().result);
                        }
                        // Runs for any successful body, even an empty one, so the rows already
                        // added by the first loader are redrawn.
                        creditCardAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Throwable t) {
                hidedialogProgressBar();
            }
        });
    }


    /**
     * Deletes a card from the second source by its quickpayId. On an HTTP success the whole list
     * is reloaded through getCards, which shows the progress dialog again and keeps it up until
     * getMexicoCards finishes.
     */
    public void removeMexico(String id) {
        new AlertDialog.Builder(MyCreditCardsActivity.this).setMessage("Are your sure to Remove the card number?")
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    showDialogProgressBar();
                    ApiConnection.getInstance(MyCreditCardsActivity.this).createApi(AppApi.class)
                            .removeCardId(id).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // Only the HTTP status is checked here; the body's success flag is not
                            // read.
                            if (response.isSuccessful()) {
                                getCards();
                            } else {
                                hidedialogProgressBar();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            hidedialogProgressBar();
                        }
                    });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).setNegativeButton(getString(R.string.no), null)
                .show();
    }

    /**
     * Deletes a first-source card by its record id. The server's reply carries the remaining
     * first-source cards, which replace the list directly instead of triggering another cardRecord
     * request.
     */
    public void removeQuickpay(String id) {
        new AlertDialog.Builder(MyCreditCardsActivity.this).setMessage("Are your sure to Remove the card number?")
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    showDialogProgressBar();
                    ApiConnection.getInstance(MyCreditCardsActivity.this).createApi(AppApi.class).removeCard(id).enqueue(new Callback<BaseResponse<ArrayList<QuickPayInfo>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Response<BaseResponse<ArrayList<QuickPayInfo>>> response) {
                            if(response==null) return;
                            if (response.isSuccessful()){
                                if(response.body().success){
                                    // A null result becomes an empty list so the adapter's size()
                                    // and get() calls keep working. getMexicoCards then appends
                                    // the second source and hides the dialog.
                                    quickPayInfoList = response.body().result;
                                    if(quickPayInfoList == null)
                                        quickPayInfoList = new ArrayList<>();
                                    creditCardAdapter.notifyDataSetChanged();
                                    getMexicoCards();
                                } else {
                                    hidedialogProgressBar();
                                }
                            } else {
                                hidedialogProgressBar();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<ArrayList<QuickPayInfo>>> call, Throwable t) {
                            hidedialogProgressBar();
                        }
                    });
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                }).setNegativeButton(getString(R.string.no), null)
                .show();
    }
    /**
     * ListView adapter over quickPayInfoList; the item id is simply the row position.
     */
    class CreditCardAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return quickPayInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return quickPayInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View-holder pattern: a row is inflated and its child views looked up once, then
            // reused through the view's tag when ListView recycles it.
            HoldView holdView = null;
            if (convertView == null){
                holdView = new HoldView();
                convertView = LayoutInflater.from(MyCreditCardsActivity.this).inflate(R.layout.item_creditcards,null);
                holdView.linear_delect = convertView.findViewById(R.id.linear_delect);
                holdView.profile_image = convertView.findViewById(R.id.profile_image);
                holdView.tv_title = convertView.findViewById(com.geeko.bellewholesale.R.id.tv_title);
                holdView.relative_back = convertView.findViewById(R.id.relative_back);
                holdView.tv_number = convertView.findViewById(com.geeko.bellewholesale.R.id.tv_number);
                convertView.setTag(holdView);
            }else {
                holdView = (HoldView) convertView.getTag();
            }

            QuickPayInfo bean = quickPayInfoList.get(position);
            // With a style, the title is hidden only when the style name is exactly "other". Both
            // colours come from style strings parsed with Color.parseColor, and the card image is
            // loaded by URL, falling back to img_crediscard if loading fails.
            if (bean.style!=null){
                if(bean.style.getName().equals("other"))
                    holdView.tv_title.setVisibility(View.GONE);
                else
                    holdView.tv_title.setVisibility(View.VISIBLE);

                holdView.tv_number.setTextColor(Color.parseColor(bean.style.getFontColor()));
                holdView.tv_title.setTextColor(Color.parseColor(bean.style.getFontColor()));
                holdView.tv_title.setText(bean.style.getName());
                holdView.relative_back.setBackgroundColor(Color.parseColor(bean.style.getColor()));
                Glide.with(MyCreditCardsActivity.this).load(bean.style.getImageURL()).error(R.drawable.img_crediscard).into(holdView.profile_image);
            }else {
                // Each branch sets text colours, background, title visibility and image, because a
                // recycled row would otherwise keep the values from the card it last showed.
                holdView.tv_number.setTextColor(getResources().getColor(R.color.color_333333));
                holdView.tv_title.setTextColor(getResources().getColor(R.color.color_333333));
                holdView.relative_back.setBackgroundResource(R.drawable.bg_item_creditcards);
                holdView.tv_title.setVisibility(View.GONE);
                Glide.with(MyCreditCardsActivity.this).load(R.drawable.img_crediscard).into(holdView.profile_image);
            }
            holdView.tv_number.setText(bean.quickpayRecord.cardNumber);
            // The listener is rebound on every getView call and captures this row's bean. A
            // payMethod of "19" deletes through removeMexico using quickpayId; any other value
            // uses removeQuickpay with the record's id.
            holdView.linear_delect.setOnClickListener(v -> {

                if(bean.quickpayRecord.payMethod.equals("19")){
                    removeMexico(bean.quickpayRecord.quickpayId);
                }else
                    removeQuickpay(bean.quickpayRecord.id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            return convertView;
        }
        class HoldView{
            LinearLayout linear_delect;
            CircleImageView profile_image;
            RelativeLayout relative_back;
            TextView tv_title;
            TextView tv_number;
        }
    }
}
