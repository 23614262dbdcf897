/*
 * Builds HomeViewModel instances from two providers, one for the listing repository and one for
 * the category repository. create stores the providers, and each get call pulls a value from both
 * and passes them to newInstance, which calls the constructor directly.
 */
package com.valdaria.app.ui.mobile.home;

import com.valdaria.app.domain.repository.CategoryRepository;
import com.valdaria.app.domain.repository.ListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Read on every get call; the factory caches nothing, so the provider's own scoping decides
  // whether successive view models share a repository.
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private HomeViewModel_Factory(Provider<ListingRepository> listingRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Values are fetched in constructor order, listing first and category second, and a new
    // HomeViewModel results each time.
    return newInstance(listingRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new HomeViewModel_Factory(listingRepositoryProvider, categoryRepositoryProvider);
  }

  // Static, so a HomeViewModel can be built from repositories already in hand without any
  // providers.
  public static HomeViewModel newInstance(ListingRepository listingRepository,
      CategoryRepository categoryRepository) {
    return new HomeViewModel(listingRepository, categoryRepository);
  }
}
