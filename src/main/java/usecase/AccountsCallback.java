package usecase;

import app.domain.usecase.AccountsByProgramCallback;

/**
 * The accounts callback under the name the benefits screen uses.
 */
public interface AccountsCallback extends AccountsByProgramCallback {
}
