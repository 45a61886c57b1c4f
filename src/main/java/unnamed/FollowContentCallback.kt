package unnamed

import com.welvilia.data.bean.FollowContentBean

/**
 * Receives the loaded follow-up contents, and the phrase content the user picked.
 */
interface FollowContentCallback {
    fun onSuccess(contents: List<@JvmSuppressWildcards FollowContentBean>)
    fun onContentSelected(content: String)
}
