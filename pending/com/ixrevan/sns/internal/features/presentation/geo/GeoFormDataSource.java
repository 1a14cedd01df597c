/*
 * Field value provider that answers single-value lookups from the view model's cached address
 * entries by matching on the field's key name; it supplies no list values.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import com.ixrevan.sns.internal.core.presentation.form.FieldValueProvider;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;
import com.ixrevan.sns.internal.features.data.model.common.FieldEntry;
import com.ixrevan.sns.internal.features.data.model.common.FieldKey;

import java.util.Iterator;
import java.util.List;

import unnamed.bs1;
import unnamed.nw1;

public final class GeoFormDataSource implements FieldValueProvider {
    public final ProofOfAddressLocationViewModel viewModel;

    public GeoFormDataSource(ProofOfAddressLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final String getValue(String sectionId, String fieldId) {
        Object item;
        PersistedValue persistedValue = this.viewModel.addressDataCache;
        nw1 property = ProofOfAddressLocationViewModel.cacheProperties[0];
        // resolve() must return a List of FieldEntry, since each element is cast to FieldEntry.
        Iterator it = ((List) persistedValue.resolve()).iterator();
        // Find the cached entry whose field key matches the requested field
        while (true) {
            if (!it.hasNext()) {
                item = null;
                break;
            }
            item = it.next();
            FieldKey key = ((FieldEntry) item).field.key;
            // An entry without a key takes part in the comparison with a null name.
            if (bs1.d(key != null ? key.getName() : null, fieldId)) {
                break;
            }
        }
        FieldEntry entry = (FieldEntry) item;
        if (entry != null) {
            return entry.value;
        }
        // When no entry matches, null is returned.
        return null;
    }

    @Override
    public final List getValues(String sectionId, String fieldId) {
        // Always returns null, whatever section and field are asked for.
        return null;
    }
}
