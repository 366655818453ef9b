/*
 * Declares two operations on users: read every user and insert one.
 */
package app.character.db

import app.entity.UserEntity

interface UserDao {
    fun getAll(): List<UserEntity>

    fun insert(user: UserEntity)
}
