/*
 * Runs the form's RecyclerView: it maps each form item model to a numeric view type, builds the
 * matching view and holder for that type, and binds items into holders. getItemViewType and
 * onCreateViewHolder must agree on every number, because the type chosen for an item decides which
 * holder class later casts and binds it. Every holder gets the shared bindingState listener and
 * formHandler when it is created. List updates are diffed through FormItemDiffCallback.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.core.presentation.base.adapter.BaseListAdapter;
import com.ixrevan.sns.core.presentation.form.FormHandler;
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
import com.ixrevan.sns.internal.core.presentation.form.model.ActionItem;
import com.ixrevan.sns.internal.core.presentation.form.model.BoolFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.CountrySelectionFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.DateTimeFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.DividerItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FileAttachmentFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FileFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItemModel;
import com.ixrevan.sns.internal.core.presentation.form.model.HiddenItem;
import com.ixrevan.sns.internal.core.presentation.form.model.IndentItem;
import com.ixrevan.sns.internal.core.presentation.form.model.InfoBannerItem;
import com.ixrevan.sns.internal.core.presentation.form.model.MultipleCountrySelectionFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupItem;
import com.ixrevan.sns.internal.core.presentation.form.model.SectionItem;
import com.ixrevan.sns.internal.core.presentation.form.model.SubtitleItem;
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.TextFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.TitleItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;
import unnamed.ItemDiffCallback;
import unnamed.ItemLayoutParams;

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
   public final FormHandler formHandler;

   public FormItemAdapter(FormHandler formHandler) {
      this.formHandler = formHandler;
   }

   @Override
   public final ItemDiffCallback createDiffCallback(ArrayList oldItems, List newItems) {
      // Wraps the old and new lists in FormItemDiffCallback without copying them, so both lists
      // must stay unchanged while the diff runs.
      return new FormItemDiffCallback(oldItems, newItems);
   }

   @Override
   public final int getItemViewType(int position) {
      // The instanceof chain runs top to bottom and the first match wins, so if one model type
      // extends another, the subtype must be tested first. The numbers do not follow the order of
      // the checks: for example, MultipleCountrySelectionFieldItem gets 18 and HiddenItem gets 3.
      // Every number returned here needs a matching case in onCreateViewHolder.
      FormItemModel item = (FormItemModel)this.items.get(position);
      if (item instanceof SectionItem) {
         return 4;
      } else if (item instanceof FieldItem) {
         return 5;
      } else if (item instanceof CalendarFieldItem) {
         return 6;
      } else if (item instanceof TitleItem) {
         return 0;
      } else if (item instanceof SubtitleItem) {
         return 1;
      } else if (item instanceof TextFormField) {
         return 2;
      } else if (item instanceof TextAreaFieldItem) {
         return 7;
      } else if (item instanceof BoolFieldItem) {
         return 8;
      } else if (item instanceof DateTimeFieldItem) {
         return 9;
      } else if (item instanceof PhoneFieldItem) {
         return 10;
      } else if (item instanceof CountrySelectionFieldItem) {
         return 11;
      } else if (item instanceof MultipleCountrySelectionFieldItem) {
         return 18;
      } else if (item instanceof RadioGroupItem) {
         return 12;
      } else if (item instanceof FormFieldData) {
         return 13;
      } else if (item instanceof MultiselectFieldItem) {
         return 14;
      } else if (item instanceof FileFieldItem) {
         return 15;
      } else if (item instanceof FileAttachmentFieldItem) {
         return 16;
      } else if (item instanceof IndentItem) {
         return 17;
      } else if (item instanceof DividerItem) {
         return 20;
      } else if (item instanceof ActionItem) {
         return 19;
      } else if (item instanceof InfoBannerItem) {
         return 21;
      } else if (item instanceof HiddenItem) {
         return 3;
      } else {
         // An unmatched model type is logged and falls back to type 0, which onCreateViewHolder
         // pairs with the title holder.
         ErrorLogger.unreachable();
         return 0;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only creates BaseFieldViewAdapter subclasses.
      BaseFieldViewAdapter holder = (BaseFieldViewAdapter)viewHolder;
      // Flag the listener while the holder is being bound.
      FormItemListener listener = this.bindingState;
      if (listener != null) {
         // The flag stays true across reset, bindView and bindField and is cleared only after all
         // three.
         listener.isBinding = true;
      }

      FormItemModel item = (FormItemModel)this.items.get(position);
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
         // Field views take extra constructor arguments after the context. Title, subtitle,
         // description, hidden, indent, action, divider and info banner views take only the
         // context.
         holder = new SectionViewAdapter(new SNSApplicantDataSectionView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 5:
         holder = new ApplicantDataFieldViewAdapter(new SNSApplicantDataFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 6:
         holder = new CalendarFieldViewAdapter(new SNSApplicantDataCalendarFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 7:
         holder = new TextAreaFieldViewAdapter(new SNSApplicantDataTextAreaFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 8:
         holder = new BoolFieldViewAdapter(new SNSApplicantDataBoolFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 9:
         holder = new DateTimeFieldViewAdapter(new SNSApplicantDataDateTimeFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 10:
         holder = new PhoneFieldViewAdapter(new SNSApplicantDataPhoneFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 11:
         holder = new CountrySelectionFieldViewAdapter(new SNSApplicantDataSelectionCountryFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 12:
         holder = new RadioGroupFieldViewAdapter(new SNSApplicantDataRadioGroupView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 13:
         holder = new SelectionFieldViewAdapter(new SNSApplicantDataSelectionFieldView(parent.getContext(), null, 0, 6, null), this.bindingState, this.formHandler);
         break;
      case 14:
         holder = new MultiselectFieldViewAdapter(new SNSApplicantDataMutilselectFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 15:
         // Types 15 and 16 use the same file field view class but different holders:
         // FileFieldViewHolder for FileFieldItem and FileFieldAdapter for FileAttachmentFieldItem.
         holder = new FileFieldViewHolder(new SNSApplicantDataFileFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 16:
         holder = new FileFieldAdapter(new SNSApplicantDataFileFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
         break;
      case 17:
         holder = new IndentViewAdapter(new SNSIndentView(parent.getContext()), this.bindingState, this.formHandler);
         break;
      case 18:
         holder = new MultipleCountrySelectionFieldViewAdapter(new SNSApplicantDataMultipleCountrySelectionFieldView(parent.getContext(), null, 0, 0, 14, null), this.bindingState, this.formHandler);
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
      holder.itemView.setLayoutParams(new ItemLayoutParams(-1, -2));
      return holder;
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      // The same cast holds here, because every holder this adapter hands out is a
      // BaseFieldViewAdapter.
      BaseFieldViewAdapter holder = (BaseFieldViewAdapter)viewHolder;
      // The base recycling runs first, then the holder's own onRecycled, such as the file view
      // cleanup in FileFieldViewHolder.
      super.onViewRecycled(holder);
      holder.onRecycled();
   }
}
