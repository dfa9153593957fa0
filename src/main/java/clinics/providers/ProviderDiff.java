/*
 * Supplies one shared DiffUtil callback that matches provider rows by id and decides whether a
 * matched row must be rebound.
 */
package clinics.providers;

import androidx.recyclerview.widget.DiffUtil;

import com.bravelix.common.models.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderDiff {

  private static final DiffUtil.ItemCallback<Provider> DIFF_CALLBACK = new DiffUtil.ItemCallback<Provider>() {

    @Override
    public boolean areContentsTheSame(Provider oldItem, Provider newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // Contents are judged by every field, so a provider whose fields change under the same id
      // is rebound.
      return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Provider oldItem, Provider newItem) {
      Intrinsics.checkNotNullParameter(oldItem, "oldItem");
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      // For example, two providers with the same id but different names count as the same item and
      // then fail areContentsTheSame, so the row is rebound in place. Null ids compare equal to
      // each other.
      return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
  };

  public static final DiffUtil.ItemCallback<Provider> getDiffCallback() {
    return DIFF_CALLBACK;
  }
}
