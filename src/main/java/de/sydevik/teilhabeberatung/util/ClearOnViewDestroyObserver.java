package de.sydevik.teilhabeberatung.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;


import io.reactivex.disposables.CompositeDisposable;

/**
 * Observes the view lifecycle owner of a fragment and attaches a lifecycle observer holding the
 * {@link CompositeDisposable} to every new view lifecycle.
 */
public final class ClearOnViewDestroyObserver implements Observer<LifecycleOwner> {

    /**
     * The fragment is needed to reach its view lifecycle LiveData when unregistering this
     * observer.
     */
    public final Fragment fragment;

    public final CompositeDisposable disposables;

    public ClearOnViewDestroyObserver(Fragment fragment,
                                      CompositeDisposable compositeDisposable) {
        this.fragment = fragment;
        this.disposables = compositeDisposable;
    }

    @Override
    public void onChanged(LifecycleOwner fragmentViewLifecycle) {
        if (fragmentViewLifecycle == null) {
            // Fragment view got destroyed so we remove the observer
            fragment.getViewLifecycleOwnerLiveData().removeObserver(this);
        } else {
            // A new view lifecycle gets its own lifecycle observer, holding the same
            // CompositeDisposable. Views recreated later are therefore covered too.
            fragmentViewLifecycle.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    disposables.clear();
                }
            });
        }
    }
}
