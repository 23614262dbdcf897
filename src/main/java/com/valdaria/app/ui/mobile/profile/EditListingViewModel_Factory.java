/*
 * Builds EditListingViewModel instances from twelve providers: the saved state handle, the
 * application context, listing, credential, category and user repositories, a URL converter and
 * five remote service types. create stores the providers without resolving them. get resolves all
 * twelve at call time and passes them in constructor order to newInstance. The QualifierMetadata
 * annotation records that the Context dependency is the one qualified as the application context.
 */
package com.valdaria.app.ui.mobile.profile;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.valdaria.app.data.remote.CatboxServiceImpl;
import com.valdaria.app.data.remote.ImgbbServiceImpl;
import com.valdaria.app.data.remote.PixeldrainServiceImpl;
import com.valdaria.app.data.remote.StalkerPortalService;
import com.valdaria.app.data.remote.VirusTotalServiceImpl;
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository;
import com.valdaria.app.domain.repository.CategoryRepository;
import com.valdaria.app.domain.repository.ListingRepository;
import com.valdaria.app.domain.repository.UserRepository;
import com.valdaria.app.util.DirectUrlConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EditListingViewModel_Factory implements Factory<EditListingViewModel> {
  /**
   * Listed first because the constructor takes the saved state handle as its first parameter.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the Context bound under the ApplicationContext qualifier named in QualifierMetadata,
   * not an activity context.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  /**
   * Requested as a class from the data.repository package, while the other three repositories come
   * from domain.repository.
   */
  private final Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This field and the other data.remote fields request the exact types shown, so the graph must
   * hold a binding for each of those exact types.
   */
  private final Provider<ImgbbServiceImpl> imgbbServiceProvider;

  private final Provider<DirectUrlConverter> directUrlConverterProvider;

  private final Provider<CatboxServiceImpl> catboxServiceProvider;

  private final Provider<PixeldrainServiceImpl> pixeldrainServiceProvider;

  private final Provider<VirusTotalServiceImpl> virusTotalServiceProvider;

  private final Provider<StalkerPortalService> stalkerPortalServiceProvider;

  /**
   * Private, so instances come only from create. Every provider is stored unresolved.
   */
  private EditListingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> appContextProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImgbbServiceImpl> imgbbServiceProvider,
      Provider<DirectUrlConverter> directUrlConverterProvider,
      Provider<CatboxServiceImpl> catboxServiceProvider,
      Provider<PixeldrainServiceImpl> pixeldrainServiceProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<StalkerPortalService> stalkerPortalServiceProvider) {
    // Nothing is resolved here, so any failure from a provider surfaces only when get runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.appContextProvider = appContextProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.listingCredentialsRepositoryProvider = listingCredentialsRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.imgbbServiceProvider = imgbbServiceProvider;
    this.directUrlConverterProvider = directUrlConverterProvider;
    this.catboxServiceProvider = catboxServiceProvider;
    this.pixeldrainServiceProvider = pixeldrainServiceProvider;
    this.virusTotalServiceProvider = virusTotalServiceProvider;
    this.stalkerPortalServiceProvider = stalkerPortalServiceProvider;
  }

  @Override
  public EditListingViewModel get() {
    // Resolves all twelve providers, left to right, each time it is called, so every call yields a
    // new view model built from whatever each provider returns at that moment. Each parameter type
    // differs, so an out-of-order argument fails to compile rather than wiring the wrong
    // dependency.
    return newInstance(savedStateHandleProvider.get(), appContextProvider.get(), listingRepositoryProvider.get(), listingCredentialsRepositoryProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), imgbbServiceProvider.get(), directUrlConverterProvider.get(), catboxServiceProvider.get(), pixeldrainServiceProvider.get(), virusTotalServiceProvider.get(), stalkerPortalServiceProvider.get());
  }

  /**
   * Static entry point for the component code. It stores the providers and defers every get call
   * until the factory's own get runs.
   */
  public static EditListingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> appContextProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImgbbServiceImpl> imgbbServiceProvider,
      Provider<DirectUrlConverter> directUrlConverterProvider,
      Provider<CatboxServiceImpl> catboxServiceProvider,
      Provider<PixeldrainServiceImpl> pixeldrainServiceProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<StalkerPortalService> stalkerPortalServiceProvider) {
    return new EditListingViewModel_Factory(savedStateHandleProvider, appContextProvider, listingRepositoryProvider, listingCredentialsRepositoryProvider, categoryRepositoryProvider, userRepositoryProvider, imgbbServiceProvider, directUrlConverterProvider, catboxServiceProvider, pixeldrainServiceProvider, virusTotalServiceProvider, stalkerPortalServiceProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved, with no
   * providers involved. get routes through here, so construction lives in one place.
   */
  public static EditListingViewModel newInstance(SavedStateHandle savedStateHandle,
      Context appContext, ListingRepository listingRepository,
      SupabaseListingCredentialsRepository listingCredentialsRepository,
      CategoryRepository categoryRepository, UserRepository userRepository,
      ImgbbServiceImpl imgbbService, DirectUrlConverter directUrlConverter,
      CatboxServiceImpl catboxService, PixeldrainServiceImpl pixeldrainService,
      VirusTotalServiceImpl virusTotalService, StalkerPortalService stalkerPortalService) {
    return new EditListingViewModel(savedStateHandle, appContext, listingRepository, listingCredentialsRepository, categoryRepository, userRepository, imgbbService, directUrlConverter, catboxService, pixeldrainService, virusTotalService, stalkerPortalService);
  }
}
