/*
 * Serializable state of a product detail screen: the main product, its sibling products, coupon
 * and shipping messages, policy links and variant selection. Custom writeObject and readObject
 * decide exactly which fields survive serialization. allVariantColorImage builds one colour and
 * image pair per sibling product.
 */
package com.garrivan.domain.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ProductDetailEntity implements Serializable {

    public  ProductEntity product;
    public  ArrayList<ProductEntity> products;
    public boolean isProductCart=false;                 //之前由购物车进入或由详情直接进入
    public boolean isProductAddbuy=false;                 //之前由购物车进入或由详情直接进入

    public String groupId;
    public  String selectedProductId;
    public String activityImagePath;  // 活动显示图片

    public CouponMessage coupon;
    public String easyReturnMsg;
    public String freeShippingMsg;
    public String freeShippingTitle;

    public String belongs_contentid;
    public String belongs_contentname;

    public PageLink returnPolicy;
    public PageLink shippingInfo;

    public BagVariantEntity bagVariantEntity;  //默认选中的可用颜色--仅在用户的 Add to bag 的情况下有
    public int selectColor = -1;             //默认选中的可用颜色

    /**
     * Writes ten fields as plain objects in a fixed order, without defaultWriteObject; readObject
     * must read them back in this same order with matching casts, so adding or moving a field
     * means changing both methods.
     */
    private void writeObject(ObjectOutputStream out) throws IOException, Exception {
        out.writeObject(product);
        out.writeObject(products);
        out.writeObject(activityImagePath);
        out.writeObject(selectedProductId);

        out.writeObject(groupId);
        out.writeObject(coupon);
        out.writeObject(easyReturnMsg);
        out.writeObject(freeShippingMsg);
        out.writeObject(belongs_contentid);
        out.writeObject(belongs_contentname);
    }

    /**
     * Fields that are not written, such as isProductCart, freeShippingTitle, returnPolicy,
     * bagVariantEntity and selectColor, come back as null, false or 0, because deserialization
     * does not run this class's field initializers; selectColor is then 0, not -1.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException, Exception {

        product = (ProductEntity) in.readObject();
        products = (ArrayList) in.readObject();
        activityImagePath = (String) in.readObject();
        selectedProductId = (String) in.readObject();

        groupId = (String) in.readObject();
        coupon = (CouponMessage) in.readObject();
        easyReturnMsg = (String) in.readObject();
        freeShippingMsg = (String) in.readObject();
        belongs_contentid =  (String)in.readObject();
        belongs_contentname = (String)in.readObject();
    }




    /**
     * Returns null when products is null or empty; otherwise it returns one entry per product,
     * built from that product's first variant, so three products give three entries. Every product
     * must have a first variant to read.
     */
    public ArrayList<ProductVariantImage>  allVariantColorImage(){
        if (products == null)
            return  null;
        ArrayList<ProductVariantImage> imagess = new ArrayList<>();
        ArrayList<String>colors = new ArrayList<>();
        for (ProductEntity product :products ) {
            ProductVariantImage image = new ProductVariantImage();
            image.color = product.variants.get(0).color;
            image.image = product.variants.get(0).image;
            imagess.add(image);
        }
        if(imagess.size() == colors.size() || imagess.size() == 0)
            return null;
        return imagess;
    }

    /**
     * A page the product detail links to (return policy, shipping info).
     */
    public static class PageLink implements Serializable {
        public String link;
    }
}
