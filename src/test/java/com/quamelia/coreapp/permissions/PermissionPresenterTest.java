/*
 * Drives PermissionPresenter against a Robolectric activity through SupportPermissionActionImpl.
 * Each callback the presenter makes is recorded as a string in events, so the tests can check both
 * order and content. One test answers a location request three times. One checks that an already
 * granted permission is accepted without any system request. One checks that a rationale is shown
 * first and that its Action then makes the request.
 */
package com.quamelia.coreapp.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionPresenterTest {

    /**
     * Fine before coarse, the order the first test expects in the presenter's
     * requestedPermissions.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Each callback appends one entry, so index 0 is the first callback the presenter made.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private PermissionPresenter presenter;
    /**
     * Keeps the Action given to showRationale, so a test can pass it back to requestPermission.
     */
    private Action rationaleAction;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new PermissionPresenter(new SupportPermissionActionImpl(activity), new PermissionCallbacks() {
            @Override
            public void permissionAccepted(int requestCode) {
                events.add("accepted " + requestCode);
            }

            @Override
            public void permissionDenied(int requestCode, List<String> notGrantedPermissions) {
                events.add("denied " + requestCode + " " + notGrantedPermissions);
            }

            @Override
            public void showRationale(int requestCode, String[] permissions, Action action) {
                events.add("rationale " + requestCode);
                rationaleAction = action;
            }
        });
    }

    @Test
    public void theAnswerToALocationRequestReachesTheCallbacks() {
        presenter.requestAccessFineCoarseLocationPermission();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Location requests are expected to carry code 3; the write storage tests expect code 2.
        assertEquals(3, request.requestCode);
        assertArrayEquals(LOCATION, request.requestedPermissions);
        // First answer: fine granted and coarse denied, so the denied callback should list only
        // the coarse permission.
        presenter.checkGrantedPermission(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED},
                request.requestedPermissions, request.requestCode);
        presenter.checkGrantedPermission(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED},
                request.requestedPermissions, request.requestCode);
        // a request the user dismissed answers with no results
        presenter.checkGrantedPermission(new int[0], request.requestedPermissions, request.requestCode);

        // Three answers give three callbacks in order: a partial denial, a full grant, then the
        // empty result, which denies both permissions and is printed in List.toString form.
        assertEquals("denied 3 [" + Manifest.permission.ACCESS_COARSE_LOCATION + "]", events.get(0));
        assertEquals("accepted 3", events.get(1));
        assertEquals("denied 3 [" + LOCATION[0] + ", " + LOCATION[1] + "]", events.get(2));
    }

    @Test
    public void grantedPermissionsAreAcceptedWithoutAsking() {
        // Granting through the shadow application makes the permission check pass before any
        // request is made.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        presenter.requestWriteExternalStorangePermission();

        assertEquals("accepted 2", events.get(0));
        // Null here means the presenter never asked the system for the permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aRefusedRequestIsExplainedThenAskedAgain() {
        // The shadow package manager reports that a rationale should be shown, so the presenter is
        // expected to call showRationale instead of requesting.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);

        presenter.requestWriteExternalStorangePermission();
        assertEquals("rationale 2", events.get(0));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Passing the stored Action back is expected to make the real request, with the same code
        // 2.
        presenter.requestPermission(rationaleAction);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
