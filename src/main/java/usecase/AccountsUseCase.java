package usecase;

import com.bravelix.common.AutoDisposable;
import com.bravelix.common.models.ProgramType;

import app.domain.usecase.AccountsByProgramCallback;

/**
 * Loads the member's active accounts. Written in Java with the default-argument helper that the
 * benefits screen calls, since javac cannot call a Kotlin-generated one.
 */
public interface AccountsUseCase {

    /**
     * The program type may be null (its default); the accounts of every program are loaded.
     */
    void fetchAccounts(ProgramType programType, AccountsByProgramCallback callback, AutoDisposable autoDisposable);

    /**
     * Holds only the static helper; the private constructor keeps it from being instantiated.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Bit 0 of mask set means programType takes its default, null.
         */
        public static void fetchAccounts$default(AccountsUseCase useCase, ProgramType programType, AccountsByProgramCallback callback,
                                                 AutoDisposable autoDisposable, int mask, Object marker) {
            // Only bit 0 is read and marker is ignored. Mask 1 passes null even when a program
            // type is given, and mask 0 passes it through.
            if ((mask & 1) != 0) {
                programType = null;
            }
            useCase.fetchAccounts(programType, callback, autoDisposable);
        }
    }
}
