/*
 * Fragment that inflates assess_fragment and binds its list view through ButterKnife. Its
 * initView, initData and bindEvent hooks are empty, initPresenter returns null and the list's
 * click handler does nothing, so it loads and shows no data. The unbinder obtained in onCreateView
 * is released in onDestroyView.
 */
package com.calridex.haoka.view.assess;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calridex.haoka.R;
import com.calridex.haoka.presenter.assess.AssessFragmentPresenter;
import com.calridex.haoka.view.base.BaseFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AssessFragment extends BaseFragment<AssessFragmentPresenter> implements IAssessFragmentView {


    @BindView(R.id.load_assessFragment_listview)
    LRecyclerView loadAssessFragmentListview;


    Unbinder unbinder;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assess_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void bindEvent() {

    }

    @Override
    public AssessFragmentPresenter initPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    /**
     * Bound to clicks on the list view, but it has no effect.
     */
    @OnClick(R.id.load_assessFragment_listview)
    public void onClick() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run, since that is where unbinder is assigned.
        unbinder.unbind();
    }
}
