/*
 * Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence (deanwild's
 * MaterialShowcaseView, which no registry serves): shows its showcase overlays one after another, the
 * next one the config's delay after the previous is dismissed. Once the last is dismissed the sequence
 * id is remembered, and the sequence does not start again.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

public class MaterialShowcaseSequence {

    private final Activity activity;
    private final String sequenceId;
    private final Queue<MaterialShowcaseView> items = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public boolean hasFired() {
        return MaterialShowcaseView.hasFired(activity, sequenceId);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addSequenceItem(MaterialShowcaseView item) {
        item.addListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                if (items.isEmpty()) {
                    MaterialShowcaseView.setFired(activity, sequenceId);
                } else {
                    handler.postDelayed(() -> showNext(), config.getDelay());
                }
            }
        });
        items.add(item);
    }

    public void start() {
        if (hasFired()) return;
        showNext();
    }

    private void showNext() {
        MaterialShowcaseView item = items.poll();
        if (item != null) item.show();
    }
}
