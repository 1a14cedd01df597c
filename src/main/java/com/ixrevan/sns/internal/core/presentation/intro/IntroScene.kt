package com.ixrevan.sns.internal.core.presentation.intro

/** The scenes of a step that instructions can come before; [sceneName] is the backend's name. */
enum class IntroScene(val sceneName: String) {
    CONFIRMATION("confirmation"),
    SCAN_FRONTSIDE("scanFrontside"),
    SCAN_BACKSIDE("scanBackside"),
    PHOTOSELFIE("photoSelfie"),
    PAYMENT_METHOD_BANK_CARD("bankCard"),
}
