/*
 * A text view that uses the bundled iran_sans font unless the app language is "en". Every
 * constructor defers to the static setTypeface, which other AppCompatTextViews can call as well.
 */
package selvaren.com.arrangers.utilities.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import selvaren.com.arrangers.utilities.LocaleManager;

public class MTextView extends android.support.v7.widget.AppCompatTextView
{
    /**
     * One typeface is held for all MTextView instances; after the first load it is kept even if
     * the language changes.
     */
    private static Typeface font;

    public MTextView(Context context)
    {
        super(context);
        setTypeface(context, this);
    }

    public MTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setTypeface(context, this);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setTypeface(context, this);
    }

    public static void setTypeface(Context context, AppCompatTextView textView)
    {
        if (font == null && !LocaleManager.getLanguage(context).equals("en"))
        {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/iran_sans.ttf");
        }
        // Passing a null font, which happens under "en" before any load, leaves the text in the
        // default typeface.
        textView.setTypeface(font);
    }
}
