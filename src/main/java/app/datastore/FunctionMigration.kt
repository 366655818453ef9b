/*
 * Adapts a plain function into a DataMigrationHandler, where migrate passes its input straight to
 * that function and returns the result.
 */
package app.datastore

import datastore.DataMigrationHandler
import datastore.MigrationInput
import java.io.IOException

class FunctionMigration<T>(private val produceNewData: (MigrationInput) -> T) : DataMigrationHandler<T> {
    @Throws(IOException::class)
    override fun migrate(input: MigrationInput): T = produceNewData(input)
}
