package com.ixrevan.sns.internal.features.data.model.common

/** A step's settings in the configuration (`docSets`, by idDocSetType): its payment methods. */
class DocSetSettings(val paymentMethods: PaymentMethods?)

/** The payment methods that a step offers. */
class PaymentMethods(val options: PaymentMethodOptions?)

class PaymentMethodOptions(val bankCard: BankCardMethod?)

/** The bank card method: offered when [enabled], taken as [details] photos. */
class BankCardMethod internal constructor(val enabled: Boolean, internal val details: PhotosAmount)

/** The configuration's settings of the step [type]; null when it has none. */
fun DocumentSourceSelection.docSetFor(type: DocumentType): DocSetSettings? = docSets[type.value]
