package app.di;

/**
 * The view model component together with its view model factories entry point.
 */
public abstract class ViewModelEntryPoints implements components.ViewModelComponent,
        viewmodel.HiltViewModelFactory.ViewModelFactoriesEntryPoint, injection.GeneratedComponent {
}
