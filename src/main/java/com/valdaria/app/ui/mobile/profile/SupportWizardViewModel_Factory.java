/*
 * Builds SupportWizardViewModel instances for the dependency graph from seven stored providers,
 * resolving them only when an instance is requested. create wraps the providers. Each get() pulls
 * one value from every provider and hands them to newInstance, which calls the constructor in
 * matching order, with Context last. The Context provider carries the ApplicationContext
 * qualifier, so the view model receives the application context. No instance is cached, so every
 * get() yields a new view model.
 */
package com.valdaria.app.ui.mobile.profile;

import android.content.Context;

import com.valdaria.app.data.remote.ImgbbServiceImpl;
import com.valdaria.app.data.remote.LogUploadService;
import com.valdaria.app.data.remote.PixeldrainServiceImpl;
import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.ListingRepository;
import com.valdaria.app.domain.repository.SupportRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class SupportWizardViewModel_Factory implements Factory<SupportWizardViewModel> {
  /**
   * Held as providers so lookups wait until get() runs, and each get() can receive whatever
   * instance the provider's scoping returns.
   */
  private final Provider<SupportRepository> supportRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<ImgbbServiceImpl> imgbbApiServiceProvider;

  private final Provider<LogUploadService> logUploadServiceProvider;

  private final Provider<PixeldrainServiceImpl> pixeldrainServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so construction goes through create. No arguments are checked, so a null provider
   * fails only when get() dereferences it.
   */
  private SupportWizardViewModel_Factory(Provider<SupportRepository> supportRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ImgbbServiceImpl> imgbbApiServiceProvider,
      Provider<LogUploadService> logUploadServiceProvider,
      Provider<PixeldrainServiceImpl> pixeldrainServiceProvider,
      Provider<Context> contextProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.imgbbApiServiceProvider = imgbbApiServiceProvider;
    this.logUploadServiceProvider = logUploadServiceProvider;
    this.pixeldrainServiceProvider = pixeldrainServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportWizardViewModel get() {
    // Argument order must match newInstance and the constructor. Swapping two providers of the
    // same type would compile but pass the wrong dependency.
    return newInstance(supportRepositoryProvider.get(), authRepositoryProvider.get(), listingRepositoryProvider.get(), imgbbApiServiceProvider.get(), logUploadServiceProvider.get(), pixeldrainServiceProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point the graph calls with the seven providers. It only forwards them to the
   * private constructor.
   */
  public static SupportWizardViewModel_Factory create(
      Provider<SupportRepository> supportRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<ImgbbServiceImpl> imgbbApiServiceProvider,
      Provider<LogUploadService> logUploadServiceProvider,
      Provider<PixeldrainServiceImpl> pixeldrainServiceProvider,
      Provider<Context> contextProvider) {
    return new SupportWizardViewModel_Factory(supportRepositoryProvider, authRepositoryProvider, listingRepositoryProvider, imgbbApiServiceProvider, logUploadServiceProvider, pixeldrainServiceProvider, contextProvider);
  }

  /**
   * Builds the view model straight from resolved values, with no providers involved, by calling
   * the constructor with the same parameter order.
   */
  public static SupportWizardViewModel newInstance(SupportRepository supportRepository,
      AuthRepository authRepository, ListingRepository listingRepository,
      ImgbbServiceImpl imgbbApiService, LogUploadService logUploadService,
      PixeldrainServiceImpl pixeldrainService, Context context) {
    return new SupportWizardViewModel(supportRepository, authRepository, listingRepository, imgbbApiService, logUploadService, pixeldrainService, context);
  }
}
