/*
 * Fills SearchActivity with one SearchPresenter built through a chain. The application context
 * makes a HotSearchDataRepository. SearchModule turns that into a HotSearchRepository, which backs
 * a HotSearchUseCase. The presenter takes that use case plus the application's api and both
 * executors. SearchModule is optional in the Builder, while the ApplicationComponent must be set.
 */
package com.dalvitro.dalvitro.internal.dl.components;

import com.dalvitro.dalvitro.internal.dl.modules.SearchModule;
import com.dalvitro.dalvitro.view.activity.SearchActivity;
import com.dalvitro.dalvitro.view.activity.SearchActivity_MembersInjector;
import com.dalvitro.dalvitro.view.presenter.SearchPresenter;
import com.dalvitro.dalvitro.view.presenter.SearchPresenter_Factory;
import com.dalvitro.data.repository.HotSearchDataRepository;
import com.garrivan.domain.interactor.HotSearchUseCase;
import com.garrivan.domain.interactor.HotSearchUseCase_Factory;
import com.garrivan.domain.repository.HotSearchRepository;

import dagger.internal.Preconditions;

/**
 * Builds the graph of the search screen. Nothing is cached: every inject call creates a new
 * presenter with a new use case and repository.
 */
public final class DaggerSearchActivityComponent implements SearchActivityComponent {
  /**
   * Asked for context, api and the executors on every inject call.
   */
  private ApplicationComponent applicationComponent;

  private SearchModule searchModule;

  private DaggerSearchActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built directly on the application context; it is only the input that the module's provider
   * wraps or returns.
   */
  private HotSearchDataRepository getHotSearchDataRepository() {
    return new HotSearchDataRepository(
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call creates a new data repository first, so the module never sees a reused one.
   */
  private HotSearchRepository getHotSearchRepository() {
    return Preconditions.checkNotNull(
        searchModule.provideHotSearchRepository(getHotSearchDataRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private HotSearchUseCase getHotSearchUseCase() {
    // The executors are also fetched for the presenter below, so one injection requests each
    // executor twice.
    return HotSearchUseCase_Factory.newHotSearchUseCase(
        getHotSearchRepository(),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchPresenter getSearchPresenter() {
    // Argument order is use case, api, thread executor, post-execution thread; the last three are
    // null-checked one by one as they are evaluated.
    return SearchPresenter_Factory.newSearchPresenter(
        getHotSearchUseCase(),
        Preconditions.checkNotNull(applicationComponent.api(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.searchModule = builder.searchModule;
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // One presenter per call, with its own use case and repositories.
    SearchActivity_MembersInjector.injectSearchPresenter(instance, getSearchPresenter());
    return instance;
  }

  public static final class Builder {
    private SearchModule searchModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SearchActivityComponent build() {
      // Fills in a default module on the builder itself, so a second build() on the same builder
      // reuses that module object.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      // Unlike the module, the application component has no default and must have been set.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchActivityComponent(this);
    }

    /**
     * Optional: a new SearchModule is used when none is set.
     */
    public Builder searchModule(SearchModule searchModule) {
      // Passing null throws a NullPointerException, even though leaving this unset is allowed.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
