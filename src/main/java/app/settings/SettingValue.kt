package app.settings

/** A row's value: read through get on every bind, or absent (as the older WithValue). */
sealed class SettingValue<T> {
    data class ProvidedValue<T>(val get: () -> T) : SettingValue<T>()

    data object EmptyValue : SettingValue<Unit>()
}
