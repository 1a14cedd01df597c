package com.ixrevan.sns.internal.features.presentation.paymentmethod

import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount

/** A payment method that a PAYMENT_METHODS step offers. */
internal sealed class PaymentMethodOption

/** The bank card, verified with [photosAmount] photos. */
internal class BankCardOption(@JvmField val photosAmount: PhotosAmount) : PaymentMethodOption()
