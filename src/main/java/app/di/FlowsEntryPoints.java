package app.di;

/**
 * Gathers the activity component's injectors and entry points, including the fragment component
 * builder, into one type.
 */
public abstract class FlowsEntryPoints
        implements com.bravelix.flows.BraveLixActivityInjector,
        com.bravelix.flows.auth.PasswordActivityInjector,
        com.bravelix.flows.login.LoginActivityInjector,
        com.bravelix.flows.splash.OnBoardingActivityInjector,
        com.bravelix.flows.treatment.TreatmentDetailInjector,
        components.ActivityComponent,
        viewmodel.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        injection.GeneratedComponent {
}
