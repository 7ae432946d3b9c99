package com.calridex.haoka.view.shippingaddress;

import static org.junit.Assert.assertTrue;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;

import org.robolectric.RuntimeEnvironment;

/** Adds addresses for the logged-in user through the app's own call (what AddressDetailActivity sends). */
public final class Addresses {
    private Addresses() {
    }

    /** A non-default address in Kunming whose receiver is the given name. */
    public static void add(String name) {
        boolean[] done = {false};
        RequestAPI.addAddress(RuntimeEnvironment.getApplication(), "530000", "云南省", "530100", "昆明市", "530102", "五华区",
                "翠湖路1号", 0, name, "13900000000", new NetCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        done[0] = true;
                    }
                });
        assertTrue(AppRunner.waitFor(() -> done[0], 5000));
    }
}
