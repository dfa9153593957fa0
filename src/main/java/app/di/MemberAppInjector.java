/*
 * Lets a component inject the fields of the application instance.
 */
package app.di;

import com.bravelix.MemberApp;

public interface MemberAppInjector {
    void injectMemberApp(MemberApp app);
}
