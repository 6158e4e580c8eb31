package feedserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarator.streameastwatchnow.Host;
import com.drarator.streameastwatchnow.MyApp;
import com.drarator.streameastwatchnow.R;
import com.drarator.streameastwatchnow.TestAds;
import com.drarator.streameastwatchnow.activities.LeagueDetails;
import com.drarator.streameastwatchnow.activities.LeagueListActivity;
import com.drarator.streameastwatchnow.activities.MainActivity;
import com.drarator.streameastwatchnow.adapter.CountryAdapter;
import com.drarator.streameastwatchnow.util.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, against the stand-in feed server, and prints what each screen
 * shows: the countries, the first country's leagues, then the first league's fixtures. Run it with
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Robolectric has created MyApp from the manifest; the launcher starts as the user opens it.
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView countries = main.findViewById(R.id.list);
        Host.until(() -> countries.getChildCount() > 0 || isShown(main.findViewById(R.id.tv_empty)));
        System.out.println("NetworkAds: " + MyApp.NetworkAds);
        System.out.println("Countries:");
        CountryAdapter adapter = (CountryAdapter) countries.getAdapter();
        for (int i = 0; i < countries.getChildCount(); i++) {
            String name = text(countries.getChildAt(i), R.id.tv_team_name);
            System.out.println("  " + name + "  flag " + TestAds.imagesflags
                    + adapter.prepareCountryName(name) + ".png");
        }

        countries.getChildAt(0).findViewById(R.id.country_layout).performClick();
        System.out.println("ShowReward asked " + MyApp.NetworkAds + ": " + AdsManager.getInstance().rewardUnit);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LeagueListActivity leagueList = Robolectric.buildActivity(LeagueListActivity.class, intent).setup().get();
        RecyclerView leagues = leagueList.findViewById(R.id.list);
        System.out.println("Leagues:");
        printRows(leagues, R.id.tv_team_name);

        leagues.getChildAt(0).findViewById(R.id.country_layout).performClick();
        System.out.println("ShowReward asked " + MyApp.NetworkAds + ": " + AdsManager.getInstance().rewardUnit);
        intent = shadowOf(leagueList).getNextStartedActivity();
        LeagueDetails details = Robolectric.buildActivity(LeagueDetails.class, intent).setup().get();
        RecyclerView fixtures = details.findViewById(R.id.pager).findViewById(R.id.list);
        Host.until(() -> fixtures.getChildCount() > 0 || isShown(details.findViewById(R.id.pager).findViewById(R.id.tv_empty)));
        System.out.println("Fixtures of " + text(details.getWindow().getDecorView(), R.id.titlename) + ":");
        printRows(fixtures, R.id.tv_local_team, R.id.tv_score, R.id.tv_visitor_team, R.id.tv_minute);
    }

    private static void printRows(RecyclerView list, int... ids) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(" ");
            for (int id : ids) {
                row.append(' ').append(text(list.getChildAt(i), id));
            }
            System.out.println(row);
        }
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean isShown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
