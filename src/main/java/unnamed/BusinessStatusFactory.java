/*
 * Supplies the MutableLiveData<BusinessStatus> from DataModule. Each get call asks the module
 * again and turns a null result into a NullPointerException. DaggerAppComponent wraps this factory
 * in DoubleCheck so that the value is shared.
 */
package unnamed;

import com.welvilia.data.params.BusinessStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.arch.lifecycle.MutableLiveData;

public final class BusinessStatusFactory implements Factory{
    private final DataModule module;

    public BusinessStatusFactory(DataModule module){
        assert module != null;
        this.module = module;
    }

    @Override public MutableLiveData<BusinessStatus> get() {
        return Preconditions.checkNotNull(module.provideBusinessStatus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MutableLiveData<BusinessStatus>> create( DataModule module) {
        return new BusinessStatusFactory(module);
    }
}
