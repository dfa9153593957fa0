package com.bravelix.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import app.cover.selection.CoverListAdapter;

import clinics.providers.ProviderAdapter;

import com.bravelix.common.models.Cover;
import com.bravelix.common.models.MonetaryValue;

import insurance.cover.CoverViewHolder;

import java.util.Arrays;

import ke.co.mtiba.member.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The list rows the jobs show, as RecyclerView reuses them: a row bound again shows its new item only, and a tap on
 * a row that is being removed is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecycledRowsTest {

    /**
     * Rows are inflated under the app theme so the themed attributes in their layouts resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void aRowReusedForAnUnsharedCoverHidesTheSharedMarker() {
        // The cover list of the new treatment (job 14).
        CoverListAdapter.CoverViewHolder selection = new CoverListAdapter().onCreateViewHolder(parent, 0);
        // A shared cover is bound first, so the second bind has to undo whatever the first showed.
        selection.bind(cover(true));
        selection.bind(cover(false));
        assertEquals(View.GONE, selection.itemView.findViewById(R.id.shared).getVisibility());

        // A member's covers on the policy (job 10).
        CoverViewHolder policy = new insurance.cover.CoverListAdapter(Arrays.asList(cover(true)), true).onCreateViewHolder(parent, 0);
        policy.bind(cover(true));
        policy.bind(cover(false));
        assertEquals(View.GONE, policy.itemView.findViewById(R.id.shared).getVisibility());
        // The info icon must also be hidden once the row is reused for an unshared cover.
        assertEquals(View.GONE, policy.itemView.findViewById(R.id.icon_info).getVisibility());
    }

    @Test
    public void aTapOnAClinicRowBeingRemovedIsDropped() {
        // View types 0, 1 and 2, each with its own row layout and click path.
        for (int viewType = 0; viewType < 3; viewType++) {
            // The listener fails the test if a click ever reaches it.
            ProviderAdapter adapter = new ProviderAdapter(provider -> fail("a row without a position was selected"));
            adapter.setViewType(viewType);
            // Never bound to a position, as a row being removed.
            adapter.onCreateViewHolder(parent, viewType).itemView.performClick();
        }
    }

    /**
     * Only the shared flag varies between covers; id, name and amounts stay fixed.
     */
    private static Cover cover(boolean shared) {
        return new Cover(1L, "Outpatient", new MonetaryValue(100f, "KES"), new MonetaryValue(500f, "KES"), shared);
    }
}
