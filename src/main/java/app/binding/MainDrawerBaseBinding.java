/*
 * Gives typed access to the main drawer screen: the drawer and navigation view, the toolbar with
 * its title texts, the content frame, the header, an overlay and three images. A subclass resolves
 * the views and passes them to the constructor, which stores eleven of them in public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBaseBinding
        extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public final DrawerLayout drawerLayout;

    public final ImageView imgBannerAd;

    public final ImageView searchIcon;
    public final ImageView profileIcon;

    public final ConstraintLayout navHeaderLayout;

    public final NavigationView navigationView;

    public final View overlayView;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;


    /**
     * contentHome, contentSearch, contentProfile, navigationBottomView and bottomBorder are
     * accepted but not stored, and localFieldCount goes unchanged to ViewDataBinding.
     */
    protected MainDrawerBaseBinding(Object obj, View view, int localFieldCount, FrameLayout contentFrame, DrawerLayout drawerLayout, FrameLayout contentHome, FrameLayout contentSearch, FrameLayout contentProfile, Group navigationBottomView, ImageView homeIcon, ImageView searchIcon, ImageView profileIcon, ConstraintLayout navHeaderLayout, NavigationView navigationView, View overlayView, Toolbar toolbar, View bottomBorder, TextView titleText, TextView subtitleText) {
        super(obj, view,localFieldCount);
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;

        // imgBannerAd holds the view passed as homeIcon.
        this.imgBannerAd = homeIcon;
        this.searchIcon = searchIcon;
        this.profileIcon = profileIcon;

        this.navHeaderLayout = navHeaderLayout;
        this.navigationView = navigationView;
        this.overlayView = overlayView;
        this.toolbar = toolbar;

        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }


}
