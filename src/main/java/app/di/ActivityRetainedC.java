package app.di;

/**
 * The activity-retained component: the activity component builder and the retained lifecycle,
 * gathered in ActivityRetainedEntryPoints.
 */
public abstract class ActivityRetainedC extends ActivityRetainedEntryPoints {
}
