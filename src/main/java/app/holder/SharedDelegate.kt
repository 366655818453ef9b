package app.holder

/** What SharedHolder keeps for the whole process; no file names its members. */
interface SharedDelegate
