/*
 * Declares the help screen binding, which keeps only the three section layouts as fields and
 * declares no binding variables.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHelpBinding extends ViewDataBinding {

    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;

    /**
     * Receives thirteen views, the three sections plus their titles, texts, images and the bottom
     * text, but stores only firstSection, secondSection and thirdSection.
     */
    public FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstSection
        , TextView firstSectionTitle
        , ImageView helpImage
        , TextView secondSectionBoldText
        , LinearLayout secondSection
        , TextView secondSectionTitle
        , ImageView surfaceimgback2
        , TextView thirdSectionBoldText
        , LinearLayout thirdSection
        , TextView thirdSectionTitle
        , ImageView imageView5
        , TextView thirdSectionTextFooter
        , TextView bottomText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
    }

}
