/*
 * Has no state or members. Its type only selects constructor overloads in EntityInsertAdapter and
 * TaskInsertAdapter.
 */
package app.character.db

class NoOpHandler
