/*
 * Presenter that forwards survey work to an injected SurveyApi: adding, updating, listing and
 * fetching surveys, uploading and deleting survey photos, an add check, and submitting a comment.
 * Each method builds one API observable from its arguments and passes it, with the caller's
 * ResponseCallback, to the inherited subscribe, which decides threading and result delivery. The
 * surveyApi field is set by member injection, such as SessionMembers, and every method
 * dereferences it.
 */
package unnamed;

import com.welvilia.data.bean.AddCheckBean;
import com.welvilia.data.bean.AddSurveyBean;
import com.welvilia.data.bean.AddSurveyRequest;
import com.welvilia.data.bean.SurveyDetailBean;
import com.welvilia.data.bean.SurveyItemBean;
import com.welvilia.data.bean.UpdateRequest;
import com.welvilia.data.bean.UploadImageBean;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public  class AccountMembers extends BasePresenter {
    @Inject
    SurveyApi surveyApi;

    @Override
    public void inject() {
        // Member injection through the component is how surveyApi gets its value, so the API
        // methods need this to have run first.
        getComponent().inject(this);
    }

    public void addSurvey(AddSurveyRequest request, ResponseCallback<AddSurveyBean> subscriber) {
        subscribe(surveyApi.addSurvey(request), subscriber);
    }

    public void updateSurvey(UpdateRequest request, ResponseCallback<AddSurveyBean> subscriber) {
        subscribe(surveyApi.updateSurvey(request), subscriber);
    }

    public void getSurveys(Long id, ResponseCallback<List<SurveyItemBean>> subscriber) {
        subscribe(surveyApi.getSurveys(id), subscriber);
    }

    public void getSurvey(Long id, ResponseCallback<SurveyDetailBean> subscriber) {
        subscribe(surveyApi.getSurvey(id), subscriber);
    }

    public void uploadSurveyPhoto(Long id, Long itemId, MultipartBody.Part body, ResponseCallback<UploadImageBean> subscriber) {
        subscribe(surveyApi.uploadSurveyPhoto(id, itemId, body), subscriber);
    }

    public void deleteSurveyPhoto(Long id, ResponseCallback<Object> subscriber) {
        subscribe(surveyApi.deleteSurveyPhoto(id), subscriber);
    }

    public void checkAddSurvey(Long id, ResponseCallback<AddCheckBean> subscriber) {
        subscribe(surveyApi.checkAddSurvey(id), subscriber);
    }

    public void submitComment(String userUuid, String houseUuid, String comment, String busType, ResponseCallback<Object> subscriber) {
        // busType comes from the caller, but the last argument is always the fixed tag
        // PROPERTY_SURVERY, so every comment sent from this presenter carries that tag.
        subscribe(surveyApi.submitComment(userUuid, houseUuid, comment, busType, "PROPERTY_SURVERY"),
                subscriber);
    }
}
