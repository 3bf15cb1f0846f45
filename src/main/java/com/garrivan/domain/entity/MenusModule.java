package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The site menus per platform; the app reads the Android list.
 */
public class MenusModule implements Serializable {
    private List<AndroidBean> android;

    public List<AndroidBean> getAndroid() {
        return android;
    }

    /**
     * One site tab: its title, the site it switches to and the menu value that keys its page.
     */
    public static class AndroidBean implements Serializable {
        private String title;
        private String site;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getSite() {
            return site;
        }

        public String getValue() {
            return value;
        }
    }
}
