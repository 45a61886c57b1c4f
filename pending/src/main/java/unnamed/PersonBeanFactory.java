package unnamed;

import com.welvilia.data.bean.PersonBean;

public final class PersonBeanFactory implements ProviderFactory{
    private final DataModule module;

    public PersonBeanFactory(DataModule module){
        assert module != null;
        this.module = module;
    }

    @Override public PersonBean get() {
        // providePersonBean is called again on every get(). Its result must not be null, as the
        // check message states.
        return ProviderChecker.checkNotNull(module.providePersonBean(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<PersonBean> create( DataModule module) {
        return new PersonBeanFactory(module);
    }
}
