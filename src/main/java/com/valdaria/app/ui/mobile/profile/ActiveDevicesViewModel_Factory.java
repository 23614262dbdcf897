/*
 * Builds ActiveDevicesViewModel instances for the dependency graph from two providers, one for
 * DeviceRepository and one for AuthRepository. create only stores the providers. Each later get
 * call pulls a value from both and hands them to newInstance, which calls the view model's
 * constructor.
 */
package com.valdaria.app.ui.mobile.profile;

import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveDevicesViewModel_Factory implements Factory<ActiveDevicesViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private ActiveDevicesViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ActiveDevicesViewModel get() {
    // Both providers are queried on every call, so each call returns a new view model. The
    // argument order matches the constructor's parameter order.
    return newInstance(deviceRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ActiveDevicesViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ActiveDevicesViewModel_Factory(deviceRepositoryProvider, authRepositoryProvider);
  }

  public static ActiveDevicesViewModel newInstance(DeviceRepository deviceRepository,
      AuthRepository authRepository) {
    return new ActiveDevicesViewModel(deviceRepository, authRepository);
  }
}
