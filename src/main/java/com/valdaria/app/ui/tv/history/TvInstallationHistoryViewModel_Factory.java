/*
 * Builds TvInstallationHistoryViewModel instances for Dagger. create stores an
 * InstallationHistoryRepository provider, and each get call pulls a repository from it and passes
 * that repository to newInstance, which invokes the constructor. With empty scope metadata, the
 * factory keeps no instance, so each call produces a separate view model.
 */
package com.valdaria.app.ui.tv.history;

import com.valdaria.app.data.repository.InstallationHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TvInstallationHistoryViewModel_Factory implements Factory<TvInstallationHistoryViewModel> {
  /**
   * Consulted on every get call, so whether view models share a repository is decided by this
   * provider's binding.
   */
  private final Provider<InstallationHistoryRepository> repositoryProvider;

  private TvInstallationHistoryViewModel_Factory(
      Provider<InstallationHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TvInstallationHistoryViewModel get() {
    // The provider is queried again on each call rather than once at construction time.
    return newInstance(repositoryProvider.get());
  }

  public static TvInstallationHistoryViewModel_Factory create(
      Provider<InstallationHistoryRepository> repositoryProvider) {
    return new TvInstallationHistoryViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model directly, bypassing the
   * provider.
   */
  public static TvInstallationHistoryViewModel newInstance(
      InstallationHistoryRepository repository) {
    return new TvInstallationHistoryViewModel(repository);
  }
}
