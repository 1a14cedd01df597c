/*
 * Binds one form field model to its applicant-data field view inside a reusable view holder. bind
 * resets the view, lets the subclass hook bindView do type-specific setup, then bindField fills
 * the shared parts: label, example, hint and enabled state. bindField then shows the current value
 * read from the ValueProvider, converted to whatever that view type expects, and ends with error,
 * title icon, title click and input mask. Link and title clicks reach the optional ActionListener
 * through the static helpers. Field types that carry no value pass straight to the shared tail,
 * while unknown types are logged and stop binding early.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.content.Context;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrevan.sns.core.presentation.base.adapter.BindingViewHolder;
import com.ixrevan.sns.core.presentation.form.ActionListener;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.presentation.form.viewutils.DateFormatters;
import com.ixrevan.sns.core.presentation.form.viewutils.TimeFormatters;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataRadioGroupView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;
import com.ixrevan.sns.internal.core.common.PreferencesHolder;
import com.ixrevan.sns.internal.core.common.ResultMapper;
import com.ixrevan.sns.internal.core.common.ViewClickBinder;
import com.ixrevan.sns.internal.core.presentation.form.model.BoolFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.DateTimeFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.DividerItem;
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FileFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FileAttachmentData;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction;
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData;
import com.ixrevan.sns.internal.core.presentation.form.model.HiddenItem;
import com.ixrevan.sns.internal.core.presentation.form.model.InfoBannerFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.IndentItem;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiFileFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultipleCountryFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.SectionItem;
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.SubtitleItem;
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.TextFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.TitleItem;
import com.ixrevan.sns.internal.core.presentation.util.EditTextFormatter;
import com.ixrevan.sns.internal.features.data.model.common.CountLimit;
import com.ixrevan.sns.internal.features.data.model.common.NameValuePair;
import com.ixrevan.sns.internal.features.data.model.common.SizeLimit;
import com.ixrevan.sns.internal.features.data.model.common.UploadLimit;
import com.ixrevan.sns.internal.features.data.model.common.UploadLimitCompanion;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldEntry;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.RequestPayload;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import unnamed.ErrorLogger;

/**
 * Subclasses supply bindView for view-specific setup and may override applyInputMask and cleanup.
 */
public abstract class BaseFormFieldAdapter extends BindingViewHolder {

    /**
     * May be null; each click helper checks it and drops the event when it is absent.
     */
    public final ActionListener actionListener;

    public final ValueProvider valueProvider;

    /**
     * The same view handed to the superclass; bind always binds this view.
     */
    public final SNSApplicantDataBaseFieldView fieldView;

    public BaseFormFieldAdapter(SNSApplicantDataBaseFieldView view, ActionListener actionListener, ValueProvider valueProvider) {
        super(view);
        this.actionListener = actionListener;
        this.valueProvider = valueProvider;
        this.fieldView = view;
    }

    /**
     * Fills the parts common to every field type, then the value. Branches are tested in order and
     * the first matching instanceof wins, so a type that extends two of the listed classes is
     * bound by the earlier branch.
     */
    public final void bindField(SNSApplicantDataBaseFieldView fieldView, FormField field) {
        final Context context = fieldView.getContext();
        final RequestPayload payload = field.payload();
        final ValueProvider valueProvider = this.valueProvider;
        String label = payload.label;
        Spanned spanned;
        CharSequence labelText;
        // Any null along the chain falls back to an empty label: a missing label, a failed Spanned
        // conversion, or a null result from binding clickable spans. Spans are made clickable only
        // when the payload's clickable flag is exactly Boolean.TRUE, so a null flag counts as
        // false.
        if (label == null || (spanned = ResultMapper.toSpanned(label, context)) == null
                || (labelText = ViewClickBinder.bindSpanned(spanned, context, Intrinsics.areEqual(field.payload().clickable, Boolean.TRUE))) == null) {
            labelText = "";
        }
        fieldView.setLabel(labelText);
        fieldView.setExample(payload.example != null ? ResultMapper.toSpanned(payload.example, context) : null);
        fieldView.setEnabled(field.isEnabled());
        fieldView.setHint(payload.hint);
        // The lambda captures this field, so a rebound view reports links for the field it
        // currently shows.
        fieldView.setOnLinkClicked(link -> onLinkClicked(this, field, link));
        // Text fields show the raw stored string; a view without an edit text is left as is rather
        // than failing.
        if ((field instanceof EditTextFormField) || (field instanceof TextAreaFieldItem)) {
            TextView editText = fieldView.getEditText();
            if (editText != null) {
                editText.setText(valueProvider.value(field));
            }
        } else if (field instanceof BoolFormField) {
            SNSApplicantDataBoolFieldView boolField = null;
            // Each branch checks the view type before casting, so a field paired with the wrong
            // view is skipped instead of throwing.
            if (fieldView instanceof SNSApplicantDataBoolFieldView) {
                boolField = (SNSApplicantDataBoolFieldView) fieldView;
            }
            if (boolField != null) {
                String selectedValue = valueProvider.value(field);
                // Boolean.parseBoolean is true only for "true" ignoring case: "TRUE" gives true,
                // while "yes", "1" or a missing value give false.
                boolField.setChecked(selectedValue != null ? Boolean.parseBoolean(selectedValue) : false);
            }
        } else if (field instanceof CalendarFormField) {
            SNSApplicantDataCalendarFieldView dateField = null;
            if (fieldView instanceof SNSApplicantDataCalendarFieldView) {
                dateField = (SNSApplicantDataCalendarFieldView) fieldView;
            }
            if (dateField != null) {
                Date selectedDate = null;
                String value = valueProvider.value(field);
                if (value != null) {
                    try {
                        // Parsed with the shared date formatter; the date-time branch below uses
                        // the time formatter instead.
                        selectedDate = DateFormatters.FORMAT.parse(value);
                    } catch (Exception ignored) {
                        // an unparsable value leaves the date unset
                    }
                }
                dateField.setSelectedDate(selectedDate);
            }
        } else if (field instanceof DateTimeFormField) {
            SNSApplicantDataDateTimeFieldView dateField = null;
            if (fieldView instanceof SNSApplicantDataDateTimeFieldView) {
                dateField = (SNSApplicantDataDateTimeFieldView) fieldView;
            }
            if (dateField != null) {
                Date selectedDate = null;
                String value = valueProvider.value(field);
                if (value != null) {
                    try {
                        selectedDate = TimeFormatters.FORMAT.parse(value);
                    } catch (Exception ignored) {
                        // an unparsable value leaves the date unset
                    }
                }
                dateField.setSelectedDate(selectedDate);
            }
        } else if (field instanceof RadioGroupFormField) {
            SNSApplicantDataRadioGroupView radioField = null;
            if (fieldView instanceof SNSApplicantDataRadioGroupView) {
                radioField = (SNSApplicantDataRadioGroupView) fieldView;
            }
            if (radioField != null) {
                NameValuePair selectedItem = null;
                String selectedValue = valueProvider.value(field);
                // Picks the first item whose value equals the stored one. Intrinsics.areEqual is
                // null-safe, so a null stored value can match an item whose value is null. With no
                // match, null is passed to setSelectedItem.
                Iterator<NameValuePair> iterator = radioField.getItems().iterator();
                while (iterator.hasNext()) {
                    NameValuePair it = iterator.next();
                    if (Intrinsics.areEqual(it.value, selectedValue)) {
                        selectedItem = it;
                        break;
                    }
                }
                radioField.setSelectedItem(selectedItem);
            }
        } else if (field instanceof FormFieldData) {
            SNSApplicantDataSelectionFieldView selectionField = null;
            if (fieldView instanceof SNSApplicantDataSelectionFieldView) {
                selectionField = (SNSApplicantDataSelectionFieldView) fieldView;
            }
            if (selectionField != null) {
                String selectedValue = valueProvider.value(field);
                NameValuePair item = null;
                Iterator<NameValuePair> iterator = selectionField.getItems().iterator();
                while (iterator.hasNext()) {
                    NameValuePair it = iterator.next();
                    if (Intrinsics.areEqual(it.value, selectedValue)) {
                        item = it;
                        break;
                    }
                }
                if (item != null) {
                    selectionField.setSelectedItem(item);
                } else {
                    selectionField.setValue(selectedValue != null ? selectedValue : "");
                }
            }
        } else if (field instanceof SelectionCountryFormField) {
            SNSApplicantDataSelectionCountryFieldView selectionCountryField = null;
            if (fieldView instanceof SNSApplicantDataSelectionCountryFieldView) {
                selectionCountryField = (SNSApplicantDataSelectionCountryFieldView) fieldView;
            }
            if (selectionCountryField != null) {
                final SelectionCountryFormField countryFormField = (SelectionCountryFormField) field;
                final String selectedCountryCode = valueProvider.value(field);
                // The view shows the country name, not the code. The stored code is looked up in
                // the field's name map, and a null code or a code missing from the map shows an
                // empty string.
                final Map countryNames = countryFormField.countryNames;
                String countryName = "";
                if (selectedCountryCode != null) {
                    final String s = (String) countryNames.get(selectedCountryCode);
                    if (s != null) {
                        countryName = s;
                    }
                }
                selectionCountryField.setValue(countryName);
            }
        } else if (field instanceof PhoneFormField) {
            SNSApplicantDataPhoneFieldView phoneField = null;
            if (fieldView instanceof SNSApplicantDataPhoneFieldView) {
                phoneField = (SNSApplicantDataPhoneFieldView) fieldView;
            }
            if (phoneField != null) {
                final PhoneFormField phoneFormField = (PhoneFormField) field;
                String selectedPhone = "";
                // The stored value is read only when the field's values are non-empty; otherwise
                // the phone view gets an empty string even if a value is stored.
                if (!phoneFormField.values.isEmpty()) {
                    String value = valueProvider.value(phoneFormField);
                    if (value != null) {
                        selectedPhone = value;
                    }
                }
                phoneField.setValue(selectedPhone);
            }
        } else {
            // Shared empty list used wherever a missing value must clear a list-based view.
            List emptyList = CollectionsKt.emptyList();
            if (field instanceof FileFieldItem) {
                SNSApplicantDataFileFieldView singleFileField = null;
                if (fieldView instanceof SNSApplicantDataFileFieldView) {
                    singleFileField = (SNSApplicantDataFileFieldView) fieldView;
                }
                if (singleFileField != null) {
                    final FileFieldItem fileFormField = (FileFieldItem) field;
                    final String value = valueProvider.value(field);
                    // The file is set from the value; with no value the files are cleared. The
                    // pick button appears only when no file remains.
                    if (value != null) {
                        singleFileField.setFiles(CollectionsKt.listOf(new SNSApplicantDataFileFieldView.Attachment(value, fileFormField.label, fileFormField.detail, fileFormField.attachment)));
                    } else {
                        singleFileField.setFiles(emptyList);
                    }
                    // Reads the files back from the view after setting them, so the pick button
                    // follows what the view actually holds.
                    singleFileField.setShowPickFile(singleFileField.getFiles().isEmpty());
                }
            } else if (field instanceof MultiselectFormField) {
                SNSApplicantDataMutilselectFieldView multiselectField = null;
                if (fieldView instanceof SNSApplicantDataMutilselectFieldView) {
                    multiselectField = (SNSApplicantDataMutilselectFieldView) fieldView;
                }
                if (multiselectField != null) {
                    final MultiselectFormField multiselectFormField = (MultiselectFormField) field;
                    final Iterable selectedOptions = valueProvider.values(field);
                    final Iterable stateOptions = multiselectFormField.payload().options;
                    // If either the stored selection or the payload's options are null,
                    // setSelectedItems is not called at all.
                    if (stateOptions != null && selectedOptions != null) {
                        final ArrayList<NameValuePair> arrayList = new ArrayList<>();
                        // Each stored id is matched against the options by linear search, and the
                        // first option with an equal value wins. Ids with no option are dropped,
                        // and a null value or title on a matched option becomes an empty string.
                        // Example: stored [a, z] with options a and b gives one pair, for a.
                        for (String optionId : (Iterable<String>) selectedOptions) {
                            final Iterator iterator = stateOptions.iterator();
                            Object next;
                            do {
                                if (!iterator.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = iterator.next();
                            } while (!Intrinsics.areEqual(optionId, ((FieldEntry) next).value));
                            FieldEntry option = (FieldEntry) next;
                            NameValuePair nameValuePair;
                            if (option != null) {
                                String valueI = option.value;
                                if (valueI == null) {
                                    valueI = "";
                                }
                                String titleI = option.title;
                                if (titleI == null) {
                                    titleI = "";
                                }
                                nameValuePair = new NameValuePair(valueI, titleI, option.description);
                            } else {
                                nameValuePair = null;
                            }
                            if (nameValuePair != null) {
                                arrayList.add(nameValuePair);
                            }
                        }
                        multiselectField.setSelectedItems(arrayList);
                    }
                }
            } else if (field instanceof MultiFileFormField) {
                SNSApplicantDataFileFieldView dataFileFieldView = null;
                if (fieldView instanceof SNSApplicantDataFileFieldView) {
                    dataFileFieldView = (SNSApplicantDataFileFieldView) fieldView;
                }
                if (dataFileFieldView != null) {
                    final MultiFileFormField multiFileFormField = (MultiFileFormField) field;
                    final List fileIds = valueProvider.values(field);
                    if (fileIds != null) {
                        // A null list clears the files below. An empty but non-null list reaches
                        // neither setFiles call, so the view keeps whatever files it holds.
                        final Iterable nonEmptyIds = !fileIds.isEmpty() ? fileIds : null;
                        if (nonEmptyIds != null) {
                            final ArrayList<SNSApplicantDataFileFieldView.Attachment> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmptyIds, 10));
                            for (String fileId : (Iterable<String>) nonEmptyIds) {
                                // Every file gets the field's shared label. Its detail comes from
                                // the labels map by file id, and its attachment data from the
                                // first entry with the same id; each is null when absent.
                                final String label2 = multiFileFormField.label;
                                final Map labels = multiFileFormField.labels;
                                final String s2 = labels != null ? (String) labels.get(fileId) : null;
                                final Iterable attachments = multiFileFormField.attachments;
                                FileAttachmentData attachment = null;
                                if (attachments != null) {
                                    final Iterator iterator2 = attachments.iterator();
                                    while (iterator2.hasNext()) {
                                        final Object next2 = iterator2.next();
                                        if (Intrinsics.areEqual(((FileAttachmentData) next2).id, fileId)) {
                                            attachment = (FileAttachmentData) next2;
                                            break;
                                        }
                                    }
                                }
                                list.add(new SNSApplicantDataFileFieldView.Attachment(fileId, label2, s2, attachment));
                            }
                            dataFileFieldView.setFiles(list);
                        }
                    }
                    if (fileIds == null) {
                        dataFileFieldView.setFiles(emptyList);
                    }
                    final RequestPayload payload2 = multiFileFormField.payload();
                    // A null result from fromType also reaches the Integer.MAX_VALUE case below.
                    final UploadLimit fromType = UploadLimitCompanion.fromType(payload2.limitType);
                    // without a known limit, more files may always be picked
                    final int remaining = fromType instanceof CountLimit
                            ? RangesKt.coerceAtLeast(((CountLimit) fromType).count - dataFileFieldView.getFiles().size(), 0)
                            : fromType instanceof SizeLimit
                                    ? RangesKt.coerceAtLeast(((SizeLimit) fromType).limit.maxSize - dataFileFieldView.getFiles().size(), 0)
                                    : Integer.MAX_VALUE;
                    // Remaining slots are the limit minus the files now shown, floored at zero. A
                    // count limit of 3 with 2 files gives 1 and keeps the pick button; with 3 or 5
                    // files it gives 0 and hides it. A size limit runs the same subtraction using
                    // maxSize.
                    dataFileFieldView.setShowPickFile(remaining > 0);
                }
            } else if (field instanceof MultipleCountryFormField) {
                SNSApplicantDataMultipleCountrySelectionFieldView multipleCountries = null;
                if (fieldView instanceof SNSApplicantDataMultipleCountrySelectionFieldView) {
                    multipleCountries = (SNSApplicantDataMultipleCountrySelectionFieldView) fieldView;
                }
                if (multipleCountries != null) {
                    final MultipleCountryFormField multipleCountryFormField = (MultipleCountryFormField) field;
                    final List values = valueProvider.values(field);
                    // Null stored codes count as none. Each code becomes a CountryItem named from
                    // the map, and codes with no name are dropped, so stored [A, B] with only A
                    // named yields one country.
                    final List selectedCountriesCode = values != null ? values : emptyList;
                    final Map countryNames2 = multipleCountryFormField.countryNames;
                    final ArrayList<CountryItem> list = new ArrayList<>();
                    for (final String s3 : (List<String>) selectedCountriesCode) {
                        String it2 = (String) countryNames2.get(s3);
                        final CountryItem countryItem = (it2 == null) ? null : new CountryItem(s3, it2);
                        if (countryItem != null) {
                            list.add(countryItem);
                        }
                    }
                    multipleCountries.setSelectedCountries(list);
                }
            } else if (!(field instanceof TextFormField) && !(field instanceof HiddenItem) && !(field instanceof TitleItem)
                    && !(field instanceof SubtitleItem) && !(field instanceof FormAction) && !(field instanceof SectionItem)
                    && !(field instanceof DividerItem) && !(field instanceof IndentItem) && !(field instanceof InfoBannerFormField)) {
                // field types listed above carry no value to bind; anything else is unexpected
                ErrorLogger.log();
                // Returning here skips the error, icon, title click and input mask steps below.
                return;
            }
        }
        // Reached by every value type handled above and by the value-less types. The error is set
        // on the holder's own view, which bind passes in as fieldView.
        this.fieldView.setError(field.getError());
        final String icon = field.getIcon();
        // A null icon clears the title icon; otherwise the name is resolved through the icon
        // handler held by PreferencesHolder.
        fieldView.setTitleIcon(icon != null ? PreferencesHolder.INSTANCE.getIconHandler().onResolveIcon(context, icon) : null);
        // Passing null when the field has no title click, rather than skipping the call, replaces
        // any callback left from an earlier bind.
        fieldView.setOnTitleClickCallback(field.hasTitleClick() ? () -> onTitleClicked(this, field) : null);
        // Last step for every field that reaches here; subclasses may override applyInputMask.
        applyInputMask(fieldView, field);
    }

    /**
     * Formats input only when the payload's limitType maps to an UploadLimit and the view has an
     * edit text; otherwise nothing is attached.
     */
    public void applyInputMask(final SNSApplicantDataBaseFieldView fieldView, final FormField field) {
        final RequestPayload payload = field.payload();
        final UploadLimit fromType = UploadLimitCompanion.fromType(payload.limitType);
        if (fromType != null) {
            final EditText editText = fieldView.getEditText();
            if (editText != null) {
                EditTextFormatter.apply(editText, fromType);
            }
        }
    }

    @Override
    public final void bind(final Object item, final int position) {
        final FormField formField = (FormField) item;
        fieldView.reset();
        this.bindView(fieldView, formField, position);
        this.bindField(fieldView, formField);
    }

    /**
     * Does nothing by default; FileFieldAdapter overrides it.
     */
    public void cleanup() {
    }

    /**
     * Returns Unit to fit the link callback. Without a listener the click is ignored.
     */
    public static final Unit onLinkClicked(final BaseFormFieldAdapter baseFormFieldAdapter, final FormField formField, final String s) {
        final ActionListener actionListener = baseFormFieldAdapter.actionListener;
        if (actionListener != null) {
            actionListener.onLinkClick(formField, s);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the title click only when a listener exists, like onLinkClicked.
     */
    public static final Unit onTitleClicked(final BaseFormFieldAdapter baseFormFieldAdapter, final FormField formField) {
        final ActionListener actionListener = baseFormFieldAdapter.actionListener;
        if (actionListener != null) {
            actionListener.onTitleClick(formField);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hook for view-specific setup, called by bind before bindField with the adapter position.
     */
    public abstract void bindView(SNSApplicantDataBaseFieldView view, FormField field, int position);
}
