/*
 * Holds two views of an invalid date dialog layout, plus an inflate() helper that creates the
 * binding with no parent and without attaching it.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogInvalidDateBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView iconImage;

    public final TextView messageText;

    public DialogInvalidDateBinding(Object obj, View view, int bindings, ImageView dialogCloseBtn, TextView dialogContent, ImageView dialogImage) {
        super(obj, view, bindings);
        // iconImage is filled from the dialogCloseBtn argument and messageText from dialogContent.
        this.iconImage = dialogCloseBtn;
        this.messageText = dialogContent;
    }

    public static DialogInvalidDateBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.dialog_invalid_date, null, false);
    }
}
