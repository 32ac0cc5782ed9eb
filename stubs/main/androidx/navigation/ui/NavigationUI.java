/*
 * Links a navigation bar and a NavController both ways, as the library's method does. Its
 * NavOptions carry none of the library's default navigation animations, and every item pops up to
 * the graph's start, while the library skips popUpTo for items in the secondary menu category.
 */
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for androidx.navigation:navigation-ui's NavigationUI, which is not served: only
 * setupWithNavController(NavigationBarView, NavController), as MainActivity calls it. A selected
 * item navigates to the destination with the item's id (popping up to the graph's start, single
 * top, saving and restoring the tabs' state); a destination change checks the matching item.
 */
public final class NavigationUI {
    private NavigationUI() {
    }

    public static void setupWithNavController(NavigationBarView navigationBarView, NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        WeakReference<NavigationBarView> viewReference = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                NavigationBarView view = viewReference.get();
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (matchDestination(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
    }

    static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        NavDestination start = navController.getGraph();
        while (start instanceof NavGraph) {
            NavGraph graph = (NavGraph) start;
            start = graph.findNode(graph.getStartDestinationId());
        }
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        if (start != null) {
            builder.setPopUpTo(start.getId(), false, true);
        }
        try {
            navController.navigate(item.getItemId(), null, builder.build());
            NavDestination current = navController.getCurrentDestination();
            return current != null && matchDestination(current, item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static boolean matchDestination(NavDestination destination, int destinationId) {
        for (NavDestination node = destination; node != null; node = node.getParent()) {
            if (node.getId() == destinationId) {
                return true;
            }
        }
        return false;
    }
}
