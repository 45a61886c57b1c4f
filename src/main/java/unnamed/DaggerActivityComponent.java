/*
 * Builds the object graph for six activities and fills their injected members. initialize turns
 * the modules held by the Builder into providers and members injectors, each chained from ones
 * already made. Each inject method then hands its activity to the matching injector. Every
 * activity injector receives the shared progress-dialog provider plus a screen-specific provider,
 * such as the house-details view model or the push-setting presenter. A component is obtained only
 * through builder(), setAppModule, setParentComponent and build.
 */
package unnamed;

import com.welvilia.assistant.view.housedetails.HouseDetailActivity;
import com.welvilia.assistant.view.housedetails.UploadPhotoActivity;
import com.welvilia.assistant.view.settings.PushSettingActivity;
import com.welvilia.assistant.view.signcheck.SignCheckActivity;
import com.welvilia.assistant.view.writefollow.CommonLanguageActivity;
import com.welvilia.assistant.view.writefollow.WriteFollowActivity;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerActivityComponent  implements AppComponent{

    /**
     * Caches the first ProgressDialogController it returns, so every activity injected by this
     * component shares that one instance.
     */
    private Provider<ProgressDialogController> progressDialogProvider;

    private MembersInjector<ManagementDataLoader> managementDataLoaderInjectorHolder;
    /**
     * Shared by the house-details view model, upload holder and attendance presenter chains. It is
     * not wrapped in DoubleCheck, so each get goes back through its factory.
     */
    private Provider<ManagementDataLoader> managementDataLoaderProvider;

    private Provider<PropertyDetailApi> propertyDetailApiProvider;
    private MembersInjector<HouseDetailsPresenter> houseDetailsPresenterInjectorHolder;
    private Provider<HouseDetailsPresenter> houseDetailsPresenterProvider;

    private Provider<CommonApi> commonApiProvider;


    private MembersInjector<HouseDetailsViewModel> houseDetailsViewModelInjectorHolder;
    private Provider<HouseDetailsViewModel> houseDetailsViewModelProvider;

    private MembersInjector<HouseDetailActivity> houseDetailInjector;


    private Provider<PropertyPhotoApi> propertyPhotoApiProvider;

    private Provider<PhotoUploader> photoUploaderProvider;


    private MembersInjector<UploadHolder> uploadHolderInjectorHolder;
    private Provider<UploadHolder> uploadHolderProvider;
    private MembersInjector<UploadPhotoActivity> uploadPhotoInjector;


    private Provider<FollowApi> followApiProvider;

    private MembersInjector<ChatMembers> chatMembersInjectorHolder;
    /**
     * Feeds both the write-follow and the common-language view model injectors.
     */
    private Provider<ChatMembers> chatMembersProvider;


    private MembersInjector<WriteFollowViewModel> writeFollowViewModelInjectorHolder;
    private Provider<WriteFollowViewModel> writeFollowViewModelProvider;
    private MembersInjector<WriteFollowActivity> writeFollowInjector;
    private MembersInjector<CommonLanguageViewModel> commonLanguageViewModelInjectorHolder;
    private Provider<CommonLanguageViewModel> commonLanguageViewModelProvider;
    private MembersInjector<CommonLanguageActivity> commonLanguageInjector;

    private Provider<MachineApi> machineApiProvider;

private Provider<PushSettingController> pushSettingControllerProvider;
/**
 * Fills the members of a PushSettingController from machineApiProvider;
 * pushSettingControllerProvider is built on top of it.
 */
private MembersInjector<PushSettingController> houseDetailInjectorHolder;
private MembersInjector<PushSettingPresenter> pushSettingPresenterInjectorHolder;
    private Provider<PushSettingPresenter> pushSettingPresenterProvider;
    private MembersInjector<PushSettingActivity> pushSettingInjector;


    private MembersInjector<AttendancePresenter> attendancePresenterInjectorHolder;
    private Provider<AttendancePresenter> attendancePresenterProvider;
    private Provider<AttendanceApi> attendanceApiProvider;
    private MembersInjector<AttendanceCheckModel> attendanceCheckModelInjectorHolder;
    private Provider<AttendanceCheckModel> attendanceCheckModelProvider;
    private MembersInjector<SignCheckActivity> signCheckInjector;



    /**
     * Private: an instance comes only from Builder.build, which has already checked the required
     * modules.
     */
    private DaggerActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the provider fields assigned above it. A field
     * read before its own assignment would be handed to the factory as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This is the only provider here wrapped in DoubleCheck.provider. All six activity injectors
        // below receive it, so it is built first.
        this.progressDialogProvider =
                DoubleCheck.provider(ApiServiceFactory.create(builder.appModule));

        // moduleB is never null at this point, because build supplies a new AppModule2 when none
        // is set.
        this.propertyDetailApiProvider = HttpClientFactory.create(builder.moduleB);

        this.houseDetailsPresenterInjectorHolder =
                HouseDetailsPresenterMembersInjector.create(propertyDetailApiProvider);

        this.houseDetailsPresenterProvider =
                HouseDetailsPresenterProvider.create(houseDetailsPresenterInjectorHolder, propertyDetailApiProvider);

        this.commonApiProvider = LocalStoreFactory.create(builder.moduleB);

        this.managementDataLoaderInjectorHolder =
                ManagementDataLoaderMembersInjector.create(commonApiProvider);

        this.managementDataLoaderProvider =
                ManagementDataLoaderProvider.create(managementDataLoaderInjectorHolder);

        this.houseDetailsViewModelInjectorHolder =
                HouseDetailsViewModel_MembersInjector.create(houseDetailsPresenterProvider, managementDataLoaderProvider);

        this.houseDetailsViewModelProvider =
                HouseDetailsViewModel_Factory.create(houseDetailsViewModelInjectorHolder);

        this.houseDetailInjector =
                HouseDetailActivityMembersInjector.create(progressDialogProvider, houseDetailsViewModelProvider);

        this.propertyPhotoApiProvider = ServiceFactory.create(builder.moduleB);

        // MembersInjectors.noOp() injects nothing into the fields of a PhotoUploader; the only
        // dependency passed here is the photo API provider.
        this.photoUploaderProvider =
                InjectedPropertyProvider.create(MembersInjectors.noOp(), propertyPhotoApiProvider);

        // The upload holder gets the photo uploader and the same managementDataLoaderProvider that
        // the house-details chain uses.
        this.uploadHolderInjectorHolder =
                UploadModel.create(photoUploaderProvider, managementDataLoaderProvider);

        this.uploadHolderProvider =
                UploadProvider.create(uploadHolderInjectorHolder);

        this.uploadPhotoInjector =
                UploadMembers.create(progressDialogProvider, uploadHolderProvider);


        // Both the write-follow and the common-language chains start from this follow API
        // provider.
        this.followApiProvider = FollowApiProvider.create(builder.moduleB);


        this.chatMembersInjectorHolder =
                ClientFactory.create(followApiProvider);

        this.chatMembersProvider =
                ClientMembers.create(chatMembersInjectorHolder);


        this.writeFollowViewModelInjectorHolder =
                WriteFollowViewModelMembersInjector.create(chatMembersProvider);

        this.writeFollowViewModelProvider =
                WriteFollowViewModelFactory.create(writeFollowViewModelInjectorHolder);

        this.writeFollowInjector =
                WriteFollowActivityMembersInjector.create(progressDialogProvider, writeFollowViewModelProvider);


        this.commonLanguageViewModelInjectorHolder =
                CommonLanguageViewModelMembersInjector.create(chatMembersProvider);


        this.commonLanguageViewModelProvider =
                CommonLanguageViewModelFactory.create(commonLanguageViewModelInjectorHolder);

        this.commonLanguageInjector =
                CommonLanguageActivityMembersInjector.create(progressDialogProvider, commonLanguageViewModelProvider);


        // The push-setting chain runs in this order: machine API, controller injector, controller
        // provider, presenter injector, presenter provider, and finally the activity injector.
        this.machineApiProvider = MachineApiProvider.create(builder.moduleB);

        this.houseDetailInjectorHolder =
                PropertyMembersHolder.create(machineApiProvider);

        this.pushSettingControllerProvider =
                PropertyMembers.create(houseDetailInjectorHolder);


        this.pushSettingPresenterInjectorHolder =
                SettingPresenter_MembersInjector.create(pushSettingControllerProvider);

        this.pushSettingPresenterProvider =
                SettingPresenter_Factory.create(pushSettingPresenterInjectorHolder);

        this.pushSettingInjector =
                PushSettingActivity_MembersInjector.create(progressDialogProvider, pushSettingPresenterProvider);

        // attendanceApiProvider is assigned after this injector but before
        // attendancePresenterProvider, which is the first line that reads it.
        this.attendancePresenterInjectorHolder =
                ApiHolderFactory.create(managementDataLoaderProvider);


        this.attendanceApiProvider = ParamsFactory.create(builder.moduleB);


        this.attendancePresenterProvider =
                ApiProviderFactory.create(attendancePresenterInjectorHolder, attendanceApiProvider);


        this.attendanceCheckModelInjectorHolder =
                SignCheckPresenter_MembersInjector.create(attendancePresenterProvider);

        this.attendanceCheckModelProvider =
                SignCheckPresenter_Factory.create(attendanceCheckModelInjectorHolder);

        this.signCheckInjector =
                SignCheckActivity_MembersInjector.create(progressDialogProvider, attendanceCheckModelProvider);

    }



    /**
     * The six inject methods do no work of their own. The activity's members are filled by the
     * injector wired in initialize, which has already run inside the constructor.
     */
    @Override
    public void inject(HouseDetailActivity houseDetailActivity) {
        houseDetailInjector.injectMembers(houseDetailActivity);
    }

    @Override
    public void inject(UploadPhotoActivity uploadPhotoActivity) {
        uploadPhotoInjector.injectMembers(uploadPhotoActivity);
    }

    @Override
    public void inject(WriteFollowActivity activity) {
        writeFollowInjector.injectMembers(activity);
    }

    @Override
    public void inject(CommonLanguageActivity activity) {
        commonLanguageInjector.injectMembers(activity);
    }

    @Override
    public void inject(PushSettingActivity activity) {
        pushSettingInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignCheckActivity activity) {
        signCheckInjector.injectMembers(activity);
    }


    /**
     * Collects modules before build. The caller must set appModule and parentComponent, while
     * moduleB falls back to a new AppModule2.
     */
    public static final class Builder {

        private AppModule appModule;
        private AppModule2 moduleB;
        private AppModuleComponent parentComponent;
        private Builder() {
        }

        /**
         * 初始化啦对象后,就能生产对象了
         */
        public AppComponent build() {
            // A missing module fails at build time, with its class name in the
            // IllegalStateException message, rather than later inside a provider.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // This Builder has no setter for moduleB, so it is always this default instance.
            if (moduleB == null) {
                moduleB = new AppModule2();
            }
            // Without a parent component, build throws IllegalStateException naming
            // AppModuleComponent.
            if (parentComponent == null) {
                throw new IllegalStateException(AppModuleComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * 设置模块
         *
         * @param appModule 模块
         * @return Builder
         */
        public Builder setAppModule(AppModule appModule) {
            // checkNotNull throws NullPointerException at once for a null module, so build's null
            // check catches only a setter that was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * 关联component
         *
         * @param parentComponent 组件
         * @return Builder
         */
        public Builder setParentComponent(AppModuleComponent parentComponent) {
            // As with setAppModule, a null argument is rejected here, before build runs.
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }
    }
}
