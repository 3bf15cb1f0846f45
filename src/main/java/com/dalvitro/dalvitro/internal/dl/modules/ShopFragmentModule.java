package com.dalvitro.dalvitro.internal.dl.modules;

import android.content.Context;

import dagger.Module;

/**
 * Module of the shop page. The shop presenter needs only the AppApi and the threads, which the
 * application component already provides, so this module adds no bindings and does not keep the
 * context it is built with.
 */
@Module
public class ShopFragmentModule {

    public ShopFragmentModule(Context context) {
    }
}
