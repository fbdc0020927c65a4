/*
 * An edit text that uses the bundled iran_sans font unless the app language is "en". Each
 * constructor calls the static setTypeface, which is also open to other AppCompatEditTexts.
 */
package selvaren.com.arrangers.utilities.custom_view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import selvaren.com.arrangers.utilities.LocaleManager;

public class MEditText extends android.support.v7.widget.AppCompatEditText
{
    /**
     * Cached for all MEditText instances, separately from the other custom views, and never
     * cleared once loaded.
     */
    private static Typeface font;

    public MEditText(Context context)
    {
        super(context);
        setTypeface(context, this);
    }

    public MEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setTypeface(context, this);
    }

    public MEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setTypeface(context, this);
    }

    public static void setTypeface(Context context, AppCompatEditText editText)
    {
        if (font == null && !LocaleManager.getLanguage(context).equals("en"))
        {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/iran_sans.ttf");
        }
        // Under "en" with nothing loaded yet, font is null here and the field falls back to the
        // default typeface.
        editText.setTypeface(font);

    }
}
