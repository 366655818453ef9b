@file:JvmName("CategoriesScoreDtoKt")

package com.garrobex.aidate.data.network.openai.models

import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager

// The score limit only applies when the remote flag is set to 2.
fun CategoryScores.isSexualScoreOverLimit(): Boolean =
    RemoteConfigManager.enableSexualScoreLimit() == 2L &&
        (sexual ?: 0.0) > RemoteConfigManager.sexualScoreLimit
