/*
 * Declares the backend HTTP endpoints as a Retrofit service covering sign-in, account changes,
 * catalog listings, the cart, orders, payments, user-posted shows, live shows and support tickets.
 * Retrofit.create builds a proxy that maps each call's arguments onto one request through the
 * path, query, form, multipart or body annotations, and converts the reply to the declared type.
 * Call methods run once; Observable methods need an RxJava call adapter on the builder and send
 * their request when subscribed. Several endpoints are declared more than once with different
 * wrappers or response types, and the interface keeps no state beyond three string constants.
 */
package com.dalvitro.data.net.Api;

import com.garrivan.domain.entity.AmountrateEntil;
import com.garrivan.domain.entity.ApacpayModule;
import com.garrivan.domain.entity.AppConfigEntity;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagSettleEntity;
import com.garrivan.domain.entity.BannerEntity;
import com.garrivan.domain.entity.BaseAlertEntity;
import com.garrivan.domain.entity.BaseInfoResponse;
import com.garrivan.domain.entity.BoletoBancarioModule;
import com.garrivan.domain.entity.BoletoRanMoudle;
import com.garrivan.domain.entity.BoughtProduct;
import com.garrivan.domain.entity.CartNotification;
import com.garrivan.domain.entity.CategoryEntity;
import com.garrivan.domain.entity.CityZipMoulde;
import com.garrivan.domain.entity.CollectionEntity;
import com.garrivan.domain.entity.CollectionsSpotlightModule;
import com.garrivan.domain.entity.CommentEntity;
import com.garrivan.domain.entity.ConfigInfoEntity;
import com.garrivan.domain.entity.CountryEntity;
import com.garrivan.domain.entity.CrazyZoneEntity;
import com.garrivan.domain.entity.CreditEntity;
import com.garrivan.domain.entity.CreditsModule;
import com.garrivan.domain.entity.CurecyEntity;
import com.garrivan.domain.entity.DaliNewTitleModule;
import com.garrivan.domain.entity.DeskPromotion;
import com.garrivan.domain.entity.FeedsEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.FilterSelectionEntity;
import com.garrivan.domain.entity.FollowsListModule;
import com.garrivan.domain.entity.GoogleAdsMoudle;
import com.garrivan.domain.entity.InstallmentsModule;
import com.garrivan.domain.entity.KlarnaAddressModule;
import com.garrivan.domain.entity.KlarnaModule;
import com.garrivan.domain.entity.KlarnaOrAfterpayModule;
import com.garrivan.domain.entity.KlarnaTransactionIdModule;
import com.garrivan.domain.entity.LiveVidieoModule;
import com.garrivan.domain.entity.LoginInEntity;
import com.garrivan.domain.entity.MeXiModule;
import com.garrivan.domain.entity.MenuEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.MessageEntityM1392;
import com.garrivan.domain.entity.NormalDictionary;
import com.garrivan.domain.entity.NotificationTypeEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.OrderConfirmEntity;
import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderTicket;
import com.garrivan.domain.entity.OttdsListModule;
import com.garrivan.domain.entity.OutSizeModel;
import com.garrivan.domain.entity.OutfitsProductModle;
import com.garrivan.domain.entity.PayPalAddressEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.entity.PaymentTypeModule;
import com.garrivan.domain.entity.PickColletionEntity;
import com.garrivan.domain.entity.PlaceOrderModule;
import com.garrivan.domain.entity.PoLiModule;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ProductShowCaseModule;
import com.garrivan.domain.entity.PruductsGalsModule;
import com.garrivan.domain.entity.QuickPayInfo;
import com.garrivan.domain.entity.RateDataModule;
import com.garrivan.domain.entity.SafaChangeModule;
import com.garrivan.domain.entity.SearchHotEntity;
import com.garrivan.domain.entity.SearchResultResponseEntity;
import com.garrivan.domain.entity.SelfContactQuestion;
import com.garrivan.domain.entity.ShareMessageEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.entity.ShopCrazyZone;
import com.garrivan.domain.entity.ShopNoticeModule;
import com.garrivan.domain.entity.ShowingComment;
import com.garrivan.domain.entity.ShowingDetailInfo;
import com.garrivan.domain.entity.Showingv1Comment;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.entity.SucessEntity;
import com.garrivan.domain.entity.TicketRate;
import com.garrivan.domain.entity.TrackOrderEntity;
import com.garrivan.domain.entity.UseCouponEntity;
import com.garrivan.domain.entity.VoteRange;
import com.garrivan.domain.entity.VoteShowing;
import com.garrivan.domain.entity.WelcomeModule;
import com.garrivan.domain.entity.ZipSelctMoudle;
import com.garrivan.domain.entity.ZoneProductEntity;
import com.garrivan.domain.entity.byPaymethodModule;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppApi {
    /**
     * Interface fields are implicitly public static final, so these strings are compile-time
     * constants reachable through AppApi without a generated instance. Retrofit builds requests
     * from the annotated methods alone, not from fields.
     */
    String CHICME_HOME_URL = "http://www.home.example";
    String OCEAN_CREATE_URL = "https://secure.oceanpayment.com/gateway/service/create";
    public String threeDPayUrl = "https://www.portal.example//i/threeDPay";

    /**
     * Hits the same endpoint as getCredisNumber below. With a raw BaseResponse the converter gets
     * no type argument for the payload, so callers receive whatever generic structure the
     * configured converter produces and must extract fields themselves.
     */
    @GET("/v9/customer/get")
    Call<BaseResponse> getCredisNumberV2();

    /**
     * Typed twin of getCredisNumberV2 that converts the payload into CreditsModule. A path with a
     * leading slash resolves against the host root of the base URL and drops any path the base URL
     * carries.
     */
    @GET("/v9/customer/get")
    Call<BaseResponse<CreditsModule>> getCredisNumber();

    /**
     * The message code is fixed in the path here. shopV2MessageCode instead takes the code as an
     * argument on the anonymous app-message route.
     */
    @GET("/v9/message/get/M1250")
    Call<BaseResponse<MessageEntity>> getMessage1250();

    @GET("/v9/message/get/M1328")
    Call<BaseResponse<MessageEntity>> getMessage1328();

    @GET("/v9/message/get/M1392")
    Call<BaseResponse<MessageEntity>> getMessage1392();

    /**
     * key fills {code} and is percent-encoded as part of one path segment, so a '/' inside it is
     * sent as %2F rather than splitting the path. A null key makes Retrofit throw
     * IllegalArgumentException before anything is sent.
     */
    @GET("/v9/message/anon/app-message/{code}")
    Call<BaseResponse> shopV2MessageCode(@Path("code") String key);

    /**
     * Sends the same request as shopV2MessageCode, but converts the reply into MessageEntityM1392
     * whatever code was passed. Matching codes to this method is left to the caller.
     */
    @GET("/v9/message/anon/app-message/{code}")
    Call<BaseResponse<MessageEntityM1392>> shopV2MessageCodeM1392(@Path("code") String key);

    @GET("/appConfiguration/get")
    Call<BaseResponse<AppConfigEntity>> appConfig();

    /**
     * The path has no leading slash, so it resolves against the base URL's own path. With a base
     * path of /api/ this requests /api/version/get, while "/appConfiguration/get" above ignores
     * /api/ and requests /appConfiguration/get.
     */
    @GET("version/get")
    Observable<BaseResponse<ConfigInfoEntity>> configInfo();

    /**
     * The response type is the nested ResultBean, so the payload is mapped straight onto that
     * inner class rather than onto AmountrateEntil.
     */
    @GET("/v9/order/anon/get-amount-rate")
    Call<BaseResponse<AmountrateEntil.ResultBean>> getAmountrate();

    /**
     * Both values go into an application/x-www-form-urlencoded body. A null argument drops its
     * field from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("/context/anon/get-address")
    Call<BaseResponse<ZipSelctMoudle.ResultBean>> getAddress(@Field("countryCode") String countryCode, @Field("zipCode") String zipCode);

    /**
     * Untyped variant of configInfo on the same relative path. Subscribing to either Observable
     * sends a separate request each time.
     */
    @GET("version/get")
    Observable<BaseResponse> configInfov1();

    /**
     * A POST with no body parameter: Retrofit supplies an empty request body because the method
     * requires one. The server time comes back as the String payload.
     */
    @POST("context/anon/get-server-time")
    Call<BaseResponse<String>> timeRefresh();

    @FormUrlEncoded
    @POST
    Call<BaseResponse<String>> tokenRefresh(@Url String url, @Field("key") String token);

    /**
     * Bodyless POST, so an empty body is sent and the reply is read as a Boolean payload.
     * registerCodeV2 asks the login-customer route the same way.
     */
    @POST("/v9/customer/anon/use-customer-register-validate-code")
    Call<BaseResponse<Boolean>> registerCode();

    @GET("/v9/customer/anon/get-rand-code")
    @Streaming
    Call<ResponseBody> registerImaview();

    /**
     * Bodyless POST on the login-customer route; Retrofit sends an empty body and leaves the
     * payload untyped.
     */
    @POST("/v9/login-customer/close")
    Call<BaseResponse> getDelect();

    /**
     * deviceToken travels as an HTTP header, not a form field, and a null value omits the header.
     * email and password are form-encoded. The Observable login further down posts to the same
     * route and adds the randcode and token fields.
     */
    @FormUrlEncoded
    @POST("/v9/login-customer/anon/login")
    Call<BaseResponse<LoginInEntity>> loginNoRxJava(
            @Header("deviceToken") String deviceToken,
            @Field("email") String email,
            @Field("password") String password);

    /**
     * skip and limit fill consecutive path segments as decimal text. skip 20 with limit 10
     * requests /browseProductHistory/20/10/show. Being primitives, they can never be null.
     */
    @GET("/browseProductHistory/{skip}/{limit}/show")
    Observable<BaseResponse<List<ProductEntity>>> browHistoryProduct(@Path("skip") int skip, @Path("limit") int limit);
    /**
     * Posts a single form field, key, to the login-by-key route and maps the reply to
     * LoginInEntity like the other login methods. No deviceToken header is attached here.
     */
    @FormUrlEncoded
    @POST("/v9/login-customer/anon/login-by-key")
    Call<BaseResponse<LoginInEntity>> loginNoRxJavaV2(
            @Field("key") String key);
    /**
     * Both id and token go into the path, percent-encoded, so a token containing '/' stays inside
     * its own segment. Unlike faceBookLogin, no push token query parameter is added.
     */
    @GET("/v9/login-customer/anon/login-by-facebook/{fbId}/{accessToken}")
    Call<BaseResponse<LoginInEntity>> faceBookLoginNoRxJava(@Path("fbId") String id,
                                                                  @Path("accessToken") String token);

    /**
     * Same path as faceBookLoginNoRxJava. pushToken becomes the query parameter token, and passing
     * null leaves it off the URL entirely.
     */
    @GET("/v9/login-customer/anon/login-by-facebook/{fbId}/{accessToken}")
    Observable<BaseResponse<LoginInEntity>> faceBookLogin(@Path("fbId") String id,
                                                          @Path("accessToken") String token,
                                                          @Query("token") String pushToken);

    /**
     * Field keys are sent literally, including the dotted name.firstName and name.lastName, since
     * '.' needs no form escaping. A null argument, for example no randcode, is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("/v9/customer/anon/register2")
    Observable<BaseResponse<LoginInEntity>> createAccount(@Field("email") String email,
                                                          @Field("password") String password,
                                                          @Field("name.firstName") String firstName,
                                                          @Field("name.lastName") String lastName,
                                                          @Field("randcode") String randcode,
                                                          @Field("token") String pushToken);

    /**
     * Parameterless GET. The Observable is cold, so each subscription issues its own logout
     * request.
     */
    @GET("/v9/login-customer/logout")
    Observable<BaseResponse> loginOut();

    /**
     * Same route as oceanPay with neither query parameter, which is exactly the URL oceanPay
     * builds when both its arguments are null.
     */
    @GET("/quickpay/pay")
    Observable<BaseResponse<OceanPayResult>> oceanNonePay();

    /**
     * Each non-null argument becomes a query parameter. payInstallments "3" with payCpf null
     * yields /quickpay/pay?payInstallments=3.
     */
    @GET("/quickpay/pay")
    Observable<BaseResponse<OceanPayResult>> oceanPay(@Query("payInstallments") String payInstallments,
                                                      @Query("payCpf") String payCpf);

    /**
     * Order-based variant on /pay/quickpay-by-order. Query parameters are appended in declaration
     * order, so payInstallments precedes orderId in the URL.
     */
    @GET("/pay/quickpay-by-order")
    Call<BaseResponse<OceanPayResult>> oceanPayV2(@Query("payInstallments") String payInstallments,
                                                          @Query("orderId") String orderId);
    /**
     * Adds cpf to the query of oceanPayV2, giving payInstallments, orderId, then cpf in that
     * order. Any of the three left null is dropped from the URL.
     */
    @GET("/pay/quickpay-by-order")
    Call<BaseResponse<OceanPayResult>> oceanPayV2All(@Query("payInstallments") String payInstallments,
                                                  @Query("orderId") String orderId,
                                                     @Query("cpf") String cpf);

    /**
     * Parameterless fetch of pay parameters. The request is sent once per subscription to the
     * Observable.
     */
    @GET("/v9/oceanpayment/get-pay-params")
    Observable<BaseResponse<OceanPrePayEntity>> oceanPrePay();

    /**
     * Untyped twin of safeChange on the same get-pay-params route and query.
     */
    @GET("/v9/safe-charge/get-pay-params")
    Call<BaseResponse> safeChangeV2(@Query("payMethod") String payMethod);

    @GET("/v9/safe-charge/get-pay-params")
    Call<BaseResponse<SafaChangeModule>> safeChange(@Query("payMethod") String payMethod);

    /**
     * get-pay-params-by-order is declared three times: untyped here, then as SafaChangeModule and
     * as ApacpayModule. The request is identical; only the type the converter targets differs.
     */
    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse> getSettleAccountV2(@Query("orderId") String orderId);

    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse<SafaChangeModule>> getSettleAccount(@Query("orderId") String orderId);

    /**
     * Same request as getSettleAccount, with the reply mapped onto ApacpayModule instead.
     */
    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse<ApacpayModule>> getApacPayLocais(@Query("orderId") String orderId);

    /**
     * Relative path and no body parameter, so the POST carries an empty body and resolves under
     * the base URL's path. The payload is read as a plain Object.
     */
    @POST("context/anon/get-collection-sorters")
    Observable<BaseResponse<Object>> getSorters();

    /**
     * Reads the get-sorters2 route. getSorter below reads get-sorters; both convert to the same
     * list type.
     */
    @GET("/context/anon/get-sorters2")
    Call<BaseResponse<List<FilterSelectionEntity>>> getSorterV2();

    @GET("/context/anon/get-sorters")
    Call<BaseResponse<List<FilterSelectionEntity>>> getSorter();

    /**
     * Observable form of the shipping-details read. allAddressV2 is the Call form of the identical
     * request.
     */
    @GET("/v9/customer/get-shipping-details")
    Observable<BaseResponse<ArrayList<ShippingAddressEntity>>> allAddress();

    @GET("/v9/customer/get-shipping-details")
    Call<BaseResponse<ArrayList<ShippingAddressEntity>>> allAddressV2();

    @GET("/csq/anon/get-questions")
    Observable<BaseResponse<List<SelfContactQuestion>>> selfQuestions();

    /**
     * Parameterless anonymous read of the product menu into an ArrayList of MenuEntity.
     */
    @GET("/v9/product-menu/anon/get")
    Observable<BaseResponse<ArrayList<MenuEntity>>> allMenus();

    /**
     * codes is a single form field, so several message codes must already be joined into that one
     * string by the caller. The reply is a list of MessageEntity.
     */
    @FormUrlEncoded
    @POST("/v9/message/get-by-codes")
    Observable<BaseResponse<ArrayList<MessageEntity>>> allMessage(@Field("codes") String code);

    /**
     * Both values are form fields. The reply is converted to BagSettleEntity, the same type
     * getSettleDetails returns.
     */
    @FormUrlEncoded
    @POST("/v9/order/update-pay-method")
    Call<BaseResponse<BagSettleEntity>> selectPaymentAccountId(@Field("payMethod") String payMethod,
                                                               @Field("orderId") String orderId);

    /**
     * Posts only the orderId field to the checkout route and reads the reply as BagSettleEntity.
     */
    @FormUrlEncoded
    @POST("/v9/order/checkout")
    Call<BaseResponse<BagSettleEntity>> getSettleDetails(@Field("orderId") String orderId);

    /**
     * {type} sits inside a path segment. type "paid" with skip 0 and limit 10 gives
     * /v9/msite/order/0/10/get-paid-list. A null type throws before sending.
     */
    @GET("/v9/msite/order/{skip}/{limit}/get-{type}-list")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderList(@Path("type") String type,
                                                                 @Path("skip") int skip,
                                                                 @Path("limit") int limit);

    /**
     * The fixed-state order lists that follow take only skip and limit, with the order state baked
     * into the last segment. orderList instead takes the state as a parameter on the msite route.
     */
    @GET("/v9/order/{skip}/{limit}/get-proccessing-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListProcessing(@Path("skip") int skip,
                                                                           @Path("limit") int limit);

    @GET("/v9/order/{skip}/{limit}/get-shipped-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListShipped(@Path("skip") int skip,
                                                                        @Path("limit") int limit);

    @GET("/v9/order/{skip}/{limit}/get-paid-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListPaid(@Path("skip") int skip,
                                                                     @Path("limit") int limit);

    /**
     * The unpaid list uses the get-unpaid-orders2 route rather than an unsuffixed one.
     */
    @GET("/v9/order/{skip}/{limit}/get-unpaid-orders2")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListUnPaid(@Path("skip") int skip,
                                                                       @Path("limit") int limit);

    @GET("/v9/order/{skip}/{limit}/get-canceled-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListCanceled(@Path("skip") int skip,
                                                                         @Path("limit") int limit);

    @GET("/v9/order/{skip}/{limit}/get-receipt-orders")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListReceipt(@Path("skip") int skip,
                                                                        @Path("limit") int limit);

    /**
     * The general list sits on get-orders2 with the same skip and limit shape as the
     * state-specific routes above.
     */
    @GET("/v9/order/{skip}/{limit}/get-orders2")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListOrders(@Path("skip") int skip,
                                                                       @Path("limit") int limit);

    /**
     * Like orderList but on the get-{type}-list2 route. type "shipped" with skip 10 and limit 10
     * gives /v9/msite/order/10/10/get-shipped-list2.
     */
    @GET("/v9/msite/order/{skip}/{limit}/get-{type}-list2")
    Observable<BaseResponse<List<OrderHistoryEntity>>> orderListshipping(@Path("type") String type,
                                                                         @Path("skip") int skip,
                                                                         @Path("limit") int limit);
    /**
     * Posts orderId as a form field and reads one OrderHistoryEntity, the same element type the
     * list routes return.
     */
    @FormUrlEncoded
    @POST("/v9/order/get-order-details")
    Observable<BaseResponse<OrderHistoryEntity>> orderDetail(@Field("orderId") String orderId);

    /**
     * Form-encoded POST of token to the express-checkout details route. The reply is read as
     * PayPalAddressEntity.
     */
    @FormUrlEncoded
    @POST("/v9/paypal2/anon/get-express-checkout-details")
    Call<BaseResponse<PayPalAddressEntity>> payPalAddress(@Field("token") String token);

    /**
     * Parameterless GET on set-express-checkout, read as PayPalPlaceOrderEntity, the same type
     * payPalNormalPay returns.
     */
    @GET("/v9/paypal2/anon/set-express-checkout")
    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalQuickPay();

    @GET("/v9/index-promotion/anon/get2")
    Observable<BaseResponse<ArrayList<DeskPromotion>>> getPromotions();

    /**
     * Bodyless POST with the product id in the path. likeProduct, likeProductEdit and
     * likeProductV1 further down build the identical request with different wrappers.
     */
    @POST("/v9/wanna-list/{id}/add-product")
    Call<BaseResponse<Object>> likeProductV2(@Path("id") String productId);

    /**
     * productIds is one field, so several ids go as one pre-joined string. unlikeProduct,
     * unlikeProductEdit and unlikeProductV1 send the same request.
     */
    @FormUrlEncoded
    @POST("/v9/wanna-list/remove-products")
    Call<BaseResponse<Object>> unlikeProductV2(@Field("productIds") String productIds);

    /**
     * Bodyless POST, so an empty body is sent. The reply is untyped.
     */
    @POST("/v9/wanna-list/clear-products")
    Call<BaseResponse> clearProducts();

    /**
     * Reaches an add-product path with GET, whereas likeProductV2 uses POST on the same path
     * shape. The HTTP method is part of the request, so the server sees two different calls.
     */
    @GET("/v9/wanna-list/{productId}/add-product")
    Call<BaseResponse> addProductToMiscellaneous(@Path("productId") String productId);

    // params is appended directly to the path
    @GET("/v9/oceanpayment/bind-card{params}")
    Call<BaseResponse> addNewCard(@Path("params") String params);

    // params is appended directly to the path
    @GET("/v9/oceanpayment-cc-on-bra/bind-card{params}")
    Call<BaseResponse> addBtNewCard(@Path("params") String params);

    @GET("/v9/message/getByType/{type}")
    Observable<BaseResponse<ArrayList<OutSizeModel>>> outSizeReviewLists(@Path("type") @NotNull String type);

    /**
     * Two form fields. A null cancelReasonCode omits that field rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/v9/order/cancel")
    Call<BaseResponse> cancelOrder(@Field("orderId") String orderId, @Field("cancelReasonCode") String cancelReasonCode);

    /**
     * Parameterless GET of the stored card records as an ArrayList of QuickPayInfo.
     */
    @GET("/quickpay-record/history")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> cardRecord();

    /**
     * The order, other and promotion notification feeds share the shape
     * /notification/{skip}/{limit}/get-...-notifications and the element type BaseAlertEntity.
     */
    @GET("/notification/{skip}/{limit}/get-order-notifications")
    Observable<BaseResponse<List<BaseAlertEntity>>> orderNotification(@Path("skip") int skip,
                                                                      @Path("limit") int limit);

    @GET("/notification/{skip}/{limit}/get-other-notifications")
    Observable<BaseResponse<List<BaseAlertEntity>>> otherNotification(@Path("skip") int skip,
                                                                      @Path("limit") int limit);

    @GET("/notification/{skip}/{limit}/get-promotion-notifications")
    Observable<BaseResponse<List<BaseAlertEntity>>> promotionNotification(@Path("skip") int skip,
                                                                          @Path("limit") int limit);

    /**
     * The Java parameter name is never sent; the value is posted under the form key orderId.
     */
    @FormUrlEncoded
    @POST("/v9/tracking/get-by-order-id")
    Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle>> getTackingV2AllMessage(@Field("orderId") String codes);

    /**
     * customerId comes before the paging segments. ("c1", 0, 20) requests
     * /v9/follow/anon/c1/0/20/follow-list, and getBeFollowData uses the same layout on
     * be-follow-list.
     */
    @GET("/v9/follow/anon/{customerId}/{skip}/{limit}/follow-list")
    Observable<BaseResponse<List<FollowsListModule>>> getFollowData(@Path("customerId") String customerId,
                                                                    @Path("skip") int skip,
                                                                    @Path("limit") int limit);

    @GET("/v9/follow/anon/{customerId}/{skip}/{limit}/be-follow-list")
    Observable<BaseResponse<List<FollowsListModule>>> getBeFollowData(@Path("customerId") String customerId,
                                                                      @Path("skip") int skip,
                                                                      @Path("limit") int limit);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("fb-server-side/anon/event")
    Call<BaseResponse> faceBookEvent(@Body RequestBody body);

    /**
     * Relative path, so it resolves under the base URL's path like version/get. id is posted as a
     * form field.
     */
    @FormUrlEncoded
    @POST("google-advertisement/anon/get")
    Call<BaseResponse<GoogleAdsMoudle>> getAdvertisement(@Field("id") String id);

    /**
     * shareTo is the only form field. The reply is an untyped BaseResponse.
     */
    @FormUrlEncoded
    @POST("/v9//customer/get-register-share-key")
    Call<BaseResponse> getRefriendData(@Field("shareTo")  String shareTo);

    /**
     * Observable login. Besides email and password it posts randcode and token, and like
     * loginNoRxJava it sends deviceToken as a header, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("/v9/login-customer/anon/login")
    Observable<BaseResponse<LoginInEntity>> login(@Header("deviceToken") String deviceToken,
                                                  @Field("email") String email,
                                                  @Field("password") String password,
                                                  @Field("randcode") String randCode,
                                                  @Field("token") String pushToken);

    /**
     * Identifies the account by customerId. changeContactV2Email below uses transactionId on an
     * order route instead.
     */
    @FormUrlEncoded
    @POST("/v9/customer/anon/change-email")
    Observable<BaseResponse<Object>> changeContactEmail(@Field("email") String email,
                                                        @Field("customerId") String customerId);

    /**
     * Same field name email as changeContactEmail, but the second key is transactionId and the
     * path sits outside /v9.
     */
    @FormUrlEncoded
    @POST("/order/anon/change-communication-email")
    Observable<BaseResponse<Object>> changeContactV2Email(@Field("email") String email,
                                                        @Field("transactionId") String transactionId);

    @GET("/v9/customer/get-base-info")
    Observable<BaseResponse<BaseInfoResponse>> getCustomerBaseInfo();

    /**
     * Parameterless anonymous GET returning a list of DaliNewTitleModule.
     */
    @GET("/v9/product/anon/get-new-product-time-ranges")
    Call<BaseResponse<List<DaliNewTitleModule>>> getDaliyNew();

    /**
     * GET, so no body is sent. showingUnLikeUrlV2 mirrors it with /unlike on the same showingId
     * segment.
     */
    @GET("/v9/showing/{showingId}/like")
    Call<BaseResponse> showingLikeUrlV2(@Path("showingId") String showingId);

    @GET("/v9/showing/{showingId}/unlike")
    Call<BaseResponse> showingUnLikeUrlV2(@Path("showingId") String showingId);

    /**
     * The Java names startPosition and pageSize map to {skip} and {limit}. ("c1", 0, 20) requests
     * /v9/showing/anon/c1/0/20/like-list.
     */
    @GET("/v9/showing/anon/{customerId}/{skip}/{limit}/like-list")
    Call<BaseResponse<List<VoteShowing>>> getLikeByCustomerId(@Path("customerId") String customerId,
                                                              @Path("skip") int startPosition,
                                                              @Path("limit") int pageSize);

    /**
     * Same like-list request as getLikeByCustomerId, wrapped in an Observable.
     */
    @GET("/v9/showing/anon/{customerId}/{skip}/{limit}/like-list")
    Observable<BaseResponse<List<VoteShowing>>> getLikeBody(@Path("customerId") String customerId,
                                                            @Path("skip") int startPosition,
                                                            @Path("limit") int pageSize);

    /**
     * Same layout as getLikeBody but ends in /list instead of /like-list.
     */
    @GET("/v9/showing/anon/{customerId}/{skip}/{limit}/list")
    Observable<BaseResponse<List<VoteShowing>>> getLikeBodyV1(@Path("customerId") String customerId,
                                                            @Path("skip") int startPosition,
                                                            @Path("limit") int pageSize);

    /**
     * value travels as a form field in the POST body here. getShowingReality sends the same name
     * as a URL query on this path with an empty body.
     */
    @FormUrlEncoded
    @POST("/v9/showing/anon/{skip}/{limit}/get-reality-shows")
    Call<BaseResponse<ArrayList<ShowrealityMoudle>>> getShowingRealityV1(@Path("skip") int skip,
                                                                         @Path("limit") int limit,
                                                                         @Field("value") String value);

    /**
     * Parameterless anonymous title lists. They and the reality, video and mix-and-match title
     * routes all convert to FilterSelectionEntity.
     */
    @GET("/v9/showing/anon/get-collocation-show-titles")
    Observable<BaseResponse<List<FilterSelectionEntity>>> getCollocationTitles();

    @GET("/v9/showing/anon/get-mix-and-match-show-titles")
    Observable<BaseResponse<List<FilterSelectionEntity>>> getMixShowtitles();

    /**
     * name is sent as the query parameter value, and null leaves it off.
     */
    @GET("/v9/showing/anon/{skip}/{limit}/get-video-shows")
    Observable<BaseResponse<List<ShowrealityMoudle>>> getVideoshows(@Path("skip") int skip,
                                                                    @Path("limit") int limit,
                                                                    @Query("value") String name);
    @GET("/v9/showing/anon/get-video-show-titles")
    Observable<BaseResponse<List<FilterSelectionEntity>>> getVideoTitles();
    /**
     * Overloaded by arity: this form sends no value query. The three-argument form appends
     * ?value=name, and calling it with a null name produces the same URL as this one.
     */
    @GET("/v9/showing/anon/{skip}/{limit}/get-mix-and-match-shows")
    Observable<BaseResponse<List<ShowrealityMoudle>>> getMatchShows(@Path("skip") int skip,
                                                                        @Path("limit") int limit);
    @GET("/v9/showing/anon/{skip}/{limit}/get-mix-and-match-shows")
    Observable<BaseResponse<List<ShowrealityMoudle>>> getMatchShows(@Path("skip") int skip,
                                                                    @Path("limit") int limit,
                                                                    @Query("value") String name);

    /**
     * getOddtdList below builds the same request but converts elements to OttdsListModule instead
     * of ShowrealityMoudle. Converter behaviour decides which shape fits.
     */
    @GET("/v9/showing/anon/{skip}/{limit}/get-collocation-shows")
    Call<BaseResponse<ArrayList<ShowrealityMoudle>>> getCollocationShows(@Path("skip") int skip,
                                                                         @Path("limit") int limit,
                                                                         @Query("value") String tabName);
    @GET("/v9/showing/anon/{skip}/{limit}/get-collocation-shows")
    Call<BaseResponse<List<OttdsListModule>>> getOddtdList(@Path("skip") int skip,
                                                           @Path("limit") int limit,
                                                           @Query("value") String tabName);

    /**
     * The date strings are placed into the path as given and percent-encoded, so their format must
     * match what the route expects. A '/' inside a date is encoded rather than starting a new
     * segment.
     */
    @GET("/v9/showing/anon/{startDate}/{endDate}/{skip}/{limit}/vote")
    Call<BaseResponse<List<VoteShowing>>> getVoteProduct(@Path("startDate") String startDate,
                                                                     @Path("endDate") String endDate,
                                                                     @Path("skip") int startPosition,
                                                                     @Path("limit") int pageSize);

    /**
     * Parameterless anonymous GET returning the list of VoteRange selections.
     */
    @GET("/v9/showing/anon/range-selections")
    Call<BaseResponse<List<VoteRange>>> getLookCartVoteRange();

    /**
     * Parts are written in parameter order. The list comes first, with each MultipartBody.Part
     * carrying its own name and headers, followed by the comments, isAllowShare and productIds
     * parts. A null RequestBody skips its part.
     */
    @Multipart
    @POST(value = "/showing/add")
    Call<BaseResponse> getAddShowing(@Part List<MultipartBody.Part> parts,
                                           @Part("comments") RequestBody comments,
                                           @Part("isAllowShare") RequestBody isAllowShare,
                                           @Part("productIds") RequestBody productIds);

    /**
     * Observable twin of getAddShowing with the same part layout and route.
     */
    @Multipart
    @POST(value = "/showing/add")
    Observable<BaseResponse> postShowing(@Part List<MultipartBody.Part> parts,
                                                @Part("comments") RequestBody comments,
                                                @Part("isAllowShare") RequestBody isAllowShare,
                                                @Part("productIds") RequestBody productIds);

    /**
     * Relative path, so it resolves under the base URL's path. The id is posted as a form field.
     */
    @FormUrlEncoded
    @POST("live-show/anon/get")
    Observable<BaseResponse<LiveVidieoModule.ResultBean>> getPlayDetails(@Field("id") String playId);

    /**
     * num is a String field, so the caller formats the count. A null num omits the field.
     */
    @FormUrlEncoded
    @POST("live-show/inc-number-of-like")
    Observable<BaseResponse> addNumberLike(@Field("id") String playId,
                                           @Field("num") String number);

    /**
     * collectionId is an optional query parameter; null sends only the paged path.
     */
    @GET("/live-show/anon/{skip}/{limit}/get-products")
    Observable<BaseResponse<List<ProductEntity>>> getVideoProduct(@Path("skip") int skip,
                                                                  @Path("limit") int limit,
                                                                  @Query("collectionId") String collectionId
                                                            );

    /**
     * Mixes path paging with a form field. (0, 20, "ls1") posts liveShowId=ls1 to
     * live-show/anon/0/20/get-comments relative to the base URL.
     */
    @FormUrlEncoded
    @POST("live-show/anon/{skip}/{limit}/get-comments")
    Observable<BaseResponse<List<Showingv1Comment>>> getCommentsList(@Path("skip") int skip,
                                                                                                     @Path("limit") int limit,
                                                                                                    @Field("liveShowId") String liveShowId
                                                                                                    );
    /**
     * Both values are form fields. Relative path like the other live-show routes.
     */
    @FormUrlEncoded
    @POST("live-show/add-comment")
    Observable<BaseResponse> addCommentLive(@Field("liveShowId") String liveShowId,
                                            @Field("comment") String comment);

    /**
     * Leading-slash route, unlike the relative live-show POSTs above, so it ignores any path on
     * the base URL.
     */
    @GET("/live-show/anon/{skip}/{limit}/get-list")
    Observable<BaseResponse<List<LiveVidieoModule.ResultBean>>> getLiveVideo(@Path("skip") int skip,
                                                                             @Path("limit") int limit);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(value = "showing/add/comment")
    Call<BaseResponse> getShowingAddComment(@Body RequestBody body);

    /**
     * Relative path. getShowingDetailByShowingIdUrl builds the same request as a Call.
     */
    @GET("showing/{showingId}/detail")
    Observable<BaseResponse<ShowingDetailInfo>> getShowDetail(@Path("showingId") String showingId);

    /**
     * Both values are form fields, and a null email drops that field.
     */
    @FormUrlEncoded
    @POST("/notify-product-back/add")
    Call<BaseResponse> productNotify(@Field("variantId") String variantId, @Field("email") String email);

    /**
     * Same /v9/showing/anon/{skip}/{limit}/list route as productGals, here as a Call.
     */
    @GET("/v9/showing/anon/{skip}/{limit}/list")
    Call<BaseResponse<List<PruductsGalsModule>>> productGalsHome(@Path("skip") int skip,
                                                                 @Path("limit") int limit);

    /**
     * customerId precedes the paging segments: ("c1", 0, 20) requests
     * /v9/wanna-list/anon/c1/0/20/all-products.
     */
    @GET("/v9/wanna-list/anon/{customerId}/{skip}/{limit}/all-products")
    Observable<BaseResponse<List<ProductEntity>>> allWishLish(@Path("customerId") String customerId,
                                                            @Path("skip") int skip,
                                                            @Path("limit") int limit);

    @GET("/v9/showing/anon/{skip}/{limit}/list")
    Observable<BaseResponse<List<PruductsGalsModule>>> productGals(@Path("skip") int skip,
                                                                   @Path("limit")int limit);

    /**
     * Paged anonymous read of presell products with the usual skip and limit segments.
     */
    @GET("/v9/product/anon/{skip}/{limit}/get-presell-products")
    Observable<BaseResponse<List<ProductEntity>>> preOrder(@Path("skip") int skip,
                                                           @Path("limit") int limit);

    /**
     * Relative path with productId after the paging segments. getRelatedProductsByProductId and
     * relatedMoreLikethis build the same request as Calls.
     */
    @GET("product/{skip}/{limit}/{productId}/scp/show")
    Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProduct(@Path("skip") int skip,
                                                                      @Path("limit") int limit,
                                                                      @Path("productId") String productId
                                                                      );
    /**
     * productId goes in the query; null drops it, leaving the route with no parameter.
     */
    @GET("/v9/collection/anon/get-products-by-main-product-category-id")
    Observable<BaseResponse<ArrayList<ProductEntity>>> relatedProductOftenBoughtWith(@Query("productId") String productId);

    /**
     * The 1 after /product/ is fixed, so only skip and limit vary. (0, 20) requests
     * /product/1/0/20/show.
     */
    @GET("/product/1/{skip}/{limit}/show")
    Observable<BaseResponse<List<ProductEntity>>> meRelativeProduct(@Path("skip") int skip,
                                                                    @Path("limit") int limit);


    /**
     * Call form of relatedProduct on the same relative route.
     */
    @GET("product/{skip}/{limit}/{productId}/scp/show")
    Call<BaseResponse<ArrayList<ProductEntity>>> getRelatedProductsByProductId(@Path("skip") int skip,
                                                                       @Path("limit") int limit,
                                                                       @Path("productId") String productId);

    /**
     * Bodyless POST with everything in the path. skip 0, limit 20, groupNo 2 and menuId "m"
     * request /v9/product/anon/0/20/2/m/list-by-menu. productListAll builds the same request but
     * declares List instead of ArrayList.
     */
    @POST("/v9/product/anon/{skip}/{limit}/{groupNo}/{menuId}/list-by-menu")
    Observable<BaseResponse<ArrayList<ProductEntity>>> productList(@Path("skip") int skip,
                                                                @Path("limit") int limit,
                                                                @Path("groupNo") int groupNo,
                                                                @Path("menuId") String menuId);

    @POST("/v9/product/anon/{skip}/{limit}/{groupNo}/{menuId}/list-by-menu")
    Observable<BaseResponse<List<ProductEntity>>> productListAll(@Path("skip") int skip,
                                                                @Path("limit") int limit,
                                                                @Path("groupNo") int groupNo,
                                                                @Path("menuId") String menuId);

    /**
     * userId is a path segment, so null throws before sending.
     */
    @GET("/v9/customer/anon/{userId}/feed-summary")
    Observable<BaseResponse<FeedsEntity>> userFeed(@Path("userId") String userId);

    /**
     * The Java parameter is named collectionId, but its value fills {id} on the category route.
     */
    @GET("/v9/filter/anon/{id}/get-by-category-id")
    Observable<BaseResponse<FilterEntity>> filterByCategoryId(@Path("id") String collectionId);

    @GET("/v9/filter/anon/{collectionId}/get-by-collection-id")
    Observable<BaseResponse<FilterEntity>> productCollectionFilter(@Path("collectionId") String collectionId);

    /**
     * Parameterless anonymous GET of the exclusive filter as FilterEntity.
     */
    @GET("/v9/filter/anon/get-exclusive-filter")
    Observable<BaseResponse<FilterEntity>> productExclusiveFilter();

    /**
     * Observable read of the cart. bagDetailV1 is the Call form of the same request.
     */
    @GET("/v9/shopping-cart/show")
    Observable<BaseResponse<BagEntity>> bagDetail();

    /**
     * payMethod is a query parameter, and null omits it.
     */
    @GET("/v9//pay/get-cards")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> DlocalQuickpayList(@Query("payMethod") String payMethod);

    /**
     * Same paymentMethodId field as MexicoPayOxxo but posted to the money-transfer route rather
     * than the cash route.
     */
    @FormUrlEncoded
    @POST("/v9/money-transfer/pay")
    Call<BaseResponse<MeXiModule>> MexicoPayMonryTransfer(@Field("paymentMethodId") String paymentMethodId);

    @FormUrlEncoded
    @POST("/v9/cash/pay")
    Call<BaseResponse<MeXiModule>> MexicoPayOxxo(@Field("paymentMethodId") String paymentMethodId);

    @FormUrlEncoded
    @POST("/v9/pay/quickpay")
    Call<BaseResponse<MeXiModule>> NewCardPay(@FieldMap HashMap<String, String> params);

    /**
     * Parameter order differs from URL order, which is fine because Retrofit matches by annotation
     * name. A null productCategoryIds drops the query, and the JSON Content-Type overrides the
     * body's own.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9/product/anon/{skip}/{limit}/promotion-products-by-engine")
    Observable<BaseResponse<List<ProductEntity>>> PromotionProducts(@Body RequestBody body, @Path("skip") int skip,
                                                                    @Path("limit") int limit,
                                                                    @Query("productCategoryIds") String productCategoryIds);

    /**
     * GET with the customer id in the path. followId uses the same layout with /follow.
     */
    @GET("/v9/follow/{customerId}/un-follow")
    Call<BaseResponse<Object>> UnFollow(@Path("customerId") String customerId);

    /**
     * Here deviceToken is a form field, not a header as in the login methods.
     */
    @FormUrlEncoded
    @POST("/v9/login-customer/anon/update-device-token")
    Call<BaseResponse<SucessEntity>> UpdateDeviceToken(@Field("deviceToken") String deviceToken);

    /**
     * Parts are written in parameter order, so the unnamed image parts sit between
     * sizingRecommendation and height in the body. A null measurement RequestBody is skipped
     * rather than sent empty.
     */
    @Multipart
    @POST("/product-comment/add")
    Observable<BaseResponse<Object>> addComment(@Part("variantId") RequestBody variantId,
                                                @Part("content") RequestBody content,
                                                @Part("score") RequestBody score,
                                                @Part("sizingRecommendation") RequestBody sizingRecommendation,
                                                @Part List<MultipartBody.Part> parts,
                                                @Part("height") RequestBody height,
                                                @Part("weight") RequestBody weight,
                                                @Part("bust") RequestBody bust,
                                                @Part("hips") RequestBody hips,
                                                @Part("waist") RequestBody waist,
                                                @Part("orderId") RequestBody orderId);

    /**
     * num is an int field, written as decimal text, so 1 posts num=1. addShowIngCommentLike uses
     * the same fields on the showing route.
     */
    @FormUrlEncoded
    @POST("live-show/inc-number-of-like-on-comment")
    Call<BaseResponse> addCommentLike(@Field("commentId") String commentId, @Field("num") int number);

    /**
     * Same part layout as addComment, except the first part is id rather than variantId and the
     * route is update.
     */
    @Multipart
    @POST("/product-comment/update")
    Observable<BaseResponse<Object>> addCommentUpdate(@Part("id") RequestBody id,
                                                      @Part("content") RequestBody content,
                                                      @Part("score") RequestBody score,
                                                      @Part("sizingRecommendation") RequestBody sizingRecommendation,
                                                      @Part List<MultipartBody.Part> parts,
                                                      @Part("height") RequestBody height,
                                                      @Part("weight") RequestBody weight,
                                                      @Part("bust") RequestBody bust,
                                                      @Part("hips") RequestBody hips,
                                                      @Part("waist") RequestBody waist,
                                                      @Part("orderId") RequestBody orderId);

    /**
     * Form fields for a saved address. A null value, such as no unit or cpf, is left out of the
     * body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("/v9/customer/add-address")
    Call<BaseResponse> addNewAddress(@Field("name") String name,
                                     @Field("streetAddress1") String streetAddress1,
                                     @Field("country") String country,
                                     @Field("state") String state,
                                     @Field("zipCode") String zipCode,
                                     @Field("phoneNumber") String phoneNumber,
                                     @Field("city") String city,
                                     @Field("unit") String unit,
                                     @Field("cpf") String cpf,
                                     @Field("phoneArea") String phoneArea);

    /**
     * Same fields as addNewAddress plus email, posted to the pay save-address route instead of the
     * customer route.
     */
    @FormUrlEncoded
    @POST("/v9/pay/save-address")
    Call<BaseResponse> addNewAddressLogin(@Field("name") String name,
                                          @Field("streetAddress1") String streetAddress1,
                                          @Field("country") String country,
                                          @Field("state") String state,
                                          @Field("zipCode") String zipCode,
                                          @Field("phoneNumber") String phoneNumber,
                                          @Field("city") String city,
                                          @Field("unit") String unit,
                                          @Field("cpf") String cpf,
                                          @Field("email") String email,
                                          @Field("phoneArea") String phoneArea);

    /**
     * Card fields are passed as a FieldMap, so the same null and ordering rules as NewCardPay
     * apply.
     */
    @FormUrlEncoded
    @POST("/v9/pay/bind-card")
    Call<BaseResponse> addNewCardV2(@FieldMap HashMap<String, String> params);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9//shopping-cart/add-products")
    Call<BaseResponse> addProductsAll(@Body RequestBody body);

    @FormUrlEncoded
    @POST("showing/inc-number-of-like-on-comment")
    Call<BaseResponse> addShowIngCommentLike(@Field("commentId") String commentId, @Field("num") int number);

    /**
     * GET whose only parameter is the query id; null yields a bare inc-views URL.
     */
    @GET("/v9/showing/anon/inc-views")
    Call<BaseResponse> addViews(@Query("id") String id);

    /**
     * Quantity goes into the path as decimal text. Variant "v1" with quantity 3 requests
     * /v9/shopping-cart/v1/3/update, and the reply is read as BagEntity.
     */
    @GET("/v9/shopping-cart/{variantId}/{quantity}/update")
    Observable<BaseResponse<BagEntity>> adjustInventory(@Path("variantId") String variantId,
                                                        @Path("quantity") int quantity);

    /**
     * token and payMethod are form fields, and either is omitted when null.
     */
    @FormUrlEncoded
    @POST("/v9/afterpay/capture")
    Call<BaseResponse> afterpayCapture(@Field("token") String token, @Field("payMethod") String payMethod);

    /**
     * Relative path, so it resolves under the base URL's path rather than the host root.
     */
    @GET("menu/anon/show")
    Observable<BaseResponse<List<CategoryEntity>>> allCategory();

    @GET("/v9/coupon/anon/get-coupon-selections")
    Observable<BaseResponse<ArrayList<UseCouponEntity>>> allCoupon();

    /**
     * Uses get-flash-deals-products2 without an id. crazyZoneProduct and crazyZoneProductSelect
     * put an id before skip and limit on get-flash-deals-products.
     */
    @GET("/v9/collection/anon/{skip}/{limit}/get-flash-deals-products2")
    Observable<BaseResponse<List<ZoneProductEntity>>> allCrazyZoneProduct(@Path("skip") int skip,
                                                                          @Path("limit") int limit);

    /**
     * productId comes first: ("p1", 0, 10) requests /comment/p1/0/10/show.
     */
    @GET("/comment/{productId}/{skip}/{limit}/show")
    Observable<BaseResponse<ArrayList<CommentEntity>>> allProductReviews(@Path("productId") String productId,
                                                                         @Path("skip") int skip,
                                                                         @Path("limit") int limit);

    @GET("/v9/push-notification/settings")
    Observable<BaseResponse<List<NotificationTypeEntity>>> allSettingType();

    /**
     * open is written as a decimal segment, so 0 requests /v9/push-notification/0/set-all.
     * settingTypeOpen does the same for a single type.
     */
    @GET("/v9/push-notification/{open}/set-all")
    Observable<BaseResponse> allTypeOpen(@Path("open") int open);

    @GET("/context/anon/get-welcome-page-configs")
    Call<BaseResponse<WelcomeModule>> appSplashImg();

    @GET("/v9/shopping-cart/show")
    Call<BaseResponse<BagEntity>> bagDetailV1();

    /**
     * Parameterless anonymous read converted to a list of BannerEntity.
     */
    @GET("/v9/collection/anon/theme")
    Observable<BaseResponse<List<BannerEntity>>> banner();

    /**
     * The boolean field is written as "true" or "false", and null strings such as warehouseId are
     * omitted. The two-argument overload below posts only variantId and quantity to the same
     * route.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/add-product")
    Observable<BaseResponse> buyProduct(@Field("variantId") String variantId,
                                        @Field("quantity") int quantity,
                                        @Field("unifiedId") String unifiedId,
                                        @Field("warehouseId") String warehouseId,
                                        @Field("shippedCountryCode") String shippedCountryCode,
                                        @Field("limitedTimePurchasePromotion") boolean limitedTimePurchasePromotion);

    /**
     * Java picks between the buyProduct overloads by argument list at compile time. Retrofit
     * parses each overload as its own method.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/add-product")
    Call<BaseResponse> buyProduct(@Field("variantId") String variantId, @Field("quantity") int quantity);

    @GET("/mercadopago/get-cards")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> cardMexiGoRecord();

    /**
     * Leading-slash /v9 route. The relative apacpay/get-pay-params used by one getParamsBoleto
     * overload resolves under the base URL's path instead.
     */
    @GET("/v9/apacpay/get-pay-params")
    Call<BaseResponse<ApacpayModule>> cartaoDeCreditoLocais(@Query("payMethod") String payMethod);

    /**
     * JSON body with path paging and an optional parentSkus query, which is dropped when null.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9/product/anon/{skip}/{limit}/w-filter")
    Observable<BaseResponse<List<ProductEntity>>> categoryDetail(@Body RequestBody body,
                                                                 @Path("skip") int skip,
                                                                 @Path("limit") int limit,
                                                                 @Query("parentSkus") String parentSkus);

    /**
     * oldId and newId are both path segments. ("a", "b", 2) requests
     * /v9/shopping-cart/a/b/2/change-product, and changeProduct below is the Call twin.
     */
    @GET("/v9/shopping-cart/{oldId}/{newId}/{quantity}/change-product")
    Observable<BaseResponse<BagEntity>> changeBagProduct(@Path("oldId") String oldId,
                                                         @Path("newId") String newId,
                                                         @Path("quantity") int quantity);

    /**
     * Posts currency to the customer route. changeLoginCurrency posts the same field to the
     * anonymous context route.
     */
    @FormUrlEncoded
    @POST("/v9/customer/update-currency")
    Observable<BaseResponse> changeCurrency(@Field("currency") String currency);

    @FormUrlEncoded
    @POST("/context/anon/update-currency")
    Observable<BaseResponse> changeLoginCurrency(@Field("currency") String currency);

    @GET("/v9/shopping-cart/{oldId}/{newId}/{quantity}/change-product")
    Call<BaseResponse<BagEntity>> changeProduct(@Path("oldId") String oldId,
                                                @Path("newId") String newId,
                                                @Path("quantity") int quantity);

    /**
     * email and password are form-encoded, so both values are percent-encoded in the body.
     */
    @FormUrlEncoded
    @POST("/v9/customer/send-change-account-email")
    Observable<BaseResponse<Object>> changeRegisteredEmail(@Field("email") String email,
                                                           @Field("password") String password);

    /**
     * The method id is a path segment on a GET, so null throws before sending.
     */
    @GET("/v9/shopping-cart/anon/{shippingMethodId}/update-shipping-method")
    Call<BaseResponse> changeShippingMethod(@Path("shippingMethodId") String shippingMethodId);

    @GET("/v9/quickpay-record/{cardId}/use")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> choseDolocalUsaQuickPay(@Path("cardId") String cardId);

    /**
     * A boolean path value is written as "true" or "false": ("t1", true) requests
     * /v9/computop/client-call/t1/true. clearpayBagItems uses the same shape under /v9/pay.
     */
    @GET("/v9/computop/client-call/{transactionId}/{isSuccess}")
    Call<BaseResponse> clearBagItems(@Path("transactionId") String transactionId,
                                     @Path("isSuccess") boolean isSuccess);

    @GET("/v9/pay/client-call/{transactionId}/{isSuccess}")
    Call<BaseResponse> clearpayBagItems(@Path("transactionId") String transactionId,
                                        @Path("isSuccess") boolean isSuccess);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9/product/anon/{skip}/{limit}/newin")
    Observable<BaseResponse<List<ProductEntity>>> collectionNewIn(@Path("skip") int skip,
                                                                  @Path("limit") int limit,
                                                                  @Body FilterEntity filter);

    /**
     * The collection product route is declared three times: two Observables and one Call, all
     * converting to a List of ProductEntity.
     */
    @GET("/product/{skip}/{limit}/{collectionId}/c/show")
    Observable<BaseResponse<List<ProductEntity>>> collectionNewShopProduct(@Path("skip") int skip,
                                                                           @Path("limit") int limit,
                                                                           @Path("collectionId") String collectionId);

    @GET("/product/{skip}/{limit}/{collectionId}/c/show")
    Observable<BaseResponse<List<ProductEntity>>> collectionProduct(@Path("skip") int skip,
                                                                    @Path("limit") int limit,
                                                                    @Path("collectionId") String collectionId);

    @GET("/product/{skip}/{limit}/{collectionId}/c/show")
    Call<BaseResponse<List<ProductEntity>>> collectionShopProduct(@Path("skip") int skip,
                                                                  @Path("limit") int limit,
                                                                  @Path("collectionId") String collectionId);

    /**
     * POST with a converted FilterEntity body and the paging values in the path.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9/collection/anon/{skip}/{limit}/filter")
    Observable<BaseResponse<List<ProductEntity>>> collectionWithFilter(@Path("skip") int skip,
                                                                       @Path("limit") int limit,
                                                                       @Body FilterEntity filter);

    /**
     * skip 0 and limit 5 are fixed in the path, so this is the request picksList(0, 5) builds,
     * converted to CollectionEntity instead of PickColletionEntity.
     */
    @GET("/v9/collection/anon/0/5/get")
    Observable<BaseResponse<List<CollectionEntity>>> collections();

    /**
     * Computop parameters by payMethod query. computopV2GetPay asks by orderId on
     * get-pay-params-by-order.
     */
    @GET("/v9/computop/get-pay-params")
    Call<BaseResponse<PoLiModule>> computopGetPay(@Query("payMethod") String payMethod);

    @GET("/v9/computop/get-pay-params-by-order")
    Call<BaseResponse<PoLiModule>> computopV2GetPay(@Query("orderId") String orderId);

    /**
     * typeCode is a query parameter. normalDictionary and normalV2Dictionary query the same route
     * but convert entries to NormalDictionary.
     */
    @GET("/dictionary/anon/get")
    Observable<BaseResponse<ArrayList<CountryEntity>>> countryDictionary(@Query("typeCode") String typeCode);

    /**
     * Observable form. crazyZoneProductSelect below builds the same request as a Call.
     */
    @GET("/v9/collection/anon/{id}/{skip}/{limit}/get-flash-deals-products")
    Observable<BaseResponse<List<ZoneProductEntity>>> crazyZoneProduct(@Path("id") String id,
                                                                       @Path("skip") int skip,
                                                                       @Path("limit") int limit);

    @GET("/v9/collection/anon/{id}/{skip}/{limit}/get-flash-deals-products")
    Call<BaseResponse<List<ZoneProductEntity>>> crazyZoneProductSelect(@Path("id") String id,
                                                                       @Path("skip") int skip,
                                                                       @Path("limit") int limit);

    @GET("/v9/collection/anon/get-flash-deals-tabs3")
    Observable<BaseResponse<List<CrazyZoneEntity>>> crazyZones();

    /**
     * file may be null: Retrofit skips a null MultipartBody.Part, so the request then carries only
     * the message, subject and type parts.
     */
    @Multipart
    @POST("/ticket/v2/add")
    Observable<BaseResponse<Object>> createPlatformTicket(@Part("message") RequestBody message,
                                                          @Part("subject") RequestBody subject,
                                                          @Part("type") RequestBody type,
                                                          @Part MultipartBody.Part file);

    /**
     * Overloaded by arity. One argument posts payMethod to create-session, while two arguments
     * post orderId and payMethod to create-session-by-order.
     */
    @FormUrlEncoded
    @POST("/v9/klarna/create-session")
    Call<BaseResponse<KlarnaModule.ResultBean>> createSessionKlarna(@Field("payMethod") String payMethod);

    @FormUrlEncoded
    @POST("/v9/klarna/create-session-by-order")
    Call<BaseResponse<KlarnaModule.ResultBean>> createSessionKlarna(@Field("orderId") String orderId,
                                                                    @Field("payMethod") String payMethod);

    /**
     * Deletion goes through a GET with the id as a query parameter. A null id sends the path
     * without it.
     */
    @GET("/customer/delete-address")
    Call<BaseResponse> deleteAddress(@Query("shippingDetailId") String shippingDetailId);

    /**
     * Order-based variant of dlocalCardPay: same four fields plus orderId, posted to
     * quickpay-by-order.
     */
    @FormUrlEncoded
    @POST("/v9/pay/quickpay-by-order")
    Call<BaseResponse<MeXiModule>> dlocalCardCheckoutPay(@Field("payMethod") String payMethod,
                                                         @Field("installments") String installments,
                                                         @Field("document") String document,
                                                         @Field("token") String token,
                                                         @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("/v9/pay/quickpay")
    Call<BaseResponse<MeXiModule>> dlocalCardPay(@Field("payMethod") String payMethod,
                                                 @Field("installments") String installments,
                                                 @Field("document") String document,
                                                 @Field("token") String token);

    /**
     * Posts payMethod and reads a list of PaymentTypeModule.ResultBean.
     */
    @FormUrlEncoded
    @POST("/v9/dlocal/get-payment-methods")
    Call<BaseResponse<List<PaymentTypeModule.ResultBean>>> dlocalMethods(@Field("payMethod") String payMethod);

    /**
     * Overloads are told apart by count. Three strings post paymentMethodId and document, and five
     * strings post token, installments, bin and document. Since all are Strings, argument order
     * alone decides which key each value is sent under.
     */
    @FormUrlEncoded
    @POST("/v9/pay/pay")
    Call<BaseResponse<MeXiModule>> dlocalPaypal(@Field("payMethod") String payMethod,
                                                @Field("paymentMethodId") String paymentMethodId,
                                                @Field("document") String document);

    @FormUrlEncoded
    @POST("/v9/pay/pay")
    Call<BaseResponse<MeXiModule>> dlocalPaypal(@Field("payMethod") String payMethod,
                                                @Field("token") String token,
                                                @Field("installments") String installments,
                                                @Field("bin") String bin,
                                                @Field("document") String document);

    @GET("/v9/order/report-return-label")
    Call<ResponseBody> downloadPdf(@Query("orderId") String orderId);

    /**
     * variantIds and quantities are two independent string fields. Any pairing between their
     * entries depends on how the caller formats them.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/save-update")
    Observable<BaseResponse<BagEntity>> editBag(@Field("variantIds") String variantIds,
                                                @Field("quantities") String quantities);

    /**
     * JSON body plus paging path and an optional categoryId query, which is dropped when null.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9/product/anon/{skip}/{limit}/get-exclusive")
    Observable<BaseResponse<List<ProductEntity>>> exclusiveDetail(@Body RequestBody body,
                                                                  @Path("skip") int skip,
                                                                  @Path("limit") int limit,
                                                                  @Query("categoryId") String categoryId);

    @GET("/v9/collection/anon/get-flash-deals")
    Observable<BaseResponse<List<ProductEntity>>> flashDeals();

    /**
     * GET with the customer id as a path segment; UnFollow mirrors it with un-follow.
     */
    @GET("/v9/follow/{customerId}/follow")
    Call<BaseResponse<Object>> followId(@Path("customerId") String customerId);

    /**
     * Credit history uses getAll here, getGet in getReceviedCredit and getUse in getUsedCredit,
     * all with the same skip and limit layout.
     */
    @GET("/pointsHistory/{skip}/{limit}/getAll")
    Observable<BaseResponse<ArrayList<CreditEntity>>> getAllCredit(@Path("skip") int skip, @Path("limit") int limit);

    /**
     * Overloaded: two arguments post to authorizations-order, while three add orderId and post to
     * authorizations-by-order.
     */
    @FormUrlEncoded
    @POST("/v9/klarna/authorizations-order")
    Observable<BaseResponse<KlarnaTransactionIdModule.ResultBean>> getAuthorizations(@Field("authorizationToken") String authorizationToken,
                                                                                     @Field("payMethod") String payMethod);

    @FormUrlEncoded
    @POST("/v9/klarna/authorizations-by-order")
    Observable<BaseResponse<KlarnaTransactionIdModule.ResultBean>> getAuthorizations(@Field("authorizationToken") String authorizationToken,
                                                                                     @Field("orderId") String orderId,
                                                                                     @Field("payMethod") String payMethod);

    /**
     * Overloaded like createSessionKlarna: payMethod alone goes to get-order-details, orderId with
     * payMethod to get-order-details-by-order.
     */
    @FormUrlEncoded
    @POST("/v9/klarna/get-order-details")
    Call<BaseResponse<KlarnaAddressModule.ResultBean>> getBillingAddress(@Field("payMethod") String payMethod);

    @FormUrlEncoded
    @POST("/v9/klarna/get-order-details-by-order")
    Call<BaseResponse<KlarnaAddressModule.ResultBean>> getBillingAddress(@Field("orderId") String orderId,
                                                                         @Field("payMethod") String payMethod);

    /**
     * Relative showing products route. getHistoyProduct builds the same request but converts to
     * ProductShowCaseModule.
     */
    @GET("showing/{skip}/{limit}/products")
    Call<BaseResponse<ArrayList<BoughtProduct>>> getBoughtProductsUrl(@Path("skip") int skip, @Path("limit") int limit);

    /**
     * payMethod is a query parameter; null leaves the route without it.
     */
    @GET("/v9/anon/get-amount-rate-by-pay-method")
    Call<BaseResponse<byPaymethodModule>> getByPayMethed(@Query("payMethod") String payMethod);

    /**
     * Both codes are form fields. A null stateCode posts only countryCode.
     */
    @FormUrlEncoded
    @POST("/context/anon/get-cities")
    Call<BaseResponse<ArrayList<CityZipMoulde.ResultBean>>> getCities(@Field("countryCode") String countryCode,
                                                                      @Field("stateCode") String stateCode);

    /**
     * skip and limit are fixed at 20 and 20 in the path, so no paging arguments are taken.
     */
    @GET("/v9/collection/anon/20/20/get-collections")
    Observable<BaseResponse<ArrayList<CollectionsSpotlightModule>>> getCollectionsPotlight();

    /**
     * Relative path: ("s1", 0, 10) requests showing/s1/0/10/comments under the base URL's path.
     */
    @GET("showing/{showingId}/{startPosition}/{limit}/comments")
    Call<BaseResponse<List<ShowingComment>>> getCommentsByShowingIdUrl(@Path("showingId") String showingId,
                                                                       @Path("startPosition") int startPosition,
                                                                       @Path("limit") int limit);

    /**
     * Bodyless POST that leaves the payload untyped. getCurrencryAddress sends the same request
     * converted to CurecyEntity.
     */
    @POST("/context/anon/get-currency")
    Call<BaseResponse> getCurrencry();

    @POST("/context/anon/get-currency")
    Call<BaseResponse<CurecyEntity>> getCurrencryAddress();

    /**
     * Relative path with productId as its only segment value; null throws before sending.
     */
    @GET("comment/{productId}/get")
    Call<BaseResponse<RateDataModule.ResultBean>> getDataRate(@Path("productId") String productId);

    /**
     * amount and currency travel as strings, so number formatting such as the decimal separator is
     * fixed by the caller before the call.
     */
    @FormUrlEncoded
    @POST("/v9/dlocal/get-installments-plans")
    Call<BaseResponse<InstallmentsModule.ResultBean>> getDlocalInstallments(@Field("payMethod") String payMethod,
                                                                            @Field("country") String country,
                                                                            @Field("amount") String amount,
                                                                            @Field("currency") String currency);

    @GET("/v9/order/anon/is-first-order")
    Observable<BaseResponse> getFirstOrder();

    /**
     * Query names are sent exactly as written, capital letters included (Len and Data), and their
     * values are percent-encoded into the URL.
     */
    @GET("/computop/decrypt")
    Observable<BaseResponse<OceanPayResult>> getGiroPayResult(@Query("Len") String len, @Query("Data") String data);

    /**
     * Observable form; getHistoryServiceRateV2 below is the Call form of the same request.
     */
    @GET("/ticket/rate-service/{ticketId}/get")
    Observable<BaseResponse<TicketRate>> getHistoryServiceRate(@Path("ticketId") String ticketId);

    @GET("/ticket/rate-service/{ticketId}/get")
    Call<BaseResponse<TicketRate>> getHistoryServiceRateV2(@Path("ticketId") String ticketId);

    @GET("showing/{skip}/{limit}/products")
    Observable<BaseResponse<ArrayList<ProductShowCaseModule>>> getHistoyProduct(@Path("skip") int skip,
                                                                                @Path("limit") int limit);

    /**
     * amount and currency are query parameters; either is omitted when null.
     */
    @GET("/v9/pay/get-pay-parameter")
    Observable<BaseResponse<KlarnaOrAfterpayModule>> getKlarnaPayParameter(@Query("amount") String amount,
                                                                           @Query("currency") String currency);

    /**
     * Call form of the two-argument getMatchShows, with no value query.
     */
    @GET("/v9/showing/anon/{skip}/{limit}/get-mix-and-match-shows")
    Call<BaseResponse<List<ShowrealityMoudle>>> getMatchShowss(@Path("skip") int skip, @Path("limit") int limit);

    /**
     * Retrofit matches path values by name, so argument order does not follow the URL. (0, 20,
     * "2") requests /v9/product/anon/2/0/20/get-new-products-by-time-range.
     */
    @GET("/v9/product/anon/{index}/{skip}/{limit}/get-new-products-by-time-range")
    Call<BaseResponse<List<ProductEntity>>> getNewProductsbyTimerange(@Path("skip") int skip,
                                                                      @Path("limit") int limit,
                                                                      @Path("index") String index);

    /**
     * Posts payMethod and reads the reply as PlaceOrderModule.
     */
    @FormUrlEncoded
    @POST("/v9/pay/place-order")
    Call<BaseResponse<PlaceOrderModule>> getOrderId(@Field("payMethod") String payMethod);

    @GET("/v9/oversea-filter/anon/get")
    Observable<BaseResponse<NormalDictionary>> getOverSeaInfo();

    /**
     * Here skip and limit are form fields, not path segments, posted as decimal text such as
     * skip=0 and limit=10.
     */
    @FormUrlEncoded
    @POST("/v9/tracking/get-packages")
    Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>> getPackages(@Field("skip") int skip,
                                                                           @Field("limit") int limit);

    /**
     * Overloaded: the String form sends a GET to the leading-slash by-order route. The two-String
     * form below posts cpfNumber and payMethod to a relative apacpay path.
     */
    @GET("/v9/pay/get-pay-params-by-order")
    Call<BaseResponse<BoletoBancarioModule.ResultBean>> getParamsBoleto(@Query("orderId") String orderId);

    @FormUrlEncoded
    @POST("apacpay/get-pay-params")
    Call<BaseResponse<BoletoBancarioModule.ResultBean>> getParamsBoleto(@Field("cpfNumber") String cpfNumber,
                                                                        @Field("payMethod") String payMethod);

    /**
     * Same two fields as the posting getParamsBoleto, sent to the /v9/apacpay/pay route.
     */
    @FormUrlEncoded
    @POST("/v9/apacpay/pay")
    Call<BaseResponse<BoletoRanMoudle.ResultBean>> getParamsPay(@Field("cpfNumber") String cpfNumber,
                                                                @Field("payMethod") String payMethod);

    /**
     * The 1 between customerId and skip is fixed: ("c1", 0, 10) requests showing/c1/1/0/10/me
     * under the base URL's path.
     */
    @GET("showing/{customerId}/1/{skip}/{limit}/me")
    Call<BaseResponse<List<VoteShowing>>> getPostedByCustomerIdUrl(@Path("customerId") String customerId,
                                                                   @Path("skip") int skip,
                                                                   @Path("limit") int limit);

    /**
     * productIds is one query value, so several ids must already be joined by the caller.
     */
    @GET("/v9/product/anon/get-by-ids")
    Call<BaseResponse<List<ProductEntity>>> getProductIds(@Query("productIds") String productIds);

    /**
     * productCategoryId is a form field while skip and limit are path segments, so (id, 0, 20)
     * posts to /v9/product/anon/0/20/best-sellers-on-product-category.
     */
    @FormUrlEncoded
    @POST("/v9/product/anon/{skip}/{limit}/best-sellers-on-product-category")
    Observable<BaseResponse<ArrayList<ProductEntity>>> getRankProducts(@Field("productCategoryId") String productCategoryId,
                                                                       @Path("skip") int skip,
                                                                       @Path("limit") int limit);

    @GET("/pointsHistory/{skip}/{limit}/getGet")
    Observable<BaseResponse<ArrayList<CreditEntity>>> getReceviedCredit(@Path("skip") int skip, @Path("limit") int limit);

    /**
     * Parameterless anonymous GET returning a list of ShopNoticeModule.ResultBean.
     */
    @GET("/v9/message/anon/index-tips")
    Call<BaseResponse<List<ShopNoticeModule.ResultBean>>> getShopViewFlipper();

    /**
     * Call form of getShowDetail on the same relative route.
     */
    @GET("showing/{showingId}/detail")
    Call<BaseResponse<ShowingDetailInfo>> getShowingDetailByShowingIdUrl(@Path("showingId") String showingId);

    /**
     * Bodyless POST, so an empty body is sent and value goes in the URL query. getShowingRealityV1
     * sends it in a form body instead.
     */
    @POST("/v9/showing/anon/{skip}/{limit}/get-reality-shows")
    Observable<BaseResponse<List<ShowrealityMoudle>>> getShowingReality(@Path("skip") int skip,
                                                                        @Path("limit") int limit,
                                                                        @Query("value") String value);

    @GET("/v9/showing/anon/get-reality-show-titles")
    Observable<BaseResponse<List<FilterSelectionEntity>>> getShowtitles();

    /**
     * Observable form. getSuidV2 below sends the identical request as a Call.
     */
    @GET("/context/anon/get-suid")
    Observable<BaseResponse> getSuid();

    @GET("/context/anon/get-suid")
    Call<BaseResponse> getSuidV2();

    @GET("/ticket/{ticketId}/get")
    Observable<BaseResponse<OrderTicket>> getTicket(@Path("ticketId") String ticketId);

    /**
     * type and id are both form fields; the reply is the nested packagesModule type.
     */
    @FormUrlEncoded
    @POST("/v9/tracking/get-by-id")
    Call<BaseResponse<OrderHistoryEntity.LogisticsMoudle.packagesModule>> getTrackingId(@Field("type") String type,
                                                                                        @Field("id") String id);

    /**
     * Observable and Call forms of unpaid-orders-count2, both untyped.
     */
    @GET("/v9/order/unpaid-orders-count2")
    Observable<BaseResponse> getUnpaid();

    @GET("/v9/order/unpaid-orders-count2")
    Call<BaseResponse> getUnpaidV1();

    @GET("/pointsHistory/{skip}/{limit}/getUse")
    Observable<BaseResponse<ArrayList<CreditEntity>>> getUsedCredit(@Path("skip") int skip, @Path("limit") int limit);

    /**
     * Parameterless GET converted to CartNotification.
     */
    @GET("/v9/message/anon/exit-app-msg2")
    Call<BaseResponse<CartNotification>> homeExitMsg();

    @GET("/v9/search/anon/get-hot-words2")
    Observable<BaseResponse<List<SearchHotEntity>>> hotSearch();

    /**
     * customerId is a path segment, and the reply is read as a Boolean payload.
     */
    @GET("/v9/customer/anon/{customerId}/is-new")
    Observable<BaseResponse<Boolean>> isNewUser(@Path("customerId") String customerId);

    /**
     * Same request as likeProductV2, here as an Observable. likeProductEdit and likeProductV1
     * follow as Calls.
     */
    @POST("/v9/wanna-list/{id}/add-product")
    Observable<BaseResponse<Object>> likeProduct(@Path("id") String productId);

    @POST("/v9/wanna-list/{id}/add-product")
    Call<BaseResponse<Object>> likeProductEdit(@Path("id") String productId);

    @POST("/v9/wanna-list/{id}/add-product")
    Call<BaseResponse<Object>> likeProductV1(@Path("id") String productId);

    /**
     * Posts collectionId as a form field. unLikeThisProduct posts the same field to
     * collection/unlike.
     */
    @FormUrlEncoded
    @POST("/v9//collection/like")
    Call<BaseResponse> likeThisProduct(@Field("collectionId") String collectionId);

    /**
     * Posts cardId and reads the card list back as an ArrayList of QuickPayInfo.
     */
    @FormUrlEncoded
    @POST("/v9/mercadopago/use-card")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> mercadopagoselectPayCard(@Field("cardId") String cardId);

    @FormUrlEncoded
    @POST("/v9/shopping-cart/move-to-overseas")
    Observable<BaseResponse<BagEntity>> moveToOverseas(@Field("variantId") String variantId);

    /**
     * Two independent form fields; either is omitted when null.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/move-to-wish-list")
    Observable<BaseResponse<BagEntity>> moveToWishList(@Field("variantIds") String variantIds,
                                                       @Field("productIds") String productIds);

    /**
     * newArrival sends a FilterEntity through the converter, while newArrivalDetail sends a ready
     * RequestBody to the same route. Both force the JSON Content-Type.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9/collection/anon/{skip}/{limit}/get-new-product-selling")
    Observable<BaseResponse<List<ProductEntity>>> newArrival(@Path("skip") int skip,
                                                             @Path("limit") int limit,
                                                             @Body FilterEntity filter);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v9/collection/anon/{skip}/{limit}/get-new-product-selling")
    Observable<BaseResponse<List<ProductEntity>>> newArrivalDetail(@Body RequestBody body,
                                                                   @Path("skip") int skip,
                                                                   @Path("limit") int limit);

    /**
     * Observable form; normalV2Dictionary below is the Call form of the same typed request.
     */
    @GET("/dictionary/anon/get")
    Observable<BaseResponse<List<NormalDictionary>>> normalDictionary(@Query("typeCode") String typeCode);

    @GET("/dictionary/anon/get")
    Call<BaseResponse<List<NormalDictionary>>> normalV2Dictionary(@Query("typeCode") String typeCode);

    /**
     * Posts transactionId to the order-confim route and reads OrderConfirmEntity.
     */
    @FormUrlEncoded
    @POST("/v9/order/anon/order-confim")
    Observable<BaseResponse<OrderConfirmEntity>> orderConfirm(@Field("transactionId") String transactionId);

    /**
     * Relative path with orderId as a segment, so null throws before sending.
     */
    @GET("order/{orderId}/receipt")
    Call<BaseResponse> orderReceipt(@Path("orderId") String orderId);

    /**
     * orderId is a form field and paging is in the path, so ("o1", 0, 10) posts orderId=o1 to
     * /v9/order/anon/0/10/get-same-category-products.
     */
    @FormUrlEncoded
    @POST("/v9/order/anon/{skip}/{limit}/get-same-category-products")
    Observable<BaseResponse<ArrayList<ProductEntity>>> orderRelativeList(@Field("orderId") String orderId,
                                                                         @Path("skip") int skip,
                                                                         @Path("limit") int limit);

    @GET("/ticket/{orderNo}/order/get")
    Observable<BaseResponse<OrderTicket>> orderTicket(@Path("orderNo") String orderNo);

    /**
     * Both pay-by-order POSTs share one route but send different field sets. Any field passed as
     * null is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/v9/pay/pay-by-order")
    Call<BaseResponse<MeXiModule>> palpayDlocalByOrder(@Field("payMethod") String payMethod,
                                                       @Field("paymentMethodId") String paymentMethodId,
                                                       @Field("document") String document,
                                                       @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("/v9/pay/pay-by-order")
    Call<BaseResponse<MeXiModule>> palpayDlocalPayByOrder(@Field("orderId") String orderId,
                                                          @Field("payMethod") String payMethod,
                                                          @Field("token") String token,
                                                          @Field("installments") String installments,
                                                          @Field("bin") String bin,
                                                          @Field("document") String document);

    /**
     * GET on the same pay-by-order path as the POSTs above, with orderId and paymentMethodId in
     * the query.
     */
    @GET("/v9/pay/pay-by-order")
    Call<BaseResponse<MeXiModule>> payByOrder(@Query("orderId") String orderId,
                                              @Query("paymentMethodId") String paymentMethodId);

    /**
     * The Bind variants omit email, and the V2 variants add orderId and post to pay-by-order
     * instead of pay.
     */
    @FormUrlEncoded
    @POST("/v9/mercadopago/pay")
    Call<BaseResponse<MeXiModule>> payNoWMexi(@Field("email") String email,
                                              @Field("installments") String installments,
                                              @Field("paymentMethodId") String paymentMethodId,
                                              @Field("token") String token);

    @FormUrlEncoded
    @POST("/v9/mercadopago/pay")
    Call<BaseResponse<MeXiModule>> payNoWMexiBind(@Field("installments") String installments,
                                                  @Field("paymentMethodId") String paymentMethodId,
                                                  @Field("token") String token);

    @FormUrlEncoded
    @POST("/v9/mercadopago/pay-by-order")
    Call<BaseResponse<MeXiModule>> payNoWV2Mexi(@Field("email") String email,
                                                @Field("installments") String installments,
                                                @Field("paymentMethodId") String paymentMethodId,
                                                @Field("token") String token,
                                                @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("/v9/mercadopago/pay-by-order")
    Call<BaseResponse<MeXiModule>> payNoWV2MexiBind(@Field("installments") String installments,
                                                    @Field("paymentMethodId") String paymentMethodId,
                                                    @Field("token") String token,
                                                    @Field("orderId") String orderId);

    /**
     * Parameterless Observable. payPalNormalPayV2 sends orderId as a query on the pay-by-order
     * route.
     */
    @GET("/v9/paypal2/pay")
    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPay();

    @GET("/v9/paypal2/pay-by-order")
    Call<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPayV2(@Query("orderId") String orderId);

    /**
     * Relative path without /v9, so it resolves under the base URL's path.
     */
    @GET("quickpay/pay-by-order")
    Call<BaseResponse<PayPalPlaceOrderEntity>> payPalOrderV2(@Query("orderId") String orderId);

    /**
     * PayerID is sent with that exact capitalisation as the form key, next to token.
     */
    @FormUrlEncoded
    @POST("/v9/paypal2/anon/android/do-express-checkout")
    Observable<BaseResponse<PayPalQuickPayResult>> payPalQuickPlaceOrder(@Field("token") String token,
                                                                         @Field("PayerID") String payerId);

    /**
     * token is a path segment. The Call overload below with orderId appends ?orderId=..., and null
     * omits it.
     */
    @GET("/v9/paypal2/anon/{token}/client-call")
    Observable<BaseResponse<PayPalResultEntity>> payPalResult(@Path("token") String token);

    @GET("/v9/paypal2/anon/{token}/client-call")
    Call<BaseResponse<PayPalResultEntity>> payPalV2Result(@Path("token") String token);

    @GET("/v9/paypal2/anon/{token}/client-call")
    Call<BaseResponse<PayPalResultEntity>> payPalV2Result(@Path("token") String token,
                                                          @Query("orderId") String orderId);

    /**
     * Generic collection paging: picksList(0, 5) produces the same URL as collections().
     */
    @GET("/v9/collection/anon/{skip}/{limit}/get")
    Observable<BaseResponse<List<PickColletionEntity>>> picksList(@Path("skip") int skip, @Path("limit") int limit);

    @GET("/ticket/platform/get")
    Observable<BaseResponse<OrderTicket>> platformTicket();

    /**
     * productId is a path segment on an anonymous GET returning ProductCommentEntity.
     */
    @GET("/v9/product/anon/{productId}/get-product-comment")
    Observable<BaseResponse<ProductCommentEntity>> productComment(@Path("productId") String productId);

    /**
     * recommendIndex is an Integer, so null omits the query while 3 appends ?recommendIndex=3.
     * productDetail2 is the Call form.
     */
    @GET("/v9/product/anon/{productId}/show2")
    Observable<BaseResponse<ProductDetailEntity>> productDetail(@Path("productId") String productId,
                                                                @Query("recommendIndex") Integer recommendIndex);

    @GET("/v9/product/anon/{productId}/show2")
    Call<BaseResponse<ProductDetailEntity>> productDetail2(@Path("productId") String productId,
                                                           @Query("recommendIndex") Integer recommendIndex);

    /**
     * GET on get-by-menu-id. productv2Filter sends a bodyless POST to the same path, a different
     * request to the server.
     */
    @GET("/v9/filter/anon/{menuId}/get-by-menu-id")
    Observable<BaseResponse<FilterEntity>> productFilter(@Path("menuId") String menuId);

    /**
     * Only Content-Type is set, with no Accept header, unlike the other JSON routes.
     */
    @Headers("Content-Type: application/json")
    @POST("/v9/product/anon/{skip}/{limit}/filter")
    Observable<BaseResponse<ArrayList<ProductEntity>>> productFilterList(@Path("skip") int skip,
                                                                         @Path("limit") int limit,
                                                                         @Body FilterEntity filter);

    @POST("/v9/filter/anon/{menuId}/get-by-menu-id")
    Call<BaseResponse<FilterEntity>> productv2Filter(@Path("menuId") String menuId);

    /**
     * Observable form; rateServiceV2 posts the same four fields as a Call.
     */
    @FormUrlEncoded
    @POST("/ticket/rate-service")
    Observable<BaseResponse<Object>> rateService(@Field("id") String id,
                                                 @Field("rate") String rate,
                                                 @Field("message") String message,
                                                 @Field("reviewMsg") String reviewMsg);

    @FormUrlEncoded
    @POST("/ticket/rate-service")
    Call<BaseResponse<Object>> rateServiceV2(@Field("id") String id,
                                             @Field("rate") String rate,
                                             @Field("message") String message,
                                             @Field("reviewMsg") String reviewMsg);

    /**
     * isSuccess is a String here, so it is placed as given, unlike the boolean segments of
     * clearBagItems.
     */
    @GET("/v9/oceanpayment/client/call/{orderNumber}/{isSuccess}")
    Call<BaseResponse> recordOcean3DPay(@Path("orderNumber") String orderNumber,
                                        @Path("isSuccess") String isSuccess);

    /**
     * Bodyless POST read as a Boolean payload, like registerCode.
     */
    @POST("/v9/login-customer/anon/use-validate-code")
    Call<BaseResponse<Boolean>> registerCodeV2();

    @GET("product/{skip}/{limit}/{productId}/scp/show")
    Call<BaseResponse<ArrayList<ProductEntity>>> relatedMoreLikethis(@Path("skip") int skip,
                                                                     @Path("limit") int limit,
                                                                     @Path("productId") String productId);

    /**
     * Paged read converted to OutfitsProductModle.ResultBean entries.
     */
    @GET("/v9/collection/anon/{skip}/{limit}/get-match-clothes")
    Call<BaseResponse<ArrayList<OutfitsProductModle.ResultBean>>> relatedOutfits(@Path("skip") int skip,
                                                                                 @Path("limit") int limit);

    /**
     * Removal by GET with the id in the path. The reply is read as the remaining card list.
     */
    @GET("/quickpay-record/{id}/remove")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> removeCard(@Path("id") String id);

    @FormUrlEncoded
    @POST("/mercadopago/remove-card")
    Call<BaseResponse> removeCardId(@Field("token") String token);

    /**
     * Both quickpayId and payMethod are form fields posted to the unbind-card route.
     */
    @FormUrlEncoded
    @POST("/v9/pay/unbind-card")
    Call<BaseResponse> removeQuickpayId(@Field("quickpayId") String quickpayId, @Field("payMethod") String payMethod);

    /**
     * variantIds is one pre-joined string; the updated cart is read as BagEntity.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/remove")
    Observable<BaseResponse<BagEntity>> removeVariants(@Field("variantIds") String variantIds);

    /**
     * Same optional file part as createPlatformTicket: a null file is skipped, leaving only the
     * id, message and subject parts.
     */
    @Multipart
    @POST("/ticket/v2/reply")
    Observable<BaseResponse<Object>> replyPlatformTicket(@Part("id") RequestBody id,
                                                         @Part("message") RequestBody message,
                                                         @Part("subject") RequestBody subject,
                                                         @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/v9/customer/anon/get-change-password-url")
    Observable<BaseResponse<Object>> resetPassword(@Field("email") String email);

    /**
     * Posts searchValue. searchProduct adds skip and limit as path segments on the products route.
     */
    @FormUrlEncoded
    @POST("/v9/search/anon/simple")
    Observable<BaseResponse<SearchResultResponseEntity>> search(@Field("searchValue") String searchValue);

    @FormUrlEncoded
    @POST("/v9/search/anon/{skip}/{limit}/products")
    Observable<BaseResponse<List<ProductEntity>>> searchProduct(@Field("searchValue") String searchValue,
                                                                @Path("skip") int skip,
                                                                @Path("limit") int limit);

    @GET("/quickpay-record/{id}/use")
    Call<BaseResponse<ArrayList<QuickPayInfo>>> selectPayCard(@Path("id") String id);

    /**
     * Posts payMethod and reads the reply as BagEntity.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/anon/use-pay-method")
    Call<BaseResponse<BagEntity>> selectPaymentId(@Field("payMethod") String payMethod);

    /**
     * select is an int field sent as decimal text, so 1 posts select=1.
     */
    @FormUrlEncoded
    @POST("/v9/shopping-cart/select")
    Observable<BaseResponse<BagEntity>> selectProduct(@Field("variantIds") String variantIds, @Field("select") int select);

    /**
     * Sets the default address with a GET, with the id as a path segment.
     */
    @GET("/v9/customer/{id}/set-default-shipping-detail")
    Call<BaseResponse> selectShippingAddress(@Path("id") String id);

    @FormUrlEncoded
    @POST("/v9/shopping-cart/use-mercadopago-coupon")
    Call<BaseResponse<BagEntity>> selsectUseCoupon(@Field("couponCode") String couponCode);

    @FormUrlEncoded
    @POST("/v9//customer/send-confirm-email")
    Call<BaseResponse> senEmail(@Field("email") String email);

    /**
     * Order ticket: operaId, message and subject parts plus an optional file, which is skipped
     * when null.
     */
    @Multipart
    @POST("/ticket/order/add")
    Observable<BaseResponse<Object>> sendOrderTicket(@Part("operaId") RequestBody operaId,
                                                     @Part("message") RequestBody message,
                                                     @Part("subject") RequestBody subject,
                                                     @Part MultipartBody.Part file);

    /**
     * The unnamed parts list is written before subject and message, because Retrofit writes parts
     * in parameter order.
     */
    @Multipart
    @POST("/ticket/add")
    Observable<BaseResponse> sendSuggestion(@Part List<MultipartBody.Part> parts,
                                            @Part("subject") RequestBody subject,
                                            @Part("message") RequestBody message);

    /**
     * Parameterless GET with an untyped reply.
     */
    @GET("/v9/order/anon/giving")
    Call<BaseResponse> setCouponNumber();

    /**
     * emails is one field, so several addresses must already be joined into one string by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/v9//customer/send-share-via-emails")
    Call<BaseResponse> setEmailNone(@Field("subject") String subject,
                                    @Field("content") String content,
                                    @Field("emails") String emails);

    @FormUrlEncoded
    @POST("/v9/customer/anon/change-pwd")
    Observable<BaseResponse<Object>> setPassword(@Field("email") String email, @Field("password") String password);

    /**
     * type and open both go in the path: ("t", 1) requests /v9/push-notification/t/1/set.
     */
    @GET("/v9/push-notification/{type}/{open}/set")
    Observable<BaseResponse> settingTypeOpen(@Path("type") String type, @Path("open") int open);

    @GET("/v9/share-message/anon/get-all")
    Observable<BaseResponse<ArrayList<ShareMessageEntity>>> shareMessage();

    /**
     * Observable and Call forms post the same two fields and read a String payload.
     */
    @FormUrlEncoded
    @POST("/product/share/success")
    Observable<BaseResponse<String>> shareTo(@Field("productId") String productId, @Field("shareTo") String shareTo);

    @FormUrlEncoded
    @POST("/product/share/success")
    Call<BaseResponse<String>> shareToV2(@Field("productId") String productId, @Field("shareTo") String shareTo);

    @GET("/v9/collection/anon/get-crazy-price-zone")
    Observable<BaseResponse<ShopCrazyZone>> shopCrazyZones();

    @GET("/v9/collection/anon/get-trending-selling")
    Observable<BaseResponse<List<ProductEntity>>> shopTrendingNow();

    /**
     * Bodyless POST, so an empty body is sent.
     */
    @POST("/v9/shopping-cart/get-shopping-cart-recommended-products")
    Observable<BaseResponse<List<ProductEntity>>> shoppingCartProducts();

    /**
     * A FieldMap combined with paging path segments. The same null and ordering rules as
     * NewCardPay apply to params.
     */
    @FormUrlEncoded
    @POST("/v9/collection/anon/{skip}/{limit}/filter-trending-selling")
    Observable<BaseResponse<List<ProductEntity>>> trendingNow(@FieldMap HashMap<String, String> params,
                                                              @Path("skip") int skip,
                                                              @Path("limit") int limit);

    @FormUrlEncoded
    @POST("/v9//collection/unlike")
    Call<BaseResponse> unLikeThisProduct(@Field("collectionId") String collectionId);

    /**
     * Parameterless GET with an untyped reply.
     */
    @GET("/v9/shopping-cart/anon/unuse-coupon")
    Call<BaseResponse> unUseCoupon();

    /**
     * Same request as unlikeProductV2. unlikeProductEdit and unlikeProductV1 below are Calls to
     * the same route.
     */
    @FormUrlEncoded
    @POST("/v9/wanna-list/remove-products")
    Observable<BaseResponse<Object>> unlikeProduct(@Field("productIds") String productIds);

    @FormUrlEncoded
    @POST("/v9/wanna-list/remove-products")
    Call<BaseResponse<Object>> unlikeProductEdit(@Field("productIds") String productIds);

    @FormUrlEncoded
    @POST("/v9/wanna-list/remove-products")
    Call<BaseResponse<Object>> unlikeProductV1(@Field("productIds") String productIds);

    /**
     * Field order differs from addNewAddress and adds id, but only the form keys matter to the
     * body, not their position.
     */
    @FormUrlEncoded
    @POST("/customer/update-address")
    Call<BaseResponse> updateAddress(@Field("id") String id,
                                     @Field("name") String name,
                                     @Field("streetAddress1") String streetAddress1,
                                     @Field("country") String country,
                                     @Field("state") String state,
                                     @Field("zipCode") String zipCode,
                                     @Field("phoneNumber") String phoneNumber,
                                     @Field("city") String city,
                                     @Field("unit") String unit,
                                     @Field("phoneArea") String phoneArea,
                                     @Field("cpf") String cpf);

    /**
     * defaultAddress is a boolean field written as "true" or "false"; the other null fields are
     * omitted.
     */
    @FormUrlEncoded
    @POST("/v9/order/anon/shipping-detail-update")
    Call<BaseResponse> updateOrderAddress(@Field("transactionId") String transactionId,
                                          @Field("name") String name,
                                          @Field("streetAddress1") String streetAddress1,
                                          @Field("country") String country,
                                          @Field("state") String state,
                                          @Field("zipCode") String zipCode,
                                          @Field("phoneNumber") String phoneNumber,
                                          @Field("city") String city,
                                          @Field("unit") String unit,
                                          @Field("id") String id,
                                          @Field("defaultAddress") boolean defaultAddress,
                                          @Field("cpf") String cpf,
                                          @Field("phoneArea") String phoneArea);

    /**
     * Both passwords are form-encoded in the POST body, not the URL.
     */
    @FormUrlEncoded
    @POST("/v9/customer/update-password")
    Observable<BaseResponse<Object>> updatePassword(@Field("oldPassword") String oldPassword,
                                                    @Field("newPassword") String newPassword);

    /**
     * Dotted keys name.firstName and name.lastName are sent literally, as in createAccount.
     */
    @FormUrlEncoded
    @POST("/v9/customer/edit")
    Observable<BaseResponse<Object>> updateProfile(@Field("id") String id,
                                                   @Field("birthday") String birthday,
                                                   @Field("gender") String gender,
                                                   @Field("name.firstName") String firstName,
                                                   @Field("name.lastName") String lastName);

    /**
     * Address fields plus token and email posted to the express-checkout shipping route. Null
     * fields are omitted.
     */
    @FormUrlEncoded
    @POST("/v9/paypal2/anon/shipping-details-save")
    Call<BaseResponse> updateQuickPayAddress(@Field("id") String id,
                                             @Field("token") String token,
                                             @Field("name") String name,
                                             @Field("streetAddress1") String streetAddress1,
                                             @Field("country") String country,
                                             @Field("state") String state,
                                             @Field("zipCode") String zipCode,
                                             @Field("phoneNumber") String phoneNumber,
                                             @Field("city") String city,
                                             @Field("unit") String unit,
                                             @Field("cpf") String cpf,
                                             @Field("phoneArea") String phoneArea,
                                             @Field("email") String email);

    /**
     * errorMessage is percent-encoded in the form body, so arbitrary text is safe to pass as a
     * field value.
     */
    @FormUrlEncoded
    @POST("/app-error-log/anon/log")
    Call<BaseResponse> uploadAppError(@Field("errorMessage") String errorMessage,
                                      @Field("customerId") String customerId);

    /**
     * An unnamed MultipartBody.Part must carry its own form-data name, since Retrofit adds it as
     * is.
     */
    @Multipart
    @POST("/v9/customer/upload-icon")
    Observable<BaseResponse<Object>> uploadCustomerIcon(@Part MultipartBody.Part icon);

    /**
     * The whole request is the list of prebuilt parts; a null list sends no parts.
     */
    @Multipart
    @POST("/outsite-comment/add")
    Observable<BaseResponse> uploadOutSizeReviewShot(@Part List<MultipartBody.Part> parts);

    /**
     * couponId is a path segment on a GET. useCouponCode posts a code as a form field instead.
     */
    @GET("/v9/shopping-cart/anon/use-coupon/{couponId}")
    Call<BaseResponse> useCoupon(@Path("couponId") String couponId);

    @FormUrlEncoded
    @POST("/v9/coupon/anon/use-coupon-by-code")
    Call<BaseResponse> useCouponCode(@Field("code") String code);

    /**
     * Same request as useCouponCode, with the reply read as a String payload.
     */
    @FormUrlEncoded
    @POST("/v9/coupon/anon/use-coupon-by-code")
    Call<BaseResponse<String>> useCouponCodeId(@Field("code") String code);

    /**
     * open is written as a decimal segment, so 1 requests /v9/shopping-cart/set-point/1.
     */
    @GET("/v9/shopping-cart/set-point/{open}")
    Observable<BaseResponse<BagEntity>> useCredits(@Path("open") int open);

    @GET("/v9/shopping-cart/anon/set-coupon-use")
    Call<BaseResponse> useExitCoupon();

    /**
     * isChecked is an int segment: 0 requests /v9/shopping-cart/anon/0/update-insurance.
     */
    @GET("/v9/shopping-cart/anon/{isChecked}/update-insurance")
    Call<BaseResponse> useInsurance(@Path("isChecked") int isChecked);
}
