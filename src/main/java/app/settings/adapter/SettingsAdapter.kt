package app.settings.adapter

import com.garrobex.aidate.presentation.fragments.main.settings.adapters.SettingsGroupAdapter

/** The settings list: sections of rows, drawn by the grouped adapters of main/settings. */
typealias SettingsAdapter = SettingsGroupAdapter

typealias AdapterSection = SettingsGroupAdapter.ProfileGroup

typealias SectionItems = com.garrobex.aidate.presentation.fragments.main.settings.adapters.SettingsAdapter
