/*
 * Declares the session operations: clearing the stored session, reading the token, and the network
 * calls for logout, the sub-task count and basic broker info. Logout and broker-info results come
 * back through the nested callbacks. Each callback separates a success from a server error code,
 * which carries its message and raw response. The sub-task count reports through the shared
 * BaseJavaCallBack instead.
 */
package unnamed

import com.meldezo.newapi.base.BaseNetRequest
import com.meldezo.newapi.base.BaseNetResponse
import com.meldezo.newapi.request.broker.QuerySubTaskListCountRequest
import com.meldezo.newapi.request.common.LogoutRequest
import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse
import com.meldezo.newapi.response.broker.QuerySubTaskListCountResponse
import com.meldezo.newapi.retrofit.BaseJavaCallBack

/**
 * 用户会话数据仓库
 */
interface SessionRepository {

    /**
     * 清除用户会话信息。
     */
    fun clearSession()

    /**
     * 获取用户 Token。
     *
     * @return 用户 Token，可能为 null。
     */
    fun getToken(): String?

    /**
     * 登出登录
     */
    fun logout(request: LogoutRequest, callback: LogoutCallback)


    /**
     * 创建登出接口请求.
     *
     * @return [LogoutRequest]
     */
    fun createLogoutRequest(): LogoutRequest

    fun querySubTaskCount(request: QuerySubTaskListCountRequest, callback: BaseJavaCallBack<QuerySubTaskListCountResponse>)

    interface LogoutCallback {
        /**
         * 登出成功
         */
        fun onSuccess(response: BaseNetResponse)

        /**
         * 服务器返回错误码
         */
        fun onCodeError(code: Int, message: String, response: BaseNetResponse)
    }

    /**
     * Takes a plain BaseNetRequest rather than a dedicated request type.
     */
    fun getBrokerSimple(request: BaseNetRequest, callback: BrokerSimpleCallback)

    interface BrokerSimpleCallback {
        /**
         * 获取经纪人基础信息成功
         */
        fun onSuccess(result: NewGetBrokerSimpleResponse)


        /**
         * 服务器返回非成功状态码
         */
        fun onCodeError(code: Int, message: String, response: BaseNetResponse)
    }
}
