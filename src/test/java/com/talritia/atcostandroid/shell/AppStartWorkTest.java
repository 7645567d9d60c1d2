/*
 * Robolectric tests of the work the application's onCreate does when it starts, run against the
 * local ShopServer that AppHost starts. One test waits until the store details and settings sit in
 * the static caches of the two repo implementations, then checks what later callers get against
 * the server's seed. The other checks that a stored version code that differs clears the shared
 * preferences only once. The cache helpers read or empty those static fields by reflection.
 * tearDown clears the static session id and resets AppHost, so no test sees another's session or
 * server.
 */
package com.talritia.atcostandroid.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.BuildConfig;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.store.StoreApiRepo;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepo;
import com.talritia.atcostandroid.data.storesettings.StoreSettingsRepoImpl;
import com.talritia.atcostandroid.data.storesettings.pojo.StoreSettingsPojo;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The work TalriTiaApplication.onCreate does at every start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartWorkTest {

    /**
     * The tests call onCreate on this instance themselves, each time after their own setup is in
     * place.
     */
    private final TalriTiaApplication app = (TalriTiaApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // SESSION_ID is static and outlives the test, so it is cleared here to keep the next test
        // from reusing this test's session.
        TalriTiaApplication.SESSION_ID = null;
        AppHost.reset();
    }

    /** The start fetches the store details and settings from the server and keeps them for later callers. */
    @Test
    public void startFetchesStoreDetailsAndSettingsAndKeepsThem() throws Exception {
        ShopServer server = AppHost.start();
        // Emptying storePojo first means the wait below can only pass on a fetch made by this
        // onCreate call.
        setCache(StoreApiRepoImpl.class, "storePojo");
        app.onCreate();
        // The fetch is asynchronous, so this polls until both static caches are non-null.
        AppHost.waitFor("the store details and settings", () -> cache(StoreApiRepoImpl.class, "storePojo") != null
                && cache(StoreSettingsRepoImpl.class, "storeSettingsPojo") != null);

        // Later callers get them at once (the cache), as the server holds them.
        StorePojo[] store = {null};
        // Anonymous callbacks can only capture effectively final locals, so each result goes into
        // a one-element array. If the callback has not run by the assertions, store[0] stays null
        // and they fail.
        new StoreApiRepoImpl().getStoreDetails(new StoreApiRepo.GetStoreApiCallback() {
            @Override public void getStoreApi(StorePojo pojo) { store[0] = pojo; }
            @Override public void onFailure(Throwable t) { }
        }, false);
        StoreSettingsPojo[] settings = {null};
        new StoreSettingsRepoImpl().getStoreSettings(new StoreSettingsRepo.StoreSettingsApiCallback() {
            @Override public void getStoreSettings(StoreSettingsPojo pojo) { settings[0] = pojo; }
            @Override public void onFailure(Throwable t) { }
        }, false);
        // Expected values come from the seed the server holds, not from literals.
        JsonObject seed = server.state.data.getAsJsonObject("store");
        assertEquals(seed.get("store_telephone").getAsString(), store[0].getData().getStoreTelephone());
        assertFalse("store_stock_checkout is \"0\"", new StoreApiRepoImpl().getStockCheckoutStatus());
        JsonObject seedSettings = server.state.data.getAsJsonObject("store_settings");
        List<String> slots = new ArrayList<>();
        // The seed keeps the delivery times as a JSON array inside a string. Each slot's label is
        // read from its key "1", in order, so the app's slot list must match in content and in
        // order.
        JsonParser.parseString(seedSettings.get("quickcheckout_delivery_times").getAsString()).getAsJsonArray()
                .forEach(slot -> slots.add(slot.getAsJsonObject().get("1").getAsString()));
        assertEquals(slots, settings[0].getData().getDeliverySlots());
        // The unavailable dates are comma separated, so "a,b,c" splits into 3 parts and the app
        // must hold 3 dates.
        assertEquals(seedSettings.get("quickcheckout_delivery_unavailable").getAsString().split(",").length,
                settings[0].getData().getUnavailableDates().size());
        // The first date must not keep the HTML-escaped quote entity.
        assertFalse(settings[0].getData().getUnavailableDates().get(0).contains("&quot;"));
    }

    /** A stored version code that differs empties the preferences once; the same code does not. */
    @Test
    public void anUpdateEmptiesThePreferencesOnce() {
        SharedPreferences prefs = SharedPrefUtil.getInstance(app).getSharedPrefObj();
        // commit writes at once, so onCreate sees a version code one below the build's and treats
        // the start as an update.
        prefs.edit().putInt("app_version_code", BuildConfig.VERSION_CODE - 1).putString("address_id", "1").commit();
        app.onCreate();
        assertFalse(prefs.contains("address_id"));
        assertEquals(BuildConfig.VERSION_CODE, prefs.getInt("app_version_code", 0));

        // The version code now matches, so this second start must keep the value written here.
        prefs.edit().putString("address_id", "1").commit();
        app.onCreate();
        assertEquals("1", prefs.getString("address_id", null));
    }

    /**
     * Passing null to get works only because the field is static. Reflective failures become
     * IllegalStateException, so the waitFor lambda, which cannot throw checked exceptions, can
     * call this.
     */
    private static Object cache(Class<?> repo, String name) {
        try {
            Field field = repo.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties a repo's static cache, which AppHost.reset does not reach. */
    private static void setCache(Class<?> repo, String name) throws ReflectiveOperationException {
        Field field = repo.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver sets the static field, so the repo's cache is empty for every later
        // caller.
        field.set(null, null);
    }
}
