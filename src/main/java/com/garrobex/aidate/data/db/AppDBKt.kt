/*
 * Holds the database's schema version number and file name as top-level constants.
 */
@file:JvmName("AppDBKt")

package com.garrobex.aidate.data.db

private const val CURRENT_DB_VERSION = 16

const val DATABASE_NAME = "room_db"
