package com.ixrevan.sns.internal.features.domain

/**
 * The document screens' capture policy, handed to the photo preview's view model
 * (`PhotoPreviewPresenter`) by its factories; no screen in the build reads anything from it.
 */
class DocumentPolicy
