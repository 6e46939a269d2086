/*
 * Binds the activity_offline_host layout: inflate builds the tree from it and passes the root to
 * bind. bind finds the app bar include and the frame container by ID and returns them with the
 * RelativeLayout root. The app bar is kept as an AppBarLayoutBinding built from the found view
 * rather than as a plain view, so its inner views are reached through that nested binding.
 */
package com.galvezo.centreweighmentweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvezo.centreweighmentweb.R;

public final class ActivityOfflineHostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayoutBinding appbarLayout;

    @NonNull
    public final RelativeLayout frameContainer;

    /**
     * Same object as rootView; bind assigns the cast root here instead of looking it up, so this
     * field needs no ID check.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    private ActivityOfflineHostBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayoutBinding appbarLayout, @NonNull RelativeLayout frameContainer,
            @NonNull RelativeLayout mainLayout) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.frameContainer = frameContainer;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineHostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies the root's LayoutParams; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_offline_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineHostBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.appbarLayout;
            // Found as a plain View because only AppBarLayoutBinding.bind needs it, and that call
            // works from this view as its root.
            View appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            // Runs before frameContainer is looked up, so any failure from the nested bind is
            // raised first even when frameContainer is also absent.
            AppBarLayoutBinding binding_appbarLayout = AppBarLayoutBinding.bind(appbarLayout);

            id = R.id.frameContainer;
            RelativeLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            RelativeLayout mainLayout = (RelativeLayout) rootView;

            return new ActivityOfflineHostBinding((RelativeLayout) rootView, binding_appbarLayout,
                    frameContainer, mainLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
