/*
 * Tells the list differ which form rows match between an old and a new item list and whether a
 * matched row needs a rebind. A row is identified by the pair of field id and section id, so the
 * same field id under two sections counts as two different rows. Both lists are read by position
 * and never changed.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItemModel;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItemValues;

import java.util.List;

import unnamed.EqualityUtils;
import unnamed.ItemDiffCallback;

public final class FormItemDiffCallback extends ItemDiffCallback {
   public final List oldItems;
   public final List newItems;

   public FormItemDiffCallback(List oldItems, List newItems) {
      this.oldItems = oldItems;
      this.newItems = newItems;
   }

   @Override
   public final boolean areContentsTheSame(int oldPosition, int newPosition) {
      FormItemModel oldItem = (FormItemModel)this.oldItems.get(oldPosition);
      FormItemModel newItem = (FormItemModel)this.newItems.get(newPosition);
      // When the old item has a value, only the comparable forms of the two values are compared,
      // so other property changes count as no change. When the old value is null, the whole models
      // must be equal.
      if (oldItem.getValue() != null) {
         return EqualityUtils.areEqual(FormItemValues.comparableValue(oldItem, null), FormItemValues.comparableValue(newItem, null));
      }

      return oldItem.equals(newItem);
   }

   @Override
   public final boolean areItemsTheSame(int oldPosition, int newPosition) {
      boolean same;
      if (EqualityUtils.areEqual(((FormItemModel)this.oldItems.get(oldPosition)).getField().id, ((FormItemModel)this.newItems.get(newPosition)).getField().id) && EqualityUtils.areEqual(((FormItemModel)this.oldItems.get(oldPosition)).getSectionId(), ((FormItemModel)this.newItems.get(newPosition)).getSectionId())) {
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
