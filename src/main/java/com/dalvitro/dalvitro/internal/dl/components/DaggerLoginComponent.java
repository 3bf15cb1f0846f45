/*
 * Supplies the two sign-up activities with a login use case and an account creation use case. Both
 * use cases are built from a LoginInRepository, which the LoginModule wraps around a
 * context-backed LoginInDataRepository, plus the thread executor and post-execution thread taken
 * from the application component. The Builder collects the module and the application component.
 * build() fills in a default module and insists on the application component, and initialize
 * copies both into the component.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.LoginModule;
import com.dalvitro.dalvitro.view.activity.SignUpActivity;
import com.dalvitro.dalvitro.view.activity.SignUpActivity_MembersInjector;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity;
import com.dalvitro.dalvitro.view.activity.SignUpBtFeelActivity_MembersInjector;
import com.dalvitro.data.repository.LoginInDataRepository;
import com.garrivan.domain.interactor.CreateAccountUseCase;
import com.garrivan.domain.interactor.CreateAccountUseCase_Factory;
import com.garrivan.domain.interactor.LoginInUseCase;
import com.garrivan.domain.interactor.LoginInUseCase_Factory;
import com.garrivan.domain.repository.LoginInRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graphs of the sign-up screens. Nothing is cached: every inject call creates new
 * use cases and repositories.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private ApplicationComponent applicationComponent;

  /**
   * Holds either the caller's module or the default created in build(). provideLoginInRepository
   * is called on it once per use case.
   */
  private LoginModule loginModule;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginInDataRepository getLoginInDataRepository() {
    return new LoginInDataRepository(
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds its own LoginInDataRepository first. One activity injection therefore asks
   * the module twice and gets two data repositories, one behind the login use case and one behind
   * the account creation use case.
   */
  private LoginInRepository getLoginInRepository() {
    return Preconditions.checkNotNull(
        loginModule.provideLoginInRepository(getLoginInDataRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Both use cases take the same three arguments in the same order: repository, thread executor,
   * post-execution thread. A null from either application component method throws
   * NullPointerException before the use case exists.
   */
  private LoginInUseCase getLoginInUseCase() {
    return LoginInUseCase_Factory.newLoginInUseCase(
        getLoginInRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private CreateAccountUseCase getCreateAccountUseCase() {
    return CreateAccountUseCase_Factory.newCreateAccountUseCase(
        getLoginInRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.loginModule = builder.loginModule;
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    injectSignUpActivity(signUpActivity);
  }

  @Override
  public void inject(SignUpBtFeelActivity signUpBtFeelActivity) {
    injectSignUpBtFeelActivity(signUpBtFeelActivity);
  }

  /**
   * The login use case is set before the account creation use case, so if building the second one
   * fails, the activity keeps the first.
   */
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    SignUpActivity_MembersInjector.injectLoginUseCase(instance, getLoginInUseCase());
    SignUpActivity_MembersInjector.injectCreateAccountUseCase(instance, getCreateAccountUseCase());
    return instance;
  }

  private SignUpBtFeelActivity injectSignUpBtFeelActivity(SignUpBtFeelActivity instance) {
    SignUpBtFeelActivity_MembersInjector.injectLoginUseCase(instance, getLoginInUseCase());
    SignUpBtFeelActivity_MembersInjector.injectCreateAccountUseCase(instance, getCreateAccountUseCase());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The default module is stored in the builder itself, so building twice from one builder gives
     * two components that share that one module. The default is filled in before the application
     * component check, so a failed build still leaves it set.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Optional: a new LoginModule is used when none is set.
     */
    public Builder loginModule(LoginModule loginModule) {
      // Passing null throws NullPointerException right away instead of falling back to the
      // default.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
