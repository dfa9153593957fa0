package app.beneficiaries;

import com.bravelix.common.NotFoundException;
import com.bravelix.common.models.Beneficiary;

import app.data.Preferences;
import app.program.ProgramRepository;
import app.util.LongExtensions;

import io.objectbox.Box;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Serves the beneficiaries from the beneficiary box, where login leaves the primary one, and from
 * the programs service. The family list is fetched each time and kept in the box, which stands in
 * when the service cannot be reached.
 */
public final class BeneficiaryRepositoryImpl implements BeneficiaryRepository {

    private final ProgramRepository programService;
    private final Box<Beneficiary> beneficiaryBox;
    private final Preferences domainSettingRepository;

    public BeneficiaryRepositoryImpl(ProgramRepository programService, Box<Beneficiary> beneficiaryBox, Preferences domainSettingRepository) {
        this.programService = programService;
        this.beneficiaryBox = beneficiaryBox;
        this.domainSettingRepository = domainSettingRepository;
    }

    @Override
    public Single<Beneficiary> fetchBeneficiary() {
        Single<Beneficiary> beneficiary = Single.defer(() -> {
            Beneficiary stored = storedPrimary();
            if (stored != null) {
                return Single.just(stored);
            }
            long userRef = userRef();
            if (userRef <= 0) {
                return Single.error(new NotFoundException("No signed-in user"));
            }
            // Looked up by user ref, as login does, and kept as the primary one.
            return programService.findBeneficiary(userRef).map(it -> {
                it.setPrimary(true);
                // Replaces the family list's copy of this beneficiary, if one is stored.
                for (Beneficiary same : beneficiaryBox.query().build().find()) {
                    if (it.getId() != null && it.getId().equals(same.getId())) {
                        it.setLocalId(same.getLocalId());
                    }
                }
                beneficiaryBox.put(it);
                return it;
            });
        });
        return beneficiary.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<Beneficiary>> fetchBeneficiaries() {
        Single<List<Beneficiary>> beneficiaries = Single.defer(() -> {
            long userRef = userRef();
            if (userRef <= 0) {
                return storedBeneficiaries(new NotFoundException("No signed-in user"));
            }
            return programService.findBeneficiaries(userRef)
                    .map(this::replaceStored)
                    .onErrorResumeNext(this::storedBeneficiaries);
        });
        return beneficiaries.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The box replaces its content with the fetched list; the stored primary keeps its flag.
     */
    private List<Beneficiary> replaceStored(List<Beneficiary> fetched) {
        Beneficiary primary = storedPrimary();
        Long primaryId = primary == null ? null : primary.getId();
        for (Beneficiary beneficiary : fetched) {
            beneficiary.setPrimary(primaryId != null && primaryId.equals(beneficiary.getId()));
        }
        beneficiaryBox.removeAll();
        beneficiaryBox.put(fetched);
        return fetched;
    }

    /**
     * When the service fails, the stored list is served; with nothing stored the error stands.
     */
    private Single<List<Beneficiary>> storedBeneficiaries(Throwable error) {
        List<Beneficiary> stored = beneficiaryBox.query().build().find();
        return stored.isEmpty() ? Single.error(error) : Single.just(stored);
    }

    private Beneficiary storedPrimary() {
        for (Beneficiary beneficiary : beneficiaryBox.query().build().find()) {
            if (beneficiary.getPrimary()) {
                return beneficiary;
            }
        }
        return null;
    }

    /**
     * The signed-in user's ref, which login stores under setUserRef; 0 or less means none.
     */
    private long userRef() {
        return LongExtensions.orZero(domainSettingRepository.getSavedUserRef());
    }
}
