/*
 * Builds the settings screen from an XML preference resource and wires three entries: sign-out
 * clears the AppDataViewModel data, starts LoginActivity and finishes the host; change PIN
 * navigates to another destination; customer care shows a bottom sheet of contact options. A pick
 * from that sheet comes back through onItemClick, which opens a link, composes an e-mail or places
 * a call. The call path checks CALL_PHONE first and otherwise asks for it through a launcher whose
 * result either dials or shows an error. The number to dial is kept in a field between the click
 * and that result. Most handlers use the activity captured in onAttach, so they assume the
 * fragment is attached.
 */
package com.bravelix.flows.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.preference.Preference;

import com.bravelix.common.models.CustomerCareAction;
import com.bravelix.common.models.CustomerCareOption;
import com.bravelix.flows.AppDataViewModel;
import com.bravelix.flows.BraveLixActivity;
import com.bravelix.flows.ListBottomSheet;
import com.bravelix.flows.login.LoginActivity;
import com.bravelix.utils.AnalyticsEvent;

import extensions.AnalyticsUtils;
import utils.DialogUtils;
import ui.ActivityExtensions;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import kotlin.Lazy;

public final class SettingsFragment extends settings.BaseSettingsFragment implements ListBottomSheet.OnItemClickListener {
   /**
    * Set in onAttach and used for errors, the action bar and the sheet's fragment manager; it is
    * null before attachment.
    */
   private BraveLixActivity activity;
   /**
    * Built once per onCreatePreferences call, reused for every show, and dismissed in onItemClick
    * before the chosen action runs.
    */
   private ListBottomSheet customerCareSheet;
   /**
    * Holds the chosen number while a permission request may be pending, because the permission
    * callback receives only the grant flag and must read the number from here.
    */
   private String contactNumber;
   /**
    * Resolved lazily; the store comes from this fragment through SettingsOwnerProducer, so the
    * AppDataViewModel is scoped to the fragment rather than to the activity.
    */
   private final Lazy viewModelDelegate;
   private final ActivityResultLauncher<String> permissionLauncher;

   public SettingsFragment() {
      SettingsOwnerProducer ownerProducer = new SettingsOwnerProducer(this);
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppDataViewModel.class), new SettingsViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
      // Registration happens in the constructor because the Activity Result API requires launchers
      // to be registered before the fragment is created; registering later throws.
      this.permissionLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), isGranted -> onPermissionResult(this, isGranted));
   }

   /**
    * A grant dials the stored contactNumber; a denial shows the call_permissions_error text
    * through the host activity.
    */
   private static final void onPermissionResult(SettingsFragment fragment, Boolean isGranted) {
      if (isGranted) {
         fragment.dialContactNumber();
      } else {
         BraveLixActivity braveLixActivity = fragment.activity;
         String message = fragment.getString(R.string.call_permissions_error);
         braveLixActivity.showError(message);
      }

   }

   private final AppDataViewModel getViewModel() {
      return (AppDataViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * A null link is ignored and nothing opens.
    */
   private final void openUrl(String url) {
      if (url != null) {
         Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         this.startActivity(intent);
      }

   }

   /**
    * ACTION_CALL dials without a confirmation step and needs CALL_PHONE. Callers reach it only
    * after that permission is checked or granted. For example, a stored "12345" becomes
    * "tel:12345".
    */
   private final void dialContactNumber() {
      String number = this.contactNumber;
      Uri uri = Uri.parse("tel:" + number);
      Intent intent = new Intent(Intent.ACTION_CALL, uri);
      this.startActivity(intent);
   }

   /**
    * The data is cleared before LoginActivity starts and the host is finished. finish() only
    * schedules destruction, so the event can still be logged afterwards. Returning true marks the
    * click as handled.
    */
   private static final boolean onSignOutClicked(SettingsFragment fragment, Preference preference) {
      fragment.getViewModel().clearData();
      BraveLixActivity braveLixActivity = fragment.activity;
      LoginActivity.Companion.start(braveLixActivity);
      fragment.requireActivity().finish();
      AnalyticsUtils.logEvent(fragment, AnalyticsEvent.EVENT_SIGN_OUT, null);
      return true;
   }

   /**
    * The action id belongs to the settings destination, so NavController throws
    * IllegalArgumentException if the current destination has no such action.
    */
   private static final boolean onChangePinClicked(SettingsFragment fragment, Preference preference) {
      androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_navigation_settings_to_navigation_change_pin);
      AnalyticsUtils.logEvent(fragment, AnalyticsEvent.EVENT_CHANGE_PIN, null);
      return true;
   }

   /**
    * The sheet is created in onCreatePreferences, so a click before preferences are built would fail on a null
    * sheet.
    */
   private static final boolean onCustomerCareClicked(SettingsFragment fragment, Preference preference) {
      ListBottomSheet sheet = fragment.customerCareSheet;
      BraveLixActivity braveLixActivity = fragment.activity;
      FragmentManager supportFragmentManager = braveLixActivity.getSupportFragmentManager();
      sheet.show(supportFragmentManager, fragment.customerCareSheet.getTag());
      return true;
   }

   /**
    * With the permission already granted it dials at once. Otherwise the launcher answers
    * asynchronously in onPermissionResult, which then reads contactNumber.
    */
   private final void requestCallPermission() {
      FragmentActivity fragmentActivity = this.requireActivity();
      if (DialogUtils.hasPermission(fragmentActivity, Manifest.permission.CALL_PHONE)) {
         this.dialContactNumber();
      } else {
         this.permissionLauncher.launch(Manifest.permission.CALL_PHONE);
      }

   }

   /**
    * ACTION_SENDTO with a mailto: URI limits the chooser, titled with the enquiry string, to apps
    * that handle e-mail.
    */
   private final void openEmail(String address) {
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.parse("mailto:" + address));
      this.startActivity(Intent.createChooser(intent, this.getString(R.string.enquiry)));
   }

   @Override
   public void onItemClick(Object item) {
      this.customerCareSheet.dismiss();
      // Items must be CustomerCareOption, as supplied to the sheet in onCreatePreferences;
      // anything else throws ClassCastException.
      CustomerCareOption option = (CustomerCareOption)item;
      // The option's description is logged as the customer_care_channel parameter before any
      // action runs.
      AnalyticsUtils.logEvent(this, AnalyticsEvent.EVENT_CUSTOMER_CARE, AnalyticsUtils.addParam(new HashMap<>(), "customer_care_channel", option.getDescription()));
      CustomerCareAction action = option.getAction();
      // The switch uses the ordinal, so the declaration order of CustomerCareAction constants
      // decides which channel each action takes. Reordering that enum changes the behaviour.
      int ordinal = action.ordinal();
      // Ordinal 2 opens the link, ordinal 1 composes an e-mail, anything else places a call.
      switch (ordinal) {
         case 2:
            this.openUrl(option.getLink());
            break;
         default: {
            String link = option.getLink();
            // Only values other than 2 reach this point. For example, ordinal 0 or 3 falls to the
            // default branch and is treated as a phone number.
            switch (ordinal) {
               case 1:
                  this.openEmail(link);
                  return;
               default:
                  // A null link is stored as an empty string, so the dial URI becomes just "tel:".
                  this.contactNumber = link == null ? "" : link;
                  this.requestCallPermission();
                  return;
            }
         }
      }
   }

   @Override
   public void onAttach(Context context) {
      // super.onAttach runs first so the fragment's attach bookkeeping is done before the host is
      // captured.
      super.onAttach(context);
      // The host must be a BraveLixActivity; any other context throws ClassCastException here.
      this.activity = (BraveLixActivity)context;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The base class builds the preference list view. A null view is returned untouched, and the
      // toolbar setup is skipped.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      if (view == null) {
         return view;
      } else {
         // The base layout must contain toolbar and titleView ids; a missing titleView makes
         // setText throw NullPointerException.
         Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
         TextView titleView = (TextView)view.findViewById(R.id.titleView);
         titleView.setText(this.getString(R.string.title_settings));
         // The toolbar must be the support action bar before setupActionBarWithNavController,
         // which configures whichever action bar is current.
         this.activity.setSupportActionBar(toolbar);
         androidx.navigation.ui.NavigationUI.setupActionBarWithNavController(this.activity, androidx.navigation.fragment.FragmentKt.findNavController(this));
         ActivityExtensions.setToolbarVisible(this.activity, true);
         // The host is asked to set its navigation view to GONE while settings is shown.
         this.activity.setNavigationVisibility(View.GONE);
         return view;
      }
   }

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // rootKey lets the same resource show a nested preference screen when one is requested.
      this.setPreferencesFromResource(R.xml.settings, rootKey);
      Preference signOutPreference = this.findPreference(this.getString(R.string.pref_key_sign_out));
      // Each preference is optional; a key missing from the XML is skipped without a listener.
      if (signOutPreference != null) {
         signOutPreference.setOnPreferenceClickListener(clicked -> onSignOutClicked(this, clicked));
      }

      Preference changePinPreference = this.findPreference(this.getString(R.string.pref_key_change_pin));
      if (changePinPreference != null) {
         changePinPreference.setOnPreferenceClickListener(clicked -> onChangePinClicked(this, clicked));
      }

      BraveLixActivity braveLixActivity = this.activity;
      // The options are read again on every onCreatePreferences call, so the sheet always reflects
      // the current list.
      List<CustomerCareOption> options = CustomerCareOption.Companion.getOptions(braveLixActivity);
      this.customerCareSheet = new ListBottomSheet(options, this);
      Preference customerCarePreference = this.findPreference(this.getString(R.string.pref_key_customer_Care));
      if (customerCarePreference != null) {
         customerCarePreference.setOnPreferenceClickListener(clicked -> onCustomerCareClicked(this, clicked));
      }

      // A screen view is logged each time the preferences are created.
      AnalyticsUtils.trackScreenView(this);
   }
}
