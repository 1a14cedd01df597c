package com.ixrevan.sns.internal.features.presentation.main.instructions

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.features.data.model.common.FlowStep

/**
 * What a step asked to do once its instructions are left: the step, its [payload] and the flow it
 * came from. Kept in the saved state, so it is parcelled with the step's fields.
 */
internal class PendingInstructionsData(
    val step: FlowStep,
    val payload: Parcelable,
    val flowName: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(step.stepName)
        dest.writeString(step.sceneName)
        dest.writeString(step.type)
        dest.writeString(step.countryCode)
        dest.writeString(step.description)
        dest.writeInt(if (step.showBack) 1 else 0)
        dest.writeMap(step.extras)
        dest.writeParcelable(payload, flags)
        dest.writeString(flowName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingInstructionsData> = object : Parcelable.Creator<PendingInstructionsData> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): PendingInstructionsData {
                val loader = PendingInstructionsData::class.java.classLoader
                val step = FlowStep(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readHashMap(loader) as HashMap<String, Any>,
                )
                return PendingInstructionsData(step, source.readParcelable(loader)!!, source.readString())
            }

            override fun newArray(size: Int): Array<PendingInstructionsData?> = arrayOfNulls(size)
        }
    }
}
