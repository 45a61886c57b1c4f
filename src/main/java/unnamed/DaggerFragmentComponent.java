/*
 * Builds providers and members injectors from one AppModule2 and fills the members of eight types
 * of presenters, models and fragments through its inject methods. None of its providers is wrapped
 * in DoubleCheck, so each get goes back to its factory and the module's provide method.
 * commonApiProvider feeds four of the injectors, and managementDataLoaderProvider feeds two. build
 * uses a new AppModule2 when none was set.
 */
package unnamed;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
    private MembersInjector<ManagementDataLoader> managementDataLoaderInjectorHolder;
    private Provider<CommonApi> commonApiProvider;


    private MembersInjector<HouseDetailsPresenter> houseDetailsPresenterInjectorHolder;
    private Provider<PropertyDetailApi> propertyDetailApiProvider;


    private MembersInjector<HouseListPresenter> houseListPresenterInjectorHolder;
    private Provider<HouseListApi> houseListApiProvider;


    private MembersInjector<ListMembers> listMembersInjectorHolder;
    private Provider<ApiService> apiProvider;
    private Provider<ManagementDataLoader> managementDataLoaderProvider;

    private MembersInjector<ChatMembers> chatMembersInjectorHolder;
    private Provider<FollowApi> followApiProvider;


    private MembersInjector<AccountMembers> accountMembersInjectorHolder;
    private Provider<SurveyApi> surveyApiProvider;

    private MembersInjector<SimpleInjectedFragment> imageMembersInjectorHolder;
    private Provider<MessageRepository> messageRepositoryProvider;


    private MembersInjector<HouseResourcePresenter> houseResourcePresenterInjectorHolder;
    private Provider<PropertyApi> propertyApiProvider;

    private MembersInjector<DetailMembers> detailMembersInjectorHolder;
    private Provider<InspectionApi> inspectionApiProvider;
    private Provider<MachineApi> machineApiProvider;
    private MembersInjector<PushSettingController> pushSettingControllerInjectorHolder;

    private DaggerFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Each create call takes providers that are already assigned above it. Moving a line ahead of
     * the field it reads would pass null into that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This CommonApi provider is read by the management data loader, ListMembers,
        // HouseResourcePresenter and DetailMembers injectors.
        this.commonApiProvider = LocalStoreFactory.create(builder.appModule2);

        this.managementDataLoaderInjectorHolder =
                ManagementDataLoaderMembersInjector.create(commonApiProvider);


        this.propertyDetailApiProvider = HttpClientFactory.create(builder.appModule2);

        this.houseDetailsPresenterInjectorHolder =
                HouseDetailsPresenterMembersInjector.create(propertyDetailApiProvider);


        this.houseListApiProvider = CacheFactory.create(builder.appModule2);

        this.houseListPresenterInjectorHolder =
                HouseListPresenterMembersInjector.create(houseListApiProvider);


        this.apiProvider = ConfigFactory.create(builder.appModule2);

        // Built from the loader's members injector and handed to the ListMembers and
        // HouseResourcePresenter injectors. It must therefore be assigned before both of them.
        this.managementDataLoaderProvider =
                ManagementDataLoaderProvider.create(managementDataLoaderInjectorHolder);


        // ListMembers receives three providers: the ApiService, a management data loader and the
        // CommonApi.
        this.listMembersInjectorHolder =
                LoaderMembers.create(apiProvider, managementDataLoaderProvider, commonApiProvider);


        this.followApiProvider = FollowApiProvider.create(builder.appModule2);

        this.chatMembersInjectorHolder =
                ClientFactory.create(followApiProvider);

        this.surveyApiProvider = SurveyApiProvider.create(builder.appModule2);

        this.accountMembersInjectorHolder =
                SessionMembers.create(surveyApiProvider);


        this.messageRepositoryProvider = MessageRepositoryProvider.create(builder.appModule2);

        this.imageMembersInjectorHolder =
                ReportMembers.create(messageRepositoryProvider);


        this.propertyApiProvider = DataSourceFactory.create(builder.appModule2);

        // HouseResourcePresenter receives the property API, the common API and a management data
        // loader, in that order.
        this.houseResourcePresenterInjectorHolder =
                HouseResourcePresenterMembersInjector.create(propertyApiProvider, commonApiProvider, managementDataLoaderProvider);


        this.inspectionApiProvider = InspectionApiProvider.create(builder.appModule2);

        // DetailMembers combines the inspection API with the shared common API provider.
        this.detailMembersInjectorHolder =
                CacheMembers.create(inspectionApiProvider, commonApiProvider);
        this.machineApiProvider = MachineApiProvider.create(builder.appModule2);
        // Uses the same wiring as the push-setting controller injector in DaggerActivityComponent;
        // here inject(PushSettingController) uses it directly.
        this.pushSettingControllerInjectorHolder = PropertyMembersHolder.create(machineApiProvider);

    }

    /**
     * Each inject method forwards to the injector built for that type in initialize. For example,
     * inject(ManagementDataLoader) fills the loader's members from commonApiProvider.
     */
    @Override
    public void inject(ManagementDataLoader managementDataLoader) {
        managementDataLoaderInjectorHolder.injectMembers(managementDataLoader);
    }

    @Override
    public void inject(HouseResourcePresenter houseResourcePresenter) {
        houseResourcePresenterInjectorHolder.injectMembers(houseResourcePresenter);
    }

    @Override
    public void inject(HouseListPresenter houseListPresenter) {
        houseListPresenterInjectorHolder.injectMembers(houseListPresenter);
    }

    @Override
    public void inject(ListMembers listMembers) {
        listMembersInjectorHolder.injectMembers(listMembers);
    }

    @Override
    public void inject(PushSettingController settingPresenter) {
        pushSettingControllerInjectorHolder.injectMembers(settingPresenter);
    }

    @Override
    public void inject(SimpleInjectedFragment reportPresenter) {
        imageMembersInjectorHolder.injectMembers(reportPresenter);
    }

    @Override
    public void inject(AccountMembers sessionPresenter) {
        accountMembersInjectorHolder.injectMembers(sessionPresenter);
    }

    @Override
    public void inject(DetailMembers cacheModel) {
        detailMembersInjectorHolder.injectMembers(cacheModel);
    }
    /**
     * Holds a single module. Leaving it unset is allowed, because build substitutes a new
     * AppModule2.
     */
    public static final class Builder {
        private AppModule2 appModule2;
        private Builder() {
        }

        /**
         * 初始化啦对象后,就能生产对象了
         */
        public FragmentComponent build() {
            if (appModule2 == null) {
                this.appModule2 = new AppModule2();
            }
            return new DaggerFragmentComponent(this);
        }

        /**
         * A null module is rejected at once with a NullPointerException from checkNotNull.
         */
        public Builder setModule(AppModule2 module) {
            this.appModule2 = Preconditions.checkNotNull(module);
            return this;
        }

    }
}
