package com.valdaria.app;

import com.valdaria.app.data.local.SettingsPreferences;
import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.DeviceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Fills MainActivity's three injected fields. They are assigned directly, so they must stay
 * non-private.
 */
@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  @InjectedFieldSignature("com.valdaria.app.MainActivity.authRepository")
  public static void injectAuthRepository(MainActivity instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  @InjectedFieldSignature("com.valdaria.app.MainActivity.deviceRepository")
  public static void injectDeviceRepository(MainActivity instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  @InjectedFieldSignature("com.valdaria.app.MainActivity.settingsPreferences")
  public static void injectSettingsPreferences(MainActivity instance,
      SettingsPreferences settingsPreferences) {
    instance.settingsPreferences = settingsPreferences;
  }
}
