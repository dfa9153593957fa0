package app.di;

/**
 * The activity-retained component: the activity component builder and the retained lifecycle,
 * gathered in ManagersEntryPoints.
 */
public abstract class ActivityRetainedC extends ManagersEntryPoints {
}
