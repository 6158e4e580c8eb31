/*
 * Exercises the generated view-binding classes through reflection. Each listed class's static
 * inflate(LayoutInflater) must return a non-null root view. Calling bind on a layout that lacks a
 * required view must throw a NullPointerException whose message names the missing id.
 */
package com.drarator.streameastwatchnow.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * A field initializer, so JUnit builds a fresh activity for each test method; it supplies the
     * inflater and context for both tests.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachBindingInflatesItsLayout() throws Exception {
        // The list is kept by hand, so a new binding class is not checked until it is added here.
        Class<?>[] bindings = {ActivityAllmainBtnBinding.class, ActivityLeagueDetailsBinding.class,
                ActivityMainBinding.class, ListBinding.class, ListItemCountryBinding.class,
                ListItemTeamSquadBinding.class, ListItemTransferBinding.class, LivescoreListBinding.class,
                LoadingSpinnerBinding.class, MatchEventListItemBinding.class, MatchListItemBinding.class};
        for (Class<?> binding : bindings) {
            // The method is invoked with a null receiver because inflate is static. A class
            // without this one-argument overload makes getMethod throw, which fails the test.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, activity.getLayoutInflater());
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }

    @Test
    public void aLayoutLackingAViewNamesIt() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> LivescoreListBinding.bind(new RelativeLayout(activity)));
        assertEquals("Missing required view with ID: com.drarator.streameastwatchnow:id/list", e.getMessage());
    }
}
