package unnamed;

import com.welvilia.data.params.BusinessStatus;

public final class BusinessStatusFactory implements ProviderFactory{
    private final DataModule module;

    public BusinessStatusFactory(DataModule module){
        assert module != null;
        this.module = module;
    }

    @Override public BusinessStatusObservable<BusinessStatus> get() {
        // Each get() calls provideBusinessStatus again. The module must not return null, as the
        // check message states.
        return ProviderChecker.checkNotNull(module.provideBusinessStatus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory<BusinessStatusObservable<BusinessStatus>> create( DataModule module) {
        return new BusinessStatusFactory(module);
    }
}
