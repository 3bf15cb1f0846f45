/*
 * Opens the screen a DeepLinkEntity points at by calling context.startActivity itself, rather than
 * returning an Intent as the notification mapper does. navigate switches on the integer type code
 * and reads the positional params list, whose slots mean different things per type: usually an id
 * first, then a title or name, then a filter. For types 1, 14, 15 and 19 it also logs an event
 * keyed by the first param after starting the screen. A null deep link and types 4 and 6 do
 * nothing, and any code without a branch opens MainActivity.
 */
package com.dalvitro.dalvitro.utils

import android.content.Context
import android.content.Intent

import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity
import com.dalvitro.dalvitro.view.activity.MainActivity
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity
import com.dalvitro.dalvitro.view.activity.OrdersActivity
import com.dalvitro.dalvitro.view.activity.OutfitsActivity
import com.dalvitro.dalvitro.view.activity.PickDetailActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ReferfriendActivity
import com.dalvitro.dalvitro.view.activity.SearchResultActivity
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.dalvitro.view.activity.SupportAllActivity
import com.dalvitro.dalvitro.view.activity.VendorsCollectionActivity
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.garrivan.domain.entity.DeepLinkEntity

class NavigatorUtils {
    companion object {
        /**
         * type 1-专题页，2-商品详情页，3-积分中心，5-网页，7-积分中心(catIndex = 1)；8-订单列表，9-联系客服；
         * 10-自定义网页，11-early bird，12-crazy price, 13-new arrivals，14-Trending now，15-分类页，16-自定义网页，
         * 17-购物袋，18-Refer a Friend，19-Exclusive，其他-首页
         *
         * 10，16：参数是地址、标题
         */
        fun navigate(deepLink: DeepLinkEntity?, context: Context) {
            // A missing deep link is ignored, whereas a deep link with an unknown type falls
            // through to the main screen.
            if (deepLink == null) {
                return
            }
            when (deepLink.type) {
                1 -> {
                    // The params size picks the CollectionActivity.navigator call: 1 passes the id
                    // with two nulls, 2 passes the id and the second value, and 3 passes all
                    // three. Any other size starts nothing, yet a list of four still reaches the
                    // event call below, so the event is logged with no screen opened.
                    if (deepLink.params != null && deepLink.params?.size == 2) {
                        context.startActivity(CollectionActivity.navigator(context, deepLink.params[0], deepLink.params[1]))
                    } else if (deepLink.params != null && deepLink.params?.size == 3) {
                        context.startActivity(CollectionActivity.navigator(context, deepLink.params[0], deepLink.params[1], deepLink.params[2]))
                    } else if (deepLink.params != null && deepLink.params?.size == 1) {
                        context.startActivity(CollectionActivity.navigator(context, deepLink.params[0], null, null))
                    }
                    // The event uses params[0] with the labels "Collection" and "indexHome", and
                    // is skipped for a null or empty list.
                    if (deepLink.params != null && deepLink.params!!.size > 0) {
                        AmazonEventNameUtils.EVENTS_ENENT(deepLink.params?.get(0), "Collection", "indexHome")
                    }
                }

                // Only the first param is used, and "alert" is passed as the source label where
                // the notification path passes "fcm_notification".
                2 -> context.startActivity(ProductActivity.navigator(context, deepLink.params[0], null, "alert"))
                // Types 3 and 7 open the same credit screen and differ only in flag: 0 here and 1
                // for type 7.
                3 -> context.startActivity(CreditAndCouponActivity.navigator(context, flag = 0))
                // Types 4 and 6 are matched explicitly so that they open nothing instead of
                // falling into the else branch that starts MainActivity.
                4 -> {}  //没有对应的事件
                5 -> context.startActivity(WebActivity.navigator(context, deepLink.params[0]))
                6 -> {}
                7 -> context.startActivity(CreditAndCouponActivity.navigator(context, flag = 1))
                8 -> context.startActivity(OrdersActivity.navigator(context, 0))

                9 -> context.startActivity(ContactSupportActivity.navigator(context, null, deepLink.params[0]))
                // A second param, when present, is passed as the page title, and any later params
                // are ignored, so [url, title, x] behaves like [url, title].
                10 -> if ((deepLink.params != null) && (deepLink.params!!.isNotEmpty())) {
                    val mlist = deepLink.params
                    if (mlist!!.size > 1) {
                        context.startActivity(WebActivity.navigator(context, mlist[0], mlist[1]))
                    } else {
                        context.startActivity(WebActivity.navigator(context, mlist[0]))
                    }
                }
                11 -> {
                    context.startActivity(Intent(context, EarlyBirdActivity::class.java))
                }
                12 -> context.startActivity(Intent(context, BestCrazyPriceActivity::class.java))  //没有对应的事件
                13 -> {
                    val intent = Intent(context, NewArrivalActivity::class.java)
                    // The title extra needs at least two params and comes from the second slot;
                    // the first slot is never read for type 13.
                    if (deepLink.params != null && deepLink.params.size > 1) {
                        intent.putExtra("title", deepLink.params?.get(1))
                    }
                    context.startActivity(intent)
                }
                14 -> {
                    // Built directly with the extras "name", "filter" and "id", instead of through
                    // CollectionActivity.navigator as type 1 does.
                    val intent = Intent(context, CollectionActivity::class.java)
                    if (deepLink.params != null && deepLink.params?.size == 2) {
                        intent.putExtra("name",deepLink.params?.get(1))
                    }
                    else if (deepLink.params != null && deepLink.params?.size == 3) {
                        intent.putExtra("name",deepLink.params?.get(1))
                        intent.putExtra("filter",deepLink.params?.get(2))
                    }
                    // The id is always this fixed collection id whatever the params hold, so
                    // params[0] feeds only the event call below.
                    intent.putExtra("id", "1F4e3n1T8G5R0k4V6s5h3G4C4C")
                    context.startActivity(intent)
                    if (deepLink.params != null && deepLink.params!!.size > 0){
                        AmazonEventNameUtils.EVENTS_ENENT(deepLink.params?.get(0),"TrendingNow","indexHome")
                    }
                }
                15 -> {
                    // Uses the same size dispatch as type 1, but every size opens the category
                    // screen: null, empty or four-plus params fall to the last branch with an
                    // empty-string id.
                    if (deepLink.params != null && deepLink.params?.size == 2) {
                        context.startActivity(CategoryDetailJAVAActivity.navigator(context, deepLink.params!![0],deepLink.params!![1],null))
                    } else if (deepLink.params != null && deepLink.params?.size == 3) {
                        context.startActivity(CategoryDetailJAVAActivity.navigator(context, deepLink.params!![0],deepLink.params!![1],deepLink.params!![2]))
                    } else if (deepLink.params != null && deepLink.params?.size == 1) {
                        context.startActivity(CategoryDetailJAVAActivity.navigator(context, deepLink.params!![0],null,null))
                    } else {
                        context.startActivity(CategoryDetailJAVAActivity.navigator(context, "", null, null))
                    }
                    // With four params the screen opens with "" as its id, yet this
                    // "CategoryDetail" event still receives params[0].
                    if (deepLink.params != null && deepLink.params!!.size > 0){
                        AmazonEventNameUtils.EVENTS_ENENT(deepLink.params?.get(0),"CategoryDetail","indexHome")
                    }
                }
                // Follows the same title rule as type 10: the first param is the address and a
                // second one becomes the title.
                16 -> if (deepLink.params != null) {
                    (if (deepLink.params.size > 1) {
                        context.startActivity(WebActivity.navigator(context, deepLink.params[0], deepLink.params[1]))
                    } else {
                        context.startActivity(WebActivity.navigator(context, deepLink.params[0]))
                    })
                }
                17 -> context.startActivity(Intent(context, ShoppingCartActivity::class.java))
                18 -> {
                    // Logged-in users go straight to the refer screen. Others get a login screen
                    // chosen by comparing the running package name with one fixed id, and both
                    // login variants receive the "isOpen" extra.
                    if (BaseApplication.mSession.hasLogin()) {
                        context.startActivity(Intent(context, ReferfriendActivity::class.java))
                    } else {
                        if (context.packageName == "com.geeko.ivrose") {
                            val intent = Intent(context, LoginActivity::class.java)
                            intent.putExtra("isOpen", "isOpen")
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, LoginBtfeelActivity::class.java)
                            intent.putExtra("isOpen", "isOpen")
                            context.startActivity(intent)
                        }
                    }

                }
                //19为Exclusive
                19 -> {
                    // Unlike types 1 and 15, missing slots are filled with empty strings rather
                    // than nulls, and a link without params still opens the screen with three
                    // empty values.
                    if (deepLink.params != null && deepLink.params?.size == 2) {
                        context.startActivity(ExclusiveV2Activity.navigator(context, deepLink.params?.get(0), deepLink.params?.get(1), ""))
                    } else if (deepLink.params != null && deepLink.params?.size == 3) {
                        context.startActivity(ExclusiveV2Activity.navigator(context, deepLink.params?.get(0), deepLink.params?.get(1), deepLink.params?.get(2)))
                    } else if (deepLink.params != null && deepLink.params?.size == 1) {
                        context.startActivity(ExclusiveV2Activity.navigator(context, deepLink.params?.get(0), "", ""))
                    } else {
                        context.startActivity(ExclusiveV2Activity.navigator(context, "", "", ""))
                    }
                    // The event label here is "Exclusive", and as in the other types it is logged
                    // only when at least one param exists.
                    if (deepLink.params != null && deepLink.params!!.size > 0){
                        AmazonEventNameUtils.EVENTS_ENENT(deepLink.params?.get(0),"Exclusive","indexHome")
                    }
                }
                20 -> {
                    context.startActivity(Intent(context, OutfitsActivity::class.java))
                }
                // Types 21 to 26 read params by position without checking the size, so the link
                // has to carry one value, or two for types 24 and 26.
                21 -> {
                    context.startActivity(SearchResultActivity.navigator(context, deepLink.params[0]))
                }
                22 -> {
                    // The order id is passed under the extra key "orderId", set directly rather
                    // than through a navigator.
                    val intent = Intent(context, OrderDetailActivity::class.java)
                    intent.putExtra("orderId",deepLink.params[0])
                    context.startActivity(intent)
                }
                23 -> {
                    val intent = Intent(context, SettleAccountActivity::class.java)
                    intent.putExtra("collectionId",deepLink.params[0])
                    context.startActivity(intent)
                }
                24 -> {
                    // The third argument is always an empty string, so only the first two params
                    // come from the link.
                    context.startActivity(PickDetailActivity.navigator(context, deepLink.params[0], deepLink.params[1], ""))
                }
                25 -> {
                    context.startActivity(Intent(context, SupportAllActivity::class.java))
                }
                26 -> {
                    context.startActivity(VendorsCollectionActivity.navigator(context,deepLink.params[0],deepLink.params[1]))
                }
                else -> context.startActivity(Intent(context, MainActivity::class.java))
            }
        }
    }

}
