/*
 * Declares one abstract type that joins several activities' injector interfaces with Hilt's
 * activity component and its view model factory and fragment builder entry points.
 */
package app.di;

public abstract class ActivityEntryPoints
        implements com.bravelix.flows.BraveLixActivityInjector,
        com.bravelix.flows.auth.PasswordActivityInjector,
        com.bravelix.flows.login.LoginActivityInjector,
        com.bravelix.flows.splash.OnBoardingActivityInjector,
        com.bravelix.flows.treatment.TreatmentDetailInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
