/*
 * Lists countries with their dialing code, display name, currency label and flag drawable. The
 * Companion singleton picks a country from a phone number's leading digits, or a currency label
 * from a bare dialing code. UNDEFINED is the fallback when nothing matches and reuses the Kenya
 * flag.
 */
package com.bravelix.common.models;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import ke.co.mtiba.member.R;

public enum CountryEnum {
    NG("234", "Nigeria", "NGN", R.drawable.ic_nigeria_flag),
    TZ("255", "Tanzania", "TSH", R.drawable.ic_tanzania_flag),
    KE("254", "Kenya", "KSH", R.drawable.ic_kenya_flag),

    UNDEFINED("", "Undefined", "unknown currency", R.drawable.ic_kenya_flag);

    public static final Companion Companion = new Companion();

    /**
     * Matches any non-digit, so fromNumber can strip spaces, '+' and dashes before it compares
     * prefixes.
     */
    private static final Pattern allButNumbers = Pattern.compile("\\D");

    private final String prefix;
    private final String countryName;
    private final String currencySymbol;
    private final int countryFlag;
    private final String plusPrefix;

    CountryEnum(String prefix, String countryName, String currencySymbol, int countryFlag) {
        this.prefix = prefix;
        this.countryName = countryName;
        this.currencySymbol = currencySymbol;
        this.countryFlag = countryFlag;
        // Built once per constant; for example, "234" becomes "+234".
        this.plusPrefix = String.format("+%s", prefix);
    }

    public final int getCountryFlag() {
        return countryFlag;
    }

    public final String getCountryName() {
        return countryName;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final String getPlusPrefix() {
        return plusPrefix;
    }

    public final String getPrefix() {
        return prefix;
    }

    /**
     * Returns the display name, so toString gives "Nigeria" rather than "NG"; name() still gives
     * the constant name.
     */
    @Override
    public String toString() {
        return countryName;
    }

    public static final class Companion {

        private Companion() {}

        public final List<CountryEnum> getBraveLixCountries() {
            // Returns a fixed-size list in the order TZ, NG, so calling add or remove on it
            // throws.
            return Arrays.asList(TZ, NG);
        }

        /**
         * Strips non-digits and treats fewer than three digits as UNDEFINED. Otherwise it returns
         * the first constant, in declaration order, whose prefix starts the digits. For example,
         * "+255 7" becomes "2557" and gives TZ, while null becomes "" and gives UNDEFINED.
         */
        public final CountryEnum fromNumber(String number) {
            String digits = allButNumbers.matcher(number == null ? "" : number).replaceAll("");
            if (digits.length() < 3) {
                return UNDEFINED;
            }
            for (CountryEnum country : values()) {
                if (digits.startsWith(country.getPrefix()))
                    return country;
            }
            return UNDEFINED;
        }

        /**
         * Needs an exact match on the bare prefix, so "+254" finds nothing and returns null, while
         * "254" gives "KSH".
         */
        public final String currencyFromCode(String code) {
            for (CountryEnum country : values()) {
                if (country.getPrefix().equals(code)) {
                    return country.getCurrencySymbol();
                }
            }
            return null;
        }
    }

}
