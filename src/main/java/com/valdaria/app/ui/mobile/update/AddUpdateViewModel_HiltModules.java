/*
 * Makes AddUpdateViewModel available to Hilt's view model lookup by contributing it to two maps,
 * both keyed by its class.
 */
package com.valdaria.app.ui.mobile.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AddUpdateViewModel.class
)
public final class AddUpdateViewModel_HiltModules {
  private AddUpdateViewModel_HiltModules() {
  }

  /**
   * Lives in ViewModelComponent and binds AddUpdateViewModel as a ViewModel entry in the
   * HiltViewModelMap map, so looking up this key builds an AddUpdateViewModel.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddUpdateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddUpdateViewModel vm);
  }

  /**
   * Lives in ActivityRetainedComponent and puts the same class key into the key set. The value is
   * always true, and the key's presence is what marks the class as injectable.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddUpdateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
