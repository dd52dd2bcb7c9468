/*
 * Sign feature states: loading or error text, a loaded sign list, or a sign-in result; exhaustive
 * when covers all three.
 */
package sign

import com.inland.clibrary.net.model.response.SignInResponse
import com.inland.clibrary.net.model.response.SignListResponse

sealed class SignState {
    data class PosterViewState(val loading: Boolean = false, val errorMsg: String = "") : SignState()
    data class SignListState(val signListResponse: SignListResponse) : SignState()
    data class SignInState(val signInResponse: SignInResponse) : SignState()
}
