/*
 * Sets up the whole process: it builds the dependency graph, stores the context and device id in
 * AppUtils, starts the map SDK, opens the database session, injects this object and registers the
 * push channel. The order matters. The static appComponent must exist before inject, and
 * pushPresenter is filled only by inject, which the push success callback depends on. The other
 * lifecycle overrides only log and delegate.
 */
package com.welvilia.assistant.view;

import android.annotation.SuppressLint;
import android.support.multidex.MultiDexApplication;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.SDKInitializer;

import javax.inject.Inject;

import unnamed.AppUtils;
import unnamed.AppModuleComponent;
import unnamed.AppModuleDependency;
import unnamed.DaoMaster;
import unnamed.DaoSession;
import unnamed.DaggerAppComponent;
import org.greenrobot.greendao.database.Database;
import unnamed.DaoUpgradeHelper;
import unnamed.PushSettingController;
import unnamed.LogUtils;
import unnamed.PushRegistrar;
import unnamed.SilentObserver;

/**
 * Suppresses lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class AssistantApplication extends MultiDexApplication {
    private DaoSession database;

    /**
     * Static so any class can reach the graph through getAppComponent; it stays null until
     * onCreate has run initAppComponent.
     */
    public static AppModuleComponent appComponent;

    public static AppModuleComponent getAppComponent() {
        return appComponent;
    }

    @Inject
    public PushSettingController pushPresenter;


    @Override
    public void onCreate() {
        LogUtils.logInfo("AssistantApplication", "程序创建的时候执行:====>AssistantApplication:------>onCreate");
        super.onCreate();

        initAppComponent();

        // appTitle is set from the device id here and set again when SplashActivity opens the main
        // screen or the broker's home screen enters the assistant.
        AppUtils.appContext = getApplicationContext();
        AppUtils.appTitle = AppUtils.getDeviceId();

        //百度地图
        SDKInitializer.initialize(this);

        // Runs before inject(this) and initPush(). The session it opens is handed to
        // AppUtils.setCurrentUser.
        initDatabase();
        appComponent.inject(this);

        initPush();
    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .setModule(new AppModuleDependency(this))
                .build();
    }

    private void initDatabase() {

        // Opens the named database for writing through the upgrade helper. The DaoMaster built on
        // it creates the single session kept in the database field.
        DaoUpgradeHelper helper = new DaoUpgradeHelper(this, "welvilia-assistant-db");
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        database = daoMaster.newSession();
        AppUtils.setCurrentUser(database);
    }


    @Override
    public void onTerminate() {
        LogUtils.logInfo("AssistantApplication", "程序终止的时候执行:====>AssistantApplication:------>onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        LogUtils.logInfo("AssistantApplication", "低内存的时候执行:====>AssistantApplication:------>onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // level is the platform's trim level, logged as its raw number.
        LogUtils.logInfo("AssistantApplication", "程序在内存清理的时候执行:====>AssistantApplication:------>onTrimMemory:___>level:>" + level);
        super.onTrimMemory(level);
    }

    /**
     * 初始化阿里云推送通道
     */
    private void initPush() {
        PushRegistrar.registerPush(this, "YOUR_APP_KEY", "YOUR_APP_SECRET", new CommonCallback() {

            @Override
            public void onSuccess(String s) {
                // Passes the push service's device id to pushPresenter. The observer ignores the
                // result, so a failed save is neither retried nor shown.
                pushPresenter.savePushDevice(PushServiceFactory.getCloudPushService().getDeviceId(), new SilentObserver<Object>() {
                    @Override
                    public void onResult(Object o) {
                    }
                });
                LogUtils.logInfo("AssistantApplication", "init aliPush - onSuccess");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Failure is only logged; initPush runs only from onCreate, so registration is not
                // attempted again in this process.
                LogUtils.logInfo("AssistantApplication", "init aliPush failed-- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }
}
