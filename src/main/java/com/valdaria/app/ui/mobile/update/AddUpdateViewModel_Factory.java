/*
 * Builds AddUpdateViewModel instances for the dependency graph: create wraps seven providers in a
 * factory, get pulls one value from each of them and passes them to newInstance, and newInstance
 * invokes the constructor. No qualifier applies to any dependency, so each one is resolved by type
 * alone.
 */
package com.valdaria.app.ui.mobile.update;

import androidx.lifecycle.SavedStateHandle;

import com.valdaria.app.data.remote.CatboxServiceImpl;
import com.valdaria.app.data.remote.GitHubReleaseService;
import com.valdaria.app.data.remote.VirusTotalServiceImpl;
import com.valdaria.app.domain.repository.ListingRepository;
import com.valdaria.app.util.DirectUrlConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.SupabaseClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddUpdateViewModel_Factory implements Factory<AddUpdateViewModel> {
  // Yields the SavedStateHandle for the view model being built, and Hilt supplies one per view
  // model, so state saved for that view model arrives through it.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<CatboxServiceImpl> catboxServiceProvider;

  private final Provider<VirusTotalServiceImpl> virusTotalServiceProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<DirectUrlConverter> directUrlConverterProvider;

  // Last in the parameter list. get and newInstance both keep the constructor's order, so a new
  // dependency must be added in the same position in all three signatures.
  private final Provider<GitHubReleaseService> githubReleaseServiceProvider;

  // Private, so callers obtain instances through create.
  private AddUpdateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CatboxServiceImpl> catboxServiceProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<DirectUrlConverter> directUrlConverterProvider,
      Provider<GitHubReleaseService> githubReleaseServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.catboxServiceProvider = catboxServiceProvider;
    this.virusTotalServiceProvider = virusTotalServiceProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.directUrlConverterProvider = directUrlConverterProvider;
    this.githubReleaseServiceProvider = githubReleaseServiceProvider;
  }

  @Override
  public AddUpdateViewModel get() {
    // Each call queries all seven providers again, so the scope of each dependency, not this
    // factory, decides whether instances are shared between view models.
    return newInstance(savedStateHandleProvider.get(), listingRepositoryProvider.get(), catboxServiceProvider.get(), virusTotalServiceProvider.get(), supabaseClientProvider.get(), directUrlConverterProvider.get(), githubReleaseServiceProvider.get());
  }

  public static AddUpdateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<CatboxServiceImpl> catboxServiceProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<DirectUrlConverter> directUrlConverterProvider,
      Provider<GitHubReleaseService> githubReleaseServiceProvider) {
    // Stores the providers without calling them, and no dependency is resolved until get runs.
    return new AddUpdateViewModel_Factory(savedStateHandleProvider, listingRepositoryProvider, catboxServiceProvider, virusTotalServiceProvider, supabaseClientProvider, directUrlConverterProvider, githubReleaseServiceProvider);
  }

  // Can be called directly with ready objects, skipping the providers entirely.
  public static AddUpdateViewModel newInstance(SavedStateHandle savedStateHandle,
      ListingRepository listingRepository, CatboxServiceImpl catboxService,
      VirusTotalServiceImpl virusTotalService, SupabaseClient supabaseClient,
      DirectUrlConverter directUrlConverter, GitHubReleaseService githubReleaseService) {
    return new AddUpdateViewModel(savedStateHandle, listingRepository, catboxService, virusTotalService, supabaseClient, directUrlConverter, githubReleaseService);
  }
}
