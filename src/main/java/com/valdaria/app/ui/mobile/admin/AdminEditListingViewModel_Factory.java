/*
 * Builds AdminEditListingViewModel objects for Dagger from three providers: a listing repository,
 * a category repository and a Postgrest client. Each get() resolves all three providers and hands
 * the values to newInstance, which calls the ViewModel constructor with them in the same order.
 * The constructor is private, so factories come only from create().
 */
package com.valdaria.app.ui.mobile.admin;

import com.valdaria.app.domain.repository.CategoryRepository;
import com.valdaria.app.domain.repository.ListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.postgrest.Postgrest;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdminEditListingViewModel_Factory implements Factory<AdminEditListingViewModel> {
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<Postgrest> postgrestProvider;

  private AdminEditListingViewModel_Factory(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Postgrest> postgrestProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public AdminEditListingViewModel get() {
    // All three providers are queried on every call, so whether the dependencies are shared
    // between ViewModels is decided by their bindings' scopes, not here.
    return newInstance(listingRepositoryProvider.get(), categoryRepositoryProvider.get(), postgrestProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static AdminEditListingViewModel_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<Postgrest> postgrestProvider) {
    return new AdminEditListingViewModel_Factory(listingRepositoryProvider, categoryRepositoryProvider, postgrestProvider);
  }

  public static AdminEditListingViewModel newInstance(ListingRepository listingRepository,
      CategoryRepository categoryRepository, Postgrest postgrest) {
    return new AdminEditListingViewModel(listingRepository, categoryRepository, postgrest);
  }
}
