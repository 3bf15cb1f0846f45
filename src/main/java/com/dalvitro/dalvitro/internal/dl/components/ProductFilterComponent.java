/*
 * Declares a per-activity Dagger component that combines ActivityModule, ProductFilterModule and
 * CategoryModule with the objects exposed by ApplicationComponent. It fills the @Inject members of
 * twenty activity types, one inject overload each. An activity builds an instance of this
 * component and passes itself to the overload whose parameter matches its exact class. Objects
 * marked with the per-activity scope are shared only within one component instance, so two
 * activities that each build their own component do not share them.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.ActivityModule;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule;
import com.dalvitro.dalvitro.view.activity.BehindcMActivity;
import com.dalvitro.dalvitro.view.activity.CategoryDetailJAVAActivity;
import com.dalvitro.dalvitro.view.activity.ClogPersonageActivity;
import com.dalvitro.dalvitro.view.activity.CollectionActivity;
import com.dalvitro.dalvitro.view.activity.CollectionFlashActivity;
import com.dalvitro.dalvitro.view.activity.CollectionGalsActivity;
import com.dalvitro.dalvitro.view.activity.ExclusiveV2Activity;
import com.dalvitro.dalvitro.view.activity.FaceBookLiveActivity;
import com.dalvitro.dalvitro.view.activity.FollowingActivity;
import com.dalvitro.dalvitro.view.activity.KlarnaPayActivity;
import com.dalvitro.dalvitro.view.activity.LiveVideoActivity;
import com.dalvitro.dalvitro.view.activity.LookbookActivity;
import com.dalvitro.dalvitro.view.activity.NewArrivalV2Activity;
import com.dalvitro.dalvitro.view.activity.OddtdDetailsActivity;
import com.dalvitro.dalvitro.view.activity.OootdActivity;
import com.dalvitro.dalvitro.view.activity.PlayYouteVideoActivity;
import com.dalvitro.dalvitro.view.activity.PromotionProductsActivity;
import com.dalvitro.dalvitro.view.activity.SettleAccountActivity;
import com.dalvitro.dalvitro.view.activity.ShowCaseActivity;
import com.dalvitro.dalvitro.view.activity.VendorsCollectionActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Every member requested by any of the twenty activities must be satisfiable from these three
 * modules or ApplicationComponent's provision methods; otherwise Dagger reports the missing
 * binding when it processes this interface.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                ActivityModule.class, ProductFilterModule.class, CategoryModule.class
        })
public interface ProductFilterComponent {
    // Dagger injects only the members of the declared parameter type. A subclass passed here has
    // its own @Inject fields left unset unless it gets an overload of its own.
    void inject(NewArrivalV2Activity newArrivalV2Activity);

    void inject(CategoryDetailJAVAActivity categoryDetailJAVAActivity);

    void inject(OddtdDetailsActivity oddtdDetailsActivity);

    void inject(SettleAccountActivity settleAccountActivity);

    void inject(FaceBookLiveActivity faceBookLiveActivity);

    void inject(LiveVideoActivity liveVideoActivity);

    // The @NotNull marks on this and the next two parameters are JetBrains annotations for
    // tooling. Passing null still reaches the injection code.
    void inject(@NotNull CollectionFlashActivity collectionFlashActivity);

    void inject(@NotNull CollectionActivity collectionActivity);

    void inject(@NotNull CollectionGalsActivity collectionGalsActivity);

    void inject(FollowingActivity followingActivity);

    void inject(ExclusiveV2Activity exclusiveV2Activity);

    // Shares this component with the other nineteen activities; it has no component of its own.
    void inject(KlarnaPayActivity klarnaPayActivity);

    void inject(ShowCaseActivity showCaseActivity);

    void inject(BehindcMActivity behindcMActivity);

    void inject(LookbookActivity lookbookActivity);

    void inject(OootdActivity oootdActivity);

    void inject(ClogPersonageActivity clogPersonageActivity);

  void inject(PlayYouteVideoActivity playYouteVideoActivity);

  void inject(PromotionProductsActivity promotionProductsActivity);

    // Adding an activity means declaring another overload here with its exact class and calling it
    // from that activity after building the component.
    void inject(VendorsCollectionActivity vendorsCollectionActivity);
}
