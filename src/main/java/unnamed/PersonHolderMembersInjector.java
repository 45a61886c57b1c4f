/*
 * Dagger members injector that assigns PersonHolder's person field from a PersonBean provider,
 * calling get once per injection. injectMembers casts its Object target to PersonHolder. inject
 * throws NullPointerException for a null instance before touching the provider.
 */
package unnamed;

import com.welvilia.data.bean.PersonBean;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PersonHolderMembersInjector implements MembersInjector {
    private final Provider<PersonBean> personBeanProvider;

    @Override
    public void injectMembers(Object target) {
        inject((PersonHolder) target);
    }

    public PersonHolderMembersInjector(Provider<PersonBean> personBeanProvider) {
        assert personBeanProvider != null;
        this.personBeanProvider = personBeanProvider;
    }

    public static MembersInjector<PersonHolder> create(Provider<PersonBean> personBeanProvider) {
        return new PersonHolderMembersInjector(personBeanProvider);
    }

    public void inject(PersonHolder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.person = personBeanProvider.get();
    }
}
