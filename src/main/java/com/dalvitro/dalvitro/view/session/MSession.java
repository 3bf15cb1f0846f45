/*
 * Keeps process-wide login and shopping state in one instance, created eagerly and reached through
 * getInstance, so every caller reads and writes the same public fields without any locking. Being
 * logged in depends on two values together: a flag set through setCurrentLoginState and a non-null
 * customer. clear() resets both of these, plus the token, the cart count and the wish-list ids.
 */
package com.dalvitro.dalvitro.view.session;

import com.garrivan.domain.entity.AppConfigEntity;
import com.garrivan.domain.entity.ConfigInfoEntity;
import com.garrivan.domain.entity.CustomerEntity;
import com.garrivan.domain.entity.MessageEntity;
import com.garrivan.domain.entity.NormalDictionary;
import com.garrivan.domain.entity.ShareMessageEntity;
import com.garrivan.domain.entity.WannaListEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MSession implements Serializable {

    public CustomerEntity customer;
    public int shoppingCartItemCount;
    public int noReadNotificationCount;
    public ConfigInfoEntity configInfo;
    public AppConfigEntity appConfig;
    public long minLimitedPurchaseTime;
    public String cookie;
    public String lotteryToken = "";
    public NormalDictionary oversea;
    public String currencyCode;
    public String lang;
    private String accessToken;

    private boolean isLogin = false;

    private boolean absolutelyLogin = true;

    public ArrayList<String> allWannalistIds = new ArrayList<>();
    public List<WannaListEntity> allWannaLists = new ArrayList<>();
    public HashMap<String, MessageEntity> allMessages = new HashMap<>();
    public HashMap<String, ShareMessageEntity> shareMessage = new HashMap<>();
    /**
     * Created when the class loads, so getInstance never returns null, and the private constructor
     * prevents any other instance from being built outside this class.
     */
    private static MSession mSession = new MSession();

    private MSession() {
    }

    public static MSession getInstance() {
        return mSession;
    }


    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Both conditions must hold. A flag left true after customer is set to null still reports
     * logged out, and so does a customer set while the flag is false.
     */
    public boolean hasLogin() {
        return isLogin && (customer != null);
    }

    public void setCookies(String cookie) {
        this.cookie = cookie;
    }

    public String getCookies() {
        return cookie;
    }

    public void setCurrentLoginState(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isAbsolutelyLogin() {
        return absolutelyLogin;
    }

    public void setAbsolutelyLogin(boolean absolutelyLogin) {
        this.absolutelyLogin = absolutelyLogin;
    }


    /**
     * The token becomes "" rather than null. Fields such as cookie, configInfo, appConfig,
     * allWannaLists, allMessages and shareMessage keep their values.
     */
    public void clear() {
        accessToken = "";
        this.isLogin = false;
        this.absolutelyLogin = true;
        this.allWannalistIds.clear();
        shoppingCartItemCount = 0;
        customer = null;
    }
}
