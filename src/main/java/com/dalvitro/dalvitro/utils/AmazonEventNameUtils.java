/*
 * Builds analytics events for the shopping app and hands them to two recorders on BaseApplication.
 * The first takes AnalyticsEvent objects from the AWS mobile analytics event client through
 * recordAmazonEvent; the second takes org.json property objects through recordSensorsEvent, with
 * an event name from SensorsDataEventName. The AnalyticsEvent builders read shared session state
 * from BaseApplication.mSession: they add customerId only when a customer is present, and every
 * one of them adds configInfo.ip. List exposure is reported in steps: EventBusData or
 * EventBusAdapter build a resource payload, and scroll code passes that payload with the last
 * visible index to the AddListItem methods, which flag each item before calling the exposure
 * recorders. Most methods catch exceptions themselves, so a tracking failure drops the event
 * instead of reaching the caller.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.util.Log;

import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.data.net.AmazonEventName;
import com.dalvitro.data.net.ChicMePage;
import com.dalvitro.data.net.SensorsDataEventName;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.FilterEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ShowrealityMoudle;
import com.garrivan.domain.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is static and builds a fresh event or JSONObject per call. Calls can therefore come
 * in any order, except that the exposure walks depend on items' isSensors flags and on payloads
 * built by EventBusData or EventBusAdapter.
 */
public class AmazonEventNameUtils {
    /**
     * Placeholder that the AddListItem methods pass as list_sort and list_attribute when no
     * FilterEntity is given.
     */
    public static String EMPTY = "";

    /**
     * Records PRODUCT_LIST_REFRESH for the SHOW_DETAIL page with the ip and, for a signed-in
     * customer, customerId; no paging fields are attached. The branch on mSession.customer leaves
     * customerId out for an anonymous session instead of dereferencing a null customer.
     */
    public static void ProductListRefresh() {

        try {
            AnalyticsEvent event;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOW_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOW_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            // Printing the trace is the only handling. A null analytics client, session or config
            // therefore yields no event and no error for the caller.
            e.printStackTrace();
        }

    }

    /**
     * Same refresh event for the MAIN_HOME page, with paging fields. skip and the fixed limit of
     * 26 are both sent as strings, so skip 52 gives the attributes 52 and 26. relatedId is passed
     * through unchanged, and the anonymous branch differs only by leaving out customerId.
     */
    public static void productListRefreshFilter(int skip, String relatedId, String filter) {
        try {
            AnalyticsEvent event;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.MAIN_HOME);
                BaseApplication.recordAmazonEvent(event);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.MAIN_HOME);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refresh event for SHOW_DETAIL with the selected filter flattened into one string by
     * FilterEventName(FilterEntity). A null filter makes FilterEventName throw
     * NullPointerException, which the catch below absorbs. In that case no event is recorded at
     * all, rather than one without the filter.
     */
    public static void productListRefreshFilter(FilterEntity filter, int skip, String relatedId) {
        try {
            AnalyticsEvent event;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("filter", FilterEventName(filter))
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOW_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("filter", FilterEventName(filter))
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOW_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refresh event for search results: the query q is sent as info, and currentPage is the
     * literal Search instead of a ChicMePage constant. Paging mirrors the other overloads, with
     * limit fixed at 26 and skip sent as a string.
     */
    public static void productListRefreshSearchFilter(int skip, String q) {
        try {
            AnalyticsEvent event;
            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("info", q)
                        .withAttribute("currentPage", "Search")
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip);
                BaseApplication.recordAmazonEvent(event);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("info", q)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("currentPage", "Search")
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overload for filters held as a map. FilterEventName(HashMap) keeps only the map values, so
     * keys never reach the event. A null map throws inside FilterEventName, and the catch drops
     * the whole event.
     */
    public static void productListRefreshFilter(HashMap<String, String> filter, int skip, String relatedId) {

        try {
            AnalyticsEvent event;

            if (BaseApplication.mSession.customer == null) {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("filter", FilterEventName(filter))
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOW_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            } else {
                event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_LIST_REFRESH)
                        .withAttribute("filter", FilterEventName(filter))
                        .withAttribute("skip", String.valueOf(skip))
                        .withAttribute("limit", String.valueOf(26))
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SHOW_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records PRODUCT_SAVE for the PRODUCT_DETAIL page only when a customer is signed in. An
     * anonymous session records nothing, unlike productBuy, which has an anonymous branch.
     */
    public static void productSave(String relatedId) {
        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_SAVE)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.PRODUCT_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records PRODUCT_BUY on PRODUCT_DETAIL for both anonymous and signed-in sessions; only the
     * signed-in branch adds customerId.
     */
    public static void productBuy(String relatedId) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_BUY)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.PRODUCT_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_BUY)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.PRODUCT_DETAIL);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records PRODUCT_CLICK with the clicked product and the page it was clicked on. The second id
     * goes under a key chosen by the page: relatedId2 on you_may_also_like, relatedId3 everywhere
     * else. For example, a click on a category page with second id 17 sends relatedId3=17. A null
     * currentPage throws at equals inside the try, so that event is dropped.
     */
    public static void PRODUCT_CLICK(String relatedId, String relatedId2, String currentPage) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", currentPage);
                if (currentPage.equals("you_may_also_like"))
                {
                    event.withAttribute("relatedId2", relatedId2);
                }
                else
                {
                    event.withAttribute("relatedId3", relatedId2);
                }

                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", currentPage);

                if (currentPage.equals("you_may_also_like"))
                {
                    event.withAttribute("relatedId2", relatedId2);
                }
                else
                {
                    event.withAttribute("relatedId3", relatedId2);
                }
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Four-argument variant. The parameter named relatedId2 is sent as frompage, and relatedId3
     * goes under relatedId2 on you_may_also_like and under relatedId3 elsewhere. For a signed-in
     * customer the chain already sets relatedId3, so on you_may_also_like that event carries the
     * same value under both keys. The anonymous branch carries only relatedId2.
     */
    public static void PRODUCT_CLICK(String relatedId, String relatedId3, String currentPage, String relatedId2) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("frompage", relatedId2)
                        .withAttribute("currentPage", currentPage)
                        .withAttribute("relatedId3", relatedId3);
                if (currentPage.equals("you_may_also_like"))
                {
                    event .withAttribute("relatedId2", relatedId3);
                }
                else
                {
                    event.withAttribute("relatedId3", relatedId3);
                }

                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("frompage", relatedId2)
                        .withAttribute("currentPage", currentPage);
                if (currentPage.equals("you_may_also_like"))
                {
                    event .withAttribute("relatedId2", relatedId3);
                }
                else
                {
                    event.withAttribute("relatedId3", relatedId3);
                }
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Like the three-argument PRODUCT_CLICK, with an extra type attribute. The same page test
     * decides whether the second id is sent as relatedId2 or relatedId3.
     */
    public static void PRODUCT_CLICKV1(String relatedId, String relatedId2, String currentPage, String type) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("type", type)
                        .withAttribute("currentPage", currentPage);
                if (currentPage.equals("you_may_also_like"))
                {
                    event .withAttribute("relatedId2", relatedId2);
                }
                else
                {
                    event.withAttribute("relatedId3", relatedId2);
                }

                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.PRODUCT_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("type", type)
                        .withAttribute("currentPage", currentPage);
                if (currentPage.equals("you_may_also_like"))
                {
                    event .withAttribute("relatedId2", relatedId2);
                }
                else
                {
                    event.withAttribute("relatedId3", relatedId2);
                }
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records EVENTS_CLICK. The parameters map to keys by position, not by name: type becomes
     * relatedId, typeId becomes type, and Types becomes currentPage. Callers must pass them in
     * that order.
     */
    public static void EVENTS_ENENT(String type, String typeId, String Types) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK)
                        .withAttribute("relatedId", type)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", typeId);
                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_CLICK)
                        .withAttribute("relatedId", type)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", typeId);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same layout as EVENTS_ENENT, but under the Adservices_Track event name: type as relatedId,
     * typeId as type, Types as currentPage.
     */
    public static void EVENTS_ADSERVICES_TRACK(String type, String typeId, String Types) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.Adservices_Track)
                        .withAttribute("relatedId", type)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", typeId);
                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.Adservices_Track)
                        .withAttribute("relatedId", type)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", typeId);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records AWS_NOTIFICATION_CLICK. info goes under relatedId3 and Types under currentPage,
     * while relatedId and type keep keys that match their names.
     */
    public static void EVENTS_ENENTNotification(String relatedId, String info, String type, String Types) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.AWS_NOTIFICATION_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("relatedId3", info)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", type);
                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.AWS_NOTIFICATION_CLICK)
                        .withAttribute("relatedId", relatedId)
                        .withAttribute("relatedId3", info)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", type);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records NOTIFICATION_CLICK with a parameter-to-key mapping that differs from
     * EVENTS_ENENTNotification. Here type becomes relatedId, typeId becomes relatedId3, relatedId
     * becomes type, and Types becomes currentPage. Calling this in place of the other method
     * without reordering the arguments would file ids under different keys.
     */
    public static void EVENTS_ENENTNOTIFICATION_CLICK(String type, String typeId, String relatedId, String Types) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.NOTIFICATION_CLICK)
                        .withAttribute("relatedId", type)
                        .withAttribute("relatedId3", typeId)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", relatedId);
                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.NOTIFICATION_CLICK)
                        .withAttribute("relatedId", type)
                        .withAttribute("relatedId3", typeId)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", Types);
                event.withAttribute("type", relatedId);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records EVENTS_ENTER with id as relatedId and entry as currentPage, so the entry point is
     * reported in the page slot.
     */
    public static void EVENTS_CLICK_ENENT(String id, String entry) {

        try {
            if (BaseApplication.mSession.customer != null) {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_ENTER)
                        .withAttribute("relatedId", id)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", entry);
                BaseApplication.recordAmazonEvent(event);
            } else {
                AnalyticsEvent event = BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.EVENTS_ENTER)
                        .withAttribute("relatedId", id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", entry);
                BaseApplication.recordAmazonEvent(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Flattens every selection of every filter item into fieldName-value pairs, each followed by a
     * comma. For item color with selections red and blue, plus item size with M, the result is
     * color-red,color-blue,size-M, with the trailing comma. A null filterItems gives an empty
     * string. A null filter or a null selections list throws NullPointerException to the caller.
     */
    public static String FilterEventName(FilterEntity filter) {
        StringBuffer strfilterCondition = new StringBuffer();
        if (filter.filterItems != null) {
            for (int i = 0; i < filter.filterItems.size(); i++) {
                for (int h = 0; h < filter.filterItems.get(i).selections.size(); h++) {
                    strfilterCondition.append(filter.filterItems.get(i).fieldName + "-" + filter.filterItems.get(i).selections.get(h).value + ",");
                }

            }
        }
        return strfilterCondition.toString();
    }

    /**
     * Joins only the map values, each followed by a comma, and drops the keys. Order follows
     * HashMap iteration, which is not insertion order, so {a=x, b=y} may give x,y, or y,x,. An
     * empty map gives an empty string, and a null map throws NullPointerException.
     */
    public static String FilterEventName(HashMap<String, String> hashMap) {
        StringBuffer strfilterCondition = new StringBuffer();
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            strfilterCondition.append(entry.getValue() + ",");
        }
        return strfilterCondition.toString();
    }

    /**
     * Records PitPositionClick for a slot on the home page, with resourcepage_title fixed to home.
     * Every & in resource_type becomes @ and every _ in resource_content becomes @, so sale&new
     * becomes sale@new and summer_dress becomes summer@dress. A null resource_type or
     * resource_content throws NullPointerException, the second handler catches it, and nothing is
     * recorded.
     */
    public static void SensorsHomePitPositionClick(String resource_position, String resource_type, String resource_content, String page_sort) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resource_position", resource_position);
            properties.put("resourcepage_title", "home");
            properties.put("page_sort", page_sort);
            properties.put("resource_type", resource_type.replace("&", "@"));
            properties.put("resource_content", resource_content.replace("_", "@"));
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same PitPositionClick payload, but the page title comes from the caller and position_id is
     * sent as resource_position.
     */
    public static void SensorsHomePitPositionClickClog(String position_id, String resourcepage_title, String resource_type, String resource_content, String page_sort) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resource_position", position_id);
            properties.put("resourcepage_title", resourcepage_title);
            properties.put("page_sort", page_sort);
            properties.put("resource_type", resource_type.replace("&", "@"));
            properties.put("resource_content", resource_content.replace("_", "@"));
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PitPositionClick variant with resourcepage_title fixed to product; the same & and _
     * substitutions apply.
     */
    public static void SensorsHomePitPositionClickV1(String resource_position, String resource_type, String resource_content, String page_sort) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resource_position", resource_position);
            properties.put("resourcepage_title", "product");
            properties.put("page_sort", page_sort);
            properties.put("resource_type", resource_type.replace("&", "@"));
            properties.put("resource_content", resource_content.replace("_", "@"));
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload that takes the page title as its last argument. The order differs from
     * SensorsHomePitPositionClickClog, where the title comes second, so arguments cannot be copied
     * across unchanged.
     */
    public static void SensorsHomePitPositionClickV1(String resource_position, String resource_type, String resource_content, String page_sort, String resourcepage_title) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resource_position", resource_position);
            properties.put("resourcepage_title", resourcepage_title);
            properties.put("page_sort", page_sort);
            properties.put("resource_type", resource_type.replace("&", "@"));
            properties.put("resource_content", resource_content.replace("_", "@"));
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PitPositionClick for product pages, with resourcepage_title fixed to product. page_type is
     * sent as column, and pdetai_product_id names the product whose page holds the slot. No
     * page_sort is sent here.
     */
    public static void SensorsProductPitPositionClick(String resource_position, String resource_type, String resource_content, String product_position, String page_type, String pdetai_product_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resource_position", resource_position);
            properties.put("resourcepage_title", "product");
            properties.put("pdetai_product_id", pdetai_product_id);
            properties.put("column", page_type);
            properties.put("resource_type", resource_type.replace("&", "@"));
            properties.put("resource_content", resource_content.replace("_", "@"));
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PitPositionClick without any resourcepage_title key. The event carries only position,
     * page_sort and the substituted type and content.
     */
    public static void SensorsHomeSearchPitPositionClick(String resource_position, String resource_type, String resource_content, String page_sort) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("resource_position", resource_position);
            properties.put("page_sort", page_sort);
            properties.put("resource_type", resource_type.replace("&", "@"));
            properties.put("resource_content", resource_content.replace("_", "@"));
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records ProductListClick. Each optional field is added only when TextUtils.isEmpty reports
     * it non-empty, so an absent field is left out rather than sent blank. pageSort is written to
     * both page_sort and column.
     */
    public static void SensorsHomeProductListClick(String list_sort, String list_attribute, String product_position, String product_id, String pageSort) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(list_sort))
                properties.put("list_sort", list_sort);
            if (!TextUtils.isEmpty(list_attribute))
                properties.put("list_attribute", list_attribute);
            if (!TextUtils.isEmpty(product_position))
                properties.put("product_position", product_position);
            if (!TextUtils.isEmpty(product_id))
                properties.put("product_id", product_id);
            // These two puts run without a check. With a null pageSort, org.json put removes the
            // key instead of storing null, so both keys end up missing.
            properties.put("page_sort", pageSort);
            properties.put("column", pageSort);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like SensorsHomeProductListClick, except that column carries resource_position instead of
     * repeating pageSort.
     */
    public static void SensorsHomeProductListClickV3(String list_sort, String list_attribute, String product_position, String product_id, String pageSort, String resource_position) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(list_sort))
                properties.put("list_sort", list_sort);
            if (!TextUtils.isEmpty(list_attribute))
                properties.put("list_attribute", list_attribute);
            if (!TextUtils.isEmpty(product_position))
                properties.put("product_position", product_position);
            if (!TextUtils.isEmpty(product_id))
                properties.put("product_id", product_id);
            properties.put("page_sort", pageSort);
            properties.put("column", resource_position);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as SensorsHomeProductListClickV3: page_sort from pageSort and column from
     * resource_position.
     */
    public static void SensorsHomeProductListClickV2(String list_sort, String list_attribute, String product_position, String product_id, String pageSort, String resource_position) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(list_sort))
                properties.put("list_sort", list_sort);
            if (!TextUtils.isEmpty(list_attribute))
                properties.put("list_attribute", list_attribute);
            if (!TextUtils.isEmpty(product_position))
                properties.put("product_position", product_position);
            if (!TextUtils.isEmpty(product_id))
                properties.put("product_id", product_id);
            properties.put("page_sort", pageSort);
            properties.put("column", resource_position);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ProductListClick where column repeats pageSort, plus an optional page_content that is added
     * only when non-empty.
     */
    public static void SensorsHomeProductListClickV1(String list_sort, String list_attribute, String product_position, String product_id, String pageSort, String page_content) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(list_sort))
                properties.put("list_sort", list_sort);
            if (!TextUtils.isEmpty(list_attribute))
                properties.put("list_attribute", list_attribute);
            if (!TextUtils.isEmpty(product_position))
                properties.put("product_position", product_position);
            if (!TextUtils.isEmpty(product_id))
                properties.put("product_id", product_id);
            properties.put("page_sort", pageSort);
            properties.put("column", pageSort);
            if (!TextUtils.isEmpty(page_content))
                properties.put("page_content", page_content);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ProductListClick from a product detail page. resource_type and resource_content are sent as
     * given, without the & and _ substitutions the pit-position methods apply.
     */
    public static void SensorsProductDetailListClick(String list_sort, String list_attribute, String product_position, String product_id, String pageSort, String resource_type, String resource_content, String product_id2) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(list_sort))
                properties.put("list_sort", list_sort);
            if (!TextUtils.isEmpty(list_attribute))
                properties.put("list_attribute", list_attribute);
            if (!TextUtils.isEmpty(product_position))
                properties.put("product_position", product_position);
            // product_id2 is written first and product_id afterwards under the same key.
            // product_id therefore wins when both are non-empty, and product_id2 is only a
            // fallback: with product_id empty and product_id2 42, the event sends 42.
            if (!TextUtils.isEmpty(product_id2))
                properties.put("product_id", product_id2);
            if (!TextUtils.isEmpty(product_id))
                properties.put("product_id", product_id);
            if (!TextUtils.isEmpty(resource_type))
                properties.put("resource_type", resource_type);
            if (!TextUtils.isEmpty(resource_content))
                properties.put("resource_content", resource_content);
            properties.put("page_sort", pageSort);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records ProductDetaiPageView with whichever of the four list fields are non-empty. When all
     * four are empty, an event with no properties is still recorded.
     */
    public static void SensorsHomeProductDetaiPageView(String list_sort, String list_attribute, String product_position, String product_id) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(list_sort))
                properties.put("list_sort", list_sort);
            if (!TextUtils.isEmpty(list_attribute))
                properties.put("list_attribute", list_attribute);
            if (!TextUtils.isEmpty(product_position))
                properties.put("product_position", product_position);
            if (!TextUtils.isEmpty(product_id))
                properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductDetaiPageView, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports list exposure for the last visible row and up to five rows before it, six in total,
     * skipping any product already flagged. For lastVisibleItemPosition 7 the loop visits indices
     * 2 to 7; for 3 it visits 0 to 3; for a negative value it visits none. The index c is passed
     * as a string and SensorsHomeProductListExposure adds one, so index 2 is reported as position
     * 3.
     */
    public static void AddListItemProductListExposure(List<ProductEntity> productEntities, int lastVisibleItemPosition, FilterEntity filterEntity, JSONObject eventBusData) {
        try {
            // The else branch starts the window at 0, so an index under 5 never reads a negative
            // position.
            if (lastVisibleItemPosition >= 5) {
                for (int c = lastVisibleItemPosition - 5; c <= lastVisibleItemPosition; c++) {
                    Log.e("lastVisibleItemPosition", String.valueOf(c));
                    ProductEntity productEntity = productEntities.get(c);
                    // The flag is set before the report is sent. A product whose report fails
                    // inside SensorsHomeProductListExposure, which swallows its own errors, is
                    // still treated as reported on later scrolls.
                    if (!productEntity.isSensors) {
                        productEntity.isSensors = true;
                        // In effect the payload argument always equals eventBusData. The branches
                        // only choose between the filter's sorter and list attribute and EMPTY,
                        // depending on whether filterEntity is null.
                        if (filterEntity != null && eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposure(eventBusData, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c), productEntity.id);
                        else if (eventBusData == null && filterEntity != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposure(null, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c), productEntity.id);
                        else if (eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposure(eventBusData, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c), productEntity.id);
                        else
                            AmazonEventNameUtils.SensorsHomeProductListExposure(null, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c), productEntity.id);
                    }
                }
            } else
                for (int c = 0; c <= lastVisibleItemPosition; c++) {
                    Log.e("lastVisibleItemPosition", String.valueOf(c));
                    ProductEntity productEntity = productEntities.get(c);
                    if (!productEntity.isSensors) {
                        productEntity.isSensors = true;
                        if (filterEntity != null && eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposure(eventBusData, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c), productEntity.id);
                        else if (eventBusData == null && filterEntity != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposure(null, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c), productEntity.id);
                        else if (eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposure(eventBusData, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c), productEntity.id);
                        else
                            AmazonEventNameUtils.SensorsHomeProductListExposure(null, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c), productEntity.id);
                    }
                }
        } catch (Exception e) {
            // stop silently at the first item that cannot be reported
        }
    }

    /**
     * Walks the same six-row window as AddListItemProductListExposure over a list of
     * ShowrealityMoudle items and sets isSensors on each unflagged item. An index beyond the list
     * size throws, which ends the walk at that item.
     */
    public static void AddListItemPitPositionExposure(List<ShowrealityMoudle> showrealityMoudles, int lastVisibleItemPosition, JSONObject eventBusData) {
        try {
            if (lastVisibleItemPosition >= 5) {
                for (int c = lastVisibleItemPosition - 5; c <= lastVisibleItemPosition; c++) {
                    Log.e("lastVisibleItemPosition", String.valueOf(c));
                    ShowrealityMoudle showrealityMoudle = showrealityMoudles.get(c);

                    if (!showrealityMoudle.isSensors) {
                        showrealityMoudle.isSensors = true;

                    }
                }
            } else
                for (int c = 0; c <= lastVisibleItemPosition; c++) {
                    Log.e("lastVisibleItemPosition", String.valueOf(c));
                    ShowrealityMoudle showrealityMoudle = showrealityMoudles.get(c);
                    if (!showrealityMoudle.isSensors) {
                        showrealityMoudle.isSensors = true;

                    }
                }
        } catch (Exception e) {
            // stop silently at the first item that cannot be marked
        }
    }

    /**
     * Same window and flag rules as AddListItemProductListExposure, but this walk passes c + 1 and
     * calls SensorsHomeProductListExposureV1, which adds nothing, so index 2 is still reported as
     * position 3. Keep the pairs matched: passing c + 1 to SensorsHomeProductListExposure would
     * report position 4.
     */
    public static void AddListItemProductListExposureV1(List<ProductEntity> productEntities, int lastVisibleItemPosition, FilterEntity filterEntity, JSONObject eventBusData) {
        try {
            if (lastVisibleItemPosition >= 5) {
                for (int c = lastVisibleItemPosition - 5; c <= lastVisibleItemPosition; c++) {
                    Log.e("lastVisibleItemPosition", String.valueOf(c));
                    ProductEntity productEntity = productEntities.get(c);
                    if (!productEntity.isSensors) {
                        productEntity.isSensors = true;
                        if (filterEntity != null && eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(eventBusData, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c + 1), productEntity.id);
                        else if (eventBusData == null && filterEntity != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(null, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c + 1), productEntity.id);
                        else if (eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(eventBusData, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c + 1), productEntity.id);
                        else
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(null, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c + 1), productEntity.id);
                    }
                }
            } else
                for (int c = 0; c <= lastVisibleItemPosition; c++) {
                    Log.e("lastVisibleItemPosition", String.valueOf(c));
                    ProductEntity productEntity = productEntities.get(c);
                    if (!productEntity.isSensors) {
                        productEntity.isSensors = true;
                        if (filterEntity != null && eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(eventBusData, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c + 1), productEntity.id);
                        else if (eventBusData == null && filterEntity != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(null, filterEntity.sorter, filterEntity.getListAttribute(), String.valueOf(c + 1), productEntity.id);
                        else if (eventBusData != null)
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(eventBusData, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c + 1), productEntity.id);
                        else
                            AmazonEventNameUtils.SensorsHomeProductListExposureV1(null, AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, String.valueOf(c + 1), productEntity.id);
                    }
                }
        } catch (Exception e) {
            // stop silently at the first item that cannot be reported
        }
    }

    /**
     * Records PitPositionExposure from a payload built by EventBusData or EventBusAdapter.
     * resource_content is copied as is because those builders already replaced its underscores;
     * resource_type still gets & replaced by @. getString throws JSONException when any of the
     * four keys is missing, and the handler drops the event. A null payload records the event with
     * no properties; a present payload always gets page_sort home.
     */
    public static void SensorsHomePitPositionExposure(JSONObject eventBusData) {
        try {
            JSONObject properties = new JSONObject();
            if (eventBusData != null) {
                properties.put("resource_position", eventBusData.getString("resource_position"));
                properties.put("resourcepage_title", eventBusData.getString("resourcepage_title"));
                properties.put("resource_type", eventBusData.getString("resource_type").replace("&", "@"));
                properties.put("resource_content", eventBusData.getString("resource_content"));
                properties.put("page_sort", "home");
            }
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionExposure, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records DEEPlinkTrack with whichever UTM values are non-empty. isSensors tracks whether any
     * value was added, and the event is skipped entirely when all three are empty. With source set
     * and campaign and medium empty, only utm_source is sent.
     */
    public static void SensorsHomedeeplinkTrack( String utm_source, String utm_campaign, String utm_medium) {
        try {
            JSONObject properties = new JSONObject();
            boolean isSensors =false;
            if( !TextUtils.isEmpty(utm_source)){

                properties.put("utm_source",utm_source);
                isSensors =true;
            }
            if(!TextUtils.isEmpty(utm_campaign)){
                properties.put("utm_campaign",utm_campaign);
                isSensors =true;
            }
            if(!TextUtils.isEmpty(utm_medium)) {
                properties.put("utm_medium",utm_medium);
                isSensors =true;
            }
            if (isSensors) {
                BaseApplication.recordSensorsEvent(SensorsDataEventName.DEEPlinkTrack, properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as SensorsHomePitPositionExposure, but page_sort comes from the caller instead of being
     * fixed to home. It is set only when a payload is present.
     */
    public static void SensorsHomePitPositionExposureV1(JSONObject eventBusData, String page_sort) {
        try {
            JSONObject properties = new JSONObject();
            if (eventBusData != null) {
                properties.put("resource_position", eventBusData.getString("resource_position"));
                properties.put("resourcepage_title", eventBusData.getString("resourcepage_title"));
                properties.put("resource_type", eventBusData.getString("resource_type").replace("&", "@"));
                properties.put("resource_content", eventBusData.getString("resource_content"));
                properties.put("page_sort", page_sort);
            }
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PitPositionExposure, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records ProductListPageView from a payload. resource_position is optional, but
     * resourcepage_title, resource_type, resource_content and page_sort are required: a missing
     * one makes getString throw and drops the event. EventBusAdapter sets page_sort to home, while
     * EventBusData sets no page_sort. resource_content is sent twice, the second time as
     * page_content.
     */
    public static void SensorsHomePitProductListPageView(JSONObject eventBusData) {
        try {
            JSONObject properties = new JSONObject();
            if (eventBusData != null) {
                if (eventBusData.has("resource_position"))
                    properties.put("resource_position", eventBusData.getString("resource_position"));
                properties.put("resourcepage_title", eventBusData.getString("resourcepage_title"));
                properties.put("resource_type", eventBusData.getString("resource_type").replace("&", "@"));
                properties.put("resource_content", eventBusData.getString("resource_content"));
                properties.put("page_content", eventBusData.getString("resource_content"));
                properties.put("page_sort", eventBusData.getString("page_sort"));
            }
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListPageView, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records one ProductListExposure row. It copies the payload's resource fields when a payload
     * is present and always adds the list and product fields. The payload must hold all five keys
     * read below, page_sort included, or getString throws and the row is dropped.
     */
    public static void SensorsHomeProductListExposure(JSONObject eventBusData, String list_sort, String list_attribute, String product_position, String product_id) {
        try {
            JSONObject properties = new JSONObject();
            if (eventBusData != null) {
                properties.put("resource_position", eventBusData.getString("resource_position"));
                properties.put("resourcepage_title", eventBusData.getString("resourcepage_title"));
                properties.put("resource_type", eventBusData.getString("resource_type").replace("&", "@"));
                properties.put("resource_content", eventBusData.getString("resource_content"));
                properties.put("page_content", eventBusData.getString("resource_content"));
                properties.put("page_sort", eventBusData.getString("page_sort"));
            }
            properties.put("list_sort", list_sort);
            properties.put("list_attribute", list_attribute);
            // product_position arrives as a zero-based index string and is sent as a one-based
            // number: 0 becomes 1, 5 becomes 6. A non-numeric or null string throws
            // NumberFormatException, and nothing is recorded.
            properties.put("product_position", Integer.parseInt(product_position) + 1);
            properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListExposure, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant for callers that already pass a one-based position; product_position is sent
     * unchanged as a string. Every payload key except page_sort is optional, so payloads from
     * other screens that carry column or pdetai_product_id pass through. resource_type is copied
     * without the & substitution.
     */
    public static void SensorsHomeProductListExposureV1(JSONObject eventBusData, String list_sort, String list_attribute, String product_position, String product_id) {
        try {
            JSONObject properties = new JSONObject();
            if (eventBusData != null) {
                if (eventBusData.has("column"))
                    properties.put("column", eventBusData.getString("column"));
                properties.put("page_sort", eventBusData.getString("page_sort"));
                if (eventBusData.has("pdetai_product_id"))
                    properties.put("pdetai_product_id", eventBusData.getString("pdetai_product_id"));
                if (eventBusData.has("resource_content"))
                    properties.put("resource_content", eventBusData.getString("resource_content"));
                if (eventBusData.has("resource_type"))
                    properties.put("resource_type", eventBusData.getString("resource_type"));
                if (eventBusData.has("resourcepage_title"))
                    properties.put("resourcepage_title", eventBusData.getString("resourcepage_title"));
                if (eventBusData.has("page_content"))
                    properties.put("page_content", eventBusData.getString("page_content"));
            }
            properties.put("list_sort", list_sort);
            properties.put("list_attribute", list_attribute);
            properties.put("product_position", product_position);
            properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.ProductListExposure, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the AddToWishList outcome, with is_success taken as a string from the caller. A null
     * fail_reason is left out, because org.json put with a null value removes the key.
     */
    public static void SensorsHomeAddToWishList(String page_type, String is_success, String fail_reason, String page_sort) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_type", page_type);
            properties.put("is_success", is_success);
            properties.put("fail_reason", fail_reason);
            properties.put("page_sort", page_sort);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.AddToWishList, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records AddToWishListDetail with the list context and the product's position as given, with
     * no index shift.
     */
    public static void SensorsHomeAddToWishListDetail(String list_sort, String list_attribute, String product_position, String product_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("list_sort", list_sort);
            properties.put("list_attribute", list_attribute);
            properties.put("product_position", product_position);
            properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.AddToWishListDetail, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cart-button counterpart of SensorsHomeAddToWishList, with the same four string fields and
     * the same null handling.
     */
    public static void SensorsHomeAddToCartButtonClick(String page_type, String is_success, String fail_reason, String page_sort) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_type", page_type);
            properties.put("is_success", is_success);
            properties.put("fail_reason", fail_reason);
            properties.put("page_sort", page_sort);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.AddToCartButtonClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records AddToCartDetail, passing the position through unchanged.
     */
    public static void SensorsHomeAddToCartDetail(String list_sort, String list_attribute, String product_position, String product_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("list_sort", list_sort);
            properties.put("list_attribute", list_attribute);
            properties.put("product_position", product_position);
            properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.AddToCartDetail, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records CheckoutButtonClick. The boolean outcome is sent as the string true or false,
     * fail_reason only when non-empty, and page_sort always as shopping_cart.
     */
    public static void SensorsHomeCheckoutButtonClick(boolean is_success, String fail_reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_success", String.valueOf(is_success));
            if (!TextUtils.isEmpty(fail_reason))
                properties.put("fail_reason", fail_reason);
            properties.put("page_sort", "shopping_cart");
            BaseApplication.recordSensorsEvent(SensorsDataEventName.CheckoutButtonClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a failed PlaceOrderButtonClick with order and bag details. Each optional bag field
     * is checked for null, so a missing part just leaves that key out. is_success is always the
     * string false.
     */
    public static void SensorsHomePlaceOrderButtonClickFalse(String order_id, BagEntity bagEntity, String fail_reason) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("order_id", order_id);
            if (bagEntity != null && bagEntity.selectedPayMethod != null)
                properties.put("paymethod", bagEntity.selectedPayMethod.type);
            if (bagEntity != null && bagEntity.shippingMethod != null)
                properties.put("shippingmethod", bagEntity.shippingMethod.title);
            if (bagEntity != null && bagEntity.orderSummary != null && bagEntity.orderSummary.shippingPrice != null)
                properties.put("shipping_amount", bagEntity.orderSummary.shippingPrice.amount);
            // coupontype joins couponName, name and the code in parentheses, separated by spaces:
            // couponName SAVE10, name Ten off and code X1 give SAVE10 Ten off (X1). When
            // couponName is empty the result starts with a space. With no coupon it stays empty
            // but is still sent.
            StringBuffer coupontype = new StringBuffer();
            if (bagEntity != null && bagEntity.coupon != null) {
                if (!android.text.TextUtils.isEmpty(bagEntity.coupon.couponName))
                    coupontype.append(bagEntity.coupon.couponName);
                if (!android.text.TextUtils.isEmpty(bagEntity.coupon.name)) {
                    coupontype.append(" ");
                    coupontype.append(bagEntity.coupon.name);
                }
                if (!android.text.TextUtils.isEmpty(bagEntity.coupon.code)) {
                    coupontype.append(" ");
                    coupontype.append("(" + bagEntity.coupon.code + ")");
                }
            }
            properties.put("coupontype", coupontype.toString());
            if (bagEntity != null && bagEntity.orderSummary != null && bagEntity.orderSummary.couponDiscount != null)
                properties.put("coupon_amount", bagEntity.orderSummary.couponDiscount.amount);
            if (bagEntity != null && bagEntity.orderSummary != null)
                properties.put("pay_amount", bagEntity.orderSummary.orderTotal.amount);
            if (bagEntity != null && bagEntity.orderSummary != null && bagEntity.orderSummary.pointDiscount != null)
                properties.put("point_amount", bagEntity.orderSummary.pointDiscount.amount);
            properties.put("is_success", "false");
            properties.put("fail_reason", fail_reason);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.PlaceOrderButtonClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void SensorsHomePlaceOrderButtonClick(String order_id, BagEntity bagEntity) {
    }

    /**
     * Builds a resource payload and posts it as a sticky MessageEvent of kind PRODUCTLISTEXPOSURE,
     * so EventBus keeps the latest one for subscribers that register later. The payload has no
     * page_sort. A JSONException leaves a partial payload, which is still posted. A null
     * resource_content throws NullPointerException out of this method, because only JSONException
     * is caught, and nothing is posted.
     */
    public static void EventBusData(String resource_position, String resource_type, String resource_content, String resourcepage_title) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("resource_position", resource_position);
            properties.put("resource_type", resource_type);
            properties.put("resource_content", resource_content.replace("_", "@"));
            properties.put("resourcepage_title", resourcepage_title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.PRODUCTLISTEXPOSURE, properties));
    }

    /**
     * Returns a resource payload for the caller to pass on as eventBusData instead of posting it.
     * Unlike EventBusData, it skips resource_content when empty and adds page_sort home, which
     * SensorsHomeProductListExposure and SensorsHomePitProductListPageView require.
     */
    public static JSONObject EventBusAdapter(String resource_position, String resource_type, String resource_content, String resourcepage_title) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("resource_position", resource_position);
            properties.put("resource_type", resource_type);
            if (!TextUtils.isEmpty(resource_content))
                properties.put("resource_content", resource_content.replace("_", "@"));
            properties.put("resourcepage_title", resourcepage_title);
            properties.put("page_sort", "home");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;

    }

    /**
     * Records BuyNowClick with the four caller strings sent as given; a null value leaves its key
     * out.
     */
    public static void SensorsSuperBuyNowClick(String page_sort, String page_type, String is_success, String fail_reason) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_sort", page_sort);
            properties.put("page_type", page_type);
            properties.put("is_success", is_success);
            properties.put("fail_reason", fail_reason);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.BuyNowClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records BuyNowDetail with the list context and the position unchanged.
     */
    public static void SensorsSuperBuyNowDetail(String list_sort, String list_attribute, String product_position, String product_id) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("list_sort", list_sort);
            properties.put("list_attribute", list_attribute);
            properties.put("product_position", product_position);
            properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.BuyNowDetail, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds properties for BaseApplication.SensorsregisterSuperProperties: site identity from the
     * app name, device language, platform, login state, local time and cached currency. Every
     * failure, a null context included, is absorbed with no output.
     */
    public static void SensorsSuperProperties(Context context) {
        try {
            JSONObject properties = new JSONObject();
            // The app name with spaces removed and lower-cased, so My Shop gives myshop; site_id
            // and site_type carry the same value.
            properties.put("site_id", context.getString(R.string.app_name).replace(" ", "").toLowerCase());
            properties.put("site_type", context.getString(R.string.app_name).replace(" ", "").toLowerCase());
            properties.put("site_language", Locale.getDefault().getLanguage());
            properties.put("platform_type", "android");
            // Time of this call in the yyyy-MM-dd HH:mm:ss pattern; the string is fixed at the
            // moment this method runs.
            properties.put("local_time", getNowDay("yyyy-MM-dd HH:mm:ss"));
            // is_login is sent as a string derived from mSession.hasLogin(), not as a JSON
            // boolean.
            if (BaseApplication.mSession.hasLogin())
                properties.put("is_login", "true");
            else
                properties.put("is_login", "false");
            android.text.TextUtils.isEmpty(ACache.get(context).getAsString("currency"));
            properties.put("currency", ACache.get(context).getAsString("currency"));
            BaseApplication.SensorsregisterSuperProperties(properties);
        } catch (Exception e) {

        }

    }

    /**
     * Records cLogHomepageView. isClog picks the homepage_partition label, clog-topic when true
     * and clog-homesetction otherwise, and the feature title is sent as partition_name.
     */
    public static void SensorscLogHomepageView(boolean isClog, String feature_title) {
        try {
            JSONObject properties = new JSONObject();
            if (isClog)
                properties.put("homepage_partition", "clog-topic");
            else
                properties.put("homepage_partition", "clog-homesetction");
            properties.put("partition_name", feature_title);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.cLogHomepageView, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records clogThemeLineClick, adding each string field only when non-empty. The counts arrive
     * as strings and are sent as strings.
     */
    public static void SensorschemeLineClick(String entrance_content, String theme_name, String recommend_belongs_contentID, String recommend_belongs_contentname, String content_ID, String content_name, String material_type,
                                             String thumbsup_num, String comments_num, String views_num, String content_position, boolean if_click_addtobag) {
        try {
            JSONObject properties = new JSONObject();
            if (!TextUtils.isEmpty(entrance_content))
                properties.put("entrance_content", entrance_content);
            if (!TextUtils.isEmpty(theme_name))
                properties.put("theme_name", theme_name);
            if (!TextUtils.isEmpty(recommend_belongs_contentID))
                properties.put("recommend_belongs_contentID", recommend_belongs_contentID);
            if (!TextUtils.isEmpty(recommend_belongs_contentname))
                properties.put("recommend_belongs_contentname", recommend_belongs_contentname);
            if (!TextUtils.isEmpty(content_ID))
                properties.put("content_ID", content_ID);
            if (!TextUtils.isEmpty(content_name))
                properties.put("content_name", content_name);
            if (!TextUtils.isEmpty(material_type))
                properties.put("material_type", material_type);
            if (!TextUtils.isEmpty(thumbsup_num))
                properties.put("thumbsup_num", thumbsup_num);
            if (!TextUtils.isEmpty(comments_num))
                properties.put("comments_num", comments_num);
            if (!TextUtils.isEmpty(views_num))
                properties.put("views_num", views_num);
            if (!TextUtils.isEmpty(content_position))
                properties.put("content_position", content_position);
            // if_click_addtobag is always sent, as a JSON boolean, unlike the string true or false
            // used by the checkout events.
            properties.put("if_click_addtobag", if_click_addtobag);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.clogThemeLineClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records clogAddToBagDetail, linking a product to the content it was added from.
     */
    public static void SensorscAddToBagDetail(String belongs_contentid, String belongs_contentname, String product_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("belongs_contentid", belongs_contentid);
            properties.put("belongs_contentname", belongs_contentname);
            properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.clogAddToBagDetail, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records cloglogShareClick with the content and the chosen share target under the
     * share_plaform key.
     */
    public static void SensorscShareClick(String belongs_contentid, String belongs_contentname, String share_plaform) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("belongs_contentid", belongs_contentid);
            properties.put("belongs_contentname", belongs_contentname);
            properties.put("share_plaform", share_plaform);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.cloglogShareClick, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records clogAddToWishDetail, mirroring SensorscAddToBagDetail under the wish-list event
     * name.
     */
    public static void SensorscAddToWishDetail(String belongs_contentid, String belongs_contentname, String product_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("belongs_contentid", belongs_contentid);
            properties.put("belongs_contentname", belongs_contentname);
            properties.put("product_id", product_id);
            BaseApplication.recordSensorsEvent(SensorsDataEventName.clogAddToWishDetail, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current time with the given SimpleDateFormat pattern; an invalid pattern throws
     * IllegalArgumentException to the caller.
     */
    public static String getNowDay(String sFormat) {
        Date currentTime = new Date();
        // A new formatter is made per call because SimpleDateFormat is not thread-safe and is
        // never shared here. Locale.US keeps digits and names in ASCII English whatever the device
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat(sFormat, Locale.US);
        String dateString = formatter.format(currentTime);
        return dateString;
    }
}
