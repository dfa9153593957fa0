/*
 * Lets a component inject the fields of a settings fragment.
 */
package settings;

import com.bravelix.flows.settings.SettingsFragment;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
