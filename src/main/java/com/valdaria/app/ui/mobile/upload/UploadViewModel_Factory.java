/*
 * Builds UploadViewModel instances by keeping one Provider per dependency and asking each for its
 * value only when a view model is requested. A caller wires the factory once through create, which
 * passes the thirteen providers to the private constructor. Each later get call reads every
 * provider and hands the results to newInstance, which runs the UploadViewModel constructor.
 * newInstance can also be called directly with dependencies already in hand, skipping the
 * providers. The only state is the thirteen providers, fixed at construction.
 */
package com.valdaria.app.ui.mobile.upload;

import com.valdaria.app.data.remote.CatboxServiceImpl;
import com.valdaria.app.data.remote.GitHubReleaseService;
import com.valdaria.app.data.remote.ImgbbServiceImpl;
import com.valdaria.app.data.remote.PixeldrainServiceImpl;
import com.valdaria.app.data.remote.StalkerPortalService;
import com.valdaria.app.data.remote.VirusTotalServiceImpl;
import com.valdaria.app.data.repository.SupabaseListingCredentialsRepository;
import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.CategoryRepository;
import com.valdaria.app.domain.repository.ListingRepository;
import com.valdaria.app.domain.repository.UserRepository;
import com.valdaria.app.util.DirectUrlConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.SupabaseClient;

/**
 * The empty ScopeMetadata and QualifierMetadata tell Dagger that this binding has no scope
 * annotation and that none of its thirteen dependencies is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadViewModel_Factory implements Factory<UploadViewModel> {
  /**
   * Providers are stored instead of resolved objects, so no dependency is looked up while the
   * factory is built; each lookup waits until get runs.
   */
  private final Provider<CatboxServiceImpl> catboxServiceProvider;

  private final Provider<PixeldrainServiceImpl> pixeldrainServiceProvider;

  private final Provider<ImgbbServiceImpl> imgbbServiceProvider;

  private final Provider<VirusTotalServiceImpl> virusTotalServiceProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DirectUrlConverter> directUrlConverterProvider;

  private final Provider<StalkerPortalService> stalkerPortalServiceProvider;

  private final Provider<GitHubReleaseService> githubReleaseServiceProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  /**
   * Private, so create is the only way in and the parameter order lives in one place.
   */
  private UploadViewModel_Factory(Provider<CatboxServiceImpl> catboxServiceProvider,
      Provider<PixeldrainServiceImpl> pixeldrainServiceProvider,
      Provider<ImgbbServiceImpl> imgbbServiceProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DirectUrlConverter> directUrlConverterProvider,
      Provider<StalkerPortalService> stalkerPortalServiceProvider,
      Provider<GitHubReleaseService> githubReleaseServiceProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.catboxServiceProvider = catboxServiceProvider;
    this.pixeldrainServiceProvider = pixeldrainServiceProvider;
    this.imgbbServiceProvider = imgbbServiceProvider;
    this.virusTotalServiceProvider = virusTotalServiceProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.listingCredentialsRepositoryProvider = listingCredentialsRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.directUrlConverterProvider = directUrlConverterProvider;
    this.stalkerPortalServiceProvider = stalkerPortalServiceProvider;
    this.githubReleaseServiceProvider = githubReleaseServiceProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  /**
   * Called by Dagger each time an UploadViewModel is needed; whether a dependency is shared or new
   * depends on how its provider is bound, not on this method.
   */
  @Override
  public UploadViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in field order; if any
    // get throws, later providers are not read and no view model is built. All thirteen parameter
    // types are distinct, so passing a value in the wrong position fails to compile.
    return newInstance(catboxServiceProvider.get(), pixeldrainServiceProvider.get(), imgbbServiceProvider.get(), virusTotalServiceProvider.get(), listingRepositoryProvider.get(), listingCredentialsRepositoryProvider.get(), categoryRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), directUrlConverterProvider.get(), stalkerPortalServiceProvider.get(), githubReleaseServiceProvider.get(), supabaseClientProvider.get());
  }

  /**
   * Static entry point used when the dependency graph is wired; it only stores the providers and
   * resolves nothing yet.
   */
  public static UploadViewModel_Factory create(Provider<CatboxServiceImpl> catboxServiceProvider,
      Provider<PixeldrainServiceImpl> pixeldrainServiceProvider,
      Provider<ImgbbServiceImpl> imgbbServiceProvider,
      Provider<VirusTotalServiceImpl> virusTotalServiceProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SupabaseListingCredentialsRepository> listingCredentialsRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DirectUrlConverter> directUrlConverterProvider,
      Provider<StalkerPortalService> stalkerPortalServiceProvider,
      Provider<GitHubReleaseService> githubReleaseServiceProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new UploadViewModel_Factory(catboxServiceProvider, pixeldrainServiceProvider, imgbbServiceProvider, virusTotalServiceProvider, listingRepositoryProvider, listingCredentialsRepositoryProvider, categoryRepositoryProvider, authRepositoryProvider, userRepositoryProvider, directUrlConverterProvider, stalkerPortalServiceProvider, githubReleaseServiceProvider, supabaseClientProvider);
  }

  /**
   * The one place that invokes the UploadViewModel constructor, so a change to that constructor's
   * parameters only needs updates here, in get and in create.
   */
  public static UploadViewModel newInstance(CatboxServiceImpl catboxService,
      PixeldrainServiceImpl pixeldrainService, ImgbbServiceImpl imgbbService,
      VirusTotalServiceImpl virusTotalService, ListingRepository listingRepository,
      SupabaseListingCredentialsRepository listingCredentialsRepository,
      CategoryRepository categoryRepository, AuthRepository authRepository,
      UserRepository userRepository, DirectUrlConverter directUrlConverter,
      StalkerPortalService stalkerPortalService, GitHubReleaseService githubReleaseService,
      SupabaseClient supabaseClient) {
    // Arguments follow the constructor's parameter order, which is also the order of this method's
    // parameters.
    return new UploadViewModel(catboxService, pixeldrainService, imgbbService, virusTotalService, listingRepository, listingCredentialsRepository, categoryRepository, authRepository, userRepository, directUrlConverter, stalkerPortalService, githubReleaseService, supabaseClient);
  }
}
