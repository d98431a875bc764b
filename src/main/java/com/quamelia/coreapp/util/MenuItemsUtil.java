/*
 * Adjusts action bar menu items and plays a timed sync indicator on one item. The icon and title
 * setters ignore a null item and clear its action view. showMenuItemSyncFlow chains delayed steps,
 * each posted on a new Handler MENU_ITEM_STEP_TIME ms after the previous one. The steps show the
 * active icon and then either finish or show the disconnected icon, and the listener is called
 * once at the end of either branch.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.quamelia.coreapp.R;

public class MenuItemsUtil {
    /**
     * Milliseconds between steps: the active icon shows after two steps (2000 ms) and the
     * disconnected icon after three (3000 ms).
     */
    private static final int MENU_ITEM_STEP_TIME = 1000;

    public static void updateMenuItemIcon(Menu menu, int itemId, int iconId) {
        if (menu != null) {
            MenuItem menuItem = menu.findItem(itemId);
            setMenuItemIcon(menuItem, iconId);
        }
    }

    public static void hideMenuItemIcon(MenuItem menuItem) {
        if (menuItem != null)
            menuItem.setVisible(false);
    }

    /**
     * new Handler() uses the calling thread's looper, so this must be called from a thread that
     * has one, normally the main thread.
     */
    public static void showMenuItemSyncFlow(final MenuItem menuItem, final SharedPreferences preferences, final MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSyncingState(menuItem, preferences, menuItemSyncFlowFinishListener);
            }
        }, MENU_ITEM_STEP_TIME);
    }

    private static void showSyncingState(final MenuItem menuItem, final SharedPreferences preferences, final MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMenuItemIcon(menuItem, R.drawable.ic_bluetooth_active);
                // SYNC_IN_PROGRESS is read when this step runs, not when the flow began. True ends
                // the flow at once with the active icon kept; false or missing goes on to the
                // disconnected icon one step later.
                if (!preferences.getBoolean("SYNC_IN_PROGRESS", false))
                    showNoConnectedIcon(menuItem, menuItemSyncFlowFinishListener);
                else
                    menuItemSyncFlowFinishListener.onMenuItemSyncFlowFinish();
            }
        }, MENU_ITEM_STEP_TIME);
    }

    private static void showNoConnectedIcon(final MenuItem menuItem, final MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setMenuItemIcon(menuItem, R.drawable.ic_bluetooth_disconnected);
                menuItemSyncFlowFinishListener.onMenuItemSyncFlowFinish();
            }
        }, MENU_ITEM_STEP_TIME);
    }

    /**
     * set the icon in the menu according to the given icon
     *
     * @param menuItem
     * @param iconId
     */
    public static void setMenuItemIcon(MenuItem menuItem, int iconId) {
        if (menuItem != null) {
            // Removing any action view lets the icon be displayed rather than a custom view.
            menuItem.setActionView(null);
            menuItem.setIcon(iconId);
        }
    }

    /**
     * set the title in the menu according to the given string
     *
     * @param menuItem
     * @param title
     */
    public static void setMenuItemTitle(MenuItem menuItem, String title) {
        if (menuItem != null) {
            menuItem.setTitle(title);
            menuItem.setActionView(null);
        }
    }

    public static void tintMenuIcon(Context context, MenuItem menuItem, @ColorRes int colorId) {
        if (menuItem != null) {
            // Wrapping lets DrawableCompat apply the tint on older API levels as well, and the
            // wrapped drawable is set back on the item so the tint shows.
            Drawable drawable = DrawableCompat.wrap(menuItem.getIcon());
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId));
            menuItem.setIcon(drawable);
        }
    }

    public interface MenuItemSyncFlowFinishListener {
        void onMenuItemSyncFlowFinish();
    }

}
