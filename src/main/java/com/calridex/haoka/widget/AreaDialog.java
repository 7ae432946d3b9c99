/*
 * Shows a three-step area picker: it first loads the top-level list, and each tap on a row
 * requests that row's children at the next level, replacing the list when they arrive. The shared
 * level field decides how a tap is handled, and it only moves forward inside the load's success
 * handler. The chosen codes and names are stored as soon as the tap happens. A tap at the last
 * level closes the dialog and passes all six stored codes and names to the DialogCallback given to
 * the constructor.
 */
package com.calridex.haoka.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.adapter.AreaAdapter;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.AreaJson;
import com.calridex.haoka.model.entity.Response;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class AreaDialog extends Dialog {

    private static final int DATA_TYPE_PROVINCE = 0; //省
    private static final int DATA_TYPE_CITY = 1; //市
    private static final int DATA_TYPE_STREET = 2; //区
    private DialogCallback dialogCallback;

    public AreaDialog(@NonNull Context context, DialogCallback callback) {
        super(context);
        dialogCallback = callback;
    }


    private ImageView ivClose;
    private TextView tvResult;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapter;

    private AreaAdapter areaAdapter;

    /**
     * Depth of the list now shown. It is changed only in getArea's success handler, so a tap made
     * before the next list arrives is still handled at the previous depth.
     */
    private int level = DATA_TYPE_PROVINCE;


    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String streetName;
    private String streetCode;

    /**
     * Text shown in tvResult: first the province name alone, then the province and city names
     * joined by three spaces.
     */
    private String detailAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area);

        initView();
        initData();
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvResult = findViewById(R.id.tv_result);
        recyclerView = findViewById(R.id.recyclerView);

        areaAdapter = new AreaAdapter(getContext());
        adapter = new LRecyclerViewAdapter(areaAdapter);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        AreaAdapter.AreaCallback o = new AreaAdapter.AreaCallback() {
            @Override
            public void onClick(String areaCode, String areaName) {
                switch (level) {
                    case DATA_TYPE_PROVINCE:
                        // Request the children of the tapped area; the level advances once they load.
                        getArea(DATA_TYPE_CITY, areaCode);
                        // Codes and names are stored here because the list is about to be replaced
                        // by the next level's rows.
                        provinceCode = areaCode;
                        provinceName = areaName;
                        detailAddress = areaName; //省份的名字
                        tvResult.setText(detailAddress);
                        break;
                    case DATA_TYPE_CITY:
                        getArea(DATA_TYPE_STREET, areaCode);
                        cityCode = areaCode;
                        cityName = areaName;
                        detailAddress = provinceName + "   " + areaName; //省份的名字   县的名字
                        tvResult.setText(detailAddress);
                        break;
                    // No further request is made at the last level: the dialog closes, and the
                    // callback gets the province and city stored by earlier taps together with
                    // this street.
                    case DATA_TYPE_STREET:
                        dismiss();
                        streetCode = areaCode;
                        streetName = areaName;
                        dialogCallback.onFinishClick(provinceCode, provinceName, cityCode, cityName, streetCode, streetName);
                        break;
                }
            }
        };

        areaAdapter.setCallback(o);

    }

    private void initData() {
        getArea(DATA_TYPE_PROVINCE, "");
    }


    /**
     * The level parameter shadows the field. It names the depth being requested, and it is copied
     * into the field only after the new rows are in place.
     */
    private void getArea(final int level, String pCode) {
        RequestAPI.findArea(getContext(), level, pCode, new NetCallback<List<AreaJson>>() {
            @Override
            public void onSuccess(Response<List<AreaJson>> response) {
                // A null response or null data leaves both the shown list and level unchanged, so
                // the user stays on the current step.
                if (response == null || response.getData() == null) {
                    return;
                }

                // Clearing first keeps the previous level's rows from remaining above the new
                // ones.
                areaAdapter.clear();
                areaAdapter.addAll(response.getData());
                AreaDialog.this.level = level;
            }
        });
    }

    public interface DialogCallback {
        void onFinishClick( String provinceCode, String provinceName, String cityCode, String cityName, String streetCode, String streetName);
    }
}
