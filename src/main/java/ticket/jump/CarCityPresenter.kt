/*
 * Keeps local city and line caches for car-city data in step with the home configuration. The
 * constructor opens two GreenDao wrappers from one DAO session. loadHomeConfig first hands back
 * any stored config, then requests a fresh one. For each business code that request reports, it
 * deletes every cached city result and city line stored under that code.
 */
package ticket.jump

import android.content.Context
import com.caltevan.app.mvp.BaseAppView
import com.caltevan.base.data.dao.HomeConfigResultG
import com.caltevan.client.data.dao.CarCityLineBean
import com.caltevan.client.data.dao.CarCityResult
import com.caltevan.client.data.dao.GreenDaoBase
import com.caltevan.client.data.dao.GreenDaoManager
import com.caltevan.client.data.gen.CarCityLineBeanDao
import com.caltevan.client.data.gen.CarCityResultDao
import com.caltevan.client.data.gen.DaoSession
import com.caltevan.ticket.mvp.BaseTicketPresenter
import com.caltevan.ticket.mvp.model.TicketBaseModel

abstract class CarCityPresenter<V : BaseAppView, M : TicketBaseModel>(context: Context?, iView: V, iModel: M) :
    BaseTicketPresenter<V, M>(context, iView, iModel) {
    private var cityResultCache: GreenDaoBase<CarCityResult?, CarCityResultDao?>? = null
    private var cityLineCache: GreenDaoBase<CarCityLineBean?, CarCityLineBeanDao?>? = null

    /**
     * If the DAO session is null, both caches stay null, and the null checks below skip every
     * later deletion.
     */
    init {
        val manager: GreenDaoManager? = GreenDaoManager(mContext)
        val session: DaoSession? = manager!!.getDaoSession()
        if (session != null) {
            cityLineCache = GreenDaoBase<CarCityLineBean?, CarCityLineBeanDao?>(session.getCarCityLineBeanDao())
            cityResultCache = GreenDaoBase<CarCityResult?, CarCityResultDao?>(session.getCarCityResultDao())
        }
    }

    fun loadHomeConfig(config: (HomeConfigResultG) -> Unit) {
        // A stored config, when present, reaches the caller at once. The same callback is also
        // passed to reqHomeConfig, which is called whether or not a stored config existed.
        val con: HomeConfigResultG? = getHomeConfigDao()
        if (con != null) {
            config(con)
        }
        // 删除返回的业务编码对应的本地城市及线路缓存
        reqHomeConfig(config) { result: List<String> ->
            for (bizCode in result) {
                // Example: codes [A, B] remove all CarCityResult and CarCityLineBean rows whose
                // BizTabCode is A, then those whose code is B. An empty list removes nothing.
                val results: MutableList<CarCityResult?>? =
                    if (cityResultCache != null) cityResultCache!!.searchEveryWhere(CarCityResultDao.Properties.BizTabCode.eq(bizCode)) else null
                if (results != null) {
                    for (res in results) {
                        if (cityResultCache != null) cityResultCache!!.delete(res!!.getDaoId())
                    }
                }
                val lines: MutableList<CarCityLineBean?>? =
                    if (cityLineCache != null) cityLineCache!!.searchEveryWhere(CarCityLineBeanDao.Properties.BizTabCode.eq(bizCode)) else null
                if (lines != null) {
                    for (line in lines) {
                        if (cityLineCache != null) cityLineCache!!.delete(line!!.getDaoId())
                    }
                }
            }
        }
    }
}
