/*
 * Injection entry point that fills CoverDetailFragment's dependencies.
 */
package insurance.cover;

public interface CoverDetailInjector {
    void inject(CoverDetailFragment coverDetailFragment);
}
