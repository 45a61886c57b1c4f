package unnamed

import com.welvilia.data.bean.PersonBean
import com.welvilia.data.params.BusinessStatus

import dagger.Module
import dagger.Provides
import android.arch.lifecycle.MutableLiveData

@Module
class DataModule {

    /**
     * Unscoped: every injection receives a fresh PersonBean(2).
     */
    @Provides
    fun providePersonBean(): PersonBean {
        return PersonBean(2);
    }

    @Provides
    fun provideBusinessStatus(): MutableLiveData<BusinessStatus> {
        // A new instance per injection, given a default BusinessStatus through setValue.
        val live = MutableLiveData<BusinessStatus>()
        live.setValue(BusinessStatus())
        return live
    }
}
