/*
 * Dagger component interface for SignUpActivity and SignUpBtFeelActivity, drawing on
 * ApplicationComponent's exposed bindings and on LoginModule.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.PerActivity;
import com.dalvitro.dalvitro.internal.dl.modules.LoginModule;
import com.dalvitro.dalvitro.view.activity.SignUpActivity;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity;

import dagger.Component;

/**
 * Graph of the sign-up screens.
 */
@PerActivity
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {LoginModule.class})
public interface LoginComponent {
    // Fills this activity's @Inject members from the component's graph.
    void inject(SignUpActivity signUpActivity);

    void inject(SignUpBtFeelActivity signUpBtFeelActivity);
}
