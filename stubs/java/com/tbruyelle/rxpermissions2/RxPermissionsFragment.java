// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): a headless fragment that asks the
// system for permissions and gets the answer back.
package com.tbruyelle.rxpermissions2;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;
    private Runnable onResult;

    void request(String[] permissions, Runnable onResult) {
        this.onResult = onResult;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || onResult == null) {
            return;
        }
        Runnable done = onResult;
        onResult = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        done.run();
    }
}
