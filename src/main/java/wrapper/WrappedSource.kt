package wrapper

/** Something that holds one value (ProviderInvoker kind 2 wraps it). */
interface WrappedSource {
    val value: Any?
}
