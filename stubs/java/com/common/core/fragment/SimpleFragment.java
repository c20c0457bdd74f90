// Replacement for the maker's helper library com.common.core (not served): fragment base that inflates the
// layout, binds the views and runs the fragment's initData / initViews / initLoad hooks.
package com.common.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.core.activity.BaseActivity;
import com.common.core.dialog.CommonProgressDialog;
import com.common.core.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views, and runs initViews and initLoad only when initData returns
 * true. onDestroyView dismisses the fragment's own progress dialog and unbinds the views, which
 * clears the bound fields. Navigation goes through BaseActivity's methods when the host is one,
 * and otherwise through a plain startActivity. With no host, it does nothing.
 */
public abstract class SimpleFragment extends Fragment {

    private Unbinder mUnbinder;

    private CommonProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (initData()) {
            initViews();
            initLoad();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public abstract int getFragmentLayoutId();

    /** Returns false to skip initViews and initLoad. */
    protected boolean initData() {
        return true;
    }

    protected void initViews() {
    }

    protected abstract void initLoad();

    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtils.show(getActivity(), msg);
        }
    }

    protected void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CommonProgressDialog(getActivity());
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void toActivity(Class<?> cls) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).toActivity(cls);
        } else if (activity != null) {
            startActivity(new Intent(activity, cls));
        }
    }

    public void toActivityWithAnim(Class<?> cls) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).toActivityWithAnim(cls);
        } else if (activity != null) {
            startActivity(new Intent(activity, cls));
        }
    }

    public void startActivityWithAnim(Intent intent, boolean finishCurrent) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).startActivityWithAnim(intent, finishCurrent);
        } else if (activity != null) {
            startActivity(intent);
            if (finishCurrent) {
                activity.finish();
            }
        }
    }
}
