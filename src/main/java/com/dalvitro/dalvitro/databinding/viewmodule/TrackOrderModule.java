package com.dalvitro.dalvitro.databinding.viewmodule;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garrivan.domain.entity.TrackOrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Data-binding wrapper around one package of an order's tracking list: its status, its latest
 * tracking message and the time of that message.
 */
public class TrackOrderModule extends BaseObservable {

    private final TrackOrderEntity.ResultBean productEntity;

    public TrackOrderModule(TrackOrderEntity.ResultBean productEntity) {
        this.productEntity = productEntity;
    }

    @Bindable
    public TrackOrderEntity.ResultBean getProductEntity() {
        return productEntity;
    }

    @Bindable
    public String getMessage() {
        return productEntity == null ? null : productEntity.getMessage();
    }

    /**
     * Time of the latest tracking message as "yyyy-MM-dd HH:mm"; empty when unknown.
     */
    @Bindable
    public String getTime() {
        if (productEntity == null || productEntity.getTime() <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(productEntity.getTime()));
    }
}
