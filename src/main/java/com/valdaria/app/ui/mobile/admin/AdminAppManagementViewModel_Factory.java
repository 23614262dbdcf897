/*
 * Builds AdminAppManagementViewModel objects for Dagger. The factory keeps a ListingRepository
 * provider, and each get() takes a repository from that provider and passes it to the static
 * newInstance, which calls the ViewModel constructor. The constructor is private, so a factory can
 * only be obtained through create().
 */
package com.valdaria.app.ui.mobile.admin;

import com.valdaria.app.domain.repository.ListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdminAppManagementViewModel_Factory implements Factory<AdminAppManagementViewModel> {
  private final Provider<ListingRepository> listingRepositoryProvider;

  private AdminAppManagementViewModel_Factory(Provider<ListingRepository> listingRepositoryProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  @Override
  public AdminAppManagementViewModel get() {
    // The provider is asked again on every call, so whether two ViewModels share a repository
    // depends on how that binding is scoped, not on this factory.
    return newInstance(listingRepositoryProvider.get());
  }

  public static AdminAppManagementViewModel_Factory create(
      Provider<ListingRepository> listingRepositoryProvider) {
    return new AdminAppManagementViewModel_Factory(listingRepositoryProvider);
  }

  public static AdminAppManagementViewModel newInstance(ListingRepository listingRepository) {
    return new AdminAppManagementViewModel(listingRepository);
  }
}
