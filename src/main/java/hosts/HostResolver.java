package hosts;

import android.content.Context;

import com.bravelix.core.models.CountryEnum;

import ke.co.mtiba.member.R;

/**
 * The base address of each backend service. All services of every country live under one address,
 * the setting R.string.backend_url, each under its own path: {backend_url}{service}/.
 */
public final class HostResolver {

    private HostResolver() {
    }

    public static final class Resolver {

        private Resolver() {
        }

        /**
         * Null for a country the app has no backend for.
         */
        public static String resolve(Context context, CountryEnum country, String service) {
            // Callers must handle a null result.
            if (country == CountryEnum.UNDEFINED) {
                return null;
            }
            // Every defined country uses the same backend_url and only the path differs. For
            // example, service "claims" gives backend_url + "claims/".
            return context.getString(R.string.backend_url) + service + "/";
        }
    }
}
