package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.R;

/**
 * The shows the signed-in customer posted, opened from the shows row of the account tab.
 */
public class PostActivity extends ShowActivity {

    @Override
    protected int fixedTab() {
        return TAB_POSTS;
    }

    @Override
    protected int titleRes() {
        return R.string.show_posts;
    }
}
