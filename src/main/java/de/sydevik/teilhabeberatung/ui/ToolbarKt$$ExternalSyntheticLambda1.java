/*
 * Function0 whose invoke does one of two things for a SearchActivity, picked by the int given at
 * construction. With 0 it closes the activity with a back animation. Any other value inflates the
 * search layout and returns an ActivitySearchBinding over its required child views.
 */
package de.sydevik.teilhabeberatung.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.sydevik.teilhabeberatung.R;
import de.sydevik.teilhabeberatung.databinding.ActivitySearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ToolbarKt$$ExternalSyntheticLambda1 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SearchActivity f$0;

    public /* synthetic */ ToolbarKt$$ExternalSyntheticLambda1(SearchActivity searchActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = searchActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is handled on its own; every other value falls through to building the binding.
        int i = this.$r8$classId;
        SearchActivity searchActivity = this.f$0;
        switch (i) {
            case 0:
                searchActivity.finish();
                // Called right after finish so the closing activity uses the back-in and back-out
                // animations in place of the default transition.
                searchActivity.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                return Unit.INSTANCE;
            default:
                LayoutInflater layoutInflater = searchActivity.getLayoutInflater();
                // Inflated with a null parent and attachToRoot false, so the tree is not attached
                // anywhere here. The root is later cast to LinearLayout, so the layout's root view
                // must be one.
                View inflate = layoutInflater.inflate(R.layout.activity_search, (ViewGroup) null, false);
                // id of the view that is checked next, used in the error message if it is missing
                int missingId = R.id.appbar;
                // Each lookup is nested inside the previous one, and missingId is moved forward
                // just before it. A failure therefore leaves missingId on the first absent view:
                // with no et_search, the error names et_search even though appbar and bt_clear
                // were found. The appbar is only checked for presence and is not passed to the
                // binding.
                if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appbar)) != null) {
                    missingId = R.id.bt_clear;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.bt_clear);
                    if (imageButton != null) {
                        missingId = R.id.et_search;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_search);
                        if (editText != null) {
                            missingId = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                            if (progressBar != null) {
                                missingId = R.id.select_data_recyclerview;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.select_data_recyclerview);
                                if (recyclerView != null) {
                                    missingId = R.id.toolbar;
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                                    if (materialToolbar != null) {
                                        return new ActivitySearchBinding((LinearLayout) inflate, imageButton, editText, progressBar, recyclerView, materialToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; the message carries the full
                // resource name of the first missing id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
