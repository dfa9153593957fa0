/*
 * Shows a setup screen that waits for the primary beneficiary, greets them by first name, and
 * after two seconds navigates to the benefits destination. onCreateView starts the view model's
 * fetch, inflates the binding and subscribes to two LiveData sources. The beneficiary observer
 * fills the greeting and schedules the delay, and the delay observer navigates. Both observers are
 * bound to the view lifecycle, so they stop when the view is destroyed.
 */
package com.bravelix.flows.setup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;

import com.bravelix.common.models.Beneficiary;
import com.bravelix.flows.BaseBraveLixFragment;

import app.databinding.HomeFragmentBinding;

import app.ui.setup.SetupFragmentDirections;

import utils.Formatters;

import kotlin.jvm.internal.Reflection;

import ke.co.mtiba.member.R;

import kotlin.Lazy;

public final class SetupFragment extends BaseBraveLixFragment {
   private final Lazy viewModel;
   /**
    * Signals that the greeting delay has ended; the code only ever sets it to true.
    */
   private final MutableLiveData<Boolean> delayFinishedData;

   public SetupFragment() {
      super(R.layout.setup_fragment);
      SetupOwnerProducer ownerProducer = new SetupOwnerProducer(this);
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupViewModel.class), new SetupViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
      this.delayFinishedData = new MutableLiveData<>();
   }

   /**
    * The beneficiary's first name is capitalised for the greeting; a missing name is left empty.
    */
   private static final void showWelcome(SetupFragment fragment, Beneficiary beneficiary) {
      // The progress bar and prompt are hidden once a beneficiary arrives, so the greeting
      // replaces the waiting state.
      fragment.getBinding().progressBar.setVisibility(View.GONE);
      fragment.getBinding().promptText.setVisibility(View.GONE);
      TextView userText = fragment.getBinding().userText;
      Object[] formatArgs = new Object[1];
      String firstName = beneficiary.getFirstName();
      formatArgs[0] = firstName == null ? "" : Formatters.formatText(firstName);
      // The single format argument is the formatted first name, or an empty string when it is
      // null.
      userText.setText(fragment.getString(R.string.greeting_message, formatArgs));
      TextView welcomeText = fragment.getBinding().welcomeText;
      String appName = fragment.getString(R.string.app_name);
      welcomeText.setText(fragment.getString(R.string.welcome_message, appName));
      // Keep the greeting on screen for a moment before moving on.
      (new Handler(Looper.getMainLooper())).postDelayed(() -> {
         markDelayFinished(fragment);
      }, 2000L);
   }

   /**
    * postValue is called from the main-looper task, so the value is delivered on the UI thread.
    */
   private static final void markDelayFinished(SetupFragment fragment) {
      fragment.delayFinishedData.postValue(Boolean.TRUE);
   }

   private static final void navigateOnDelayFinished(SetupFragment fragment, Boolean isDone) {
      // Navigation happens only on true; any other value is ignored.
      if (isDone) {
         FragmentKt.findNavController(fragment).navigate(SetupFragmentDirections.Companion.toBenefits());
      }

   }

   /**
    * HomeFragmentBinding is setup_fragment's binding class: com.bravelix.DataBinderMapperImpl makes it for that layout.
    */
   private final HomeFragmentBinding getBinding() {
      return (HomeFragmentBinding)this.getViewBinding();
   }

   private final SetupViewModel getViewModel() {
      return (SetupViewModel)this.viewModel.getValue();
   }

   private final void observeViewModel() {
      this.getViewModel().getBeneficiary().observe(this.getViewLifecycleOwner(), beneficiary -> showWelcome(this, beneficiary));
      this.delayFinishedData.observe(this.getViewLifecycleOwner(), isDone -> navigateOnDelayFinished(this, isDone));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The first read creates the lazy view model in this fragment's store.
      SetupViewModel model = this.getViewModel();
      Lifecycle lifecycle = this.getLifecycle();
      // start ties the disposables to the fragment lifecycle, not the view's, and runs on every
      // onCreateView, so each new view starts another fetch.
      model.start(lifecycle);
      // The binding must be set before observeViewModel, because showWelcome reads it when a value
      // is delivered.
      this.setBinding(DataBindingUtil.inflate(inflater, R.layout.setup_fragment, container, false));
      this.observeViewModel();
      return this.getBinding().getRoot();
   }
}
