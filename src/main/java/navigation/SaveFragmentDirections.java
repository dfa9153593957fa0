/*
 * Offers a single navigation action from the save screen back to benefits, with no arguments. A
 * stateless shared factory builds a fresh ActionOnlyNavDirections on each call.
 */
package navigation;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ke.co.mtiba.member.R;

public final class SaveFragmentDirections {
  public static final SaveActionFactory factory = new SaveActionFactory(null);

  public static final class SaveActionFactory {
    private SaveActionFactory() {
    }

    public SaveActionFactory(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections actionToBenefits() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_navigation_save_to_navigation_benefits);
    }
  }
}
