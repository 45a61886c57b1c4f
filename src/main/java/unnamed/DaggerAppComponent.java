/*
 * Builds the application-level graph and injects PersonHolder and AssistantApplication. initialize
 * creates the providers from the Builder's DataModule and AppModuleDependency. The PersonBean,
 * Context and business-status providers are wrapped in DoubleCheck, so each yields one shared
 * instance. The push-setting controller is fetched again through RepositoryFactory for each
 * injection. build supplies a default DataModule but requires the dependency module.
 */
package unnamed;

import android.content.Context;

import com.welvilia.assistant.view.AssistantApplication;
import com.welvilia.data.bean.PersonBean;
import com.welvilia.data.params.BusinessStatus;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import android.arch.lifecycle.MutableLiveData;

public final class DaggerAppComponent implements AppModuleComponent {
    private Provider<PersonBean> personBeanProvider;

    /**
     * Fills a PersonHolder's members from the cached personBeanProvider, so every holder injected
     * gets the same PersonBean.
     */
    private MembersInjector<PersonHolder> personHolderInjectorHolder;

    private Provider<PushSettingController> pushSettingControllerProvider;
    private MembersInjector<AssistantApplication> applicationInjector;
    private Provider<Context> contextProvider;

    private Provider<MutableLiveData<BusinessStatus>> businessStatusProvider;



    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // This is the only provider in this graph that is wrapped in DoubleCheck.provider.
        // personHolderInjectorHolder below depends on it.
        this.personBeanProvider =
                DoubleCheck.provider(PersonBeanFactory.create(builder.dataModule));

        this.personHolderInjectorHolder =
                PersonHolderMembersInjector.create(personBeanProvider);

        // Not wrapped, so every AssistantApplication injection asks the dependency module for a
        // PushSettingController again.
        this.pushSettingControllerProvider =
                RepositoryFactory.create(builder.dependencyModule);

        this.applicationInjector =
                AssistantApplicationMembersInjector.create(pushSettingControllerProvider);

        // Cached like personBeanProvider: the dependency module is asked for the Context on the
        // first get only.
        this.contextProvider =
                DoubleCheck.provider(ContextFactory.create(builder.dependencyModule));

        this.businessStatusProvider =
                DoubleCheck.provider(BusinessStatusFactory.create(builder.dataModule));

    }



    @Override
    public void inject(PersonHolder personHolder) {
        personHolderInjectorHolder.injectMembers(personHolder);
    }

    @Override
    public void inject(AssistantApplication application) {
        applicationInjector.injectMembers(application);
    }


    /**
     * There is no setter for dataModule here, so build always creates a new DataModule. setModule
     * must be called before build.
     */
    public static final class Builder {
        private DataModule dataModule;
        private AppModuleDependency dependencyModule;

        private Builder() {
        }

        /**
         * 初始化啦对象后,就能生产对象了
         */
        public AppModuleComponent build() {
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            // A missing dependency module makes build throw IllegalStateException naming
            // AppModuleDependency.
            if (dependencyModule == null) {
                throw new IllegalStateException(AppModuleDependency.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder setModule(AppModuleDependency module) {
            this.dependencyModule = Preconditions.checkNotNull(module);
            return this;
        }

    }
}
