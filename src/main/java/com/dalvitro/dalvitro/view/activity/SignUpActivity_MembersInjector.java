/*
 * Fills SignUpActivity's login and create-account use-case fields from Dagger providers. An
 * instance keeps the two providers, and injectMembers gets a value from each and hands it to a
 * static inject method. Each static method only assigns one field, so it can also be called on its
 * own with a ready-made value.
 */
package com.dalvitro.dalvitro.view.activity;

import com.garrivan.domain.interactor.CreateAccountUseCase;
import com.garrivan.domain.interactor.LoginInUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing fields of the lateinit use cases.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again.
   */
  private final Provider<LoginInUseCase> loginUseCaseProvider;

  private final Provider<CreateAccountUseCase> createAccountUseCaseProvider;

  public SignUpActivity_MembersInjector(Provider<LoginInUseCase> loginUseCaseProvider, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.createAccountUseCaseProvider = createAccountUseCaseProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SignUpActivity> create(Provider<LoginInUseCase> loginUseCaseProvider, Provider<CreateAccountUseCase> createAccountUseCaseProvider) {
    return new SignUpActivity_MembersInjector(loginUseCaseProvider, createAccountUseCaseProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(SignUpActivity instance) {
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectCreateAccountUseCase(instance, createAccountUseCaseProvider.get());
  }

  /**
   * Plain assignment with no check of the value; calling it again replaces the earlier use case.
   */
  public static void injectLoginUseCase(SignUpActivity instance, LoginInUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  public static void injectCreateAccountUseCase(SignUpActivity instance, CreateAccountUseCase createAccountUseCase) {
    instance.createAccountUseCase = createAccountUseCase;
  }
}
