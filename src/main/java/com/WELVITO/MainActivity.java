/*
 * Sets up the toolbar and navigation host, then drives navigation from the screens string array.
 * onCreate stores a NavController as a tag on nav_host and getNavController reads it back from
 * that view. Menu items use their array index as id, so a selection maps straight back to its
 * entry.
 */
package com.WELVITO;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.GetViewNavController;
import androidx.navigation.NavController;

/**
 * Hosts the screens: the toolbar's menu lists them (R.array.screens) and the chosen one shows in
 * R.id.nav_host. It opens on the first, the slot screen.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        // The controller is attached before the first navigate call, because getNavController
        // looks it up on this same view.
        findViewById(R.id.nav_host).setTag(R.id.nav_controller_view_tag, new NavController(this, R.id.nav_host));
        // Only a fresh start opens the first entry; a recreated activity has non-null saved state
        // and skips this.
        if (savedInstanceState == null) {
            getNavController().navigate(getResources().getStringArray(R.array.screens)[0]);
        }
    }

    public NavController getNavController() {
        return (NavController) GetViewNavController.INSTANCE.invoke(findViewById(R.id.nav_host));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] screens = getResources().getStringArray(R.array.screens);
        for (int i = 0; i < screens.length; i++) {
            // Id and order are the array index. The title keeps only the text after the last dot,
            // minus "Fragment", so "a.b.SlotFragment" shows "Slot". An entry with no dot keeps its
            // whole text, since lastIndexOf gives -1 and substring starts at 0.
            menu.add(Menu.NONE, i, i, screens[i].substring(screens[i].lastIndexOf('.') + 1).replace("Fragment", ""));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is the index set in onCreateOptionsMenu, so it picks the same entry; every
        // item counts as handled.
        getNavController().navigate(getResources().getStringArray(R.array.screens)[item.getItemId()]);
        return true;
    }
}
