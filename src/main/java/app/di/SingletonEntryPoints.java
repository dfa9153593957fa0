/*
 * The singleton component's supertypes: the app injector, Hilt's activity-retained builder entry
 * point and the generated-component marker.
 */
package app.di;

public abstract class SingletonEntryPoints
        implements MemberAppInjector,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
