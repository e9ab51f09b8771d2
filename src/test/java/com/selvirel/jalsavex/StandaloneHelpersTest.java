/*
 * Unit checks for small helpers that need an Android context but no screen: the adapter that
 * follows an observable list, the custom MyView, package lookup, the CircleArray ring, the
 * connection check and the MyLocalStorage singleton. Each uses the Robolectric application context
 * held in the field.
 */
package com.selvirel.jalsavex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import org.robolectric.RuntimeEnvironment;

import app.spinner.ObservableListAdapter;

import com.PackageUtils;
import com.selvirel.health.util.ConnectionDetector;
import com.selvirel.jalsavex.ui.MyView;
import com.selvirel.lib.CircleArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandaloneHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void observableListAdapterFollowsItsList() {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        list.add("a");
        list.add("b");
        // The raw List cast lets an ObservableArrayList of strings feed an adapter typed to
        // Object.
        ObservableListAdapter<Object> adapter = new ObservableListAdapter<>(context, (List) list);
        // A one-element array lets the anonymous observer count refreshes.
        int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertEquals(2, adapter.getCount());
        // With no view to reuse, getView builds a TextView showing the item at that position.
        assertEquals("b", ((TextView) adapter.getView(1, null, new FrameLayout(context))).getText().toString());
        list.add("c");
        // Adding to the observed list fires exactly one onChanged on the adapter's observers.
        assertEquals(1, changes[0]);

        // a plain list replaces it: one refresh, and the old list no longer reaches the adapter
        adapter.setItems(List.of(7));
        list.add("d");
        // Handing the adapter the list it already holds adds no refresh, so only the replacement
        // above counts toward the total of 2.
        adapter.setItems(adapter.items);
        assertEquals(2, changes[0]);
        assertEquals("7", ((TextView) adapter.getDropDownView(0, null, new FrameLayout(context))).getText().toString());
        // bindView shows the same text for position 0 without a view to reuse or a parent.
        assertEquals("7", ((TextView) adapter.bindView(0, 0, null, null)).getText().toString());
    }

    @Test
    public void myViewReadsItsAttributesAndDrawsInThePaddedArea() {
        // Attributes are given as strings, the way a layout sets them; the color has no alpha and
        // comes back as the opaque 0xff00ff00.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.exampleString, "Hi")
                .addAttribute(R.attr.exampleColor, "#00ff00")
                .addAttribute(R.attr.exampleDimension, "12px")
                .addAttribute(R.attr.exampleDrawable, "@android:color/black")
                .build();
        MyView view = new MyView(context, attrs);
        assertEquals("Hi", view.getExampleString());
        assertEquals(0xff00ff00, view.getExampleColor());
        assertEquals(12f, view.getExampleDimension(), 0);
        // The drawable's callback is the view itself, so a changing drawable can ask the view to
        // redraw.
        assertSame(view, view.getExampleDrawable().getCallback());
        // textWidth must already be positive right after construction, before any layout.
        assertTrue(view.textWidth > 0);

        // With padding 5, 6, 7, 8 on a 100 by 50 view, the drawable fits left 5, top 6, right 100
        // − 7 = 93 and bottom 50 − 8 = 42.
        view.setPadding(5, 6, 7, 8);
        view.layout(0, 0, 100, 50);
        view.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        assertEquals(new Rect(5, 6, 93, 42), view.getExampleDrawable().getBounds());
        // Without an attribute set the example string defaults to empty.
        assertEquals("", new MyView(context).getExampleString());
    }

    @Test
    public void smallHelpers() {
        assertTrue(PackageUtils.isPackageInstalled(context, context.getPackageName()));
        assertTrue(PackageUtils.isPackageInstalledForLaunch(context, context.getPackageName()));
        assertFalse(PackageUtils.isPackageInstalled(context, "no.such.app"));

        // A ring of three takes four items: the newest sits first, and the oldest, "a", has been
        // pushed out.
        CircleArray ring = new CircleArray(3);
        ring.pull("a");
        ring.pull("b");
        ring.pull("c");
        ring.pull("d");
        assertArrayEquals(new String[]{"d", "c", "b"}, ring.input);
        // A size of 0 still gives two slots.
        assertEquals(2, new CircleArray(0).input.length);

        ConnectionDetector detector = new ConnectionDetector(context);
        // Robolectric starts with a connected default network, so the check passes before any
        // change.
        assertTrue(detector.isConnectingToInternet());
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Once all networks are removed and mobile and Wi-Fi are marked disconnected, nothing is
        // connected and the check must fail.
        connectivity.clearAllNetworks();
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(detector.isConnectingToInternet());

        assertNotNull(MyLocalStorage.getInstance());
        // Two calls return the same instance.
        assertSame(MyLocalStorage.getInstance(), MyLocalStorage.getInstance());
    }
}
