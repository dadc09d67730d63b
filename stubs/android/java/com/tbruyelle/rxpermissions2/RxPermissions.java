// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2.RxPermissions): only the members this app calls, written from its callers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * request() emits whether every permission is granted: at once when they all are already,
 * otherwise once the user has answered the system prompt, which a headless fragment receives.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            FragmentActivity host = activity != null ? activity : fragment.getActivity();
            if (host == null) throw new IllegalStateException("RxPermissions: the Fragment is not attached to an Activity");
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(host, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) return Observable.just(true);
            FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            PromptFragment prompt = (PromptFragment) manager.findFragmentByTag(TAG);
            if (prompt == null) {
                prompt = new PromptFragment();
                manager.beginTransaction().add(prompt, TAG).commitNowAllowingStateLoss();
            }
            return prompt.ask(missing.toArray(new String[0]));
        });
    }

    /** Asks the system for permissions and hands on the user's answer. */
    public static class PromptFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> answer;

        Observable<Boolean> ask(String[] permissions) {
            // Each call replaces the waiting subject, so an earlier request still waiting gets no
            // answer. The library keeps a subject per permission and answers every pending
            // request.
            answer = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || answer == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> waiting = answer;
            answer = null;
            waiting.onNext(granted);
            waiting.onComplete();
        }
    }
}
