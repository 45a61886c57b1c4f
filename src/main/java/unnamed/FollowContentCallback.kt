package unnamed

import com.welvilia.data.bean.FollowContentBean

/**
 * Returns either the loaded follow-up contents or an error message.
 */
interface FollowContentCallback {
    fun onSuccess(contents: List<@JvmSuppressWildcards FollowContentBean>)
    fun onError(errorMessage: String)
}
