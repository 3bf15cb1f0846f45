package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product as listed and shown in detail: names and images, prices and promotions, variants,
 * reviews summary, size chart and the list-cell flags the app sets on it (isColor,
 * isReviewsVisibility, isVisibility, isSensors).
 */
public class ProductEntity implements Serializable {
    public String id;
    public String name;
    public String description;
    /**
     * The full description as HTML, shown in the description dialog.
     */
    public String description2;
    public String theme;
    /**
     * 1 is on sale; any other value is sold out or off shelf.
     */
    public int status;
    public long serverTime;

    public String mainImage;
    public int mainImageWidth;
    public int mainImageHeight;
    public String pcMainImage;
    public String pcMainImage2;
    public int pcMainImageWidth;
    public int pcMainImageHeight;
    public List<String> pcExtraImageUrls;
    public List<String> listingVideos;
    public String icon1;
    public String paillette;

    public PriceEntity price;
    public PriceEntity msrp;
    public PriceEntity shippingPrice;
    public PromotionEntity promotion;
    public CombinatorialPromotionEntity combinatorialPromotion;
    public FreeShippingPromotionEntity freeShippingPromotion;
    public LimitedTimePurchasePromotion limitedTimePurchasePromotion;
    public Instalments instalments;
    public String promotionStartTime;
    public String promotionEndTime;
    public String promotionShipTime;
    public boolean isFlashDeals;

    public List<VariantEntity> variants;
    public VariantEntity variantSlelect;
    public List<DifferentColorStyleVariants> differentColorStyleVariants;
    public boolean isAutoInventory;

    public double reviewAverageScore;
    public int reviews;
    public int numberSaves;
    public List<String> productCategoryIds;
    public ProductCategoyProductRank productCategoyProductRank;
    public String sizeChart;
    public SizeChart2 sizeChart2;
    public ModelInfoStature modelStature;

    public DeepLinkEntity deepLink;
    public boolean isCollection;
    public boolean isCollectionGroup;
    public List<RecommendColfection> recommendCollections;

    /**
     * Flags set by the app on list cells, not by the server.
     */
    public boolean isColor;
    public boolean isReviewsVisibility;
    public boolean isVisibility;
    public boolean isSensors;

    public List<DifferentColorStyleVariants> getDifferentColorStyleVariants() {
        return differentColorStyleVariants;
    }

    public String getDescriptionStr() {
        return description;
    }

    /**
     * The price paid: an enabled promotion's price, else the price, else msrp.
     */
    public PriceEntity minPrice() {
        if (promotion != null && promotion.isEnabled() && promotion.getPromotionPrice() != null) {
            return promotion.getPromotionPrice();
        }
        if (price != null) {
            return price;
        }
        return msrp;
    }

    /**
     * The struck-through price: msrp, else the price, else the promotion price.
     */
    public PriceEntity maxPrice() {
        if (msrp != null) {
            return msrp;
        }
        if (price != null) {
            return price;
        }
        return promotion != null ? promotion.getPromotionPrice() : null;
    }

    public PriceEntity getMinPrice() {
        return minPrice();
    }

    public PriceEntity getMaxPrice() {
        return maxPrice();
    }

    /**
     * True when the max price is above the min price; false when either is missing or not a
     * number.
     */
    public boolean maxPriceVisible() {
        try {
            return Float.parseFloat(maxPrice().amount) > Float.parseFloat(minPrice().amount);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Every distinct variant size in variant order, or null when no variant has a size.
     */
    public ArrayList<String> allVariantSize() {
        if (variants == null) {
            return null;
        }
        ArrayList<String> sizes = new ArrayList<>();
        for (VariantEntity variant : variants) {
            if (variant.size != null && !variant.size.isEmpty() && !sizes.contains(variant.size)) {
                sizes.add(variant.size);
            }
        }
        return sizes.isEmpty() ? null : sizes;
    }

    /**
     * Every distinct variant color with the image of its first variant, or null when no variant has
     * a color.
     */
    public ArrayList<ProductVariantImage> allVariantColorImage() {
        if (variants == null) {
            return null;
        }
        ArrayList<ProductVariantImage> images = new ArrayList<>();
        List<String> colors = new ArrayList<>();
        for (VariantEntity variant : variants) {
            if (variant.color != null && !variant.color.isEmpty() && !colors.contains(variant.color)) {
                colors.add(variant.color);
                ProductVariantImage image = new ProductVariantImage();
                image.color = variant.color;
                image.image = variant.image;
                images.add(image);
            }
        }
        return images.isEmpty() ? null : images;
    }

    /**
     * The first variant with this color and size; a null or empty color or size matches any. Null
     * when none matches.
     */
    public VariantEntity selectedVariant(String color, String size) {
        if (variants == null) {
            return null;
        }
        for (VariantEntity variant : variants) {
            boolean colorMatches = color == null || color.isEmpty() || color.equals(variant.color);
            boolean sizeMatches = size == null || size.isEmpty() || size.equals(variant.size);
            if (colorMatches && sizeMatches) {
                return variant;
            }
        }
        return null;
    }

    /**
     * Position of this product among its color styles (the entry with this product's id), or -1.
     */
    public int getselectDifferent() {
        if (differentColorStyleVariants == null) {
            return -1;
        }
        for (int i = 0; i < differentColorStyleVariants.size(); i++) {
            if (id != null && id.equals(differentColorStyleVariants.get(i).productId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The same style in another color: that product's id, its main image and the color swatch.
     */
    public static class DifferentColorStyleVariants implements Serializable {
        public String productId;
        public String mainImage;
        public String colorImage;
    }

    /**
     * A collection recommended in a product list group.
     */
    public static class RecommendColfection implements Serializable {
        public String collectionId;
        public String image;
    }

    /**
     * The product's rank in its category, with the category name and rank icon.
     */
    public static class ProductCategoyProductRank implements Serializable {
        public String productCategoyName;
        public String icon;
    }

    /**
     * Pay-in-instalments offer: its text, icon and the page it links to.
     */
    public static class Instalments implements Serializable {
        public String text;
        public String icon;
        public String href;
    }

    /**
     * Size chart by country: the countries offered, the default one, and rows of the same size in
     * each country's labels.
     */
    public static class SizeChart2 implements Serializable {
        public List<String> supportCountries;
        public String defaultCountry;
        public List<List<CountrySize>> countryAndSizesList;
    }

    /**
     * One size label in one country's sizing.
     */
    public static class CountrySize implements Serializable {
        public String country;
        public String size;
    }
}
