package co.melnoDex.app.data.repository

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Gives CreateVideoWorker the API it sends a video creation request to.
 */
class VideoCreationRepository(val apiService: UserApiCalls) : KoinBaseComponent()
