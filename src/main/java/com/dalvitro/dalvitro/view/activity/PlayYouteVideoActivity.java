/*
 * Plays the YouTube video of one showing at full width over a blurred image of it, and lets the
 * user like, comment on, share and buy the showing's products. onCreate injects dependencies,
 * binds the layout and reads the showing id from the intent. It then starts the blurred
 * background, wires the listeners, and fires the detail and comment requests side by side. Only a
 * successful detail response (OverseaPreOrderSubscriber) fills showingDetailInfo and videoId,
 * sizes the player and initializes it, so the listeners set earlier check for a null detail first.
 * Liked ids live in one concatenated preference string that the like button, the detail handler
 * and the comment loader all read. finish hands the like and view counts back to the caller and
 * sends an analytics event.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityPlayvideoBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.FullScreenHelper;
import com.dalvitro.dalvitro.utils.KeyBoardUtils;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.utils.UrlParamFetcher;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.adapter.CommentAdapter;
import com.dalvitro.dalvitro.view.customview.EditLiveBottimDialog;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.customview.ShareShowsBottomDialog;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.dalvitro.data.utils.SPUtils;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.entity.ShowingComment;
import com.garrivan.domain.entity.ShowingDetailInfo;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on RxActivity for execute, showIndicator, hideIndicator and getApplicationComponent, none
 * of which are declared here.
 */
public class PlayYouteVideoActivity extends RxActivity {
    /**
     * Filled by initialInjector; getData needs it, so injection has to happen before initData
     * runs.
     */
    @Inject
    AppApi appApi;

    ActivityPlayvideoBinding binding;
    private DefaultPlayerUiController playerUiController;
    /**
     * Built with this activity at field initialization; the full-screen listener calls it to enter
     * and leave full-screen display.
     */
    private FullScreenHelper fullScreenHelper = new FullScreenHelper(this);
    /**
     * Comments from the last successful fetch; each fetch replaces the whole list. The comment
     * popup's adapter and title count read it.
     */
    public List<ShowingComment> showList = new ArrayList<>();
    /**
     * Stays null until the detail request succeeds; the share, like, products and comment handlers
     * test it before use.
     */
    ShowingDetailInfo showingDetailInfo;
    public String showingId;
    /**
     * Copied from the detail's youtubeId before the player is initialized; onReady loads it and
     * onNewState reloads it when playback ends.
     */
    String videoId;
    /**
     * Becomes true once a product is picked in the products dialog, whether or not the later add
     * succeeds. It is reported in the analytics event sent by finish.
     */
    boolean if_click_addtobag=false;
    /**
     * Created in initData and registered with shareDialog so the share result reaches the callback
     * set there.
     */
    private CallbackManager callbackManager;

    private ShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initData because getData, called from initData, uses the injected appApi.
        initialInjector();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_playvideo);
        // Read before initView and initData, which both build URLs and requests from it.
        showingId = getIntent().getStringExtra("showingId");
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, Back only leaves full screen; a second Back closes the
        // activity.
        if (binding.youtubePlayerView.isFullScreen()) {
            binding.youtubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    private void initialInjector() {
        // Builds the Dagger component from the application component and a new CategoryModule,
        // then injects this activity's @Inject fields.
        DaggerProductFilterComponent.builder().applicationComponent(getApplicationComponent())
                .categoryModule(new CategoryModule()).build().inject(this);
    }

    private void initView() {
        // Loads the showing's medium image with a BlurTransformation of radius 20 and sampling 20
        // as the background, while the detail and video are still loading.
        Glide.with(this).load(UrlMapper.getShoingMediumImageUrl(showingId)).transform(new BlurTransformation(20, 20)).into(binding.ivBg);
    }

    /**
     * Prepares the share dialog, wires the share, comment, close and like buttons, and starts the
     * detail and comment requests.
     */
    private void initData() {

        shareDialog=new ShareDialog(this);
        callbackManager = CallbackManager.Factory.create();
        // The share callback shows a toast on success and logs a cancel; an error does nothing.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                UIUitls.showToast("Succeed");
            }

            @Override
            public void onCancel() {
                Log.e("facebookShare", "cancel");
            }

            @Override
            public void onError(FacebookException error) {

            }
        });


        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Before the detail has loaded, a tap on share only records the click.
                if (showingDetailInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Overwrites the detail's shareUrl with a link built from showingId and
                // share_type=video, before the bottom sheet is created from the detail.
                showingDetailInfo.showing.shareUrl = "https://www.shop.example//i/sharejump?id=" + showingId + "&share_type=video";
                ShareShowsBottomDialog shareBottomDialog = ShareShowsBottomDialog.Companion.shareProduct(showingDetailInfo);
                shareBottomDialog.setOnShareSelect(new ShareShowsBottomDialog.OnSelectShareMethod() {
                    @Override
                    public void onFacebookShare(@NotNull ShareLinkContent shareLinkContent) {
                        // The SDK dialog shows the link content the bottom sheet prepared; the
                        // sheet is then dismissed with state loss allowed, and the share is logged
                        // with the showing title.
                        shareDialog.show(shareLinkContent);
                        shareBottomDialog.dismissAllowingStateLoss();
                        AmazonEventNameUtils.SensorscShareClick(showingId,showingDetailInfo.showing.title,"facebook");

                    }

                    @Override
                    public void onInstagramShare(@NotNull String shareText) {
                        if (showingDetailInfo == null) {
                            return;
                        }
                        AmazonEventNameUtils.SensorscShareClick(showingId,showingDetailInfo.showing.title,"instagram");
                        // The image is fetched on a new thread because FutureTarget.get blocks
                        // until Glide has downloaded the 500 by 500 file. Any failure is only
                        // printed, and the user sees nothing.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    FutureTarget<File> target = Glide.with(PlayYouteVideoActivity.this)
                                            .load(UrlMapper.getImageUrl(UrlMapper.getShoingMediumImageUrl(showingId)))
                                            .downloadOnly(500, 500);
                                    File imageFile = target.get();
                                    UrlParamFetcher.Companion.sharedToIns(PlayYouteVideoActivity.this, imageFile);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                // Shown through a new transaction; the listener was attached above, before the
                // dialog can appear.
                shareBottomDialog.show(getSupportFragmentManager().beginTransaction(), "shareDialog");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });


        // The detail and comment requests are independent and can finish in either order. The
        // comment count does not depend on the detail.
        getData();
        getCommentsByShowingIdUrl();
        binding.linerMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showComment();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.relativeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.linerLike.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A guest who taps like goes to one of two login screens, picked by the package
                // name, and the like state is not changed.
                if (!BaseApplication.mSession.hasLogin()) {
                    if ("com.geeko.ivrose".equals(getPackageName())) {
                        Intent intent = new Intent(PlayYouteVideoActivity.this, LoginActivity.class);
                        PlayYouteVideoActivity.this.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(PlayYouteVideoActivity.this, LoginBtfeelActivity.class);
                        PlayYouteVideoActivity.this.startActivity(intent2);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (showingDetailInfo == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Liked ids are kept as one string with each id appended, and membership is a
                // substring test. For example, after liking a1 and then b2 the string is a1b2;
                // unliking a1 leaves b2.
                String showids = SPUtils.getStringInfo(PlayYouteVideoActivity.this, "showids", "showidsJsons");
                if (showids.contains(showingId)) {
                    // replace removes every occurrence of the id from the stored string.
                    String string = showids.replace(showingId, "");
                    unLike();
                    binding.ivLike.setImageResource(R.mipmap.icon_like);
                    // The count and icon change at once; the like and unLike requests never report
                    // back, so the screen does not wait for the server.
                    showingDetailInfo.showing.likeNum = showingDetailInfo.showing.likeNum-1;
                    binding.tvLike.setText(String.valueOf(showingDetailInfo.showing.likeNum));
                    showids=string;
                }else {
                    binding.ivLike.setImageResource(R.mipmap.icon_look_true);
                    showingDetailInfo.showing.likeNum = showingDetailInfo.showing.likeNum+1;
                    binding.tvLike.setText(String.valueOf(showingDetailInfo.showing.likeNum));
                    showids=showids + showingId;
                    like();
                }
                // Saved after either branch so that the detail handler and the comment loader
                // later read the updated string.
                SPUtils.saveInfo(PlayYouteVideoActivity.this, "showids", "showidsJsons", showids);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

    }


    /**
     * Called only from the detail success handler, once videoId is set. controls(0) hides the
     * built-in IFrame controls so the custom UI built in onReady can take their place.
     */
    private void initYouTubePlayerView() {

        binding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull
                                         YouTubePlayer youTubePlayer) {
                // The custom controller needs the player instance, so it can only be created here
                // and not when the view is inflated.
                playerUiController = new DefaultPlayerUiController(binding.youtubePlayerView, youTubePlayer);
                binding.youtubePlayerView.setCustomPlayerUi(playerUiController.getRootView());
                playerUiController.showSeekBar(true);
                // YouTubePlayerUtils chooses between loading and cueing videoId by the lifecycle
                // state, starting at 0 seconds.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), videoId, 0f);
                // The full-screen listener and the outer seek bar are wired only now, because both
                // use the controller or the player created above.
                addFullScreenListenerToPlayer();
                setPlayNextVideoButtonClickListener(youTubePlayer);
            }
            @Override
            public void onStateChange(@NotNull YouTubePlayer youTubePlayer, @NotNull PlayerConstants.PlayerState state) {
                // Every state change goes to onNewState, which acts only on ENDED.
                onNewState(state, youTubePlayer);
            }
        }, new IFramePlayerOptions.Builder().controls(0).build());
        binding.relativeProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                    // Opens the products dialog when the detail is present and otherwise requests
                    // the detail again.
                    if(showingDetailInfo!=null) {
                        onClickProducts();
                    }
                    else {
                        getData();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

    }
    public void getData() {
        // The indicator is hidden in both the success and error paths of
        // OverseaPreOrderSubscriber.
        showIndicator();
        // Reads the showing id from the intent again rather than from the field; both come from
        // the same extra.
        Observable<BaseResponse<ShowingDetailInfo>> mPresenter = appApi.getShowDetail(getIntent().getStringExtra("showingId"));
        execute(new OverseaPreOrderSubscriber(), mPresenter);
    }

    /**
     * Runs in two steps: choosing a product in the dialog fetches its detail and opens the variant
     * sheet, and confirming a variant adds it to the bag.
     */
    public void onClickProducts() {
        EditLiveBottimDialog editLiveBottimDialog = EditLiveBottimDialog.Companion.editProduct(showingDetailInfo);
        // Commits with state loss allowed. The commit runs later on the main thread, so the
        // listener set just below is in place before the dialog shows.
        getSupportFragmentManager().beginTransaction().add(editLiveBottimDialog, "edit").commitAllowingStateLoss();
        editLiveBottimDialog.setOnClickProductListener(new EditLiveBottimDialog.OnClickProductListener() {
            @Override
            public void onEdit(@NotNull ProductEntity productEntity, int position) {
                // Set as soon as a product is chosen, before its detail loads, so a failed request
                // still counts for the analytics flag.
                if_click_addtobag=true;
                showIndicator();
                // Uses the non-Rx Retrofit instance; productDetail2 gets the product id and null
                // as its second argument.
                ApiConnection.getNoRxjavaInstance(PlayYouteVideoActivity.this).createApi(AppApi.class).productDetail2(productEntity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                        hideIndicator();
                        // An HTTP error, empty body or false success flag only hides the
                        // indicator; no sheet opens and no message is shown.
                        if (!response.isSuccessful() || response.body() == null || (!response.body().success)) {
                            return;
                        }
                        ProductDetailEntity productDetailEntity = response.body().result;
                        // Tags the product with the showing id and title so the variant sheet can
                        // attribute the item to this showing.
                        productDetailEntity.belongs_contentid =showingId;
                        productDetailEntity.belongs_contentname =showingDetailInfo.showing.title;
                        EditVariantOutFitsBottomSheet editProductSheet = EditVariantOutFitsBottomSheet.editProduct(productDetailEntity);
                        getSupportFragmentManager().beginTransaction().add(editProductSheet, "edit").commitAllowingStateLoss();
                        // The sheet returns the chosen variant and quantity. The request body is a
                        // one-element list holding that variant id and quantity, serialized as
                        // JSON for addProductsAll.
                        editProductSheet.setOnEditVariantListener((variantSlelect, quantity) -> {
                                ShopthisOutfitModule shopThisOutfitModule = new ShopthisOutfitModule();
                                productEntity.variantSlelect = variantSlelect;
                                List<ShopthisOutfitModule> models = new ArrayList<>();
                                shopThisOutfitModule.variantId = variantSlelect.id;
                                shopThisOutfitModule.quantity = quantity;
                                models.add(shopThisOutfitModule);
                                RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),(new JsonSerializerUtil()).serialize(models));
                                ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class).addProductsAll(json).enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    }
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        // Logged on any HTTP response, before the success check,
                                        // so failed adds are logged too. Only a successful one
                                        // shows the toast, and a network failure logs nothing.
                                        AmazonEventNameUtils.SensorscAddToBagDetail(showingId,showingDetailInfo.showing.title, productEntity.id);
                                        if (!response.isSuccessful() || response.body() == null || (!response.body().success)) {
                                            return;
                                        }
                                        UIUitls.showToast("Success");
                                    }
                                });
                        });
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                        hideIndicator();
                    }
                });
            }
        });
    }

    private void setPlayNextVideoButtonClickListener(YouTubePlayer youTubePlayer) {
        // Registering the outer seek bar as a player listener feeds it progress; the seekTo
        // callback below sends the user's drags back to the player.
        youTubePlayer.addListener(binding.youtubePlayerSeekbarv1);
        binding.youtubePlayerSeekbarv1.setYoutubePlayerSeekBarListener(new YouTubePlayerSeekBarListener() {
            @Override
            public void seekTo(float time) {
                youTubePlayer.seekTo(time);
            }
        });
    }

    private void addFullScreenListenerToPlayer() {
        binding.youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {

                // Entering full screen forces landscape, hides the outer seek bar and top bar, and
                // adds the rewind and forward buttons to the player's own UI.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullScreenHelper.enterFullScreen();
                playerUiController
                        .showSeekBar(true);
                binding.youtubePlayerSeekbarv1.setVisibility(View.GONE);
                binding.relativeTop.setVisibility(View.GONE);
                addCustomActionsToPlayer();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                // Leaving full screen reverses each step: portrait, outer bar and top bar visible
                // again, custom buttons hidden.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullScreenHelper.exitFullScreen();
                playerUiController
                        .showSeekBar(true);
                binding.youtubePlayerSeekbarv1.setVisibility(View.VISIBLE);
                binding.relativeTop.setVisibility(View.VISIBLE);
                removeCustomActionsFromPlayer();
            }
        });
    }

    // Replays the video once it has ended
    private void onNewState(PlayerConstants.PlayerState playerState, YouTubePlayer youTubePlayer) {
        // Compares the state's name with ENDED; reloading from 0 seconds makes the video loop for
        // as long as the screen stays open.
        if (playerStateToString(playerState).equals("ENDED")) {
            YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), videoId, 0f);
        }
    }

    /**
     * Puts two custom buttons with rewind and forward icons in the player UI; a tap on either only
     * shows a toast and records the click.
     */
    private void addCustomActionsToPlayer() {
        Drawable fastRewindIcon = ContextCompat.getDrawable(this, R.drawable.ic_fast_rewind_white_24dp);
        Drawable fastForwardIcon = ContextCompat.getDrawable(this, R.drawable.ic_fast_forward_white_24dp);
        playerUiController
                .setCustomAction1(fastRewindIcon, new View.OnClickListener() {
                    public void onClick(View view) {
                        Toast.makeText(PlayYouteVideoActivity.this, "custom action1 clicked", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

        playerUiController
                .setCustomAction2(fastForwardIcon, new View.OnClickListener() {
                    public void onClick(View view) {
                        Toast.makeText(PlayYouteVideoActivity.this, "custom action1 clicked", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
    }

    private void removeCustomActionsFromPlayer() {
        // Only hides the two buttons; addCustomActionsToPlayer sets them again on the next entry
        // to full screen.
        playerUiController.showCustomAction1(false);
        playerUiController.showCustomAction2(false);
    }

    /**
     * Maps each known player state to its name; any other constant gives "status unknown", which
     * onNewState treats like any non-ended state.
     */
    private String playerStateToString(PlayerConstants.PlayerState playerState) {
        switch (playerState) {
            case UNKNOWN:
                return "UNKNOWN";
            case UNSTARTED:
                return "UNSTARTED";
            case ENDED:
                return "ENDED";
            case PLAYING:
                return "PLAYING";
            case PAUSED:
                return "PAUSED";
            case BUFFERING:
                return "BUFFERING";
            case VIDEO_CUED:
                return "VIDEO_CUED";
            default:
                return "status unknown";
        }
    }


    public void getCommentsByShowingIdUrl() {
        // Asks for the showing's comments with the arguments 0 and 50.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).getCommentsByShowingIdUrl(showingId, 0, 50).enqueue(new Callback<BaseResponse<List<ShowingComment>>>() {

                                                                                                                                                                   public void onResponse(Call<BaseResponse<List<ShowingComment>>> call, Response<BaseResponse<List<ShowingComment>>> response) {
                                                                                                                                                                       BaseResponse<List<ShowingComment>> baseResponse;
                                                                                                                                                                       // A failed request or a missing result keeps the
                                                                                                                                                                       // previous list and count.
                                                                                                                                                                       if (response.isSuccessful() && (baseResponse = response.body()) != null && baseResponse.result != null) {
                                                                                                                                                                           // Comment ids are checked against the same stored
                                                                                                                                                                           // string as liked showing ids, and a match marks the
                                                                                                                                                                           // comment liked.
                                                                                                                                                                           showList = baseResponse.result;
                                                                                                                                                                           for (int i = 0; i < showList.size(); i++) {
                                                                                                                                                                               if (SPUtils.getStringInfo(PlayYouteVideoActivity.this, "showids", "showidsJsons").contains(showList.get(i).id)) {
                                                                                                                                                                                   showList.get(i).isLike = true;
                                                                                                                                                                               }
                                                                                                                                                                           }
                                                                                                                                                                           // The comment button shows the number of comments
                                                                                                                                                                           // returned.
                                                                                                                                                                           binding.tvMessage.setText(String.valueOf(showList.size()));
                                                                                                                                                                       }
                                                                                                                                                                   }

                                                                                                                                                                   public void onFailure(Call<BaseResponse<List<ShowingComment>>> call, Throwable t) {
                                                                                                                                                                   }
                                                                                                                                                               }
        );
    }

    /**
     * Opens a full-screen popup that lists the comments and posts a new one.
     */
    public void showComment() {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popopw_vote, null);
        ListView listComment=contentView.findViewById(com.geeko.bellewholesale.R.id.list_comment);
        TextView tvComments=contentView.findViewById(com.geeko.bellewholesale.R.id.tv_comments);
        ImageView ivSend=contentView.findViewById(com.geeko.bellewholesale.R.id.iv_send);
        EditText ed_comment =contentView.findViewById(com.geeko.bellewholesale.R.id.ed_comment);
        RelativeLayout layout=contentView.findViewById(com.geeko.bellewholesale.R.id.relative_all);
        // The adapter keeps the list held at opening time; a later fetch assigns a new list that
        // the next popup picks up.
        listComment.setAdapter(new CommentAdapter(this, this.showList));
        listComment.setDividerHeight(0);

        // The views are inflated and bound before this check, but with no detail loaded the popup
        // is never shown.
        if(showingDetailInfo==null){
            return;
        }
        // -1 for both sizes is MATCH_PARENT, so the popup covers the window.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -1);
        // The title shows the comment count in brackets, for example "(3)" after the localized
        // label.
        tvComments.setText(getResources().getString(R.string.comment)+" ("+showList.size() + ")");
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A guest is sent to the login screen and nothing is posted.
                if (!BaseApplication.mSession.hasLogin()) {
                    if ("com.geeko.ivrose".equals(getPackageName())) {
                        Intent intent = new Intent(PlayYouteVideoActivity.this, LoginActivity.class);
                        PlayYouteVideoActivity.this.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(PlayYouteVideoActivity.this, LoginBtfeelActivity.class);
                        PlayYouteVideoActivity.this.startActivity(intent2);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                ShowingComment showingComment;
                // Empty text posts nothing and only records the click; any other text, even
                // spaces, is sent with the showing id.
                if (!ed_comment.getText().toString().equals("")) {
                    showingComment = new ShowingComment();
                    showingComment.showingId = showingId;
                    showingComment.comments = ed_comment.getText().toString();
                    RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),(new JsonSerializerUtil()).serialize(showingComment));
                    ApiConnection.getInstance(PlayYouteVideoActivity.this).createApi(AppApi.class).getShowingAddComment(json).enqueue(new Callback<BaseResponse>() {

                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                        }

                        // Runs on any HTTP response. Only a successful one closes the popup and
                        // refetches the comments so the count and list refresh.
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (!response.isSuccessful() || response.body() == null || (!response.body().success)) {
                                return;
                            }
                            KeyBoardUtils.closeKeybord(ed_comment, PlayYouteVideoActivity.this);
                            ed_comment.getText().clear();
                            UIUitls.showToast("Succeed");
                            popupWindow.dismiss();
                            getCommentsByShowingIdUrl();
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Focusable lets the comment field take keyboard input; with outside touch enabled, a tap
        // outside dismisses the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Shown at the bottom of the window with no offset.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
            }
        });
        // Touching the root layout dismisses the popup; returning false lets the touch go on to
        // the view.
        layout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        // The interceptor returns false, so the popup handles every touch as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
    }


    /**
     * Handles the detail response: it stores the detail, sets up the screen and starts the player.
     */
    private class OverseaPreOrderSubscriber extends BaseObserver<ShowingDetailInfo> {
        OverseaPreOrderSubscriber() {
        }

        @Override
        protected void onHandleSuccess(ShowingDetailInfo m) {
            // The indicator is hidden before the null check, so a null result leaves the screen
            // idle without a player.
            hideIndicator();
            if (m != null) {
                // Stored first so that the share, like, products and comment handlers find it;
                // addViews reports one view per successful load.
                showingDetailInfo = m;
                addViews();
                // A nonzero numberOfLike extra from the caller replaces the server's count; 0 or a
                // missing extra keeps the server value.
                if (getIntent().getIntExtra("numberOfLike", 0) != 0) {
                    showingDetailInfo.showing.likeNum = getIntent().getIntExtra("numberOfLike", 0);
                }

                binding.tvName.setText(showingDetailInfo.showing.customerName.firstName);
                binding.tvViews.setText(String.valueOf(showingDetailInfo.showing.views));
                videoId = showingDetailInfo.showing.youtubeId;
                binding.tvLike.setText(String.valueOf(showingDetailInfo.showing.likeNum));
                if (showingDetailInfo.products != null && showingDetailInfo.products.size() > 0) {
                    binding.tvNumer.setText(String.valueOf(showingDetailInfo.products.size()));
                    binding.tvNumer.setVisibility(View.VISIBLE);
                }else {
                    binding.tvNumer.setVisibility(View.GONE);
                }
                // The like icon is set from the stored id string only for a logged-in user; a
                // guest sees the layout's default icon.
                if (BaseApplication.mSession.hasLogin()) {
                    if (SPUtils.getStringInfo(PlayYouteVideoActivity.this, "showids", "showidsJsons").contains(showingId)) {
                        showingDetailInfo.like = true;
                        binding.ivLike.setImageResource(R.mipmap.icon_look_true);
                    } else {
                        binding.ivLike.setImageResource(R.mipmap.icon_like);
                        showingDetailInfo.like = false;
                    }
                }
                // Without both video dimensions the player keeps its layout size.
                if (showingDetailInfo.showing != null && showingDetailInfo.showing.videoWidth != 0 && showingDetailInfo.showing.videoHeight != 0) {
                        RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams)binding.youtubePlayerView.getLayoutParams();
                        marginLayoutParams.width = ScreenUtils.getScreenWidth();
                        if (showingDetailInfo.showing .videoWidth != 0 && showingDetailInfo.showing  .videoHeight != 0) {
                            // Integer math keeps the video's aspect ratio; for example, a 1080 px
                            // wide screen and a 720 by 1280 video give a height of 1080 * 1280 /
                            // 720 = 1920.
                            marginLayoutParams.height = ScreenUtils.getScreenWidth() * showingDetailInfo.showing .videoHeight / showingDetailInfo.showing .videoWidth;
                        } else {
                            marginLayoutParams.height = (int) (ScreenUtils.getScreenWidth() * 1.25);
                        }

                        binding.youtubePlayerView.setLayoutParams(marginLayoutParams);

                }
                // Runs last, once videoId and the player size are set.
                initYouTubePlayerView();

            }
        }


        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideIndicator();
        }
    }

    public void getDataProducts() {
    }

    public void getShowProducts() {
    }
    /**
     * The unlike endpoint; the responses are ignored, as in like().
     */
    public void unLike() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingUnLikeUrlV2(showingId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }
        });
    }

    public void like() {
        // Sends the like for this showing; the response is ignored, since the like button has
        // already updated the count, icon and stored string.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).showingLikeUrlV2(showingId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }
        });
    }

    /**
     * Called from the detail success handler, so each successful load, retries included, sends one
     * request; the response is ignored.
     */
    public void addViews() {
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi.class).addViews(showingId).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }
        });
    }

    @Override
    public void finish() {
        // A result is set only when the detail and its showing have loaded; otherwise the caller
        // gets no data.
        if (showingDetailInfo != null) {
            if (showingDetailInfo.showing == null) {

            } else {
                Intent intent = new Intent();
                intent.putExtra("number", showingDetailInfo.showing.likeNum);
                // Returns the like count as shown and the view count plus one, with result code
                // 100.
                intent.putExtra("views", showingDetailInfo.showing.views + 1);
                setResult(100, intent);
                try {
                    // The analytics call is wrapped so that any exception is swallowed and
                    // super.finish still runs.
                    AmazonEventNameUtils.SensorschemeLineClick(
                            getIntent().getStringExtra("entrance_content"),
                            getIntent().getStringExtra("theme_name"),
                            getIntent().getStringExtra("recommend_belongs_contentID"),
                            getIntent().getStringExtra("recommend_belongs_contentname"),
                            showingId,
                            showingDetailInfo.showing.title,
                            getIntent().getStringExtra("material_type"),
                            String.valueOf(showingDetailInfo.showing.likeNum),
                            String.valueOf(showingDetailInfo.commentNum),
                            String.valueOf(showingDetailInfo.showing.views),
                            String.valueOf(getIntent().getIntExtra("content_position", 0)),
                            if_click_addtobag
                    );
                }catch (Exception e){

                }

            }
        }
        super.finish();
    }
}
