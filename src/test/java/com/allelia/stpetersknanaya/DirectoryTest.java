/*
 * Exercises the family directory, the single-family screen and the former-members list. Each test
 * signs in and syncs first, then builds one activity. Where the list fills after setup, it waits
 * for the adapter. It reads visible rows through shown and row, and checks the Intents, picker
 * dialogs and toasts that taps produce. The directory test runs its search modes and group filter
 * on one shared text box and list, so each step depends on the state the previous step left.
 */
package com.allelia.stpetersknanaya;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stpetersknanaya.activities.ExMembers;
import com.allelia.stpetersknanaya.activities.FamilyDetails;
import com.allelia.stpetersknanaya.activities.ParishDirectory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest extends AppTest {

    @Test
    public void searchModesAndPrayerGroupFilterNarrowTheFamilies() throws Exception {
        signInAndSync();
        ParishDirectory directory = Robolectric.buildActivity(ParishDirectory.class).setup().get();
        RecyclerView list = directory.findViewById(R.id.rview_members);
        // The adapter is only set once loading finishes, so the list is polled until it exists
        // before any row is read.
        waitFor(() -> list.getAdapter() != null);
        // Three heads of family are expected in this order; later steps that clear the search or
        // filter compare against this count of 3.
        assertEquals(Arrays.asList("Abraham Thomas", "Fr. George Chacko", "Joseph Kurian"), shown(list, R.id.hof_name));
        EditText search = directory.findViewById(R.id.search_name);

        search.setText("teresa");  // a family member's name finds the family
        assertEquals(Collections.singletonList("Joseph Kurian"), shown(list, R.id.hof_name));
        search.setText("kn003");   // an exact church id
        assertEquals(Collections.singletonList("Fr. George Chacko"), shown(list, R.id.hof_name));
        // The place mode button changes what the same text box matches, so 'Jahra' then matches
        // one family's place rather than a name.
        directory.findViewById(R.id.place_search).performClick();
        search.setText("Jahra");
        assertEquals(Collections.singletonList("Fr. George Chacko"), shown(list, R.id.hof_name));
        // After the switch to church mode, 'ettumanoor' matches a single family by its church
        // field.
        directory.findViewById(R.id.church_search).performClick();
        search.setText("ettumanoor");
        assertEquals(Collections.singletonList("Joseph Kurian"), shown(list, R.id.hof_name));
        // Clearing the text brings back all three families, so no narrowing from the earlier modes
        // is left behind.
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());

        // The filter drawer: checking groups keeps their families, unchecking all shows everyone.
        directory.findViewById(R.id.filter_button).performClick();
        RecyclerView groups = directory.findViewById(R.id.rview_group);
        // Groups are listed by name, so positions 1 and 2 below are St. Mary's and St. Thomas.
        assertEquals(Arrays.asList("St. Joseph's", "St. Mary's", "St. Thomas"), shown(groups, R.id.group_check));
        // Checking only St. Mary's leaves one family; adding St. Thomas next widens the result to
        // both groups' families, a union rather than an intersection.
        row(groups, 1).performClick();
        assertEquals(Collections.singletonList("Abraham Thomas"), shown(list, R.id.hof_name));
        row(groups, 2).performClick();
        assertEquals(Arrays.asList("Abraham Thomas", "Fr. George Chacko"), shown(list, R.id.hof_name));
        // Clicking the same two rows again unchecks them; with nothing checked the filter shows
        // every family, not none.
        row(groups, 1).performClick();
        row(groups, 2).performClick();
        assertEquals(3, list.getAdapter().getItemCount());

        // In the unfiltered order row 2 is Joseph Kurian, so the started screen must carry his
        // family's hof_id, 201.
        row(list, 2).findViewById(R.id.hof_view_layout).performClick();
        assertEquals("201", shadowOf(directory).getNextStartedActivity().getStringExtra("hof_id"));
    }

    @Test
    public void familyDetailsShowsTheFamilyAndOffersItsNumbers() throws Exception {
        signInAndSync();
        // The screen finds its family through the hof_id extra, so it is built with an explicit
        // Intent instead of the default one.
        FamilyDetails family = Robolectric.buildActivity(FamilyDetails.class, new Intent().putExtra("hof_id", "101")).setup().get();
        assertEquals("Abraham Thomas", ((android.widget.TextView) family.findViewById(R.id.head_name)).getText().toString());
        assertEquals("KN001", ((android.widget.TextView) family.findViewById(R.id.church_id)).getText().toString());
        RecyclerView members = family.findViewById(R.id.recycler_family);
        assertEquals(Arrays.asList("Abraham Thomas", "Mary Abraham", "John Abraham"), shown(members, R.id.member_name));

        family.findViewById(R.id.mobile_bt).performClick();
        // The mobile button opens a picker listing both numbers; picking position 1 dials 55501002
        // through ACTION_DIAL, which only fills in the dialer.
        ListView numbers = pickerList();
        assertEquals(2, numbers.getAdapter().getCount());
        assertEquals("55501002", numbers.getAdapter().getItem(1));
        numbers.performItemClick(null, 1, 1);
        Intent dial = shadowOf(family).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55501002", dial.getData().toString());

        // waitFor with a condition that is already true serves as a pause between the two picker
        // dialogs.
        waitFor(() -> true);
        family.findViewById(R.id.whatsapp_bt).performClick();
        pickerList().performItemClick(null, 0, 0);
        // The chosen number is appended as it is to the WhatsApp send URL.
        assertEquals("https://api.whatsapp.com/send?phone=55501001", shadowOf(family).getNextStartedActivity().getDataString());
        family.findViewById(R.id.mem_map).performClick();
        // The map link puts the stored coordinates after loc: and the head's name in parentheses.
        assertEquals("http://maps.google.com/maps?q=loc:29.3375,48.0758 (Abraham Thomas)", shadowOf(family).getNextStartedActivity().getDataString());
        // Sharing goes to the messaging apps the phone has.
        android.content.ComponentName whatsapp = new android.content.ComponentName("com.whatsapp", "com.whatsapp.Share");
        // Robolectric's package manager has no apps installed by default, so a WhatsApp activity
        // accepting text/plain SEND is registered for the share step to find.
        shadowOf(family.getPackageManager()).addActivityIfNotPresent(whatsapp);
        android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        shadowOf(family.getPackageManager()).addIntentFilterForActivity(whatsapp, send);
        family.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_share));
        // The started Intent is a chooser; the real share Intent is carried in its EXTRA_INTENT
        // and must target the registered package.
        Intent shared = shadowOf(family).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", shared.getPackage());
        // Both mobile numbers are joined with ', ' on one line, and the landline has its own line.
        assertEquals("Name:Abraham Thomas\nMobile:55501001, 55501002\nLandline:22501000", shared.getStringExtra(Intent.EXTRA_TEXT));

        // A member without numbers: the phone button says so.
        row(members, 2).findViewById(R.id.member_phone).performClick();
        // Row 2 is John Abraham, the third name in the member list above.
        assertEquals("No Phone number found", ShadowToast.getTextOfLatestToast());

        family.findViewById(R.id.family_birthday).performClick();
        // The birthday view shows one date per member, with a two-digit day, an ordinal suffix and
        // a short month name.
        assertEquals(Arrays.asList("12th Mar", "08th Jul", "15th Jan"), shown(family.findViewById(R.id.rview_family), R.id.family_mem_name));
    }

    @Test
    public void exMembersListsOnlyFormerMembersAndSearches() throws Exception {
        signInAndSync();
        ExMembers exMembers = Robolectric.buildActivity(ExMembers.class).setup().get();
        RecyclerView list = exMembers.findViewById(R.id.rview_members);
        waitFor(() -> list.getAdapter() != null);
        // Only the two former members appear; none of the three heads of family listed in the
        // directory test are shown here.
        assertEquals(Arrays.asList("Chacko Mathew", "Elsy Chacko"), shown(list, R.id.hof_name));
        ((EditText) exMembers.findViewById(R.id.search_name)).setText("elsy");
        assertEquals(Collections.singletonList("Elsy Chacko"), shown(list, R.id.hof_name));
        // After the search only Elsy Chacko remains, so row 0 is her family and 401 is its hof_id.
        row(list, 0).findViewById(R.id.hof_view_layout).performClick();
        assertEquals("401", shadowOf(exMembers).getNextStartedActivity().getStringExtra("hof_id"));
    }
}
