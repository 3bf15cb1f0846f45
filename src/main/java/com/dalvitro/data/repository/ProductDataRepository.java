/*
 * Serves product listings, details, wish lists, zones, rankings and checkout-related lookups by
 * delegating each call to one AppApi and returning the Observable it gives without mapping. Most
 * methods pass their arguments straight through, but several reorder them to match AppApi's
 * signatures, and four filtered listings first serialize the FilterEntity into a JSON RequestBody.
 * No state is shared between calls beyond the AppApi itself, so the methods can be called in any
 * order.
 */
package com.dalvitro.data.repository;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.garrivan.domain.entity.CrazyZoneEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.KlarnaOrAfterpayModule;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * product Data Repository
 */
public class ProductDataRepository implements ProductRepository {
    /**
     * Assigned once in the constructor and used by every method; it is the only state this
     * repository holds.
     */
    AppApi appApi;

    @Inject
    public ProductDataRepository(Context context) {
        this.appApi = ApiConnection.getInstance(context).createApi(AppApi.class);
    }

    @Override
    public Observable<BaseResponse<ProductDetailEntity>> productDetail(String productId, Integer regionId) {
        return appApi.productDetail(productId, regionId);
    }

    @Override
    public Observable<BaseResponse<ProductCommentEntity>> productComment(String productId) {
        return appApi.productComment(productId);
    }

    /**
     * The interface order is categoryId, commodityId, userId, but AppApi takes commodityId,
     * userId, categoryId, so keep this mapping if either signature changes.
     */
    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProduct(String categoryId,
                                                                             int commodityId, int
                                                                                     userId) {
        return appApi.relatedProduct(commodityId, userId, categoryId);
    }

    /**
     * page_size moves from first to last position: productList("20", 5, 1, 0) becomes
     * appApi.productList(5, 1, 0, "20").
     */
    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> productList(String page_size, int
            category_id, int page_num, int sort) {
        return appApi.productList(category_id, page_num, sort, page_size);
    }

    /**
     * Unlike categoryDetail and the other JSON-body methods, this passes the FilterEntity object
     * itself to AppApi, so its encoding is whatever AppApi declares.
     */
    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> productFilterList(int category_id, int sort, FilterEntity filterEntity) {
        return appApi.productFilterList(category_id, sort, filterEntity);
    }

    /**
     * All six arguments, including the isProductPage flag, go through unchanged, and buyCount
     * stays a String.
     */
    @Override
    public Observable<BaseResponse> buyProduct(String userId, int id, String buyCount,
                                               String commentId, String flashSaleId, boolean
                                                       isProductPage) {
        return appApi.buyProduct(userId, id, buyCount, commentId, flashSaleId, isProductPage);
    }

    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> orderRelatedProduct(String uid, int
            categoryId, int orderid) {
        // The call name differs but the argument order uid, categoryId, orderid is kept.
        return appApi.orderRelativeList(uid, categoryId, orderid);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> preOrder(int usrId, int pageSize) {
        return appApi.preOrder(usrId, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> flashDeals() {
        return appApi.flashDeals();
    }

    @Override
    public Observable<BaseResponse<ShopCrazyZone>> crazyZone() {
        return appApi.shopCrazyZones();
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> meRelatedProduct(int size, int userId) {
        return appApi.meRelativeProduct(size, userId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> allWishList(String userId, int pageIndex, int pageSize) {
        return this.appApi.allWishLish(userId, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> categoryDetail(FilterEntity filterEntity, int page, int pageSize,String categoryId) {
        // A new JsonSerializerUtil turns the filter into a string on each call, and the body is
        // tagged as UTF-8 JSON; page, pageSize and categoryId travel as separate arguments.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new JsonSerializerUtil().serialize(filterEntity));
        return this.appApi.categoryDetail(body, page, pageSize,categoryId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> newArrivalDetail(FilterEntity filterEntity, int page, int pageSize) {
        // Same JSON-body construction as categoryDetail, without a category id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new JsonSerializerUtil().serialize(filterEntity));
        return this.appApi.newArrivalDetail(body, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> PromotionProducts(FilterEntity filterEntity, int page, int pageSize, String size) {
        // Same JSON body; the extra size string is passed as AppApi's last argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new JsonSerializerUtil().serialize(filterEntity));
        return this.appApi.PromotionProducts(body, page, pageSize,size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> exclusiveDetail(FilterEntity filterEntity, int page, int pageSize, String categoryId) {
        // Same JSON body as categoryDetail, with categoryId passed last.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new JsonSerializerUtil().serialize(filterEntity));
        return this.appApi.exclusiveDetail(body, page, pageSize,categoryId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> productListAll(String page_size, int category_id, int page_num, int sort) {
        // Reorders like productList: page_size goes last, so productListAll("20", 5, 1, 0) calls
        // appApi.productListAll(5, 1, 0, "20").
        return this.appApi.productListAll(category_id, page_num, sort , page_size);
    }

    @Override
    public Observable<BaseResponse<Object>> likeProduct(String productId) {
        return this.appApi.likeProduct(productId);
    }

    @Override
    public Observable<BaseResponse<Object>> unLikeProduct(String productId) {
        // Counterpart of likeProduct; both reply with an untyped Object payload.
        return this.appApi.unlikeProduct(productId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> collectionProduct(int page, int page_size, String collectionId) {
        return this.appApi.collectionProduct(page, page_size, collectionId);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> collectionWithFilter(FilterEntity params,int page,int pageSize) {
        // The filter moves from first to last: collectionWithFilter(f, 2, 20) calls
        // appApi.collectionWithFilter(2, 20, f), and it is passed as an object, not a prebuilt
        // JSON body.
        return this.appApi.collectionWithFilter(page,pageSize,params);
    }

    @Override
    public Observable<BaseResponse<List<CrazyZoneEntity>>> crazyZones() {
        return this.appApi.crazyZones();
    }

    @Override
    public Observable<BaseResponse<List<ZoneProductEntity>>> crazyZoneProduct(String type, int page_size, int page) {
        // Unlike collectionProduct, page_size comes before page here, matching AppApi's order.
        return this.appApi.crazyZoneProduct(type, page_size, page);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> newArrivals(int user_id, int id, FilterEntity fliterEntity) {
        return this.appApi.newArrival(user_id, id, fliterEntity);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> trendingNow(HashMap<String, String> params,int page,int page_size) {
        // The map is handed to AppApi as given, alongside separate page and page_size values.
        return this.appApi.trendingNow(params,page,page_size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> shopTrendingNow() {
        return this.appApi.shopTrendingNow();
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> searchProduct(String keyword, int page, int page_size) {
        return this.appApi.searchProduct(keyword,page,page_size);
    }

    @Override
    public Observable<BaseResponse<List<ProductEntity>>> browHistoryProduct(int page, int page_size) {
        return this.appApi.browHistoryProduct(page, page_size);
    }

    @Override
    public Observable<BaseResponse<String>> shareTo(String productId, String platform) {
        // The reply payload is a plain String; productId and platform are passed unchanged.
        return this.appApi.shareTo(productId, platform);
    }

    @Override
    public Observable<BaseResponse<List<ZoneProductEntity>>> allCrazyZoneProduct(int page, int page_size) {
        return this.appApi.allCrazyZoneProduct( page, page_size);
    }

    @Override
    public Observable<BaseResponse> getFirstOrder() {
        return this.appApi.getFirstOrder();
    }

    @Override
    public Observable<BaseResponse<KlarnaOrAfterpayModule>> getKlarnaPayParameter(String baseGrandTotal, String taxAmount) {
        // Both amounts arrive and leave as Strings, so no number parsing or rounding happens here.
        return this.appApi.getKlarnaPayParameter(baseGrandTotal, taxAmount);
    }

    @Override
    public Observable<BaseResponse> getUnpaid() {
        return this.appApi.getUnpaid();
    }

    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProductOftenBoughtWith(String productId) {
        return this.appApi.relatedProductOftenBoughtWith(productId);
    }

    @Override
    public Observable<BaseResponse<ArrayList<ProductEntity>>> getRankProducts(String period, int page, int pageSize) {
        // period is a String passed straight to AppApi together with the page values.
        return this.appApi.getRankProducts(period, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<Object>> getSorters() {
        return this.appApi.getSorters();
    }

    @Override
    public Observable<BaseResponse<List<PruductsGalsModule>>> productGals(int start, int length) {
        // Paging here uses start and length rather than page and page size; both go to AppApi
        // unchanged.
        return this.appApi.productGals(start, length);
    }
}
