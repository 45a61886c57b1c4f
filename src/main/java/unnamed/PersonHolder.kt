/*
 * Keeps one injected PersonBean and changes it in place rather than replacing it. updatePerson
 * copies the profile fields and sets status 1, while resetPerson clears those same fields and
 * stores the status passed in.
 */
package unnamed

import com.welvilia.assistant.view.AssistantApplication
import com.welvilia.data.bean.PersonBean
import javax.inject.Inject

class PersonHolder {
    @Inject
    lateinit var person: PersonBean

    /**
     * Injection runs on construction, so person is usable as soon as the object exists.
     */
    init {
        AssistantApplication.getAppComponent().inject(this)
    }

    fun updatePerson(personBean: PersonBean) {
        person.status = 1
        person.deptName = personBean.deptName
        person.positionName = personBean.positionName
        person.name = personBean.name
        person.deptId = personBean.deptId
        person.employeeId = personBean.employeeId
        person.photoURLStr = personBean.photoURLStr
    }

    /**
     * The status is not fixed here, so callers choose the value the cleared person ends with.
     */
    fun resetPerson(status: Int) {
        person.status = status
        person.deptName = null
        person.positionName = null
        person.name = null
        person.deptId = null
        person.employeeId = null
        person.photoURLStr = null
    }
}
