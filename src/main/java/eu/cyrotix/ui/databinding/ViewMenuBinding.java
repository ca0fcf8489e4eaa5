/*
 * Abstract binding for the menu layout, exposing as final fields a title, a RecyclerView list, an
 * action button, a TabLayout, several labels, icons and frames, and a linear container, plus a
 * MenuViewViewModel reference. The constructor receives 35 views and keeps 24 of them; the tab
 * items and the higher-numbered icons and labels are accepted but not stored. Callers reach the
 * view model through getModel and setModel, the latter forwarding to the abstract setViewModel.
 * Named getters return selected stored fields, and inflate builds the binding from view_menu.
 */
package eu.cyrotix.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import eu.cyrotix.ui.menu.MenuViewViewModel;

public abstract class ViewMenuBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Public and never written in this class; getModel returns it as is, so it stays null until
     * something assigns it.
     */
    public MenuViewViewModel mViewModel;
    public final TextView titleText;
    public final RecyclerView menuList;
    public final Button actionButton;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final ImageView icon1;
    public final TextView label4;
    public final ImageView icon2;
    public final TextView label5;
    public final ImageView icon3;
    public final ImageView icon4;
    public final TextView label6;
    public final TabLayout tabLayout;
    public final TextView label7;
    public final ImageView icon5;
    public final TextView label8;
    public final ImageView icon6;
    public final TextView label9;
    public final FrameLayout frame1;
    public final LinearLayout linearContainer;
    public final FrameLayout frame2;
    public final FrameLayout frame3;
    public final FrameLayout frame4;

    static {
        NONE = 0;
    }

    /**
     * Parameters not kept are nearbyTab, scanTab, tabItem, icon7 to icon10 and label10 to label13;
     * the base ViewDataBinding receives only the component, root and field count.
     */
    public ViewMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabItem nearbyTab
        , TabItem scanTab
        , TextView titleText
        , RecyclerView menuList
        , Button actionButton
        , TextView label1
        , TextView label2
        , TextView label3
        , ImageView icon1
        , TextView label4
        , ImageView icon2
        , TextView label5
        , ImageView icon3
        , ImageView icon4
        , TextView label6
        , TabLayout tabLayout
        , TextView label7
        , ImageView icon5
        , TextView label8
        , ImageView icon6
        , TextView label9
        , FrameLayout frame1
        , ImageView icon7
        , TextView label10
        , LinearLayout linearContainer
        , FrameLayout frame2
        , ImageView icon8
        , TextView label11
        , FrameLayout frame3
        , ImageView icon9
        , TextView label12
        , FrameLayout frame4
        , ImageView icon10
        , TextView label13
        , TabItem tabItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.menuList = menuList;
        this.actionButton = actionButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.icon1 = icon1;
        this.label4 = label4;
        this.icon2 = icon2;
        this.label5 = label5;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.label6 = label6;
        this.tabLayout = tabLayout;
        this.label7 = label7;
        this.icon5 = icon5;
        this.label8 = label8;
        this.icon6 = icon6;
        this.label9 = label9;
        this.frame1 = frame1;
        this.linearContainer = linearContainer;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
    }

    public abstract void setViewModel(MenuViewViewModel viewModel);

    // MenuView reads and sets the view model as "model".
    public MenuViewViewModel getModel() { return mViewModel; }

    /**
     * Whether the model is stored and the views rebound depends on the subclass's setViewModel;
     * this method adds nothing of its own.
     */
    public void setModel(MenuViewViewModel model) { setViewModel(model); }

    /**
     * DataBindingUtil.inflate creates the concrete binding for view_menu and returns it typed as
     * ViewMenuBinding.
     */
    public static ViewMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, eu.cyrotix.ui.R.layout.view_menu, root, attachToRoot);
    }

    // The views under their layout ids, as MenuView reads them.
    public TextView getWelcomeText() { return label8; }

    /**
     * Each getter returns the same reference as its public field, and the numbering does not
     * follow the getter order: getMenuTikTok yields icon5 while getMenuYouTube yields icon6, and
     * getMenuFAQ yields label5.
     */
    public TextView getMenuRules() { return label7; }

    public TextView getMenuFAQ() { return label5; }

    public TextView getMenuPrices() { return label6; }

    public ImageView getMenuClose() { return icon2; }

    public ImageView getMenuFacebook() { return icon3; }

    public ImageView getMenuInstagram() { return icon4; }

    public ImageView getMenuYouTube() { return icon6; }

    public ImageView getMenuTikTok() { return icon5; }
}
