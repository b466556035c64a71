/*
 * Exercises Main's lists, category create and delete, a category's own screen and clip search
 * against the real backend, with every object made through the app's own paths by two signed-up
 * users. Setup marks terms approved and a later launch, so host.launch() lands on Main. Each test
 * then logs in, creates categories through the drawer dialog and uploads clips through
 * ClipController.uploadClip. Every name ends in the per-instance tag, and names() keeps only rows
 * ending in it, so rows left in the shared backend neither add to nor reorder what is checked. The
 * Searchables shadow supplies the system's search lookup so the action bar's SearchView can submit
 * queries.
 */
package com.melribex.voca.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.melribex.voca.Accounts;
import com.melribex.voca.Application;
import com.melribex.voca.Host;
import com.melribex.voca.R;
import com.melribex.voca.controller.ClipController;
import com.melribex.voca.parse.model.Category;
import com.melribex.voca.parse.model.Clip;
import com.melribex.voca.util.FileUtils;
import com.melribex.voca.view.activities.specific.CategoryClipsActivity;
import com.melribex.voca.view.activities.specific.FindClipActivity;
import com.melribex.voca.view.activities.specific.MainActivity;
import com.melribex.voca.view.activities.specific.MakeVocaActivity;
import com.melribex.voca.view.adapters.DrawerItem;
import com.melribex.voca.view.dialog.LoadingDialog;
import com.parse.FindCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * J5 Main's tabs and lists, J6 create and delete a category, J7 a category's screen and J9 search,
 * from the launcher on users, categories and clips made through the app. Clips come from the app's
 * ClipController.uploadClip (the upload dialog's call); names end in a tag of their own test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListsCategoriesSearchTest.Searchables.class)
public class ListsCategoriesSearchTest {
    private final Host host = new Host();
    /**
     * A space plus System.nanoTime() in base 36, new for each test instance; names() drops any row
     * whose name does not end in it.
     */
    private final String tag = " " + Long.toString(System.nanoTime(), 36);
    private String ann;
    private String bob;

    /** The system's part of search: the searchable an activity names in the manifest. */
    @Implements(SearchManager.class)
    public static class Searchables {
        /**
         * Reads the asking activity's manifest meta-data. If it names
         * android.app.default_searchable, the lookup moves to that activity, whose
         * android.app.searchable XML is parsed by SearchableInfo's hidden static
         * getActivityMetaData. Both activities must carry meta-data. The final one needs an
         * android.app.searchable entry, since getInt gives 0 when the key is absent.
         */
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            ActivityInfo info = app.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
            String named = info.metaData.getString("android.app.default_searchable");
            if (named != null) {
                component = new ComponentName(app, named);
                info = app.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
            }
            // getActivityMetaData is not public, so it is found by its parameter types and opened
            // with setAccessible; it is static, so it is invoked with a null receiver.
            Method read = SearchableInfo.class.getDeclaredMethod("getActivityMetaData", Context.class, XmlPullParser.class, ComponentName.class);
            read.setAccessible(true);
            return (SearchableInfo) read.invoke(null, app, app.getResources().getXml(info.metaData.getInt("android.app.searchable")), component);
        }
    }

    /**
     * With APPROVED_TERMS true and LAUNCH_COUNT 1, the first host.launch() of each test opens Main
     * rather than Welcome, as the casts to MainActivity below rely on.
     */
    @Before
    public void twoUsersAndALaterLaunch() throws Exception {
        ParseUser.logOut();
        ann = Accounts.newEmail("ann");
        bob = Accounts.newEmail("bob");
        Accounts.signUp(host, ann, "secret1", true);
        Accounts.signUp(host, bob, "secret1", true);
        Application.preferenceStore.putBoolean("APPROVED_TERMS", true);
        Application.preferenceStore.putLong("LAUNCH_COUNT", 1L);
    }

    @Test
    public void j5MainShowsTopCategoriesAndUploadsInTabsThatFollowThePagerBackAndTheDrawer() throws Exception {
        logIn(ann);
        MainActivity main = (MainActivity) host.launch();
        Category pets = createCategory("Pets" + tag, R.id.visualizer_player_line3);
        upload("Cat" + tag, pets);
        upload("Dog" + tag, pets);
        logIn(bob);
        upload("Bird" + tag, pets);
        // Likes after this loop are Bird 2, Dog 1 and Cat 0, which is the order Top is expected to
        // show.
        for (String liked : new String[] {"Bird", "Bird", "Dog"}) {
            Application.appController.incrementLikes(one(Clip.class, liked + tag));
        }
        // Back on Main's first tab finishes it; a fresh launch builds the lists again so they
        // reflect the new likes.
        host.back();
        assertTrue(main.isFinishing());
        main = (MainActivity) host.launch();

        List<String> titles = asList("Top", "Categories", "My vocas", "My uploads");
        for (int i = 0; i < 4; i++) {
            assertEquals(titles.get(i), text(main.getActionBar().getTabAt(i).getCustomView(), R.id.tab_text));
        }
        expect(asList("Bird" + tag, "Dog" + tag, "Cat" + tag), page(main, 0), R.id.clip_name_textView);
        // Bird was uploaded while Bob was logged in, so upload passed "Bob" as the uploader name.
        assertEquals("by Bob", text(row(page(main, 0), "Bird" + tag), R.id.clip_uploader_textView));
        // Tabs and pager are checked both ways: choosing a tab moves the pager, and further down,
        // moving the pager selects the tab.
        main.getActionBar().setSelectedNavigationItem(1);
        assertEquals(1, main.pager.getCurrentItem());
        expect(asList("Pets" + tag), page(main, 1), R.id.category_name_textView);
        View petsRow = row(page(main, 1), "Pets" + tag);
        // Cat and Dog from Ann plus Bird from Bob make 3, all in Pets.
        assertEquals("3 clips", text(petsRow, R.id.category_clipsCount_textView));
        assertEquals("by Ann", text(petsRow, R.id.category_creator_textView));
        main.pager.setCurrentItem(3);
        assertEquals(3, main.getActionBar().getSelectedNavigationIndex());
        // My uploads shows only Bird because Bob is still the logged-in user.
        expect(asList("Bird" + tag), page(main, 3), R.id.clip_name_textView);

        // From a later tab, Back first returns to tab 0 and page 0; only a second Back finishes
        // Main.
        host.back();
        assertEquals(0, main.getActionBar().getSelectedNavigationIndex());
        assertEquals(0, main.pager.getCurrentItem());
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        View drawerList = main.findViewById(R.id.drawer_container_layout);
        tapActionBar(R.id.open_drawer);
        // The drawer slides through an animation, so frames must be drawn and the clock moved
        // before isDrawerOpen changes.
        frames();
        assertTrue(drawer.isDrawerOpen(drawerList));
        tapActionBar(R.id.open_drawer);
        frames();
        assertFalse(drawer.isDrawerOpen(drawerList));
        host.back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void j6CreateNeedsANameKeepsTheColourShownAndOnlyTheOwnerOfAnEmptyCategoryMayDeleteIt() throws Exception {
        // The checks run in order. A missing title is refused with a toast while the dialog stays.
        // Offline, the network error toast shows and no created toast appears. Online again, a
        // category with no swatch picked takes colour id "1", and one with line7 takes "7".
        logIn(ann);
        MainActivity main = (MainActivity) host.launch();
        drawer(DrawerItem.ADD_CATEGORY.ordinal());
        ((EditText) host.find(R.id.create_category_creator_name_textview)).setText("Ann");
        host.tap(R.id.create_category_ok_button);
        assertEquals("You must enter a category name", ShadowToast.getTextOfLatestToast());
        assertTrue(host.dialog().isShowing());
        host.dialog().cancel();
        host.settle();
        host.online(false);
        drawer(DrawerItem.ADD_CATEGORY.ordinal());
        ((EditText) host.find(R.id.create_category_title_textview)).setText("Offline" + tag);
        ((EditText) host.find(R.id.create_category_creator_name_textview)).setText("Ann");
        host.tap(R.id.create_category_ok_button);
        host.waitFor("the error", 5000, () -> main.getString(R.string.network_unavailable).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("Category Offline" + tag + " created"));
        host.online(true);
        Category plain = createCategory("Plain" + tag, null);
        assertEquals("1", plain.getColorId());
        // The owner is the logged-in user, whatever name is typed in the creator field.
        assertEquals(ParseUser.getCurrentUser().getObjectId(), plain.getUser().getObjectId());
        assertEquals("7", createCategory("Full" + tag, R.id.visualizer_player_line7).getColorId());
        upload("Clip" + tag, one(Category.class, "Full" + tag));

        main.getActionBar().setSelectedNavigationItem(1);
        main.refreshPage(1);
        expect(asList("Full" + tag, "Plain" + tag), page(main, 1), R.id.category_name_textView);
        // The clip count may fill in after the row appears, so it is polled rather than read once.
        host.waitFor("1 clips", 5000, () -> text(row(page(main, 1), "Full" + tag), R.id.category_clipsCount_textView).equals("1 clips"));
        // Full is Ann's but holds a clip, so no delete button is offered.
        assertEquals(View.GONE, row(page(main, 1), "Full" + tag).findViewById(R.id.delete_button).getVisibility());
        logIn(bob);
        main.refreshPage(1);
        // Plain is empty, but Bob does not own it, so again there is no delete button.
        assertEquals(View.GONE, row(page(main, 1), "Plain" + tag).findViewById(R.id.delete_button).getVisibility());

        logIn(ann);
        // row() builds the row anew through getView, so the button reflects Ann being logged in
        // again without a refresh.
        View delete = row(page(main, 1), "Plain" + tag).findViewById(R.id.delete_button);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        host.tap(R.id.ok);
        expect(asList("Full" + tag), page(main, 1), R.id.category_name_textView);
        // The deleted message is a toast with its own view, so its text is read from R.id.text
        // inside that view.
        assertEquals("Category Plain" + tag + " deleted", text(ShadowToast.getLatestToast().getView(), R.id.text));
        // one() returning null shows the category is gone from the backend, not just from the
        // list.
        assertEquals(null, one(Category.class, "Plain" + tag));
    }

    @Test
    public void j6ADeleteThatFailsShowsTheErrorAndNoDeletedMessage() throws Exception {
        logIn(ann);
        MainActivity main = (MainActivity) host.launch();
        Category twice = createCategory("Twice" + tag, null);
        main.getActionBar().setSelectedNavigationItem(1);
        main.refreshPage(1);
        expect(asList("Twice" + tag), page(main, 1), R.id.category_name_textView);
        // A delete is started directly through Parse ahead of the app's own, so the app's attempt
        // meets a category already being removed.
        twice.deleteInBackground(null); // from the user's other device, just before
        row(page(main, 1), "Twice" + tag).findViewById(R.id.delete_button).performClick();
        host.tap(R.id.ok);
        host.waitFor("the error", 5000, () -> main.getString(R.string.oops_try_again_later).equals(ShadowToast.getTextOfLatestToast()));
        // After the failed delete the list still holds the row.
        expect(asList("Twice" + tag), page(main, 1), R.id.category_name_textView);
    }

    @Test
    public void j7ACategoryScreenShowsItsColourNameAndClipsAndItsListFollowsADelete() throws Exception {
        logIn(ann);
        MainActivity main = (MainActivity) host.launch();
        Category toys = createCategory("Toys" + tag, R.id.visualizer_player_line5);
        upload("Kite" + tag, toys);
        upload("Ball" + tag, toys);
        upload("Song" + tag, createCategory("Music" + tag, null));
        main.getActionBar().setSelectedNavigationItem(1);
        main.refreshPage(1);
        expect(asList("Music" + tag, "Toys" + tag), page(main, 1), R.id.category_name_textView);
        row(page(main, 1), "Toys" + tag).findViewById(R.id.category_container).performClick();
        host.settle();

        CategoryClipsActivity toysScreen = host.front(CategoryClipsActivity.class);
        assertEquals("Toys" + tag, toysScreen.getTitle());
        // Swatch visualizer_player_line5 gives the screen a background equal to R.color.color_5.
        assertEquals(main.getResources().getColor(R.color.color_5),
                ((ColorDrawable) toysScreen.findViewById(R.id.clips_container).getBackground()).getColor());
        ListView clips = (ListView) toysScreen.findViewById(R.id.clips_listview);
        expect(asList("Ball" + tag, "Kite" + tag), clips, R.id.clip_name_textView);
        assertEquals(8, ((ListView) toysScreen.findViewById(R.id.left_drawer)).getCount());

        // Reporting Ball and confirming removes it from this screen's list.
        row(clips, "Ball" + tag).findViewById(R.id.clip_report_button).performClick();
        host.tap(R.id.ok);
        expect(asList("Kite" + tag), clips, R.id.clip_name_textView);
    }

    @Test
    public void j9SearchListsTheClipsWhoseNamesMatchATapOpensMakeVocaAndHomeOrOpenDrawerGoBack() throws Exception {
        logIn(ann);
        MainActivity main = (MainActivity) host.launch();
        Category birds = createCategory("Birds" + tag, null);
        upload("Owl hoots" + tag, birds);
        upload("Robin sings" + tag, birds);
        upload("Lark sings" + tag, birds);

        // Matching ignores case: "SINGS" plus the tag finds Lark and Robin and not Owl.
        search("SINGS" + tag);
        FindClipActivity found = host.front(FindClipActivity.class);
        ListView results = (ListView) found.findViewById(R.id.clips_listview);
        expect(asList("Lark sings" + tag, "Robin sings" + tag), results, R.id.clip_name_textView);
        // A second search stays on the same FindClipActivity and reloads its list, here to
        // nothing.
        search("zzz" + tag);
        assertEquals(found, host.front());
        assertEquals(0, ((ListView) found.findViewById(R.id.clips_listview)).getCount());
        // The tag alone, upper-cased, matches all three clips, since every name ends in it.
        search(tag.toUpperCase());
        results = (ListView) found.findViewById(R.id.clips_listview);
        expect(asList("Lark sings" + tag, "Owl hoots" + tag, "Robin sings" + tag), results, R.id.clip_name_textView);

        row(results, "Owl hoots" + tag).findViewById(R.id.clip_item_container).performClick();
        host.settle();
        // Tapping a result opens MakeVoca for that exact clip, identified by its object id.
        assertEquals(one(Clip.class, "Owl hoots" + tag).getObjectId(),
                host.front(MakeVocaActivity.class).getIntent().getStringExtra("SHOW_MAKE_VOCA_ACTIVITY_CLIP_ID"));
        host.back();
        // The action bar's home item leaves search and returns to the same Main instance.
        shadowOf(found).clickMenuItem(android.R.id.home);
        host.settle();
        assertEquals(main, host.front());
        search("owl" + tag);
        tapActionBar(R.id.open_drawer);
        host.settle();
        assertEquals(main, host.front());
    }

    /**
     * The callback sets done on success and on error alike, so the wait ends either way and a
     * refused log-in shows only in later checks.
     */
    private void logIn(String email) {
        boolean[] done = {false};
        ParseUser.logInInBackground(email, "secret1", new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                done[0] = true;
            }
        });
        host.waitFor("log-in", 5000, () -> done[0]);
    }

    /**
     * The row is built through the adapter and passed to performItemClick, with the position
     * doubling as the id, so the item listener runs as on a tap.
     */
    private void drawer(int position) {
        ListView drawer = (ListView) host.front().findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        host.settle();
    }

    /** Through Main's drawer and the dialog; a null swatch leaves the picker untouched. */
    private Category createCategory(String name, Integer swatch) throws Exception {
        drawer(DrawerItem.ADD_CATEGORY.ordinal());
        Dialog dialog = host.dialog();
        // The picker is opened first so the swatch's view exists to be tapped.
        if (swatch != null) {
            host.tap(R.id.create_category_color_picker);
            host.tap(swatch);
        }
        ((EditText) dialog.findViewById(R.id.create_category_title_textview)).setText(name);
        ((EditText) dialog.findViewById(R.id.create_category_creator_name_textview)).setText("Ann");
        // The creator field always says "Ann", whoever is logged in.
        dialog.findViewById(R.id.create_category_ok_button).performClick();
        host.settle();
        // The success toast signals the save finished. Only then is the category read back by
        // name, so callers get the stored object with its id.
        host.waitFor("created", 5000, () -> ("Category " + name + " created").equals(ShadowToast.getTextOfLatestToast()));
        return one(Category.class, name);
    }


    /** The upload dialog's call, after processing cached a thumbnail; MakeVoca opens, then back. */
    private void upload(String name, Category category) throws Exception {
        Activity screen = host.front();
        // uploadClip is called after a thumbnail is cached at ClipController.TEMP_IMAGE_FILE, so a
        // blank 8x8 PNG is written there first.
        FileUtils.writeBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), ClipController.TEMP_IMAGE_FILE, Bitmap.CompressFormat.PNG);
        boolean[] saved = {false};
        // The uploader name is "Bob" when Bob's account is current, else "Ann". The name's bytes
        // are passed as the video data.
        Application.appController.uploadClip(screen, name, ParseUser.getCurrentUser().getEmail().equals(bob) ? "Bob" : "Ann",
                category, name.getBytes(), new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        saved[0] = true;
                    }
                });
        host.waitFor("upload", 10000, () -> saved[0]);
        // Backs out of whatever the upload opened until the calling screen is in front again, so
        // the next step starts where this one did.
        while (host.front() != screen) {
            host.back();
        }
    }

    /** The stored object of that class and name, or null. */
    private <T extends ParseObject> T one(Class<T> type, String name) {
        List<T> found = new ArrayList<>();
        boolean[] done = {false};
        // Queries by the name field and keeps the first match; names carry the tag, so at most one
        // object from this test matches.
        ParseQuery.getQuery(type).whereEqualTo("name", name).findInBackground(new FindCallback<T>() {
            @Override
            public void done(List<T> objects, ParseException e) {
                found.addAll(objects);
                done[0] = true;
            }
        });
        host.waitFor("query", 5000, () -> done[0]);
        return found.isEmpty() ? null : found.get(0);
    }

    private void search(String query) {
        // The SearchView sits in the action bar under R.id.search_button. It is expanded before
        // setQuery, whose true flag submits at once.
        SearchView searchView = (SearchView) host.front().getWindow().getDecorView().findViewById(R.id.search_button);
        searchView.setIconified(false);
        searchView.setQuery(query, true);
        // Results load behind LoadingDialog, so its hiding marks the end of the search.
        host.waitFor("the results", 5000, () -> !LoadingDialog.getDialog().isShowing());
    }

    private void tapActionBar(int item) {
        host.front().getWindow().getDecorView().findViewById(item).performClick();
        host.settle();
    }

    /** The display's frames, which run the drawer's animation. */
    private void frames() {
        // Bitmap.createBitmap rejects zero sizes, so the window must already be laid out. Five
        // draws, each followed by advancing the clock 100, let the drawer's animation run.
        View decor = host.front().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 5; i++) {
            decor.draw(canvas);
            host.advance(100);
        }
    }

    private static ListView page(MainActivity main, int position) {
        // On Main each page's root view is the ListView itself.
        return (ListView) main.getPageAt(position).getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the list, loaded in the background, to hold these rows of this test's, in order. */
    private void expect(List<String> expected, ListView list, int nameId) {
        // waitFor fails with an AssertionError on timeout; catching it and asserting again reports
        // the expected rows against the actual ones.
        try {
            host.waitFor("the list", 5000, () -> expected.equals(names(list, nameId)));
        } catch (AssertionError e) {
            assertEquals(expected, names(list, nameId));
        }
    }

    /** This test's rows of a list (other tests' data share the backend); taps each load-more cell. */
    private List<String> names(ListView list, int nameId) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter counts as an empty list. The count is read anew each pass, since
        // load-more cells make it grow.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // A null item marks the load-more cell. Clicking it and waiting for the count to
            // change loads the next page. Then i-- revisits the same index, which now holds a new
            // row or another load-more cell. With 20 rows and the cell at index 20, index 20 is
            // read again after the load.
            if (adapter.getItem(i) == null) {
                int count = adapter.getCount();
                row.performClick();
                host.waitFor("the next page", 5000, () -> adapter.getCount() != count);
                i--;
            } else if (text(row, nameId).endsWith(tag)) {
                names.add(text(row, nameId));
            }
        }
        return names;
    }

    private View row(ListView list, String name) {
        // Rows are built fresh through getView, so clicks on them run the adapter's listeners for
        // that item. Both name ids are tried so one helper serves clip and category lists. No
        // match throws an AssertionError naming the row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[] {R.id.clip_name_textView, R.id.category_name_textView}) {
                if (row.findViewById(id) != null && name.equals(text(row, id))) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row " + name);
    }
}
