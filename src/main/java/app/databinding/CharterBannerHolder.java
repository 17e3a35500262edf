/*
 * Keeps the icon and name views of one charter banner row, looked up once in the constructor so an
 * adapter can bind each row without searching the view tree again.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;

public class CharterBannerHolder extends RecyclerView.ViewHolder {

    public ImageView bannerIcon;
    public TextView bannerName;

    public CharterBannerHolder(@NonNull View v) {
        super(v);
        bannerIcon = v.findViewById(R.id.item_car_charter_banner_icon);
        bannerName = v.findViewById(R.id.item_car_charter_banner_name);
    }
}
