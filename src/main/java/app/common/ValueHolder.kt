package app.common

/** A value worked out when it is asked for (ActionFunction's kind 1 returns what it resolves to). */
interface ValueHolder {
    fun resolve(): Any?
}
