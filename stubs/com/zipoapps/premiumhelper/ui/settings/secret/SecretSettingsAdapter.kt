// Stand-in for the premium SDK's secret settings list: its items (id, title) and row holder.
package com.zipoapps.premiumhelper.ui.settings.secret

import android.view.View
import androidx.recyclerview.widget.RecyclerView

data class SecretSettingItem(val id: Int, val title: String)

class SecretSettingsAdapter {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
