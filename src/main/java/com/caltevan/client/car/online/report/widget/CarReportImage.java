/*
 * Shows up to four report photos in a four-column grid, with an extra tile for adding an image.
 * imageList belongs to this widget and is shared with the adapter: resetData replaces its
 * contents, appends an add placeholder when fewer than spanCount images are given, and refreshes
 * the grid. Taps are routed to the listener: the add tile calls onAddImage, a photo calls
 * onBigImage and its delete child calls onDeleteImage. The widget only shows the list last passed
 * to resetData and does not change it on its own.
 */
package com.caltevan.client.car.online.report.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.adapter.ReportImageAdapter;
import com.caltevan.client.data.bean.ReportImageBean;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarReportImage extends FrameLayout {

    private ReportImageAdapter imageAdapter;
    private OnReportImageListener listener;

    /**
     * Serves both as the grid's column count and as the image count at which the add tile is no
     * longer appended.
     */
    private final int spanCount = 4;
    private final List<ReportImageBean> imageList = new ArrayList<>();

    public CarReportImage(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public CarReportImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void initRecycler(Context context){
        RecyclerView recyclerView = findViewById(R.id.car_report_image_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context,spanCount));
        imageAdapter = new ReportImageAdapter(context,imageList);
        recyclerView.setAdapter(imageAdapter);
        // The handler receives the context so that it can show a toast.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(context,adapter,view,position));
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_report_image,this,true);
        if(attrs!=null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CarReportImage, 0, 0);
            boolean required = array.getBoolean(R.styleable.CarReportImage_cri_required,true);
            TextView require = findViewById(R.id.car_report_image_require);
            require.setVisibility(required? VISIBLE:GONE);
            array.recycle();
        }
        // Must run after initRecycler, because resetData calls imageAdapter.notifyDataSetChanged;
        // starting with an empty list shows only the add tile.
        initRecycler(context);
        resetData(new ArrayList<>());

    }

    private void onItemChildClick(Context context,BaseQuickAdapter adapter,View view,int position){
        int id = view.getId();
        // All item clicks are ignored until a listener is set.
        if(listener!=null){
            if(id==R.id.item_report_image) {
                if(imageList.get(position).isAdd()){
                    // With 3 images plus the add tile the size is 4, which is not greater than 4,
                    // so onAddImage is called.
                    if(imageList.size()>spanCount){
                        ToastUtil.showShortToast(context,"最多可上传4张");
                    }else{
                        listener.onAddImage();
                    }
                }else{
                    // The position is the same as the index in the list passed to resetData,
                    // because the add tile is always appended last.
                    listener.onBigImage(position);
                }
            }else if(id==R.id.item_report_delete){
                listener.onDeleteImage(position);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void resetData(List<ReportImageBean> beans){
        imageList.clear();
        imageList.addAll(beans);
        // For example, 2 beans give 3 grid items, while 4 beans give 4 items and no add tile.
        if(beans.size()<spanCount) imageList.add(new ReportImageBean(true));
        imageAdapter.notifyDataSetChanged();
    }

    public void setOnReportImageListener(OnReportImageListener listener){
        this.listener = listener;
    }

    public interface OnReportImageListener{
        void onAddImage();
        void onBigImage(int position);
        void onDeleteImage(int position);
    }
}
