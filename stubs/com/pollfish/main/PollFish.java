// Stand-in for Pollfish: a plain survey panel.
package com.pollfish.main;

import android.app.Activity;
import android.app.AlertDialog;

import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;

public class PollFish {
    private static Activity a;

    /**
     * Only stores the activity; the real init uses key, position and padding.
     */
    public static void init(Activity activity, String apiKey, Position p, int padding) { a = activity; }

    public static void show() {
        new AlertDialog.Builder(a).setTitle("Survey").setMessage("Survey questions")
                .setPositiveButton("Complete", (d, w) -> {
                    // Fixed values here, not real survey results.
                    if (a instanceof PollfishSurveyCompletedListener) ((PollfishSurveyCompletedListener) a).onPollfishSurveyCompleted(false, 0);
                    closed();
                })
                .setNegativeButton("Close", (d, w) -> closed())
                .setOnCancelListener(d -> closed()).show();
        if (a instanceof PollfishOpenedListener) ((PollfishOpenedListener) a).onPollfishOpened();
    }

    private static void closed() {
        if (a instanceof PollfishClosedListener) ((PollfishClosedListener) a).onPollfishClosed();
    }
}
