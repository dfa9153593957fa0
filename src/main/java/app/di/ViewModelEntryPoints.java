/*
 * Joins Hilt's view model component and its factories entry point in one abstract type.
 */
package app.di;

public abstract class ViewModelEntryPoints implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
