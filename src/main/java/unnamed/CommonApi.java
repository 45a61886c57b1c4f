package unnamed;

import com.welvilia.data.bean.BaseData;
import com.welvilia.data.bean.DepartmentBean;
import com.welvilia.data.bean.EmployeeBean;
import com.welvilia.data.bean.FavoriteBean;
import com.welvilia.data.bean.ManageOptionBean;
import com.welvilia.data.bean.PropertyPhotoCategoryBean;
import com.welvilia.data.bean.UsageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 基础数据接口
 */
public interface CommonApi {

    /**
     * 获取用途列表
     * @return
     */
    @GET("assistant/v1/wxauth/common/getUsageTypes")
    Observable<BaseData<List<UsageBean>>> getUsageTypes();

    /**
     * 获取部门列表
     * @param permissionName 权限名称
     * @return
     */
    @GET("assistant/v1/wxauth/common/getDepartmentList")
    Observable<BaseData<List<DepartmentBean>>> getDepartments(@Query("permissionName") String permissionName);

    /**
     * 获取员工列表
     * @param departmentId ID
     * @return
     */
    @GET("assistant/v1/wxauth/common/getEmployeeList")
    Observable<BaseData<List<EmployeeBean>>> getEmployees(@Query("id") String departmentId);

    /**
     * 获取收藏列表
     * @param type 类型
     * @return
     */
    @GET("assistant/v1/wxauth/common/getFavoriteList")
    Observable<BaseData<List<FavoriteBean>>> getFavorites(@Query("type") String type);

    /**
     * 解绑应用
     * @return
     */
    @GET("assistant/v1/unBindApp")
    Observable<BaseData<Object>> unbindApp();

    /**
     * 绑定场景
     * @return
     */
    @GET("bind.htm")
    Observable<BaseData<Object>> bindSceneHtml(@Query("sceneId") String sceneId);

    /**
     * 绑定场景
     * @return
     */
    @GET("bind")
    Observable<BaseData<Object>> bindScene(@Query("sceneId") String sceneId);

    /**
     * 查询属性拍照分类列表
     * @return
     */
    @GET("assistant/v1/wxauth/common/getPropertyPhotoCategoryList")
    Observable<BaseData<ArrayList<PropertyPhotoCategoryBean>>> getPropertyPhotoCategories();

    /**
     * 查询经营地址列表
     * @return
     */
    @GET("assistant/v1/wxauth/common/getAllManagementOption")
    Observable<BaseData<ManageOptionBean>> getAllManagementOptions();

    /**
     * 根据经营地址id查询对应经营地址名称
     * @param mgtOptionId 经营地址id
     * @return
     */
    @GET("assistant/v1/wxauth/common/getMgtOption")
    Observable<BaseData<String>> getManagementOption(@Query("managementOption") String mgtOptionId);


    /**
     * 获取联想词
     * @param query
     * @return
     */
    @GET("assistant/v1/wxauth/common/keyword")
    Observable<BaseData<List<String>>> searchKeywords(@Query("query") String query);

    /**
     * 获取所有权限
     * @param category
     * @return
     */
    @GET("assistant/v1/wxauth/common/getAllPermission")
    Observable<BaseData<Map<String,String>>> getAllPermissions(@Query("category") String category);
}
