package com.ixrevan.sns.internal.core.presentation.nfc

/** What the chip reader shows: idle, listening for a tag, reading ([StateReading], with progress), done, or failed. */
interface NfcEvent

object ReadingIdleState : NfcEvent

object ReadingListeningState : NfcEvent

object ReadingSuccessState : NfcEvent

object ReadingErrorState : NfcEvent
