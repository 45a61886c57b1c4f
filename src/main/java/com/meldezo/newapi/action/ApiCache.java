/*
 * Lazily builds and caches one Retrofit proxy per API interface. Each static getter gets the
 * single ApiCache and looks up the interface's fully qualified name. On the first miss it calls
 * instanceApi, which has RetrofitManager's Retrofit create the proxy and store it. Later calls
 * return the stored object, so callers share one proxy per interface and RetrofitManager is not
 * consulted again for that interface.
 */
package com.meldezo.newapi.action;

import com.meldezo.newapi.action.java.ActivityAction;
import com.meldezo.newapi.action.java.BrokerJavaAction;
import com.meldezo.newapi.action.java.ContractAction;
import com.meldezo.newapi.action.java.LeaderAction;
import com.meldezo.newapi.retrofit.RetrofitManager;

import java.util.HashMap;

public class ApiCache {
	/**
	 * Sole instance, created on the first getApiCache call.
	 */
	private static ApiCache api;
	/**
	 * Maps an interface's fully qualified name to its proxy; values are typed Object, so each
	 * getter casts back.
	 */
	private HashMap<String, Object> apiCacheMap;

	/**
	 * Private, so getApiCache is the only way to get an instance; the map must exist before
	 * instanceApi writes to it.
	 */
	private ApiCache() {
		apiCacheMap = new HashMap<String, Object>();
		init();
	}

	protected static ApiCache getApiCache() {
		if (api == null) {
			api = new ApiCache();
		}
		return api;
	}

	/**
	 * Returns the live map, not a copy: removing an entry makes the next getter build a fresh
	 * proxy, and storing a wrong type under a name makes that getter throw ClassCastException.
	 */
	public HashMap<String, Object> CacheMap() {
		return apiCacheMap;
	}

	private void init() {

	}

	/**
	 * 创建接口实例并以类名缓存
	 */
	private static void instanceApi(Class clazz) {
		// Retrofit.create returns a dynamic proxy; relative @POST paths resolve against that
		// Retrofit's base URL, while absolute paths keep their own host.
		Object mApi = RetrofitManager.getInstance().getRetrofit().create(clazz);
		// put replaces any earlier entry under this name; the package is part of the key, so
		// same-named classes in this package and the java subpackage do not overwrite each other.
		getApiCache().apiCacheMap.put(clazz.getName(), mApi);
	}

	/**
	 * 登录login 获取版本号
	 */
	public static CommonAction getCommonAction() {
		// Every getter repeats this check-then-create step. A new getter must use the same class
		// for the lookup, the instanceApi argument and the cast, or get returns null or the wrong
		// proxy.
		if (!getApiCache().CacheMap().containsKey(CommonAction.class.getName())) {
			instanceApi(CommonAction.class);
		}
		// Reads the entry again after the possible insert, because instanceApi returns nothing.
		return (CommonAction) getApiCache().CacheMap().get(CommonAction.class.getName());
	}

	/**
	 * 房源类
	 */
	public static HouseReqAction getHouseReqAction() {
		if (!getApiCache().CacheMap().containsKey(HouseReqAction.class.getName())) {
			instanceApi(HouseReqAction.class);
		}
		return (HouseReqAction) getApiCache().CacheMap().get(HouseReqAction.class.getName());
	}

	/**
	 * 抢房源类
	 */
	public static PublishAction getPublishAction() {
		if (!getApiCache().CacheMap().containsKey(PublishAction.class.getName())) {
			instanceApi(PublishAction.class);
		}
		return (PublishAction) getApiCache().CacheMap().get(PublishAction.class.getName());
	}

	/**
	 * 消息类
	 */
	public static MessageAction getMessageAction() {
		if (!getApiCache().CacheMap().containsKey(MessageAction.class.getName())) {
			instanceApi(MessageAction.class);
		}
		return (MessageAction) getApiCache().CacheMap().get(MessageAction.class.getName());
	}

	/**
	 * 楼盘类
	 */
	public static BuildingAction getBuildingAction() {
		if (!getApiCache().CacheMap().containsKey(BuildingAction.class.getName())) {
			instanceApi(BuildingAction.class);
		}
		return (BuildingAction) getApiCache().CacheMap().get(BuildingAction.class.getName());
	}

	/**
	 * 经纪人类
	 */
	public static BrokerAction getBrokerAction() {
		if (!getApiCache().CacheMap().containsKey(BrokerAction.class.getName())) {
			instanceApi(BrokerAction.class);
		}
		return (BrokerAction) getApiCache().CacheMap().get(BrokerAction.class.getName());
	}

	/**
	 * 房源全部说明类
	 */
	public static TradeAction getTradeAction() {
		if (!getApiCache().CacheMap().containsKey(TradeAction.class.getName())) {
			instanceApi(TradeAction.class);
		}
		return (TradeAction) getApiCache().CacheMap().get(TradeAction.class.getName());
	}

	/**
	 * 租房说明类
	 */
	public static LeaseAction getLeaseAction() {
		if (!getApiCache().CacheMap().containsKey(LeaseAction.class.getName())) {
			instanceApi(LeaseAction.class);
		}
		return (LeaseAction) getApiCache().CacheMap().get(LeaseAction.class.getName());
	}

	/**
	 * 新房类
	 */
	public static NewHouseAction getNewAction() {
		// Named getNewAction, but it caches and returns NewHouseAction.
		if (!getApiCache().CacheMap().containsKey(NewHouseAction.class.getName())) {
			instanceApi(NewHouseAction.class);
		}
		return (NewHouseAction) getApiCache().CacheMap().get(NewHouseAction.class.getName());
	}

	/**
	 * 客户类
	 */
	public static CustomerAction getCustomerAction() {
		if (!getApiCache().CacheMap().containsKey(CustomerAction.class.getName())) {
			instanceApi(CustomerAction.class);
		}
		return (CustomerAction) getApiCache().CacheMap().get(CustomerAction.class.getName());
	}

	/**
	 * 计算器类
	 */
	public static CalculatorAction getCalculatorAction() {
		if (!getApiCache().CacheMap().containsKey(CalculatorAction.class.getName())) {
			instanceApi(CalculatorAction.class);
		}
		return (CalculatorAction) getApiCache().CacheMap().get(CalculatorAction.class.getName());
	}

	/**
	 * 上传
	 */
	public static UploadAction getUploadFile() {
		// Named getUploadFile, although it caches and returns UploadAction.
		if (!getApiCache().CacheMap().containsKey(UploadAction.class.getName())) {
			instanceApi(UploadAction.class);
		}
		return (UploadAction) getApiCache().CacheMap().get(UploadAction.class.getName());
	}

	/**
	 * 主管请求类
	 */
	public static LeaderAction getLeaderAction() {
		// LeaderAction, BrokerJavaAction, ActivityAction and ContractAction come from the java
		// subpackage, but they go through the same instanceApi path as the rest.
		if (!getApiCache().CacheMap().containsKey(LeaderAction.class.getName())) {
			instanceApi(LeaderAction.class);
		}
		return (LeaderAction) getApiCache().CacheMap().get(LeaderAction.class.getName());
	}

	/**
	 * 经纪人请求类
	 */
	public static BrokerJavaAction getBrokerJavaAction() {
		if (!getApiCache().CacheMap().containsKey(BrokerJavaAction.class.getName())) {
			instanceApi(BrokerJavaAction.class);
		}
		return (BrokerJavaAction) getApiCache().CacheMap().get(BrokerJavaAction.class.getName());
	}

	/**
	 * 请求诚信接口类
	 */
	public static OrgAction getOrgAction() {
		if (!getApiCache().CacheMap().containsKey(OrgAction.class.getName())) {
			instanceApi(OrgAction.class);
		}
		return (OrgAction) getApiCache().CacheMap().get(OrgAction.class.getName());
	}

	/**
	 * 活动类
	 */
	public static ActivityAction getActivityAction() {
		if (!getApiCache().CacheMap().containsKey(ActivityAction.class.getName())) {
			instanceApi(ActivityAction.class);
		}
		return (ActivityAction) getApiCache().CacheMap().get(ActivityAction.class.getName());
	}

	/**
	 * 直签类
	 */
	public static ContractAction getContractAction() {
		if (!getApiCache().CacheMap().containsKey(ContractAction.class.getName())) {
			instanceApi(ContractAction.class);
		}
		return (ContractAction) getApiCache().CacheMap().get(ContractAction.class.getName());
	}


}
