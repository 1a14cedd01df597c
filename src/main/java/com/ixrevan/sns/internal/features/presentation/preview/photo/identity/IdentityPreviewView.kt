package com.ixrevan.sns.internal.features.presentation.preview.photo.identity

/** The identity preview as its capture view model's listener sees it. */
interface IdentityPreviewView
