/*
 * Builds ProfileViewModel instances for the dependency graph by keeping one Provider for each
 * constructor dependency and resolving them only when an instance is requested. create wraps the
 * eight providers into a factory. Each get() then pulls a value from every provider and passes
 * them to newInstance, which calls the constructor in the same argument order. The Context
 * provider carries the ApplicationContext qualifier, so the view model receives the application
 * context rather than an activity. Nothing is cached here, so whether repositories are shared
 * between view models depends on how the passed providers are scoped.
 */
package com.valdaria.app.ui.mobile.profile;

import android.content.Context;

import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.DeviceRepository;
import com.valdaria.app.domain.repository.ListingRepository;
import com.valdaria.app.domain.repository.NotificationRepository;
import com.valdaria.app.domain.repository.TvPairingRepository;
import com.valdaria.app.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.postgrest.Postgrest;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Providers are stored instead of values so each dependency is looked up when get() runs, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TvPairingRepository> tvPairingRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<Postgrest> postgrestProvider;

  /**
   * Private, so instances come only through create. Fields are assigned with no null checks, so a
   * null provider shows up as a NullPointerException only on the first get().
   */
  private ProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TvPairingRepository> tvPairingRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<Postgrest> postgrestProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.tvPairingRepositoryProvider = tvPairingRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are read in constructor-parameter order. Each call builds a separate
    // ProfileViewModel, so two calls give two distinct view models.
    return newInstance(contextProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get(), listingRepositoryProvider.get(), notificationRepositoryProvider.get(), tvPairingRepositoryProvider.get(), deviceRepositoryProvider.get(), postgrestProvider.get());
  }

  /**
   * Static entry point the graph uses to wrap the providers. It only forwards to the constructor
   * and resolves nothing yet.
   */
  public static ProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TvPairingRepository> tvPairingRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<Postgrest> postgrestProvider) {
    return new ProfileViewModel_Factory(contextProvider, authRepositoryProvider, userRepositoryProvider, listingRepositoryProvider, notificationRepositoryProvider, tvPairingRepositoryProvider, deviceRepositoryProvider, postgrestProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved, so a caller holding
   * plain objects can build the view model without any providers.
   */
  public static ProfileViewModel newInstance(Context context, AuthRepository authRepository,
      UserRepository userRepository, ListingRepository listingRepository,
      NotificationRepository notificationRepository, TvPairingRepository tvPairingRepository,
      DeviceRepository deviceRepository, Postgrest postgrest) {
    return new ProfileViewModel(context, authRepository, userRepository, listingRepository, notificationRepository, tvPairingRepository, deviceRepository, postgrest);
  }
}
