package relations;

import java.util.List;

import entities.AccountEntity;
import entities.BeneficiaryAccountEntity;
import entities.CoverEntity;
import entities.IdentificationEntity;
import entities.PackageModel;
import entities.PolicyHolderEntity;
import entities.ProgramEntity;

/**
 * One stored account with the rows related to it: its program (programs.id = program_ref), its
 * insurance package and that package's covers, its policy holder, and its beneficiary accounts
 * with all of their identifications. A missing program, package or policy holder is null; the
 * lists are empty when nothing matches.
 */
public final class AccountWithStatus {
    private final AccountEntity account;
    private final ProgramEntity program;
    private final PackageModel insurancePackage;
    private final List<CoverEntity> covers;
    private final PolicyHolderEntity policyHolder;
    private final List<BeneficiaryAccountEntity> beneficiaryAccounts;
    private final List<IdentificationEntity> identifications;

    public AccountWithStatus(AccountEntity account, ProgramEntity program, PackageModel insurancePackage,
            List<CoverEntity> covers, PolicyHolderEntity policyHolder,
            List<BeneficiaryAccountEntity> beneficiaryAccounts, List<IdentificationEntity> identifications) {
        // Nothing is checked or copied, so the builder must pass empty lists, not null, as the
        // class comment promises.
        this.account = account;
        this.program = program;
        this.insurancePackage = insurancePackage;
        this.covers = covers;
        this.policyHolder = policyHolder;
        this.beneficiaryAccounts = beneficiaryAccounts;
        this.identifications = identifications;
    }

    public final AccountEntity getAccount() {
        return this.account;
    }

    public final ProgramEntity getProgram() {
        return this.program;
    }

    public final PackageModel getInsurancePackage() {
        return this.insurancePackage;
    }

    /**
     * Covers hang off the package, so a null package comes with an empty list here.
     */
    public final List<CoverEntity> getCovers() {
        return this.covers;
    }

    /**
     * The proposer may be null even when the holder is present.
     */
    public final PolicyHolderEntity getPolicyHolder() {
        return this.policyHolder;
    }

    public final List<BeneficiaryAccountEntity> getBeneficiaryAccounts() {
        // Each beneficiary's documents are in getIdentifications, matched by comparing this row's
        // id with getBeneficiaryAccountRef.
        return this.beneficiaryAccounts;
    }

    /**
     * Identifications of every beneficiary account above; each names its own through
     * getBeneficiaryAccountRef().
     */
    public final List<IdentificationEntity> getIdentifications() {
        return this.identifications;
    }
}
