package app.data.repository

/**
 * The repository code's name for the device-library repository, DbRepositoryFactory.
 */
typealias MusicRepository = DbRepositoryFactory
