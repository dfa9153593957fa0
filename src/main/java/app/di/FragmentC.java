package app.di;

/**
 * The fragment component: the fragment injectors and the view model factory entry point, gathered in
 * FragmentEntryPoints.
 */
public abstract class FragmentC extends FragmentEntryPoints {
}
