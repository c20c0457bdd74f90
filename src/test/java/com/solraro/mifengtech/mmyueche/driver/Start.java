/*
 * Plays a scripted session against the app in the Robolectric host: main runs this class through
 * JUnitCore, and run starts a Backend from a data file, launches the app through AppDriver and
 * feeds each line of the steps file to step. step reads the first word of a line as a command and
 * calls the matching AppDriver action, or SDK hook for pushes, IM, location and scans. js reaches
 * into the WebView found by findWebView to call its bridge. After every step the driver's
 * description is printed, so a failed step is reported and the script carries on.
 */
package com.solraro.mifengtech.mmyueche.driver;

import android.webkit.WebView;

import com.solraro.zxing.core.QRCodeView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.map.geolocation.TencentLocationManager;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app from its launcher in the Robolectric host against the backend stand-in and plays
 * the driver's steps from the file named by -Dsteps (see README). Surefire's patterns skip this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppDriver.BindingInstrumentation.class, AppDriver.ReceiversPerContext.class})
public class Start {

    public static void main(String[] args) {
        // Runs the single test method in-process, so this class can be started as a program and
        // not only by a test runner.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit code 0 only when run passed, 1 otherwise; failures in individual steps are caught
        // inside run and do not count.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The data file defaults to a path relative to the working directory, so starting from
        // another directory needs -Dmm.data.
        String data = System.getProperty("mm.data", "stubs/server/data.json");
        Backend backend = Backend.startWithFile(data);
        AppDriver app = new AppDriver(backend);
        // Lenient mode is set before launch, so it already applies to the first screen.
        app.lenient = true;
        app.launch();
        System.out.println(app.describe());
        String steps = System.getProperty("steps", "");
        // With no -Dsteps the script is empty: the app is only launched and described once.
        List<String> lines = steps.isEmpty() ? Collections.<String>emptyList()
                : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
        for (String line : lines) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped before echoing, so comments in the
            // script never reach step.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                step(app, line);
            } catch (Exception | AssertionError e) {
                System.out.println("!! step failed: " + e);
            }
            System.out.println(app.describe());
        }
        backend.stop();
    }

    private static void step(AppDriver app, String line) throws Exception {
        // At most three words: the third keeps its inner spaces, so "type et_name John Smith"
        // types "John Smith" into et_name.
        String[] words = line.split("\\s+", 3);
        // Everything after the first space, used by commands whose argument may hold spaces or
        // commas; empty when the line is a single word.
        String rest = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        switch (words[0]) {
            case "click":
                // "click btn_ok 2" passes index 2; without a third word the index is 0.
                app.click(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                break;
            case "slide":
                app.slide(words[1]);
                break;
            case "type":
                app.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "back":
                app.back();
                break;
            case "tap":
                // "tap map 10 20" gives words[2] = "10 20", split into x 10 and y 20; with fewer
                // than two numbers an empty array is passed.
                String[] xy = words.length > 2 ? words[2].trim().split("\\s+") : new String[0];
                app.tap(words[1], xy.length > 1 ? new float[]{Float.parseFloat(xy[0]), Float.parseFloat(xy[1])} : new float[0]);
                break;
            case "home":
                app.home();
                break;
            case "reopen":
                app.reopen();
                break;
            case "launch":
                app.launch();
                break;
            case "wait":
                // Without a number it waits 1000 ms.
                app.waitFor(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                break;
            case "shot":
                System.out.println("shot: " + app.shot(words[1]));
                break;
            case "js":
                js(app, rest);
                break;
            case "location":
                // Expects "latitude,longitude" such as "30.6,104.07", with no space after the
                // comma, since the parts go to Double.parseDouble untrimmed.
                String[] point = rest.split(",");
                TencentLocationManager.setLocation(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
                // Each SDK-side event is followed by settle so the app's callbacks have run before
                // the next describe.
                app.settle();
                break;
            case "push":
                PushAgent.deliverCustomMessage(rest);
                app.settle();
                break;
            case "im":
                V2TIMManager.receiveText("admin", rest);
                app.settle();
                break;
            case "scan":
                QRCodeView.scan(rest);
                app.settle();
                break;
            case "pick":
                app.pick(new File(rest));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + words[0]);
        }
    }

    /** Calls the JavaScript interface the top screen's WebView registered, as its page's script would. */
    private static void js(AppDriver app, String rest) throws Exception {
        // First word is the bridge method, the rest are its arguments; "js onPay 3 abc" looks for
        // onPay taking two parameters.
        String[] words = rest.split("\\s+");
        // Searches the top window's view tree, so the WebView must be on the screen in front.
        WebView web = findWebView(app.window());
        Object bridge = shadowOf(web).getJavascriptInterface("app");
        List<String> args = new ArrayList<>(Arrays.asList(words).subList(1, words.length));
        for (Method method : bridge.getClass().getMethods()) {
            // Methods are matched on name and argument count only; with two overloads of the same
            // count, the first that getMethods returns wins.
            if (method.getName().equals(words[0]) && method.getParameterCount() == args.size()) {
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    // int parameters are parsed from the word, and every other parameter receives
                    // the word as a String.
                    values[i] = type == int.class ? (Object) Integer.parseInt(args.get(i)) : args.get(i);
                }
                method.invoke(bridge, values);
                app.settle();
                return;
            }
        }
        // Reached when no public method of the bridge has that name and count.
        throw new IllegalArgumentException("no " + words[0] + " with " + args.size() + " arguments");
    }

    // Depth-first, in child order, returning the first WebView met; null when the tree holds none.
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
