/*
 * Shows the splash animation and then routes the user. When the Lottie animation ends, a
 * main-thread handler posts true to navigationTrigger one second later. Its observer resumes a
 * stored session if a host is set up, and otherwise goes to country selection. A stored token
 * leads to the main screen only if it has not expired and a previous user is recorded; otherwise
 * login opens. Country selection applies a CountryEnum through HostConfigurations before login,
 * and these steps read the injected fields that injection sets during onCreate.
 */
package com.bravelix.flows.splash;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.bravelix.common.HostConfigurations;
import com.bravelix.common.models.CountryEnum;
import com.bravelix.flows.BraveLixActivity;
import com.bravelix.flows.ListBottomSheet;
import com.bravelix.flows.login.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;

import com.auth0.android.jwt.JWT;
import app.data.Preferences;
import app.databinding.CountrySplashBaseBinding;
import app.logging.ServiceRegistry;
import util.ActivityUtils;
import utils.DialogUtils;
import helpers.InputUtils;
import utils.StringUtils;
import utils.ViewExtensions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ke.co.mtiba.member.R;

public final class OnBoardingActivity extends InjectableSplashActivity implements ListBottomSheet.OnItemClickListener {
    private final MutableLiveData<Boolean> navigationTrigger = new MutableLiveData<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_on_boarding));
        LottieAnimationView animation = getBinding().splash.animation;
        setLottieAnimationView(animation);

        DialogUtils.configureWindow(this, false);
        TextInputEditText country = getBinding().countrySelector.country;
        // Stops the keyboard from opening on focus; focus instead opens the country bottom sheet
        // set up in setupCountrySelector.
        country.setShowSoftInputOnFocus(false);
        setCountryEdt(country);

        getLottieAnimationView().addAnimatorListener(
            new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Waits one second after the animation finishes before firing navigation;
                    // postValue delivers on the main thread, and the observer runs only while this
                    // activity is at least started.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> navigationTrigger.postValue(true),
                            TimeUnit.SECONDS.toMillis(1));
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }
        );

        navigationTrigger.observe(this, it -> {
            // Reads the injected Preferences, so it relies on injection having run in onCreate.
            if (getDomainSettingRepository().isHostSetup()) routeStoredSession(); else showCountrySelection();
        });
    }

    /**
     * If this app supports multiple country endpoints, we show them as an option here...
     */
    private void showCountrySelection() {
        if ("mtiba".equals("mtiba")) {
            selectCountryHost(CountryEnum.KE);
            return;
        }

        /*
            Hide the splash
         */
        ViewExtensions.hide(getBinding().splash.splash);

        /*
            Show selector options
         */
        ViewExtensions.show(getBinding().countrySelector.selectCountry);
        ActivityUtils.showBottomSheetBehavior(this);
        setupCountrySelector();
    }

    private void routeByTokenAge(String token) {
        JWT tokenTimestamp = new JWT(token);

        Intent intent;
        // isExpired takes a leeway in seconds: 2 minutes is 120, so a token whose expiry passed 60
        // seconds ago still counts as valid. A blank previous user also forces login, even with a
        // live token.
        if (tokenTimestamp.isExpired(TimeUnit.MINUTES.toSeconds(2)) || StringUtils.isBlank(getDomainSettingRepository().getPreviousUser())) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, BraveLixActivity.class);
        }
        // NEW_TASK with CLEAR_TASK makes the target the only activity in a fresh task, so back
        // does not return to the splash; finish() then ends this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void routeStoredSession() {
        String token = getDomainSettingRepository().getLastToken();
        // No stored token means no session to resume, so login opens directly.
        if (token != null) {
            routeByTokenAge(token);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Public so OnBoardingFieldInjector can assign it; null until injection runs.
     */
    public Preferences domainSettingRepository;

    /**
     * Set the same way; selectCountryHost uses it to apply the chosen country.
     */
    public HostConfigurations hostConfigurations;

    public Preferences getDomainSettingRepository() {
        return domainSettingRepository;
    }

    public HostConfigurations getHostConfigurations() {
        return hostConfigurations;
    }

    public OnBoardingActivity() {
        DialogUtils.attach(this);
    }


    /**
     * Country text field; its focus listener opens the bottom sheet, and onItemClick fills it.
     */
    public TextInputEditText countryEdt;

    public ListBottomSheet countryBottomSheet;

    public LottieAnimationView lottieAnimationView;

    public ListBottomSheet getCountryBottomSheet() {
        return countryBottomSheet;
    }

    public void setCountryBottomSheet(ListBottomSheet countryBottomSheet) {
        this.countryBottomSheet = countryBottomSheet;
    }

    public TextInputEditText getCountryEdt() {
        return countryEdt;
    }

    public void setCountryEdt(TextInputEditText countryEdt) {
        this.countryEdt = countryEdt;
    }

    public CountrySplashBaseBinding binding;

    public CountrySplashBaseBinding getBinding() {
        return binding;
    }

    public void setBinding(CountrySplashBaseBinding binding) {
        this.binding = binding;
    }

    public LottieAnimationView getLottieAnimationView() {
        return lottieAnimationView;
    }

    public void setLottieAnimationView(LottieAnimationView lottieAnimationView) {
        this.lottieAnimationView = lottieAnimationView;
    }

    private void setupCountrySelector() {
        List<CountryEnum> countries = CountryEnum.Companion.getBraveLixCountries();
        // This activity is the item listener, so choices arrive in onItemClick.
        setCountryBottomSheet(new ListBottomSheet(countries, this));

        getCountryEdt().setOnFocusChangeListener((__, focused) -> {
            // Only gaining focus opens the sheet; onItemClick clears focus so that tapping the
            // field again reopens it.
            if (focused) {
                getCountryBottomSheet().show(getSupportFragmentManager(), getCountryBottomSheet().getTag());
            }
        });

        getBinding().countrySelector.continueButton.setOnClickListener(v -> {
            // The continue button only navigates when setErrorIfBlank returns false for the field
            // text against its hint.
            boolean selected = InputUtils.setErrorIfBlank(getCountryEdt(), String.valueOf(getCountryEdt().getHint()), null);
            if (!selected) {
                Intent intent = new Intent(OnBoardingActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(Object item) {
        CountryEnum country = (CountryEnum) item;
        // The field shows the country name and its plus prefix, joined by one space.
        getCountryEdt().setText(String.format(
                "%s %s", country.getCountryName(), country.getPlusPrefix()));
        getCountryBottomSheet().dismiss();
        getCountryEdt().clearFocus();
        selectCountryHost(country);
    }

    private void selectCountryHost(CountryEnum country) {
        // The callbacks attached by doOnComplete and doOnError take effect through the subscribe()
        // at the end. On completion login opens as the root of a new task. On error the exception
        // is reported to ServiceRegistry, and its message, or an empty string when null, is shown
        // in a snackbar tied to the Lottie view.
        getHostConfigurations().selectCountry(country)
                .doOnComplete(() -> {
                    if ("mtiba".equals("mtiba")) {
                        Intent intent = new Intent(OnBoardingActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .doOnError(e -> {
                    ServiceRegistry.INSTANCE.reportError(e);
                    DialogUtils.showSnackbar(this, e.getMessage() != null ? e.getMessage() : "",
                            getLottieAnimationView()
                    );
                }).subscribe();
    }
}
