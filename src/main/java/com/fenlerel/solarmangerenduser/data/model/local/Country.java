/*
 * Fixed catalogue of European countries, each with a two-letter code, display name, dialling
 * prefix and a flag string built from the code. toList() hands out the catalogue as a list, and
 * getCountryByPhoneNumber() scans that list for the number's prefix, so list order decides the
 * match.
 */
package com.fenlerel.solarmangerenduser.data.model.local;

import java.util.ArrayList;
import java.util.List;

public enum Country {
    ALBANIA("AL", "Albania", "+355"),
    ANDORRA("AD", "Andorra", "+376"),
    AUSTRIA("AT", "Austria", "+43"),
    BELGIUM("BE", "Belgium", "+32"),
    BOSNIA_AND_HERZEGOVINA("BA", "Bosnia and Herzegovina", "+387"),
    BULGARIA("BG", "Bulgaria", "+359"),
    CROATIA("HR", "Croatia", "+385"),
    CZECH_REPUBLIC("CZ", "Czech Republic", "+420"),
    DENMARK("DK", "Denmark", "+45"),
    ESTONIA("EE", "Estonia", "+372"),
    FINLAND("FI", "Finland", "+358"),
    FRANCE("FR", "France", "+33"),
    GERMANY("DE", "Germany", "+49"),
    GREECE("GR", "Greece", "+30"),
    HOLY_SEE("VA", "Holy See", "+379"),
    HUNGARY("HU", "Hungary", "+36"),
    ICELAND("IS", "Iceland", "+354"),
    IRELAND("IE", "Ireland", "+353"),
    ITALY("IT", "Italy", "+39"),
    LATVIA("LV", "Latvia", "+371"),
    LIECHTENSTEIN("LI", "Liechtenstein", "+423"),
    LITHUANIA("LT", "Lithuania", "+370"),
    LUXEMBOURG("LU", "Luxembourg", "+352"),
    MALTA("MT", "Malta", "+356"),
    MOLDOVA("MD", "Moldova", "+373"),
    MONACO("MC", "Monaco", "+377"),
    MONTENEGRO("ME", "Montenegro", "+382"),
    NETHERLANDS("NL", "Netherlands", "+31"),
    MACEDONIA("MK", "North Macedonia", "+389"),
    NORWAY("NO", "Norway", "+47"),
    POLAND("PL", "Poland", "+48"),
    PORTUGAL("PT", "Portugal", "+351"),
    ROMANIA("RO", "Romania", "+40"),
    SAN_MARINO("SM", "San Marino", "+378"),
    SERBIA("RS", "Serbia", "+381"),
    SLOVAKIA("SK", "Slovakia", "+421"),
    SLOVENIA("SI", "Slovenia", "+386"),
    SPAIN("ES", "Spain", "+34"),
    SWEDEN("SE", "Sweden", "+46"),
    SWITZERLAND("CH", "Switzerland", "+41"),
    UKRAINE("UA", "Ukraine", "+380"),
    UNITED_KINGDOM("GB", "United Kingdom", "+44");

    private String mCode;
    private String mName;
    private String mPhoneCode;
    /**
     * Holds the flag string made by localeToEmoji from the code, not a resource id.
     */
    private String mFlagIconRes;

    Country(String code, String name, String phoneCode) {
        mCode = code;
        mName = name;
        mPhoneCode = phoneCode;
        // Computed once per constant when the enum initialises, so getFlagIconRes() is a plain
        // field read.
        mFlagIconRes = localeToEmoji(code);
    }

    public String getName() { return mName; }

    public String getCode() { return mCode; }

    public String getPhoneCode() { return mPhoneCode; }

    public String getFlagIconRes() { return mFlagIconRes; }

    /**
     * Builds a new mutable ArrayList on every call, in declaration order, so callers can sort or
     * trim their copy freely; a constant added to the enum but not here is never found by
     * getCountryByPhoneNumber.
     */
    public static List<Country> toList() {
        final List<Country> countries = new ArrayList<>();
        countries.add(Country.ALBANIA);
        countries.add(Country.ANDORRA);
        countries.add(Country.AUSTRIA);
        countries.add(Country.BELGIUM);
        countries.add(Country.BOSNIA_AND_HERZEGOVINA);
        countries.add(Country.BULGARIA);
        countries.add(Country.CROATIA);
        countries.add(Country.CZECH_REPUBLIC);
        countries.add(Country.DENMARK);
        countries.add(Country.ESTONIA);
        countries.add(Country.FINLAND);
        countries.add(Country.FRANCE);
        countries.add(Country.GERMANY);
        countries.add(Country.GREECE);
        countries.add(Country.HOLY_SEE);
        countries.add(Country.HUNGARY);
        countries.add(Country.ICELAND);
        countries.add(Country.IRELAND);
        countries.add(Country.ITALY);
        countries.add(Country.LATVIA);
        countries.add(Country.LIECHTENSTEIN);
        countries.add(Country.LITHUANIA);
        countries.add(Country.LUXEMBOURG);
        countries.add(Country.MALTA);
        countries.add(Country.MOLDOVA);
        countries.add(Country.MONACO);
        countries.add(Country.MONTENEGRO);
        countries.add(Country.NETHERLANDS);
        countries.add(Country.MACEDONIA);
        countries.add(Country.NORWAY);
        countries.add(Country.POLAND);
        countries.add(Country.PORTUGAL);
        countries.add(Country.ROMANIA);
        countries.add(Country.SAN_MARINO);
        countries.add(Country.SERBIA);
        countries.add(Country.SLOVAKIA);
        countries.add(Country.SLOVENIA);
        countries.add(Country.SPAIN);
        countries.add(Country.SWEDEN);
        countries.add(Country.SWITZERLAND);
        countries.add(Country.UKRAINE);
        countries.add(Country.UNITED_KINGDOM);

        return countries;
    }

    /**
     * Returns the first country in toList() order whose prefix starts the number, e.g. "+4930123"
     * matches GERMANY through "+49"; a number without a leading plus or with an unlisted prefix
     * yields the default, and null throws NullPointerException.
     */
    public static Country getCountryByPhoneNumber(String phoneNumber) {
        // Fallback when no prefix matches.
        Country phoneCountry = Country.SWITZERLAND;
        List<Country> countries = toList();
        for (Country country: countries) {
            if(phoneNumber.startsWith(country.getPhoneCode())) {
                phoneCountry = country;
                // Stopping at the first hit makes list order the tie-breaker if one prefix ever
                // starts another.
                break;
            }
        }

        return phoneCountry;
    }

    // Maps each letter of the country code to its regional indicator symbol
    private String localeToEmoji(String countryCode) {
        // 127462 is the code point of the indicator for 'A', and each letter's distance from 'A'
        // is added to it: for "DE", 'D' gives 127465 and 'E' gives 127466.
        final int OFFSET = 127462;
        // Only uppercase A to Z land in the indicator range, and the code needs at least two
        // characters or codePointAt throws.
        int firstChar = Character.codePointAt(countryCode, 0) - 'A' + OFFSET;
        int secondChar = Character.codePointAt(countryCode, 1) - 'A' + OFFSET;
        // These code points lie above U+FFFF, so each Character.toChars call returns a surrogate
        // pair and the result is four chars long.
        return new String(Character.toChars(firstChar)) + new String(Character.toChars(secondChar));
    }
}
