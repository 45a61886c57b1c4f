package unnamed

import com.welvilia.data.bean.PersonBean
import com.welvilia.data.params.BusinessStatus

import dagger.Module
import dagger.Provides

@Module
class DataModule {

    /**
     * Unscoped: every injection receives a fresh PersonBean(2).
     */
    @Provides
    fun createPerson(): PersonBean {
        return PersonBean(2);
    }

    @Provides
    fun createBusinessStatusLiveData(): s<BusinessStatus> {
        // A new instance per injection, given a default BusinessStatus through a.
        val live = s<BusinessStatus>()
        live.a(BusinessStatus())
        return live
    }
}
