/*
 * Fills SuggestionActivity with a TicketDataRepository built on the application context. The only
 * state kept is the ApplicationComponent from the Builder, and a new repository is made on every
 * inject call.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.TicketModule;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity;
import com.dalvitro.dalvitro.view.activity.SuggestionActivity_MembersInjector;
import com.dalvitro.data.repository.TicketDataRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graph of the suggestion screen: a new TicketDataRepository on every inject call.
 */
public final class DaggerTicketComponent implements TicketComponent {
  /**
   * The sole input; only its context is used.
   */
  private ApplicationComponent applicationComponent;

  private DaggerTicketComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private TicketDataRepository getTicketDataRepository() {
    // Throws a NullPointerException with this message if the application component supplies no
    // context.
    return new TicketDataRepository(
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(SuggestionActivity suggestionActivity) {
    injectSuggestionActivity(suggestionActivity);
  }

  private SuggestionActivity injectSuggestionActivity(SuggestionActivity instance) {
    // Nothing is cached, so repeated injection gives the activity a new repository each time.
    SuggestionActivity_MembersInjector.injectTicketRepository(instance, getTicketDataRepository());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TicketComponent build() {
      // The only required input; a TicketModule passed to the Builder has no effect on this check.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketComponent(this);
    }

    /**
     * Nothing in this component uses its bindings; the module is checked for null and dropped.
     */
    @Deprecated
    public Builder ticketModule(TicketModule ticketModule) {
      Preconditions.checkNotNull(ticketModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected immediately with a NullPointerException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
