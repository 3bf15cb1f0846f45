/*
 * Shows a refer-a-friend screen with a header image and body text taken from session messages,
 * plus a share link fetched from the server, and offers three ways to share: copy the link, open a
 * Facebook share dialog, or go to ShareViaEmailActivity. onCreate runs four steps in order: it
 * sets the layout, calls initView (which also starts two asynchronous requests), calls initOnclck,
 * and calls initFaceBookShare. The fields url and faceboolUrl start as empty strings, and the
 * request callbacks fill them in later. Each share path records a REGISTER_SHARE analytics event
 * whose type attribute is 1 for Facebook, 2 for email and 3 for copy, and adds customerId when the
 * session is logged in.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.SimpleMessageMeDialog;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.module.BaseResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferfriendActivity extends BaseActivity {

    ImageButton ib_back;
    TextView tv_title,tv_copy;

    ImageView img_head;
    TextView tv_body_all,tv_body;

    public LinearLayout linear_terms;
    private LinearLayout ll_facebook,ll_email;
    /**
     * Filled by getCopy's callback. The copy click handler checks it before touching the
     * clipboard.
     */
    public String url="";
    /**
     * Filled by getFaceBook's callback. shareLottery reads it as both the content URL and the
     * image URL.
     */
    public String faceboolUrl="";
    TextView tv_url;
    private CallbackManager callbackManager;
    /**
     * Created in initFaceBookShare. The Facebook click that uses it can only fire after onCreate
     * has finished.
     */
    private ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referfriend);
        // initView must run before initOnclck, because the listeners attach to views that initView
        // looks up.
        initView();
        initOnclck();
        initFaceBookShare();
    }
    public void initView(){
        ib_back = (ImageButton) findViewById(com.geeko.bellewholesale.R.id.ib_back);
        tv_title = (TextView) findViewById(com.geeko.bellewholesale.R.id.tv_title);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_copy = findViewById(R.id.tv_copy);
        img_head = findViewById(R.id.img_head);
        tv_body_all = findViewById(R.id.tv_body_all);
        tv_body = findViewById(com.geeko.bellewholesale.R.id.tv_body);
        linear_terms = findViewById(R.id.linear_terms);
        ll_facebook = findViewById(R.id.ll_facebook);
        ll_email = findViewById(com.geeko.bellewholesale.R.id.ll_email);
        tv_url = findViewById(R.id.tv_url);
        tv_title.setText(R.string.refer_friend);
        MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1171");
        MessageEntity msg2 = BaseApplication.mSession.allMessages.get("M1173");
        // The header image and body are set only when the message, its image URL and its text are
        // all present, so otherwise the layout's defaults stay.
        if(messageEntity != null && messageEntity.imageUrl !=null && messageEntity.message !=null){
            Glide.with(this).load(messageEntity.imageUrl).into(img_head);
            tv_body_all.setText(Html.fromHtml(messageEntity.message));
        }
        if(msg2!= null && msg2.message !=null){
            tv_body.setText(Html.fromHtml(msg2.message));
        }
        // Both calls only enqueue requests, so url and faceboolUrl stay empty until their
        // responses arrive.
        getCopy();
        getFaceBook();

    }
    private void initFaceBookShare() {
        shareDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();
        // Only a cancel is logged. Success and error results are ignored.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

            }

            @Override
            public void onCancel() {
                Log.e("facebookShare", "cancel");

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }
    public void initOnclck(){
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // url stays empty until getCopy succeeds, so taps before then copy nothing and
                // record no event, though the tap is still tracked below.
                if(!url.equals("")){
                    // Uses the older android.text.ClipboardManager, whose setText replaces the
                    // clipboard contents with the link.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(url);
                    UIUitls.showToast(R.string.content_copied);

                    // The analytics call is wrapped so that any exception from it is only printed
                    // and cannot break the copy action.
                    try {
                        AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.REGISTER_SHARE).withAttribute("type", "3");
                        // customerId is attached only when hasLogin is true, so events from guests
                        // carry only the type attribute.
                        if(BaseApplication.mSession.hasLogin()) event.withAttribute("customerId", BaseApplication.mSession.customer.id);
                        BaseApplication.analytics.getEventClient().recordEvent(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        linear_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The terms text is looked up at click time from the session. If it is missing, no
                // dialog opens.
                MessageEntity messageEntity = BaseApplication.mSession.allMessages.get("M1178");
                if(messageEntity!=null &&messageEntity.message!=null)
                {
                    showInsuranceDialog(messageEntity.message);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ll_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                shareLottery();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ll_email.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Starts the email screen with no extras. That screen reads its own subject and
                // note from the session messages.
                Intent intent = new Intent(ReferfriendActivity.this, ShareViaEmailActivity.class);
                startActivity(intent);

                    try {
                        AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.REGISTER_SHARE).withAttribute("type", "2");
                        if(BaseApplication.mSession.hasLogin()) event.withAttribute("customerId", BaseApplication.mSession.customer.id);
                        BaseApplication.analytics.getEventClient().recordEvent(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
    /**
     * Builds link content from faceboolUrl, shows the share dialog, and records the type 1 event
     * right away, whatever the user then does in the dialog.
     */
    private void shareLottery() {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(faceboolUrl))
                .setImageUrl(Uri.parse(faceboolUrl))
                .build();
        shareDialog.show(content);
        try {
            AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.REGISTER_SHARE).withAttribute("type", "1");
            if(BaseApplication.mSession.hasLogin()) event.withAttribute("customerId", BaseApplication.mSession.customer.id);
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The dialog is shown under the fragment tag "insuranceMsg". A null message shows nothing.
     */
    private void showInsuranceDialog(String insuranceMsg) {

        if(insuranceMsg != null) {
            SimpleMessageMeDialog.Companion.forMessage(insuranceMsg).show(getFragmentManager(), "insuranceMsg");
        }

    }

    /**
     * Asks the server with the argument "copy". When the response is successful and its success
     * flag is set, the string form of result is appended to the fixed register path, and the link
     * is stored in url and displayed in tv_url; for example, a result of 12345 gives a link ending
     * in "?key=12345". Failures and unsuccessful responses leave url empty, so copying stays
     * inert.
     */
    public void getCopy(){
        ApiConnection.getInstance(this).createApi(AppApi.class).getRefriendData("copy").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()&&response.body()!=null &&response.body().success){
                    Log.e("tag",response.toString());
                    url="https://www.store.example/i/share/register?key="+response.body().result.toString();
                    tv_url.setText("https://www.store.example/i/share/register?key="+response.body().result.toString());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Sends the same request as getCopy, but stores the built link only in faceboolUrl and updates
     * no view. A failure leaves faceboolUrl empty.
     */
    public void getFaceBook(){
        ApiConnection.getInstance(this).createApi(AppApi.class).getRefriendData("copy").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()&&response.body()!=null &&response.body().success){
                    faceboolUrl="https://www.store.example/i/share/register?key="+response.body().result.toString();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }
}
