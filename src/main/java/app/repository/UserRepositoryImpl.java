/*
 * Logs a user in and stores the resulting beneficiary. The security service's reply supplies the
 * token and user reference, which are saved to preferences and sent as a login event. The program
 * repository then finds the beneficiary for that reference. That beneficiary replaces what the
 * ObjectBox box held, and its id becomes the logged-in beneficiary id. Both chains subscribe on
 * the io scheduler and deliver on the Android main thread.
 */
package app.repository;

import com.bravelix.common.CpSnowplowTracker;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.User;
import com.bravelix.utils.AnalyticsEvent;

import app.data.Preferences;
import app.program.ProgramRepository;
import app.service.SecurityService;
import app.util.LongExtensions;

import io.objectbox.Box;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class UserRepositoryImpl implements UserRepository
{
    private final Box<Beneficiary> beneficiaryBox;
    private final SecurityService securityService;
    private final Preferences domainSettingRepository;
    private final ProgramRepository programService;
    private final CpSnowplowTracker tracker;

    public UserRepositoryImpl(Box<Beneficiary> beneficiaryBox, SecurityService securityService, Preferences domainSettingRepository, ProgramRepository programService, CpSnowplowTracker tracker)
    {
        this.beneficiaryBox = beneficiaryBox;
        this.securityService = securityService;
        this.domainSettingRepository = domainSettingRepository;
        this.programService = programService;
        this.tracker = tracker;
    }

    private final Single<Beneficiary> fetchBeneficiary(long userRef)
    {
        // The saved id is read after the first put. removeAll then empties the box, and the second
        // put stores this beneficiary again with its primary flag set, so it is the one left.
        Single<Beneficiary> beneficiary = this.programService.findBeneficiary(userRef).flatMap(it -> {
            this.beneficiaryBox.put(it);
            it.setPrimary(true);
            this.domainSettingRepository.setLoggedInBeneficiaryId(LongExtensions.orZero(it.getId()));
            this.beneficiaryBox.removeAll();
            this.beneficiaryBox.put(it);
            return Single.just(it);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return beneficiary;
    }

    @Override
    public Single<Beneficiary> login(User user)
    {
        Single<Beneficiary> beneficiary = this.securityService.login(user).flatMap(it -> {
            String token = it.getToken();
            // A missing token is stored as empty, which AuthInterceptor treats as no token, so no
            // Authorization header is sent.
            if (token == null)
            {
                token = "";
            }

            this.domainSettingRepository.setToken(token);
            // A missing id becomes 0 here, and that same 0 is the reference used to look up the
            // beneficiary.
            this.domainSettingRepository.setUserRef(LongExtensions.orZero(it.getId()));
            HashMap<String, Object> map = new HashMap<>();
            map.put("event_name", AnalyticsEvent.EVENT_LOGIN.getEventName());
            map.put("user_ref", LongExtensions.orZero(it.getId()));
            this.tracker.track(map);
            return this.fetchBeneficiary(LongExtensions.orZero(it.getId()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return beneficiary;
    }
}
