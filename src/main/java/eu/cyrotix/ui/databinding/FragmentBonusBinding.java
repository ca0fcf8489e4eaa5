/*
 * Holds the bonus list screen's recycler, empty-list text, filter row with two FilterBonusView
 * filters and filter icon, plus a public BonusViewModel field.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.cyrotix.ui.filter.FilterBonusView;
import eu.cyrotix.ui.promotion.bonus.BonusViewModel;

public abstract class FragmentBonusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bonusRecycler;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FilterBonusView firstFilter;

  @NonNull
  public final FilterBonusView secondFilter;

  @NonNull
  public final ImageView filterIcon;

  /**
   * Public and not assigned in this class.
   */
  public BonusViewModel mViewModel;

  /**
   * Of the 13 views passed in, 6 become fields. The above-list and title texts, header background,
   * imageView, textView, textView3 and textView9 are dropped.
   */
  public FragmentBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusSectionAboveList, ImageView bonusSectionHeaderBackground,
      TextView bonusSectionTitle, RecyclerView bonusRecycler, TextView emptyListText,
      LinearLayout filterLayout, ImageView imageView, TextView textView, FilterBonusView firstFilter,
      TextView textView3, FilterBonusView secondFilter, TextView textView9, ImageView filterIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusRecycler = bonusRecycler;
    this.emptyListText = emptyListText;
    this.filterLayout = filterLayout;
    this.firstFilter = firstFilter;
    this.secondFilter = secondFilter;
    this.filterIcon = filterIcon;
  }

  // The bonus total (layout id bonusTotalAmount) under the names the screen and its observer use.
  public TextView getAmountView() { return emptyListText; }

  /**
   * Returns the same emptyListText view as getAmountView, so text written through either accessor
   * ends up in one TextView.
   */
  public TextView getEmptyStateText() { return emptyListText; }
}
