package app.di;

/**
 * The application (singleton) component that DaggerAppComponent is: the MemberApp injector and the
 * activity-retained component builder, gathered in SingletonEntryPoints.
 */
public abstract class SingletonC extends SingletonEntryPoints {
}
