package com.ixrevan.sns.internal.features.presentation.main

/** What a step does once the user leaves its instructions screen. */
interface ResumedInstruction
