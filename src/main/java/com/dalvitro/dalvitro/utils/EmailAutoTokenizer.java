package com.dalvitro.dalvitro.utils;

import android.widget.MultiAutoCompleteTextView;

/**
 * Tokenizer for e-mail fields whose suggestions are mailbox domains starting with "@": the token is
 * the text from the last "@" before the cursor, so typing "anna@gm" offers "@gmail.com".
 */
public class EmailAutoTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int index = cursor;
        while (index > 0 && text.charAt(index - 1) != '@') {
            index--;
        }
        // Without an "@" there is nothing to complete, so the token is empty.
        if (index == 0) {
            return cursor;
        }
        return index - 1;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        return text.length();
    }

    /**
     * The chosen domain replaces the token as it is, with no separator added.
     */
    @Override
    public CharSequence terminateToken(CharSequence text) {
        return text;
    }
}
