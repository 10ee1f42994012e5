package app.editprofile

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

import repository.BaseRepository

/**
 * Adds no members; it only holds apiCalls alongside BaseRepository.
 */
class UserApiRepository(val apiCalls: UserApiCalls) : BaseRepository()
