package wrapper

/** Holds the value ProviderInvoker kind 2 takes out of a [WrappedSource]. */
class ValueWrapper(val value: Any?)
