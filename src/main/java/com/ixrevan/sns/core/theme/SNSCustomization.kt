package com.ixrevan.sns.core.theme

/** A colour of the SDK's screens that a host's customization may set, by the [value] it names it. */
enum class SNSColorElement(val value: String) {
    LIST_SELECTED_ITEM_BACKGROUND("listSelectedItemBackground"),
    LIST_SEPARATOR("listSeparator"),
    BOTTOM_SHEET_BACKGROUND("bottomSheetBackground"),
    FIELD_PLACEHOLDER("fieldPlaceholder"),
    FIELD_CONTENT("fieldContent"),
    CONTENT_STRONG("contentStrong"),
    CONTENT_WEAK("contentWeak"),
    CONTENT_CRITICAL("contentCritical"),
    CONTENT_WARNING("contentWarning"),
    CONTENT_INFO("contentInfo"),
    CONTENT_SUCCESS("contentSuccess"),
    ALERT_TINT("alertTint"),
}

/** A size or alignment of the SDK's screens that a host's customization may set. */
enum class SNSMetricElement(val value: String) {
    SECTION_HEADER_ALIGNMENT("sectionHeaderAlignment"),
    BOTTOM_SHEET_CORNER_RADIUS("bottomSheetCornerRadius"),
    LIST_SEPARATOR_HEIGHT("listSeparatorHeight"),
    LIST_SEPARATOR_MARGIN_LEFT("listSeparatorMarginLeft"),
    LIST_SEPARATOR_MARGIN_RIGHT("listSeparatorMarginRight"),
    DOCUMENT_TYPE_CARD_STYLE("documentTypeCardStyle"),
    SUMSUB_ID_CARD_STYLE("sumsubIdCardStyle"),
}

/** A text style of the SDK's screens. */
enum class SNSTypographyElement(val value: String) {
    SUBTITLE2("subtitle2"),
}

/** A theme that a host gives the SDK. */
interface SNSCustomizationTheme

/** The host's customization of the SDK's look; none unless the host sets one. */
class SNSJsonCustomization(val theme: SNSCustomizationTheme?)
