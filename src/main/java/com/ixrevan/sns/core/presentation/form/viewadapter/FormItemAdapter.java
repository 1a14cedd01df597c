/*
 * Runs the form's RecyclerView: it maps each form item model to a numeric view type, builds the
 * matching view and holder for that type, and binds items into holders. getItemViewType and
 * onCreateViewHolder must agree on every number, because the type chosen for an item decides which
 * holder class later casts and binds it. Every holder gets the shared bindingState listener and
 * formHandler when it is created. List updates are diffed through FormItemDiffCallback.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.core.presentation.base.adapter.BaseListAdapter;
import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataActionView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataInfoBannerView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataRadioGroupView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSectionView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSubtitleView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTextAreaFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView;
import com.ixrevan.sns.core.widget.applicantData.SNSDividerView;
import com.ixrevan.sns.core.widget.applicantData.SNSHiddenView;
import com.ixrevan.sns.core.widget.applicantData.SNSIndentView;
import com.ixrevan.sns.internal.core.presentation.form.model.BoolFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.DateTimeFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.DividerItem;
import com.ixrevan.sns.internal.core.presentation.form.model.EditTextFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FileFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData;
import com.ixrevan.sns.internal.core.presentation.form.model.HiddenItem;
import com.ixrevan.sns.internal.core.presentation.form.model.IndentItem;
import com.ixrevan.sns.internal.core.presentation.form.model.InfoBannerFormField;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;

public final class FormItemAdapter extends BaseListAdapter {
   /**
    * Listener handed to every holder as it is created and flagged during binds. A holder gets the
    * value this field holds at the moment it is created, so holders made while the field is null
    * receive null.
    */
   public FormItemListener bindingState;
   /**
    * Passed unchanged to every holder the adapter creates.
    */
   public final ValueProvider formHandler;

   public FormItemAdapter(ValueProvider formHandler) {
      this.formHandler = formHandler;
   }

   @Override
   public final DiffUtil.Callback createDiffCallback(ArrayList oldItems, List newItems) {
      // Wraps the old and new lists in FormItemDiffCallback without copying them, so both lists
      // must stay unchanged while the diff runs.
      return new FormItemDiffCallback(oldItems, newItems);
   }

   @Override
   public final int getItemViewType(int position) {
      // The instanceof chain runs top to bottom and the first match wins, so if one model type
      // extends another, the subtype must be tested first. The numbers do not follow the order of
      // the checks: for example, MultipleCountryFormField gets 18 and HiddenItem gets 3.
      // Every number returned here needs a matching case in onCreateViewHolder.
      FormField item = (FormField)this.items.get(position);
      if (item instanceof SectionItem) {
         return 4;
      } else if (item instanceof EditTextFormField) {
         return 5;
      } else if (item instanceof CalendarFormField) {
         return 6;
      } else if (item instanceof TitleItem) {
         return 0;
      } else if (item instanceof SubtitleItem) {
         return 1;
      } else if (item instanceof TextFormField) {
         return 2;
      } else if (item instanceof TextAreaFieldItem) {
         return 7;
      } else if (item instanceof BoolFormField) {
         return 8;
      } else if (item instanceof DateTimeFormField) {
         return 9;
      } else if (item instanceof PhoneFormField) {
         return 10;
      } else if (item instanceof SelectionCountryFormField) {
         return 11;
      } else if (item instanceof MultipleCountryFormField) {
         return 18;
      } else if (item instanceof RadioGroupFormField) {
         return 12;
      } else if (item instanceof FormFieldData) {
         return 13;
      } else if (item instanceof MultiselectFormField) {
         return 14;
      } else if (item instanceof FileFieldItem) {
         return 15;
      } else if (item instanceof MultiFileFormField) {
         return 16;
      } else if (item instanceof IndentItem) {
         return 17;
      } else if (item instanceof DividerItem) {
         return 20;
      } else if (item instanceof FormAction) {
         return 19;
      } else if (item instanceof InfoBannerFormField) {
         return 21;
      } else if (item instanceof HiddenItem) {
         return 3;
      } else {
         // An unmatched model type is logged and falls back to type 0, which onCreateViewHolder
         // pairs with the title holder.
         ErrorLogger.log();
         return 0;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only creates BaseFormFieldAdapter subclasses.
      BaseFormFieldAdapter holder = (BaseFormFieldAdapter)viewHolder;
      // Flag the listener while the holder is being bound.
      FormItemListener listener = this.bindingState;
      if (listener != null) {
         // The flag stays true across reset, bindView and bindField and is cleared only after all
         // three.
         listener.isBinding = true;
      }

      FormField item = (FormField)this.items.get(position);
      // The full list size is passed to bindView as itemCount. FileFieldViewHolder does not use
      // it.
      int size = this.items.size();
      // A recycled view still shows its previous item. reset runs first so the new item starts
      // from a clean view. Then bindView applies the type-specific content, and only after that
      // does the base holder's bindField run.
      holder.fieldView.reset();
      holder.bindView(holder.fieldView, item, size);
      holder.bindField(holder.fieldView, item);
      // The field is read again instead of reusing the local variable, so the flag is cleared on
      // whichever listener is current after binding.
      listener = this.bindingState;
      if (listener != null) {
         listener.isBinding = false;
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // Each case builds a new view from the parent's context and wraps it in the holder class for
      // that type. Type 3 and any number without its own case share the hidden-view branch, so an
      // unknown type still gets a holder instead of leaving the variable unset.
      switch(viewType) {
      case 0:
         holder = new TitleViewAdapter(new SNSApplicantDataTitleView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 1:
         holder = new SubtitleViewAdapter(new SNSApplicantDataSubtitleView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 2:
         holder = new DescriptionViewAdapter(new SNSApplicantDataDescriptionView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 3:
      default:
         holder = new HiddenViewAdapter(new SNSHiddenView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 4:
         holder = new SectionViewAdapter(new SNSApplicantDataSectionView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 5:
         holder = new ApplicantDataFieldViewAdapter(new SNSApplicantDataFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 6:
         holder = new CalendarFieldViewAdapter(new SNSApplicantDataCalendarFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 7:
         holder = new TextAreaFieldViewAdapter(new SNSApplicantDataTextAreaFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 8:
         holder = new BoolFieldViewAdapter(new SNSApplicantDataBoolFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 9:
         holder = new DateTimeFieldViewAdapter(new SNSApplicantDataDateTimeFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 10:
         holder = new PhoneFieldViewAdapter(new SNSApplicantDataPhoneFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 11:
         holder = new CountrySelectionFieldViewAdapter(new SNSApplicantDataSelectionCountryFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 12:
         holder = new RadioGroupFieldViewAdapter(new SNSApplicantDataRadioGroupView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 13:
         holder = new SelectionFieldViewAdapter(new SNSApplicantDataSelectionFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 14:
         holder = new MultiselectFieldViewAdapter(new SNSApplicantDataMutilselectFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 15:
         // Types 15 and 16 use the same file field view class but different holders:
         // FileFieldViewHolder for FileFieldItem and FileFieldAdapter for MultiFileFormField.
         holder = new FileFieldViewHolder(new SNSApplicantDataFileFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 16:
         holder = new FileFieldAdapter(new SNSApplicantDataFileFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 17:
         holder = new IndentViewAdapter(new SNSIndentView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 18:
         holder = new MultipleCountrySelectionFieldViewAdapter(new SNSApplicantDataMultipleCountrySelectionFieldView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 19:
         holder = new ActionViewAdapter(new SNSApplicantDataActionView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 20:
         holder = new DividerViewAdapter(new SNSDividerView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 21:
         holder = new InfoBannerAdapter(new SNSApplicantDataInfoBannerView(parent.getContext()), this.bindingState, this.formHandler);
      }

      // Every row gets width -1 and height -2, which in Android layout params mean match parent
      // and wrap content, so rows fill the list width and take the height of their own content.
      holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
      return holder;
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      // The same cast holds here, because every holder this adapter hands out is a
      // BaseFormFieldAdapter.
      BaseFormFieldAdapter holder = (BaseFormFieldAdapter)viewHolder;
      // The base recycling runs first, then the holder's own cleanup, such as the file view
      // cleanup in FileFieldViewHolder.
      super.onViewRecycled(holder);
      holder.cleanup();
   }
}
