/*
 * Builds ListingAccessViewModel instances for Dagger from two providers, one for the listing
 * repository and one for the saved state handle. create stores the providers. Each get call
 * resolves both providers, repository first, and passes the values to newInstance. newInstance is
 * the only place the constructor is called.
 */
package com.valdaria.app.ui.mobile.publisher;

import androidx.lifecycle.SavedStateHandle;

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
public final class ListingAccessViewModel_Factory implements Factory<ListingAccessViewModel> {
  // Resolved again on every get call, so whether two view models share one repository depends on
  // how this provider is scoped.
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ListingAccessViewModel_Factory(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ListingAccessViewModel get() {
    return newInstance(listingRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ListingAccessViewModel_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ListingAccessViewModel_Factory(listingRepositoryProvider, savedStateHandleProvider);
  }

  // Lets callers build the view model from ready values without providers; a new constructor
  // parameter needs a matching field, create argument and argument here.
  public static ListingAccessViewModel newInstance(ListingRepository listingRepository,
      SavedStateHandle savedStateHandle) {
    return new ListingAccessViewModel(listingRepository, savedStateHandle);
  }
}
