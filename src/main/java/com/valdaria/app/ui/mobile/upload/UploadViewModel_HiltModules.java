/*
 * Registers UploadViewModel with Hilt's view-model lookup in two halves that share one key.
 * KeyModule, installed in ActivityRetainedComponent, adds the class to the set of known view-model
 * keys. BindsModule, installed in ViewModelComponent, maps the same key to the UploadViewModel
 * instance typed as ViewModel. LazyClassKey makes the map key the class name string instead of a
 * loaded Class object.
 */
package com.valdaria.app.ui.mobile.upload;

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
    topLevelClass = UploadViewModel.class
)
public final class UploadViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private UploadViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UploadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true just marks the key as present in the KeySet map.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UploadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UploadViewModel vm);
  }
}
