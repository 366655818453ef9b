package com.garrobex.aidate.presentation.fragments.main.settings

sealed class WithValue<T> { // Represents some value with choice : absent, present.
    data class Yes<T>(val get: () -> T) : WithValue<T>()

    /**
     * No only ever types as WithValue<Unit>. Yes runs get on every call.
     */
    data object No :
        WithValue<Unit>()
}
