/*
 * A text view that can be made only from XML and reads its typeface from a font asset; a missing
 * file throws immediately.
 */
package lie.com.detector.Fonts.TextVi;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ZektonDots extends android.support.v7.widget.AppCompatTextView {

    public ZektonDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface( Typeface.createFromAsset(context.getAssets(),"fon/zekt3452ondo.ttf")   );
    }
}
