/*
 * A Robolectric test showing that the agreement screen started with type 1 sets the
 * share-agreement title at once. It then fills its text view with the text the local server
 * returns, which begins with the same title and a full-width colon. The title is checked straight
 * away, but the body only after a wait of up to 10000 ms, because it comes from a request.
 */
package com.calridex.haoka.view.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share agreement, started by its intent as the member screens start it (type 1). */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Test
    public void shareAgreementShowsTheServedText() {
        // The member screen's link leads to the same share-agreement title that type 1 produces
        // here.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", 1);
        Activity page = Robolectric.buildActivity(AgreementActivity.class, start).setup().get();
        assertEquals("分享协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        TextView text = page.findViewById(R.id.tv_agreement);
        assertTrue(AppRunner.waitFor(() -> text.getText().toString().startsWith("分享协议："), 10000));
    }
}
