package app.di

import app.character.sync.CharacterRemoteDataSource
import app.data.mappers.MessageMapper
import org.koin.dsl.module

/**
 * Each single is built lazily on first lookup and then shared, so the order of definitions here
 * does not matter.
 */
val servicesModule = module {
    single { MessageMapper(get()) }

    single { CharacterRemoteDataSource(get()) }
}
