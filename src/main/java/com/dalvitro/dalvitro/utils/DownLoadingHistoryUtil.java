/*
 * Keeps a recent-search list as JSON under one ACache key in the app's files directory. Saving
 * reads the list, moves or inserts the entry at the front, caps it at ten and rewrites the key.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalvitro.data.serializer.JsonSerializerUtil;
import com.dalvitro.data.utils.ACache;
import com.garrivan.domain.entity.SearchHistoryModule;

import java.util.ArrayList;
import java.util.List;

public class DownLoadingHistoryUtil {

    public static List<SearchHistoryModule> getSearchHistory(Context context) {
        try {
            // Any failure while reading or parsing is swallowed, and the method returns null, just
            // as it does for an empty value.
            String s = ACache.get(context.getFilesDir()).getAsString("SearchhotHistory");
            if (!TextUtils.isEmpty(s)) {
                List<SearchHistoryModule> searchHistoryModules = new JsonSerializerUtil().deserializeToList(s, SearchHistoryModule.class);
                return searchHistoryModules;
            }
        }catch (Exception e){}

        return null;
    }

    public static void saveSearchHistory(Context context, SearchHistoryModule searchHistoryModule) {
        List<SearchHistoryModule> list = getSearchHistory(context);
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean isContaiets = false;
        for (int i = 0; i < list.size(); i++) {
            // Entries match by label. A matching entry is replaced by the new object at index 0,
            // so its newer fields win.
            if (list.get(i).label.equals(searchHistoryModule.label)) {
                isContaiets = true;
                list.remove(i);
                list.add(0, searchHistoryModule);
                break;
            }
        }
        if (!isContaiets) {
            list.add(0, searchHistoryModule);
        }
        // Entries are added one at a time, so at most eleven exist here, and dropping index 10
        // removes the oldest. For example, ten stored labels plus a new one leaves the ten newest.
        if (list.size() > 10)
            list.remove(10);
        // Removes the old value before the new JSON is written under the same key.
        clearHistory(context);
        ACache.get(context.getFilesDir()).put("SearchhotHistory", new JsonSerializerUtil().serialize(list));

    }

    public static void clearHistory(Context context) {
        ACache.get(context.getFilesDir()).remove("SearchhotHistory");

    }

}
