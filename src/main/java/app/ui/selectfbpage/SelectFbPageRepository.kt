/*
 * Holds the UserApiCalls that FetchFbPagesCoroutine uses, reached through
 * viewModel.repository.apiCalls.
 */
package app.ui.selectfbpage

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class SelectFbPageRepository(val apiCalls: UserApiCalls): KoinBaseComponent()
