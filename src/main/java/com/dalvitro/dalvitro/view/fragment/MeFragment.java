/*
 * Shows the account screen: an avatar, name and email header, an unread-message badge, counters
 * for orders, coupons, wishlist and likes, and a staggered grid of recommended products that loads
 * more pages while scrolling. MePresenter drives the data and reports back through the MeView
 * callbacks. feeds fills the counters and the header row, getUnpaid adds unpaid orders to the
 * order total, and mayLikeProduct replaces or appends products. Every tap first checks
 * BaseApplication.mSession and sends guests to a login screen. Sticky EventBus events, registered
 * from onStart to onStop, handle login, logout, currency and profile changes.
 */
package com.dalvitro.dalvitro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.FragmentMeBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.ProductListViewItem;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BaseActivity;
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity;
import com.dalvitro.dalvitro.view.activity.EditProfileActivity;
import com.dalvitro.dalvitro.view.activity.LikesActivity;
import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;
import com.dalvitro.dalvitro.view.activity.MainActivity;
import com.dalvitro.dalvitro.view.activity.NotificationActivity;
import com.dalvitro.dalvitro.view.activity.OrdersActivity;
import com.dalvitro.dalvitro.view.activity.PersonalActivity;
import com.dalvitro.dalvitro.view.activity.SettingActivity;
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity;
import com.dalvitro.dalvitro.view.activity.WishListActivity;
import com.dalvitro.dalvitro.view.adapter.MeAdapter;
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet;
import com.dalvitro.dalvitro.view.mvpview.MeView;
import com.dalvitro.dalvitro.view.presenter.MePresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShopthisOutfitModule;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends MvpLazyFragment<MeView, MePresenter> implements MeView {
    /**
     * Filled by the component injection in onActivityCreated; getPresenter hands the same instance
     * to the MVP base class.
     */
    @Inject
    MePresenter mePresenter;
    private FragmentMeBinding mViewBinding;
    private MeAdapter mAdapter;
    /**
     * Last counters received in feeds(); null before the first response and again after logout,
     * which makes getUnpaid zero the counters instead of summing.
     */
    private FeedsEntity feeds;
    /**
     * Set by feeds() and cleared on logout; while true, lazyLoad does not ask the presenter to
     * initialize again.
     */
    private boolean hasLoadOnce;
    /**
     * Avatar picked on the profile screen, taken from the update_profile event and passed back to
     * EditProfileActivity as the "image_uri" extra.
     */
    private Uri imageUri;
    /**
     * True until the first onResume requests the first product page, so later resumes do not
     * reload the list.
     */
    boolean flag = true;
    /**
     * Load-more guard: set when the next page is requested from the scroll listener and cleared
     * when mayLikeProduct receives a page, even an empty one.
     */
    private boolean isLoading;
    /**
     * Returned by RecyclerViewHelper.headDisplay; the scroll listener reads its per-span last
     * visible positions.
     */
    private StaggeredGridLayoutManager layoutManager;
    AppApi appApi;
    /**
     * Unpaid order count from the last getUnpaid call with a value of zero or more; it is added
     * into the order total and picks the tab the orders screen opens on.
     */
    int unPaid = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentMeBinding.inflate(inflater, container, false);
        // The adapter is created only once and kept across view recreation, so products already
        // loaded stay in it when the view is rebuilt.
        if (mAdapter == null) {
            mAdapter = new MeAdapter();
        }
        ArrayList<Integer> ids = new ArrayList<>();
        ids.clear();
        // Position 0 is the header row that feeds() and logout refresh with notifyItemChanged(0);
        // it is handed to headDisplay in this list.
        ids.add(0);
        layoutManager = RecyclerViewHelper.headDisplay(mViewBinding.rcvMe, mAdapter, ids);
        initData();
        initEvent();

        // The avatar URL is derived from the customer id; if loading fails, the default ic_head
        // drawable is shown.
        if (BaseApplication.mSession.hasLogin()) {
            Glide.with(getActivity()).load(UrlMapper.getFaceImageUrl(BaseApplication.mSession.customer.id))
                    .error(R.drawable.ic_head).fitCenter().into(mViewBinding.ivHead);
        }
        return mViewBinding.getRoot();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化用户信息
        if (BaseApplication.mSession.hasLogin()) {
            // The name is shown only when present, so a missing name leaves the view's previous
            // text.
            if (BaseApplication.mSession.customer.name != null &&
                    BaseApplication.mSession.customer.name.toString() != null) {
                mViewBinding.tvName.setText(BaseApplication.mSession.customer.name.toString());
            }
            mViewBinding.tvEmail.setText(BaseApplication.mSession.customer.email);
            // initData runs again on every resume and after feeds, so the guest login listener set
            // on an earlier call is removed once the user has logged in.
            mViewBinding.tvName.setOnClickListener(null);
        } else {
            // For a guest, the email line shows a welcome text and tapping the name opens the
            // login screen.
            mViewBinding.tvEmail.setText("Welcome to " + getActivity().getResources().getString(R.string.app_name));
            mViewBinding.tvName.setOnClickListener(view -> {
                loginIn();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        //初始化消息盒子红点信息
        if (BaseApplication.mSession.hasLogin()) {
            // The badge is capped at 99: for example, 150 unread notifications show as 99, while
            // 42 shows as 42.
            if (BaseApplication.mSession.noReadNotificationCount > 99) {
                mViewBinding.nvMessage.setNotificationNum(99);
            } else {
                mViewBinding.nvMessage.setNotificationNum(BaseApplication.mSession.noReadNotificationCount);
            }
        }

    }

    private void initEvent() {
        //messagebox
        mViewBinding.nvMessage.setOnClickListener(view -> {
            // Guests tapping the message box are sent to login instead of the notification list.
            if (!BaseApplication.mSession.hasLogin()) {// 没有登录
                loginIn();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            context().startActivity(new Intent(getContext(), NotificationActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mViewBinding.linerOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (BaseApplication.mSession.hasLogin()) {
                    // If unpaid orders exist, the orders screen opens with index 1, otherwise with
                    // index 0; for example, unPaid = 2 gives 1.
                    if (unPaid > 0) {
                        startActivity(OrdersActivity.navigator(getActivity(), 1));
                    } else {
                        startActivity(OrdersActivity.navigator(getActivity(), 0));
                    }
                } else {
                    // The counter shortcuts use loginInReferfriend, which adds the "isOpen" extra,
                    // while header taps use plain loginIn.
                    loginInReferfriend();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mViewBinding.linerWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (BaseApplication.mSession.hasLogin()) {
                    startActivity(new Intent(getActivity(), WishListActivity.class));
                } else {
                    loginInReferfriend();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.linerCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (BaseApplication.mSession.hasLogin()) {
                    final Intent intent = CreditAndCouponActivity.Companion.navigator(getActivity(), 0);
                    startActivity(intent);
                } else {
                    loginInReferfriend();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mViewBinding.linerLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (BaseApplication.mSession.hasLogin()) {
                    startActivity(new Intent(getActivity(), LikesActivity.class));
                } else {
                    loginInReferfriend();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //setting
        mViewBinding.ibSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The settings button leads to the personal screen when logged in and to the plain
                // settings screen for guests.
                if (BaseApplication.mSession.hasLogin()) {
                    startActivity(new Intent(getContext(), PersonalActivity.class));
                } else {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mViewBinding.rcvMe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the host's bottom navigation, and any other scroll shows it
                // again; the cast requires the host activity to be a MainActivity.
                if (dy > 0) {
                    ((MainActivity) getActivity()).hideBottomNavigation();
                } else {
                    ((MainActivity) getActivity()).showBottomNavigation();
                }
                //滑到最后一项时加载更多
                int firstVisibleItem;
                if (layoutManager != null) {
                    // A staggered grid reports one last-visible position per span, so the array is
                    // sorted and its largest entry is taken. For example, with 2 spans showing [8,
                    // 7], the sorted array is [7, 8] and 8 is used.
                    int[] lastPositions = new int[layoutManager.getSpanCount()];
                    int[] positions = layoutManager.findLastVisibleItemPositions(lastPositions);
                    Arrays.sort(positions);
                    firstVisibleItem = positions[positions.length - 1];
                } else {
                    firstVisibleItem = 0;
                }
                // Because the header sits at position 0, the last product is at position
                // products.size(); with 10 products, reaching position 10 while scrolling down
                // requests the next page and sets the footer to status 0.
                if (!isLoading && dy > 0 && firstVisibleItem == mAdapter.getProducts().size()) {
                    isLoading = true;
                    mePresenter.relativeProduct(true);
                    mAdapter.setFooterStatus(0);
                }
            }
        });

        mAdapter.setOnButtonListener(new MeAdapter.OnButtonListener() {
            @Override
            public void onLogin() {
                loginIn();
            }

            @Override
            public void onBuy(@NotNull ProductEntity productEntity) {
                // Quick buy: the indicator stays up until the product-detail call answers through
                // a plain Retrofit callback, either successfully or with a failure.
                showLoadingV2();
                ApiConnection.getNoRxjavaInstance(getActivity()).createApi(AppApi.class)
                        .productDetail2(productEntity.id, null).enqueue(new Callback<BaseResponse<ProductDetailEntity>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ProductDetailEntity>> call, Response<BaseResponse<ProductDetailEntity>> response) {
                        hideLoadingV2();
                        // Only an HTTP success with a body flagged success opens the variant
                        // sheet; any other answer just hides the indicator.
                        if (response.isSuccessful() && null != response.body() && response.body().success) {
                            final EditVariantOutFitsBottomSheet editProduct = EditVariantOutFitsBottomSheet.editProduct(response.body().result);
                            // Once the fragment has left its activity, or the activity's state is
                            // saved, the sheet is not shown at all. The listener below is then
                            // never attached.
                            if (getActivity() == null || getActivity().getSupportFragmentManager().isStateSaved()) {
                                return;
                            }
                            // The sheet is added under the tag "edit"; the state-saved check above
                            // keeps this commit from running once state is saved.
                            getActivity().getSupportFragmentManager().beginTransaction().add(editProduct, "edit").commitAllowingStateLoss();

                            // When the user confirms a variant, a one-item list holding its
                            // variant id and quantity is serialized to JSON and posted to the
                            // add-products endpoint.
                            editProduct.setOnEditVariantListener((dressChosen, quantity) -> {
                                ShopthisOutfitModule shopthisOutfitModule = new ShopthisOutfitModule();
                                // The chosen variant is also stored on the product entity that the
                                // adapter passed in.
                                productEntity.variantSlelect = dressChosen;
                                List<ShopthisOutfitModule> shopthisOutfitModuleList = new ArrayList<>();
                                shopthisOutfitModule.variantId = dressChosen.id;
                                shopthisOutfitModule.quantity = quantity;
                                shopthisOutfitModuleList.add(shopthisOutfitModule);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        new JsonSerializerUtil().serialize(shopthisOutfitModuleList));
                                // This request is built from the application context, so it does
                                // not depend on the fragment still having an activity.
                                ApiConnection.getNoRxjavaInstance(BaseApplication.getContext()).createApi(AppApi.class)
                                        .addProductsAll(body).enqueue(new Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                        Log.e("tag", call.toString());
                                        if (response.isSuccessful() && null != response.body() && response.body().success && getActivity() != null) {
                                            // Only a successful add opens the cart, and only while
                                            // the fragment is still in its activity. Failures are
                                            // logged and the user stays on the sheet.
                                            startActivity(new Intent(MeFragment.this.getActivity(), ShoppingCartActivity.class));
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                                        Log.e("tag", call.toString());
                                    }

                                });
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ProductDetailEntity>> call, Throwable t) {
                        hideLoadingV2();
                    }
                });
            }

            @Override
            public void onSave(int id, String productName, boolean isSave) {
                // Save and unsave actions go to the presenter, which reports back through the
                // MeView callbacks.
                mePresenter.saveProduct(id, productName, isSave);
            }

            @Override
            public void onLoginReferfriend() {
                loginInReferfriend();
            }
        });

        // The avatar, the edit label and the email line all behave the same way: logged-in users
        // open profile editing with any picked avatar Uri, and guests go to login.
        mViewBinding.ivHead.setOnClickListener(view -> {
            if (BaseApplication.mSession.hasLogin()) {
                Intent intent = new Intent(getContext(), EditProfileActivity.class);
                if (imageUri != null) {
                    intent.putExtra("image_uri", imageUri.toString());

                }
                startActivity(intent);
            } else {
                loginIn();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mViewBinding.tvEdit.setOnClickListener(view -> {
            if (BaseApplication.mSession.hasLogin()) {
                Intent intent = new Intent(getContext(), EditProfileActivity.class);
                if (imageUri != null) {
                    intent.putExtra("image_uri", imageUri.toString());
                }
                startActivity(intent);
            } else {
                loginIn();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mViewBinding.tvEmail.setOnClickListener(view -> {
            if (BaseApplication.mSession.hasLogin()) {
                Intent intent = new Intent(getContext(), EditProfileActivity.class);
                if (imageUri != null) {
                    intent.putExtra("image_uri", imageUri.toString());
                }
                startActivity(intent);
            } else {
                loginIn();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    @Override
    protected void lazyLoad() {
        // After feeds() has succeeded once, lazy loading does nothing until logout clears the
        // flag.
        if (hasLoadOnce) {
            return;
        }
        mePresenter.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is rebuilt from the session on every resume, so a login or logout made on
        // another screen shows up here.
        initData();
        mePresenter.getUnpaid();
        // Guests see all three counters reset to "0", whatever an earlier account left in them.
        if (!BaseApplication.mSession.hasLogin()) {
            mViewBinding.tvOrder.setText("0");
            mViewBinding.tvCoupons.setText("0");
            mViewBinding.tvWishlist.setText("0");

        }
       if (flag) {
            mePresenter.relativeProduct(false);
            flag = false;
        }
        // Counters and comments are requested on every resume, unlike the product list, which is
        // requested only on the first one.
        mePresenter.initialize();
        mePresenter.getComments();
    }

    /**
     * The cast requires the host activity to be a BaseActivity.
     */
    public void showLoadingV2() {
        ((BaseActivity) getActivity()).showIndicator();
    }


    public void hideLoadingV2() {
        // The null check covers callbacks that arrive after the fragment has left its activity.
        if ((BaseActivity) getActivity() != null) {
            ((BaseActivity) getActivity()).hideIndicator();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginInEvent(MessageEvent messageEvent) {
        String str = mViewBinding.tvEmail.getText().toString().trim();
        // && binds tighter than ||. The presenter reloads either for a "login_in" event while
        // visible with an empty email line, or for any event once logged in while the email line
        // shows something other than the session email. A guest's welcome text differs from the
        // new account's email, so the second case fires after login.
        if (messageEvent.message.equals("login_in") && isVisible && TextUtils.isEmpty(str)
                || !TextUtils.isEmpty(str)
                && BaseApplication.mSession.hasLogin()
                && !str.equals(BaseApplication.mSession.customer.email)) {
            mePresenter.initialize();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginOutEvent(MessageEvent messageEvent) {
        if (!messageEvent.message.equals("login_out")) {//登出
            return;
        }
        // The header is reset to the guest state, matching what initData shows for a guest.
        mViewBinding.ivHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_head));
        mViewBinding.tvEmail.setText("Welcome to " + getActivity().getResources().getString(R.string.app_name));
        mViewBinding.tvName.setText(getString(R.string.sign_in));
        mViewBinding.tvName.setOnClickListener(v -> {
            loginIn();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //如果切换不同的账户不清空数据,有可能有便捷人员显示两个账号的feeds信息
        feeds = null;
        // Clearing the flag lets the next lazyLoad fetch the new account's data, and the header
        // row is redrawn without counters.
        hasLoadOnce = false;
        mAdapter.setFeeds(feeds);
        mAdapter.notifyItemChanged(0);
    }

    /**
     * Reference of the last sticky MessageEvent seen by onCurrencyChanged, whatever its message.
     */
    private MessageEvent lastCurrencyEvent;

    /**
     * Sticky: each register() in onStart delivers the latest sticky MessageEvent again, so an
     * event already handled by this instance is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCurrencyChanged(MessageEvent messageEvent) {
        // Compared by reference, not equals, so only a new event object passes; the reference is
        // recorded before the message check.
        if (messageEvent == lastCurrencyEvent) {
            return;
        }
        lastCurrencyEvent = messageEvent;
        if (!messageEvent.message.equals("change_currency")) {
            return;
        }
        // A currency change reloads the first product page, replacing the list so prices are shown
        // again.
        mePresenter.relativeProduct(false);
    }


    /**
     * 资料修改成功，更新邮箱名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileChanged(MessageEvent messageEvent) {
        if (!messageEvent.message.equals("update_profile")) {// 更新资料
            return;
        }
        // When the event carries a Uri, it is shown as the new avatar and kept for the next
        // opening of the edit screen.
        mViewBinding.tvName.setText(BaseApplication.mSession.customer.name.toString());
        mViewBinding.tvEmail.setText(BaseApplication.mSession.customer.email);
        if (messageEvent.option != null) {
            Glide.with(this).load((Uri) messageEvent.option).into(mViewBinding.ivHead);
            imageUri = (Uri) messageEvent.option;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering when stopped means events posted in the meantime are missed, except the
        // latest sticky one, which is redelivered on the next register.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void mayLikeProduct(List<ProductEntity> productEntity, boolean flag) {
        // Cleared before the empty check, so an empty page also lets scrolling request again.
        isLoading = false;
        if (productEntity.size() == 0) {
            // An empty page sets the footer to status 1 and leaves the list unchanged.
            mAdapter.setFooterStatus(1);
            return;
        }
        // The raw products are converted by ProductListViewItem; the cast below requires the
        // result to be an ArrayList.
        List<ProductEntity> lists = ProductListViewItem.getLstInfoList(getActivity(), productEntity);
        AmazonEventNameUtils.ProductListRefresh();
        // flag false replaces the whole list, and flag true appends a page.
        if (!flag) {
            mAdapter.setProducts((ArrayList<ProductEntity>) lists);
            mAdapter.notifyDataSetChanged();
        } else {
            ArrayList<ProductEntity> products = mAdapter.getProducts();
            int size = products.size();
            products.addAll(lists);
            mAdapter.setProducts(products);
            // Inserted positions are shifted by one for the header: for example, 10 existing
            // products and 6 new ones notify positions 11 to 16.
            mAdapter.notifyItemRangeInserted(size + 1, lists.size());
        }
    }

    @Override
    public void refreshItem(int pos) {
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void likeSuccess(boolean isAdd) {
        // Adding shows a snackbar with an action that opens the wishlist, and removing shows a
        // snackbar without an action.
        if (isAdd) {
            View.OnClickListener listener = view -> {
                startActivity(new Intent(context(), WishListActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            };
            ((BaseActivity) getActivity()).showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), listener, null);
        } else {
            ((BaseActivity) getActivity()).showSnackBar(getString(R.string.remove_wishlist), null, null, null);
        }
    }

    @Override
    public void getUnpaid(int unpaid) {
        // A negative count changes nothing. Zero or more is stored in unPaid and the order total
        // is refreshed with it.
        if (unpaid >= 0) {
            if (feeds != null) {
                // For example, 2 awaiting review, 1 shipped, 0 cancelled and unpaid = 3 show "6".
                mViewBinding.tvOrder.setText(String.valueOf(feeds.orderAwaitingReviewCount + feeds.orderShippedCount + feeds.orderCancelCount + unpaid));
            } else {
                mViewBinding.tvOrder.setText("0");
                mViewBinding.tvCoupons.setText("0");
                mViewBinding.tvWishlist.setText("0");
            }
            this.unPaid = unpaid;
        }
    }

    @Override
    public void feeds(FeedsEntity feedsEntity) {
        this.feeds = feedsEntity;
        // The same sum as getUnpaid but with the stored unPaid, so the total is right whichever of
        // the two responses arrives last.
        mViewBinding.tvOrder.setText(String.valueOf(feedsEntity.orderAwaitingReviewCount + feedsEntity.orderShippedCount + feedsEntity.orderCancelCount + unPaid));
        mViewBinding.tvCoupons.setText(String.valueOf(feedsEntity.canUseCouponCount));
        mViewBinding.tvWishlist.setText(String.valueOf(feedsEntity.wannaListNum));
        mViewBinding.tvLikes.setText(String.valueOf(feedsEntity.likeNumOfShowing));
        mAdapter.setFeeds(this.feeds);
        mAdapter.notifyItemChanged(0);
        // Marks data as loaded for lazyLoad, then refreshes the name, email and badge from the
        // session.
        hasLoadOnce = true;
        initData();
    }

    /**
     * 登录login
     */
    public void loginIn() {
        // The app's package name selects which of the two login activities opens.
        if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            startActivity(new Intent(getContext(), LoginBtfeelActivity.class));
        }

    }

    /**
     * 登录refer
     */
    public void loginInReferfriend() {
        // Same package-name choice as loginIn, adding the "isOpen" extra to the login intent.
        if (getActivity().getPackageName().equals("com.geeko.ivrose")) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("isOpen", "isOpen");
            startActivity(intent);

        } else {
            Intent intent = new Intent(getContext(), LoginBtfeelActivity.class);
            intent.putExtra("isOpen", "isOpen");
            startActivity(intent);
        }

    }

    /**
     * The generic MeView loading, retry and error callbacks do nothing here; quick buy uses the
     * activity indicator through showLoadingV2 instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public MePresenter getPresenter() {
        return mePresenter;
    }

    @Override
    public Context context() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        //注入
        getComponent(MainActivityComponent.class).inject(this);
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Logs the success payload and leaves network and server errors to BaseObserver's default
     * handling.
     */
    private class SendTicketSubscriber extends BaseObserver<Object> {

        @Override
        protected void onHandleSuccess(Object data) {
            Log.e("tag", data.toString());
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
        }

        @Override
        protected void handleServerError(ApiException responeThrowable) {
            super.handleServerError(responeThrowable);
        }
    }
}
