/*
 * Builds SearchViewModel instances for Dagger from three providers: an application context, a
 * listing repository and a category repository. create stores the providers. Each get call
 * resolves them in declaration order and hands the values to newInstance, the only place the
 * constructor is called. A constructor change therefore needs a new field, a new create argument
 * and a matching newInstance argument.
 */
package com.valdaria.app.ui.mobile.search;

import android.content.Context;

import com.valdaria.app.domain.repository.CategoryRepository;
import com.valdaria.app.domain.repository.ListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier entry shows that one dependency, the context, is bound under the
 * ApplicationContext qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Supplies the application-wide context rather than one tied to a single screen, as the class's
  // qualifier metadata records.
  private final Provider<Context> contextProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private SearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Java evaluates the arguments left to right, so the context provider is asked first and the
    // category repository last.
    return newInstance(contextProvider.get(), listingRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new SearchViewModel_Factory(contextProvider, listingRepositoryProvider, categoryRepositoryProvider);
  }

  public static SearchViewModel newInstance(Context context, ListingRepository listingRepository,
      CategoryRepository categoryRepository) {
    return new SearchViewModel(context, listingRepository, categoryRepository);
  }
}
