/*
 * Holds the suspended state of CountryLoader.load, which is the countries map, the current country
 * and a key. On resume, invokeSuspend records the value in result, ORs the sign bit into labelBits
 * and re-enters load with a null first argument and this continuation.
 */
package com.ixrevan.sns.internal.features.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Map;


public final class ContinuationCountryLoad extends ContinuationImpl {
    public Map countriesMap;
    public CountryInfo country;
    public String key;
    public Object result;
    public int labelBits;
    public final CountryLoader owner;

    public ContinuationCountryLoad(CountryLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
