/*
 * State holding a title, a subtitle, a restriction icon and an optional button spec, with value
 * equality over all four fields.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import com.ixrevan.sns.core.data.listener.SNSIconHandler;

import kotlin.jvm.internal.Intrinsics;

public final class Normal extends RestrictionsBaseState {
   /**
    * May be null, and both hashCode and equals allow a missing button.
    */
   public final ButtonSpec action;
   public final SNSIconHandler.SNSRestrictionsIcons iconId;
   public final CharSequence subtitle;
   public final CharSequence title;

   public Normal(CharSequence title, CharSequence subtitle, SNSIconHandler.SNSRestrictionsIcons iconId, ButtonSpec action) {
      this.title = title;
      this.subtitle = subtitle;
      this.iconId = iconId;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Normal)) {
         return false;
      } else {
         Normal normal = (Normal)other;
         // Text fields compare through the equals of their actual CharSequence types, so the
         // result depends on those types. A String, for example, equals only another String.
         if (!Intrinsics.areEqual((Object)this.title, (Object)normal.title)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.subtitle, (Object)normal.subtitle)) {
            return false;
         } else if (this.iconId != normal.iconId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.action, normal.action);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual chain with a multiplier of 31. title, subtitle and iconId must be non-null,
      // while a null action adds 0.
      int titleHash = this.title.hashCode() * 31;
      int subtitleHash = (this.subtitle.hashCode() + titleHash) * 31;
      int iconHash = (this.iconId.hashCode() + subtitleHash) * 31;
      ButtonSpec action = this.action;
      return iconHash + (action == null ? 0 : action.hashCode());
   }

   @Override
   public final String toString() {
      CharSequence title = this.title;
      CharSequence subtitle = this.subtitle;
      SNSIconHandler.SNSRestrictionsIcons iconId = this.iconId;
      ButtonSpec action = this.action;
      return new StringBuilder("Normal(title=").append(title).append(", subtitle=").append(subtitle).append(", iconId=")
              .append(iconId).append(", action=").append(action).append(")").toString();
   }
}
