package app.di;

/**
 * The activity component: the activity injectors, the view model factory entry point and the fragment
 * component builder, gathered in ActivityEntryPoints.
 */
public abstract class ActivityC extends ActivityEntryPoints {
}
