package com.talritia.atcostandroid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.LaunchActivity;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.environment.Environment;
import com.talritia.atcostandroid.environment.EnvironmentSelectionActivity;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The host's part, which a device does and Robolectric does not: the manifest's content providers
 * (Firebase, Picasso, ...), the sticky battery status, the shop stand-in server on 127.0.0.1, and the "Custom ConfigUrl"
 * environment saved as that server's URL. Also waits on the main looper for Retrofit's answers.
 */
public final class AppHost {

    private static ShopServer server;

    private AppHost() {
    }

    /** The stand-in server of the running test. */
    public static ShopServer server() {
        return server;
    }

    /** Sets up the providers and points the app at a new stand-in server, seeded afresh. */
    public static ShopServer start() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            if (server != null) {
                server.stop();
            }
            server = ShopServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class), info.authority);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The battery status a device always has as a sticky broadcast.
        app.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_PLUGGED, 0));
        Environment environment = new Environment();
        environment.setEnv_name("Custom ConfigUrl");
        environment.setEnv_url(server.url());
        SharedPrefUtil.getInstance(app).saveEnvironment(environment);
        return server;
    }

    /**
     * The start as a user goes through it: the environment screen's Continue (session, and a new
     * sign-in when credentials are stored, as after an earlier sign-in as the seeded customer),
     * then BaseActivity with the extras the environment screen hands it.
     */
    public static BaseActivity launchShell(boolean signedIn) {
        if (signedIn) {
            new SignInRepoImpl().storeUserCredentials("jane@shop.example", "secret123", false, 0, "9876543210");
            SharedPrefUtil.getInstance(null).getSharedPrefEditorObj().putString("address_id", "1").commit();
        }
        return continueToShell(Robolectric.buildActivity(EnvironmentSelectionActivity.class).setup().get());
    }

    /**
     * The start from the launcher with the intent it gets (a notification's tap, a link):
     * LaunchActivity, the environment screen it opens with the extras handed on, Continue, shell.
     */
    public static BaseActivity launch(Intent start) {
        start.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, start).setup().get();
        waitFor("the environment screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        return continueToShell(Robolectric.buildActivity(EnvironmentSelectionActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get());
    }

    /**
     * The environment screen's Continue, then BaseActivity with the extras that screen hands it
     * (the started list is the whole app's: earlier starts are passed over).
     */
    private static BaseActivity continueToShell(EnvironmentSelectionActivity environment) {
        environment.findViewById(R.id.continue_btn).performClick();
        Intent[] next = new Intent[1];
        waitFor("the environment screen to open BaseActivity", () -> {
            idleFor(100);
            for (Intent started; next[0] == null && (started = shadowOf(environment).getNextStartedActivity()) != null; ) {
                next[0] = started.getComponent() != null
                        && BaseActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
            }
            return next[0] != null;
        });
        BaseActivity shell = Robolectric.buildActivity(BaseActivity.class, next[0]).setup().visible().get();
        idleFor(500);
        return shell;
    }

    /** Runs the main looper until the condition holds, as Retrofit's answers arrive. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper for a while (posted delays included). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The screen on show: the fragment in main_container. */
    public static Fragment screen(BaseActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Waits until the screen in main_container is of this type. */
    public static <T extends Fragment> T screen(BaseActivity shell, Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            idleFor(50);
            return type.isInstance(screen(shell));
        });
        return type.cast(screen(shell));
    }

    /** The text the TextView with this id under parent shows (spaces at its ends aside). */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    /** A layout pass in a 1080 x height window, so a list has its rows as children. */
    public static <T extends View> T layout(T view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /**
     * Forgets the app's singletons and caches between tests: each test gets a new Application, but
     * static fields live on in this class loader.
     */
    public static void reset() {
        // Answers still on their way belong to the test that asked: let them arrive first.
        long deadline = System.currentTimeMillis() + 5000;
        while (server != null && server.active.get() > 0 && System.currentTimeMillis() < deadline) {
            sleep(10);
        }
        // and Retrofit's calls still running hand their answers to the main looper before they end.
        try {
            Field clientField = Class.forName("com.talritia.atcostandroid.util.RetrofitHelper").getDeclaredField("client");
            clientField.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) clientField.get(null);
            while (client != null && client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline) {
                sleep(10);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        for (String name : new String[]{"com.talritia.atcostandroid.util.SharedPrefUtil",
                "com.talritia.atcostandroid.util.RetrofitHelper", "com.talritia.atcostandroid.base.TinyDB",
                "com.talritia.atcostandroid.TalriTiaApplication", "com.talritia.atcostandroid.data.cart.CartRepoImpl",
                "com.talritia.atcostandroid.data.membership.MembershipRepoImpl",
                "com.talritia.atcostandroid.data.storesettings.StoreSettingsRepoImpl",
                "com.talritia.atcostandroid.data.category.CategoryRepoImpl", "com.talritia.atcostandroid.base.BaseActivity",
                "com.talritia.atcostandroid.home.HomePresenter"}) {
            try {
                for (Field field : Class.forName(name).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()
                            && field.getType() != String.class || Modifier.isStatic(modifiers) && (field.getName().equals("SESSION_ID") || field.getName().equals("SEARCH_TERM"))) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
