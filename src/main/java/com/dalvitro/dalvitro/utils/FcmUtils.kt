/*
 * Turns a push notification into the Intent for the screen it points at, or null when the
 * notification should open nothing. handleMessage reads the notification's relatedType code and,
 * depending on the code, its relatedID or relatedLink, then passes them to the target activity's
 * navigator factory or builds a plain Intent. It only builds the Intent; starting it is left to
 * the caller.
 */
package com.dalvitro.dalvitro.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.modules.GcmNotification
import com.dalvitro.dalvitro.view.activity.BestCrazyPriceActivity
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity
import com.dalvitro.dalvitro.view.activity.CollectionActivity
import com.dalvitro.dalvitro.view.activity.ContactSupportActivity
import com.dalvitro.dalvitro.view.activity.CreditAndCouponActivity
import com.dalvitro.dalvitro.view.activity.EarlyBirdActivity
import com.dalvitro.dalvitro.view.activity.NewArrivalActivity
import com.dalvitro.dalvitro.view.activity.OrdersActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.dalvitro.view.activity.WebActivity

class FcmUtils {
    companion object {
        /**
         * relatedType 对应的跳转:
         * 1.Collection 专题页(relatedID)
         * 2.商品详情页(relatedID)
         * 3.Credit Center
         * 4、6、18、19.无跳转
         * 5.Online Help
         * 7.Credit Center(catIndex = 1)
         * 8.订单列表
         * 9.联系客服(relatedID)
         * 10.自定义网页(relatedLink)
         * 11.Early Bird
         * 12.Crazy price
         * 13.new arrivals
         * 14.Trending now专题(collection_id=1F4e3n1T8G5R0k4V6s5h3G4C4C)
         * 15.分类页(relatedID)
         * 16.自定义网页(relatedLink)
         * 17.shopping bag
         */
        fun handleMessage(context: Context, gcmNotification: GcmNotification): Intent? {
            // TextUtils.isEmpty is true for both null and "", so a notification without a type
            // code returns null before the when is reached.
            if (TextUtils.isEmpty(gcmNotification.relatedType)) {
                return null
            }
            // Codes are matched as exact strings, so a value such as "01" or " 1" matches no
            // branch and ends at the final null. Types 10 and 16 build the same web Intent from
            // relatedLink, and type 14 opens a collection whose id is fixed here rather than taken
            // from the notification.
            when (gcmNotification.relatedType) {
                "1" -> return CollectionActivity.navigator(context, gcmNotification.relatedID)
                "2" -> return ProductActivity.navigator(context, gcmNotification.relatedID, null, "fcm_notification")
                "3" -> return CreditAndCouponActivity.navigator(context = context)
                "4", "6", "18", "19" -> return null
                "5" -> return WebActivity.navigator(
                        context = context, url = "https://www.shop.example//i/online-help",
                        title = context.getString(R.string.contact_support))
                "7" -> return CreditAndCouponActivity.navigator(context = context, flag = 1)
                "8" -> return OrdersActivity.navigator(context, 0)
                "9" -> return ContactSupportActivity.navigator(context = context, id = null, gift = gcmNotification.relatedID)
                "10" -> return WebActivity.navigator(context, gcmNotification.relatedLink)
                "11" -> return Intent(context, EarlyBirdActivity::class.java)
                "12" -> return Intent(context, BestCrazyPriceActivity::class.java)
                "13" -> return Intent(context, NewArrivalActivity::class.java)
                "14" -> return CollectionActivity.navigator(context, "1F4e3n1T8G5R0k4V6s5h3G4C4C")
                "15" -> return CategoryDetailJAVAActivity.navigator(context, gcmNotification.relatedID, null, null)
                "16" -> return WebActivity.navigator(context, gcmNotification.relatedLink)
                "17" -> return Intent(context, ShoppingCartActivity::class.java)
            }
            // Any code without a branch, for example "20", ends here with the same null result as
            // the no-navigation codes 4, 6, 18 and 19.
            return null
        }
    }
}
