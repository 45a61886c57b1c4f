/*
 * Receives taps on a survey row with its position and item.
 */
package unnamed;

import com.welvilia.data.bean.SurveyItemBean;

public interface SurveyItemListener extends Presenter {
    void onItemClick(int position, SurveyItemBean surveyItem);
}
