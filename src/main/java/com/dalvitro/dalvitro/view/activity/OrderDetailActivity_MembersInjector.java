/*
 * Dagger injector for OrderDetailActivity. The constructor or create stores one provider per
 * field, and injectMembers takes a value from each and assigns it through the static inject
 * methods. api is set before orderDetailPresenter. Each injection gets whatever instance its
 * provider returns at that moment.
 */
package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter;
import com.dalvitro.data.net.Api.AppApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing fields of the lateinit properties.
 */
public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<AppApi> apiProvider;

  private final Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<AppApi> apiProvider, Provider<OrderDetailPresenter> orderDetailPresenterProvider) {
    this.apiProvider = apiProvider;
    this.orderDetailPresenterProvider = orderDetailPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(Provider<AppApi> apiProvider, Provider<OrderDetailPresenter> orderDetailPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(apiProvider, orderDetailPresenterProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // The static setters assign the fields directly, so the activity's fields must stay visible to
    // this package for this class to compile.
    injectApi(instance, apiProvider.get());
    injectOrderDetailPresenter(instance, orderDetailPresenterProvider.get());
  }

  public static void injectApi(OrderDetailActivity instance, AppApi api) {
    instance.api = api;
  }

  public static void injectOrderDetailPresenter(OrderDetailActivity instance, OrderDetailPresenter orderDetailPresenter) {
    instance.orderDetailPresenter = orderDetailPresenter;
  }
}
