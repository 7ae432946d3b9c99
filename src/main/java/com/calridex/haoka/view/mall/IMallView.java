/*
 * Package-private view contract that only exposes the hosting activity's Context.
 */
package com.calridex.haoka.view.mall;

import android.content.Context;

interface IMallView {
    Context getActivityContext();
}
