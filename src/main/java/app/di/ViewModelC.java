package app.di;

/**
 * The view model component: the map of view model providers, declared in ViewModelEntryPoints.
 */
public abstract class ViewModelC extends ViewModelEntryPoints {
}
