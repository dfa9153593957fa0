/*
 * Writes entities through the boxes the app's module hands out, reads them back, and runs the same
 * queries the repositories build, checking both the stored values and which rows each query
 * selects. The store is opened before each test and closed after it. Every box in a test is made
 * from that one store and the one module instance, so the boxes share the wiring the app uses.
 * Small helpers at the end build accounts, beneficiaries, covers, balances and transactions with
 * fixed values that the assertions compare against.
 */
package com.bravelix.common.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.di2.AccountBoxFactory;
import app.di2.BeneficiaryBalanceBoxFactory;
import app.di2.BeneficiaryBoxFactory;
import app.di2.BoxStoreFactory;
import app.di2.ObjectBoxModule;
import app.di2.ProviderBoxFactory;
import app.di2.TransactionBoxFactory;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.objectbox.rx.RxQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The local object store as the app's graph opens it (BoxStoreFactory with the application context), through the
 * boxes that ObjectBoxModule hands out and the queries that the jobs run on them. On x86 this is ObjectBox's native
 * store; on Arm the stand-in in stubs/objectbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObjectBoxStoreTest {

    /**
     * Every box factory call in this class goes through this one module instance.
     */
    private final ObjectBoxModule module = new ObjectBoxModule();
    /**
     * Set in openStore and closed in closeStore; all boxes made in a test are bound to it, so none
     * may be used after closeStore.
     */
    private BoxStore store;

    @Before
    public void openStore() {
        // Built by the same factory the graph uses, with Robolectric's application as the context
        // it receives.
        store = BoxStoreFactory.create(module, RuntimeEnvironment.getApplication());
    }

    @After
    public void closeStore() {
        // Releases the store at the end of each test, before the next test opens another one.
        store.close();
    }

    /** Covers: accounts from the service come back whole, and only those active on both statuses count as active. */
    @Test
    public void accountsComeBackWithTheirConvertedPropertiesAndTheActiveQueryFindsTheActiveOnes() {
        // A box for the same Account entity the repositories read.
        Box<Account> accounts = AccountBoxFactory.create(module, store);
        Account active = account(11L, 900L, AccountStatus.ACTIVE, ProgramStatus.ACTIVE);
        Beneficiary holder = beneficiary(4L, BeneficiaryType.AccountHolder);
        // The holder's SELF entry sits second, after a child's, so the primary check below shows
        // the primary account is not simply the first one in the list.
        active.setBeneficiaryAccounts(new ArrayList<>(Arrays.asList(
                new BeneficiaryAccount(1L, beneficiary(5L, BeneficiaryType.Beneficiary), "CHILD", "M-2", null),
                new BeneficiaryAccount(2L, holder, "SELF", "M-1", null))));
        // The package, policy holder, balance and dates set here must all survive the round trip;
        // the nested ones are compared with equals below.
        active.setInsurancePackage(new InsurancePackage("Family", new ArrayList<>(Arrays.asList(cover("Outpatient")))));
        active.setPolicyHolder(new PolicyHolder(8L, new Proposer(9L, "Jane Wanjiru")));
        active.setBalance(12.5f);
        active.setActivationDate("01-01-2024");
        active.setPolicyNumber("POL-1");
        // Only account 11 is ACTIVE on both statuses; 12 is suspended and 13 has an inactive
        // program, so each fails one of the two conditions of the active query.
        accounts.put(Arrays.asList(active,
                account(12L, 901L, AccountStatus.SUSPENDED, ProgramStatus.ACTIVE),
                account(13L, 902L, AccountStatus.ACTIVE, ProgramStatus.INACTIVE)));

        // put writes the store id back into the object, and a non-zero value here shows it was
        // assigned; that id is the key for get.
        assertNotEquals(Long.valueOf(0L), active.getInternalId());
        // get reads the row back from the store by that id, so the assertions below compare stored
        // values against the object that was put.
        Account back = accounts.get(active.getInternalId());
        assertEquals(Long.valueOf(11L), back.getId());
        assertEquals(Long.valueOf(900L), back.getVirtualAccountRef());
        // A zero delta: the float balance must come back exactly 12.5.
        assertEquals(12.5f, back.getBalance(), 0f);
        assertEquals(active.getProgram(), back.getProgram());
        assertEquals(active.getInsurancePackage(), back.getInsurancePackage());
        assertEquals(active.getPolicyHolder(), back.getPolicyHolder());
        assertEquals(AccountStatus.ACTIVE, back.getStatus());
        assertEquals(ProgramStatus.ACTIVE, back.getProgramStatus());
        assertEquals("01-01-2024", back.getActivationDate());
        assertEquals("POL-1", back.getPolicyNumber());
        assertEquals("M-1", back.getPrimaryBeneficiaryAccount().getMembershipNumber());
        assertEquals(Long.valueOf(4L), back.getPrimaryBeneficiaryAccount().getBeneficiary().getId());

        // CoverRepositoryImpl.activeAccountQuery, served live by getActiveAccounts
        Query<Account> activeAccounts = accounts.query()
                .equal(Account_.status, AccountStatus.ACTIVE.toString(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .equal(Account_.programStatus, ProgramStatus.ACTIVE.toString(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build();
        // Two conditions joined by default with AND: accounts 12 and 13 each fail one, so only 11
        // is counted.
        assertEquals(1, activeAccounts.count());
        // The observable emits the query's current result first; the timeout makes the test fail
        // after 10 s instead of blocking forever.
        List<Account> live = RxQuery.observable(activeAccounts).timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, live.size());
        assertEquals(Long.valueOf(11L), live.get(0).getId());

        // getAccountById looks up the service id; saveTransactions the virtual account ref, then saves the date
        assertEquals(Long.valueOf(901L), accounts.query().equal(Account_.id, 12L).build().findFirst().getVirtualAccountRef());
        // A service id that no row carries gives null from findFirst, not an exception.
        assertNull(accounts.query().equal(Account_.id, 99L).build().findFirst());
        // findUnique allows at most one match; 902 belongs only to account 13, so this returns
        // that one row.
        Account byRef = accounts.query().equal(Account_.virtualAccountRef, 902L).build().findUnique();
        byRef.setLastSaveDate("2024-03-01");
        // The fetched object still carries its store id, so this put updates the row in place, and
        // the count stays at 3.
        accounts.put(byRef);
        assertEquals(3, accounts.count());
        assertEquals("2024-03-01", accounts.get(byRef.getInternalId()).getLastSaveDate());

        // An account saved without statuses comes back without them.
        Account unknown = account(14L, 903L, AccountStatus.ACTIVE, ProgramStatus.ACTIVE);
        // Both statuses cleared, so the stored row holds neither; the two checks below show they
        // come back as null rather than as some default value.
        unknown.setStatus(null);
        unknown.setProgramStatus(null);
        accounts.put(unknown);
        assertNull(accounts.get(unknown.getInternalId()).getStatus());
        assertNull(accounts.get(unknown.getInternalId()).getProgramStatus());
    }

    /** Statement: transactions saved for an account are found by that account, and a refetch replaces them. */
    @Test
    public void transactionsAreFoundByTheirAccount() {
        // A box for the Transaction entity, made through the same module and store.
        Box<Transaction> transactions = TransactionBoxFactory.create(module, store);
        // Each transaction carries its own local id (501 to 503); get(502L) below finds one by
        // that number, so the local id is the key the store uses.
        transactions.put(Arrays.asList(
                transaction(501L, 900L, "2024-01-02", 150f),
                transaction(502L, 900L, "2024-01-05", 20f),
                transaction(503L, 901L, "2024-01-03", 7f)));

        // CoverRepositoryImpl.transactionQuery
        Query<Transaction> forAccount = transactions.query().equal(Transaction_.accountRef, 900L).build();
        // 501 and 502 belong to account 900; 503 belongs to 901 and is left out.
        assertEquals(2, forAccount.count());
        List<Transaction> found = forAccount.find();
        // Results are read by position: 501 is at index 0, and 502, dated 2024-01-05, is at index
        // 1.
        assertEquals(Long.valueOf(501L), found.get(0).getLocalId());
        assertEquals(new MonetaryValue(150f, "KES"), found.get(0).getAmount());
        assertEquals("2024-01-05", found.get(1).getDateCreated());
        assertEquals(Long.valueOf(900L), found.get(1).getAccountRef());

        // Putting id 502 again replaces its row instead of adding a fourth, so the count stays 3
        // and the amount becomes 25.
        transactions.put(Arrays.asList(transaction(502L, 900L, "2024-01-05", 25f)));
        assertEquals(3, transactions.count());
        assertEquals(new MonetaryValue(25f, "KES"), transactions.get(502L).getAmount());
        // An account ref no transaction has gives a count of 0.
        assertEquals(0, transactions.query().equal(Transaction_.accountRef, 999L).build().count());
    }

    /** Cover balances are cached per beneficiary and account; login keeps the beneficiary alone as primary. */
    @Test
    public void balancesAndTheLoggedInBeneficiaryComeBack() {
        // A box for cached cover balances, one row per beneficiary and account.
        Box<BeneficiaryBalance> balances = BeneficiaryBalanceBoxFactory.create(module, store);
        // Beneficiary 4 gets two balances, on accounts 900 and 901, with different showBalance
        // flags, so a query on the beneficiary alone could match either one.
        BeneficiaryBalance balance = balance(900L, 4L, false);
        balances.put(balance);
        balances.put(balance(901L, 4L, true));

        // CoverRepositoryImpl.getBeneficiaryCoverBalance
        BeneficiaryBalance cached = balances.query()
                .equal(BeneficiaryBalance_.beneficiaryRef, 4L).and()
                .equal(BeneficiaryBalance_.accountRef, 900L)
                .build().findFirst();
        // No id was set on the balance; put assigned one, and the query must return that same row.
        assertEquals(balance.getId(), cached.getId());
        // FALSE marks the account 900 row; the 901 row would show TRUE.
        assertEquals(Boolean.FALSE, cached.getShowBalance());
        assertEquals(balance.getCovers(), cached.getCovers());

        // BeneficiaryRepositoryImpl.fetchBeneficiary: put, mark primary, clear the box, put again
        Box<Beneficiary> beneficiaries = BeneficiaryBoxFactory.create(module, store);
        Beneficiary beneficiary = beneficiary(4L, BeneficiaryType.AccountHolder);
        // The flag is set only after the first put, and removeAll then deletes that row; the
        // second put writes the object again with primary true under the same local id.
        beneficiaries.put(beneficiary);
        beneficiary.setPrimary(true);
        beneficiaries.removeAll();
        beneficiaries.put(beneficiary);

        // removeAll dropped the first copy, so one row is left.
        assertEquals(1, beneficiaries.count());
        Beneficiary back = beneficiaries.get(beneficiary.getLocalId());
        assertTrue(back.getPrimary());
        assertEquals(Long.valueOf(4L), back.getId());
        assertEquals(Long.valueOf(77L), back.getUserRef());
        assertEquals(BeneficiaryType.AccountHolder, back.getType());
        assertEquals("Wanjiru", back.getLastName());
        // Identifications are kept in a map keyed by the type's string, and read here through the
        // enum itself.
        assertEquals("12345678", back.getIdentificationNumber(IdentificationType.NATIONAL_ID));
    }

    /** Clinics: search by name or address in any case; without text, the most searched clinics first. */
    @Test
    public void providersAreSearchedByTextAndBySearchCount() {
        // A box for the Provider entity, made through the same module and store.
        Box<Provider> providers = ProviderBoxFactory.create(module, store);
        // ProviderRepositoryImpl.fetchProvidersFromNetwork replaces the cache with the service's list
        providers.removeAll();
        // Search counts are 0, 5 and 0; the third provider has no phone, no status and no value in
        // the last string slot.
        providers.put(Arrays.asList(
                new Provider(1L, "Avenue Clinic", "C1", -1.28, 36.82, "0700000001", "Ngong Road", "t1", ProviderStatus.ACTIVE, 0),
                new Provider(2L, "Hope Hospital", "C2", -1.30, 36.80, null, "Avenue Park", "t2", ProviderStatus.ACTIVE, 5),
                new Provider(3L, "City Pharmacy", "C3", -1.29, 36.81, null, "Kenyatta Road", null, null, 0)));

        // The name and address tests are joined by or and ignore case: 1 matches by name (Avenue
        // Clinic), 2 by address (Avenue Park), and 3 matches neither.
        Query<Provider> search = providers.query()
                .contains(Provider_.name, "AVENUE", QueryBuilder.StringOrder.CASE_INSENSITIVE).or()
                .contains(Provider_.physicalAddress, "AVENUE", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build();
        assertEquals(2, search.count());
        // The order of the ids is checked, not just which ids are present.
        assertEquals(Arrays.asList(1L, 2L), ids(search.find()));

        // ClinicsViewModel.updateProvider saves the picked clinic with its count raised
        Provider picked = providers.get(3L);
        // Provider 3's count goes from 0 to 1, so the most-searched query below picks it up.
        picked.setSearchCount(picked.getSearchCount() + 1);
        providers.put(picked);

        // Order flag 1 is descending: 2 (count 5) comes before 3 (count 1), and 1 (count 0) fails
        // the greater-than-0 test.
        Query<Provider> mostSearched = providers.query()
                .greater(Provider_.searchCount, 0L).order(Provider_.searchCount, 1).build();
        assertEquals(Arrays.asList(2L, 3L), ids(mostSearched.find()));
        // Offset 1 with limit 10 skips provider 2 and leaves only 3.
        assertEquals(Arrays.asList(3L), ids(mostSearched.find(1, 10)));

        Provider back = providers.get(2L);
        // A zero delta: the coordinates must come back exactly as they were put.
        assertEquals(-1.30, back.getLatitude(), 0.0);
        assertEquals(36.80, back.getLongitude(), 0.0);
        assertEquals("Avenue Park", back.getPhysicalAddress());
        assertEquals(ProviderStatus.ACTIVE, back.getStatus());
        // A provider put without a status comes back with null.
        assertNull(providers.get(3L).getStatus());
        // Raising provider 3's count updated its row, so there are still three providers.
        assertEquals(3, providers.count());
    }

    /** The user comes back whole, and logging out (AppDataViewModel) empties the boxes. */
    @Test
    public void userComesBackAndLogoutEmptiesTheBoxes() {
        // Users come straight from store.boxFor, not from one of the module's factories.
        Box<User> users = store.boxFor(User.class);
        User user = new User("0712345678", "1234");
        user.setToken("token-1");
        user.setLocale("en");
        // The permission is added to the list before put, so it is stored along with the user.
        user.getPermissions().add("TREATMENT");
        users.put(user);

        User back = users.get(user.getId());
        // This check relies on User.equals; the fields it leaves out are checked one by one below.
        assertEquals(user, back);
        assertEquals("token-1", back.getToken());
        assertEquals("en", back.getLocale());
        assertEquals(Arrays.asList("TREATMENT"), back.getPermissions());

        Box<Account> accounts = AccountBoxFactory.create(module, store);
        accounts.put(account(11L, 900L, AccountStatus.ACTIVE, ProgramStatus.ACTIVE));
        // Clears the same four boxes that logging out clears.
        store.boxFor(Beneficiary.class).removeAll();
        store.boxFor(Account.class).removeAll();
        store.boxFor(Transaction.class).removeAll();
        store.boxFor(User.class).removeAll();
        assertTrue(users.isEmpty());
        // The factory's account box and boxFor(Account.class) hold the same rows, so clearing
        // through one leaves the other empty.
        assertTrue(accounts.isEmpty());
    }

    /**
     * programStatus must not be null, because its toString feeds the Program; the unknown-account
     * case sets the statuses to null only after this helper has run.
     */
    private static Account account(long id, long virtualAccountRef, AccountStatus status, ProgramStatus programStatus) {
        Account account = new Account();
        account.setId(id);
        account.setVirtualAccountRef(virtualAccountRef);
        account.setStatus(status);
        account.setProgramStatus(programStatus);
        account.setProgram(new Program(3L, "Afya Care", "INSURANCE", programStatus.toString(), 1, new ProgramProperties(true)));
        account.setProgramType("INSURANCE");
        return account;
    }

    /**
     * Fixed names, user ref 77 and national ID 12345678 are what the beneficiary checks read back.
     */
    private static Beneficiary beneficiary(long id, BeneficiaryType type) {
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.setId(id);
        beneficiary.setType(type);
        beneficiary.setFirstName("Jane");
        beneficiary.setLastName("Wanjiru");
        beneficiary.setUserRef(77L);
        beneficiary.getIdentifications().put(IdentificationType.NATIONAL_ID.toString(),
                new Identification(IdentificationType.NATIONAL_ID.toString(), "12345678", ""));
        return beneficiary;
    }

    /**
     * Every cover gets id 21; only the name differs between calls.
     */
    private static Cover cover(String name) {
        return new Cover(21L, name, new MonetaryValue(4000f, "KES"), new MonetaryValue(5000f, "KES"), true);
    }

    /**
     * The balance gets no id here, so put assigns one, and the query check compares against that
     * id.
     */
    private static BeneficiaryBalance balance(long accountRef, long beneficiaryRef, boolean showBalance) {
        BeneficiaryBalance balance = new BeneficiaryBalance();
        balance.setAccountRef(accountRef);
        balance.setBeneficiaryRef(beneficiaryRef);
        balance.setShowBalance(showBalance);
        balance.getCovers().add(cover("Inpatient"));
        return balance;
    }

    /**
     * The given id becomes the transaction's local id, which get uses as the key.
     */
    private static Transaction transaction(long id, long accountRef, String date, float amount) {
        Transaction transaction = new Transaction();
        transaction.setLocalId(id);
        transaction.setAccountRef(accountRef);
        transaction.setDateCreated(date);
        transaction.setAmount(new MonetaryValue(amount, "KES"));
        return transaction;
    }

    /**
     * Keeps the providers' order, so the tests can compare ids in sequence.
     */
    private static List<Long> ids(List<Provider> providers) {
        List<Long> ids = new ArrayList<>();
        for (Provider provider : providers) {
            ids.add(provider.getId());
        }
        return ids;
    }
}
