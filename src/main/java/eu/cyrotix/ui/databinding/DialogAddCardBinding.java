/*
 * Abstract base of the add-card dialog binding. It keeps the two buttons and the content text; the
 * title and the two images passed to its constructor are not stored.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAddCardBinding extends ViewDataBinding {
    public final Button addCardAddNewButton;
    public final Button addCardChooseButton;
    public final TextView addCardContentText;
    public DialogAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addCardAddNewButton, Button addCardChooseButton, TextView addCardContentText, TextView addCardDialogTitle, ImageView birdmanImage, ImageView swipeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardAddNewButton = addCardAddNewButton;
        this.addCardChooseButton = addCardChooseButton;
        this.addCardContentText = addCardContentText;
    }

    // Views under their layout ids, as the screens read them.
    public Button getAddCardAddNew() { return addCardAddNewButton; }

    /**
     * Returns the same Button as addCardChooseButton, just as getAddCardAddNew returns
     * addCardAddNewButton.
     */
    public Button getAddCardChooseFromList() { return addCardChooseButton; }
}
