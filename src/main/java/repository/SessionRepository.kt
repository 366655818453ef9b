package repository

/** The user's stored profile under the name the found-match screen injects it by (app.repository.UserRepositoryImpl). */
typealias SessionRepository = app.generator.state.ResponseSource
