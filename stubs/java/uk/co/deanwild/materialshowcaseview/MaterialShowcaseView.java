/*
 * Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (deanwild's
 * MaterialShowcaseView, which no registry serves): an overlay put over the whole activity after a
 * delay, masking the screen except a hole over the target (a circle, or a rectangle) and showing the
 * content text in the half away from the target. A touch on it, or on the target, dismisses it. A
 * single-use id is remembered in SharedPreferences when its overlay is shown, so it shows once.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseView extends FrameLayout {

    private static final String PREFERENCES = "material_showcaseview";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IShowcaseListener> listeners = new ArrayList<>();
    private final TextView contentTextView;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private long delay;
    private String singleUseId;
    private boolean dismissOnTouch;
    private boolean dismissOnTargetTouch;
    private boolean rectangleShape;
    private boolean fullWidth;

    private MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        maskPaint.setColor(0xCC000000);
        contentTextView = new TextView(activity);
        contentTextView.setTextColor(Color.WHITE);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        contentTextView.setPadding(padding, padding, padding, padding);
        addView(contentTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static boolean hasFired(Context context, String id) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(id, false);
    }

    static void setFired(Context context, String id) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(id, true).apply();
    }

    void addListener(IShowcaseListener listener) {
        listeners.add(listener);
    }

    /**
     * The overlay is added here, and removed in dismiss, at once and with no animation, unlike the
     * library's view, which fades in and out by default.
     */
    void show() {
        handler.postDelayed(() -> {
            if (singleUseId != null) {
                if (hasFired(activity, singleUseId)) return;
                setFired(activity, singleUseId);
            }
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            RectF targetBounds = targetBounds(decorView);
            boolean targetInUpperHalf = targetBounds == null || targetBounds.centerY() < decorView.getHeight() / 2f;
            ((LayoutParams) contentTextView.getLayoutParams()).gravity = targetInUpperHalf ? Gravity.BOTTOM : Gravity.TOP;
            decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            for (IShowcaseListener listener : new ArrayList<>(listeners)) {
                listener.onShowcaseDisplayed(this);
            }
        }, delay);
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        for (IShowcaseListener listener : new ArrayList<>(listeners)) {
            listener.onShowcaseDismissed(this);
        }
    }

    /**
     * The target's bounds in the coordinates of the given view, which shares its window.
     */
    private RectF targetBounds(View view) {
        if (target == null) return null;
        int[] targetLocation = new int[2];
        int[] viewLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        view.getLocationInWindow(viewLocation);
        float left = targetLocation[0] - viewLocation[0];
        float top = targetLocation[1] - viewLocation[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        RectF hole = targetBounds(this);
        if (hole != null) {
            if (!rectangleShape) {
                float radius = (float) Math.hypot(hole.width(), hole.height()) / 2;
                mask.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CW);
            } else {
                if (fullWidth) {
                    hole.left = 0;
                    hole.right = getWidth();
                }
                mask.addRect(hole, Path.Direction.CW);
            }
        }
        canvas.drawPath(mask, maskPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RectF targetBounds = targetBounds(this);
            boolean onTarget = targetBounds != null && targetBounds.contains(event.getX(), event.getY());
            if (dismissOnTouch || (dismissOnTargetTouch && onTarget)) dismiss();
        }
        // The overlay takes every touch, so the screen under it cannot be used while it shows.
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(int textResId) {
            return setContentText(activity.getString(textResId));
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentTextView.setText(text);
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.maskPaint.setColor(maskColour);
            return this;
        }

        public Builder setDelay(int delayMillis) {
            showcaseView.delay = delayMillis;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUseId = showcaseId;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setDismissOnTargetTouch(boolean dismissOnTargetTouch) {
            showcaseView.dismissOnTargetTouch = dismissOnTargetTouch;
            return this;
        }

        public Builder withRectangleShape() {
            return withRectangleShape(false);
        }

        /**
         * fullWidth widens the rectangle to the whole width of the screen.
         */
        public Builder withRectangleShape(boolean fullWidth) {
            showcaseView.rectangleShape = true;
            showcaseView.fullWidth = fullWidth;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.addListener(listener);
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }

        public MaterialShowcaseView show() {
            showcaseView.show();
            return showcaseView;
        }
    }
}
