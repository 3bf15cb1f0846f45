/*
 * Gives the picker library this app's look and callbacks. getUiConfig sets the colours and
 * supplies custom title bar, item, preview, crop and folder views. displayImage loads each grid or
 * preview image with Glide, and showProgressDialog shows a platform progress dialog during crop or
 * load work. The two tip callbacks have empty bodies and each intercept hook returns false. The
 * class keeps no state between calls.
 */
package com.dalvitro.dalvitro.view.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.CustomCropControllerView;
import com.dalvitro.dalvitro.view.CustomPickerItem;
import com.dalvitro.dalvitro.view.CustomPreviewControllerView;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXFolderItemView;
import com.ypx.imagepicker.views.wx.WXTitleBar;

import java.util.ArrayList;

public class CustomImgPickerPresenter implements IPickerPresenter {

    @Override
    @NonNull
    public PickerUiConfig getUiConfig(@Nullable Context context) {
        // A new config is built on every call, so changes made to a returned config do not carry
        // over to the next call.
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setShowStatusBar(true);
        // Sets a red theme colour, with a dark grey status bar and picker background.
        uiConfig.setThemeColor(Color.parseColor("#e64545"));
        uiConfig.setStatusBarColor(Color.parseColor("#222222"));
        uiConfig.setPickerBackgroundColor(Color.parseColor("#222222"));
        uiConfig.setFolderListOpenDirection(1);
        uiConfig.setFolderListOpenMaxMargin(0);
        // The anonymous provider replaces only some views; the title bar and folder item start
        // from the library's own defaults and are then adjusted.
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                // The cast assumes the default title bar is a WXTitleBar; any other type would
                // throw ClassCastException here.
                WXTitleBar titleBar = (WXTitleBar) super.getTitleBar(context);
                titleBar.setCompleteText("");
                titleBar.setCompleteBackground(null, null);
                // Both completion text colours are set to black.
                titleBar.setCompleteTextColor(Color.parseColor("#000000"), Color.parseColor("#000000"));
                titleBar.centerTitle();
                titleBar.setShowArrow(true);
                titleBar.setCanToggleFolderList(true);
                // Replaces the title bar's back icon with the app's close drawable.
                titleBar.setBackIconID(R.mipmap.picker_crop_close);
                return titleBar;
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                // Supplies no bottom bar.
                return null;
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // Grid cells, preview controls and crop controls all come from the app's own view
                // classes.
                return new CustomPickerItem(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {

                return new CustomPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return new CustomCropControllerView(context);
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                // Relies on the same cast assumption as the title bar, here that the default
                // folder row is a WXFolderItemView.
                WXFolderItemView folderItemView = (WXFolderItemView) super.getFolderItemView(context);
                folderItemView.setIndicatorColor(Color.parseColor("#859D7B"));
                return folderItemView;
            }


        });
        return uiConfig;
    }

    /**
     * Picker tips are not shown anywhere.
     */
    @Override
    public void tip(Context context, String tip) {

    }

    @Override
    public void displayImage(View view, ImageItem item, int width, boolean isThumbnail) {
        Object crop_url;
        // Picks the image source in this order: the crop result if it is non-empty, else the
        // item's Uri, else its path. For example, an item with no crop URL and a null Uri loads
        // from path.
        final Object url = item.getUri() != null ? item.getUri() : item.path;
        if (item.getCropUrl() != null && item.getCropUrl().length() > 0) {
            crop_url = item.getCropUrl();
        } else {
            crop_url = url;
        }
        // Thumbnails decode as RGB_565 and are resized to the given width, so width 240 gives a
        // 240-pixel override. Full images decode as ARGB_8888 at their original size. The final
        // cast requires view to be an ImageView.
        Glide.with(view.getContext())
                .load(crop_url)
                .apply(new RequestOptions()
                        .format(isThumbnail ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(isThumbnail ? width : Target.SIZE_ORIGINAL)
                .into((ImageView) view);
    }

    /**
     * 自己设置弹窗，用户可以直接调端内自己的弹出窗口UI来进行进度信息提示.
     */
    @Override
    public DialogInterface showProgressDialog(@Nullable Activity activity, ProgressSceneEnum scene) {
        // The crop scene gets the cropping message and every other scene gets the loading message.
        return ProgressDialog.show(activity, null, scene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean interceptCameraClick(@Nullable Activity activity, ICameraExecutor executor) {
        // Returns false for camera clicks.
        return false;
    }

    @Override
    public boolean interceptItemClick(@Nullable Activity activity, ImageItem item, ArrayList<ImageItem> allImages, ArrayList<ImageItem> selectItems, BaseSelectConfig config, PickerItemAdapter adapter, boolean isAddSelect, @Nullable IReloadExecutor executor) {
        // Returns false for item clicks; none of the passed lists or the adapter is touched.
        return false;
    }

    /**
     * No message is shown when the selection would exceed maxTip.
     */
    @Override
    public void overMaxCountTip(Context context, int maxTip) {

    }

    @Override
    public boolean interceptPickerCompleteClick(@Nullable Activity activity, ArrayList<ImageItem> selectList, BaseSelectConfig config) {

        // Returns false without reading selectList or config.
        return false;
    }

    @Override
    public boolean interceptPickerCancel(@Nullable Activity activity, ArrayList<ImageItem> result) {


        // Returns false on cancel as well, leaving result untouched.
        return false;
    }


}
