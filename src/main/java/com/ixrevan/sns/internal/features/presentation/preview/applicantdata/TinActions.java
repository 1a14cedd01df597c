/*
 * Builds the form actions that add or remove a tax identification number entry in the applicant
 * data form. Both actions take their label from the DynamicRepository, use "appdata" as their
 * first argument and carry a FormActionPayload naming the operation. An instance also holds the
 * repository, a text field, its index, a set of indices and an editable flag for code outside
 * these two factory methods.
 */
package com.ixrevan.sns.internal.features.presentation.preview.applicantdata;

import com.ixrevan.sns.core.data.listener.SNSIconHandler;
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction;
import com.ixrevan.sns.internal.core.presentation.form.model.FormActionPayload;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantDataTextField;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import java.util.Set;

public final class TinActions {
    public boolean isEditable;
    public final DynamicRepository resources;
    public final ApplicantDataTextField formField;
    public final int index;
    public final Set indices;

    public TinActions(DynamicRepository dynamicRepository, ApplicantDataTextField applicantDataTextField, int i, Set set) {
        this.resources = dynamicRepository;
        this.formField = applicantDataTextField;
        this.index = i;
        this.indices = set;
    }

    /**
     * The payload holds "remove_tin" and the index as a string, so index 2 becomes "2". The action
     * uses the bin icon and the DANGEROUS type, and its id is str followed by "_delete_tin_action".
     */
    public static FormAction removeTinAction(int i, String str, DynamicRepository dynamicRepository) {
        return new FormAction("appdata", dynamicRepository.getString("sns_data_tax_information_action_remove"), SNSIconHandler.SNSCommonIcons.BIN.getImageName(), new FormActionPayload("remove_tin", String.valueOf(i)), FormAction.Type.DANGEROUS, str + "_delete_tin_action");
    }

    /**
     * Unlike the remove action, this one needs no index: its payload value is null, it uses the
     * ADD icon and the NORMAL type, and its suffix is "_add_tin_action".
     */
    public static FormAction addTinAction(DynamicRepository dynamicRepository, String str) {
        return new FormAction("appdata", dynamicRepository.getString("sns_data_tax_information_action_add"), SNSIconHandler.SNSCommonIcons.ADD.getImageName(), new FormActionPayload("add_tin", null), FormAction.Type.NORMAL, str + "_add_tin_action");
    }
}
