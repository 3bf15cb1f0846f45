/*
 * Lets a signed-in user put together a showcase post from up to six images, a written message and
 * products picked from their history, then preview it or upload it. The selected images (picList)
 * drive the thumbnail grid, which is rebuilt after every change. The chosen products
 * (productEntities) drive the horizontal product list and always end with one placeholder entry
 * whose productId is "1", so a size of 1 means no real product is chosen. Posting compresses each
 * image first and sends a single request once every image has finished compressing.
 */
package com.dalvitro.dalvitro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityShowcaseBinding;
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.MyDialog;
import com.dalvitro.dalvitro.view.adapter.ProductShowCaseAdapter;
import com.dalvitro.dalvitro.view.customview.EditShowCaseBottimDialog;
import com.dalvitro.dalvitro.view.presenter.CustomImgPickerPresenter;
import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.MultipartBodyUtils;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ProductShowCaseModule;
import com.garrivan.domain.entity.ShowCaseProductModule;
import com.garrivan.domain.entity.ShowCaseViewModule;
import com.garrivan.domain.interactor.BaseObserver;
import com.garrivan.domain.module.BaseResponse;
import com.google.gson.Gson;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.utils.PViewSizeUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShowCaseActivity extends RxActivity {
    /**
     * Images currently selected; the grid, the preview and the upload are all built from this
     * list.
     */
    private ArrayList<ImageItem> picList = new ArrayList<>();
    /**
     * Multipart upload parts, one per image that has finished compressing; cleared at the start of
     * each post.
     */
    private ArrayList<MultipartBody.Part> images = new ArrayList<>();
    /**
     * Local file paths to compress for upload, preferring an image's crop URL over its path.
     */
    private ArrayList<String> picListFile = new ArrayList<>();

    private CustomImgPickerPresenter customImgPickerPresenter;
    @Inject
    AppApi appApi;
    ActivityShowcaseBinding showcaseBinding;
    public ProductShowCaseAdapter productShowCaseAdapter;
    /**
     * Caps both the picker selection and the grid; at this count the add tile is hidden.
     */
    final int maxCount = 6;
    /**
     * Products chosen for the post plus the trailing placeholder with productId "1"; the adapter
     * shows this same list instance.
     */
    List<ProductShowCaseModule> productEntities = new ArrayList<>();
    /**
     * The user's product history from the server; empty until the request succeeds, and preview
     * and product editing refuse to run while it is empty.
     */
    List<ProductShowCaseModule> productEntitiesAll = new ArrayList<>();
    public static boolean isFlag=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase);
        showcaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_showcase);
        // Injection must come before initData, because initData calls getHistoryProduct, which
        // uses appApi.
        initialInjector();
        initView();
        initData();
        // Runs after initData has added the placeholder, so the preview button starts in its
        // disabled style.
        isPreview();
    }

    private void initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    public void initView() {
        customImgPickerPresenter = new CustomImgPickerPresenter();
        showcaseBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Preview runs its own checks and only opens a screen when every check passes.
        showcaseBinding.tvPreview.setOnClickListener(v -> {previewData();});

        showcaseBinding.tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.mSession.hasLogin()) {
                    postData();
                } else {
                    // The login screen depends on the app's package name: one package value opens
                    // LoginActivity and any other opens LoginBtfeelActivity.
                    if ("com.geeko.ivrose".equals(getPackageName())){
                        Intent intent = new Intent(ShowCaseActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(ShowCaseActivity.this, LoginBtfeelActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Used by both the close icon and the back button; the activity finishes only when the user
     * confirms.
     */
    private void showDialog() {
        new MyDialog(mContext, R.style.mdialog, getResources().getString(R.string.determine_whether_to_exit), getResources().getString(R.string.confirm), new MyDialog.OncloseListener() {
            @Override
            public void onClick(boolean confirm) {
                if (confirm) {
                    finish();
                }
            }
        }).show();
    }

    /**
     * A size above 1 means at least one real product besides the placeholder, so the button gets
     * its dark style; otherwise it gets the grey style.
     */
    public void isPreview() {
        if(productEntities.size() > 1){
            showcaseBinding.tvPreview.setTextColor(getResources().getColor(R.color.color_222222));
            showcaseBinding.tvPreview.setBackgroundResource(R.drawable.bg_showcase_black);
        }else {
            showcaseBinding.tvPreview.setTextColor(getResources().getColor(R.color.color_999999));
            showcaseBinding.tvPreview.setBackgroundResource(R.drawable.bg_showcase_cacaca);
        }
    }

    /**
     * Checks run in this order and the first failure shows a toast and returns: history loaded, at
     * least one photo, a non-blank message, a real product chosen.
     */
    public void previewData() {
        if (productEntitiesAll == null || productEntitiesAll.size() == 0) {
            UIUitls.showToast(getResources().getString(R.string.only_supports_the_uesers));
            return;
        }
        if (picList == null || picList.size() == 0) {
            UIUitls.showToast(R.string.show_detail_select_photo);
            return;
        }
        if (TextUtils.isEmpty(showcaseBinding.edMessage.getText().toString().trim())) {
            UIUitls.showToast(R.string.show_detail_write_des);
            return;
        }
        if (productEntities == null || productEntities.size() == 1) {
            UIUitls.showToast(R.string.select_product);
            return;
        }
        if (productEntities.size() > 1) {
            ShowCaseViewModule showCaseViewModule = new ShowCaseViewModule();
            for (ImageItem imageItem : picList) {
                if(imageItem.getCropUrl() != null){
                    // A cropped image is shown from its crop URL; an uncropped one from its
                    // original path.
                    showCaseViewModule.listHead.add(imageItem.getCropUrl());
                }else {
                    showCaseViewModule.listHead.add(imageItem.getPath());
                }
            }
            showCaseViewModule.message = showcaseBinding.edMessage.getText().toString();
            List<ProductEntity> listProducts = new ArrayList<>();
            for (ProductShowCaseModule productShowCaseAdapters : productEntities) {
                // Skips the placeholder entry so that only real products reach the preview.
                if (!productShowCaseAdapters.productId.equals("1")) {
                    listProducts.add(productShowCaseAdapters.product);
                }
            }
            Intent intent = new Intent(mContext, PreviewActivity.class);
            Bundle bundle = new Bundle();
            showCaseViewModule.listJson = new Gson().toJson(listProducts);
            // Only the first image sets the aspect. If it was cropped, a fixed 4:5 ratio is sent;
            // otherwise its own pixel size, for example 1080 by 1350.
            if(picList.get(0).getCropUrl() != null){
                showCaseViewModule.width = 4;
                showCaseViewModule.height = 5;
            }else {
                showCaseViewModule.width = picList.get(0).width;
                showCaseViewModule.height = picList.get(0).height;
            }
            // The preview screen receives everything as a single Serializable extra under the key
            // "showcase".
            bundle.putSerializable("showcase", showCaseViewModule);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    public void initData() {
        // Builds the grid before any image is chosen, which leaves only the add tile showing
        // "0/6".
        refreshGridLayout();
        ProductShowCaseModule productShowCaseModule1 = new ProductShowCaseModule();
        // The placeholder productId "1" is how the rest of the class recognises this entry and
        // excludes it from preview and upload.
        productShowCaseModule1.productId = "1";
        productShowCaseModule1.product = new ProductEntity();
        productEntities.add(productShowCaseModule1);

        showcaseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        productShowCaseAdapter = new ProductShowCaseAdapter();
        productShowCaseAdapter.setProductEntities(productEntities);
        showcaseBinding.recyclerView.setAdapter(productShowCaseAdapter);

        productShowCaseAdapter.setOnLikeClickListener(new ProductShowCaseAdapter.OnLikeClickListener() {
            @Override
            public void onCloseProduct(int position) {
                // The position comes from the adapter and indexes the same productEntities list
                // the adapter displays.
                productEntities.remove(position);
                isPreview();
                productShowCaseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDialog() {
                if (productEntitiesAll == null || productEntitiesAll.size() == 0) {
                    UIUitls.showToast(getResources().getString(R.string.only_supports_the_uesers));
                    return;
                }
                onClickProducts();
            }
        });
        getHistoryProduct();
    }

    /**
     * Runs only when signed in, so a signed-out user keeps an empty history and both preview and
     * product editing stay blocked.
     */
    public void getHistoryProduct() {
        if (BaseApplication.mSession.hasLogin()) {
            Observable<BaseResponse<ArrayList<ProductShowCaseModule>>> baseResponseObservable = appApi.getHistoyProduct(0, 1000);
            execute(new OvserverHistoySubscriber(), baseResponseObservable);
        }
    }

    private class OvserverHistoySubscriber extends BaseObserver<List<ProductShowCaseModule>> {

        @Override
        protected void onHandleSuccess(List<ProductShowCaseModule> productShowCaseModules) {
            // Appends to the history rather than replacing it; onClickProducts reads this list
            // each time it opens the dialog.
            productEntitiesAll.addAll(productShowCaseModules);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * 刷新网格布局
     */
    private void refreshGridLayout() {
        showcaseBinding.gridLayout.setVisibility(View.VISIBLE);//保证可见性
        showcaseBinding.gridLayout.removeAllViews();//清除
        // Cell size is the screen width minus 20dp, divided into four square cells; for example a
        // 1080px screen at density 3 gives 1080 - 60 = 1020, so each cell is 255px.
        int itemW = PViewSizeUtils.getScreenWidth(this) - PViewSizeUtils.dp(this, 20F); //可用宽度
        int w = itemW / 4;//每个item的宽度
        int h = w; //每个item的高度
        int size = picList.size();// 数据
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, h);// 布局参数

        // At six or more images no add tile is built, so the user can only remove images, not add
        // them.
        if (size >= maxCount) {
            showcaseBinding.gridLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.a_layout_pic_select, null);
                item.setLayoutParams(params);
                item.setPadding(PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5));
                setPicItemClick(item, i);
                showcaseBinding.gridLayout.addView(item);
            }
        } else {
            showcaseBinding.gridLayout.setVisibility(View.VISIBLE);

            RelativeLayout addItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_add_pic, null);
            addItem.setLayoutParams(params);
            TextView imgView = (TextView) addItem.findViewById(R.id.tv_views);
            addItem.setPadding(PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5));
            addItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startPick();

                }
            });

            for (int i = 0; i < size; i++) {
                RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.a_layout_pic_select, null);
                item.setLayoutParams(params);
                item.setPadding(PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5), PViewSizeUtils.dp(mContext, 5));
                setPicItemClick(item, i);
                showcaseBinding.gridLayout.addView(item);
            }
            // The add tile shows the current count out of six, for example "3/6", and is added
            // after the thumbnails so it sits last.
            imgView.setText(size + "/6");
            showcaseBinding.gridLayout.addView(addItem);
        }
    }

    /**
     * 选择图片
     */
    public void startPick() {
        Set<MimeType> mimeTypes = getMimeTypes();
        // The previously selected images are passed back in, so a new pick starts from the current
        // selection instead of adding to it; only the image types from getMimeTypes are offered.
        ImagePicker.withMulti(customImgPickerPresenter)
                .setMaxCount(maxCount)
                .setColumnCount(4)//每行显示个数
                .mimeTypes(mimeTypes)
                .setSelectMode(1)
                .setDefaultOriginal(false)
                .setPreviewVideo(false)
                .showCamera(true)//contain camera option
                .showCameraOnlyInAllMediaSet(true)//if true show camera option else use selected category show camera option
                .setPreview(true)     //show  preview menu while showing all image or videos
                .setVideoSinglePick(false)//video selection support single pick
                .setSinglePickWithAutoComplete(false)//pick completed instantly while pick a single image or video
                .setSinglePickImageOrVideoType(false)//pick a single image or pick a single video
                .setMaxVideoDuration(2 * 60 * 1000)//max video record duration
                .setMinVideoDuration(5 * 1000)//min video record duration
                .setSingleCropCutNeedTop(true)
                .setLastImageList(picList)//set default selected image list
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener2() {//image or video pick complete callback
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> imsges) {
                        // The picker's result replaces the selection, but the grid is redrawn only
                        // when the preview screen that opens next reports back.
                        picList = imsges;
                        CustomImgPickerPresenter customImgPickerPresenter = (CustomImgPickerPresenter) ShowCaseActivity.this.customImgPickerPresenter;
                        ArrayList<Object> pathList = new ArrayList<>();
                        for (ImageItem imageItem:picList){
                            if(imageItem.getCropUrl() != null && imageItem.getCropUrl().length() > 0){
                                pathList.add(imageItem.getCropUrl());
                            }else {
                                // Crop URLs are used only when they are non-null and non-empty;
                                // any other item falls back to its path.
                                pathList.add(imageItem.path);
                            }
                        }
                        ImagePicker.preview(ShowCaseActivity.this, customImgPickerPresenter, pathList, 0, new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> deleteimsges) {
                                // The preview's result replaces the list contents in place, which
                                // keeps any images the user deleted there out of the selection.
                                picList.clear();
                                picList.addAll(deleteimsges);
                                refreshGridLayout();
                            }

                        });
                    }

                    @Override
                    public void onPickFailed(PickerError error) {

                    }
                });
    }


    /**
     * 发布
     */
    public void postData() {
        // Clearing both lists first means the completion check in onSuccess counts only this
        // attempt's results.
        images.clear();
        picListFile.clear();
        for (ImageItem list : picList) {
            if(list.getCropUrl() != null){
                picListFile.add(list.getCropUrl());
            }else {
                // An image with neither a crop URL nor a path is left out, so picListFile can be
                // shorter than picList.
                if(list.getPath() != null){
                    picListFile.add(list.getPath());
                }

            }
        }
        if (picList == null || picList.size() == 0) {
            UIUitls.showToast(R.string.show_detail_select_photo);
            return;
        }
        if (TextUtils.isEmpty(showcaseBinding.edMessage.getText().toString().trim())) {
            UIUitls.showToast(R.string.show_detail_write_des);
            return;
        }
        if (productEntities == null || productEntities.size() == 1) {
            UIUitls.showToast("Select a product");
            return;
        }

        Luban.with(this)
                .load(picListFile)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are filtered out of compression, since
                        // compressing would lose a GIF's animation.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Every part is sent under the form field name "imageFiles".
                        images.add(MultipartBodyUtils.Companion.prepareFilePart("imageFiles", file));
                        // The request is sent only once the part count reaches the number of
                        // paths, that is, after the last image has finished compressing.
                        if (images.size() == picListFile.size()) {
                            RequestBody resultMessage = RequestBody.create(MediaType.parse("text"), showcaseBinding.edMessage.getText().toString());
                            RequestBody isOnlyFlag = RequestBody.create(MediaType.parse("text"), "false");
                            String productIds = "";
                            for (ProductShowCaseModule productEntity : productEntities) {
                                if (!productEntity.productId.equals("1")) {
                                    productIds += productEntity.productId + ",";
                                }
                            }

                            // Builds a comma-joined list of ids and drops the trailing comma; for
                            // example ids "12" and "34" give "12,34," and then "12,34". The check
                            // above guarantees at least one real id.
                            String ids = productIds.substring(0, productIds.length() - 1);
                            RequestBody productIdsList = RequestBody.create(MediaType.parse("text"), ids);
                            Observable<BaseResponse> baseResponseObservable = appApi.postShowing(images, resultMessage, isOnlyFlag, productIdsList);
                            // The loading indicator is hidden again in OvserverPostSubscriber, on
                            // both success and error.
                            showIndicator();
                            execute(new OvserverPostSubscriber(), baseResponseObservable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUitls.showToast("Photo processing failed, please try again");
                    }
                }).launch();
    }


    /**
     * 设置图片点击事件
     */
    private void setPicItemClick(RelativeLayout item, final int pos) {
        // Relies on the item layout order: child 0 is the thumbnail ImageView and child 1 is the
        // close container.
        ImageView imageView = (ImageView) item.getChildAt(0);
        RelativeLayout close = (RelativeLayout) item.getChildAt(1);
        displayImage(picList.get(pos), imageView);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured pos stays valid because every change rebuilds the whole grid and
                // reassigns positions from 0.
                picList.remove(pos);
                refreshGridLayout();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomImgPickerPresenter customImgPickerPresenter = (CustomImgPickerPresenter) ShowCaseActivity.this.customImgPickerPresenter;
                ArrayList<ImageItem> lists = picList;
                ArrayList<Object> pathList = new ArrayList<>();
                for (ImageItem imageItem:lists){
                    if(imageItem.getCropUrl() != null && imageItem.getCropUrl().length() > 0){
                        pathList.add(imageItem.getCropUrl());
                    }else {
                        pathList.add(imageItem.path);
                    }
                }
                // Opens the preview at the tapped image; whatever list it returns becomes the new
                // selection.
                ImagePicker.preview(ShowCaseActivity.this, customImgPickerPresenter, pathList, pos, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> deleteimsges) {
                        picList.clear();
                        picList.addAll(deleteimsges);
                        refreshGridLayout();
                    }

                });
            }
        });
    }

    /**
     * 显示图片信息
     */
    private void displayImage(ImageItem imageItem, ImageView thumbView) {

        // Priority for the thumbnail source: a non-empty crop URL first, then the content URI,
        // then the file path.
        if (imageItem.getCropUrl() != null && imageItem.getCropUrl().length() > 0) {
            Glide.with(mContext)
                    .load(imageItem.getCropUrl())
                    .into(thumbView);
        } else if (imageItem.getUri() != null) {
            Glide.with(mContext)
                    .load(imageItem.getUri())
                    .into(thumbView);
        } else {
            Glide.with(mContext)
                    .load(imageItem.path)
                    .into(thumbView);
        }
    }

    public Set<MimeType> getMimeTypes() {
        // Only still-image types are offered, so the video options set on the picker have no
        // effect.
        Set<MimeType> mimeTypeSet = new HashSet<>();
        mimeTypeSet.add(MimeType.JPEG);
        mimeTypeSet.add(MimeType.PNG);
        mimeTypeSet.add(MimeType.GIF);
        mimeTypeSet.add(MimeType.BMP);
        mimeTypeSet.add(MimeType.WEBP);
        return mimeTypeSet;
    }

    public void onClickProducts() {
        ShowCaseProductModule showCaseProductModuleProductModule = new ShowCaseProductModule();
        for (int i = 0; i < productEntitiesAll.size(); i++) {
            // Clears isSelected on every history entry so the dialog's selection comes only from
            // productsSelect, which holds the current choices including the placeholder.
            productEntitiesAll.get(i).isSelected = false;
        }
        showCaseProductModuleProductModule.productsSelect.addAll(productEntities);
        showCaseProductModuleProductModule.products.addAll(productEntitiesAll);

        EditShowCaseBottimDialog menuDialog = EditShowCaseBottimDialog.Companion.editProduct(showCaseProductModuleProductModule);
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, at the cost of possibly losing that transaction.
        getSupportFragmentManager().beginTransaction().add(menuDialog, "edit").commitAllowingStateLoss();
        menuDialog.setOnClickProductListener(new EditShowCaseBottimDialog.OnClickProductListener() {
            @Override
            public void onEdit(@NotNull List<? extends ProductShowCaseModule> productShowCaseModules) {
                // The dialog's result fully replaces the selection, and the placeholder is added
                // again at the end so the list keeps the same shape as the one built in initData.
                productEntities.clear();
                if (productShowCaseModules.size() > 0) {
                    productEntities.addAll(productShowCaseModules);
                }
                ProductShowCaseModule productShowCaseModule = new ProductShowCaseModule();
                productShowCaseModule.productId = "1";
                productShowCaseModule.product = new ProductEntity();
                productEntities.add(productShowCaseModule);
                productShowCaseAdapter.notifyDataSetChanged();
                isPreview();
            }
        });

    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * The response body is ignored: any value delivered through onNext counts as success and
     * closes the screen.
     */
    private class OvserverPostSubscriber extends BaseObserver {
        @Override
        protected void onHandleSuccess(Object o) {

        }

        @Override
        public void onNext(Object o) {
            hideIndicator();
            UIUitls.showToast("Succeed");
            finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            UIUitls.showToast(R.string.net_unavailable);
            hideIndicator();
        }
    }
}
