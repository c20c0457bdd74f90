/*
 * Drives the app inside Robolectric the way the system would. It keeps its own stack of
 * ActivityControllers and a map of running services, and after every step settle runs the main
 * looper while follow turns what the app recorded into real lifecycle calls and delivered results:
 * started activities and services, stopped services, finished screens and permission requests.
 * Screens outside the app are logged in left, and result requests among them wait in outside until
 * pick answers them. The driver's steps find views by resource id name in the top window, act on
 * them, and settle again. The static current field ties the BindingInstrumentation shadow to the
 * live instance, so a driver must exist before the app binds a service.
 */
package com.solraro.mifengtech.mmyueche.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Handler;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in the Robolectric host the way Android would: it starts the activities and services the app asks
 * for, hands results back, and plays a driver's steps on the top window. Used by the start command and the tests.
 */
public class AppDriver {

    /** Binds the app's own services for real: Robolectric alone connects a bound service with a null binder. */
    @Implements(Instrumentation.class)
    public static class BindingInstrumentation extends ShadowInstrumentation {
        /**
         * Handles an intent whose class lies under the driver's own package prefix while a driver
         * exists: the service is built or reused through the driver and its real onBind result is
         * handed to the connection. Every other intent takes Robolectric's default path.
         */
        @Override
        protected ServiceConnectionDataWrapper getServiceConnectionDataWrapper(Intent intent) {
            ComponentName component = intent.getComponent();
            if (current != null && component != null && component.getClassName().startsWith(AppDriver.class.getPackage().getName())) {
                // service creates and starts the service on first use, so binding a service that
                // was never started also runs its onCreate and one onStartCommand.
                Service service = current.service(component.getClassName(), intent);
                return new ServiceConnectionDataWrapper(component, service.onBind(intent));
            }
            return super.getServiceConnectionDataWrapper(intent);
        }
    }

    /**
     * Keeps a receiver registered while any context still holds it, as Android does: Robolectric alone drops every
     * registration of a receiver object when one context unregisters it.
     */
    @Implements(className = "android.app.ContextImpl")
    public static class ReceiversPerContext extends ShadowContextImpl {
        /**
         * Counts registrations per receiver object by identity across all contexts. The map is
         * static, so every context shares it and it outlives a driver.
         */
        private static final Map<BroadcastReceiver, Integer> registrations = new IdentityHashMap<>();

        private static void count(BroadcastReceiver receiver) {
            if (receiver != null) {
                // Registering one receiver from two contexts leaves a count of 2.
                registrations.merge(receiver, 1, Integer::sum);
            }
        }

        @Override
        protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            count(receiver);
            return super.registerReceiver(receiver, filter);
        }

        @Override
        protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
            count(receiver);
            return super.registerReceiver(receiver, filter, flags);
        }

        @Override
        protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
            count(receiver);
            return super.registerReceiver(receiver, filter, permission, handler);
        }

        @Override
        protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
            count(receiver);
            return super.registerReceiver(receiver, filter, permission, handler, flags);
        }

        @Override
        protected void unregisterReceiver(BroadcastReceiver receiver) {
            // With a count of 2 the first unregister only lowers it to 1 and keeps Robolectric's
            // registration. The second removes the entry and unregisters for real. A receiver that
            // was never counted goes straight to the real unregister.
            Integer held = registrations.get(receiver);
            if (held != null && held > 1) {
                registrations.put(receiver, held - 1);
                return;
            }
            registrations.remove(receiver);
            super.unregisterReceiver(receiver);
        }
    }

    /**
     * The most recently constructed driver, read by BindingInstrumentation. It stays null until
     * one is built, and a new driver replaces it.
     */
    private static AppDriver current;

    public final Backend backend;
    /**
     * Screens in start order, oldest first. The last one is the top, and only this list decides
     * what top returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * For each screen started for a result, the caller, request code and intent, which close uses
     * to deliver the result.
     */
    private final Map<Activity, Object[]> callers = new HashMap<>();
    /**
     * Running services by class name. An entry is removed when the app stops that service.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Requests for a result that leave the app (camera, gallery …): {intent, caller}. */
    private final List<Object[]> outside = new ArrayList<>();
    /** Every screen the app asked for that is not its own (other apps, the dialer …), oldest first. */
    public final List<Intent> left = new ArrayList<>();
    /** Permission requests made through Activity.requestPermissions that have been answered. */
    private final Map<Object, Boolean> answeredPermissions = new IdentityHashMap<>();
    private Toast lastToast;
    /** Set by home() until the app starts a screen again. */
    private boolean background;
    /** Set by the first launch(): the device is set up and the app has started once. */
    private boolean launched;
    /** When set, an app exception while following activities is printed instead of thrown (the start command). */
    public boolean lenient;

    public AppDriver(Backend backend) {
        this.backend = backend;
        // Publishes the backend's url as the mm.server system property before any app code runs
        // under this driver.
        System.setProperty("mm.server", backend.url());
        // as a phone's window manager: a window keeps the size it asks for and is kept inside the display (Robolectric
        // alone gives a wrap-content window the whole screen's height and places it at its offset, e.g. below the screen)
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        // The instance becomes current here, before any step can make the app bind a service.
        current = this;
        // the host decodes no media: every sound the app loads plays as a short silent clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the manifest's launcher activity, as the driver taps the app's icon. A second start first closes every
     * screen, as the driver does before tapping the icon again; the app's saved data stays.
     */
    public Activity launch() {
        // A repeat launch finishes and closes the screens from the top down without resuming the
        // ones below, so each is destroyed and any pending result reaches a caller that is still
        // alive.
        if (launched) {
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> closing = stack.get(stack.size() - 1);
                closing.get().finish();
                close(closing, false);
            }
            background = false;
        } else {
            // First launch only: every permission the manifest requests is granted, so
            // checkSelfPermission reports them held and follow answers requests with grants. The
            // connectivity sticky broadcast and a resolvable camera are set up as well.
            launched = true;
            // a driver who has allowed what the app asks for
            shadowOf(app()).grantPermissions(requestedPermissions());
            // the system's sticky broadcast that a device holds while it is online
            app().sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            // a camera app, outside this one (its pictures are handed in by pick)
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new android.content.pm.ActivityInfo();
            camera.activityInfo.packageName = "com.android.camera";
            camera.activityInfo.name = "com.android.camera.Camera";
            // The capture intent now resolves, and because the camera's class is not in this
            // process, open records it as outside the app.
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        // The first launcher activity found is used, and a manifest without one fails here with an
        // index error.
        main.setClassName(app(), found.get(0).activityInfo.name);
        // -1 and no caller: the launch is not for a result.
        open(main, null, -1);
        settle();
        return top();
    }

    /** Starts a screen with the intent the app itself would build, on top of the current one. */
    public Activity start(Intent intent) {
        // The current top is passed as caller, but with -1 no result is sent back to it.
        open(intent, top(), -1);
        settle();
        return top();
    }

    private static String[] requestedPermissions() {
        try {
            // The manifest's uses-permission list, as read by the package manager.
            return app().getPackageManager().getPackageInfo(app().getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the newest open camera or gallery request with this image, as the driver taking or picking it. */
    public void pick(File image) throws Exception {
        // Answers the newest request first, and throws an index error when none is pending.
        Object[] request = outside.remove(outside.size() - 1);
        Intent intent = (Intent) request[0];
        // A capture request names an output Uri: the image is written there and the result data
        // stays empty. A request without one gets a file Uri to a cache copy as its data.
        android.net.Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (output != null) {
            // written through the descriptor: closing the resolver's own stream needs java.io opened to the host
            android.os.ParcelFileDescriptor descriptor = app().getContentResolver().openFileDescriptor(output, "w");
            // The stream wraps the descriptor rather than the resolver's own stream, and
            // try-with-resources closes it once the copy ends.
            try (java.io.OutputStream out = new FileOutputStream(descriptor.getFileDescriptor())) {
                java.nio.file.Files.copy(image.toPath(), out);
            }
        } else {
            File copy = new File(app().getCacheDir(), image.getName());
            java.nio.file.Files.copy(image.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            data.setData(android.net.Uri.fromFile(copy));
        }
        // The caller always gets RESULT_OK, and settle then lets it react.
        shadowOf((Activity) request[1]).receiveResult(intent, Activity.RESULT_OK, data);
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until the app is quiet: no pending task, answer, started activity or service. */
    public void settle() {
        // quietSince moves forward whenever anything happens. The method returns once 250 ms of
        // wall time pass with nothing busy, or returns silently after 15 s. One busy pass at 100
        // ms therefore puts the earliest return past 350 ms.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            // A looper that was not idle before idle() ran its due tasks counts as busy for this
            // pass.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            // a changed window is drawn, as on a screen, and the frame takes its time: the host lays windows out but
            // draws none, and scrolling containers (a pager's page change, a scroll to a field) move on only as they draw
            View root = window();
            Duration frameDelay = org.robolectric.shadows.ShadowChoreographer.getFrameDelay();
            // Drawing runs only when the window is dirty, and the clock then moves one frame delay
            // so the work that drawing posts comes due.
            if (root != null && root.isDirty()) {
                root.draw(new Canvas());
                shadowOf(Looper.getMainLooper()).idleFor(frameDelay);
            }
            // the next frame (layout and drawing) is due one frame delay ahead on the app's clock: let it come, as on a screen
            long frame = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - android.os.SystemClock.uptimeMillis();
            if (frame > 0 && frame <= frameDelay.toMillis()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frame));
            }
            busy |= follow();
            // an answer still on its way from the backend
            busy |= com.common.core.http.OkHttpUtils.getClient().dispatcher().runningCallsCount() > 0;
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 250) {
                return;
            }
            // The 10 ms wall-clock pause gives background threads, such as HTTP callbacks, time to
            // progress between passes.
            sleep(10);
        }
    }

    /** Lets time pass on the app's clock (delayed tasks, countdowns), then settles. */
    public void waitFor(long ms) {
        // Moves the clock in steps of at most 100 ms, so 250 ms runs 100, 100 and 50, with follow
        // after each step so that a screen a timer starts opens at its moment.
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - done)));
            follow();
        }
        settle();
    }

    /**
     * Works in this order: permission requests, started activities, stopped services, started
     * services, then finished screens. It returns whether any of them changed anything.
     */
    private boolean follow() {
        boolean changed = false;
        Application app = app();
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Robolectric records Activity.requestPermissions without a prompt: answer it with what the driver has allowed
            Activity asking = stack.get(i).get();
            ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
            // The shadow keeps returning a screen's last request, so answeredPermissions marks
            // each request object once. A new request from the same screen is a new object and
            // gets answered too.
            if (request != null && answeredPermissions.put(request, true) == null) {
                int[] grants = new int[request.requestedPermissions.length];
                for (int k = 0; k < grants.length; k++) {
                    // Each answer is whatever the app holds now, which is a grant for every
                    // manifest permission unless a test revoked it.
                    grants[k] = app.checkSelfPermission(request.requestedPermissions[k]);
                }
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants);
                // Delivered under the platform's internal key for permission requests, so the
                // screen's onRequestPermissionsResult runs.
                shadowOf(asking).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
                changed = true;
            }
        }
        ShadowActivity.IntentForResult next;
        // Each recorded start opens on top of the current top, which becomes its caller, with the
        // recorded request code.
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            try {
                open(next.intent, top(), next.requestCode);
            } catch (RuntimeException e) {
                fail("starting " + next.intent, e);
            }
            changed = true;
        }
        // The shadow's separate plain record of started activities is emptied as well, because the
        // starts were handled from the for-result list.
        shadowOf(app).clearNextStartedActivities();
        Intent service;
        // stops first: the app stops a service before it starts it again (the two lists lose their order)
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            // A stop for an unnamed or unknown service is consumed without effect.
            ServiceController<? extends Service> controller = service.getComponent() == null ? null
                    : services.remove(service.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
            changed = true;
        }
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (service.getComponent() != null) {
                try {
                    ServiceController<? extends Service> controller = services.get(service.getComponent().getClassName());
                    if (controller == null) {
                        service(service.getComponent().getClassName(), service);
                    } else {
                        // An already running service only gets onStartCommand again, with the new
                        // intent.
                        controller.withIntent(service).startCommand(0, 1);
                    }
                } catch (RuntimeException e) {
                    fail("starting " + service, e);
                }
            }
            changed = true;
        }
        // Scans from the top down. Closing the top as wasTop resumes the screen below it, and
        // after a removal i is kept within the shorter stack before the next step down.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing() || controller.get().isDestroyed()) {
                changed = true;
                close(controller, i == stack.size() - 1);
                i = Math.min(i, stack.size());
            }
        }
        return changed;
    }

    private Service service(String className, Intent intent) {
        ServiceController<? extends Service> controller = services.get(className);
        if (controller == null) {
            // A new service is created and gets one onStartCommand before it is stored.
            controller = Robolectric.buildService(serviceClass(className), intent).create().startCommand(0, 1);
            services.put(className, controller);
        }
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity caller, int requestCode) {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = null;
        try {
            // A component that is not a class in this process, or no component at all as with an
            // implicit intent, leaves type null and counts as outside the app.
            type = component == null ? null : (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // the system's permission prompt: answered in follow() from the recorded request
            return;
        }
        if (type == null && caller != null && android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
            // the system's "display over other apps" screen: the driver switches it on and comes back
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            // The caller gets RESULT_CANCELED with no data and is left to read the switched-on
            // setting itself.
            if (requestCode >= 0) {
                shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        if (type == null && caller != null && android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(intent.getAction())) {
            // the system's "install unknown apps" screen: the driver allows it and comes back
            shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
            // As with the overlay screen, the setting is switched on and the caller gets
            // RESULT_CANCELED with no data.
            if (requestCode >= 0) {
                shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            return;
        }
        if (type == null) {
            System.out.println("(outside the app) " + intent);
            // Any other screen leaves the app: it is logged in left, and a request for a result
            // also waits in outside for pick.
            left.add(intent);
            if (requestCode >= 0 && caller != null) {
                outside.add(new Object[]{intent, caller});
            }
            return;
        }
        // a screen the app starts while in the background brings it to the front
        boolean fromBackground = background;
        // Any screen the app starts ends background mode.
        background = false;
        for (ActivityController<? extends Activity> existing : stack) {
            // Either flag counts as single-top here, so CLEAR_TOP also reuses only the top screen
            // unless the class is singleTask or singleInstance.
            boolean singleTop = (intent.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0;
            // An existing instance is reused when its class is singleTask or singleInstance, or
            // when the start is single-top and it is already on top. The screens above it are
            // finished first, then it gets onNewIntent.
            if (existing.get().getClass() == type && (singleTask(type) || singleTop && existing == stack.get(stack.size() - 1))) {
                while (stack.get(stack.size() - 1) != existing) {
                    stack.get(stack.size() - 1).get().finish();
                    // From the background the screens above close without resuming the one below,
                    // since the reused screen is restarted just after.
                    close(stack.get(stack.size() - 1), !fromBackground);
                }
                existing.newIntent(intent);
                if (fromBackground) {
                    existing.restart().resume();
                }
                return;
            }
        }
        // From the background nothing below is paused or stopped, because home already stopped the
        // top.
        ActivityController<? extends Activity> below = stack.isEmpty() || fromBackground ? null : stack.get(stack.size() - 1);
        if (below != null) {
            // The old top pauses before the new screen is set up and stops only afterwards, in the
            // order Android uses.
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        if (requestCode >= 0 && caller != null) {
            // Keyed by the new activity, so close can find the caller when that activity goes
            // away.
            callers.put(controller.get(), new Object[]{caller, requestCode, intent});
        }
        controller.setup();
        // A screen that finished itself while the new one started is left for follow to close
        // rather than stopped here.
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    private boolean singleTask(Class<?> type) {
        try {
            // Read from the manifest, and any lookup failure counts as standard launch mode.
            int mode = app().getPackageManager().getActivityInfo(new ComponentName(app(), type), 0).launchMode;
            return mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        } catch (Exception e) {
            return false;
        }
    }

    private void close(ActivityController<? extends Activity> controller, boolean wasTop) {
        stack.remove(controller);
        Activity activity = controller.get();
        // as Android does: the screen below comes back before the closing one stops (the app never seems to leave the front)
        boolean below = wasTop && !stack.isEmpty();
        try {
            // Lifecycle calls are skipped for a screen that is already destroyed. A top closing
            // over another screen only pauses here.
            if (!activity.isDestroyed()) {
                controller.pause();
                if (!below) {
                    controller.stop().destroy();
                }
            }
        } catch (RuntimeException e) {
            fail("closing " + activity, e);
        }
        Object[] caller = callers.remove(activity);
        // The result goes only to a caller that is still alive, with whatever result the closing
        // screen set, and is matched by the original intent.
        if (caller != null && !((Activity) caller[0]).isDestroyed()) {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf((Activity) caller[0]).receiveResult((Intent) caller[2], shadow.getResultCode(), shadow.getResultIntent());
        }
        if (below) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            try {
                // The screen below restarts and resumes before the closing one stops and is
                // destroyed.
                top.restart().resume();
            } catch (RuntimeException e) {
                fail("resuming " + top.get(), e);
            }
            try {
                if (!activity.isDestroyed()) {
                    controller.stop().destroy();
                }
            } catch (RuntimeException e) {
                fail("closing " + activity, e);
            }
        }
    }

    /**
     * Rethrows unless lenient. Lenient mode prints the error and stack and carries on, so one
     * failing screen does not end a start-command session.
     */
    private void fail(String what, RuntimeException e) {
        if (!lenient) {
            throw e;
        }
        System.out.println("!! app error while " + what + ": " + e);
        e.printStackTrace(System.out);
    }

    // ---- the driver's steps

    /** The showing dialog, if any. */
    public Dialog dialog() {
        // the newest showing one; a dialog of a screen below the top one is covered by it
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first, so a stacked dialog wins over the one beneath it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            android.content.Context owner = dialog.getContext();
            // Unwraps context wrappers, such as a themed context, to reach the owning activity.
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // A dialog whose context leads to no activity counts wherever it was shown.
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == top())) {
                return dialog;
            }
        }
        return null;
    }

    /** The driver presses Home: the top screen stops and the app is in the background until it starts a screen. */
    public void home() {
        // Home while already in the background does nothing beyond settling.
        if (!stack.isEmpty() && !background) {
            stack.get(stack.size() - 1).pause().stop();
            background = true;
        }
        settle();
    }

    /** The driver taps the app's icon again: the app comes back to the front where it was left. */
    public void reopen() {
        if (!stack.isEmpty() && background) {
            background = false;
            // The top screen restarts and resumes, and nothing else on the stack is touched.
            stack.get(stack.size() - 1).restart().resume();
        }
        settle();
    }

    /** The root view of the top window: the showing dialog, else the top activity; in the background, a bubble the app shows over other apps. */
    public View window() {
        if (background) {
            View bubble = null;
            // Among the app's shown overlay windows, the last one listed is used, and null when
            // there is none.
            for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(app().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
                if (view.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && view.isShown()
                        && ((android.view.WindowManager.LayoutParams) view.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                    bubble = view;
                }
            }
            return bubble;
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** The index-th shown view with this R.id name in the top window (0 = the first). */
    public View view(String idName, int index) {
        // Ids are resolved by name at run time. An unknown name fails here, apart from the error
        // for a known id with no shown view.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no R.id." + idName);
        }
        List<View> found = new ArrayList<>();
        collect(window(), id, found);
        // index counts shown views in depth-first order, so index 1 is the second match met.
        if (found.size() <= index) {
            throw new IllegalStateException("no shown view " + idName + "[" + index + "] on " + describeTop());
        }
        return found.get(index);
    }

    public View view(String idName) {
        return view(idName, 0);
    }

    private static void collect(View view, int id, List<View> found) {
        // A hidden view hides its whole subtree, so nothing under it is collected.
        if (view == null || !view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }

    /**
     * The view, if a finger can reach it: enabled, with a size, and inside the window once scrolled into view (as a
     * finger scrolls a list or a page to it first).
     */
    private View reachable(View view) {
        if (!view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("can't tap " + describe(view) + ": " + (view.isEnabled() ? "no size" : "disabled"));
        }
        // Asks the parents to scroll the whole view into sight at once, then requires some of it
        // to lie inside the window.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new IllegalStateException("can't tap " + describe(view) + ": outside the window");
        }
        return view;
    }

    private static String describe(View view) {
        return app().getResources().getResourceEntryName(view.getId()) + " at " + view.getLeft() + "," + view.getTop()
                + " " + view.getWidth() + "x" + view.getHeight();
    }

    public void click(String idName) {
        click(idName, 0);
    }

    public void click(String idName, int index) {
        View target = reachable(view(idName, index));
        // a tap on a view that takes no clicks lands on its nearest clickable parent (e.g. a list row)
        for (View up = target; !target.isClickable() && up.getParent() instanceof View; ) {
            up = (View) up.getParent();
            // Walks up until the nearest clickable ancestor is found. If no ancestor takes clicks,
            // the view itself is clicked.
            if (up.isClickable()) {
                target = up;
            }
        }
        target.performClick();
        settle();
    }

    /** Taps the view with a finger's touch events at (x, y) in its own pixels, by default its centre (for views that act on touches). */
    public void tap(String idName, float... at) {
        View target = reachable(view(idName));
        // Both coordinates are needed: a single value is ignored and the centre is used.
        float x = at.length > 1 ? at[0] : target.getWidth() / 2f;
        float y = at.length > 1 ? at[1] : target.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up are 80 ms apart in event time, while the looper's clock does not move
        // between them.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        target.dispatchTouchEvent(down);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 80, android.view.MotionEvent.ACTION_UP, x, y, 0);
        target.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
    }

    /** Drags a finger along the view from its left edge to its right edge (a slide-to-confirm control). */
    public void slide(String idName) {
        View rail = view(idName);
        long down = android.os.SystemClock.uptimeMillis();
        float y = rail.getHeight() / 2f;
        rail.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
        // the clock runs with the finger, as on a phone: each event happens now
        for (int x = 1; x < rail.getWidth(); x += 10) {
            // The clock moves 10 ms before each move event. A 300 px rail gets moves at x = 1, 11
            // … 291 and then an up at 300, about 310 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            rail.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        rail.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, rail.getWidth(), y, 0));
        settle();
    }

    /**
     * Sets the text directly, without key events, so text-change listeners fire but key listeners
     * do not.
     */
    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle();
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            // A showing dialog takes the back press instead of the screen.
            dialog.onBackPressed();
        } else if (top() != null) {
            // the back key goes through the screen's key handling (onKeyDown) before it comes to onBackPressed
            top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            // Down then up, so a screen that acts on either key event sees it.
            top().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** The texts the driver sees in the top window, in screen order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        texts(window(), texts);
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                // An empty EditText reports its hint, as the screen shows it.
                text = view instanceof EditText ? ((EditText) view).getHint() : null;
            }
            // Text that is only whitespace is dropped, and the rest is trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }

    /** Whether a text is shown in the top window (it may be part of a longer text). */
    public boolean shows(String text) {
        for (String shown : texts()) {
            // Substring match, so "100" also matches "1000 m".
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The newest toast's text, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public String describeTop() {
        return top() == null ? "(no activity)" : top().getClass().getSimpleName();
    }

    /** What the start command prints after each step: top activity, dialog, new toast, visible texts. */
    public String describe() {
        StringBuilder out = new StringBuilder("== ").append(background ? "(in the background) " : "").append(describeTop());
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("  [dialog ").append(dialog.getClass().getSimpleName()).append("]");
        }
        Toast toast = ShadowToast.getLatestToast();
        // Each toast is reported once: lastToast remembers the one already printed.
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            out.append("  [toast ").append(ShadowToast.getTextOfLatestToast()).append("]");
        }
        out.append("\n   ").append(String.join(" | ", texts()));
        return out.toString();
    }

    /** Draws the top window into a PNG (native graphics needed). */
    public File shot(String name) throws Exception {
        View root = window();
        // At least 1×1, since a bitmap cannot have a zero side.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory. Existing shots with the same name are overwritten.
        File dir = new File("target/shots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The app's own service instance of this class, if it runs. */
    @SuppressWarnings("unchecked")
    public <T extends Service> T running(Class<T> type) {
        // Looked up by class name, so only services started or bound through the driver are found.
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : (T) controller.get();
    }

}
