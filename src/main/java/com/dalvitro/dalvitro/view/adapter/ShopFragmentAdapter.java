/*
 * Builds the scrolling home shop page as one RecyclerView whose rows are modules described by the
 * server. getItemViewType turns each bean's numeric type into a row kind, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back and calls
 * its bind. Some rows draw from lists the host pushes through the setters (banners, collections,
 * menus, pre-order, new-arrival and crazy-zone data), kept in shared adapter fields; others
 * request their own products with Retrofit callbacks and cache the results on the bean or on
 * per-tab child objects, so a rebind can skip the request. Flags on each bean (isFlag, isSensors)
 * record whether a load or an exposure event has already happened. The context used everywhere is
 * taken from the parent in onCreateViewHolder, and the host must set onButtonListener before
 * product grids or the tab row are used.
 */
package com.dalvitro.dalvitro.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ItemCollectionTypeBinding;
import com.dalvitro.dalvitro.databinding.ItemFlashsaleProductsBinding;
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding;
import com.dalvitro.dalvitro.databinding.ItemValleygirlCollcitonBinding;
import com.dalvitro.dalvitro.databinding.ItemVendorspotlightViewBinding;
import com.dalvitro.dalvitro.databinding.ShopBoutiqueBarBinding;
import com.dalvitro.dalvitro.databinding.ShopCollectionBannerBinding;
import com.dalvitro.dalvitro.databinding.ShopCollectionV2Binding;
import com.dalvitro.dalvitro.databinding.ShopDaliynewV2Binding;
import com.dalvitro.dalvitro.databinding.ShopItemAthomeBinding;
import com.dalvitro.dalvitro.databinding.ShopItemBannerBinding;
import com.dalvitro.dalvitro.databinding.ShopItemClassifyBinding;
import com.dalvitro.dalvitro.databinding.ShopItemEditPicksBinding;
import com.dalvitro.dalvitro.databinding.ShopItemFlashDealBinding;
import com.dalvitro.dalvitro.databinding.ShopItemGalsBinding;
import com.dalvitro.dalvitro.databinding.ShopItemHomeTitleBinding;
import com.dalvitro.dalvitro.databinding.ShopItemImgviewBinding;
import com.dalvitro.dalvitro.databinding.ShopItemNewArrivalBinding;
import com.dalvitro.dalvitro.databinding.ShopItemNewTrendingnowBinding;
import com.dalvitro.dalvitro.databinding.ShopItemNoneViewBinding;
import com.dalvitro.dalvitro.databinding.ShopItemOutfitsBinding;
import com.dalvitro.dalvitro.databinding.ShopItemPreOrderBinding;
import com.dalvitro.dalvitro.databinding.ShopItemVideoBinding;
import com.dalvitro.dalvitro.databinding.ShopItemViewflipperBinding;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.utils.DeepLinkUtils;
import com.dalvitro.dalvitro.utils.NavigatorUtils;
import com.dalvitro.dalvitro.utils.RecyclerViewHelper;
import com.dalvitro.dalvitro.utils.ScreenUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.CollectionFlashActivity;
import com.dalvitro.dalvitro.view.activity.CollectionGalsActivity;
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity;
import com.dalvitro.dalvitro.view.activity.OutfitsActivity;
import com.dalvitro.dalvitro.view.activity.PickDetailActivity;
import com.dalvitro.dalvitro.view.activity.PickListActivity;
import com.dalvitro.dalvitro.view.customview.ClockViewFlash;
import com.dalvitro.dalvitro.view.customview.HorizontalDecoration;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.net.ChicMePage;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.DaliNewTitleModule;
import com.garrivan.domain.entity.MenuEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ShopNoticeModule;
import com.garrivan.domain.entity.Shopv2Module;
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.module.BaseResponse;
import com.dawn.videoplayerlibrary.JZVideoPlayer;
import com.dawn.videoplayerlibrary.JZVideoPlayerStandard;
import com.google.android.material.tabs.TabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holders are inner classes rather than static ones because their bind methods read the adapter's
 * context, its shared data fields and its click and analytics helpers directly.
 */
public class ShopFragmentAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * View ids are internal to this adapter and are not the server's type codes; getItemViewType
     * translates between them. Server type 4 becomes VIEW_TYPE_TRENDING_NOW (6) and server type 6
     * becomes VIEW_TYPE_PICKS (2). Each id must be distinct because onCreateViewHolder and
     * onBindViewHolder both switch on them.
     */
    private static final int VIEW_TYPE_BANNER = 0;
    private static final int VIEW_TYPE_LILYAPPARE = 30;
    private static final int VIEW_TYPE_FLIPPER = 1;
    private static final int VIEW_TYPE_PICKS = 2;


    private static final int VIEW_TYPE_BANNERCOLLTION = 23;
    private static final int VIEW_TYPE_DALIYNEW = 24;
    private static final int VIEW_TYPE_COLLTION = 25;
    private static final int VIEW_TYPE_FASHIONALBUM = 26;
  private static final int VIEW_TYPE_FLASH_SALE = 29;


    private static final int VIEW_TYPE_EARLY_BIRD = 3;
    private static final int VIEW_TYPE_FLASH_DEAL = 4;
    private static final int VIEW_TYPE_NEW_ARRIVAL = 5;
    private static final int VIEW_TYPE_TRENDING_NOW = 6;
    private static final int VIEW_TYPE_TRENDING_COLLTION = 8;
    private static final int VIEW_TYPE_BUY_ONE_FREE_ONE = 9;
    private static final int VIEW_TYPE_TRENDING_OUTFITS = 7;
    private static final int VIEW_TYPE_IMGVIEW = 10;
    private static final int VIEW_TYPE_CLASSIFY = 13;
    private static final int VIEW_TYPE_CHICMEGALS = 14;
    private static final int VIEW_TYPE_CHICME_AT_HOME = 15;
    private static final int VIEW_TYPE_HOME_TITLE = 22;
    private static final int VIEW_TYPE_BOUTIQUE_BAR = 16;
    private static final int VIEW_TYPE_PRODUCT_ITEM = -1;
    /**
     * Returned for any server type code getItemViewType does not recognise. An unknown module then
     * gets a holder whose bind does nothing, instead of a row that fails a cast.
     */
    private static final int VIEW_TYPE_NONE_VIEW = 101; //默认Item
    private static final int VIEW_TYPE_LIVEVIDEO = 17;
    private static final int VIEW_TYPE_VENDORSPOT = 28;
    /**
     * Created by the first flash-deal bind from that zone's tabs and then kept. The tab grid and
     * its selected number therefore survive rebinds and recycled holders.
     */
    public ShopFlashAdapter shopFlashAdapter;
    private List<PruductsGalsModule> pruductsGalsModules;
    /**
     * One product adapter for the flash-deal product list, shared by every flash-deal holder. Each
     * successful tab fetch replaces its products, so all such holders show the latest tab's list.
     */
    public CrazyZoneSelectAdapter crazyZoneSelectAdapter;
    /**
     * Read by TrendingNowViewHolder, which shows only its header while this is null. trengFlag
     * signals that a fresh list is waiting to be pushed into the card adapter.
     */
    public List<ProductEntity> trendingNowProducts;
    /**
     * Set through setNewArrivalProducts. The new-arrival row returns before drawing anything while
     * this is null or empty.
     */
    public List<ProductEntity> newArrivalProducts;
    /**
     * Called by the product grids when a buy action happens and by the tab row when a menu tab is
     * chosen. Holder code calls it without a null check, so the host sets it before those rows are
     * bound or clicked.
     */
    public OnButtonListener onButtonListener;
    /**
     * Holds the most recently created flash-deal holder so that stopClock can reach its clock.
     * Creating another flash-deal holder replaces the reference.
     */
    public FlashDealViewHolder flashDealViewHolder;
    /**
     * Taken from the RecyclerView parent in onCreateViewHolder. Every bind, click handler and
     * navigation helper below uses it, so none of them can work before the first holder has been
     * created.
     */
    private Context context;
    private boolean hasSetTime;
    /**
     * Kept in the same order as bannerImages. A click at pager position i reads banners.get(i), so
     * the two lists must be rebuilt together, which setBanners does in a single loop.
     */
    private List<BannerEntity> banners;
    /**
     * The initial capacity of 5 only sizes the backing array; the list grows with however many
     * banners arrive.
     */
    private List<String> bannerImages = new ArrayList<>(5);
    private List<String> bannerPicksImages = new ArrayList<>(5);
    /**
     * Parallel to bannerPicksImages and in the same order. The picks pager, the detail-page helper
     * and the gals row's readiness check all read it.
     */
    private List<CollectionEntity> collections;
    public List<ProductEntity> preOrderProducts;
    /**
     * One image adapter shared by every BannerViewHolder bind and created lazily on the first of
     * them. Each bind hands it the current bannerImages again.
     */
    public ImageAdapter imageAdapter;
    private ShopCrazyZone crazyZone;
    /**
     * Index i of menus is tab i in the title row, both for the custom tab view built in getTabView
     * and for the id reported when tab i is selected.
     */
    private ArrayList<MenuEntity> menus;
    /**
     * Becomes true once the title row has built its tabs. Later binds skip rebuilding unless the
     * holder's own tab layout is still empty.
     */
    public boolean flagProduct = false;
    /**
     * The row source. getItemCount and getItemViewType read it directly, and onBindViewHolder
     * writes each bean's position, so the beans also serve as per-row state that outlives the
     * holders.
     */
    public List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList;

    /**
     * Stores the caller's list reference, so changes the caller later makes to that list appear
     * after a notify without a call to setData.
     */
    public ShopFragmentAdapter(List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList) {
        this.shopViewBeanList = shopViewBeanList;
    }

    /**
     * A full notifyDataSetChanged rebinds every row. The per-row caches live on the bean objects,
     * so passing new beans makes rows fetch again, while passing the same beans keeps their cached
     * products and flags.
     */
    public void setData(List<Shopv2Module.ResultBean.ShopViewBean> shopViewBeanList) {
        this.shopViewBeanList = shopViewBeanList;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds bannerImages from each banner's mobile image through UrlMapper, one URL per banner
     * in the same order, then rebinds so BannerViewHolder picks up the new list. A null list would
     * throw in the loop.
     */
    public void setBanners(List<BannerEntity> banners) {
        this.banners = banners;
        bannerImages.clear();
        for (BannerEntity bannerEntity : banners) {
            bannerImages.add(UrlMapper.getBitmapUrl(bannerEntity.mobileImage));
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify. The title row reads menus when it binds, so this must be called before that
     * row first binds.
     */
    public void setMenus(ArrayList<MenuEntity> menus) {
        this.menus = menus;
    }

    /**
     * Mirrors setBanners for the picks pager, using the medium-size URL variant, but without a
     * notify. The picks and gals rows see the new collections only on their next bind.
     */
    public void setCollections(List<CollectionEntity> collections) {
        this.collections = collections;
        bannerPicksImages.clear();
        for (CollectionEntity bannerEntity : collections) {
            bannerPicksImages.add(UrlMapper.getMediumBitmapUrlColletion(bannerEntity.mobileImage));
        }
    }






    public void setTrendingNowProducts(List<ProductEntity> newArrivalProducts) {
    }

    /**
     * Replaces the list and rebinds every row. A NewArrivalViewHolder that has already made its
     * card adapter keeps the list it was given when that adapter was created.
     */
    public void setNewArrivalProducts(List<ProductEntity> products) {
        this.newArrivalProducts = products;
        notifyDataSetChanged();
    }

    /**
     * Raises preorderFlag so that the next pre-order bind pushes this list into its adapter, as
     * long as that row's bean is not yet flagged.
     */
    public void setPreOrderProducts(List<ProductEntity> preOrderProducts) {
        this.preOrderProducts = preOrderProducts;
        preorderFlag = true;
        notifyDataSetChanged();
    }

    /**
     * One-shot signals that new data is waiting. The holder that consumes preorderFlag or
     * trengFlag clears it and marks its own bean isFlag.
     */
    public boolean preorderFlag = false;
    public boolean trengFlag = false;

    /**
     * The flash-deal row returns early until this is set. The zone's title, tabs, image and
     * description all come from it.
     */
    public void setCrazyZone(ShopCrazyZone shopCrazyZone) {
        this.crazyZone = shopCrazyZone;
        notifyDataSetChanged();
    }

    /**
     * Every id that getItemViewType can return has a case below, so holder is not left null for
     * them. A new id needs a case here and in onBindViewHolder together.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Stored on every call, so the adapter's context follows the parent of the latest holder
        // created.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_FLIPPER:
                ShopItemViewflipperBinding bindingFlipper = ShopItemViewflipperBinding.inflate(layoutInflater, parent, false);
                holder = new ViewFlipperViewHolder(bindingFlipper);
                break;
            case VIEW_TYPE_BANNER:
                ShopItemBannerBinding binding = ShopItemBannerBinding.inflate(layoutInflater, parent, false);
                holder = new BannerViewHolder(binding);
                break;
            case VIEW_TYPE_LILYAPPARE:
                ItemValleygirlCollcitonBinding valleygirlCollcitonBinding = ItemValleygirlCollcitonBinding.inflate(layoutInflater,parent,false);
                holder = new ShopItemValleygirlCollcitonBinding(valleygirlCollcitonBinding);
                break;
            // Reuses the banner layout and the variable from the banner case. Both banner kinds
            // share ShopItemBannerBinding but differ in where their images come from.
            case VIEW_TYPE_BANNERCOLLTION:
                binding = ShopItemBannerBinding.inflate(layoutInflater, parent, false);
                holder = new BannerV2ViewHolder(binding);
                break;
            case VIEW_TYPE_FLASH_SALE://Flashsale
                ItemFlashsaleProductsBinding flashsaleProductsBinding = ItemFlashsaleProductsBinding.inflate(layoutInflater, parent, false);
                holder = new ShopItemFlashsaleProductsBinding(flashsaleProductsBinding);
                break;
            case VIEW_TYPE_HOME_TITLE:
                ShopItemHomeTitleBinding homeTitleBinding = ShopItemHomeTitleBinding.inflate(layoutInflater, parent, false);
                holder = new ShopItemHomeTitleBingBinding(homeTitleBinding);
                break;
            case VIEW_TYPE_FASHIONALBUM:
                ShopCollectionBannerBinding collectionBannerBinding = ShopCollectionBannerBinding.inflate(layoutInflater, parent, false);
                holder = new ShopCollectionBannerViewHolderBinding(collectionBannerBinding);
                break;
            case VIEW_TYPE_DALIYNEW:
                ShopDaliynewV2Binding daliynewV2Binding = ShopDaliynewV2Binding.inflate(layoutInflater, parent, false);
                holder = new ShopDaliyNewBinding(daliynewV2Binding);
                break;
            case VIEW_TYPE_COLLTION:
                ItemCollectionTypeBinding collectionTypeBinding = ItemCollectionTypeBinding.inflate(layoutInflater, parent, false);
                holder = new ShopCollectionTypeBinding(collectionTypeBinding);
                break;
            case VIEW_TYPE_EARLY_BIRD:
                ShopItemPreOrderBinding preOrderBinding = ShopItemPreOrderBinding.inflate(layoutInflater, parent, false);
                holder = new PreOrderViewHolder(preOrderBinding);
                break;
            case VIEW_TYPE_PICKS:
                ShopItemEditPicksBinding editPicksBinding = ShopItemEditPicksBinding.inflate(layoutInflater, parent, false);
                holder = new EditorPicksViewHolder(editPicksBinding);
                break;
            case VIEW_TYPE_FLASH_DEAL:
                ShopItemFlashDealBinding binding2 = ShopItemFlashDealBinding.inflate(layoutInflater, parent, false);
                holder = new FlashDealViewHolder(binding2);
                // Remembered for stopClock. With several flash-deal rows, only the last one
                // created is kept.
                flashDealViewHolder = (FlashDealViewHolder) holder;
                break;
            case VIEW_TYPE_NEW_ARRIVAL:
                ShopItemNewArrivalBinding newArrivalBinding = ShopItemNewArrivalBinding.inflate(layoutInflater, parent, false);
                holder = new NewArrivalViewHolder(newArrivalBinding);
                break;
            case VIEW_TYPE_TRENDING_NOW:
                ShopItemNewTrendingnowBinding trendingnowBinding = ShopItemNewTrendingnowBinding.inflate(layoutInflater, parent, false);
                holder = new TrendingNowViewHolder(trendingnowBinding);
                break;
            case VIEW_TYPE_TRENDING_COLLTION:
                ShopCollectionV2Binding collectionBinding = ShopCollectionV2Binding.inflate(layoutInflater, parent, false);
                holder = new CollectionViewHolder(collectionBinding);
                break;
            // Both kinds share the outfits layout, and the holder class decides the behaviour: the
            // buy-one variant hides the title row and sizes the image itself.
            case VIEW_TYPE_BUY_ONE_FREE_ONE:
            case VIEW_TYPE_TRENDING_OUTFITS:
                ShopItemOutfitsBinding shopItemOutfitsBinding = ShopItemOutfitsBinding.inflate(layoutInflater, parent, false);
                if (viewType == VIEW_TYPE_TRENDING_OUTFITS)
                    holder = new ShopOutFitsBindViewHold(shopItemOutfitsBinding);
                else
                    holder = new ShopBuyFressBindViewHold(shopItemOutfitsBinding);
                break;
            case VIEW_TYPE_IMGVIEW:
                ShopItemImgviewBinding itemImgviewBinding = ShopItemImgviewBinding.inflate(layoutInflater, parent, false);
                holder = new ShopImgViewBindViewHold(itemImgviewBinding);
                break;
            case VIEW_TYPE_CLASSIFY:
                ShopItemClassifyBinding classifyBinding = ShopItemClassifyBinding.inflate(layoutInflater, parent, false);
                holder = new ShopClassifyViewBindViewHold(classifyBinding);
                break;
            case VIEW_TYPE_CHICMEGALS:
                ShopItemGalsBinding galsBinding = ShopItemGalsBinding.inflate(layoutInflater, parent, false);
                holder = new GalsViewHolder(galsBinding);
                break;
            case VIEW_TYPE_CHICME_AT_HOME:
                ShopItemAthomeBinding homeBinding = ShopItemAthomeBinding.inflate(layoutInflater, parent, false);
                holder = new ShopItemAthomeViewHold(homeBinding);
                break;
            case VIEW_TYPE_PRODUCT_ITEM:
                // Inflated as a plain view; ProductListViewHolder attaches ItemProductViewBinding
                // to it afterwards.
                View view = LayoutInflater.from(context).inflate(R.layout.item_product_view, parent, false);
                holder = new ProductListViewHolder(view);
                break;
            case VIEW_TYPE_NONE_VIEW://不显示的View
                ShopItemNoneViewBinding shopItemNoneViewBinding = ShopItemNoneViewBinding.inflate(layoutInflater, parent, false);
                holder = new ShopNonewViewBindViewHold(shopItemNoneViewBinding);
                break;
            case VIEW_TYPE_LIVEVIDEO:
                ShopItemVideoBinding shopItemVideoBinding = ShopItemVideoBinding.inflate(layoutInflater, parent, false);
                holder = new ShopItemHomeVideoBinding(shopItemVideoBinding);
                break;
            case VIEW_TYPE_BOUTIQUE_BAR://精品屋
                ShopBoutiqueBarBinding boutiqueBarBinding = ShopBoutiqueBarBinding.inflate(layoutInflater, parent, false);
                holder = new BoutiqueBarViewHolder(boutiqueBarBinding);
                break;
            case VIEW_TYPE_VENDORSPOT:
                ItemVendorspotlightViewBinding vendorspotlightViewBinding = ItemVendorspotlightViewBinding.inflate(layoutInflater, parent, false);
                holder = new ShopItemVendorspotlightViewBinding(vendorspotlightViewBinding);
                break;
        }
        return holder;
    }

    JZVideoPlayerStandard jzVideoPlayerStandard;

    @Override
    public void onClick(View v) {
    }

    /**
     * The cast in each case must match the class onCreateViewHolder built for the same id, or it
     * throws, so the two switches have to stay in step. The flash-deal and title rows take no bean
     * because they read shared adapter fields instead.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        Shopv2Module.ResultBean.ShopViewBean data = shopViewBeanList.get(position);
        // Stores a 1-based slot on the bean, which the analytics strings use as their prefix. The
        // row at adapter position 2 becomes slot 3, giving resource positions such as "3-1".
        data.position = position + 1;
        switch (viewType) {
            case VIEW_TYPE_LILYAPPARE:
                ((ShopItemValleygirlCollcitonBinding)holder).bind(data);
                break;
            case VIEW_TYPE_FLIPPER:
                ((ViewFlipperViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_EARLY_BIRD:
                ((PreOrderViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_PICKS:
                ((EditorPicksViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_NEW_ARRIVAL:
                ((NewArrivalViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_BANNER:
                ((BannerViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_BANNERCOLLTION: //V2 banner模块
                ((BannerV2ViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_DALIYNEW:
                ((ShopDaliyNewBinding) holder).bind(data);
                break;
            case VIEW_TYPE_COLLTION:
                ((ShopCollectionTypeBinding) holder).bind(data);
                break;
            case VIEW_TYPE_FASHIONALBUM:
                ((ShopCollectionBannerViewHolderBinding) holder).bind(data);
                break;
            case VIEW_TYPE_FLASH_DEAL:
                ((FlashDealViewHolder) holder).bind();
                break;
            case VIEW_TYPE_TRENDING_NOW:
                ((TrendingNowViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_HOME_TITLE:
                ((ShopItemHomeTitleBingBinding) holder).bind();
                break;
            case VIEW_TYPE_TRENDING_COLLTION:
                ((CollectionViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_BUY_ONE_FREE_ONE:
                ((ShopBuyFressBindViewHold) holder).bind(data);
                break;
            case VIEW_TYPE_TRENDING_OUTFITS:
                ((ShopOutFitsBindViewHold) holder).bind(data);
                break;
            case VIEW_TYPE_IMGVIEW:
                ((ShopImgViewBindViewHold) holder).bind(data);
                break;
            case VIEW_TYPE_CLASSIFY:
                ((ShopClassifyViewBindViewHold) holder).bind(data);
                break;
            case VIEW_TYPE_CHICMEGALS:
                ((GalsViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_CHICME_AT_HOME:
                ((ShopItemAthomeViewHold) holder).bind(data);
                break;
            case VIEW_TYPE_NONE_VIEW:
                ((ShopNonewViewBindViewHold) holder).bind(data);
                break;
            case VIEW_TYPE_LIVEVIDEO:
                ((ShopItemHomeVideoBinding) holder).bind(data);
                break;
            case VIEW_TYPE_BOUTIQUE_BAR:
                ((BoutiqueBarViewHolder) holder).bind(data);
                break;
            case VIEW_TYPE_VENDORSPOT:
                ((ShopItemVendorspotlightViewBinding) holder).bind(data);
                break;
            case VIEW_TYPE_FLASH_SALE:
                ((ShopItemFlashsaleProductsBinding) holder).bind(data);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return shopViewBeanList.size();
    }

    /**
     * Translates the server's module type into a view id; for example, 12 gives the classify row
     * and 13 the gals row. Types 10 and 11 share the image-grid row, which hides its title only
     * for 11. Any other code falls through to the empty row.
     */
    @Override
    public int getItemViewType(int position) {
        Shopv2Module.ResultBean.ShopViewBean viewBean = shopViewBeanList.get(position);
        switch (viewBean.getType()) {
            case 0:
                return VIEW_TYPE_BANNER;
            case 9:
                return VIEW_TYPE_BUY_ONE_FREE_ONE;
            case 7:
                return VIEW_TYPE_TRENDING_OUTFITS;
            case 4:
                return VIEW_TYPE_TRENDING_NOW;
            case 8:
                return VIEW_TYPE_TRENDING_COLLTION;
            case 3:
                return VIEW_TYPE_EARLY_BIRD;
            case 1:
                return VIEW_TYPE_FLIPPER;
            case 6:
                return VIEW_TYPE_PICKS;
            case 2:
                return VIEW_TYPE_FLASH_DEAL;
            case 5:
                return VIEW_TYPE_NEW_ARRIVAL;
            case 10:
            case 11:

                return VIEW_TYPE_IMGVIEW;
            case 13:
                return VIEW_TYPE_CHICMEGALS;
            case 22:
                return VIEW_TYPE_HOME_TITLE;
            case 24:
                return VIEW_TYPE_DALIYNEW;//每日新品
            case 25:
                return VIEW_TYPE_COLLTION;
            case 26:
                return VIEW_TYPE_FASHIONALBUM;
            case 23:
                return VIEW_TYPE_BANNERCOLLTION;
            case 12:
                return VIEW_TYPE_CLASSIFY;
            case 14:
                return VIEW_TYPE_CHICME_AT_HOME;
            case 16:
                return VIEW_TYPE_LIVEVIDEO; //视频
            case 15:
                return VIEW_TYPE_BOUTIQUE_BAR; //精品屋
            case 28:
                return VIEW_TYPE_VENDORSPOT;
            case 29:
                return VIEW_TYPE_FLASH_SALE;//flashsale樣式
            case 30:
                return VIEW_TYPE_LILYAPPARE;
            default:
                return VIEW_TYPE_NONE_VIEW;

        }
    }

    /**
     * Loads the notice list once per holder. The first notice fills the title and each later
     * notice becomes its own child view in the marquee.
     */
    private class ViewFlipperViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first successful response. Once it is set, bind makes no further requests
         * from this holder, whichever bean it is bound to.
         */
        List<ShopNoticeModule.ResultBean> datas;
        ShopItemViewflipperBinding binding;

        public ViewFlipperViewHolder(ShopItemViewflipperBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopModule) {
            // isFlag being true here means an earlier response carried no result, so the module is
            // skipped on later binds.
            if (shopModule.isFlag)
                return;
            if (datas == null) {
                ApiConnection.getInstance(context)
                        .createApi(AppApi.class)
                        .getShopViewFlipper()
                        .enqueue(new Callback<BaseResponse<List<ShopNoticeModule.ResultBean>>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> call, Response<BaseResponse<List<ShopNoticeModule.ResultBean>>> response) {
                                // Requires both HTTP success and the body's own success flag
                                // before any view is touched.
                                if (response != null && response.isSuccessful() && response.body().success) {
                                    if (response.body().result == null) {
                                        shopModule.isFlag = true;
                                        return;
                                    }
                                    datas = response.body().result;
                                    // Cleared first so that a repeated response does not stack
                                    // marquee children.
                                    binding.marqueeView.removeAllViews();
                                    for (int i = 0; i < datas.size(); i++) {
                                        // With three notices, notice 0 becomes the title text and
                                        // notices 1 and 2 become two marquee views. Each
                                        // description is rendered as HTML through Html.fromHtml.
                                        if (i == 0) {
                                            binding.tvTitle.setText(Html.fromHtml(datas.get(i).getDescription()));
                                        } else {
                                            try {
                                                View view = View.inflate(context, R.layout.noticelayout, null);
                                                TextView tvBody = (TextView) view.findViewById(com.geeko.bellewholesale.R.id.tv_body);
                                                tvBody.setText(Html.fromHtml(datas.get(i).getDescription()));
                                                binding.marqueeView.addView(view);
                                            } catch (Exception ex) {
                                                Log.e("marqueeView", ex.toString());
                                                // Clears the skip flag so that a failed inflate does
                                                // not leave the module marked as having no data.
                                                shopModule.isFlag = false;
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> call, Throwable t) {
                                // Clears the skip flag. Because datas is still null, the next bind
                                // sends the request again.
                                shopModule.isFlag = false;
                            }
                        });
            }
        }
    }

    /**
     * Shows the adapter-level banners in an auto-scrolling pager sized to the screen width. Clicks
     * are passed to handleBannerClick with the page index.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemBannerBinding binding;

        public BannerViewHolder(ShopItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (imageAdapter == null) {
                imageAdapter = new ImageAdapter();
            }
            int widthPixels = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = binding.vpBanner.getLayoutParams();
            layoutParams.width = widthPixels;
            // The height keeps the module's own width-to-height proportion at screen width. A
            // module 540 wide and 300 high on a 1080-pixel screen gives 1080 / 540 * 300 = 600.
            layoutParams.height = (int) (widthPixels / shopViewBean.getWidth() * shopViewBean.getHeight());
            binding.vpBanner.setLayoutParams(layoutParams);
            // isSensors lives on the bean, so the exposure event fires once per bean rather than
            // once per bind. New beans passed through setData report again.
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "banner", shopViewBean.getModuleTitle()));
            }
            // The adapter is attached before the null check so the pager has one even while
            // banners are missing. setBanners later notifies, and that bind fills it.
            binding.vpBanner.setAdapter(imageAdapter);
            if (banners == null)
                return;
            imageAdapter.setImageUrls(bannerImages);
            imageAdapter.setItemClickListener(new ImageAdapter.OnImageItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes banners, and it matches the image at that position
                    // because setBanners builds both lists in one loop.
                    BannerEntity bannerEntity = banners.get(position);
                    handleBannerClick(bannerEntity, position, shopViewBean);
                }
            });
            // Auto-scroll restarts on each bind and halts while the user touches the pager.
            binding.vpBanner.startAutoScroll();
            binding.vpBanner.setAutoScrollDurationFactor(5);
            binding.vpBanner.setStopScrollWhenTouch(true);
        }
    }


    /**
     * Unlike BannerViewHolder, this holder keeps its own image adapter and URL list and reads the
     * images from the bean's collections instead of from adapter fields.
     */
    private class BannerV2ViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemBannerBinding binding;
        public ImageAdapter imageAdapter;
        private List<String> bannerImages = new ArrayList<>(5);

        public BannerV2ViewHolder(ShopItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (imageAdapter == null) {
                imageAdapter = new ImageAdapter();
            }
            int widthPixels = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = binding.vpBanner.getLayoutParams();
            layoutParams.width = widthPixels;
            layoutParams.height = (int) (widthPixels / shopViewBean.getWidth() * shopViewBean.getHeight());
            binding.vpBanner.setLayoutParams(layoutParams);
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapterNew(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "banner", shopViewBean.getModuleTitle()));
            }
            binding.vpBanner.setAdapter(imageAdapter);
            // Cleared before refilling so that a recycled holder does not keep the previous
            // module's images. A null or empty collections list leaves the pager empty.
            bannerImages.clear();
            if (shopViewBean.collections != null && shopViewBean.collections.size() > 0) {
                for (Shopv2Module.ResultBean.ShopViewBean.collectionsModule bannerEntity : shopViewBean.collections) {
                    bannerImages.add(bannerEntity.imageUrl);
                }
            }
            imageAdapter.setImageUrls(bannerImages);
            imageAdapter.setItemClickListener(new ImageAdapter.OnImageItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes the bean's collections, the same order in which the
                    // URLs were added.
                    Shopv2Module.ResultBean.ShopViewBean.collectionsModule collectionsModule = shopViewBean.collections.get(position);
                    if (collectionsModule.deepLink != null) {
                        NavigatorUtils.Companion.navigate(collectionsModule.deepLink, context);
                        // Analytics run only when the link has parameters, because the first
                        // parameter is the id that gets reported.
                        if (collectionsModule.deepLink.params != null && collectionsModule.deepLink.params.size() > 0) {
                            AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1", shopViewBean.getModuleTitle() + "@" + "bannerv2", shopViewBean.getModuleTitle(), "new");

                            AmazonEventNameUtils.EVENTS_ENENT(collectionsModule.deepLink.params.get(0), "23", "indexHome");
                            EventBusData(shopViewBean.position + "-1", shopViewBean.getModuleTitle() + "@" + "bannerv2", shopViewBean.getModuleTitle());
                        }
                    }
                }
            });
            binding.vpBanner.startAutoScroll();
            binding.vpBanner.setAutoScrollDurationFactor(5);
            binding.vpBanner.setStopScrollWhenTouch(true);
        }
    }

    /**
     * Pairs a horizontal strip of title tabs with a staggered product grid. Choosing a tab shows
     * that tab's cached products, or fetches them through getData and caches them on the tab.
     */
    private class ShopDaliyNewBinding extends RecyclerView.ViewHolder {
        private final ShopDaliynewV2Binding binding;
        ShopPreOrderV3Adapter shopOrderV3Adapter;
        DaliNewTitleAdapter daliNewTitleAdapter;
        public Shopv2Module.ResultBean.ShopViewBean shopViewBean;

        public ShopDaliyNewBinding(ShopDaliynewV2Binding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Both headers are hidden first, then the title image takes precedence. The text title
            // shows only when there is no image.
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivFlash.setVisibility(View.GONE);
            this.shopViewBean = shopViewBean;
            if (!TextUtils.isEmpty(shopViewBean.getTitleImage())) {
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivFlash);
                binding.ivFlash.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.ivFlash.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                // The height follows the title image's aspect ratio at screen width: 1080 * 0.25
                // gives 270.
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivFlash.setLayoutParams(layoutParams);
                binding.ivFlash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A deep link is preferred. Without one, a non-empty id opens the
                        // collection page with the home-page source extras.
                        if (shopViewBean.getDeepLink() != null) {
                            NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                        } else if (!TextUtils.isEmpty(shopViewBean.getId())) {
                            context.startActivity(CollectionActivity.Companion.navigator(context, shopViewBean.getId(), shopViewBean.getTitle(), "").putExtra("frompage", "indexHome").putExtra("relatedId3", shopViewBean.getId()));
                        }
                    }
                });
            } else {
                if (!TextUtils.isEmpty(shopViewBean.getTitle())) {
                    binding.tvTitle.setText(shopViewBean.getTitle());
                    binding.tvTitle.setVisibility(View.VISIBLE);
                }
            }
            // Created once per holder. Its first tracking payload carries the "New" page title
            // from EventBusAdapterNew and is replaced later for each tab.
            if (shopOrderV3Adapter == null) {
                shopOrderV3Adapter = new ShopPreOrderV3Adapter();
                shopOrderV3Adapter.collectionString = "New";
                RecyclerViewHelper.StaggeredLayoutHightDisplay(binding.recyclerFlash, shopOrderV3Adapter);
                binding.recyclerFlash.setAdapter(shopOrderV3Adapter);
               shopOrderV3Adapter.jsonObject = EventBusAdapterNew(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "boutique",
                        shopViewBean.getModuleTitle());
            }
            // Reassigned on each bind so that buy actions reach the adapter's current
            // onButtonListener.
            shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                @Override
                public void onBuy(ProductEntity productEntity) {
                    onButtonListener.onBuy(productEntity);
                }
            };
            binding.rcvProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new tab adapter is built on every bind, so tab selection and the click listener
            // start over whenever the holder is rebound.
            daliNewTitleAdapter = new DaliNewTitleAdapter(R.layout.item_dalinew_title);
            binding.rcvProduct.setAdapter(daliNewTitleAdapter);
            daliNewTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // Marks the clicked tab first, then uses its cached products if it has any
                        // and otherwise fetches them. The tracking payload switches to this tab's
                        // id.
                        DaliNewTitleModule daliNewTitleModule = (DaliNewTitleModule) daliNewTitleAdapter.getData().get(position);
                        daliNewTitleAdapter.selectViewType = position;
                        daliNewTitleAdapter.notifyDataSetChanged();
                        if (daliNewTitleModule.productEntities != null && daliNewTitleModule.productEntities.size() > 0
                                && shopOrderV3Adapter != null) {
                            shopOrderV3Adapter.setProductEntities(daliNewTitleModule.productEntities, shopViewBean);
                            shopOrderV3Adapter.setcollectionId(daliNewTitleModule.id);
                            shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                                    shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                    daliNewTitleModule.id);
                        } else {
                            // Fetches by position. getData looks the tab up in the bean's list
                            // rather than the adapter's, so the two must hold the same tabs in the
                            // same order.
                            getData(position);
                        }
                    } catch (Exception e) {
                    }

                }
            });
            // Appends " >" to the localized label and underlines the text through its paint flags.
            binding.tvViewall.setText(context.getResources().getString(R.string.view_all) + " >");
            binding.tvViewall.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            binding.tvViewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewArrivalActivity.class));
                }
            });
            // Tabs cached on the bean are reused. Otherwise they are fetched and saved on the
            // bean, and the first tab's products are loaded straight away.
            if (shopViewBean.daliNewTitleModules != null && shopViewBean.daliNewTitleModules.size() > 0) {
                daliNewTitleAdapter.setNewData(shopViewBean.daliNewTitleModules);
            } else {
                ApiConnection.getInstance(context)
                        .createApi(AppApi.class)
                        .getDaliyNew()
                        .enqueue(new Callback<BaseResponse<List<DaliNewTitleModule>>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<List<DaliNewTitleModule>>> call, Response<BaseResponse<List<DaliNewTitleModule>>> response) {
                                if (response.isSuccessful() && response.body() != null && response.body().result != null) {
                                    daliNewTitleAdapter.setNewData(response.body().result);
                                    shopViewBean.daliNewTitleModules = response.body().result;
                                    if (response.body().result.size() > 0) {
                                        getData(0);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse<List<DaliNewTitleModule>>> call, Throwable t) {

                            }
                        });
            }
        }

        /**
         * Fetches products for the tab at position and caches them on that tab, so a later click
         * on it needs no request. If ten or more items come back, one is dropped from the end, so
         * ten becomes nine and twelve becomes eleven.
         */
        public void getData(int position) {
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .getNewProductsbyTimerange(0, 9, shopViewBean.daliNewTitleModules.get(position).id)
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().result.size() >= 10) {
                                    response.body().result.remove(response.body().result.size() - 1);
                                }
                                // The grid receives the list before it is cached, and both refer
                                // to the same trimmed list.
                                shopOrderV3Adapter.setProductEntities(response.body().result, shopViewBean);
                                shopViewBean.daliNewTitleModules.get(position).productEntities = response.body().result;
                                shopOrderV3Adapter.setcollectionId(shopViewBean.daliNewTitleModules.get(position).id);
                                shopOrderV3Adapter.jsonObject = EventBusAdapterNew(shopViewBean.position + "-1",
                                        shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                        shopViewBean.daliNewTitleModules.get(position).id);
                            } else {
                                shopViewBean.isFlag = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                            shopViewBean.isFlag = false;
                        }
                    });
        }
    }

    /**
     * Shows a header and a staggered product grid for one collection. Unlike the other grids, it
     * requests products on every bind and keeps no cache on the bean.
     */
    private class ShopCollectionTypeBinding extends RecyclerView.ViewHolder {
        private final ItemCollectionTypeBinding binding;
        ShopPreOrderV3Adapter shopOrderV3Adapter;
        public Shopv2Module.ResultBean.ShopViewBean shopViewBean;

        public ShopCollectionTypeBinding(ItemCollectionTypeBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivHead.setVisibility(View.GONE);
            this.shopViewBean = shopViewBean;
            if (!TextUtils.isEmpty(shopViewBean.getTitleImage())) {
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivHead);
                binding.ivHead.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.ivHead.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivHead.setLayoutParams(layoutParams);
                binding.ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopViewBean.getDeepLink() != null) {
                            NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                        } else if (!TextUtils.isEmpty(shopViewBean.getId())) {
                            context.startActivity(CollectionActivity.Companion.navigator(context, shopViewBean.getId(), shopViewBean.getTitle(), "").putExtra("frompage", "indexHome").putExtra("relatedId3", shopViewBean.getId()));
                        }
                    }
                });
            }
            // Here the text title shows whenever it is non-empty, next to the image if both exist.
            if (!TextUtils.isEmpty(shopViewBean.getTitle())) {
                binding.tvTitle.setText(shopViewBean.getTitle());
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
            if (shopOrderV3Adapter == null) {
                shopOrderV3Adapter = new ShopPreOrderV3Adapter();
                shopOrderV3Adapter.collectionString = "New";
                RecyclerViewHelper.StaggeredLayoutHightDisplay(binding.recyclerViewHead, shopOrderV3Adapter);
                binding.recyclerViewHead.setAdapter(shopOrderV3Adapter);
               shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "boutique",
                        shopViewBean.getModuleTitle());
            }
            shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                @Override
                public void onBuy(ProductEntity productEntity) {
                    onButtonListener.onBuy(productEntity);
                }
            };
                // The bean's own id serves as the collection id for the request.
                getData(shopViewBean.getId());
        }

        /**
         * On success the grid's products, its collection id, its tracking payload and its buy
         * listener are replaced together, so the payload names the collection whose products are
         * shown. Failure clears isFlag.
         */
        public void getData(String collectionId) {
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .collectionShopProduct(0, 3, collectionId)
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                shopOrderV3Adapter.setProductEntities(response.body().result, shopViewBean);
                                shopOrderV3Adapter.setcollectionId(collectionId);
                                shopOrderV3Adapter.jsonObject = EventBusAdapterNew(shopViewBean.position + "-1",
                                        shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                        collectionId);
                                shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                                    @Override
                                    public void onBuy(ProductEntity productEntity) {
                                        onButtonListener.onBuy(productEntity);
                                    }
                                };
                            } else {
                                shopViewBean.isFlag = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                            shopViewBean.isFlag = false;
                        }
                    });
        }
    }

    /**
     * Shows a carousel of collection cards. The card adapter is wrapped in InfiniteScrollAdapter
     * so the DiscreteScrollView scrolls without an end, and cards away from the centre shrink.
     */
    private class ShopCollectionBannerViewHolderBinding extends RecyclerView.ViewHolder {
        private final ShopCollectionBannerBinding binding;
        ShopCollectionCardAdapter shopFashionAdapter;
        InfiniteScrollAdapter<ShopCollectionCardAdapter.ViewHolder> infiniteAdapter;

        public ShopCollectionBannerViewHolderBinding(ShopCollectionBannerBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivFlash.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopViewBean.getTitleImage())) {
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivFlash);
                binding.ivFlash.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = binding.ivFlash.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivFlash.setLayoutParams(layoutParams);
                binding.ivFlash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopViewBean.getDeepLink() != null) {
                            NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                        } else if (!TextUtils.isEmpty(shopViewBean.getId())) {
                            context.startActivity(CollectionActivity.Companion.navigator(context, shopViewBean.getId(), shopViewBean.getTitle(), "").putExtra("frompage", "indexHome").putExtra("relatedId3", shopViewBean.getId()));
                        }
                    }
                });
            } else {
                if (!TextUtils.isEmpty(shopViewBean.getTitle())) {
                    binding.tvTitle.setText(shopViewBean.getTitle());
                    binding.tvTitle.setVisibility(View.VISIBLE);
                }
            }
            // Both adapters are rebuilt on every bind, so no card state carries over from an
            // earlier bind.
            shopFashionAdapter = new ShopCollectionCardAdapter();
            infiniteAdapter = InfiniteScrollAdapter.wrap(shopFashionAdapter);
            if (shopViewBean.collections != null && shopViewBean.collections.size() > 0)
                shopFashionAdapter.setProductEntities(shopViewBean.collections, shopViewBean);
            binding.rcvProduct.setAdapter(infiniteAdapter);
            binding.rcvProduct.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                @Override
                public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                    Log.e("onCurrentItemChanged", String.valueOf(adapterPosition));
                }
            });
            // Items away from the centre scale down toward 0.8 of their full size.
            binding.rcvProduct.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build());
        }
    }

    /**
     * Places a banner pager of the module's collections above a product grid. The selected page
     * chooses which collection's products show, and each collection's products are cached on its
     * own module object.
     */
    private class ShopItemVendorspotlightViewBinding extends RecyclerView.ViewHolder {
        private final ItemVendorspotlightViewBinding binding;
        private List<String> bannerVendorspotlightImages = new ArrayList<>();
        public ImageAdapter bannerAdapter;
        ShopPreOrderV4Adapter shopPreOrderV4Adapter;
        Shopv2Module.ResultBean.ShopViewBean shopViewBean;
        /**
         * Index of the page selected last. bind loads the products of the collection at this
         * index.
         */
        public int selectType = 0;
        public boolean isSelectFlag = false;

        public ShopItemVendorspotlightViewBinding(ItemVendorspotlightViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            binding.tvTitle.setText(shopViewBean.getTitle());
            this.shopViewBean = shopViewBean;
            if (!TextUtils.isEmpty(shopViewBean.subTitle)) {
                binding.tvSubtitle.setText(shopViewBean.subTitle);
                binding.tvSubtitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvSubtitle.setVisibility(View.GONE);
            }
            binding.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getDeepLink() != null) {
                        NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                    }
                }
            });
            // Filled only while empty, so once this holder has URLs, later binds reuse them.
            if (bannerVendorspotlightImages == null ||
                    bannerVendorspotlightImages.size() == 0) {
                bannerVendorspotlightImages = new ArrayList<>();
                if (shopViewBean.collections != null) {
                    for (Shopv2Module.ResultBean.ShopViewBean.collectionsModule collectionsModule : shopViewBean.collections) {
                        bannerVendorspotlightImages.add(collectionsModule.imageUrl);
                    }
                }
            }
            int widthPixels = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = binding.vendoreBanner.getLayoutParams();
            layoutParams.width = widthPixels;
            // Uses the same width-to-height scaling as the other banners: 540 by 300 on a
            // 1080-pixel screen gives 600.
            layoutParams.height = (int) (widthPixels / shopViewBean.getWidth() * shopViewBean.getHeight());
            binding.vendoreBanner.setLayoutParams(layoutParams);
            if (bannerAdapter == null) {
                bannerAdapter = new ImageAdapter();
            }
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "VendorSpotlight", shopViewBean.getModuleTitle()));
            }
            binding.vendoreBanner.setAdapter(bannerAdapter);
            bannerAdapter.setImageUrls(bannerVendorspotlightImages);
            // Clicking a page follows that collection's deep link.
            bannerAdapter.setItemClickListener(position -> {
                enterVendorspotlightPage(position, shopViewBean);
            });
            binding.vendoreBanner.setAutoScrollDurationFactor(5);
            binding.vendoreBanner.setStopScrollWhenTouch(false);
            // Created once per holder. Its first payload names the module and is later replaced
            // for each collection.
            if (shopPreOrderV4Adapter == null) {
                shopPreOrderV4Adapter = new ShopPreOrderV4Adapter();
                shopPreOrderV4Adapter.collectionString = "VendorSpotlight";
                RecyclerViewHelper.StaggeredLayoutHightDisplay(binding.recyclerViewProduct, shopPreOrderV4Adapter);
                binding.recyclerViewProduct.setAdapter(shopPreOrderV4Adapter);
                shopPreOrderV4Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "VendorSpotlight", shopViewBean.getModuleTitle()
                );
            }
            shopPreOrderV4Adapter.onButtonListener = new ShopPreOrderV4Adapter.OnButtonListener() {
                @Override
                public void onBuy(ProductEntity productEntity) {
                    onButtonListener.onBuy(productEntity);
                }
            };
            // The pager keeps only the listener of this bind's module.
            binding.vendoreBanner.clearOnPageChangeListeners();
            binding.vendoreBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Cached products for the selected page show at once. Otherwise a fetch runs
                    // when the page's link has a collection id as its first parameter.
                    selectType = position;
                    Shopv2Module.ResultBean.ShopViewBean.collectionsModule collectionsModule = shopViewBean.collections.get(position);
                    if (collectionsModule.productEntities != null && collectionsModule.productEntities.size() > 0) {
                        shopPreOrderV4Adapter.setProductEntities(collectionsModule.productEntities, shopViewBean);
                        shopPreOrderV4Adapter.setcollectionId(collectionsModule.deepLink.params.get(0));
                        shopPreOrderV4Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                                shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                collectionsModule.deepLink.params.get(0));
                        shopPreOrderV4Adapter.onButtonListener = new ShopPreOrderV4Adapter.OnButtonListener() {
                            @Override
                            public void onBuy(ProductEntity productEntity) {
                                onButtonListener.onBuy(productEntity);
                            }
                        };
                    } else {
                        if (collectionsModule.deepLink != null && collectionsModule.deepLink.params != null && collectionsModule.deepLink.params.size() > 0)
                            getData(collectionsModule);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Loads the selected collection on bind. This requires the bean to have at least one
            // collection and selectType to be in range.
            if (!isSelectFlag)
                getData(shopViewBean.collections.get(selectType));
        }

        /**
         * Takes the collection id from the first parameter of the module's deep link. A non-null
         * result is cached on that module, and the grid is given the result either way.
         */
        public void getData(Shopv2Module.ResultBean.ShopViewBean.collectionsModule collectionsModule) {
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .collectionShopProduct(0, 3, collectionsModule.deepLink.params.get(0))
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().result != null)
                                    collectionsModule.productEntities = response.body().result;
                                shopPreOrderV4Adapter.setProductEntities(response.body().result, shopViewBean);
                                shopPreOrderV4Adapter.setcollectionId(collectionsModule.deepLink.params.get(0));
                                shopPreOrderV4Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                                        shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                        collectionsModule.deepLink.params.get(0));
                                shopPreOrderV4Adapter.onButtonListener = new ShopPreOrderV4Adapter.OnButtonListener() {
                                    @Override
                                    public void onBuy(ProductEntity productEntity) {
                                        onButtonListener.onBuy(productEntity);
                                    }
                                };
                            } else {
                                shopViewBean.isFlag = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                            shopViewBean.isFlag = false;
                        }
                    });
        }
    }

    /**
     * Shows a product grid under one of two headers: a single full-width image when isGraphTitle
     * is set, or a text bar with an optional icon and subtitle.
     */
    private class ShopItemFlashsaleProductsBinding extends RecyclerView.ViewHolder {
        private final ItemFlashsaleProductsBinding binding;
        ShopPreOrderV3Adapter shopOrderV3Adapter;
        Shopv2Module.ResultBean.ShopViewBean shopViewBean;

        public ShopItemFlashsaleProductsBinding(ItemFlashsaleProductsBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
           this.shopViewBean = shopViewBean;
            // Image mode sizes the header to screen width times the title image's aspect ratio and
            // hides the text bar.
            if(shopViewBean.isGraphTitle){
                ViewGroup.LayoutParams layoutParams = binding.ivTitleHead.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivTitleHead.setLayoutParams(layoutParams);
                binding.ivTitleHead.setVisibility(View.VISIBLE);
                binding.linearTitle.setVisibility(View.GONE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivTitleHead);
                binding.ivTitleHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopViewBean.getDeepLink() != null) {
                            NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                        }
                    }
                });
            }else {
                binding.linearTitle.setVisibility(View.VISIBLE);
                binding.ivTitleHead.setVisibility(View.GONE);
                binding.tvTitle.setText(shopViewBean.getTitle());
                if (!TextUtils.isEmpty(shopViewBean.getTitleImage())) {
                    Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivTitle);
                    binding.ivTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.ivTitle.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(shopViewBean.subTitle)) {
                    binding.tvSubtitle.setText(shopViewBean.subTitle);
                    binding.tvSubtitle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSubtitle.setVisibility(View.GONE);
                }
                binding.ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopViewBean.getDeepLink() != null) {
                            NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                        }
                    }
                });
            }
            // Created once per holder, with type 1 and a payload naming the module; later loads
            // replace the payload with one naming the collection.
            if (shopOrderV3Adapter == null) {
                shopOrderV3Adapter = new ShopPreOrderV3Adapter();
                shopOrderV3Adapter.type = 1;
                shopOrderV3Adapter.collectionString = "FeaturedProducts";
                RecyclerViewHelper.StaggeredLayoutHightDisplay(binding.recyclerViewProduct, shopOrderV3Adapter);
                binding.recyclerViewProduct.setAdapter(shopOrderV3Adapter);
                shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "boutique", shopViewBean.getModuleTitle()
                );
            }
            shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                @Override
                public void onBuy(ProductEntity productEntity) {
                    onButtonListener.onBuy(productEntity);
                }
            };
            // Products are cached on the bean, so only a module without any is fetched; a module
            // with cached products hands them to this holder's list.
            if (shopViewBean.productEntities == null|| shopViewBean.productEntities.size()<=0)
            getData(shopViewBean.getId());
            else {
                // Cached products are reused without a request. The tracking payload keeps
                // whatever the adapter held last.
                shopOrderV3Adapter.setProductEntities(shopViewBean.productEntities, shopViewBean);
                shopOrderV3Adapter.setcollectionId(shopViewBean.getId());
            }
        }

        /**
         * Caches a successful result on the bean so that rebinding skips the request. Seven or
         * more results lose their last item, so seven becomes six.
         */
        public void getData(String collectionId) {
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .collectionShopProduct(0, 6, collectionId)
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().result.size() >= 7) {
                                    response.body().result.remove(response.body().result.size() - 1);
                                }
                                shopViewBean.productEntities = response.body().result;
                                shopOrderV3Adapter.setProductEntities(response.body().result, shopViewBean);
                                shopOrderV3Adapter.setcollectionId(collectionId);
                                shopOrderV3Adapter.type = 1;
                                shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                                        shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                        collectionId);
                                shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                                    @Override
                                    public void onBuy(ProductEntity productEntity) {
                                        onButtonListener.onBuy(productEntity);
                                    }
                                };
                            } else {
                                shopViewBean.isFlag = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                            shopViewBean.isFlag = false;
                        }
                    });
        }
    }

    /**
     * Shows category tabs from the bean above a product grid. The chosen tab index is kept on the
     * holder, and each category's products are cached on that category object.
     */
    private class ShopItemValleygirlCollcitonBinding extends RecyclerView.ViewHolder {
        private final ItemValleygirlCollcitonBinding binding;
        /**
         * Carried into each new tab adapter so that the highlighted tab matches the products
         * shown.
         */
        public int selectViewType = 0;
        Shopv2Module.ResultBean.ShopViewBean shopViewBean;
        ValleyGirlAdapter valleyGirlAdapter;
        ShopPreOrderV3Adapter shopOrderV3Adapter;

        public ShopItemValleygirlCollcitonBinding(ItemValleygirlCollcitonBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            this.shopViewBean = shopViewBean;
            // The tab adapter is rebuilt on each bind from the bean's categories, using the
            // holder's current selection.
            binding.recyclerViewTitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            valleyGirlAdapter = new ValleyGirlAdapter(R.layout.item_lilyapparel_title);
            binding.recyclerViewTitle.setAdapter(valleyGirlAdapter);
            valleyGirlAdapter.setNewData(shopViewBean.categories);
            valleyGirlAdapter.selectViewType = selectViewType;
            if (!TextUtils.isEmpty(shopViewBean.getTitleImage())) {
                binding.ivTitle.setVisibility(View.VISIBLE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivTitle);
                ViewGroup.LayoutParams layoutParams = binding.ivTitle.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivTitle.setLayoutParams(layoutParams);
                binding.ivTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(shopViewBean.getDeepLink()!=null)
                            NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                    }
                });
            } else {
                binding.ivTitle.setVisibility(View.GONE);
            }
            valleyGirlAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Records the selection on both the holder and the adapter before loading,
                    // because selectTitleProducts reads selectViewType.
                    selectViewType = position;
                    valleyGirlAdapter.selectViewType = selectViewType;
                    valleyGirlAdapter.notifyDataSetChanged();
                    selectTitleProducts();
                }
            });
            if (shopOrderV3Adapter == null) {
                shopOrderV3Adapter = new ShopPreOrderV3Adapter();
                shopOrderV3Adapter.collectionString = "home";
                shopOrderV3Adapter.type = 1;
                RecyclerViewHelper.StaggeredLayoutHightDisplay(binding.recyclerViewProduct, shopOrderV3Adapter);
                int dimension = (int) context.getResources().getDimension(R.dimen.x20);
                binding.recyclerViewProduct.setAdapter(shopOrderV3Adapter);
                shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "LilyAppare", shopViewBean.getModuleTitle()
                );
            }
            // Shows or fetches products for the current tab. This requires categories to be
            // non-empty and selectViewType to be in range.
            selectTitleProducts();
        }

        /**
         * Uses the selected category's cached products when it has any, and otherwise fetches them
         * by the category id.
         */
        public void selectTitleProducts() {
            if (shopViewBean.categories.get(selectViewType).productEntities != null && shopViewBean.categories.get(selectViewType).productEntities.size() > 0) {
                shopOrderV3Adapter.setProductEntities(shopViewBean.categories.get(selectViewType).productEntities, shopViewBean);
                shopOrderV3Adapter.setcollectionId(shopViewBean.categories.get(selectViewType).id);
                shopOrderV3Adapter.type = 1;
                shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                        shopViewBean.getId());
                shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                    @Override
                    public void onBuy(ProductEntity productEntity) {
                        onButtonListener.onBuy(productEntity);
                    }
                };
            } else {
                getData(shopViewBean.categories.get(selectViewType).id);
            }
        }

        /**
         * Seven or more results lose their last item, so seven becomes six. The result is cached
         * on the category at selectViewType when the response arrives.
         */
        public void getData(String collectionId) {
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .collectionShopProduct(0, 6, collectionId)
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().result.size() >= 7) {
                                    response.body().result.remove(response.body().result.size() - 1);
                                }
                                shopViewBean.categories.get(selectViewType).productEntities = response.body().result;
                                shopOrderV3Adapter.setProductEntities(response.body().result, shopViewBean);
                                shopOrderV3Adapter.setcollectionId(collectionId);
                                shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                                        shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                        collectionId);
                                shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                                    @Override
                                    public void onBuy(ProductEntity productEntity) {
                                        onButtonListener.onBuy(productEntity);
                                    }
                                };
                            } else {
                                shopViewBean.isFlag = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                            shopViewBean.isFlag = false;
                        }
                    });
        }
    }

    /**
     * Sizes the player and a click overlay to screen width times the bean's aspect ratio, starts
     * playback at once, and sends taps on the overlay to the bean's deep link.
     */
    private class ShopItemHomeVideoBinding extends RecyclerView.ViewHolder {
        private final ShopItemVideoBinding binding;

        public ShopItemHomeVideoBinding(ShopItemVideoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            ViewGroup.LayoutParams layoutParams = binding.jzTinyId.getLayoutParams();
            // Kept in an adapter field so that the last bound player can be reached from outside
            // the holder.
            jzVideoPlayerStandard = binding.jzTinyId;
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getAspectRatio());
            binding.jzTinyId.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = binding.viewVideo.getLayoutParams();
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                // The exposure payload needs a deep link with at least one parameter. Its type
                // string and first parameter form the resource type, and the module title joined
                // with that parameter forms the content.
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                        "module16" + "@" + shopViewBean.getDeepLink().getTypeString() + "@"
                                + shopViewBean.getDeepLink().params.get(0), shopViewBean.getModuleTitle() +
                                "@" + shopViewBean.getDeepLink().params.get(0)));
            }
            layoutParams2.width = ScreenUtils.getScreenWidth();
            layoutParams2.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getAspectRatio());
            binding.viewVideo.setLayoutParams(layoutParams2);
            // The bean's title image URL is passed as the player's source, and the background
            // image fills the thumbnail further down.
            binding.jzTinyId.setUp(shopViewBean.getTitleImage(), 0, "");
            binding.jzTinyId.startVideo();
            binding.viewVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                    AmazonEventNameUtils.EVENTS_ENENT(String.valueOf(shopViewBean.getDeepLink().type), "16", "indexhome");
                    AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1", "module16" + "@" + shopViewBean.getDeepLink().getTypeString() + "@"
                            + shopViewBean.getDeepLink().params.get(0), shopViewBean.getModuleTitle(), "home");
                }
            });
            Glide.with(context).load(shopViewBean.getBackgroundImage()).into(binding.jzTinyId.thumbImageView);
            // Clears the player library's global user-action listener.
            JZVideoPlayer.setJzUserAction(null);

        }
    }

    /**
     * Shows a header image, an optional tab strip of titles and a product grid. Each tab chooses a
     * collection whose products getData loads.
     */
    private class BoutiqueBarViewHolder extends RecyclerView.ViewHolder {
        ShopBoutiqueBarBinding binding;
        Shopv2Module.ResultBean.ShopViewBean shopViewBean;
        ShopPreOrderV3Adapter shopOrderV3Adapter;
        BoutiquebarAdapter boutiquebarAdapter;


        public BoutiqueBarViewHolder(ShopBoutiqueBarBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            this.shopViewBean = shopViewBean;
            ViewGroup.LayoutParams layoutParams = binding.ivFlash.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
            binding.ivFlash.setLayoutParams(layoutParams);
            Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivFlash);
            binding.ivFlash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A deep link is preferred, with analytics only when it has parameters.
                    // Otherwise the collection page opens by the bean's id and the click is
                    // reported under the id.
                    if (shopViewBean.getDeepLink() != null) {
                        NavigatorUtils.Companion.navigate(shopViewBean.getDeepLink(), context);
                        if (shopViewBean.getDeepLink().params != null && shopViewBean.getDeepLink().params.size() > 0) {
                            AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1",
                                    shopViewBean.getModuleTitle() + "@" + "BoutiqueBar", shopViewBean.getModuleTitle(), "home");
                            AmazonEventNameUtils.EVENTS_ENENT(shopViewBean.getDeepLink().params.get(0), "15", "indexHome");
                            EventBusData(shopViewBean.position + "-1", shopViewBean.getModuleTitle() + "@" + "BoutiqueBar", shopViewBean.getModuleTitle());
                        }
                    } else {
                        context.startActivity(CollectionActivity.Companion.navigator(context, shopViewBean.getId(),
                                shopViewBean.getTitle(), "").putExtra("frompage", "indexHome").putExtra("relatedId3", shopViewBean.getId()));
                        AmazonEventNameUtils.EVENTS_ENENT(shopViewBean.getId(), "15", "indexHome");
                        AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1",
                                shopViewBean.getModuleTitle() + "@" + "BoutiqueBar", shopViewBean.getModuleTitle(), "home");
                        EventBusData(shopViewBean.position + "-1", "module15&boutique&" + shopViewBean.getId(), shopViewBean.getModuleTitle() + "@" + shopViewBean.getId());
                    }
                }
            });
            // A single title needs no tab strip. The tab adapter is made once per holder and keeps
            // the titles of the bean it was first bound with.
            if (shopViewBean.getTitles().size() == 1) {
                binding.linearGridview.setVisibility(View.GONE);
            } else {
                binding.linearGridview.setVisibility(View.VISIBLE);
                if (boutiquebarAdapter == null) {
                    boutiquebarAdapter = new BoutiquebarAdapter();
                    boutiquebarAdapter.setProductEntities(shopViewBean.getTitles(), shopViewBean);
                    binding.recyclewBotiqu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    binding.recyclewBotiqu.setAdapter(boutiquebarAdapter);
                }
            }
            // with a single title no tab adapter is created
            if (boutiquebarAdapter != null) {
                boutiquebarAdapter.setOnItemclickListener(new BoutiquebarAdapter.setOnItemclick() {
                    @Override
                    public void OnItem(int position) {
                        getData(position);
                    }
                });
            }
            // Reports the module's exposure once per bean.
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "boutique", shopViewBean.getModuleTitle()));
            }
            if (shopOrderV3Adapter == null) {
                shopOrderV3Adapter = new ShopPreOrderV3Adapter();
                shopOrderV3Adapter.collectionString = "home";
                RecyclerViewHelper.StaggeredLayoutHightDisplay(binding.rcvProduct, shopOrderV3Adapter);
                int dimension = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvProduct.setAdapter(shopOrderV3Adapter);
                shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "boutique", shopViewBean.getModuleTitle()
                );
            }
            // Loads the first title's products unless the bean is already flagged; this holder
            // only ever clears isFlag, when a request fails.
            if (!shopViewBean.isFlag) {
                getData(0);
            }
            binding.tvViewall.setText(context.getResources().getString(R.string.view_all));
            binding.tvViewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With one title, that title opens. Otherwise the tab adapter's current
                    // selection chooses it, and the position string uses that index, so row 5 with
                    // tab 2 gives "5-2".
                    Shopv2Module.ResultBean.ShopViewBean.TitleModle titleModle = null;
                    if (shopViewBean.getTitles().size() == 1) {
                        titleModle = shopViewBean.getTitles().get(0);
                        EventBusData(shopViewBean.position + "-1", titleModle.getRefId() + "@" + "boutique", titleModle.getRefId());
                        context.startActivity(CollectionActivity.Companion.navigator(context, titleModle.id, titleModle.title, "shop").putExtra("frompage", "boutique").putExtra("relatedId3", titleModle.id));
                        AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1",
                                shopViewBean.getModuleTitle() + "@" + "boutique", shopViewBean.getModuleTitle(), "home");
                    } else {
                        titleModle = shopViewBean.getTitles().get(boutiquebarAdapter.selectposition);
                        EventBusData(shopViewBean.position + "-" + boutiquebarAdapter.selectposition, titleModle.getRefId() + "@" + "collection", titleModle.getRefId());
                        context.startActivity(CollectionActivity.Companion.navigator(context, titleModle.id, titleModle.title, "shop").putExtra("frompage", "boutique").putExtra("relatedId3", titleModle.id));
                    }
                    AmazonEventNameUtils.EVENTS_ENENT(titleModle.id, "15", "indexHome");
                }
            });
        }

        /**
         * Fetches by the title at position, and seven or more results lose their last item. The
         * grid's collection id is the title's id, while the tracking payload names the title's
         * refId.
         */
        public void getData(int position) {
            String collectionId = shopViewBean.getTitles().get(position).id;
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .collectionShopProduct(0, 6, collectionId)
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                if (response.body().result.size() >= 7) {
                                    response.body().result.remove(response.body().result.size() - 1);
                                }
                                shopOrderV3Adapter.setProductEntities(response.body().result, shopViewBean);
                                shopOrderV3Adapter.setcollectionId(collectionId);
                                shopOrderV3Adapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1",
                                        shopViewBean.getModuleTitle() + "@" + shopViewBean.getId(),
                                        shopViewBean.getTitles().get(position).getRefId());
                                shopOrderV3Adapter.onButtonListener = new ShopPreOrderV3Adapter.OnButtonListener() {
                                    @Override
                                    public void onBuy(ProductEntity productEntity) {
                                        onButtonListener.onBuy(productEntity);
                                    }
                                };
                            } else {
                                shopViewBean.isFlag = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                            shopViewBean.isFlag = false;
                        }
                    });
        }
    }

    /**
     * Shows a horizontal pre-order list from the adapter-level preOrderProducts. Nothing is drawn
     * until that list has been set.
     */
    private class PreOrderViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemPreOrderBinding binding;
        public EarlyBirdV2Adapter preOrderAdapter;

        public PreOrderViewHolder(ShopItemPreOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (preOrderProducts == null) {
                return;
            }
            // The adapter, spacing and layout manager are set up once, so the decoration does not
            // stack on rebind.
            if (preOrderAdapter == null) {
                preOrderAdapter = new EarlyBirdV2Adapter();
                int dimens = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvPreOrder.addItemDecoration(new HorizontalDecoration(dimens, 1));
                binding.rcvPreOrder.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                binding.rcvPreOrder.setAdapter(preOrderAdapter);
            }
            // The list reaches the adapter only when setPreOrderProducts has raised preorderFlag
            // and the bean is not yet flagged. After the first push the bean stays flagged, so a
            // later setPreOrderProducts only raises the flag.
            if (!shopViewBean.isFlag && preorderFlag) {
                preorderFlag = false;
                preOrderAdapter.setProducts((ArrayList<ProductEntity>) preOrderProducts);
                shopViewBean.isFlag = true;
            }
            // Style 1 shows an image header sized to screen width times its aspect ratio; every
            // other style shows the text title.
            if (shopViewBean.getStyleType() == 1) {
                binding.ivBest.setVisibility(View.VISIBLE);
                binding.tvEarlyBird.setVisibility(View.GONE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivBest);
                ViewGroup.LayoutParams layoutParams = binding.ivBest.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivBest.setLayoutParams(layoutParams);
            } else {
                binding.tvEarlyBird.setVisibility(View.VISIBLE);
                binding.tvEarlyBird.setText(shopViewBean.getTitle());
                binding.ivBest.setVisibility(View.GONE);
            }
            binding.llEarlyBird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the text title's current contents to the pre-order page as its title.
                    enterPreOrderPage(binding.tvEarlyBird.getText().toString());
                }
            });
        }

    }

    /**
     * Opens the pre-order page with its title and the home-page source extras, then logs the
     * click.
     */
    private void enterPreOrderPage(String title) {
        context.startActivity(new Intent(context, EarlyBirdActivity.class).putExtra("title", title).putExtra("frompage", "indexHome").putExtra("relatedId3", "EarlyBirdActivity"));
        AmazonEventNameUtils.EVENTS_ENENT("EarlyBird", "EarlyBird", "indexhome");
    }

    /**
     * Shows an auto-scrolling pager over the adapter-level pick images, with five indicator views,
     * tv01 to tv05, that mark the current page.
     */
    private class EditorPicksViewHolder extends RecyclerView.ViewHolder {
        public ImageAdapter bannerAdapter;
        private List<String> bannerImages = new ArrayList<>(5);
        private final ShopItemEditPicksBinding binding;

        public EditorPicksViewHolder(ShopItemEditPicksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            int widthPixels = ScreenUtils.getScreenWidth();
            binding.tvEditor.setText(shopViewBean.getTitle());
            binding.tvEditor02.setText(shopViewBean.getSubtitle());
            ViewGroup.LayoutParams layoutParams = binding.picksBanner.getLayoutParams();
            layoutParams.width = widthPixels;
            // Uses the same width-to-height banner scaling: 540 by 300 on a 1080-pixel screen
            // gives 600.
            layoutParams.height = (int) (widthPixels / shopViewBean.getWidth() * shopViewBean.getHeight());
            binding.picksBanner.setLayoutParams(layoutParams);
            // bannerPicksImages starts out non-null, so collections is the real gate: nothing is
            // set up until setCollections has run.
            if (collections != null && bannerPicksImages != null) {
                if (bannerAdapter == null) {
                    bannerAdapter = new ImageAdapter();
                }
                if (shopViewBean.isSensors == false) {
                    shopViewBean.isSensors = true;
                    AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                            shopViewBean.getModuleTitle() + "@" + "toppicks", shopViewBean.getModuleTitle()));
                }
                binding.picksBanner.setAdapter(bannerAdapter);
                bannerAdapter.setImageUrls(bannerPicksImages);
                bannerAdapter.setItemClickListener(position -> {
                    enterCollectionDetailPage(position, shopViewBean);

                });
                binding.picksBanner.startAutoScroll();
                binding.picksBanner.setAutoScrollDurationFactor(5);
                binding.picksBanner.setStopScrollWhenTouch(false);

                binding.picksBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The position indexes collections, in the same order as the page images.
                        CollectionEntity collectionEntity = collections.get(position);
                        // The collection's isFlag makes its exposure report only once, on the
                        // first time its page is selected.
                        if (!collectionEntity.isFlag) {
                            collectionEntity.isFlag = true;
                            EventBusData(shopViewBean.position + "-" + position, shopViewBean.getModuleTitle() + "@"
                                    + "toppicks", shopViewBean.getModuleTitle() + "@" + collectionEntity.id);
                            AmazonEventNameUtils.SensorsHomeProductListExposure(EventBusAdapter(shopViewBean.position + "-" + position,
                                    shopViewBean.getModuleTitle() + "@" + "toppicks", shopViewBean.getModuleTitle() + "@" + collectionEntity.id), AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(position), collectionEntity.id);
                        }
                        // All five indicators are reset before one is marked. Pages from index 5
                        // onward leave all five unmarked.
                        binding.tv01.setBackgroundResource(R.drawable.bg_home_white);
                        binding.tv02.setBackgroundResource(R.drawable.bg_home_white);
                        binding.tv03.setBackgroundResource(R.drawable.bg_home_white);
                        binding.tv04.setBackgroundResource(R.drawable.bg_home_white);
                        binding.tv05.setBackgroundResource(R.drawable.bg_home_white);
                        switch (position) {
                            case 0:
                                binding.tv01.setBackgroundResource(R.drawable.bg_home_banner);
                                break;
                            case 1:
                                binding.tv02.setBackgroundResource(R.drawable.bg_home_banner);
                                break;
                            case 2:
                                binding.tv03.setBackgroundResource(R.drawable.bg_home_banner);
                                break;
                            case 3:
                                binding.tv04.setBackgroundResource(R.drawable.bg_home_banner);
                                break;

                            case 4:
                                binding.tv05.setBackgroundResource(R.drawable.bg_home_banner);
                                break;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }


        }
    }

    /**
     * Maps the position into collections, in the same order as the pick images, and opens the
     * detail page with that collection's name, id and description. The click is reported as the
     * slot "row-position".
     */
    private void enterCollectionDetailPage(int position, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        CollectionEntity collectionEntity = collections.get(position);
        Intent intent = PickDetailActivity.Companion.navigator(context, collectionEntity.name, collectionEntity.id, collectionEntity.description);
        context.startActivity(intent);
        AmazonEventNameUtils.EVENTS_ENENT(collectionEntity.id, "6", "indexhome");
        AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-" + position, shopViewBean.getModuleTitle() + "@" + "picks", shopViewBean.getModuleTitle(), "home");
        EventBusData(shopViewBean.position + "-" + position, "module6&picks&" + collectionEntity.id, shopViewBean.getModuleTitle() + "@" + collectionEntity.id);
    }

    /**
     * Follows the deep link of the collection at position; a collection without one does nothing.
     */
    private void enterVendorspotlightPage(int position, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        Shopv2Module.ResultBean.ShopViewBean.collectionsModule collectionEntity = shopViewBean.collections.get(position);
        if(collectionEntity.deepLink!=null){
            NavigatorUtils.Companion.navigate(collectionEntity.deepLink,context);
        }
    }

    /**
     * Shows a flash-deal block: a grid of tabs from the crazy zone, the shared product list, a
     * banner image and a countdown clock. Choosing a tab fetches that tab's products into the
     * shared list.
     */
    private class FlashDealViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemFlashDealBinding binding;
        /**
         * Index of the chosen tab, kept per holder and passed to the detail page when the grid
         * title is clicked.
         */
        int positionSelect = 0;
        ArrayList<ZoneProductEntity> data = new ArrayList<>();

        public FlashDealViewHolder(ShopItemFlashDealBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            // Nothing is drawn until setCrazyZone has supplied data.
            if (crazyZone == null) {
                return;
            }
            // An empty title leaves both title views as they were.
            if (!TextUtils.isEmpty(crazyZone.title)) {
                binding.tvFlashDeal.setText(crazyZone.title);
                binding.tvArrival.setText(crazyZone.title);
            }
            // The product adapter is created once per adapter. Each holder's list gets its
            // decoration and layout manager while it has none, so the spacing does not stack.
            if (crazyZoneSelectAdapter == null)
                crazyZoneSelectAdapter = new CrazyZoneSelectAdapter();
            if (binding.rcvFlash.getLayoutManager() == null) {
                int dimens = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvFlash.addItemDecoration(new HorizontalDecoration(dimens, 1));
                binding.rcvFlash.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            }
            // Built from the zone's tabs the first time. A later zone reuses the same tab adapter.
            if(shopFlashAdapter==null)
                shopFlashAdapter = new ShopFlashAdapter(context,crazyZone.flashDealsTab);
            binding.gridView.setAdapter(shopFlashAdapter);

            Glide.with(context).load(crazyZone.imageUrl2).into(binding.ivFlash);
            binding.tvDescription.setText(crazyZone.description);
            binding.rcvFlash.setAdapter(crazyZoneSelectAdapter);
            binding.ivFlash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFlashDealPage();
                }
            });
            binding.rlFlashDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterFlashDealPage();
                }
            });
            binding.rlGridTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AmazonEventNameAdd(positionSelect);
                }
            });

            // Reloads the chosen tab's products on every bind. This requires the zone to have tabs
            // and positionSelect to be in range.
            getData(crazyZone.flashDealsTab.get(positionSelect).collectionId);
            binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    positionSelect = position;
                    // Marks the tab in the shared grid adapter before fetching its products.
                    outerAdapter().shopFlashAdapter.setSelectNumber(position);
                    getData(outerAdapter().crazyZone.flashDealsTab.get(positionSelect).collectionId);
                }
            });
        }

        /**
         * Requires HTTP success and the body's success flag. The result is cast to ArrayList and
         * given to the shared product adapter, so every flash-deal holder shows it.
         */
        public void getData(String collectionId) {
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .crazyZoneProductSelect(collectionId, 0, 8)
                    .enqueue(new Callback<BaseResponse<List<ZoneProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ZoneProductEntity>>> call, Response<BaseResponse<List<ZoneProductEntity>>> response) {
                            if (response == null || !response.isSuccessful() || !response.body().success) {
                                return;
                            }
                            data = (ArrayList<ZoneProductEntity>) response.body().result;
                            crazyZoneSelectAdapter.setProducts(data);
                            crazyZoneSelectAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ZoneProductEntity>>> call, Throwable t) {

                        }
                    });
        }

        /**
         * Returns the enclosing adapter so that the grid's click handler can reach its fields.
         */
        final ShopFragmentAdapter outerAdapter() {
            return ShopFragmentAdapter.this;
        }
    }

    /**
     * Opens the flash page by the zone's title alone, with no tab or zone passed.
     */
    private void enterFlashDealPage() {
        context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, null, null, crazyZone.title));
        AmazonEventNameUtils.EVENTS_ENENT("BestCrazy", "BestCrazy", "indexhome");
    }

    /**
     * Opens the flash page at the given tab, passing its collection id, the whole zone and the
     * index. This requires setCrazyZone to have run.
     */
    public void AmazonEventNameAdd(int positionSelect) {
        context.startActivity(BestCrazyPriceActivity.Companion.navigator(context, crazyZone.flashDealsTab.get(positionSelect).collectionId, crazyZone, crazyZone.title, positionSelect));
        AmazonEventNameUtils.EVENTS_ENENT("BestCrazy", "BestCrazy", "indexhome");
    }

    /**
     * Shows horizontal cards of new-arrival products with a text header, an image header or both.
     * A tap anywhere on the row opens the new-arrival page.
     */
    private class NewArrivalViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemNewArrivalBinding binding;
        public ShopPreOrderCardAdapter newArrivalAdapter;

        public NewArrivalViewHolder(ShopItemNewArrivalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Nothing changes until products are present, so an empty list leaves the earlier
            // views in place.
            if (newArrivalProducts == null || newArrivalProducts.isEmpty()) {
                return;
            }
            binding.ivBest.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(shopViewBean.getTitle())) {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(shopViewBean.getTitle());
            }
            if (!TextUtils.isEmpty(shopViewBean.getTitleImage())) {
                binding.ivBest.setVisibility(View.VISIBLE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivBest);
                ViewGroup.LayoutParams layoutParams = binding.ivBest.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivBest.setLayoutParams(layoutParams);
            }
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1", shopViewBean.getModuleTitle() + "@" + "newArrival", shopViewBean.getModuleTitle()));
            }
            binding.tvTitle.setText(shopViewBean.getTitle());
            // Products are handed over only when the adapter is first made. Later binds change its
            // ids, source and payload, but not its list.
            if (newArrivalAdapter == null) {
                newArrivalAdapter = new ShopPreOrderCardAdapter();
                binding.rcvProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                int dimens = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvProduct.addItemDecoration(new HorizontalDecoration(dimens, 1));
                newArrivalAdapter.setProductEntities(newArrivalProducts,shopViewBean);
                binding.rcvProduct.setAdapter(newArrivalAdapter);
            }
            newArrivalAdapter.collectionId = "new_arrivals";
            newArrivalAdapter.collectionString = "new_arrivals";
            newArrivalAdapter.fromPage = "indexhome";
            newArrivalAdapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1", shopViewBean.getModuleTitle() + "@" + "newArrival", shopViewBean.getModuleTitle());

            // The tap opens the page titled with the current text title, then reports the click
            // through both analytics paths.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewArrivalActivity.class).putExtra("title", binding.tvTitle.getText().toString()).putExtra("frompage", "indexHome").putExtra("relatedId3", shopViewBean.getId()));
                    AmazonEventNameUtils.EVENTS_ENENT("NewArrival", "NewArrival", "indexhome");
                    AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1",
                            shopViewBean.getModuleTitle() + "@" + "newArrival", shopViewBean.getModuleTitle(), "home");
                    EventBusData(shopViewBean.position + "-1", shopViewBean.getModuleTitle() + "@" + "newArrival", shopViewBean.getModuleTitle());
                }
            });
        }
    }

    /**
     * Shows horizontal trending cards under an image or text header chosen by style type. The
     * products come from trendingNowProducts.
     */
    private class TrendingNowViewHolder extends RecyclerView.ViewHolder {
        private final ShopItemNewTrendingnowBinding binding;
        ShopPreOrderCardAdapter trendingNowAdapter;

        public TrendingNowViewHolder(ShopItemNewTrendingnowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (shopViewBean.getStyleType() == 1) {
                binding.ivBest.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivBest);
                ViewGroup.LayoutParams layoutParams = binding.ivBest.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                binding.ivBest.setLayoutParams(layoutParams);
            } else {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(shopViewBean.getTitle());
                binding.ivBest.setVisibility(View.GONE);
            }
            // The header is set before this check, so it shows even when there are no products.
            if (trendingNowProducts == null) {
                return;
            }
            if (trendingNowAdapter == null) {
                trendingNowAdapter = new ShopPreOrderCardAdapter();
                binding.rcvProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                int dimens = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvProduct.addItemDecoration(new HorizontalDecoration(dimens, 1));
                trendingNowAdapter.setProductEntities(trendingNowProducts,shopViewBean);
                binding.rcvProduct.setAdapter(trendingNowAdapter);
            }
            trendingNowAdapter.collectionId = "trendingNow";
            trendingNowAdapter.collectionString = " trendingNow";
            trendingNowAdapter.fromPage = "indexhome";
            // trengFlag pushes a fresh list once per bean, the same way the pre-order row works.
            if (!shopViewBean.isFlag && trengFlag) {
                trengFlag = false;
                trendingNowAdapter.setProductEntities(trendingNowProducts,shopViewBean);
                shopViewBean.isFlag = true;
            }
            binding.getRoot().setOnClickListener(view -> {
                AmazonEventNameAddTrending(shopViewBean.getTitle(), shopViewBean);
            });
        }
    }

    /**
     * Opens the collection page for a fixed collection id with the given title, not the bean's id,
     * then reports the click under module 4.
     */
    public void AmazonEventNameAddTrending(String title, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        context.startActivity(CollectionActivity.Companion.navigator(context, "1F4e3n1T8G5R0k4V6s5h3G4C4C",
                title, "shop").putExtra("frompage", "indexHome").
                putExtra("relatedId3", "1F4e3n1T8G5R0k4V6s5h3G4C4C"));
        AmazonEventNameUtils.EVENTS_ENENT("TrendingNow", "TrendingNow", "indexhome");
        AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1",
                "module4" + "&" + "trendingNow&1F4e3n1T8G5R0k4V6s5h3G4C4C", shopViewBean.getModuleTitle(), "home");
        EventBusData(shopViewBean.position + "-1",
                "module4" + "&" + "trendingNow&1F4e3n1T8G5R0k4V6s5h3G4C4C", shopViewBean.getModuleTitle());
    }

    /**
     * Shows a tab strip of menus. Selecting a tab reports its menu id to onButtonListener and
     * changes the label colours.
     */
    private class ShopItemHomeTitleBingBinding extends RecyclerView.ViewHolder {
        private final ShopItemHomeTitleBinding binding;

        public ShopItemHomeTitleBingBinding(ShopItemHomeTitleBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind() {
            // Tabs are added on the adapter's first bind and to any holder whose tab layout has
            // none, and the first menu is reported as the initial selection. Precondition: menus
            // is set and non-empty.
            if (!flagProduct || binding.tabProduct.getTabCount() == 0) {
                for (int i = 0; i < menus.size(); i++) {
                    binding.tabProduct.addTab(binding.tabProduct.newTab());
                }
                for (int i = 0; i < binding.tabProduct.getTabCount(); i++) {
                    binding.tabProduct.getTabAt(i).setCustomView(getTabView(i));
                }
                flagProduct = true;
                // Reports the first menu as selected, matching the first tab that getTabView
                // highlights.
                onButtonListener.setTabSelectId(menus.get(0).id);
            }
            // This setter replaces the listener installed on an earlier bind rather than adding
            // another one.
            binding.tabProduct.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    // The tab position indexes menus.
                    onButtonListener.setTabSelectId(menus.get(tab.getPosition()).id);
                    if (view != null) {
                        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                        textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView textView = (TextView) view.findViewById(R.id.tv_tab_title);
                        textView.setTextColor(context.getResources().getColor(R.color.color_333333));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }


            });
        }
    }

    /**
     * Inflates one custom tab. Position 0 starts in the selected colour. Menu flag 2 shows the
     * localized "new" label, flag 1 shows the tag image, and any other flag shows neither.
     */
    View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, null);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        if (position == 0)
            textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        else
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        TextView textView1 = view.findViewById(R.id.tv_tag);
        ImageView ivTag = view.findViewById(R.id.iv_tag);
        switch (menus.get(position).flag) {
            case 0:
                break;
            case 2:
                textView1.setText(context.getResources().getString(R.string.newword));
                textView1.setVisibility(View.VISIBLE);
                break;
            case 1:
                ivTag.setVisibility(View.VISIBLE);
                break;
        }
        textView.setText(menus.get(position).name);
        return view;
    }

    /**
     * Shows one collection's products in one of two layouts chosen by style type: style 2 is a
     * horizontal flash list with a countdown, anything else a card list. The products are kept on
     * the holder.
     */
    private class CollectionViewHolder extends RecyclerView.ViewHolder {
        private final ShopCollectionV2Binding binding;
        ShopPreOrderCardAdapter trendingNowAdapter;
        ProductItemAdapter productItemAdapter;
        List<ProductEntity> productEntities;

        public CollectionViewHolder(ShopCollectionV2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Style 2 shows the flash layout and hides the card layout; other styles also choose
            // between an image header and a text header.
            if (shopViewBean.getStyleType() == 2) {
                binding.relativeStyletype01.setVisibility(View.GONE);
                binding.relativeStyletype02.setVisibility(View.VISIBLE);
                binding.rcvProduct.setVisibility(View.GONE);
                binding.recyclerFlash.setVisibility(View.VISIBLE);


            } else {
                binding.rcvProduct.setVisibility(View.VISIBLE);
                binding.recyclerFlash.setVisibility(View.GONE);
                binding.relativeStyletype01.setVisibility(View.VISIBLE);
                binding.relativeStyletype02.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.ivFlash.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shopViewBean.getTitleImage())) {
                    Glide.with(context).load(shopViewBean.getTitleImage()).into(binding.ivFlash);
                    binding.ivFlash.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = binding.ivFlash.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth();
                    layoutParams.height = (int) (ScreenUtils.getScreenWidth() * shopViewBean.getTitleImageAspectRatio());
                    binding.ivFlash.setLayoutParams(layoutParams);
                }
                if (!TextUtils.isEmpty(shopViewBean.getTitle())) {
                    binding.tvTitle.setText(shopViewBean.getTitle());
                    binding.tvTitle.setVisibility(View.VISIBLE);
                }
            }
            // A tap on the row opens the flash collection page for style 2 and the normal
            // collection page otherwise.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getStyleType() == 2)
                        context.startActivity(CollectionFlashActivity.Companion.navigator(context, shopViewBean.getId(), shopViewBean.getTitle(), "shop").putExtra("frompage", "indexHome").putExtra("relatedId3", shopViewBean.getId()));
                    else
                        context.startActivity(CollectionActivity.Companion.navigator(context, shopViewBean.getId(), shopViewBean.getTitle(), "shop").putExtra("frompage", "indexHome").putExtra("relatedId3", shopViewBean.getId()));
                    AmazonEventNameUtils.EVENTS_ENENT(shopViewBean.getId(), "Collection", "indexhome");
                    AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1",
                            shopViewBean.getModuleTitle() + "@" + "collection", shopViewBean.getModuleTitle(), "home");
                    EventBusData(shopViewBean.position + "-1", shopViewBean.getModuleTitle() + "@" + "collection", shopViewBean.getModuleTitle());
                }
            });
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "collection", shopViewBean.getModuleTitle()));
            }
            // A bean that is already loaded, bound to a holder that still has products, reuses
            // those products without a request.
            if (shopViewBean.isFlag && productEntities != null) {
                if (productItemAdapter != null && productEntities != null) {
                    productItemAdapter.setProductEntities(productEntities, shopViewBean);
                    binding.recyclerFlash.setAdapter(productItemAdapter);
                }
                if (trendingNowAdapter != null && productEntities != null) {
                    trendingNowAdapter.setProductEntities(productEntities, shopViewBean);
                    binding.recyclerFlash.setAdapter(trendingNowAdapter);
                }
                return;
            }
            // Flagged before the request so that a rebind while it runs does not send a second
            // one. A failure clears the flag, so a later bind retries.
            shopViewBean.isFlag = true;
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .collectionShopProduct(0, 16, shopViewBean.getId())
                    .enqueue(new Callback<BaseResponse<List<ProductEntity>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<ProductEntity>>> call, Response<BaseResponse<List<ProductEntity>>> response) {
                            if (response.isSuccessful()) {
                                if (shopViewBean.getStyleType() == 2) {
                                    // Style 2 builds a new list adapter, layout manager and
                                    // decoration on each successful response.
                                    productItemAdapter = new ProductItemAdapter();
                                    productItemAdapter.collectionId = shopViewBean.getId();
                                    binding.recyclerFlash.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                    int dimens = (int) context.getResources().getDimension(R.dimen.x20);
                                    binding.recyclerFlash.addItemDecoration(new HorizontalDecoration(dimens, 1));
                                    binding.recyclerFlash.setAdapter(productItemAdapter);
                                    binding.tvTitlestyletype.setText(shopViewBean.getTitle());
                                    binding.tvEndin.setText(context.getResources().getString(R.string.ends_in).toUpperCase());
                                    productEntities = response.body().result;
                                    productItemAdapter.setProductEntities(response.body().result, shopViewBean);
                                    if (response.body().result != null && response.body().result.size() > 0) {
                                        // The countdown uses the first product's remaining time. A
                                        // positive value shows and starts the clock, which hides
                                        // itself when it ends; zero or less hides it.
                                        ProductViewModule leftTime = new ProductViewModule(response.body().result.get(0));
                                        if (leftTime.leftTime() > 0) {
                                            binding.linerTime.setVisibility(View.VISIBLE);
                                            binding.cvFlashDeal.setTime(leftTime.leftTime());
                                            binding.cvFlashDeal.setTimeOverListener(new ClockViewFlash.TimeOverListener() {
                                                @Override
                                                public void onTimeOver() {
                                                    binding.cvFlashDeal.stop();
                                                    binding.linerTime.setVisibility(View.GONE);
                                                }
                                            });
                                        } else {
                                            binding.linerTime.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // Other styles build a card adapter with narrower x15 spacing
                                    // and a payload that names the collection.
                                    trendingNowAdapter = new ShopPreOrderCardAdapter();
                                    binding.rcvProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                    int dimens = (int) context.getResources().getDimension(R.dimen.x15);
                                    binding.rcvProduct.addItemDecoration(new HorizontalDecoration(dimens, 1));
                                    productEntities = response.body().result;
                                    trendingNowAdapter.setProductEntities((List<ProductEntity>) response.body().result,shopViewBean);
                                    trendingNowAdapter.collectionId = shopViewBean.getId();
                                    trendingNowAdapter.collectionString = "collection";
                                    trendingNowAdapter.fromPage = "indexhome";
                                    binding.rcvProduct.setAdapter(trendingNowAdapter);
                                    trendingNowAdapter.jsonObject = EventBusAdapter(shopViewBean.position + "-1", "module8&collection&" + shopViewBean.getId(), "collection_" + shopViewBean.getId());
                                }
                            } else {
                                shopViewBean.isFlag = false;
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<ProductEntity>>> call, Throwable t) {
                            shopViewBean.isFlag = false;
                        }
                    });
        }
    }

    /**
     * Wraps an inflated product view in its data binding so that callers read it through getBind.
     */
    static class ProductListViewHolder extends RecyclerView.ViewHolder {
        public ItemProductViewBinding getBind() {
            return bind;
        }

        private final ItemProductViewBinding bind;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            bind = ItemProductViewBinding.bind(itemView);
        }

    }

    /**
     * Implemented by the host: onBuy receives buy actions from the product grids, and
     * setTabSelectId receives the id of the chosen menu tab.
     */
    public interface OnButtonListener {
        void onBuy(ProductEntity productEntity);
        void setTabSelectId(String selectId);
    }

    /**
     * Rows are as wide as the screen.
     */
    public int getItemWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public void stopVideo() {
    }

    public void destroyVideo() {

    }

    public void playVideo() {

    }

    /**
     * Stops the clock in the remembered flash-deal holder, using the "shop" tag; before any
     * flash-deal holder exists it does nothing.
     */
    public void stopClock() {

        if (flashDealViewHolder != null) {
            flashDealViewHolder.binding.clock.stop("shop");
        }
    }




    /**
     * A banner without a related link opens its collection by id, and one with a link is handed to
     * DeepLinkUtils. Both report the slot "row-index", so row 1 with banner 2 gives "1-2".
     */
    private void handleBannerClick(BannerEntity bannerEntity, int position, Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        if (TextUtils.isEmpty(bannerEntity.relateHref)) {
            context.startActivity(CollectionActivity.Companion.navigator(context, bannerEntity.id, bannerEntity.name, "banner").putExtra("frompage", "indexHome").putExtra("relatedId3", bannerEntity.id));
            AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-" + position, shopViewBean.getModuleTitle() + "@" + "banner",
                    bannerEntity.name, "home");
            EventBusData(shopViewBean.position + "-" + position, "module1&banner&" + bannerEntity.id, "banner@" + bannerEntity.id);
        } else {
            DeepLinkUtils.getInstance().deepLink(context, bannerEntity.relateHref);
            AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-" + position, shopViewBean.getModuleTitle() + "@" + "banner",
                    bannerEntity.name, "home");
            EventBusData(shopViewBean.position + "-" + position, shopViewBean.getModuleTitle() + "@" + bannerEntity.id, shopViewBean.getModuleTitle());

        }
        AmazonEventNameUtils.EVENTS_ENENT(bannerEntity.id, "banner", "indexhome");
    }

    /**
     * Posting as sticky keeps the latest event of this type in EventBus, so a subscriber that
     * registers later still receives it. A failing put is printed and the partly filled object is
     * posted anyway.
     */
    public void EventBusData(String position, String type, String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("resource_position", position);
            json.put("resource_type", type);
            json.put("resource_content", content);
            json.put("resourcepage_title", "home");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.PRODUCTLISTEXPOSURE, json));
    }

    /**
     * Builds the same home tracking payload as EventBusData but returns it instead of posting it,
     * for child adapters and exposure calls.
     */
    public JSONObject EventBusAdapter(String position, String type, String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("resource_position", position);
            json.put("resource_type", type);
            json.put("resource_content", content);
            json.put("resourcepage_title", "home");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Identical to EventBusAdapter except that the page title is "New"; the daily-new rows and the
     * second banner use it.
     */
    public JSONObject EventBusAdapterNew(String position, String type, String content) {
        JSONObject json = new JSONObject();
        try {
            json.put("resource_position", position);
            json.put("resource_type", type);
            json.put("resource_content", content);
            json.put("resourcepage_title", "New");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    /**
     * Uses only the first image, sized to screen width times that image's scale, with the title
     * row hidden. A tap follows the image's deep link or opens the outfits page.
     */
    private class ShopBuyFressBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemOutfitsBinding binding;

        public ShopBuyFressBindViewHold(ShopItemOutfitsBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            int widthPixels = ScreenUtils.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = binding.imgOutfits.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Requires at least one image, because this line runs before the null and size check
            // further down.
            layoutParams.height = (int) (widthPixels * shopViewBean.getImages().get(0).getScale());
            binding.imgOutfits.setLayoutParams(layoutParams);
            binding.tvTitle.setText(shopViewBean.getTitle());
            binding.rlTitle.setVisibility(View.GONE);
            binding.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages() != null) {
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                    } else {
                        context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));
                    }

                }
            });
            if (shopViewBean.getImages() != null && shopViewBean.getImages().size() > 0)
                Glide.with(context).load(shopViewBean.getImages().get(0).getImageUrl()).into(binding.imgOutfits);
            binding.imgOutfits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages() != null && shopViewBean.getImages().size() > 0 && shopViewBean.getImages().get(0).getDeepLink() != null)
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                    else
                        context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));

                }
            });
        }
    }

    /**
     * Shows the first image with the title. A tap follows that image's deep link; when there is
     * none, it opens the outfits page and logs the click.
     */
    private class ShopOutFitsBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemOutfitsBinding binding;

        public ShopOutFitsBindViewHold(ShopItemOutfitsBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            binding.rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages() != null) {
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                    } else {
                        context.startActivity(new Intent(context, OutfitsActivity.class));
                        AmazonEventNameUtils.EVENTS_ENENT("Outfits", "Outfits", "indexhome");
                    }

                }
            });
            if (shopViewBean.getImages() != null && shopViewBean.getImages().size() > 0)
                Glide.with(context).load(shopViewBean.getImages().get(0).getImageUrl()).into(binding.imgOutfits);
            binding.tvTitle.setText(shopViewBean.getTitle());
            binding.imgOutfits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopViewBean.getImages() != null && shopViewBean.getImages().size() > 0 && shopViewBean.getImages().get(0).getDeepLink() != null)
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                    else {
                        context.startActivity(new Intent(context, OutfitsActivity.class).putExtra("title", shopViewBean.getTitle()));
                        AmazonEventNameUtils.EVENTS_ENENT("Outfits", "Outfits", "indexhome");
                    }
                }
            });
        }
    }

    /**
     * Backs unknown module types. It binds nothing, so the layout shows exactly as inflated.
     */
    private class ShopNonewViewBindViewHold extends RecyclerView.ViewHolder {

        private final ShopItemNoneViewBinding binding;

        public ShopNonewViewBindViewHold(ShopItemNoneViewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        }
    }

    /**
     * Shows one large image next to a flow layout of the remaining images. The first image takes
     * the aspectRatio share of the screen width and the others take the rest.
     */
    private class ShopItemAthomeViewHold extends RecyclerView.ViewHolder {
        private final ShopItemAthomeBinding binding;

        public ShopItemAthomeViewHold(ShopItemAthomeBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Cleared first so that a recycled row does not stack the previous module's images.
            binding.flowLayout.removeAllViews();
            // The title is trimmed here, so it must not be null.
            if (!TextUtils.isEmpty(shopViewBean.getTitle().trim())) {
                binding.tvTitle.setText(shopViewBean.getTitle());
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            if (shopViewBean.getImages() != null && shopViewBean.getImages().size() >= 1) {
                ViewGroup.LayoutParams layoutParams = binding.ivAthome.getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth();
                // With a 1080-pixel screen, aspect ratio 0.5 and a first-image scale of 0.75, the
                // main image is 540 wide and 720 high, and a side image with scale 0.5 is 540 wide
                // and 360 high.
                layoutParams.width = (int) (screenWidth * shopViewBean.getAspectRatio());
                layoutParams.height = (int) (layoutParams.width / (double) shopViewBean.getImages().get(0).getScale());
                binding.ivAthome.setLayoutParams(layoutParams);
                Glide.with(context).load(shopViewBean.getImages().get(0).getImageUrl()).into(binding.ivAthome);
                binding.ivAthome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigatorUtils.Companion.navigate(shopViewBean.getImages().get(0).getDeepLink(), context);
                        AmazonEventNameUtils.EVENTS_ENENT("ChicMeatHome", "ChicMeatHome", "indexhome");
                        AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1", shopViewBean.getImages().get(0).getRefId() + "@"
                                + shopViewBean.getImages().get(0).getDeepLink().params.get(0), shopViewBean.getImages().get(0).getRefId(), "home");
                        EventBusData(shopViewBean.position + "-1", shopViewBean.getImages().get(0).getRefId() + "@"
                                + shopViewBean.getImages().get(0).getDeepLink().params.get(0), shopViewBean.getImages().get(0).getRefId());
                    }
                });

                if (shopViewBean.isSensors == false) {
                    shopViewBean.isSensors = true;
                    AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                            shopViewBean.getModuleTitle() + "@" + "ChicMeGals", shopViewBean.getModuleTitle()));
                }
                for (int i = 1; i < shopViewBean.getImages().size(); i++) {
                    // Slot numbers for side images start at 2 because the main image reports slot
                    // 1.
                    int finalI = i + 1;
                    Shopv2Module.ResultBean.ShopViewBean.ImagesModle imagesModle = shopViewBean.getImages().get(i);
                    View view = LayoutInflater.from(context).inflate(R.layout.img_view, null);
                    ImageView imageView = view.findViewById(R.id.image);
                    Glide.with(context).load(imagesModle.getImageUrl()).into(imageView);
                    ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
                    layoutParams1.width = (int) (screenWidth * (1 - shopViewBean.getAspectRatio()));

                    // height follows the main image's width, scaled by each image's ratio
                    layoutParams1.height = (int) (layoutParams.width / (double) shopViewBean.getImages().get(0).getScale() * imagesModle.getScale());
                    imageView.setLayoutParams(layoutParams1);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigatorUtils.Companion.navigate(imagesModle.getDeepLink(), context);
                            AmazonEventNameUtils.EVENTS_ENENT(String.valueOf(imagesModle.getDeepLink().type), "ChicMeatHome", "indexhome");
                            AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-" + finalI, imagesModle.getRefId() + "@" + imagesModle.getDeepLink().params.get(0), imagesModle.getRefId(), "home");
                            EventBusData(shopViewBean.position + "-" + finalI, imagesModle.getRefId() + "@" + imagesModle.getDeepLink().params.get(0), imagesModle.getRefId());
                        }
                    });
                    binding.flowLayout.addView(view);
                }
            }
        }
    }

    /**
     * Shows a two-column grid of gal posts. It waits for setCollections to have run, then loads
     * the posts once per bean, using isFlag.
     */
    private class GalsViewHolder extends RecyclerView.ViewHolder {
        public ShopGalsAdapter shopGalsAdapter;
        private final ShopItemGalsBinding binding;

        public GalsViewHolder(ShopItemGalsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            if (collections == null)
                return;
            if (shopGalsAdapter == null) {
                shopGalsAdapter = new ShopGalsAdapter(shopViewBean,
                        context);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                binding.rcvPicks.setLayoutManager(layoutManager);
                int dimens = (int) context.getResources().getDimension(R.dimen.x20);
                binding.rcvPicks.addItemDecoration(new HorizontalDecoration(dimens, 1));
                binding.rcvPicks.setAdapter(shopGalsAdapter);
            }
            binding.tvTitle.setText(shopViewBean.getTitle());
            // The flag is set before the request. A failed response retries through the delayed
            // call below rather than by clearing the flag.
            if (!shopViewBean.isFlag) {
                shopViewBean.isFlag = true;
                getData();
            }
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "chicmegals", shopViewBean.getModuleTitle()));
            }
            binding.getRoot().setOnClickListener(v -> {
                enterMoreGalsPage(shopViewBean);
            });
        }

        /**
         * Requires HTTP success and the body's success flag. The list is stored in the
         * adapter-level field and then shown.
         */
        public void getData() {
            ApiConnection.getInstance(context)
                    .createApi(AppApi.class)
                    .productGalsHome(0, 4)
                    .enqueue(new Callback<BaseResponse<List<PruductsGalsModule>>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<List<PruductsGalsModule>>> call, Response<BaseResponse<List<PruductsGalsModule>>> response) {
                            if (response == null || !response.isSuccessful() || !response.body().success) {
                                return;
                            }
                            pruductsGalsModules = (ArrayList<PruductsGalsModule>) response.body().result;
                            shopGalsAdapter.setCollectionEntities(pruductsGalsModules);
                            shopGalsAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<List<PruductsGalsModule>>> call, Throwable t) {
                            // Tries again after five seconds, and only while the row is on screen:
                            // a detached row runs the retry once it is attached again.
                            itemView.postDelayed(GalsViewHolder.this::getData, 5000);
                        }
                    });
        }
    }

    /**
     * Opens the gals page named by the module title. The EventBus message uses the fixed position
     * "12-1" instead of the bean's slot.
     */
    private void enterMoreGalsPage(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
        context.startActivity(new Intent(context, CollectionGalsActivity.class).putExtra("name", shopViewBean.getTitle()));
        AmazonEventNameUtils.EVENTS_ENENT("hotstar", "hotstar", "indexhome");
        AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-1",
                shopViewBean.getModuleTitle() + "@" + "hotstar", shopViewBean.getModuleTitle(), "home");
        EventBusData("12-1", "module12&hotstar", shopViewBean.getModuleTitle());
    }

    /**
     * Opens the pick list page with the given title and logs the click.
     */
    private void enterMoreCollectionPage(String name) {
        context.startActivity(new Intent(context, PickListActivity.class).putExtra("title", name));
        AmazonEventNameUtils.EVENTS_ENENT("PickList", "PickList", "indexhome");
    }

    /**
     * Records a view-more event through the analytics client, adding the customer id when a
     * customer is signed in. Any failure is printed and otherwise ignored.
     */
    private void initAmazonEvent() {
        try {
            AnalyticsEvent event;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                        .withAttribute("relatedId", "collectionId")
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.COLLECTION_VIEW_MORE)
                        .withAttribute("relatedId", "collectionId")
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOP);
            }
            BaseApplication.analytics.getEventClient().recordEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a two-column image grid; the layout manager and adapter are rebuilt on every bind.
     */
    private class ShopImgViewBindViewHold extends RecyclerView.ViewHolder {
        public List<Shopv2Module.ResultBean.ShopViewBean.ImagesModle> imagesModles = new ArrayList<>();
        private final ShopItemImgviewBinding binding;
        ShopImgviewRecyViewAdapter shopImgviewRecyViewAdapter;

        public ShopImgViewBindViewHold(ShopItemImgviewBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBeans) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            binding.recyclerView.setLayoutManager(layoutManager);
            shopImgviewRecyViewAdapter = new ShopImgviewRecyViewAdapter(context);
            binding.recyclerView.setAdapter(shopImgviewRecyViewAdapter);
            shopImgviewRecyViewAdapter.setData(shopViewBeans.getImages());
            // Type 11 hides the title row and type 10 shows it.
            if (shopViewBeans.getType() == 11)
                binding.rlTitle.setVisibility(View.GONE);
            else
                binding.rlTitle.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Lays images into a flow layout, each sized by its scale of the screen width and by its own
     * proportions, over an optional background image.
     */
    private class ShopClassifyViewBindViewHold extends RecyclerView.ViewHolder {
        private final ShopItemClassifyBinding binding;

        public ShopClassifyViewBindViewHold(ShopItemClassifyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(Shopv2Module.ResultBean.ShopViewBean shopViewBean) {
            // Cleared first so that rebinding does not stack images.
            binding.flowLayout.removeAllViews();
            if (shopViewBean.getTitle() != null && !shopViewBean.getTitle().equals("")) {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(shopViewBean.getTitle());
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            if (shopViewBean.isSensors == false) {
                shopViewBean.isSensors = true;
                AmazonEventNameUtils.SensorsHomePitPositionExposure(EventBusAdapter(shopViewBean.position + "-1",
                        shopViewBean.getModuleTitle() + "@" + "img", shopViewBean.getModuleTitle()));
            }

            for (int i = 0; i < shopViewBean.getImages().size(); i++) {
                int select = i;
                Shopv2Module.ResultBean.ShopViewBean.ImagesModle imagesModle = shopViewBean.getImages().get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.img_view, null);
                ImageView imageView = view.findViewById(R.id.image);
                int widthPixels = ScreenUtils.getScreenWidth();
                Glide.with(context).load(imagesModle.getImageUrl()).into(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // Scale 0.5 on a 1080-pixel screen gives a width of 540. An image 400 wide and 200
                // high divides to 2, so it is shown 270 high.
                layoutParams.width = (int) (widthPixels * imagesModle.getScale());
                layoutParams.height = (int) (widthPixels * imagesModle.getScale() / (imagesModle.getWidth() /
                        imagesModle.getHeightv1()));

                imageView.setLayoutParams(layoutParams);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigatorUtils.Companion.navigate(imagesModle.getDeepLink(), context);
                        // Analytics run only when the link has more than one parameter; the first
                        // parameter is the id that gets reported.
                        if (imagesModle.getDeepLink() != null && imagesModle.getDeepLink().params != null && imagesModle.getDeepLink().params.size() > 1) {
                            AmazonEventNameUtils.EVENTS_ENENT(imagesModle.getDeepLink().params.get(0), "12", "indexhome");
                            AmazonEventNameUtils.SensorsHomePitPositionClick(shopViewBean.position + "-" + (select + 1),
                                    imagesModle.getRefId() + "@" + imagesModle.getDeepLink().params.get(0), imagesModle.getRefId(), "home");
                            EventBusData(shopViewBean.position + "-" + (select + 1), imagesModle.getRefId() + "@" + imagesModle.getDeepLink().params.get(0), imagesModle.getRefId());
                        }
                    }
                });
                if (!TextUtils.isEmpty(shopViewBean.getBackgroundImage())) {
                    try {
                        // A Glide target sets the loaded drawable as the container's background
                        // instead of loading it into an ImageView.
                        SimpleTarget mSimpleTarget = new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                //当获取图片完成时
                                binding.relativeBack.setBackground(resource);
                            }
                        };
                        Glide.with(context).load(shopViewBean.getBackgroundImage()).into(mSimpleTarget);
                    } catch (Exception e) {

                    }
                } else {
                    // With no background image, the container falls back to plain white.
                    binding.relativeBack.setBackgroundResource(R.color.white);
                }
                binding.flowLayout.addView(view);
                // isVisibility makes each image report its exposure only once. The report needs a
                // deep link with a first parameter, and its slot numbers start at 1.
                if (imagesModle.isVisibility == false && imagesModle.getDeepLink() != null) {
                    imagesModle.isVisibility = true;
                    AmazonEventNameUtils.SensorsHomeProductListExposure(EventBusAdapter(shopViewBean.position + "-" + (i + 1),
                            imagesModle.getRefId() + "@" + imagesModle.getDeepLink().params.get(0),
                            imagesModle.getRefId() + "@" + imagesModle.getDeepLink().params.get(0)
                    ), AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(i), imagesModle.getDeepLink().params.get(0));
                }
            }
        }
    }

}
