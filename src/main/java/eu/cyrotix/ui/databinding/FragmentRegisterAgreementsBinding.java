/*
 * Abstract binding for a layout with a note text, a continue button and a RecyclerView list, typed
 * to RegisterAgreementsViewModel.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel;

/**
 * The constructor fixes requiredNote, continueButton and agreementsRecycler. mViewModel stays null
 * until setVariable() in the subclass assigns it.
 */
public abstract class FragmentRegisterAgreementsBinding extends ViewDataBinding {
    public final TextView requiredNote;
    public final Button continueButton;
    public final RecyclerView agreementsRecycler;
    public RegisterAgreementsViewModel mViewModel;

    /**
     * loader, registerAgreementsSubtitle and registerAgreementsTitle are accepted but not kept as
     * fields; the subclass fills these parameters from bindings slots 6, 8 and 7.
     */
    public FragmentRegisterAgreementsBinding(Object bindingComponent, View root_, int localFieldCount
    ,TextView requiredNote, ImageView loader, Button continueButton, RecyclerView agreementsRecycler, TextView registerAgreementsSubtitle, TextView registerAgreementsTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.requiredNote = requiredNote;
        this.continueButton = continueButton;
        this.agreementsRecycler = agreementsRecycler;
    }
}
