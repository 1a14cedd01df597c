package com.ixrevan.sns.internal.features.domain;

import java.util.Map;

import unnamed.fa0;

/**
 * Keeps the countries map, current country and key across suspension of CountryLoader.load.
 */
public final class ContinuationCountryLoad extends fa0 {
    public Map countriesMap;
    public CountryInfo country;
    public String key;
    public Object result;
    public int labelBits;
    public final CountryLoader owner;

    public ContinuationCountryLoad(CountryLoader owner, fa0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Re-enters load with a null argument, so the loop state comes only from these fields.
        return this.owner.load(null, this);
    }
}
