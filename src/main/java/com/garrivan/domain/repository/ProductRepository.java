/*
 * Declares the product data calls the domain layer can make, each returning an RxJava Observable
 * of a BaseResponse. Many wrap product lists paged by skip and limit; others are single lookups
 * such as product detail, comments, zones, like and unlike, and payment parameters.
 * ProductListUseCase relies on seven of them: productList, productFilterList, relatedProduct,
 * orderRelatedProduct, meRelatedProduct, relatedProductOftenBoughtWith and getRankProducts.
 * Changing the return type or parameter order of any of those seven means checking the matching
 * branch there, because it passes values by position.
 */
package com.garrivan.domain.repository;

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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ProductRepository {
    //Product List
    Observable<BaseResponse<List<ProductEntity>>> productListAll(String menuId, int sortBy, int skip, int limit);

    /**
     * Typed with ArrayList, not List. ProductListUseCase maps this through a ResponseFilter whose
     * type arguments name ArrayList, so the two must change together.
     */
    Observable<BaseResponse<ArrayList<ProductEntity>>> productList(String menuId,int sortBy,int skip, int limit);

    Observable<BaseResponse<ArrayList<ProductEntity>>> productFilterList(int skip, int limit, FilterEntity filterEntity);

    Observable<BaseResponse<List<ProductEntity>>> newArrivals(int skip, int limit, FilterEntity filterEntity);

    Observable<BaseResponse<List<ProductEntity>>> flashDeals();

    Observable<BaseResponse<List<ProductEntity>>> preOrder(int skip, int limit);

    Observable<BaseResponse<List<ProductEntity>>> trendingNow(HashMap<String,String> size, int skip, int limit);

    Observable<BaseResponse<List<ProductEntity>>> shopTrendingNow();

    Observable<BaseResponse<List<ProductEntity>>> searchProduct(String keyword ,int skip, int limit);

    /**
     * The payload is typed Object, so callers must cast or inspect it themselves.
     */
    Observable<BaseResponse<Object>> getSorters();

    /**
     * Backs the best-sellers branch of ProductListUseCase.
     */
    Observable<BaseResponse<ArrayList<ProductEntity>>> getRankProducts(String productIds, int skip, int limit);

    Observable<BaseResponse<String>> shareTo(String email, String appName);

    Observable<BaseResponse<List<ProductEntity>>> collectionWithFilter(FilterEntity filterEntity,int skip, int limit);

    Observable<BaseResponse<List<ProductEntity>>> categoryDetail(FilterEntity filterEntity, int skip, int limit, String categoryId);

    Observable<BaseResponse<List<ProductEntity>>> collectionProduct(int skip, int limit, String filter);

    Observable<BaseResponse<List<PruductsGalsModule>>> productGals(int skip, int limit);

    Observable<BaseResponse<List<ProductEntity>>> allWishList(String memberId, int skip, int limit);

    Observable<BaseResponse<Object>> unLikeProduct(String objectId);

    Observable<BaseResponse<Object>> likeProduct(String objectId);

    Observable<BaseResponse<List<ZoneProductEntity>>> allCrazyZoneProduct(int skip, int limit);

    Observable<BaseResponse<List<ZoneProductEntity>>> crazyZoneProduct(String zoneId, int skip, int limit);

    Observable<BaseResponse<List<ProductEntity>>> newArrivalDetail(FilterEntity filterEntity, int skip, int limit);

    Observable<BaseResponse<List<ProductEntity>>> exclusiveDetail(FilterEntity exclusiveId, int skip, int limit, String name);

    Observable<BaseResponse<ProductCommentEntity>> productComment(String code);

    Observable<BaseResponse<List<ProductEntity>>> PromotionProducts(FilterEntity filterEntity, int skip, int limit, String listType);

    Observable<BaseResponse<List<ProductEntity>>> browHistoryProduct(int skip, int limit);

    Observable<BaseResponse<List<CrazyZoneEntity>>> crazyZones();

    Observable<BaseResponse<ShopCrazyZone>> crazyZone();

    /**
     * Declared with a raw BaseResponse, so the payload type is not checked here. getUnpaid and
     * buyProduct are declared the same way.
     */
    Observable<BaseResponse> getFirstOrder();

    Observable<BaseResponse<KlarnaOrAfterpayModule>> getKlarnaPayParameter(String currency, String country);

    Observable<BaseResponse> getUnpaid();

    Observable<BaseResponse> buyProduct(String productId, int productPrice, String productColor, String productSize, String currency, boolean text);



    //product detail
    Observable<BaseResponse<ProductDetailEntity>> productDetail(String productId, Integer variantId);

    //product related
    Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProduct(String productId, int sortBy, int skip);

    /**
     * Takes only a product id; there are no paging arguments.
     */
    Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProductOftenBoughtWith(String productId);

    /**
     * Has the same parameter shape as relatedProduct: a product id followed by two ints.
     */
    Observable<BaseResponse<ArrayList<ProductEntity>>> orderRelatedProduct(String productId, int sortBy, int skip);

    /**
     * The only call used by ProductListUseCase that is declared with List rather than ArrayList,
     * and the only one there that takes limit before skip.
     */
    Observable<BaseResponse<List<ProductEntity>>> meRelatedProduct(int limit, int skip);
}
