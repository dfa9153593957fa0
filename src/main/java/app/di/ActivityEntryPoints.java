package app.di;

/**
 * The fragment component, bundling the fragment injectors and the default view model factory entry
 * point.
 */
public abstract class ActivityEntryPoints
        implements com.bravelix.flows.FragmentInjector,
        insurance.cover.CoverDetailInjector,
        settings.SettingsFragmentInjector,
        com.bravelix.flows.treatment.TreatmentItemListener,
        components.FragmentComponent,
        viewmodel.DefaultViewModelFactories.FragmentEntryPoint,
        injection.GeneratedComponent {
}
