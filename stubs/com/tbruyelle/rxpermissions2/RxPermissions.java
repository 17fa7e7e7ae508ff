/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves:
   only the members this app calls. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Requests runtime permissions and reports each one as a Permission. Permissions already granted
 * are emitted at once; the others are requested through a headless fragment and emitted when the
 * user has answered. Subscribe on the main thread.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> toRequest = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                        emitter.onNext(new Permission(permission, true, false));
                    } else {
                        toRequest.add(permission);
                    }
                }
                if (toRequest.isEmpty()) {
                    emitter.onComplete();
                } else {
                    getFragment().request(toRequest.toArray(new String[0]), emitter);
                }
            }
        });
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
