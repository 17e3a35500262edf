/*
 * A presenter that keeps a public list of TabBean entries, which loadTabs fills with five fixed
 * Chinese text labels. Each label is created with false as its second argument. The context, view
 * and AccountModel are handed to BaseLibPresenter, and this class does not use the model itself.
 */
package app.binding;

import android.content.Context;

import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

public class OrderTabPresenter extends BaseLibPresenter<IBaseView, AccountModel> {

    public List<TabBean> tabs = new ArrayList<>();

    public OrderTabPresenter(Context context, IBaseView iBaseView, AccountModel model) {
        super(context, iBaseView, model);
    }

    public void loadTabs(){
        // Clearing first stops repeated calls from stacking duplicates, so the list always holds
        // exactly five entries afterwards. The same list object is refilled, so any holder of the
        // tabs reference sees the new entries.
        tabs.clear();
        tabs.add(new TabBean("所有订单已完结并且无纠纷",false));
        tabs.add(new TabBean("账号将无法登录(含网站、APP、小程序等)",false));
        tabs.add(new TabBean("个人信息将被清空(含常用乘客等)",false));
        tabs.add(new TabBean("历史订单将无法查询",false));
        tabs.add(new TabBean("放弃未使用的优惠券等任何奖励和权益",false));
    }
}
