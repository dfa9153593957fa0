/*
 * Serves providers as paged lists from an ObjectBox box, and refreshes the box from
 * ProviderService when it is empty or stale. observeProviders chooses between the box and the
 * network by the box count and the last sync time kept in Preferences. fetchProvidersFromNetwork
 * replaces the box content, records the sync time and then runs the same query as the cached path,
 * so both paths emit from the box. queryCachedProviders builds the ObjectBox query and wraps it in
 * a paged data source.
 */
package app.repository;

import com.bravelix.common.models.Provider;
import com.bravelix.common.models.Provider_;

import androidx.paging.PagedList;

import app.data.Preferences;
import app.paging.pager.RxPaging;
import app.service.ProviderService;
import app.util.NumberExtensions;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.android.ObjectBoxDataSource;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProviderRepositoryImpl implements ProviderRepository
{
    private final ProviderService providerService;
    private final Box<Provider> providerBox;
    private final Preferences domainSettingRepository;

    static
    {
        new Companion(null);
    }

    public ProviderRepositoryImpl(ProviderService providerService, Box<Provider> providerBox, Preferences domainSettingRepository)
    {
        this.providerService = providerService;
        this.providerBox = providerBox;
        this.domainSettingRepository = domainSettingRepository;
    }

    private final Observable<PagedList<Provider>> fetchProvidersFromNetwork(String query)
    {
        // Each list emitted by getProviders wipes and refills the box before the query runs.
        // Providers that were stored only through saveProvider therefore disappear on a refresh.
        Observable<PagedList<Provider>> providers = this.providerService.getProviders().flatMap(it -> {
            this.providerBox.removeAll();
            this.providerBox.put(it);
            // observeProviders compares this sync time against its 8-hour limit.
            this.domainSettingRepository.setProviderLastSync(Calendar.getInstance().getTimeInMillis());
            return this.queryCachedProviders(query);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return providers;
    }

    private final Observable<PagedList<Provider>> queryCachedProviders(String query)
    {
        QueryBuilder<Provider> queryBuilder = this.providerBox.query();
        // A non-empty query matches case-insensitively anywhere in the name or the physical
        // address, so "main" matches "Main Street Clinic". A null or empty query lists only
        // providers with a search count above zero.
        if (query != null && query.length() != 0)
        {
            queryBuilder.contains(Provider_.name, query, QueryBuilder.StringOrder.CASE_INSENSITIVE).or().contains(Provider_.physicalAddress, query, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        }
        else
        {
            Property<Provider> searchCount = Provider_.searchCount;
            // Flag 1 is QueryBuilder.DESCENDING, so the most-searched providers come first.
            queryBuilder.greater(searchCount, 0L).order(searchCount, 1);
        }

        Query<Provider> builtQuery = queryBuilder.build();
        Observable<PagedList<Provider>> providers = RxPaging.toObservable(new ObjectBoxDataSource.Factory<>(builtQuery), 10, null, null, null, null, 30, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return providers;
    }

    /**
     * Puts the provider straight into the box, with no network call.
     */
    @Override
    public void saveProvider(Provider provider)
    {
        this.providerBox.put(provider);
    }

    @Override
    public Observable<PagedList<Provider>> observeProviders(String query)
    {
        Long lastSync = this.domainSettingRepository.getProviderLastSync();
        // Whole hours since the last sync, truncated: 7 h 59 min gives 7 and the box is still
        // served, while 8 h gives 8 and a refetch.
        long elapsedTime = TimeUnit.MILLISECONDS.toHours(Calendar.getInstance().getTimeInMillis() - lastSync);
        Observable<PagedList<Provider>> providers;
        // Serve the stored providers while the box is filled and the last update is less than 8 hours old.
        if (!NumberExtensions.isNullOrZero(this.providerBox.count()) && !NumberExtensions.isNullOrZero(this.domainSettingRepository.getProviderLastSync()) && elapsedTime < 8L)
        {
            providers = this.queryCachedProviders(query);
        }
        else
        {
            providers = this.fetchProvidersFromNetwork(query);
        }

        return providers;
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
