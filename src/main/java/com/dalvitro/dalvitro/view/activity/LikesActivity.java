package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.R;

/**
 * The shows the signed-in customer liked, opened from the likes count of the account tab.
 */
public class LikesActivity extends ShowActivity {

    @Override
    protected int fixedTab() {
        return TAB_LIKES;
    }

    @Override
    protected int titleRes() {
        return R.string.show_likes;
    }
}
