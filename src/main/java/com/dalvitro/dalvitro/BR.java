/*
 * Gives each bindable property name a fixed int id, so the generated bindings can name a changed
 * property or a layout variable by number instead of by string. Every id is a compile-time
 * constant.
 */
package com.dalvitro.dalvitro;

/**
 * The ids of the bindable properties that the app's layouts use, numbered as in
 * DataBinderMapperImpl's lookup (the data binding compiler generates this class).
 */
public class BR {
  /**
   * Id 0 stands for every property at once. The binding classes' onChange handlers compare the
   * incoming field id with _all and mark themselves dirty only on that value.
   */
  public static final int _all = 0;
  public static final int gift = 1;
  public static final int handler = 2;
  public static final int alertModule = 3;
  public static final int data = 4;
  public static final int colletion = 5;
  public static final int wishlist = 6;
  public static final int orderItemModule = 7;
  /**
   * Ids are case-sensitive names, so Product here (8) and product below (22) are two separate
   * properties with separate ids.
   */
  public static final int Product = 8;
  public static final int viewModule = 9;
  public static final int orderStatus = 10;
  public static final int productEntity = 11;
  public static final int commentEntity = 12;
  public static final int type = 13;
  public static final int productDetailEntity = 14;
  public static final int editProduct = 15;
  public static final int promotionDelivery = 16;
  public static final int pick = 17;
  public static final int imageUrl = 18;
  public static final int credit = 19;
  public static final int orderHistoryEntity = 20;
  public static final int alertEntity = 21;
  public static final int product = 22;
  public static final int address = 23;
  public static final int orderNo = 24;
  public static final int coupon = 25;
  public static final int question = 26;
  public static final int method = 27;
  public static final int orderConfirmEntity = 28;
  public static final int useCoupon = 29;
  public static final int bagData = 30;
  public static final int lastMessage = 31;
  public static final int message = 32;
  public static final int url = 33;
  public static final int orderConfirm = 34;
  public static final int newUser = 35;
  public static final int name = 36;
  public static final int comment = 37;
  public static final int orders = 38;
  public static final int position = 39;
  public static final int time = 40;
  public static final int orderModule = 41;
  public static final int ticketViewModule = 42;
  public static final int word = 43;
  public static final int promotion = 44;
  public static final int orderDisList = 45;
  /**
   * The highest id is 46, so the ids run from 0 to 46 with no gaps and no id is used twice.
   */
  public static final int m1073 = 46;
}
