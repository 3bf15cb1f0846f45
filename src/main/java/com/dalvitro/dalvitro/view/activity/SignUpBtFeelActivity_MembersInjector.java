/*
 * Fills SignUpBtFeelActivity's two use-case fields from Dagger providers. The providers come in
 * through the constructor or create, injectMembers draws one value from each, and the static
 * inject methods do the assignment. Since those static methods do nothing but assign, a caller may
 * use them alone to put a chosen use case on an activity.
 */
package com.dalvitro.dalvitro.view.activity;

import com.garrivan.domain.interactor.CreateAccountUseCase;
import com.garrivan.domain.interactor.LoginInUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing fields of the lateinit use cases.
 */
public final class SignUpBtFeelActivity_MembersInjector implements MembersInjector<SignUpBtFeelActivity> {
  /**
   * Held as providers, so each injected activity gets whatever the provider hands out at that
   * call.
   */
  private final Provider<LoginInUseCase> loginUseCaseProvider;

  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public SignUpBtFeelActivity_MembersInjector(Provider<LoginInUseCase> loginUseCaseProvider, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
  }

  /**
   * Factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<SignUpBtFeelActivity> create(Provider<LoginInUseCase> loginUseCaseProvider, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    return new SignUpBtFeelActivity_MembersInjector(loginUseCaseProvider, createAccountUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(SignUpBtFeelActivity instance) {
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectCreateAccountUseCase(instance, createAccountUseCaseProvider.get());
  }

  /**
   * Direct field write with no check; a second call overwrites the first value.
   */
  public static void injectLoginUseCase(SignUpBtFeelActivity instance, LoginInUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static void injectCreateAccountUseCase(SignUpBtFeelActivity instance, CreateAccountUseCase createAccountUseCase) {
    instance.createAccountUseCase = createAccountUseCase;
  }
}
