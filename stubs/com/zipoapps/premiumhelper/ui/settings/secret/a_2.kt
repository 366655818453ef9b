// Stand-in for the premium SDK's secret settings item click handler: holds its activity (a).
package com.zipoapps.premiumhelper.ui.settings.secret

class a_2(@JvmField val a: PhSecretSettingsActivity)
