/*
 * Registers TvThemeViewModel with Hilt's view model lookup in two parts. BindsModule, installed in
 * the view model component, maps the class key to the TvThemeViewModel binding as a ViewModel.
 * KeyModule, installed in the activity-retained component, adds the same class key to a key set
 * with the value true. The outer class only groups the two modules and cannot be instantiated.
 */
package com.valdaria.app.ui.tv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TvThemeViewModel.class
)
public final class TvThemeViewModel_HiltModules {
  private TvThemeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TvThemeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TvThemeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TvThemeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
