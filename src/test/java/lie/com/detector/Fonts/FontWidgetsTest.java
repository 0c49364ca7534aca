/*
 * Builds each font widget by reflection, using the application context and an empty attribute set.
 * It then checks that the widget's typeface was made from the asset path "fon/" plus the expected
 * file name. Each table row pairs a class name, relative to the Fonts package, with a file name.
 * Several widgets share one file, so every row is checked on its own.
 */
package lie.com.detector.Fonts;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class FontWidgetsTest {

    @Test
    public void eachWidgetDrawsWithTheAssetFontItNames() throws Exception {
        // Adding a widget means adding a row. The class part must match the package path and class
        // name exactly, or Class.forName throws and the test fails.
        String[][] widgets = {
                {"Buttons.AmazingBro", "amazin435g.ttf"},
                {"Buttons.Deftone", "deftone543 stylus.ttf"},
                {"Buttons.Released", "atla5ntis.ttf"},
                {"Buttons.ZektonRegular", "Roboto-Bold453.ttf"},
                {"TextVi.AmazingBro", "amazin435g.ttf"},
                {"TextVi.BariolBold", "Roboto-Regu645lar.ttf"},
                {"TextVi.BariolLight", "zek4532ton_rg.ttf"},
                {"TextVi.BariolRegular", "zek4532ton_rg.ttf"},
                {"TextVi.Cons", "RobotoCon543.ttf"},
                {"TextVi.Released", "atla5ntis.ttf"},
                {"TextVi.SuperMario", "welb345ro.ttf"},
                {"TextVi.ZektonDots", "zekt3452ondo.ttf"},
        };
        for (String[] widget : widgets) {
            // Needs a public (Context, AttributeSet) constructor, the one layout inflation calls.
            // Without it, getConstructor throws NoSuchMethodException.
            TextView view = (TextView) Class.forName("lie.com.detector.Fonts." + widget[0])
                    .getConstructor(Context.class, AttributeSet.class).newInstance(
                            RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
            // The shadow records the family name the typeface was created with, here the asset
            // path.
            ShadowLegacyTypeface font = Shadow.extract(view.getTypeface());
            // For example, the row {"TextVi.Cons", "RobotoCon543.ttf"} expects the family name
            // "fon/RobotoCon543.ttf".
            assertEquals("fon/" + widget[1], font.getFontDescription().getFamilyName());
        }
    }
}
