/*
 * Gives typed access to the item_search_word layout: callers inflate or bind through the static
 * factories, which pass the layout id to ViewDataBinding and return the concrete subclass, then
 * reach the row's text through tvTitle. The word variable flows in through the abstract setWord,
 * which the subclass implements by storing it in mMord's field mWord, and comes back out through
 * getWord. Nothing here writes to a view.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Typed views of item_search_word: one suggested search word. SearchActivity sets the styled
 * text of tvTitle itself; the word variable carries the raw word.
 */
public abstract class ItemSearchWordBinding extends ViewDataBinding {
    /**
     * Never null: the subclass fills it from slot 1 of the view array it maps from the inflated
     * tree, so the layout must contain a view with id tv_title.
     */
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected String mWord;

    protected ItemSearchWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setWord(@Nullable String word);

    @Nullable
    public String getWord() {
        return mWord;
    }

    /**
     * Uses the default binding component and delegates to the four-argument form, which does the
     * inflation.
     */
    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Keying the inflation on item_search_word is what makes the cast-free return type hold;
        // the root may be null when attachToRoot is false.
        return ViewDataBinding.<ItemSearchWordBinding>inflateInternal(inflater, R.layout.item_search_word, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSearchWordBinding>inflateInternal(inflater, R.layout.item_search_word, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an inflated item_search_word, since the lookup is keyed by that
     * layout id.
     */
    public static ItemSearchWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchWordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSearchWordBinding)bind(bindingComponent, view, R.layout.item_search_word);
    }
}
