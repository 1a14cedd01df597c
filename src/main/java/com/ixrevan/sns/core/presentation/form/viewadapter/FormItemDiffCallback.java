/*
 * Tells the list differ which form rows match between an old and a new item list and whether a
 * matched row needs a rebind. A row is identified by the pair of field id and section id, so the
 * same field id under two sections counts as two different rows. Both lists are read by position
 * and never changed.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import androidx.recyclerview.widget.DiffUtil;

import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItemValues;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FormItemDiffCallback extends DiffUtil.Callback {
   public final List oldItems;
   public final List newItems;

   public FormItemDiffCallback(List oldItems, List newItems) {
      this.oldItems = oldItems;
      this.newItems = newItems;
   }

   @Override
   public final boolean areContentsTheSame(int oldPosition, int newPosition) {
      FormField oldItem = (FormField)this.oldItems.get(oldPosition);
      FormField newItem = (FormField)this.newItems.get(newPosition);
      // When the old item has a value, only the comparable forms of the two values are compared,
      // so other property changes count as no change. When the old value is null, the whole models
      // must be equal.
      if (oldItem.getValue() != null) {
         return Intrinsics.areEqual(FormItemValues.comparableValue(oldItem, null), FormItemValues.comparableValue(newItem, null));
      }

      return oldItem.equals(newItem);
   }

   @Override
   public final boolean areItemsTheSame(int oldPosition, int newPosition) {
      boolean same;
      if (Intrinsics.areEqual(((FormField)this.oldItems.get(oldPosition)).payload().id, ((FormField)this.newItems.get(newPosition)).payload().id) && Intrinsics.areEqual(((FormField)this.oldItems.get(oldPosition)).getSectionId(), ((FormField)this.newItems.get(newPosition)).getSectionId())) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int getNewListSize() {
      return this.newItems.size();
   }

   @Override
   public final int getOldListSize() {
      return this.oldItems.size();
   }
}
