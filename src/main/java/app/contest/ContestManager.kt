package app.contest

/** Contests; only the outcome that ActionFunction's kind 2 logs is known. */
object ContestManager {
    class Result(val code: Int, val message: String?)
}
