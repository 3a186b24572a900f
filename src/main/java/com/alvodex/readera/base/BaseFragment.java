/*
 * Fragment counterpart of BaseActivity. onCreateView only inflates the layout and keeps the host
 * activity. onViewCreated does the rest in a fixed order: bind views, inject from the application
 * component, attach the presenter, load data and set up views. Bindings are dropped in
 * onDestroyView, since a fragment can outlive its view.
 */
package com.alvodex.readera.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.readera.ReaderApplication;
import com.alvodex.readera.component.AppComponent;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected View parentView;
    protected FragmentActivity activity;
    protected Context mContext;

    public abstract @LayoutRes int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves adding the view to the container to the fragment manager.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        activity = getActivity();
        // mContext is the host activity itself, so it stays unset until onCreateView runs.
        mContext = activity;
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        // attachView follows injection, so a presenter injected just before is already there to
        // attach.
        attachView();
        initDatas();
        configViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void attachView();

    public abstract void initDatas();

    /**
     * 对各种控件进行设置、适配、填充数据
     */
    public abstract void configViews();

    protected View getParentView() {
        return parentView;
    }
}
