/*
 * Runs the product detail screen: initialize reads the product id from the view, then requests the
 * product's details and the first page of related products. Each use case reports back through its
 * own inner observer, which forwards results to the view only while one is attached. A detail
 * response also starts the payment-option lookup, using the minimum price of the first product it
 * lists. The observers share the presenter's product id, related-product offset, retry flag and
 * last detail entity. Like results toggle the product id in the session's wish-list id set, and
 * detachView disposes every use case the presenter runs.
 */
package com.dalvitro.dalvitro.view.presenter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView;
import com.garrivan.domain.entity.KlarnaOrAfterpayModule;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.exception.ApiException;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.interactor.DefaultObserver;
import com.garrivan.domain.interactor.LikeProductUseCase;
import com.garrivan.domain.interactor.ProductBuyUseCase;
import com.garrivan.domain.interactor.ProductDetailsUseCase;
import com.garrivan.domain.interactor.ProductFirstOderUseCase;
import com.garrivan.domain.interactor.ProductKlarnaUseCase;
import com.garrivan.domain.interactor.ProductListUseCase;
import com.garrivan.domain.interactor.ProductShareToUseCase;
import com.garrivan.domain.module.BaseResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * The like and share use cases are field-injected, not constructor arguments, so they stay null
 * until member injection runs after construction; saveProduct, shareSuccess and detachView all
 * dereference them.
 */
public class ProductDetailPresenter extends MvpBasePresenter<ProductDetailView> {
    private final ProductDetailsUseCase productDetailsUseCase;
    private final ProductListUseCase productListUseCase;
    private final ProductBuyUseCase productBuyUseCase;
    private final ProductFirstOderUseCase productFirstOderUseCase;
    private final ProductKlarnaUseCase productKlarnaUseCase;
    /**
     * Set only in initialize, so the detail, related, often-bought-with and share requests all
     * need initialize to run first.
     */
    private String productId;
    /**
     * Paging offset for related products. A non-load-more request resets it to 0, and each
     * delivered page adds its size; two pages of 10 items give 20.
     */
    private int skip;
    /**
     * Shared by every often-bought-with observer: true only between a first failure and the
     * outcome of its single retry.
     */
    private boolean oftenBoughtWithRetried;
    /** The session's currency and language, set by the screen when it creates this presenter. */
    public String currencyCode;
    public String lang;
    @Inject
   LikeProductUseCase likeProductUseCase;
    @Inject
    ProductShareToUseCase productShareToUseCase;
    /**
     * Returns null until the first detail emission has arrived.
     */
    public ProductDetailEntity getProductDetailEntity() {
        return productDetailEntity;
    }
    private ProductDetailEntity productDetailEntity;

    @Inject
    public ProductDetailPresenter(ProductDetailsUseCase productDetailsUseCase,
                                  ProductListUseCase productListUseCase,
                                  ProductBuyUseCase productBuyUseCase,
                                  ProductFirstOderUseCase productFirstOderUseCase,
                                  ProductKlarnaUseCase productKlarnaUseCase) {
        this.productDetailsUseCase = productDetailsUseCase;
        this.productListUseCase = productListUseCase;
        this.productBuyUseCase = productBuyUseCase;
        this.productFirstOderUseCase = productFirstOderUseCase;
        this.productKlarnaUseCase = productKlarnaUseCase;
    }


    /**
     * 刷新页面使用
     */
    @Override
    public void initialize() {
        // The id must be read before either request below, because both build their params from
        // it.
        productId = getView().getProductId();
        getProductData();
        getRelativeProduct(false);
    }

    public void getRelativeProduct(boolean loadMore) {
        // A refresh restarts at offset 0; a load-more keeps the offset the previous pages built
        // up.
        if (!loadMore) skip = 0;
        productListUseCase.execute(new RelativeProductSubscriber(loadMore), ProductListUseCase.Params.relativeProduct(productId, skip));
    }

    public void getOftenBoughtWithProduct(){
        productListUseCase.execute(new OftenBoughtWithProductSubscriber(),ProductListUseCase.Params.oftenBoughtWithProduct(productId));
    }

    public void getProductData() {
        // One observer handles every emission of this request, and each emission may be either a
        // detail entity or a comment entity.
        productDetailsUseCase.execute(new ProductDetailSubscriber(), ProductDetailsUseCase.Params.forProduct(productId, 2));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Disposes all seven use cases, including the two field-injected ones, once the view is
        // detached.
        super.detachView(retainInstance);
        productDetailsUseCase.dispose();
        productBuyUseCase.dispose();
        productListUseCase.dispose();
        likeProductUseCase.dispose();
        productShareToUseCase.dispose();
		productFirstOderUseCase.dispose();
		productKlarnaUseCase.dispose();
    }

    public void saveProduct(int pos, String id, boolean isLike) {
        // The list position rides along with the request so that the view can redraw that item if
        // the call fails.
        likeProductUseCase.executeCanEmitNull(new LikeSubscriber(pos, id, isLike), LikeProductUseCase.Params.forProduct(id, isLike));
    }

    public void shareSuccess(String from) {
        // Reports the share of the current product along with the source label given by the
        // caller.
        productShareToUseCase.executeCanEmitNull(new ShareToSubscriber(), ProductShareToUseCase.Params.shareProduct(productId, from));

    }

    public void productBuy(String id, int quantity, String size, String sku, String style, boolean jumpCart, boolean buyNow) {
        ProductBuyUseCase.Params params = ProductBuyUseCase.Params.buyProduct(id, quantity, size, sku, style, buyNow);
        // buyNow goes into the request, while jumpCart stays with the observer and decides what
        // the view does after a success.
        productBuyUseCase.execute(new ProductBuySubscriber(jumpCart), params);
    }

    public void productFirstOder() {
        ProductFirstOderUseCase.Params params = ProductFirstOderUseCase.Params.getFirstOrder();
        productFirstOderUseCase.execute(new ProductFirstSubscriber(), params);
    }

    public void getKlarnaLearnMore(String amount, String currency) {
        // Amount and currency are passed on as the strings the caller supplied.
        ProductKlarnaUseCase.Params params = ProductKlarnaUseCase.Params.getFirstOrder(amount, currency);
        productKlarnaUseCase.execute(new ProductKlarnaSubscriber(), params);
    }

    /**
     * Sorts each emission by its runtime type; any other type is ignored.
     */
    private class ProductDetailSubscriber extends DefaultObserver<Object> {
        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(Object object) {
            super.onNext(object);
            // A late result that arrives after detach is dropped.
            if (getView() == null) return;
            if (object instanceof ProductDetailEntity){
                productDetailEntity = (ProductDetailEntity) object;
                getView().productDetail(productDetailEntity);
                // The payment-option lookup runs only when the entity has at least one product and
                // that first product has a minimum price; an empty products list skips it. Only
                // the first product's price is used.
                if (productDetailEntity != null && productDetailEntity.products != null && productDetailEntity.products.size()>0 && productDetailEntity.products.get(0).minPrice()!=null){
                    getKlarnaLearnMore(productDetailEntity.products.get(0).minPrice().amount,productDetailEntity.products.get(0).minPrice().currency);
                }
            } else if (object instanceof ProductCommentEntity){
                getView().productComments((ProductCommentEntity) object);
            }


        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Receives one page of related products and advances the shared offset.
     */
    private class RelativeProductSubscriber extends DefaultObserver<List<ProductEntity>> {

        private final boolean loadMore;

        public RelativeProductSubscriber(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        public void onNext(List<ProductEntity> productEntities) {
            super.onNext(productEntities);
            if (getView() == null) return;
            getView().relativeProduct(productEntities, loadMore);
            // The offset grows only after the view has the page; an empty page leaves it
            // unchanged.
            skip += productEntities.size();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Sends results to the single-argument relativeProduct overload on the view, unlike the
     * related-product observer.
     */
    private class OftenBoughtWithProductSubscriber extends DefaultObserver<List<ProductEntity>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Retries once at once. A failed retry starts no further request.
            if (oftenBoughtWithRetried) {
                oftenBoughtWithRetried = false;
                return;
            }
            oftenBoughtWithRetried = true;
            getOftenBoughtWithProduct();

        }

        @Override
        public void onNext(List<ProductEntity> productEntities) {
            super.onNext(productEntities);
            // Clearing the flag on success gives a later failure its own retry again.
            oftenBoughtWithRetried = false;
            if (getView() == null) return;
            getView().relativeProduct(productEntities);
        }
        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Carries the position, target state and id of one like request so that each callback can
     * address the right item.
     */
    private class LikeSubscriber extends BaseObserver {
        private final int pos;
        private final boolean isLike;
        private final String productId;

        public LikeSubscriber(int pos, String id, boolean isLike) {
            this.pos = pos;
            productId = id;
            this.isLike = isLike;
        }

        @Override
        protected void handleServerError(ApiException ex) {
            super.handleServerError(ex);
            getView().showError(ex.result);
            getView().refreshItem(pos);
        }

        @Override
        protected void onHandleSuccess(Object object) {
            // Flips membership whatever isLike was, so each successful call toggles the id in the
            // session set.
            if (BaseApplication.mSession.allWannalistIds.contains(productId)){
                BaseApplication.mSession.allWannalistIds.remove(productId);
            }else {
                BaseApplication.mSession.allWannalistIds.add(productId);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Tells the view the requested state and position, then records a successful wish-list
            // event with an empty reason.
            getView().likeSuccess(isLike, pos, productId);
            //神策统计的埋点，喜欢某款产品，点击次数（true|false）部分
            AmazonEventNameUtils.SensorsHomeAddToWishList("productDetail",
                    "true",
                    "",
                    "collection");
        }

        @Override
        protected void onNetWorkError(Throwable e) {
            super.onNetWorkError(e);
            // On a network failure the view shows the localized unavailable message and redraws
            // the item, and the same message is sent as the failure reason of the analytics event.
            getView().showError(getView().context().getString(R.string.net_unavailable));
            getView().refreshItem(pos);
            //神策统计的埋点，喜欢某款产品，点击次数（true|false）部分
            AmazonEventNameUtils.SensorsHomeAddToWishList("productDetail",
                    "false",
                    getView().context().getString(R.string.net_unavailable),
                    "collection");
        }
    }

    /**
     * The server's message from a successful share is shown through the view's error-message
     * channel.
     */
    private class ShareToSubscriber extends BaseObserver<String> {

        @Override
        protected void onHandleSuccess(String msg) {
            getView().showError(msg);
        }
    }

    /**
     * Tracks one add-to-cart or buy-now request from loading spinner to result.
     */
    private class ProductBuySubscriber extends DefaultObserver<BaseResponse> {

        private final boolean jumpCart;

        public ProductBuySubscriber(boolean jumpCart) {
            this.jumpCart = jumpCart;
        }

        @Override
        protected void onStart() {
            super.onStart();
            if (getView() == null) return;
            // The spinner shown here is hidden in onComplete or onError.
            getView().showLoading();
        }

        @Override
        public void onNext(BaseResponse s) {
            super.onNext(s);
            if (getView() == null) return;
            // Code 200 counts as success: with jumpCart false the view gets productBuy(false) and
            // then the add-to-cart message. Any other code sends the result text to analytics and
            // to the view.
            if (s.code == 200) {
                getView().productBuy(jumpCart);
                if (!jumpCart)
                    getView().showError(getView().context().getString(R.string.add_to_cart));
            } else {
                //Amazon神策埋点，商品页立即购买失败原因（error）部分
                AmazonEventNameUtils.SensorsSuperBuyNowClick("product", "product", "false", s.result.toString());
                getView().showError(s.result.toString());
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            getView().hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // Only a 400 API error shows its message; other errors just hide the spinner.
                if (apiException.code == 400) {
                    getView().showError(apiException.result);
                }
            }
            getView().hideLoading();
        }
    }

    private class ProductFirstSubscriber extends DefaultObserver<BaseResponse> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BaseResponse actionResRsp) {
            super.onNext(actionResRsp);
            if (getView() == null) return;
            // The first-order flag reaches the view only when the code is 200 and the result is a
            // Boolean; anything else is ignored.
            if (actionResRsp.code == 200 && actionResRsp.result instanceof Boolean)
                getView().productFirst((Boolean) actionResRsp.result);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    private class ProductKlarnaSubscriber extends DefaultObserver<BaseResponse<KlarnaOrAfterpayModule>> {

        @Override
        protected void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(BaseResponse actionResRsp) {
            super.onNext(actionResRsp);
            if (getView() == null) return;
            // The module goes to the view only when the code is 200 and at least one of its two
            // options is non-null.
            if (actionResRsp.code == 200 && actionResRsp.result instanceof KlarnaOrAfterpayModule) {
                if(((KlarnaOrAfterpayModule) actionResRsp.result).getAfterpay()==null
                        &&((KlarnaOrAfterpayModule) actionResRsp.result).getKlarna()==null)
                    return;
                getView().productKlarna((KlarnaOrAfterpayModule) actionResRsp.result);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
