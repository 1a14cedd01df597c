/*
 * Converts one stored application-data source into a form field tagged "appdata". Text data
 * becomes a single text field carrying its value. List data becomes an option field: its request
 * payload holds one entry per option, and its initial value is the option at the stored selected
 * index. The caller's field id is used only for list data.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.TextFormField;
import com.ixrevan.sns.internal.features.data.model.common.DataSource;
import com.ixrevan.sns.internal.features.data.model.common.ListData;
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair;
import com.ixrevan.sns.internal.features.data.model.common.TextData;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import unnamed.ErrorLogger;

public abstract class AppDataFormMapper {
    /**
     * Text sources become text fields and list sources become option fields, both under the
     * "appdata" form. Any other source type is logged through ErrorLogger.log and yields
     * null.
     */
    public static final FormField toFormModel(DataSource dataSource, String fieldId) {
        // List data is tested first, so a source that is also TextData is still mapped as a list.
        if (!(dataSource instanceof ListData)) {
            if (dataSource instanceof TextData) {
                return new TextFormField(((TextData) dataSource).value.toString(), "appdata");
            }
            // Unsupported data source type
            ErrorLogger.log();
            return null;
        }
        ListData listData = (ListData) dataSource;
        Iterable<NameValuePair> iterable = listData.options;
        // The initial capacity is the number of options when the iterable is a collection,
        // otherwise 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (NameValuePair nameValuePair : iterable) {
            // FieldEntry takes the option's value first and its title second, which is the reverse
            // of how NameValuePair is read here.
            arrayList.add(new FieldEntry(nameValuePair.value, nameValuePair.title));
        }
        RequestPayload requestPayload = new RequestPayload(fieldId, listData.name, null, null, null, null, null, null, arrayList);
        // Preselect the option at the stored index, if it exists
        FieldEntry fieldEntry = (FieldEntry) CollectionsKt.getOrNull(arrayList, listData.selectedIndex);
        // getOrNull returns null for an index below zero or past the end. For example, with 3
        // options and selectedIndex 3 the field starts with a null value instead of throwing.
        return new FormFieldData(requestPayload, "appdata", fieldEntry != null ? fieldEntry.value : null);
    }
}
