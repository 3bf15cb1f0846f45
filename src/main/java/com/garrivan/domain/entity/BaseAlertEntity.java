package com.garrivan.domain.entity;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * One notification as the server lists it: its id, its type and its content. Read from JSON it
 * becomes the Alert*Entity of its type (an unknown type gives AlertOnlyTextEntity), so the list can
 * pick each row's layout by class.
 */
@JsonAdapter(BaseAlertEntity.TypeDeserializer.class)
public class BaseAlertEntity implements Serializable {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_COUPON = 2;
    public static final int TYPE_CREDIT = 3;
    public static final int TYPE_ONLY_TEXT = 4;
    public static final int TYPE_PRODUCT_LIST = 5;
    public static final int TYPE_SMALL_IMAGE_AND_TEXT = 6;

    public String id;
    public int type;
    public Model model;

    /**
     * The notification's content: title, message, image, time (milliseconds) and link.
     */
    public static class Model implements Serializable {
        public String title;
        public String message;
        public String image;
        public long time;
        public DeepLinkEntity deepLink;
    }

    /**
     * Reads a notification as the Alert*Entity its type names.
     */
    public static class TypeDeserializer implements JsonDeserializer<BaseAlertEntity> {
        @Override
        public BaseAlertEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            int type = 0;
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                if (object.has("type") && !object.get("type").isJsonNull()) {
                    type = object.get("type").getAsInt();
                }
            }
            return context.deserialize(json, classOf(type));
        }

        private static Class<? extends BaseAlertEntity> classOf(int type) {
            switch (type) {
                case TYPE_BANNER:
                    return AlertBannerEntity.class;
                case TYPE_COUPON:
                    return AlertCouponEntity.class;
                case TYPE_CREDIT:
                    return AlertCreditEntity.class;
                case TYPE_PRODUCT_LIST:
                    return AlertProductListEntity.class;
                case TYPE_SMALL_IMAGE_AND_TEXT:
                    return AlertSmallImageAndTextEntity.class;
                default:
                    return AlertOnlyTextEntity.class;
            }
        }
    }
}
