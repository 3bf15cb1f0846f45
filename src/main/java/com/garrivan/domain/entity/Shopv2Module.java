/*
 * Models a page-layout response: a success flag and code beside a result that holds a list of
 * ShopViewBean, each describing one display module. A module carries images, titles, colors, deep
 * links, sizes and product lists, plus nested collection and category groups. Most values are
 * plain stored fields, but a few getters apply defaults. getShowProductNum replaces 0 with 3.6,
 * getModuleTitle picks refId before title, and the nested getRefId methods turn an empty refId
 * into "". Some fields are public and also have accessors, so direct access and getters read the
 * same value.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Shopv2Module {

    /**
     * The three top-level fields are independent. The getters return them exactly as set, with no
     * check that result is present when success is true.
     */
    private boolean success;
    private int code;
    private ResultBean result;


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds only the module list. getShopView returns the stored list itself, which stays null
     * until setShopView is called.
     */
    public static class ResultBean {
        private List<ShopViewBean> shopView;

        public List<ShopViewBean> getShopView() {
            return shopView;
        }

        public void setShopView(List<ShopViewBean> shopView) {
            this.shopView = shopView;
        }

        /**
         * Mixes private fields behind accessors with public fields used directly. backgroundImage,
         * aspectRatio and subTitle are public yet also have getters and setters, so both routes
         * touch the same storage.
         */
        public static class ShopViewBean {

            private String id;
            public String backgroundImage;
            private String backgroundColor;
            public double aspectRatio;
            private double scale;
            private String title;
            private String title2;
            private String subtitle;
            private int type;
            private double showProductNum;
            private String refId;
            /**
             * images and titles start null, so callers must check for null before iterating a bean
             * that never had them set.
             */
            private List<ImagesModle> images;
            private List<TitleModle> titles;
            private ColorsTypeEntity colors;
            private float height;
            private float width;
            private String titleImage;
            private float titleImageAspectRatio;
            private int styleType;
            /**
             * subTitle is separate from the private subtitle field. getSubTitle and getSubtitle
             * read different values, and setting one leaves the other unchanged.
             */
            public String subTitle;
            private String imageUrl2;
            public int  position;

            public float getTitleImageAspectRatio() {
                return titleImageAspectRatio;
            }

            public void setTitleImageAspectRatio(float titleImageAspectRatio) {
                this.titleImageAspectRatio = titleImageAspectRatio;
            }

            public int getStyleType() {
                return styleType;
            }

            public void setStyleType(int styleType) {
                this.styleType = styleType;
            }

            public String getTitleImage() {
                return titleImage;
            }

            public void setTitleImage(String titleImage) {
                this.titleImage = titleImage;
            }

            /**
             * Reads imageUrl, which is declared further down and paired with setImageURL. It is
             * distinct from imageUrl2 and from the imageUrl of collectionsModule and ImagesModle.
             */
            public String getImageURL(){
                return imageUrl;
            }

            // refId takes precedence over title
            public String getModuleTitle() {
                // Falls back to title when refId is empty, and returns "" when TextUtils.isEmpty
                // reports both empty.
                if(TextUtils.isEmpty(refId)){
                    if(TextUtils.isEmpty(title))
                        return  "";
                    else
                        return title;
                }else
                    return refId;
            }
            /**
             * Stores into refId, not title. After setModuleTitle("x"), getModuleTitle returns "x"
             * even when title is set, while getTitle still returns the old title.
             */
            public void setModuleTitle(String refId) {
                this.refId = refId;
            }

            public boolean isGraphTitle;
            private DeepLinkEntity deepLink;
            private DeepLinkEntity deepLink2;
            public List<ProductEntity> productEntities;
            public List<collectionsModule> collections;
            /**
             * isSensors and isFlag start false and have no accessors; they are read and written
             * directly.
             */
            public boolean isSensors = false;
            /**
             * daliNewTitleModules starts as an empty ArrayList, so a constructed bean can be
             * appended to without a null check. productEntities, collections and categories start
             * null.
             */
            public List<DaliNewTitleModule> daliNewTitleModules=new ArrayList<>();
            public boolean isFlag=false;
            public int lineSpacingCount;
            public ArrayList<categoriesModule> categories;

            /**
             * A non-static inner class, so each instance holds a reference to an enclosing
             * ShopViewBean and cannot be created without one. categoriesModule works the same way.
             */
            public class collectionsModule{
                public DeepLinkEntity deepLink;
                public String refId;
                public List<ProductEntity> productEntities;
                public String imageUrl;
            }

            private String imageUrl;



            public List<TitleModle> getTitles() {
                return titles;
            }

            public void setTitles(List<TitleModle> titles) {
                this.titles = titles;
            }


            /**
             * Treats 0 as unset and returns 3.6 instead. A stored 0 yields 3.6, a stored 2.5
             * yields 2.5, and an explicit setShowProductNum(0) cannot be told apart from never
             * setting it.
             */
            public double getShowProductNum() {
                return showProductNum==0?3.6:showProductNum;
            }

            public void setShowProductNum(double showProductNum) {
                this.showProductNum = showProductNum;
            }

            public List<ImagesModle> getImages() {
                return images;
            }

            public void setImages(List<ImagesModle> images) {
                this.images = images;
            }

            public void setImageURL(String imageUrl) {
                this.imageUrl= imageUrl;
            }

            public float getWidth() {
                return width;
            }

            public void setWidth(float width) {
                this.width = width;
            }

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }

            public String getImageUrl2() {
                return imageUrl2;
            }

            public void setImageUrl2(String imageUrl2) {
                this.imageUrl2 = imageUrl2;
            }

            public DeepLinkEntity getDeepLink() {
                return deepLink;
            }

            public void setDeepLink(DeepLinkEntity deepLink) {
                this.deepLink = deepLink;
            }


            public double getScale() {
                return scale;
            }

            public void setScale(double scale) {
                this.scale = scale;
            }

            public DeepLinkEntity getDeepLink2() {
                return deepLink2;
            }

            public void setDeepLink2(DeepLinkEntity deepLink2) {
                this.deepLink2 = deepLink2;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }

            /**
             * Returns the public aspectRatio field, so a direct write to the field shows up here
             * too.
             */
            public double getAspectRatio() {
                return aspectRatio;
            }

            public void setAspectRatio(double aspectRatio) {
                this.aspectRatio = aspectRatio;
            }

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public void setBackgroundImage(String backgroundImage) {
                this.backgroundImage = backgroundImage;
            }




            public ColorsTypeEntity getColors() {
                return colors;
            }

            public void setColors(ColorsTypeEntity colors) {
                this.colors = colors;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }


            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Static, so it can be created without a ShopViewBean. id and title are public, while
             * refId is read only through getRefId.
             */
            public  static  class TitleModle{

                public String id;
                public String title;
                private String refId;

                /**
                 * Maps an empty refId to "" and otherwise returns it unchanged, so the getter
                 * yields "" where the field may hold an empty value.
                 */
                public String getRefId() {
                    if(TextUtils.isEmpty(refId))
                        return "";
                    else
                        return refId;
                }

                public void setRefId(String refId) {
                    this.refId = refId;
                }

            }

            /**
             * Static nested image entry. width, height and heightv1 are public and also have
             * accessors, so both routes share storage.
             */
            public  static  class ImagesModle {

                private String refId;
                public String imageUrl;
                public float width;
                public float height;
                /**
                 * heightv1 is kept apart from height; getHeight returns only height, so a value
                 * set here is not seen through getHeight.
                 */
                public float heightv1;
                private double scale;
                /**
                 * isVisibility starts false and has no accessor.
                 */
                public boolean isVisibility=false;
                private DeepLinkEntity deepLink;

                public String getRefId() {
                    if(TextUtils.isEmpty(refId))
                        return "";
                    else
                        return refId;
                }

                public void setRefId(String refId) {
                    this.refId = refId;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public double getScale() {
                    return scale;
                }

                public void setScale(double scale) {
                    this.scale = scale;
                }


                public float getHeight() {
                    return height;
                }

                public void setHeight(float height) {
                    this.height = height;
                }

                public float getWidth() {
                    return width;
                }

                public void setWidth(float width) {
                    this.width = width;
                }

                public DeepLinkEntity getDeepLink() {
                    return deepLink;
                }

                public void setDeepLink(DeepLinkEntity deepLink) {
                    this.deepLink = deepLink;
                }

                public float getHeightv1() {
                    return heightv1;
                }

                public void setHeightv1(float heightv1) {
                    this.heightv1 = heightv1;
                }
            }

            /**
             * Non-static inner class with only public fields and no accessors. Its productEntities
             * list starts null.
             */
            public class categoriesModule{
                public String id;
                public String title;
                public String refId;
                public String titleImg;
                public List<ProductEntity> productEntities;
            }


        }
    }
}
