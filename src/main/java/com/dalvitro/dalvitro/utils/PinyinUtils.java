package com.dalvitro.dalvitro.utils;

/**
 * Spelling helpers for sorting and filtering names by their letters. Latin letters are kept as they
 * are; there is no pinyin table here, so a Chinese character is passed through unchanged.
 */
public class PinyinUtils {

    /**
     * The name's spelling with spaces removed, e.g. "United States" gives "UnitedStates".
     */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (!Character.isWhitespace(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The letters and digits of the name, without spaces or punctuation, used for prefix search.
     */
    public static String getFirstSpell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
