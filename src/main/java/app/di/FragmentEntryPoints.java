/*
 * Gathers several fragments' injector interfaces together with Hilt's fragment component and its
 * view model factory entry point into one abstract type.
 */
package app.di;

public abstract class FragmentEntryPoints
        implements com.bravelix.flows.FragmentInjector,
        insurance.cover.CoverDetailInjector,
        settings.SettingsFragmentInjector,
        com.bravelix.flows.treatment.AccountTreatmentsFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
