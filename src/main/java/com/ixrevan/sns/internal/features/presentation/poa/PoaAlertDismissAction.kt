/*
 * When invoked, opens the owner's warning bottom sheet with the photo document's error and the
 * localized dismiss label as its action.
 */
package com.ixrevan.sns.internal.features.presentation.poa

import com.ixrevan.sns.internal.features.domain.documents.PhotoDocument

internal class PoaAlertDismissAction(
   private val owner: PoaViewModel,
   private val alertContent: PhotoDocument,
) {
   suspend operator fun invoke() {
      this.owner.showWarningBottomSheet(this.alertContent.error, this.owner.getString("sns_alert_action_dismiss"));
   }
}
