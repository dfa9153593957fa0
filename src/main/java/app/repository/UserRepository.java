/*
 * Declares login, which takes credentials and gives back the logged-in beneficiary as a Single.
 */
package app.repository;

import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.User;

import io.reactivex.Single;

public interface UserRepository
{
    Single<Beneficiary> login(User user);
}
