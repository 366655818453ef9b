package handlers

// An option's callback that has nothing to do (kind 7: the age chips have no custom entry).
class CaseHandler(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
