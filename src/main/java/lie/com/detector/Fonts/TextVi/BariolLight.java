/*
 * An XML-inflated text view that takes its typeface from an asset font; it loads the same file
 * that BariolRegular loads.
 */
package lie.com.detector.Fonts.TextVi;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BariolLight extends android.support.v7.widget.AppCompatTextView {

    public BariolLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface( Typeface.createFromAsset(context.getAssets(),"fon/zek4532ton_rg.ttf")   );
    }
}
