/*
 * Shows one provider's details in a bottom sheet and reports the user's choices through
 * ProviderDetailsCallback. The provider, the callback and an optional precomputed distance come in
 * through the constructor. The view binds them and wires two taps: the title asks for directions
 * to the provider's location, and the phone text asks to book. Each tap dismisses the sheet first.
 * Every dismissal, by tap or otherwise, also calls onDetailsDismissed, so the host gets that call
 * as well as the action call.
 */
package clinics.providers;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bravelix.common.models.Provider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ProviderDetailsBinding;

import ke.co.mtiba.member.R;

import kotlin.jvm.internal.Intrinsics;

import utils.Formatters;

public final class ProviderDetailsBottomSheet extends BottomSheetDialogFragment {

  private final Provider provider;
  private final ProviderDetailsCallback callback;
  /**
   * Null when no distance is known; it is only formatted when present.
   */
  private final Float distance;
  private ProviderDetailsBinding binding;

  public ProviderDetailsBottomSheet(Provider provider, ProviderDetailsCallback callback, Float distance) {
    Intrinsics.checkNotNullParameter(provider, "provider");
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.provider = provider;
    this.callback = callback;
    this.distance = distance;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.binding = DataBindingUtil.inflate(inflater, R.layout.provider_bottom_sheet, container, false);
    Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(inflater, R.layo\u2026_sheet, container, false)");
    // With a null distance setStatus is never called, so the sheet sets no distance text.
    if (distance != null) {
      this.binding.setStatus(Formatters.formatDistance(this.distance));
    }
    this.binding.setProvider(provider);
    this.binding.titleText.setOnClickListener(view -> {
       this.dismiss();
       Location location = provider.location();
       // A provider without a location still closes the sheet but asks for no directions.
       if (location != null) {
         callback.onDirectionsClicked(location);
       }
    });
    this.binding.phoneText.setOnClickListener(view -> {
        this.dismiss();
        callback.onBookClicked(provider);
    });
    return this.binding.getRoot();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.onDismiss(dialog);
    callback.onDetailsDismissed();
  }

  /**
   * Receives the sheet's outcomes; onDetailsDismissed arrives on every dismissal, including those
   * caused by the two taps.
   */
  public interface ProviderDetailsCallback {

    void onDetailsDismissed();

    void onDirectionsClicked(Location location);

    void onBookClicked(Provider provider);
  }
}
