package app.ui.base

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.Response
import state.ErrorState
import state.ErrorType
import state.LoadingState
import state.ResultState
import state.StateHolder
import state.SuccessState

/**
 * Base of the app's view models. Runs requests into StateHolders and carries the states the base
 * screens observe: internet, navigation, token refresh and error lists.
 */
open class BaseViewModel(repository: KoinBaseComponent) : ViewModel() {

    val appState: KoinBaseComponent = repository

    /** Set each time a request is started without a connection. */
    val internetState = StateHolder<Boolean>()
    val navigationState = StateHolder()
    val refreshState = StateHolder()
    val errorState = StateHolder()

    fun isConnected(): Boolean {
        val manager = appState.getSession().appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Posts LoadingState, then SuccessState with the response body, or ErrorState: NETWORK_ERROR
     * when offline or the call fails in transit, RETRYABLE when the server refuses the session
     * token (HTTP 401), UNKNOWN otherwise. [onSuccess] sees the body before it is posted.
     */
    fun <T> launchRequest(
        dataSource: suspend () -> Response<T>,
        stateHolder: StateHolder<in ResultState>,
        onSuccess: ((T?) -> Unit)? = null
    ) = viewModelScope.launch {
        if (!isConnected()) {
            internetState.value = true
            stateHolder.value = ErrorState(null, ErrorType.NETWORK_ERROR)
            return@launch
        }
        stateHolder.value = LoadingState
        stateHolder.value = try {
            val response = dataSource()
            if (response.isSuccessful) {
                val body = response.body()
                onSuccess?.invoke(body)
                SuccessState(body)
            } else {
                errorOf(response)
            }
        } catch (e: IOException) {
            ErrorState(e.message, ErrorType.NETWORK_ERROR)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorState(e.message, ErrorType.UNKNOWN)
        }
    }

    fun <T> execute(dataSource: suspend () -> Response<T>, stateHolder: StateHolder<in ResultState>) =
        launchRequest(dataSource, stateHolder)

    fun <T> launch(dataSource: suspend () -> Response<T>, stateHolder: StateHolder<in ResultState>) =
        launchRequest(dataSource, stateHolder)

    private fun errorOf(response: Response<*>): ErrorState {
        // The error body is the server's JSON (message, code and, for validation, errors); other
        // bodies leave those fields null.
        val body = response.errorBody()?.string()?.let {
            runCatching { JsonParser.parseString(it) as? JsonObject }.getOrNull()
        }
        val message = body?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        val code = body?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt
        val errors = body?.get("errors")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
        val type = if (response.code() == 401) ErrorType.RETRYABLE else ErrorType.UNKNOWN
        return ErrorState(message, type, code, errors)
    }

    /** Asks for a new session token into refreshState and stores it on the saved user. */
    fun refreshToken() = launchRequest({ appState.getUserApi().refreshToken() }, refreshState) {
        val user = appState.getCurrentUser()
        user?.apiToken = it?.data?.token
        user?.let { saved -> appState.saveUser(saved) }
    }

    /** Deletes the signed-in user's local data. */
    fun clearSession() {
        viewModelScope.launch { clearDatabase() }
    }
}
