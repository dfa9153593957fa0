/*
 * Lists the supported countries, each with a prefix string, a currency text and a flag resource
 * id. UNDEFINED has an empty prefix and the default flag.
 */
package com.bravelix.core.models;

import flags.CountryFlags;

import utils.Formatters;

public enum CountryEnum {

    NIGERIA("234", "NGN", CountryFlags.FLAG_NIGERIA),
    TANZANIA("255", "TSH", CountryFlags.FLAG_TANZANIA),
    /**
     * KENYA has no flag of its own and uses FLAG_DEFAULT, like UNDEFINED.
     */
    KENYA( "254", "KSH", CountryFlags.FLAG_DEFAULT),

    UNDEFINED("", "unknown currency", CountryFlags.FLAG_DEFAULT);

    private final String currencySymbol;
    private final String prefix;
    private final int countryFlag;


    /**
     * Arguments arrive as prefix, currency, flag, which is not the order the fields are declared
     * in.
     */
    CountryEnum(String prefix, String currencySymbol, int countryFlag) {
        this.prefix = prefix;
        this.currencySymbol = currencySymbol;
        this.countryFlag = countryFlag;
    }

    public final int getCountryFlag() {
        return countryFlag;
    }

    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final String getPrefix() {
        return prefix;
    }

    /**
     * Display text comes from the constant name through Formatters, not from its raw name.
     */
    @Override
    public String toString(){
        return Formatters.formatText(name());
    }
}
