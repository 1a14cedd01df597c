/*
 * Form value provider backed by the view model's documentAgreements map and field value cache.
 * getValues turns a document option key into the ids of that document's required agreements.
 * getValue reads a cached value by option key. Neither method uses fieldId.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.internal.core.presentation.form.FormValueProvider;
import com.ixrevan.sns.internal.features.data.model.esign.Agreement;
import com.ixrevan.sns.internal.features.data.model.esign.DocumentAgreements;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringUtils;

public final class AgreementFormProvider implements FormValueProvider {
    
    public final ESignViewModel this$0;

    public AgreementFormProvider(ESignViewModel eSignViewModel) {
        this.this$0 = eSignViewModel;
    }

    @Override
    public List getValues(String fieldId, String options) {
        // The key is options with "sns_doc_" removed, so "sns_doc_42" looks up "42".
        DocumentAgreements documentAgreements = (DocumentAgreements)this.this$0.documentAgreements.get(StringUtils.replace(options, "sns_doc_", false, ""));
        // Stays null when the document is unknown or has no agreements list. An empty agreements
        // list gives an empty list, not null.
        List obj = null;
        if (documentAgreements != null) {
            Iterable iterable = documentAgreements.agreements;
            if (iterable != null) {
                // First pass copies the agreements into a list sized from the iterable, or 10 when
                // its size is not known.
                ArrayList emptyList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                Iterator elementIterator = iterable.iterator();

                while (elementIterator.hasNext()) {
                    emptyList.add((Agreement)elementIterator.next());
                }

                ArrayList elements = new ArrayList();
                Iterator it = emptyList.iterator();

                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }

                    // Only agreements marked required are kept.
                    Object v = it.next();
                    if (((Agreement)v).required) {
                        elements.add(v);
                    }
                }

                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(elements, 10));
                Iterator iterator = elements.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    // Each kept id gets the "sns_agr_" prefix. For example, required "a", optional
                    // "b" and required "c" give ["sns_agr_a", "sns_agr_c"].
                    arrayList.add("sns_agr_" + ((Agreement)iterator.next()).id);
                }

                obj = arrayList;
            }
        }

        return obj;
    }

    @Override
    public String getValue(String fieldId, String options) {
        // Returns whatever the cache holds for options; the cast fails if that is not a String.
        return (String)this.this$0.getFieldValueCache2().get(options);
    }
}
