package com.ixrevan.sns.internal.features.domain.appdata

import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSource

/** What the eKYC form is made from: the data sources of each country, and those countries' names (by alpha-3). */
data class AppDataModel(val sources: Map<String, List<EkycSource>>, val countries: Map<String, String>)

/** The settings that a form of applicant data is built with (none are read yet). */
class AppDataConfig
