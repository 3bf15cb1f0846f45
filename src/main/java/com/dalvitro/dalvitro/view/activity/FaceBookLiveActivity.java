/*
 * Plays one live show and lets the viewer like it, comment on it, share it and buy its products. A
 * WebView first loads a bundled HTML page, and the video URL is pushed into that page by
 * JavaScript once the show details arrive. onCreate must inject appApi and read liveShowId before
 * initView and initData run. The details response sets collectionId and starts the product fetch,
 * and the products fill both the horizontal strip and liveProductModule, which the shop button's
 * bottom sheet reads. numberOfLike, showList, liveVidieoModule and if_click_addtobag are shared
 * across callbacks, and finish hands the like count back to the caller.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityFacebookliveBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.utils.UrlParamFetcher;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.GestureListener;
import com.dalvitro.dalvitro.view.MyWebView;
import com.dalvitro.dalvitro.view.adapter.CommentLiveAdapter;
import com.dalvitro.dalvitro.view.adapter.FacebookLiveAdapter;
import com.dalvitro.dalvitro.view.customview.EditFaceLiveBottimDialog;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.customview.ShareShowsBottomDialog;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.dalvitro.data.utils.SPUtils;
import com.garrivan.domain.entity.LiveProductModule;
import com.garrivan.domain.entity.LiveVidieoModule;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.entity.ShowingDetailInfo;
import com.garrivan.domain.entity.Showingv1Comment;
import com.garrivan.domain.entity.VariantEntity;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaceBookLiveActivity extends RxActivity {

    /**
     * Like count shown on the praise badge. It is seeded from the show details only when that
     * count is above zero, and each logged-in tap adds one. finish returns it to the caller under
     * the "numberOfLike" extra.
     */
    public int numberOfLike;
    ActivityFacebookliveBinding binding;
    /**
     * Null until ObservableLiveDetailShows stores the details response. The share handlers and
     * finish test it for null before reading the show name.
     */
    public LiveVidieoModule.ResultBean liveVidieoModule;
    /**
     * Read from the intent in onCreate. The details, comment, like and comment-post requests all
     * send it.
     */
    public String liveShowId;
    @Inject
    AppApi appApi;
    FacebookLiveAdapter facebookLiveAdapter;
    public String name;
    /**
     * Taken from the show details before getData(false) runs. A shop tap that fetches products
     * before the details arrive sends whatever value the field holds at that moment, which is null
     * at first.
     */
    public String collectionId;
    /**
     * Created in initData and registered with shareDialog, so Facebook share results reach the
     * callback defined there.
     */
    private CallbackManager callbackManager;
    /**
     * Replaced as a whole by each non-empty comment response. Its size feeds the comment title in
     * showComment and the comment count reported in finish.
     */
    public List<Showingv1Comment> showList = new ArrayList<>();
    /**
     * Set only when a product response holds at least one item. The shop button uses null to
     * choose between opening the sheet and fetching first.
     */
    LiveProductModule liveProductModule;
    /**
     * Holds the interval subscription from setTimeLong. The tick handler disposes it from inside,
     * and onDestroy disposes it too.
     */
    public Disposable subscribe;
    /**
     * Pending-like marker used by setTimeLong, where 0 means there is nothing to send. It starts
     * at 1 and each logged-in like tap increments it.
     */
    int num = 1;
    /**
     * Countdown in one-second ticks. setTimeLong sets it to 1 and the tick handler decrements it.
     */
    public int adsTime = 0;
    /**
     * Becomes true once a product detail loads successfully in BuyProduct. finish reports it with
     * the exit event.
     */
    boolean if_click_addtobag = false;
    private ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because initData calls appApi right away and the field is null until
        // Dagger injects it.
        initialInjector();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_facebooklive);
        // Read before initData, which sends this id in the details and comments requests.
        liveShowId = getIntent().getStringExtra("liveShowId");
        RelativeLayout layout =(RelativeLayout)findViewById(R.id.relative_top);
        layout.setLongClickable(true);
        // Swipes on the top layout show or hide the product strip through MyGestureListener.
        layout.setOnTouchListener(new MyGestureListener(FaceBookLiveActivity.this));
        initView();
        initData();

    }


    /**
     * Maps horizontal swipes to the product strip: a left swipe shows it and a right swipe hides
     * it. Each handler still returns whatever the base GestureListener returns.
     */
    private class MyGestureListener extends GestureListener {
        public MyGestureListener(Context context) {
            super(context);
        }
        @Override
        public boolean left() {
            //　左滑
            binding.recyclerViewProduct.setVisibility(View.VISIBLE);
            Log.e("test","向左滑");
            return super.left();
        }
        @Override
        public boolean right() {
            // 右滑
            binding.recyclerViewProduct.setVisibility(View.GONE);
            Log.e("test","向右滑");
            return super.right();
        }
    }

    private void initialInjector() {
        DaggerProductFilterComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule())
                .build()
                .inject(this);
    }

    public void initView() {
        binding.relativeClose.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         // Goes through the overridden finish below, so
                                                         // closing with this button also sets the result
                                                         // intent and sends the exit event.
                                                         finish();
                                                     }
                                                 }
        );
        // Renders the WebView on a hardware layer.
        binding.wbFace.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 开启缓存
        binding.wbFace.getSettings().setDatabaseEnabled(true);
        binding.wbFace.getSettings().setJavaScriptEnabled(true);
        //设置WebView属性，能够执行Javascript脚本
        binding.wbFace.getSettings().setSupportZoom(true);//是否能缩放
        binding.wbFace.getSettings().setSupportZoom(true); // 支持缩放
        binding.wbFace.getSettings().setUseWideViewPort(true);
        // Initial zoom is 130 percent; wide viewport and overview mode below let the page fit the
        // screen width.
        binding.wbFace.setInitialScale(130); // 根据屏幕自适应比例大小。
        binding.wbFace.getSettings().setLoadWithOverviewMode(true);
        //设置自动播放
        binding.wbFace.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.wbFace.getSettings().setDefaultTextEncodingName("utf-8");//设置字符编码
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.wbFace.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Loads the bundled page that ObservableLiveDetailShows later drives through its
        // changeDataset function.
        binding.wbFace.loadUrl("file:///android_asset/web/facebook.html");
        // Setting any WebViewClient keeps navigation inside this WebView instead of handing URLs
        // to a browser. The override itself only calls super.
        binding.wbFace.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });


        // When logged in, one tap bumps the local count and the badge, marks a pending like in
        // num, plays the like animation and posts one like. When logged out, it opens one of two
        // login screens chosen by the app's package name.
        binding.relativePraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    numberOfLike++;
                    binding.tvPraise.setText(String.valueOf(numberOfLike));
                    binding.tvPraise.setVisibility(View.VISIBLE);
                    num++;
                    binding.relativePraise.addLikeView();
                    addLikeNumber();
                } else {
                    if ("com.geeko.ivrose".equals(getPackageName())) {
                        Intent intent1 = new Intent(FaceBookLiveActivity.this, LoginActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent = new Intent(FaceBookLiveActivity.this, LoginBtfeelActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // If products are already loaded, opens the product sheet directly. Otherwise it fetches
        // with flag true, so OverseaPreOrderSubscriber opens the sheet once a non-empty list
        // arrives.
        binding.relativeShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveProductModule != null) {
                    onClickProducts();
                } else {
                    getData(true);
                }

            }
        });
        // Opens the comment popup with the comments already loaded in showList.
        binding.relativeMessage.setOnClickListener(view -> {
            showComment();
        });
    }

    /**
     * Sets up the product strip and starts the details and comments requests, which run
     * independently. The product request is chained after the details because it needs
     * collectionId. It also prepares the Facebook share dialog and the share button.
     */
    public void initData() {
        facebookLiveAdapter = new FacebookLiveAdapter();
        binding.recyclerViewProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewProduct.setAdapter(facebookLiveAdapter);
        facebookLiveAdapter.setOnButtonListener(new FacebookLiveAdapter.OnButtonListener() {
            @Override
            public void onBuy(ProductEntity product, int type) {
                // Product strip buy taps and product sheet picks both end in BuyProduct.
                BuyProduct(product, type);
            }
        });
        Observable<BaseResponse<LiveVidieoModule.ResultBean>> call3 = appApi.getPlayDetails(liveShowId);
        execute(new ObservableLiveDetailShows(), call3);
        getComments();

        shareDialog = new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();

        // Cancel is only logged, errors are ignored and success shows a toast.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onCancel() {
                Log.e("facebookShare", "cancel");
            }

            @Override
            public void onError(FacebookException error) {
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                UIUitls.showToast("Succeed");
            }
        });
        binding.relativeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a minimal ShowingDetailInfo whose only content is a share URL carrying
                // liveShowId and share_type=live, then passes it to the share sheet.
                ShowingDetailInfo show = new ShowingDetailInfo();
                show.showing = new ShowingDetailInfo.Showing();
                show.showing.shareUrl = "https://www.shop.example//i/sharejump?id=" + liveShowId + "&share_type=live";
                ShareShowsBottomDialog shareBottomDialog = ShareShowsBottomDialog.Companion.shareProduct(show);
                shareBottomDialog.setOnShareSelect(new ShareShowsBottomDialog.OnSelectShareMethod() {
                    @Override
                    public void onFacebookShare(@NotNull ShareLinkContent content) {
                        // Shows the Facebook dialog before dismissing the sheet. The share event
                        // is sent only when the show details are known, since it needs the show
                        // name.
                        shareDialog.show(content);
                        shareBottomDialog.dismissAllowingStateLoss();
                        if (liveVidieoModule != null) {
                            AmazonEventNameUtils.SensorscShareClick(liveShowId, liveVidieoModule.getName(), "facebook");
                        }
                    }

                    @Override
                    public void onInstagramShare(@NotNull String imgUrl) {
                        // Stops if the details have not arrived, because the cover image path
                        // comes from liveVidieoModule.
                        if (liveVidieoModule == null) {
                            return;
                        }
                        AmazonEventNameUtils.SensorscShareClick(liveShowId, liveVidieoModule.getName(), "facebook");
                        // FutureTarget.get blocks until Glide has the file, so the download runs
                        // on a new thread. It downloads the cover image at 500x500 and hands the
                        // file to sharedToIns. Any failure is only printed.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    FutureTarget<File> fileFutureTarget = Glide.with(FaceBookLiveActivity.this).load(UrlMapper.getImageUrl(liveVidieoModule.getPcImage())).downloadOnly(500, 500);
                                    File file = fileFutureTarget.get();
                                    UrlParamFetcher.Companion.sharedToIns(FaceBookLiveActivity.this, file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                shareBottomDialog.show(getSupportFragmentManager().beginTransaction(), "shareDialog");

            }
        });


    }

    /**
     * Sends the file at mediaPath with the given MIME type through a system chooser titled "Share
     * to". The file URI is built with Uri.fromFile.
     */
    private void createInstagramIntent(String type, String mediaPath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        File file=new File(mediaPath);
        Uri uri = Uri.fromFile(file);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share to"));

    }

    /**
     * Requests the first 20 products of collectionId, starting at offset 0. The flag b only
     * decides whether the product sheet opens after a non-empty result.
     */
    public void getData(boolean b) {
        Observable<BaseResponse<List<ProductEntity>>> call = appApi.getVideoProduct(0, 20, collectionId);
        execute(new OverseaPreOrderSubscriber(b), call);
    }

    public void getComments() {
        // Loads at most 100 comments, from offset 0.
        Observable<BaseResponse<List<Showingv1Comment>>> call = appApi.getCommentsList(0, 100, liveShowId);
        execute(new ObservableCommentSubsctiber(), call);
    }

    public void addLikeNumber() {
        // Each call posts a single like ("1") for this show. The response is only logged.
        Observable<BaseResponse> call = appApi.addNumberLike(liveShowId, String.valueOf(1));
        execute(new ObservableLikeLiveShows(), call);
    }


    /**
     * Sends one delayed like if a like is pending. Trace: with adsTime 1 and num 1, the first tick
     * after one second drops adsTime to 0. The next tick finds num non-zero, posts a like, sets
     * num to 0 and disposes. If num is already 0 at that point, the handler returns without
     * disposing, and the ticks continue until onDestroy disposes them.
     */
    public void setTimeLong() {
        adsTime = 1;
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        if (adsTime > 0) {
                            adsTime--;
                        } else {
                            if (num == 0) {
                                return;
                            }
                            addLikeNumber();
                            num = 0;
                            // The field is assigned once subscribe() returns. The first tick comes
                            // a second later, so the field is set by then, and the null check
                            // guards the early case.
                            if (subscribe != null) {
                                subscribe.dispose();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (subscribe != null) {
                            subscribe.dispose();
                        }
                    }
                });
    }


    /**
     * Opens a full-screen popup listing the comments in showList, with a count title and a send
     * box for a new comment.
     */
    public void showComment() {
        View view = LayoutInflater.from(this).inflate(R.layout.popopw_vote, null);
        ListView listView = (ListView) view.findViewById(com.geeko.bellewholesale.R.id.list_comment);
        TextView tv_comments = (TextView) view.findViewById(com.geeko.bellewholesale.R.id.tv_comments);
        ImageView iv_send = (ImageView) view.findViewById(com.geeko.bellewholesale.R.id.iv_send);
        EditText ed_comment = view.findViewById(com.geeko.bellewholesale.R.id.ed_comment);
        RelativeLayout relative_all = (RelativeLayout) view.findViewById(com.geeko.bellewholesale.R.id.relative_all);
        // The adapter gets the list object showList points to at the moment the popup opens.
        listView.setAdapter(new CommentLiveAdapter(this, showList));

        listView.setDividerHeight(0);
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置popunwindow弹出窗体的宽
        tv_comments.setText(getResources().getString(R.string.comment) + " (" + showList.size() + ")");

        iv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Logged-out users are sent to login and nothing is posted. Which login screen
                // opens depends on the package name, as with likes.
                if (BaseApplication.mSession.hasLogin()) {
                } else {
                    if ("com.geeko.ivrose".equals(getPackageName())) {
                        Intent intent1 = new Intent(FaceBookLiveActivity.this, LoginActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent = new Intent(FaceBookLiveActivity.this, LoginBtfeelActivity.class);
                        startActivity(intent);
                    }
                    return;
                }
                // This runs only for a logged-in session, so any non-empty text is posted.
                if (!ed_comment.getText().toString().equals("")) {
                    // Closes the popup and posts the text. The reload below is issued straight
                    // away and does not wait for the post's response.
                    pop.dismiss();
                    Observable<BaseResponse> call = appApi.addCommentLive(liveShowId, ed_comment.getText().toString());
                    execute(new ObservableCommentLiveShows(), call);
                    getComments();
                }
            }
        });
        //设置popupwindow获取焦点之后，不会点击其他区域会消失
        //设置popupwindow点击外部区域是否可以消失
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);

        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

            }
        });
        // Any touch on the backdrop layout closes the popup. Returning false lets the event
        // continue to other listeners.
        relative_all.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                pop.dismiss();
                return false;
            }
        });
        // Returning false leaves every touch to the popup's normal handling.
        pop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
    }

    /**
     * Shows the product bottom sheet built from liveProductModule. commitAllowingStateLoss avoids
     * an exception if the activity state is already saved. A pick in the sheet goes to BuyProduct.
     */
    public void onClickProducts() {
        EditFaceLiveBottimDialog editVariantOutFitsBottomSheet = EditFaceLiveBottimDialog.Companion.editProduct(liveProductModule);

        getSupportFragmentManager().beginTransaction().add(editVariantOutFitsBottomSheet, "edit").commitAllowingStateLoss();
        // Setting the listener after commit still works, since a fragment transaction commit runs
        // later on the main thread.
        editVariantOutFitsBottomSheet.setOnClickProductListener(new EditFaceLiveBottimDialog.OnClickProductListener() {
            @Override
            public void onEdit(@NotNull ProductEntity productSlelect, int type) {
                BuyProduct(productSlelect, type);
            }
        });
    }

    /**
     * Uses a plain Retrofit callback to fetch the product detail, showing the progress indicator
     * until a response or failure arrives. On success it tags the detail with this show's id and
     * name and opens the variant sheet. When a variant is picked, it posts that variant and
     * quantity to the bag.
     */
    public void BuyProduct(ProductEntity showing, int type) {
        showIndicator();
        ApiConnection.getNoRxjavaInstance(FaceBookLiveActivity.this).createApi(AppApi.class).productDetail2(showing.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
            @Override
            public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                FaceBookLiveActivity.this.hideIndicator();
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    // Set before the sheet opens, so opening the variant sheet counts in finish
                    // even if nothing is added.
                    if_click_addtobag = true;
                    ProductDetailEntity result = response.body().result;
                    result.belongs_contentid = liveShowId;
                    result.belongs_contentname = liveVidieoModule.getName();
                    EditVariantOutFitsBottomSheet editVariantOutFitsBottomSheet = EditVariantOutFitsBottomSheet.editProduct(result);
                    getSupportFragmentManager().beginTransaction().add(editVariantOutFitsBottomSheet, "edit").commitAllowingStateLoss();
                    editVariantOutFitsBottomSheet.setOnEditVariantListener(((productSlelect, count) -> {
                        ShopthisOutfitModule addHeadModuel = new ShopthisOutfitModule();
                        // Stores the picked variant on the product entity from the list or sheet
                        // as well.
                        showing.variantSlelect = (VariantEntity) productSlelect;
                        List<ShopthisOutfitModule> list = new ArrayList<>();
                        addHeadModuel.variantId = ((VariantEntity) productSlelect).id;
                        addHeadModuel.quantity = count;
                        list.add(addHeadModuel);
                        // The body is a JSON array with one item holding variantId and quantity.
                        // For example, picking quantity 2 sends a single entry with quantity 2.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JsonSerializerUtil().serialize(list));
                        ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(body).enqueue(new Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                // Shows a toast and sends the add-to-bag event only when the HTTP
                                // call and the server's success flag both pass. Failures are
                                // silent.
                                if (response.isSuccessful() && response.body() != null && response.body().success) {
                                    UIUitls.showToast("Success");
                                    AmazonEventNameUtils.SensorscAddToBagDetail(liveShowId, liveVidieoModule.getName(), showing.id);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                            }
                        });
                    }));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                FaceBookLiveActivity.this.hideIndicator();
            }
        });
    }

    /**
     * Tears down the WebView and stops the like timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding.wbFace != null) {
            // Loads an empty page first, so the video page stops before the WebView is destroyed.
            binding.wbFace.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.wbFace.clearHistory();

            // Detaches the WebView from its parent before destroy, as the WebView lifecycle
            // requires.
            if (binding.wbFace.getParent() instanceof ViewGroup) {
                ((ViewGroup) binding.wbFace.getParent()).removeView(binding.wbFace);
            }
            // Removes the WebView database files stored under these names in the app's data.
            this.deleteDatabase("webviewCache.db");
            this.deleteDatabase("webview.db");

            binding.wbFace.clearCache(true);
            binding.wbFace.clearHistory();
            binding.wbFace.clearFormData();
            binding.wbFace.destroy();
        }
        // Stops any running like timer so it cannot post after the activity is gone.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void finish() {
        // Result code 100 returns the like count even when the user leaves with back.
        Intent intent = new Intent();//数据是使用Intent返回
        intent.putExtra("numberOfLike", numberOfLike);//把返回数据存入Intent
        setResult(100, intent);//设置返回数据
        try {
            // The exit event combines intent extras, show data and if_click_addtobag. Any
            // exception is swallowed so super.finish always runs. A missing "content_position"
            // extra is sent as 0.
            if (liveVidieoModule != null) {
                AmazonEventNameUtils.SensorschemeLineClick(getIntent().getStringExtra("entrance_content"), getIntent().getStringExtra("theme_name"), getIntent().getStringExtra("recommend_belongs_contentID"), getIntent().getStringExtra("recommend_belongs_contentname"), liveShowId, liveVidieoModule.getName(), getIntent().getStringExtra("material_type"), String.valueOf(liveVidieoModule.getNumberOfLike()), String.valueOf(showList.size()), String.valueOf(liveVidieoModule.numberOfViewers), String.valueOf(getIntent().getIntExtra("content_position",0)), if_click_addtobag);
            }
        }catch (Exception e){

        }
        super.finish();


    }

    /**
     * Stores a non-empty comment list and shows its count on the message badge. A null or empty
     * result keeps the previous showList and hides the badge.
     */
    private class ObservableCommentSubsctiber extends BaseObserver<List<Showingv1Comment>> {

        protected void onHandleSuccess(List<Showingv1Comment> result) {
            if (result != null && result.size() > 0) {
                showList = result;
                for (int i = 0; i < showList.size(); i++) {
                    // A comment is marked liked when its id occurs as a substring of one stored
                    // preference string. This is a text search, not a match on list entries.
                    if (SPUtils.getStringInfo(FaceBookLiveActivity.this, "showids", "showidsJsons").contains(showList.get(i).id)) {
                        showList.get(i).isLike = true;
                    }
                }
                binding.tvMessage.setText(String.valueOf(result.size()));
                binding.tvMessage.setVisibility(View.VISIBLE);
            } else {
                binding.tvMessage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Applies the show details: viewer count, live badge, video URL, title and likes. It then
     * starts the product fetch now that collectionId is known.
     */
    private class ObservableLiveDetailShows extends BaseObserver<LiveVidieoModule.ResultBean> {

        protected void onHandleSuccess(LiveVidieoModule.ResultBean result) {
            if (result != null) {
                liveVidieoModule = result;

                // Counts above 1000 are divided by 1000 and formatted with two decimals, for
                // example 1500 shows "1.50k". A count of exactly 1000 shows "1000".
                if (liveVidieoModule.numberOfViewers > 1000) {
                    double number = liveVidieoModule.numberOfViewers / 1000.0;
                    DecimalFormat df = new DecimalFormat("#.00");
                    binding.tvNumbers.setText(df.format(number) + "k");
                } else {
                    binding.tvNumbers.setText(String.valueOf(liveVidieoModule.numberOfViewers));
                }
                // Status "1" shows the live badge; any other value hides it.
                if (result.getStatus().equals("1")) {
                    binding.ivLive.setVisibility(View.VISIBLE);
                    binding.tvLive.setVisibility(View.VISIBLE);
                } else {
                    binding.ivLive.setVisibility(View.GONE);
                    binding.tvLive.setVisibility(View.GONE);
                }
                // Calls the bundled page's changeDataset with the '.fb-video' selector and the
                // Facebook video URL. The page must already be loaded for the call to take effect.
                binding.wbFace.loadUrl("javascript:changeDataset('.fb-video','" + result.getFacebookLive().fbVideoUrl + "')");
                binding.tvName.setText(liveVidieoModule.getName());
                collectionId = liveVidieoModule.getCollectionId();
                getData(false);
                // A zero or negative server count leaves numberOfLike unchanged and hides the
                // badge.
                if (liveVidieoModule.getNumberOfLike() > 0) {
                    numberOfLike = liveVidieoModule.getNumberOfLike();
                    binding.tvPraise.setText(String.valueOf(liveVidieoModule.getNumberOfLike()));
                    binding.tvPraise.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPraise.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

    }

    /**
     * Response handler for addLikeNumber. onNext has an empty body, and errors go to the base
     * class and are logged.
     */
    private class ObservableLikeLiveShows extends BaseObserver {

        @Override
        protected void onHandleSuccess(Object result) {
            Log.e("onHandleSuccess", result.toString());
        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("tag", e.toString());
        }
    }

    /**
     * Response handler for comment posts. Both success hooks are empty and errors are only logged.
     */
    private class ObservableCommentLiveShows extends BaseObserver {


        @Override
        protected void onHandleSuccess(Object result) {

        }

        @Override
        public void onNext(Object o) {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("tag", e.toString());
        }
    }

    /**
     * flag carries whether the fetch came from a shop tap. A non-empty result builds
     * liveProductModule, fills the strip and the count badge, and opens the sheet when flag is
     * true. An empty result leaves liveProductModule as it was, so a later shop tap may fetch
     * again.
     */
    private class OverseaPreOrderSubscriber extends BaseObserver<List<ProductEntity>> {
        boolean flag = false;

        OverseaPreOrderSubscriber(boolean flag) {
            super();
            this.flag = flag;
        }


        @Override
        protected void onHandleSuccess(List<ProductEntity> result) {
            if (result != null && result.size() > 0) {
                liveProductModule = new LiveProductModule();
                liveProductModule.setProductEntities(result);
                facebookLiveAdapter.setProductEntities(result);
                binding.tvNumer.setText(String.valueOf(result.size()));
                binding.tvNumer.setVisibility(View.VISIBLE);

                if (flag) {
                    onClickProducts();
                }

            }

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    public void getShowProducts() {

    }


    /**
     * Blocking HTTP GET that decodes the response body into a Bitmap. It must run off the main
     * thread, because Android rejects network access there. It returns null on URL or IO errors,
     * or when decodeStream cannot decode the data. The stream is closed in the inner finally and
     * the connection is closed in the outer one.
     */
    public Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 to a fixed file name in a folder under external
     * storage, replacing any earlier file. It then shares that path as text. The share step runs
     * even if the write threw and was only printed.
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdirs();

        }
        String fileName = "chicmekkk.jpg";
        File file = new File(appDir, fileName);
        // The parent directory is the appDir created above; this mkdirs only repeats that step.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        UIUitls.shareFileText(this, file.toString());
    }

    /**
     * Saves the bitmap as a JPEG at quality 100 to a fixed file in a subfolder of the app's
     * internal files directory, overwriting any earlier copy. It then broadcasts a media scan for
     * that file. It returns -1 on any IO error and 2 after a successful write, and the finally
     * block always closes the stream.
     */
    public int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String path = getApplicationContext().getFilesDir().getAbsolutePath();//手机自己储存的路径
        File appDir = new File(path, "erweima16");//文件路径
        if (!appDir.exists()) {
            appDir.mkdirs();//由于路径下如果没有这个文件夹，所以就返回不存在的异常，然后在新建
        }
        String fileName = "chicme.jpg";
        File file = new File(appDir, fileName);//创建文件名字

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);//创建文件流
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);//进行转换成文件的方法
            fos.flush();
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(new File(file.getPath()));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (fos != null) {
                try {
                    fos.close();//流关闭，避免内存泄露
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 2;
    }
}
