/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves: only the
 * members this app calls, on RxJava 2. Asks for the permissions not yet granted through a headless
 * child Fragment of the given one, and answers true when every permission is granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** On subscribe: true at once when all are granted, else after the user answers the request. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                FragmentManager manager = fragment.getChildFragmentManager();
                RequestFragment request = (RequestFragment) manager.findFragmentByTag(TAG);
                if (request == null) {
                    request = new RequestFragment();
                    manager.beginTransaction().add(request, TAG).commitNow();
                }
                request.answer = PublishSubject.create();
                request.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
                return request.answer.take(1);
            }
        });
    }

    /** Receives the answer to the request, which Android hands to the Fragment that asked. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = true;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (answer != null) {
                answer.onNext(granted);
            }
        }
    }
}
