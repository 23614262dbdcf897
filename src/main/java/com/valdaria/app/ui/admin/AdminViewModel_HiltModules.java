/*
 * Registers AdminViewModel with Hilt's view model lookup through two Dagger modules. KeyModule is
 * installed in the activity-retained component and adds the AdminViewModel class key to the key
 * set with the value true. BindsModule is installed in the view model component and binds
 * AdminViewModel into the ViewModel map under the same lazy class key.
 */
package com.valdaria.app.ui.admin;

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

@OriginatingElement(topLevelClass = AdminViewModel.class)
public final class AdminViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(AdminViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    @InstallIn({ViewModelComponent.class})
    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(AdminViewModel.class)
        @Binds
        public abstract ViewModel binds(AdminViewModel viewModel);
    }

    /**
     * Private constructor, since the outer class only groups the two nested modules.
     */
    private AdminViewModel_HiltModules() {
    }
}
