/*
 * Maps each layout resource of this module to the binding object that wraps an inflated root view
 * of it, and maps a root view tag back to its layout id. A request arrives with an R.layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into a small local constant. A switch on that constant
 * then checks the root view's tag against the one exact string for that layout, and builds the
 * binding only on a match. InnerLayoutIdLookup holds the reverse table from tag string to resource
 * id, which getLayoutId reads. The constants, the SparseIntArray, the switch cases and the tag map
 * must all list the same layouts, and ids this module does not own yield null or 0, leaving them
 * to other mappers such as those listed by collectDependencies.
 */
package com.bravelix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountFragmentBinding;
import app.databinding.AccountTreatmentsFragmentBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.BackToolbarBindingImpl;
import app.databinding.BeneficiaryDetailsBindingImpl;
import app.databinding.BeneficiaryNameBindingImpl;
import app.databinding.ChangePinBindingImpl;
import app.databinding.CountrySplashBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.EmptyListBindingImpl;
import app.databinding.FragmentBeneficiaryCoverBindingImpl;
import app.databinding.FragmentBenefitBindingImpl;
import app.databinding.FragmentConfirmTreatmentBinding;
import app.databinding.FragmentFindClinicBinding;
import app.databinding.FragmentInsuranceBenefitDetailBindingImpl;
import app.databinding.FragmentSaveBindingImpl;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.LayoutSplashBinding;
import app.databinding.ListItemAccountTreatmentBinding;
import app.databinding.ListItemBottomSheetBindingImpl;
import app.databinding.ListItemCoverBindingImpl;
import app.databinding.ListItemPatientBindingImpl;
import app.databinding.ListItemProviderSearchResultsBindingImpl;
import app.databinding.ListItemSavingsBindingImpl;
import app.databinding.ListItemSuggestionProviderBinding;
import app.databinding.ListItemTreatmentCoverBinding;
import app.databinding.ListItemTreatmentInsuranceProgramBindingImpl;
import app.databinding.ListItemTreatmentSavingProgramBindingImpl;
import app.databinding.LoginPinBinding;
import app.databinding.MembershipCardBindingImpl;
import app.databinding.PatientSelectBinding;
import app.databinding.PinEntryBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ProgramFundBinding;
import app.databinding.ProgramListBindingImpl;
import app.databinding.ProgramSavingItemBindingImpl;
import app.databinding.ProviderDetailsBindingImpl;
import app.databinding.ProviderSearchItemBindingImpl;
import app.databinding.ReceiptBindingImpl;
import app.databinding.SavingBenefitFragmentBindingImpl;
import app.databinding.SearchProviderFragmentBindingImpl;
import app.databinding.SelectCoverBinding;
import app.databinding.SplashScreenBinding;
import app.databinding.TreatmentHistoryBindingImpl;
import app.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.List;

import ke.co.mtiba.member.R;

/**
 * Holds no instance fields; every lookup goes through the static tables below, so one instance can
 * serve any number of calls with the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 45 with no gaps, and none of them is 0. getDataBinder relies on this:
   * SparseIntArray.get returns 0 for an absent key, so the test "localizedLayoutId > 0" is what
   * marks a resource id as not belonging to this module.
   */
  private static final int LAYOUT_ACCOUNTFRAGMENT = 1;

  private static final int LAYOUT_ACCOUNTTREATMENTSFRAGMENT = 2;

  /**
   * The name of this constant does not echo its layout's name. The lookup below pairs it with the
   * layout whose binding is ActivityMainBindingImpl, so find it there by value rather than by
   * name.
   */
  private static final int LAYOUT_ACTIVITYCAREPAY = 3;

  private static final int LAYOUT_ACTIVITYFORGOTPIN = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYONBOARDING = 6;

  private static final int LAYOUT_ACTIVITYPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYTREATMENTDETAIL = 8;

  /**
   * Like LAYOUT_ACTIVITYCAREPAY, this name differs from its layout's resource name; the lookup
   * pairs it with the dialog layout that builds DialogBindingImpl.
   */
  private static final int LAYOUT_CAREPAYDIALOG = 9;

  private static final int LAYOUT_CHANGEPINFRAGMENT = 10;

  /**
   * BENEFICARY matches the spelling of the layout resource fragment_beneficary_cover. The binding
   * class built for it is spelled FragmentBeneficiaryCoverBindingImpl, so a text search on one
   * spelling misses the other.
   */
  private static final int LAYOUT_FRAGMENTBENEFICARYCOVER = 11;

  private static final int LAYOUT_FRAGMENTBENEFIT = 12;

  private static final int LAYOUT_FRAGMENTCONFIRMTREATMENT = 13;

  private static final int LAYOUT_FRAGMENTFINDCLINIC = 14;

  private static final int LAYOUT_FRAGMENTINSURANCEBENEFITDETAIL = 15;

  private static final int LAYOUT_FRAGMENTSAVE = 16;

  private static final int LAYOUT_FRAGMENTSAVINGBENEFIT = 17;

  private static final int LAYOUT_FRAGMENTSEARCHPROVIDER = 18;

  private static final int LAYOUT_FRAGMENTSELECTCOVER = 19;

  private static final int LAYOUT_FRAGMENTSELECTPATIENT = 20;

  private static final int LAYOUT_FRAGMENTSELECTPROGRAM = 21;

  private static final int LAYOUT_FRAGMENTTREATMENT = 22;

  private static final int LAYOUT_FRAGMENTTREATMENTHISTORY = 23;

  private static final int LAYOUT_ITEMBENEFICIARYVIEW = 24;

  private static final int LAYOUT_LAYOUTSELECTCOUNTRY = 25;

  private static final int LAYOUT_LAYOUTSPLASH = 26;

  private static final int LAYOUT_LISTITEMACCOUNTTREATMENT = 27;

  private static final int LAYOUT_LISTITEMBOTTOMSHEET = 28;

  private static final int LAYOUT_LISTITEMCOVER = 29;

  private static final int LAYOUT_LISTITEMDEPENDENT = 30;

  private static final int LAYOUT_LISTITEMPATIENT = 31;

  private static final int LAYOUT_LISTITEMPRODUCT = 32;

  private static final int LAYOUT_LISTITEMPROGRAMFUND = 33;

  private static final int LAYOUT_LISTITEMPROGRAMINSURANCE = 34;

  private static final int LAYOUT_LISTITEMPROGRAMSAVING = 35;

  private static final int LAYOUT_LISTITEMPROVIDERSEARCH = 36;

  private static final int LAYOUT_LISTITEMPROVIDERSEARCHRESULTS = 37;

  private static final int LAYOUT_LISTITEMSAVINGS = 38;

  private static final int LAYOUT_LISTITEMSUGGESTIONPROVIDER = 39;

  private static final int LAYOUT_LISTITEMTREATMENTCOVER = 40;

  private static final int LAYOUT_LISTITEMTREATMENTINSURANCEPROGRAM = 41;

  private static final int LAYOUT_LISTITEMTREATMENTSAVINGPROGRAM = 42;

  private static final int LAYOUT_PROVIDERBOTTOMSHEET = 43;

  private static final int LAYOUT_SETUPFRAGMENT = 44;

  /**
   * This is the highest value, 45. That equals the number of layouts and the initial capacity of
   * both tables, so a new layout would take 46 and the capacities would no longer match the count.
   */
  private static final int LAYOUT_SPLASHFRAGMENT = 45;

  /**
   * The initial capacity of 45 equals the number of entries put in the static block, so the array
   * holds all of them without growing. Keys are R.layout resource ids and values are the local
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put ties one layout resource to its constant. A layout added to the module needs a line
    // here, a constant, a switch case and a tag entry in InnerLayoutIdLookup; without the line
    // here, getDataBinder returns null for that layout even if the rest is in place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_treatments_fragment, LAYOUT_ACCOUNTTREATMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bravelix, LAYOUT_ACTIVITYCAREPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pin, LAYOUT_ACTIVITYFORGOTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_treatment_detail, LAYOUT_ACTIVITYTREATMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bravelix_dialog, LAYOUT_CAREPAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_pin_fragment, LAYOUT_CHANGEPINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beneficary_cover, LAYOUT_FRAGMENTBENEFICARYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefit, LAYOUT_FRAGMENTBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_treatment, LAYOUT_FRAGMENTCONFIRMTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_clinic, LAYOUT_FRAGMENTFINDCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_benefit_detail, LAYOUT_FRAGMENTINSURANCEBENEFITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save, LAYOUT_FRAGMENTSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saving_benefit, LAYOUT_FRAGMENTSAVINGBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_provider, LAYOUT_FRAGMENTSEARCHPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_cover, LAYOUT_FRAGMENTSELECTCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_patient, LAYOUT_FRAGMENTSELECTPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_program, LAYOUT_FRAGMENTSELECTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment, LAYOUT_FRAGMENTTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment_history, LAYOUT_FRAGMENTTREATMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_beneficiary_view, LAYOUT_ITEMBENEFICIARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_country, LAYOUT_LAYOUTSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash, LAYOUT_LAYOUTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_account_treatment, LAYOUT_LISTITEMACCOUNTTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bottom_sheet, LAYOUT_LISTITEMBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cover, LAYOUT_LISTITEMCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_dependent, LAYOUT_LISTITEMDEPENDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_patient, LAYOUT_LISTITEMPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product, LAYOUT_LISTITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_program_fund, LAYOUT_LISTITEMPROGRAMFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_program_insurance, LAYOUT_LISTITEMPROGRAMINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_program_saving, LAYOUT_LISTITEMPROGRAMSAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_provider_search, LAYOUT_LISTITEMPROVIDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_provider_search_results, LAYOUT_LISTITEMPROVIDERSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_savings, LAYOUT_LISTITEMSAVINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_suggestion_provider, LAYOUT_LISTITEMSUGGESTIONPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_treatment_cover, LAYOUT_LISTITEMTREATMENTCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_treatment_insurance_program, LAYOUT_LISTITEMTREATMENTINSURANCEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_treatment_saving_program, LAYOUT_LISTITEMTREATMENTSAVINGPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_bottom_sheet, LAYOUT_PROVIDERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setup_fragment, LAYOUT_SETUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
  }

  /**
   * Lists three further mappers: the library's base adapters mapper and the mappers of the core
   * and presentation packages. Bindings for layouts outside this module can then be found when
   * this mapper returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. A new instance of each is made on every
    // call, so separate calls never share mapper objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bravelix.core.DataBinderMapperImpl());
    result.add(new com.bravelix.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. Example: layoutId R.layout.fragment_save maps
   * to 16, and the switch reaches LAYOUT_FRAGMENTSAVE. A tag of "layout/fragment_save_0" then
   * yields a FragmentSaveBindingImpl, while any other tag throws IllegalArgumentException naming
   * the tag received. A layout id absent from the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get gives 0 when layoutId was never put, and that is how resource ids of
    // other modules are told apart from this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so views of unrelated
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A known layout with an untagged root view is treated as an error rather than a miss. It
      // throws a RuntimeException instead of returning null, so the request does not end as an
      // ordinary "not found".
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through to the next one.
      // Each tag is compared with equals on a String literal, so a non-String tag, or a String
      // that differs in any character, fails the match.
      switch(localizedLayoutId) {
        // Both plain and Impl-suffixed binding classes appear among the cases. The switch
        // constructs either kind directly with the same (bindingComponent, view) pair.
        case  LAYOUT_ACCOUNTFRAGMENT: {
          if ("layout/account_fragment_0".equals(tag)) {
            return new AccountFragmentBinding(bindingComponent, view);
          }
          // The message carries the tag received. For example, a root tagged
          // "layout/fragment_benefit_0" passed in with R.layout.account_fragment reports that
          // value, which shows the view was inflated from a different layout.
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTTREATMENTSFRAGMENT: {
          if ("layout/account_treatments_fragment_0".equals(tag)) {
            return new AccountTreatmentsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for account_treatments_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAREPAY: {
          if ("layout/activity_bravelix_0".equals(tag)) {
            // The binding class name does not follow the layout name here. activity_bravelix builds
            // ActivityMainBindingImpl, so searching for the layout name will not find the class.
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bravelix is invalid. Received: " + tag);
        }
        // The binding for activity_forgot_pin is BackToolbarBindingImpl, not a class named after
        // the layout, although the tag string still uses the layout name.
        case  LAYOUT_ACTIVITYFORGOTPIN: {
          if ("layout/activity_forgot_pin_0".equals(tag)) {
            return new BackToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pin is invalid. Received: " + tag);
        }
        // activity_login is bound by LoginPinBinding. Because the class name and the layout name
        // differ, renaming either one must be matched here by hand.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginPinBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_on_boarding builds CountrySplashBinding, whose name shares no word with the
        // layout.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new CountrySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        // activity_password is bound by PinEntryBinding, another case where the class does not
        // follow the layout name.
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new PinEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        // activity_treatment_detail yields ReceiptBindingImpl, so searching for a treatment-detail
        // binding class will not lead here.
        case  LAYOUT_ACTIVITYTREATMENTDETAIL: {
          if ("layout/activity_treatment_detail_0".equals(tag)) {
            return new ReceiptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_treatment_detail is invalid. Received: " + tag);
        }
        // This case handles the dialog layout paired with LAYOUT_CAREPAYDIALOG and builds
        // DialogBindingImpl.
        case  LAYOUT_CAREPAYDIALOG: {
          if ("layout/bravelix_dialog_0".equals(tag)) {
            return new DialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bravelix_dialog is invalid. Received: " + tag);
        }
        // change_pin_fragment builds ChangePinBindingImpl; the word "Fragment" is dropped from the
        // class name.
        case  LAYOUT_CHANGEPINFRAGMENT: {
          if ("layout/change_pin_fragment_0".equals(tag)) {
            return new ChangePinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_pin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENEFICARYCOVER: {
          if ("layout/fragment_beneficary_cover_0".equals(tag)) {
            return new FragmentBeneficiaryCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beneficary_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENEFIT: {
          if ("layout/fragment_benefit_0".equals(tag)) {
            return new FragmentBenefitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMTREATMENT: {
          if ("layout/fragment_confirm_treatment_0".equals(tag)) {
            return new FragmentConfirmTreatmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDCLINIC: {
          if ("layout/fragment_find_clinic_0".equals(tag)) {
            return new FragmentFindClinicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_clinic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSURANCEBENEFITDETAIL: {
          if ("layout/fragment_insurance_benefit_detail_0".equals(tag)) {
            return new FragmentInsuranceBenefitDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insurance_benefit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVE: {
          if ("layout/fragment_save_0".equals(tag)) {
            return new FragmentSaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save is invalid. Received: " + tag);
        }
        // fragment_saving_benefit builds SavingBenefitFragmentBindingImpl, with "Fragment" moved
        // to the end of the class name. fragment_search_provider in the next case follows the same
        // pattern.
        case  LAYOUT_FRAGMENTSAVINGBENEFIT: {
          if ("layout/fragment_saving_benefit_0".equals(tag)) {
            return new SavingBenefitFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saving_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPROVIDER: {
          if ("layout/fragment_search_provider_0".equals(tag)) {
            return new SearchProviderFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_provider is invalid. Received: " + tag);
        }
        // fragment_select_cover maps to SelectCoverBinding with the prefix dropped. In the next
        // case, fragment_select_patient maps to PatientSelectBinding, where the words are also
        // swapped.
        case  LAYOUT_FRAGMENTSELECTCOVER: {
          if ("layout/fragment_select_cover_0".equals(tag)) {
            return new SelectCoverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPATIENT: {
          if ("layout/fragment_select_patient_0".equals(tag)) {
            return new PatientSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_patient is invalid. Received: " + tag);
        }
        // fragment_select_program is bound by ProgramListBindingImpl.
        case  LAYOUT_FRAGMENTSELECTPROGRAM: {
          if ("layout/fragment_select_program_0".equals(tag)) {
            return new ProgramListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_program is invalid. Received: " + tag);
        }
        // fragment_treatment builds EmptyListBindingImpl, a class name unrelated to the layout
        // name.
        case  LAYOUT_FRAGMENTTREATMENT: {
          if ("layout/fragment_treatment_0".equals(tag)) {
            return new EmptyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treatment is invalid. Received: " + tag);
        }
        // fragment_treatment_history maps to TreatmentHistoryBindingImpl with the "fragment"
        // prefix dropped.
        case  LAYOUT_FRAGMENTTREATMENTHISTORY: {
          if ("layout/fragment_treatment_history_0".equals(tag)) {
            return new TreatmentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treatment_history is invalid. Received: " + tag);
        }
        // item_beneficiary_view is bound by BeneficiaryDetailsBindingImpl.
        case  LAYOUT_ITEMBENEFICIARYVIEW: {
          if ("layout/item_beneficiary_view_0".equals(tag)) {
            return new BeneficiaryDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_beneficiary_view is invalid. Received: " + tag);
        }
        // layout_select_country builds WelcomeBindingImpl, while activity_on_boarding above uses
        // CountrySplashBinding. The "country" wording sits on different sides in the two pairs.
        case  LAYOUT_LAYOUTSELECTCOUNTRY: {
          if ("layout/layout_select_country_0".equals(tag)) {
            return new WelcomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_select_country is invalid. Received: " + tag);
        }
        // layout_splash builds LayoutSplashBinding, not SplashScreenBinding; that one belongs to
        // splash_fragment at the end of the switch.
        case  LAYOUT_LAYOUTSPLASH: {
          if ("layout/layout_splash_0".equals(tag)) {
            return new LayoutSplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACCOUNTTREATMENT: {
          if ("layout/list_item_account_treatment_0".equals(tag)) {
            return new ListItemAccountTreatmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_account_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOTTOMSHEET: {
          if ("layout/list_item_bottom_sheet_0".equals(tag)) {
            return new ListItemBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOVER: {
          if ("layout/list_item_cover_0".equals(tag)) {
            return new ListItemCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cover is invalid. Received: " + tag);
        }
        // list_item_dependent is bound by BeneficiaryNameBindingImpl.
        case  LAYOUT_LISTITEMDEPENDENT: {
          if ("layout/list_item_dependent_0".equals(tag)) {
            return new BeneficiaryNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dependent is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPATIENT: {
          if ("layout/list_item_patient_0".equals(tag)) {
            return new ListItemPatientBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_patient is invalid. Received: " + tag);
        }
        // list_item_product maps to ProductItemBinding, and list_item_program_fund in the next
        // case maps to ProgramFundBinding. Neither keeps the list_item prefix.
        case  LAYOUT_LISTITEMPRODUCT: {
          if ("layout/list_item_product_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROGRAMFUND: {
          if ("layout/list_item_program_fund_0".equals(tag)) {
            return new ProgramFundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_program_fund is invalid. Received: " + tag);
        }
        // list_item_program_insurance builds MembershipCardBindingImpl.
        case  LAYOUT_LISTITEMPROGRAMINSURANCE: {
          if ("layout/list_item_program_insurance_0".equals(tag)) {
            return new MembershipCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_program_insurance is invalid. Received: " + tag);
        }
        // list_item_program_saving maps to ProgramSavingItemBindingImpl, and
        // list_item_provider_search in the next case maps to ProviderSearchItemBindingImpl. In
        // both, "Item" moves to the end.
        case  LAYOUT_LISTITEMPROGRAMSAVING: {
          if ("layout/list_item_program_saving_0".equals(tag)) {
            return new ProgramSavingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_program_saving is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROVIDERSEARCH: {
          if ("layout/list_item_provider_search_0".equals(tag)) {
            return new ProviderSearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_provider_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROVIDERSEARCHRESULTS: {
          if ("layout/list_item_provider_search_results_0".equals(tag)) {
            return new ListItemProviderSearchResultsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_provider_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSAVINGS: {
          if ("layout/list_item_savings_0".equals(tag)) {
            return new ListItemSavingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_savings is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUGGESTIONPROVIDER: {
          if ("layout/list_item_suggestion_provider_0".equals(tag)) {
            return new ListItemSuggestionProviderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_suggestion_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTREATMENTCOVER: {
          if ("layout/list_item_treatment_cover_0".equals(tag)) {
            return new ListItemTreatmentCoverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_treatment_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTREATMENTINSURANCEPROGRAM: {
          if ("layout/list_item_treatment_insurance_program_0".equals(tag)) {
            return new ListItemTreatmentInsuranceProgramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_treatment_insurance_program is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTREATMENTSAVINGPROGRAM: {
          if ("layout/list_item_treatment_saving_program_0".equals(tag)) {
            return new ListItemTreatmentSavingProgramBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_treatment_saving_program is invalid. Received: " + tag);
        }
        // provider_bottom_sheet builds ProviderDetailsBindingImpl. ListItemBottomSheetBindingImpl
        // above belongs to list_item_bottom_sheet, not to this layout.
        case  LAYOUT_PROVIDERBOTTOMSHEET: {
          if ("layout/provider_bottom_sheet_0".equals(tag)) {
            return new ProviderDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for provider_bottom_sheet is invalid. Received: " + tag);
        }
        // setup_fragment is bound by HomeFragmentBindingImpl.
        case  LAYOUT_SETUPFRAGMENT: {
          if ("layout/setup_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setup_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHFRAGMENT: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new SplashScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. The switch has a case
    // for each of the 45 constants, and each case returns or throws.
    return null;
  }

  /**
   * This multi-root overload handles none of the layouts here. A known layout returns null unless
   * the first view is untagged, in which case it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so the index 0 used below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, control reaches the final return
      // null for every layout in the table.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The layout id of a root tag "layout/<name>_0", for the runtime's included layouts; 0 when the
   * layout is not this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so callers need only one check for
    // "not this module's".
    if (tag == null) {
      return 0;
    }
    // The lookup uses the exact tag string. For example, "layout/list_item_cover_0" gives
    // R.layout.list_item_cover, while "layout/list_item_cover" without the suffix is absent and
    // returns 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, which keeps an absent key from throwing a
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * No layout of the app declares a variable, so the only binding id is 0 ("_all").
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null rather than throwing.
    return localId == 0 ? "_all" : null;
  }

  /**
   * As a static nested holder, this class builds its map on first use, which is the first
   * getLayoutId call, and not when the outer class is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that the switch in getDataBinder compares against, and values
     * are the same R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP. The two tables are inverse
     * views of one list and must be edited together.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(45);

    static {
      // Each key is "layout/" plus the resource name plus "_0"; for example, account_fragment
      // gives "layout/account_fragment_0".
      sKeys.put("layout/account_fragment_0", R.layout.account_fragment);
      sKeys.put("layout/account_treatments_fragment_0", R.layout.account_treatments_fragment);
      sKeys.put("layout/activity_bravelix_0", R.layout.activity_bravelix);
      sKeys.put("layout/activity_forgot_pin_0", R.layout.activity_forgot_pin);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_treatment_detail_0", R.layout.activity_treatment_detail);
      sKeys.put("layout/bravelix_dialog_0", R.layout.bravelix_dialog);
      sKeys.put("layout/change_pin_fragment_0", R.layout.change_pin_fragment);
      sKeys.put("layout/fragment_beneficary_cover_0", R.layout.fragment_beneficary_cover);
      sKeys.put("layout/fragment_benefit_0", R.layout.fragment_benefit);
      sKeys.put("layout/fragment_confirm_treatment_0", R.layout.fragment_confirm_treatment);
      sKeys.put("layout/fragment_find_clinic_0", R.layout.fragment_find_clinic);
      sKeys.put("layout/fragment_insurance_benefit_detail_0", R.layout.fragment_insurance_benefit_detail);
      sKeys.put("layout/fragment_save_0", R.layout.fragment_save);
      sKeys.put("layout/fragment_saving_benefit_0", R.layout.fragment_saving_benefit);
      sKeys.put("layout/fragment_search_provider_0", R.layout.fragment_search_provider);
      sKeys.put("layout/fragment_select_cover_0", R.layout.fragment_select_cover);
      sKeys.put("layout/fragment_select_patient_0", R.layout.fragment_select_patient);
      sKeys.put("layout/fragment_select_program_0", R.layout.fragment_select_program);
      sKeys.put("layout/fragment_treatment_0", R.layout.fragment_treatment);
      sKeys.put("layout/fragment_treatment_history_0", R.layout.fragment_treatment_history);
      sKeys.put("layout/item_beneficiary_view_0", R.layout.item_beneficiary_view);
      sKeys.put("layout/layout_select_country_0", R.layout.layout_select_country);
      sKeys.put("layout/layout_splash_0", R.layout.layout_splash);
      sKeys.put("layout/list_item_account_treatment_0", R.layout.list_item_account_treatment);
      sKeys.put("layout/list_item_bottom_sheet_0", R.layout.list_item_bottom_sheet);
      sKeys.put("layout/list_item_cover_0", R.layout.list_item_cover);
      sKeys.put("layout/list_item_dependent_0", R.layout.list_item_dependent);
      sKeys.put("layout/list_item_patient_0", R.layout.list_item_patient);
      sKeys.put("layout/list_item_product_0", R.layout.list_item_product);
      sKeys.put("layout/list_item_program_fund_0", R.layout.list_item_program_fund);
      sKeys.put("layout/list_item_program_insurance_0", R.layout.list_item_program_insurance);
      sKeys.put("layout/list_item_program_saving_0", R.layout.list_item_program_saving);
      sKeys.put("layout/list_item_provider_search_0", R.layout.list_item_provider_search);
      sKeys.put("layout/list_item_provider_search_results_0", R.layout.list_item_provider_search_results);
      sKeys.put("layout/list_item_savings_0", R.layout.list_item_savings);
      sKeys.put("layout/list_item_suggestion_provider_0", R.layout.list_item_suggestion_provider);
      sKeys.put("layout/list_item_treatment_cover_0", R.layout.list_item_treatment_cover);
      sKeys.put("layout/list_item_treatment_insurance_program_0", R.layout.list_item_treatment_insurance_program);
      sKeys.put("layout/list_item_treatment_saving_program_0", R.layout.list_item_treatment_saving_program);
      sKeys.put("layout/provider_bottom_sheet_0", R.layout.provider_bottom_sheet);
      sKeys.put("layout/setup_fragment_0", R.layout.setup_fragment);
      sKeys.put("layout/splash_fragment_0", R.layout.splash_fragment);
    }
  }
}
