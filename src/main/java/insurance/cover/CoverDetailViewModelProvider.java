/*
 * Returns the view model class name and throws NullPointerException if it is null.
 */
package insurance.cover;

import dagger.internal.Preconditions;

public final class CoverDetailViewModelProvider {
    public static String getProviderClassName() {
        return Preconditions.checkNotNullFromProvides(CoverDetailViewModelNames.getClassName());
    }
}
