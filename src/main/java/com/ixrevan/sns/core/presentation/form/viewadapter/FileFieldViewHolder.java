/*
 * Binds one file-picker row of a form: it hooks the pick and delete actions to the form listener,
 * sets the pick label, and turns the item's two loading states into view states. FormItemAdapter
 * creates this holder for view type 15 and calls bindView on every bind. bindView casts the view
 * and item to their file types and hands them to bindFileField. cleanup calls the view's
 * cleanup when the row is recycled.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.ActionListener;
import com.ixrevan.sns.core.presentation.form.ValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FileFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import unnamed.ErrorLogger;

public final class FileFieldViewHolder extends BaseFormFieldAdapter {
   /**
    * Same listener that goes to the base constructor, kept here so the static callbacks can reach
    * it. It may be null, and then pick and delete clicks are dropped.
    */
   public final ActionListener formListener;

   public FileFieldViewHolder(SNSApplicantDataFileFieldView view, ActionListener formListener, ValueProvider formHandler) {
      super(view, formListener, formHandler);
      this.formListener = formListener;
   }

   public final void bindFileField(SNSApplicantDataFileFieldView view, FileFieldItem item) {
      // Both callbacks capture this holder and the item being bound. They are set again on every
      // bind, so a reused view always acts on the item it shows now.
      view.setPickFileClickListener(() -> bindFileField$lambda$1(this, item, view));
      view.setDeleteFileClickListener(fileName -> bindFileField$lambda$2(this, item, fileName));
      String label = item.label;
      String pickFileLabel = label;
      // A null label becomes an empty string, so the view never receives null.
      if (label == null) {
         pickFileLabel = "";
      }

      view.setPickFileLabel(pickFileLabel);
      FormField.ItemState itemState = item.state;
      SNSApplicantDataFileFieldView.State state;
      // LOADING and DEFAULT map to the view's states of the same name. Any other state is logged
      // and the method returns at once, so for that bind neither the view state nor the file
      // states are set.
      switch(itemState) {
      case LOADING:
         state = SNSApplicantDataFileFieldView.State.LOADING;
         break;
      case DEFAULT:
         state = SNSApplicantDataFileFieldView.State.DEFAULT;
         break;
      default:
         ErrorLogger.log();
         return;
      }

      view.setState(state);
      FormField.ItemState filesState = item.filesState;
      SNSApplicantDataFileFieldView.State fileState;
      // filesState goes through the same mapping. The result reaches the view as a one-element
      // set.
      switch(filesState) {
      case LOADING:
         fileState = SNSApplicantDataFileFieldView.State.LOADING;
         break;
      case DEFAULT:
         fileState = SNSApplicantDataFileFieldView.State.DEFAULT;
         break;
      default:
         ErrorLogger.log();
         return;
      }

      view.setItemStates(SetsKt.setOf(fileState));
   }

   public static final Unit bindFileField$lambda$1(FileFieldViewHolder holder, FileFieldItem item, SNSApplicantDataFileFieldView view) {
      ActionListener listener = holder.formListener;
      if (listener != null) {
         listener.onPickFile(item, view.getPickFileAnchor());
      }

      return Unit.INSTANCE;
   }

   public static final Unit bindFileField$lambda$2(FileFieldViewHolder holder, FileFieldItem item, String fileName) {
      ActionListener listener = holder.formListener;
      if (listener != null) {
         listener.onDeleteFile(item, fileName);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final void bindView(SNSApplicantDataBaseFieldView view, FormField item, int itemCount) {
      // These casts rely on FormItemAdapter pairing view type 15 with a FileFieldItem and a file
      // field view.
      this.bindFileField((SNSApplicantDataFileFieldView)view, (FileFieldItem)item);
   }

   /**
    * Casts fieldView back to the file view, which holds because the constructor only accepts that
    * view type.
    */
   @Override
   public final void cleanup() {
      ((SNSApplicantDataFileFieldView)this.fieldView).cleanup();
   }
}
