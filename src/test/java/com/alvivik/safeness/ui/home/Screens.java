package com.alvivik.safeness.ui.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Clicks, types into and reads screens in tests. */
public class Screens {

    /** Clicks as a user does (see TestSupport.click), then lets the next moments run. */
    public static void click(View view) {
        com.alvivik.safeness.TestSupport.click(view);
        settle();
    }

    /** The next activity that from started, checked to be of the given class. */
    public static android.content.Intent next(android.app.Activity from, Class<?> expected) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs what the main looper has for the next moments (replies, fragment commits, layout passes). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Waits until a shown text equals text, then clicks the nearest clickable view holding it. */
    public static void clickRow(View root, String text) throws Exception {
        waitForText(root, text);
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Waits until the condition holds, letting the main looper run meanwhile. */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        com.alvivik.safeness.TestSupport.waitFor(() -> {
            settle();
            return condition.call();
        });
    }

    /** Waits until a shown text equals text under root, and returns its view. */
    public static TextView waitForText(View root, String text) throws Exception {
        try {
            com.alvivik.safeness.TestSupport.waitFor(() -> {
                settle();
                return withText(root, text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        return withText(root, text);
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types text into the activity's field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the TextViews with this id in a list's rows, top to bottom (the list laid out at full size). */
    public static List<String> texts(View list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        collect(list, id, out);
        return out;
    }

    /** The row of a list (laid out at full size) that shows text. */
    public static View row(ViewGroup list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The texts of the TextViews under root that are on the screen, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, true);
        return out;
    }

    private static void collect(View view, List<String> out) {
        collect(view, out, false);
    }

    private static void collect(View view, List<String> out, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || (onScreen && !view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, onScreen);
            }
        }
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
