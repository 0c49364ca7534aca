/*
 * A button for XML layouts that loads its typeface from a font file in assets each time an
 * instance is constructed.
 */
package lie.com.detector.Fonts.Buttons;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class Deftone extends android.support.v7.widget.AppCompatButton {

    public Deftone(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface( Typeface.createFromAsset(context.getAssets(),"fon/deftone543 stylus.ttf")  );
    }
}
