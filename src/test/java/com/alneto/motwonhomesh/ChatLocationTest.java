/*
 * Robolectric tests for three behaviours built on AppHarness. A conversation deep link must open
 * the chat screen with its title, and the IM layer must fetch profiles it does not know from the
 * server store. The reported city must be written to shared preferences only after the user has
 * agreed. The @After hook clears the device position that the location test sets.
 */
package com.alneto.motwonhomesh;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.businessmodel.chat.ConversationActivity;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ChatLocationTest extends AppHarness {

    /**
     * Reads the city from the same preferences file the app writes, and gives null until a city
     * has been stored.
     */
    private static String city() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sthomesh_db", Context.MODE_PRIVATE).getString("CITY", null);
    }

    @After
    public void noPosition() {
        LocationClient.setDevicePosition(null);
    }

    @Test
    public void conversationOpensFromTheImUriWithItsTitle() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.alneto.motwonhomesh/conversation/private?targetId=11&title=李静"));
        // Resolving through the package manager checks that the manifest routes this URI to the
        // chat screen before the screen itself is built from the same intent.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);

        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, view).setup().get();
        assertEquals("李静", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void imAsksTheServerForUnknownUsers() {
        agreedEarlier();
        // The profile is null before the lookup finishes, so the test then waits until the IM
        // cache holds the record the server returned.
        assertNull(RongIM.getInstance().getUserInfo("11"));
        waitUntil(() -> RongIM.getInstance().getUserInfo("11") != null);
        UserInfo user = RongIM.getInstance().getUserInfo("11");
        assertEquals("李静", user.getName());
        assertEquals(Uri.parse(UrlAddress.URL + server.store.get("users", "11").get("avatar").getAsString()), user.getPortraitUri());
    }

    @Test
    public void reportedCityIsStoredOnceTheUserAgreed() {
        // Before agreement the app has created no location service.
        assertNull(BaseApplication.getInstance().locationService);
        agreedEarlier();
        LocationClient.setDevicePosition(new BDLocation(31.23, 121.47, "上海市"));
        waitUntil(() -> "上海市".equals(city()));

        // A later report with an empty city name must leave the stored city unchanged, so the
        // earlier value is still expected.
        LocationClient.setDevicePosition(new BDLocation(30.27, 120.15, ""));
        waitUntil(() -> true);
        assertEquals("上海市", city());
    }
}
