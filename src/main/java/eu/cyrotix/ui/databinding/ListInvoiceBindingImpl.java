/*
 * Concrete binding for list_invoice without variables. mapBindings gathers sixteen views by id,
 * and the private constructor passes fifteen of them to the parent in its parameter order, clears
 * the root's tag and stores this binding on the root. From then on, mDirtyFlags, read and written
 * under the instance lock, only records whether a rebind is pending: executeBindings() clears it
 * and invalidateAll() sets it again.
 */
package eu.cyrotix.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.cyrotix.ui.R;

public class ListInvoiceBindingImpl extends ListInvoiceBinding  {

    /**
     * Slots 1 to 8 hold the main row's views, from listInvoiceMainBg to listInvoiceClip, and slots
     * 9 to 15 hold the correction row's views, from listInvoiceCorrectionItem to
     * listInvoiceCorrectionLabel; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listInvoiceMainBg, 1);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoicesDownloadBtn, 2);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListMainTitle, 3);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListMainValue, 4);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListMainContent, 5);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListMainDate, 6);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listInvoiceMainLabel, 7);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listInvoiceClip, 8);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listInvoiceCorrectionItem, 9);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoicesCorrectionDownloadBtn, 10);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListCorrectionTitle, 11);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListCorrectionValue, 12);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListCorrectionContent, 13);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.invoiceListCorrectionDate, 14);
        sViewsWithIds.put(eu.cyrotix.ui.R.id.listInvoiceCorrectionLabel, 15);
    }
    public long mDirtyFlags = -1L;

    public ListInvoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ListInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The correction texts come
        // first as slots 13, 14, 11 and 12, then the main texts as 5, 6, 3 and 4, then the buttons
        // and clip as 10, 2 and 8, and last the containers and labels as 9, 15, 1 and 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil return this binding when asked for the root view's binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // Nothing to bind; only clears the pending flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
