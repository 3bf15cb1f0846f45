package com.dalvitro.dalvitro.view.activity;

import com.dalvitro.data.repository.TicketDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that writes the public backing field of the lateinit repository.
 */
public final class SuggestionActivity_MembersInjector implements MembersInjector<SuggestionActivity> {
  private final Provider<TicketDataRepository> ticketRepositoryProvider;

  public SuggestionActivity_MembersInjector(Provider<TicketDataRepository> ticketRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  public static MembersInjector<SuggestionActivity> create(Provider<TicketDataRepository> ticketRepositoryProvider) {
    return new SuggestionActivity_MembersInjector(ticketRepositoryProvider);
  }

  /**
   * Takes a fresh value from each provider, in field declaration order.
   */
  @Override
  public void injectMembers(SuggestionActivity instance) {
    injectTicketRepository(instance, ticketRepositoryProvider.get());
  }

  public static void injectTicketRepository(SuggestionActivity instance, TicketDataRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }
}
