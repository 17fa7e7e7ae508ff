/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves:
   only the members this app calls. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

/**
 * Headless fragment that asks for permissions and emits the answers to the waiting emitter.
 */
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<ObservableEmitter<Permission>> mPending = new SparseArray<>();
    private int mNextRequestCode = 1;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        int requestCode = mNextRequestCode++;
        mPending.put(requestCode, emitter);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Permission> emitter = mPending.get(requestCode);
        if (emitter == null) {
            return;
        }
        mPending.remove(requestCode);
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        emitter.onComplete();
    }
}
