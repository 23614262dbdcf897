/*
 * Registers ListingAccessViewModel with Hilt through two map entries keyed by its class. KeyModule
 * adds a true marker to the key set in the activity-retained component. BindsModule maps the same
 * key to the instance, typed as ViewModel, in the view model component. A lookup by class works
 * only when both entries carry the same key.
 */
package com.valdaria.app.ui.mobile.publisher;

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
    topLevelClass = ListingAccessViewModel.class
)
@SuppressWarnings({
    "unused",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ListingAccessViewModel_HiltModules {
  private ListingAccessViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ListingAccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker of presence; the class key carries the meaning.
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
    @LazyClassKey(ListingAccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ListingAccessViewModel vm);
  }
}
