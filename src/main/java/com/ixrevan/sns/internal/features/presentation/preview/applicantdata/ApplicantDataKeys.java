/*
 * Helpers for TIN fields in the applicant data form. collectTinIndices locates the TIN field in a
 * list of RemoteField values and returns the positions of complete TIN entries. addTinFields
 * inserts a matching country and number field pair for one TIN index. The indices from the first
 * can feed the index argument of the second, so both rely on the same item positions.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField;
import com.ixrevan.sns.internal.features.data.model.common.FieldKeys;
import com.ixrevan.sns.internal.features.data.model.common.TinCountryFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.TinFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.TinNumberFieldKey;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteField;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteFieldValue;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteTinList;
import com.ixrevan.sns.internal.features.data.model.common.remote.TinValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicantDataKeys {

    // Indices of the TINs that have both values filled in
    public static Set collectTinIndices(List list) {
        Object obj = null;
        Iterator it = list.iterator();
        // The search stops at the first field whose name maps to TinFieldKey, so any later TIN
        // field is never read.
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                RemoteField field = (RemoteField) next;
                if (Intrinsics.areEqual(FieldKeys.fromName(field.name), TinFieldKey.INSTANCE)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        RemoteField tinField = (RemoteField) obj;
        // A missing or disabled TIN field, a value that is not a RemoteTinList, or null items all
        // return an empty set rather than null.
        if (tinField != null && tinField.enabled) {
            RemoteFieldValue value = tinField.value;
            RemoteTinList tinList = value instanceof RemoteTinList ? (RemoteTinList) value : null;
            if (tinList != null) {
                Iterable tins = tinList.items;
                if (tins != null) {
                    ArrayList arrayList = new ArrayList();
                    int i = 0;
                    for (Object item : tins) {
                        int i2 = i + 1;
                        // This guards the index against int overflow, which would need more than
                        // Integer.MAX_VALUE items; the loop never continues past it.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TinValue tin = (TinValue) item;
                        // Positions count every item, including incomplete ones. Example: items
                        // (US, 123), (null, 456) and (DE, 789) give indices 0 and 2.
                        Integer valueOf = tin.country != null && tin.number != null ? Integer.valueOf(i) : null;
                        if (valueOf != null) {
                            arrayList.add(valueOf);
                        }
                        i = i2;
                    }
                    return CollectionsKt.toSet(arrayList);
                }
                return SetsKt.emptySet();
            }
            return SetsKt.emptySet();
        }
        return SetsKt.emptySet();
    }

    public static void addTinFields(List list, int i, Integer num) {
        // Both fields are keyed by the same TIN index i, so the pair stays linked to one entry.
        ApplicantDataTextField applicantDataTextField = new ApplicantDataTextField(new TinCountryFieldKey(i), true);
        ApplicantDataTextField applicantDataTextField2 = new ApplicantDataTextField(new TinNumberFieldKey(i), true);
        // num is used as a position only when it is strictly between 0 and list.size(). Example:
        // with 5 fields, num 3 inserts at 3 and 4, while null, 0 or 5 append both fields at the
        // end. The country field always comes directly before the number field.
        if (num != null && num.intValue() > 0 && num.intValue() < list.size()) {
            list.add(num.intValue(), applicantDataTextField);
            list.add(num.intValue() + 1, applicantDataTextField2);
            return;
        }
        list.add(applicantDataTextField);
        list.add(applicantDataTextField2);
    }
}
