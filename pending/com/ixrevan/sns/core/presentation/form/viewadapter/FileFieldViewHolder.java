/*
 * Binds one file-picker row of a form: it hooks the pick and delete actions to the form listener,
 * sets the pick label, and turns the item's two loading states into view states. FormItemAdapter
 * creates this holder for view type 15 and calls bindView on every bind. bindView casts the view
 * and item to their file types and hands them to bindFileField. onRecycled calls the view's
 * cleanup when the row is recycled.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FileFieldListener;
import com.ixrevan.sns.core.presentation.form.FormHandler;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FileFieldItem;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem$ItemState;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItemModel;

import unnamed.ErrorLogger;
import unnamed.FunctionDispatcher;
import unnamed.SetFactory;
import unnamed.UnitValue;

public final class FileFieldViewHolder extends BaseFieldViewAdapter {
   /**
    * Same listener that goes to the base constructor, kept here so the static callbacks can reach
    * it. It may be null, and then pick and delete clicks are dropped.
    */
   public final FormListener formListener;

   public FileFieldViewHolder(SNSApplicantDataFileFieldView view, FormListener formListener, FormHandler formHandler) {
      super(view, formListener, formHandler);
      this.formListener = formListener;
   }

   public final void bindFileField(SNSApplicantDataFileFieldView view, FileFieldItem item) {
      // Both callbacks capture this holder and the item being bound. They are set again on every
      // bind, so a reused view always acts on the item it shows now.
      view.setPickFileClickListener(new ViewAdapterCallback(this, item, view, 1));
      view.setDeleteFileClickListener(new FunctionDispatcher(8, this, item));
      String label = item.label;
      String pickFileLabel = label;
      // A null label becomes an empty string, so the view never receives null.
      if (label == null) {
         pickFileLabel = "";
      }

      view.setPickFileLabel(pickFileLabel);
      FormItem$ItemState itemState = item.state;
      int[] switchMap = ItemStateMappings.$SwitchMap$com$sumsub$sns$internal$core$presentation$form$model$FormItem$ItemState;
      SNSApplicantDataFileFieldView.State state;
      // In the shared switch map, 1 gives LOADING and 2 gives DEFAULT. Any other state is logged
      // through ErrorLogger.unreachable and the method returns at once, so for that bind neither
      // the view state nor the file states are set.
      switch(switchMap[itemState.ordinal()]) {
      case 1:
         state = SNSApplicantDataFileFieldView.State.LOADING;
         break;
      case 2:
         state = SNSApplicantDataFileFieldView.State.DEFAULT;
         break;
      default:
         ErrorLogger.unreachable();
         return;
      }

      view.setState(state);
      FormItem$ItemState filesState = item.filesState;
      SNSApplicantDataFileFieldView.State fileState;
      // filesState goes through the same mapping. The result reaches the view as a one-element
      // set.
      switch(switchMap[filesState.ordinal()]) {
      case 1:
         fileState = SNSApplicantDataFileFieldView.State.LOADING;
         break;
      case 2:
         fileState = SNSApplicantDataFileFieldView.State.DEFAULT;
         break;
      default:
         ErrorLogger.unreachable();
         return;
      }

      view.setItemStates(SetFactory.setOf(fileState));
   }

   public static final UnitValue bindFileField$lambda$1(FileFieldViewHolder holder, FileFieldItem item, SNSApplicantDataFileFieldView view) {
      FileFieldListener listener = holder.formListener;
      if (listener != null) {
         listener.onPickFileClick(item, view.getPickFileAnchor$idensic_mobile_sdk_aar_defaultRelease());
      }

      return UnitValue.INSTANCE;
   }

   public static final UnitValue bindFileField$lambda$2(FileFieldViewHolder holder, FileFieldItem item, String fileName) {
      FormListener listener = holder.formListener;
      if (listener != null) {
         listener.onDeleteFileClick(item, fileName);
      }

      return UnitValue.INSTANCE;
   }

   @Override
   public final void bindView(SNSApplicantDataBaseFieldView view, FormItemModel item, int itemCount) {
      // These casts rely on FormItemAdapter pairing view type 15 with a FileFieldItem and a file
      // field view.
      this.bindFileField((SNSApplicantDataFileFieldView)view, (FileFieldItem)item);
   }

   /**
    * Casts fieldView back to the file view, which holds because the constructor only accepts that
    * view type.
    */
   @Override
   public final void onRecycled() {
      ((SNSApplicantDataFileFieldView)this.fieldView).cleanup();
   }
}
