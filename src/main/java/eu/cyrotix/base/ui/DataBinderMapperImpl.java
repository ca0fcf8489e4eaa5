/*
 * Maps this module's layout resource ids to their generated ViewDataBinding classes for Android
 * data binding. A static table turns each of nine layout ids into a local index from 1 to 9.
 * getDataBinder checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching BindingImpl. getLayoutId goes the other way, resolving a tag string to a
 * layout id by reflection on R.layout. collectDependencies returns the base adapters' mapper so
 * the runtime also consults it.
 */
package eu.cyrotix.base.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.base.ui.databinding.DialogAddCardForBusinessBindingImpl;
import eu.cyrotix.base.ui.databinding.DialogCustomBindingImpl;
import eu.cyrotix.base.ui.databinding.DialogCustomInvertedButtonsBindingImpl;
import eu.cyrotix.base.ui.databinding.DialogErrorBindingImpl;
import eu.cyrotix.base.ui.databinding.DialogFinishCustomBindingImpl;
import eu.cyrotix.base.ui.databinding.DialogInfoCustomBindingImpl;
import eu.cyrotix.base.ui.databinding.ViewBirdmanHintNewBindingImpl;
import eu.cyrotix.base.ui.databinding.ViewInstructionPointBindingImpl;
import eu.cyrotix.base.ui.databinding.ViewInstructionTextPointBindingImpl;
import eu.cyrotix.base.ui.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index from 1 to 9. SparseIntArray.get returns 0 for
     * unknown ids, and every lookup below treats 0 as a layout that is not handled here. The
     * capacity of 9 matches the nine entries.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(9);

    static {
        // These indices must match the case labels in getDataBinder. Changing one without the
        // other builds the wrong binding class, or throws for a valid tag.
        layoutIdMap.put(R.layout.dialog_add_card_for_business, 1);
        layoutIdMap.put(R.layout.dialog_custom, 2);
        layoutIdMap.put(R.layout.dialog_custom_inverted_buttons, 3);
        layoutIdMap.put(R.layout.dialog_error, 4);
        layoutIdMap.put(R.layout.dialog_finish_custom, 5);
        layoutIdMap.put(R.layout.dialog_info_custom, 6);
        layoutIdMap.put(R.layout.view_birdman_hint_new, 7);
        layoutIdMap.put(R.layout.view_instruction_point, 8);
        layoutIdMap.put(R.layout.view_instruction_text_point, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The single dependency is the data-binding library's base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not registered above yields 0, skips the whole block and returns null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag identifies which layout variant was inflated, so a missing tag is rejected
            // with RuntimeException before the switch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case turns the local index back into a binding class and accepts only the exact
            // tag "layout/<name>_0". For example, dialog_error has index 4 and is accepted only
            // with "layout/dialog_error_0", which builds DialogErrorBindingImpl.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/dialog_add_card_for_business_0".equals(tag)) {
                        return new DialogAddCardForBusinessBindingImpl(bindingComponent, view);
                    }
                    // A registered layout whose root carries any other tag throws
                    // IllegalArgumentException rather than returning null.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_add_card_for_business is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/dialog_custom_0".equals(tag)) {
                        return new DialogCustomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_custom is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/dialog_custom_inverted_buttons_0".equals(tag)) {
                        return new DialogCustomInvertedButtonsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_custom_inverted_buttons is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/dialog_error_0".equals(tag)) {
                        return new DialogErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_error is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/dialog_finish_custom_0".equals(tag)) {
                        return new DialogFinishCustomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_finish_custom is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/dialog_info_custom_0".equals(tag)) {
                        return new DialogInfoCustomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_info_custom is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/view_birdman_hint_new_0".equals(tag)) {
                        return new ViewBirdmanHintNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_birdman_hint_new is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/view_instruction_point_0".equals(tag)) {
                        return new ViewInstructionPointBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_instruction_point is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/view_instruction_text_point_0".equals(tag)) {
                        return new ViewInstructionTextPointBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_instruction_text_point is invalid. Received: ", tag));
                }
            }
        }
        // Null here means the layout id is not in this mapper's table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null without consulting the table.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Only the first view's tag is checked. A registered layout with a valid tag still falls
        // through to null, because this path builds no binding.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only tags shaped "layout/<name>_0" are considered; anything else, including null, maps
        // to 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) strips the 7-character "layout/" prefix and the "_0"
            // suffix. For example, "layout/dialog_error_0" becomes "dialog_error", and that static
            // int field of R.layout is read reflectively.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // The id is returned only if this mapper's table knows it, so a layout that is not
            // registered here still gives 0.
            return layoutIdMap.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field in R.layout also yields 0 instead of propagating.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts here declare no variables of their own.
        return null;
    }
}
