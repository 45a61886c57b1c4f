/*
 * Supplies PersonBean by calling DataModule.providePersonBean, and a null result throws
 * NullPointerException. DaggerAppComponent wraps it in DoubleCheck, so the module is asked only on
 * the first get.
 */
package unnamed;

import com.welvilia.data.bean.PersonBean;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonBeanFactory implements Factory{
    private final DataModule module;

    public PersonBeanFactory(DataModule module){
        assert module != null;
        this.module = module;
    }

    @Override public PersonBean get() {
        return Preconditions.checkNotNull(module.providePersonBean(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonBean> create( DataModule module) {
        return new PersonBeanFactory(module);
    }
}
