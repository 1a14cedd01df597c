package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixrevan.sns.R

/** Gives the SDK's icons by name; a host may give its own. */
interface SNSIconHandler {
    fun onResolveIcon(context: Context, key: String): Drawable?

    /** The icons of a result screen, by [imageName]. */
    enum class SNSResultIcons(val imageName: String) {
        SUCCESS("default/result_success"),
        FAILURE("default/result_failure"),
    }

    /** The icons of the restrictions screen, by [imageName]. */
    enum class SNSRestrictionsIcons(val imageName: String) {
        VPN("default/restrictions_vpn"),
        DEFAULT("default/restrictions_default"),
    }

    /** The icons of the eID card's screens, by [imageName]. */
    enum class SNSEidIcons(val imageName: String) {
        SUCCESS("default/result_success"),
        FAILURE("default/result_failure"),
    }

    /** The icons that several screens, lists and forms show, by [imageName]. */
    enum class SNSCommonIcons(val imageName: String) {
        ADD("default/add"),
        BIN("default/bin"),
        SEARCH("default/search"),
        SUCCESS_FILLED("default/success_filled"),
        FAILURE_FILLED("default/failure_filled"),
        WARNING_OUTLINE("default/warning_outline"),
        ICON_CAMERA("default/camera"),
        GALLERY_SMALL("default/gallery_small"),
        LOCATION_ON("default/location_on"),
        LOCATION_OFF("default/location_off"),
        INSTANT_ACTION("default/instant_action"),
        LOCK("default/lock"),
        ICON_LAUNCH("default/launch"),
    }
}

/** The SDK's own icons. */
class SNSDefaultIconHandler : SNSIconHandler {
    override fun onResolveIcon(context: Context, key: String): Drawable? = when (key) {
        SNSIconHandler.SNSResultIcons.SUCCESS.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_result_success)
        SNSIconHandler.SNSResultIcons.FAILURE.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_result_failure)
        SNSIconHandler.SNSRestrictionsIcons.VPN.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_restrictions_vpn)
        SNSIconHandler.SNSRestrictionsIcons.DEFAULT.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_restrictions_default)
        SNSIconHandler.SNSCommonIcons.ADD.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_add)
        SNSIconHandler.SNSCommonIcons.BIN.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_bin)
        SNSIconHandler.SNSCommonIcons.SEARCH.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_search)
        SNSIconHandler.SNSCommonIcons.SUCCESS_FILLED.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_result_success)
        SNSIconHandler.SNSCommonIcons.FAILURE_FILLED.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_result_failure)
        SNSIconHandler.SNSCommonIcons.WARNING_OUTLINE.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_warning)
        SNSIconHandler.SNSCommonIcons.ICON_CAMERA.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_camera)
        SNSIconHandler.SNSCommonIcons.GALLERY_SMALL.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_gallery)
        SNSIconHandler.SNSCommonIcons.LOCATION_ON.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_location_on)
        SNSIconHandler.SNSCommonIcons.LOCATION_OFF.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_location_off)
        SNSIconHandler.SNSCommonIcons.INSTANT_ACTION.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_instant_action)
        SNSIconHandler.SNSCommonIcons.LOCK.imageName -> ContextCompat.getDrawable(context, R.drawable.sns_ic_lock)
        else -> null
    }
}
