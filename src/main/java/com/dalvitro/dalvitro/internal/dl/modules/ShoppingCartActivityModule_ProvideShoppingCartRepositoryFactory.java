/*
 * Dagger factory for the ShoppingCartRepository binding. Each get() draws a
 * ShoppingCartDataRepository from its provider and passes it through the module's provide method,
 * rejecting a null result. create wires a module and a provider together. The proxy method calls
 * the module with a ready data repository.
 */
package com.dalvitro.dalvitro.internal.dl.modules;

import com.dalvitro.data.repository.datasource.ShoppingCartDataRepository;
import com.garrivan.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ShoppingCartActivityModule.provideShoppingCartRepository.
 */
public final class ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory
    implements Factory<ShoppingCartRepository> {
  private final ShoppingCartActivityModule module;

  /**
   * Source of the argument passed to the module; whether it returns a new or a shared object
   * depends on how the component scoped that binding.
   */
  private final Provider<ShoppingCartDataRepository> shoppingCartDataRepositoryProvider;

  public ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory(
      ShoppingCartActivityModule module,
      Provider<ShoppingCartDataRepository> shoppingCartDataRepositoryProvider) {
    this.module = module;
    this.shoppingCartDataRepositoryProvider = shoppingCartDataRepositoryProvider;
  }

  /**
   * Calls the module once per get(), with a fresh value from the data repository provider.
   */
  @Override
  public ShoppingCartRepository get() {
    // A null from the module becomes a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(
        module.provideShoppingCartRepository(shoppingCartDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the interface type, so callers see only a Factory of the domain repository.
   */
  public static Factory<ShoppingCartRepository> create(
      ShoppingCartActivityModule module,
      Provider<ShoppingCartDataRepository> shoppingCartDataRepositoryProvider) {
    return new ShoppingCartActivityModule_ProvideShoppingCartRepositoryFactory(
        module, shoppingCartDataRepositoryProvider);
  }

  /**
   * Calls the module method directly; the caller checks the result for null.
   */
  public static ShoppingCartRepository proxyProvideShoppingCartRepository(
      ShoppingCartActivityModule instance, ShoppingCartDataRepository shoppingCartDataRepository) {
    // No check is made here, so a null from the module passes straight back.
    return instance.provideShoppingCartRepository(shoppingCartDataRepository);
  }
}
