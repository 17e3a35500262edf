/*
 * Feeds a list of CarCharterBean items to a Banner carousel. onCreateHolder inflates one page view
 * per holder, and onBindView fills that page's image and name from the bean at each position.
 */
package app.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.CarCharterBean;
import com.caltevan.lib.util.PicassoUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CarCharterBannerAdapter extends BannerAdapter<CarCharterBean, CharterBannerHolder> {
    private final Context context;

    public CarCharterBannerAdapter(Context context, List<CarCharterBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public CharterBannerHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false because the banner adds the page view itself; the
        // Context given to the constructor supplies the inflater.
        return new CharterBannerHolder(LayoutInflater.from(this.context).inflate(R.layout.item_car_charter_banner, viewGroup, false));
    }

    @Override
    public void onBindView(CharterBannerHolder charterBannerHolder, CarCharterBean carCharterBean, int position, int size) {
        // Both the image and the text are set on every bind, because holders are reused across
        // pages and would otherwise show another bean's content.
        PicassoUtil.picasso(this.context, carCharterBean.getUrl(), com.caltevan.lib.R.drawable.shape_white_10, charterBannerHolder.bannerIcon);
        charterBannerHolder.bannerName.setText(carCharterBean.getName());
    }
}
