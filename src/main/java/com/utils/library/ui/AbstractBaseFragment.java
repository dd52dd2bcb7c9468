/*
 * Base fragment that inflates its binding in onCreateView and makes a circle progress dialog at
 * the same time. onViewCreated registers with UserInfoChangeDelegate before calling
 * onFragmentViewCreated. onDestroyView unregisters and dismisses the dialog, so listening and the
 * dialog follow the view's lifetime, not the fragment's. Clicks, balance updates and random ads
 * default to empty or off.
 */
package com.utils.library.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.inland.clibrary.net.model.response.PointsPrivewResponse;
import com.utils.library.delegate.RandomAdsInter;
import com.utils.library.delegate.UserInfoChangeDelegate;
import com.utils.library.delegate.UserInfoChangeListener;
import com.utils.library.ext.ViewExtKt;
import com.utils.library.utils.UiExtKt;
import com.utils.library.widget.dialogPop.SimpleCircleProgressDialog;

/**
 * A fragment whose view is its binding. The view model is made on first use (getMViewmodel), so a
 * screen that names the abstract ViewModel class never makes one. While its view lives it hears
 * every balance refresh. Written in Java so that subclasses may take the view of
 * onFragmentViewCreated as View or View?.
 */
public abstract class AbstractBaseFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment
        implements View.OnClickListener, UserInfoChangeListener, RandomAdsInter {

    protected VB binding;

    protected Context mContext;

    protected SimpleCircleProgressDialog progressDialog;

    private VM viewModel;

    public abstract VB getBinding(LayoutInflater inflater, ViewGroup container);

    public abstract Class<VM> getViewModel();

    public abstract void onFragmentViewCreated(View view, Bundle savedInstanceState);

    public VM getMViewmodel() {
        if (viewModel == null) {
            // ViewModelProvider(this) scopes the model to this fragment, not its activity, and the
            // cached result is reused on later calls.
            viewModel = new ViewModelProvider(this).get(getViewModel());
        }
        return viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        // requireContext succeeds here because the fragment is attached by onCreateView, and each
        // new view gets a new dialog.
        progressDialog = UiExtKt.getShowSimpleCircleDialogProgress(requireContext());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserInfoChangeDelegate.INSTANCE.addUserInfoChangeListener(true, this);
        // Runs after registration, so subclass setup can count on the listener already being in
        // place.
        onFragmentViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        UserInfoChangeDelegate.INSTANCE.removeInfoChangeListener(this);
        // The dialog belongs to this view and is dismissed with it, so it does not stay on screen
        // after the view is gone.
        progressDialog.dismiss();
        super.onDestroyView();
    }

    /** This fragment handles the views' clicks in onClick. */
    public void setViewClickListener(View... views) {
        ViewExtKt.setListeners(this, views);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onUserInfoChange(PointsPrivewResponse response) {
    }

    @Override
    public boolean isOpenRandomAds() {
        return false;
    }

    @Override
    public void showRandomAds() {
    }
}
