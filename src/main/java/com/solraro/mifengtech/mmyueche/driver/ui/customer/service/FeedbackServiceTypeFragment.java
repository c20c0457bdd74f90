/*
 * Two-step picker for feedback categories: one list shows business types fetched on load, and
 * tapping one fetches and shows its question types in the second list. Tapping a question merges
 * the chosen business type and question into a new bean and hands it to the registered callback.
 * Each bean list runs parallel to its adapter, so a row position indexes both, and reset clears
 * the second step so the user can choose again.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.customer.service;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.solraro.mifengtech.mmyueche.driver.R;
import com.solraro.mifengtech.mmyueche.driver.http.task.UserCenterTask;
import com.solraro.mifengtech.mmyueche.driver.model.BaseResponse;
import com.solraro.mifengtech.mmyueche.driver.model.response.FeedbackBusinessServiceBean;
import com.solraro.mifengtech.mmyueche.driver.ui.base.DefaultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈问题分类: 先选业务类型, 再选问题类型
 */
public class FeedbackServiceTypeFragment extends DefaultFragment {

    @BindView(R.id.lv_business_type)
    ListView lv_business_type;
    @BindView(R.id.lv_question_type)
    ListView lv_question_type;

    /**
     * Index i here is the bean behind row i of the matching adapter; the click handlers rely on
     * this to recover the full bean from a position.
     */
    private final List<FeedbackBusinessServiceBean> mBusinessTypes = new ArrayList<>();
    private final List<FeedbackBusinessServiceBean> mQuestionTypes = new ArrayList<>();
    private ArrayAdapter<String> mBusinessAdapter;
    private ArrayAdapter<String> mQuestionAdapter;
    /**
     * Set by a business-row tap and cleared by reset; the question-row handler reads its id and
     * name.
     */
    private FeedbackBusinessServiceBean mSelectedBusinessType;

    private OnItemClickCallback onItemClickCallback;

    public static FeedbackServiceTypeFragment newInstance() {
        return new FeedbackServiceTypeFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_feedback_service_type;
    }

    @Override
    protected void initLoad() {
        mBusinessAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        mQuestionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_business_type.setAdapter(mBusinessAdapter);
        lv_question_type.setAdapter(mQuestionAdapter);
        lv_business_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap starts a new question-type request, and the list is replaced when that
                // request succeeds.
                mSelectedBusinessType = mBusinessTypes.get(position);
                getQuestionType(mSelectedBusinessType.type_id);
            }
        });
        lv_question_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FeedbackBusinessServiceBean question = mQuestionTypes.get(position);
                // A fresh bean is built so the callback gets business type_id/type_name and
                // question_type_id/question_type_name together, leaving the list items untouched.
                FeedbackBusinessServiceBean bean = new FeedbackBusinessServiceBean();
                bean.type_id = mSelectedBusinessType.type_id;
                bean.type_name = mSelectedBusinessType.type_name;
                bean.question_type_id = question.question_type_id;
                bean.question_type_name = question.question_type_name;
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClick(bean);
                }
            }
        });
        // Runs after both adapters exist, because the success callback writes into
        // mBusinessAdapter.
        getBusinessType();
    }

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    /**
     * 重新选择: 清空问题类型
     */
    public void reset() {
        // Only the second step is cleared; loaded business types stay and are fetched again only
        // when none were loaded and the views are bound.
        mSelectedBusinessType = null;
        mQuestionTypes.clear();
        if (mQuestionAdapter != null) {
            mQuestionAdapter.clear();
        }
        if (mBusinessTypes.isEmpty() && lv_business_type != null) {
            getBusinessType();
        }
    }

    private void getBusinessType() {
        UserCenterTask userCenterTask = new UserCenterTask(this);
        userCenterTask.getFeedbackFaqBusinessType(new ProgressResponseCallback<BaseResponse<FeedbackBusinessServiceBean>>() {
            @Override
            public void onSuccess(BaseResponse<FeedbackBusinessServiceBean> response, int flag) {
                // Both the bean list and the adapter are emptied first so repeated loads don't
                // duplicate rows and positions stay aligned; a null response or result leaves both
                // lists empty.
                mBusinessTypes.clear();
                mBusinessAdapter.clear();
                if (response != null && response.result != null) {
                    for (FeedbackBusinessServiceBean bean : response.result) {
                        mBusinessTypes.add(bean);
                        mBusinessAdapter.add(bean.type_name);
                    }
                }
            }
        });
    }

    private void getQuestionType(String businessTypeId) {
        UserCenterTask userCenterTask = new UserCenterTask(this);
        userCenterTask.getQuestionType(businessTypeId, "", new ProgressResponseCallback<BaseResponse<FeedbackBusinessServiceBean>>() {
            @Override
            public void onSuccess(BaseResponse<FeedbackBusinessServiceBean> response, int flag) {
                // Same clear-then-fill as getBusinessType, showing question_type_name instead of
                // type_name.
                mQuestionTypes.clear();
                mQuestionAdapter.clear();
                if (response != null && response.result != null) {
                    for (FeedbackBusinessServiceBean bean : response.result) {
                        mQuestionTypes.add(bean);
                        mQuestionAdapter.add(bean.question_type_name);
                    }
                }
            }
        });
    }

    /**
     * Receives the merged bean holding both the business type and the question type.
     */
    public interface OnItemClickCallback {
        void onItemClick(FeedbackBusinessServiceBean businessServiceBean);
    }
}
