/*
 * Turns a list of shift beans into Epoxy models for a scrolling list of ticket, schedule,
 * intercity, hire, train and bottom rows. Callers hand a list to setData, which stores it and asks
 * Epoxy to rebuild. buildModels then walks the list once and picks a model from each bean's item
 * type. Ticket, schedule and intercity rows can get a service-package model added right after
 * them. Their click handlers call back by bean index: they read the bean again through getBusInfo
 * or getQuickInfo from the list captured for that build, then pass it to the matching listener.
 */
package com.caltevan.ticket.expand.bus.adapter.shift

import com.airbnb.epoxy.EpoxyController
import com.caltevan.ticket.data.dao.bean.BusShiftBean
import com.caltevan.ticket.data.entity.bus.BusShiftInfo
import com.caltevan.ticket.data.entity.bus.CarBusQuiteInfo
import com.caltevan.ticket.data.enums.MultipleShiftType
import app.ticket.binding.BusShiftModel2
import app.ticket.binding.PointsShiftModel
import app.ticket.binding.QuickShiftModel
import app.ticket.binding.ServicePackageModel
import app.ticket.binding.TrainShiftModel
import app.ticket.binding.QuickBottomEpoxyModel
import app.ticket.binding.HireShiftEpoxyModel

/**
 * onShiftClicked receives the index in the bean list, not the adapter position, because one bean
 * can yield two models. quickBizName is used only by the bottom row.
 */
class BusShiftEpoxyController(
    private val onShiftClicked: (position: Int) -> Unit,
    private val quickBizName: String
) : EpoxyController() {

    /**
     * Replaces the list rather than merging into it. requestModelBuild schedules buildModels,
     * which reads items, so the new list appears only once that build runs.
     */
    fun setData(newItems: List<BusShiftBean>) {
        this.items = newItems
        requestModelBuild()
    }

    /**
     * Only buildModels reads this. It starts empty, so a build before any setData produces no
     * models.
     */
    private var items: List<BusShiftBean> = emptyList()

    /**
     * Receives mark, station and service-package events from intercity rows. Assigning it affects
     * only models built afterwards, because buildModels copies it into a local.
     */
    var onQuickShiftListener: OnQuickShiftListener? = null
    /**
     * Receives pass, points and service-package events from ticket and schedule rows. It follows
     * the same build-time capture rule as the quick listener.
     */
    var onBusShiftListener: OnBusShiftListener? = null

    override fun buildModels() {
        // These locals hold the callbacks, listeners and list as they were when this build
        // started. Click lambdas run later and use these copies, so a setData or listener change
        // in between reaches them only after the next build.
        val onShiftClickedCapture = onShiftClicked
        val quickListenerCapture = onQuickShiftListener
        val busListenerCapture = onBusShiftListener
        val itemsCapture = items
        val quickBizNameCapture = quickBizName

        // position is the bean index and drives both model ids and listener arguments. Example:
        // [TICKET with service package checked, TRAIN] builds ticket_0, service_package_ticket_0
        // and train_1.
        itemsCapture.forEachIndexed { position, bean ->
            when (MultipleShiftType.typeOf(bean.itemType)) {
                // A bean whose ticket is null yields no model for this index, and no
                // service-package row either.
                MultipleShiftType.TICKET -> {
                    bean.ticket?.let { busShiftInfo ->
                        add(BusShiftModel2().apply {
                            // Ids come from the index, so a bean that moves to another index gets
                            // a new id and Epoxy treats it as a different row.
                            id("ticket_$position")
                            busShiftInfo(busShiftInfo)
                            onShift { onShiftClickedCapture(position) }
                            // The pass handler looks the ticket up again by index in the captured
                            // list instead of using busShiftInfo. If that lookup yields null, no
                            // listener is called.
                            onPass {
                                this@BusShiftEpoxyController.getBusInfo(itemsCapture, position)?.let {
                                    busListenerCapture?.onPass(
                                        it
                                    )
                                }
                            }
                        })
                        // The package model is added directly after its ticket model, so it
                        // renders beneath it and reports the same index in listener calls.
                        if (bean.isCheckServicePackage) {
                            add(ServicePackageModel().apply {
                                id(
                                    "service_package_ticket_$position"
                                )
                                servicePackageBean(busShiftInfo)
                                selectTab(busShiftInfo.selectTab)
                                // price takes the full price as a number, while discountedPrice
                                // takes ready-made display text.
                                price(busShiftInfo.fullPriceDouble)
                                discountedPrice(busShiftInfo.showPriceText)
                                // onSubmit passes only the ticket, while onChange and onRights
                                // below also pass the index.
                                onSubmit {
                                    this@BusShiftEpoxyController.getBusInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        busListenerCapture?.onSubmit(
                                            it
                                        )
                                    }
                                }
                                onChange {
                                    this@BusShiftEpoxyController.getBusInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        busListenerCapture?.onChange(
                                            position,
                                            it
                                        )
                                    }
                                }
                                onRights {
                                    this@BusShiftEpoxyController.getBusInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        busListenerCapture?.onRights(
                                            position,
                                            it
                                        )
                                    }
                                }
                                // The tab handler does not look the ticket up again; it forwards
                                // the index and the tapped item.
                                onTab { item ->
                                    busListenerCapture?.onTab(
                                        position,
                                        item!!
                                    )
                                }
                            })
                        }
                    }
                }

                // Schedule rows read the same ticket field as TICKET but use a different model.
                // That model adds a points handler, which follows the same lookup-by-index
                // pattern.
                MultipleShiftType.TICKET_SCHEDULE -> {
                    bean.ticket?.let { busShiftInfo ->
                        add(PointsShiftModel().apply {
                            id("schedule_$position")
                            busShiftInfo(busShiftInfo)
                            onShift { onShiftClickedCapture(position) }
                            onPass {
                                this@BusShiftEpoxyController.getBusInfo(itemsCapture, position)?.let {
                                    busListenerCapture?.onPass(
                                        it
                                    )
                                }
                            }
                            // Like onPass, this does nothing when the index no longer maps to a
                            // ticket.
                            onPoints {
                                this@BusShiftEpoxyController.getBusInfo(itemsCapture, position)?.let {
                                    busListenerCapture?.onPoints(
                                        it
                                    )
                                }
                            }
                        })
                        if (bean.isCheckServicePackage) {
                            add(ServicePackageModel().apply {
                                // The schedule prefix keeps these package ids apart from the
                                // ticket ones built above.
                                id(
                                    "service_package_schedule_$position"
                                )
                                servicePackageBean(busShiftInfo)
                                selectTab(busShiftInfo.selectTab)
                                price(busShiftInfo.fullPriceDouble)
                                discountedPrice(busShiftInfo.showPriceText)
                                onSubmit {
                                    this@BusShiftEpoxyController.getBusInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        busListenerCapture?.onSubmit(
                                            it
                                        )
                                    }
                                }
                                onChange {
                                    this@BusShiftEpoxyController.getBusInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        busListenerCapture?.onChange(
                                            position,
                                            it
                                        )
                                    }
                                }
                                onRights {
                                    this@BusShiftEpoxyController.getBusInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        busListenerCapture?.onRights(
                                            position,
                                            it
                                        )
                                    }
                                }
                                onTab { item ->
                                    busListenerCapture?.onTab(
                                        position,
                                        item!!
                                    )
                                }
                            })
                        }
                    }
                }

                // Intercity rows read carIntercity and report through the quick listener, not the
                // bus listener.
                MultipleShiftType.CAR_INTERCITY -> {
                    bean.carIntercity?.let { carBusQuiteInfo ->
                        add(QuickShiftModel().apply {
                            id("intercity_$position")
                            carBusQuiteInfo(carBusQuiteInfo)
                            onShift { onShiftClickedCapture(position) }
                            // The mark event passes only the intercity info. The station event
                            // below also passes the index.
                            onMark {
                                this@BusShiftEpoxyController.getQuickInfo(itemsCapture, position)?.let {
                                    quickListenerCapture?.onMark(
                                        it
                                    )
                                }
                            }
                            onStation {
                                this@BusShiftEpoxyController.getQuickInfo(itemsCapture, position)?.let {
                                    quickListenerCapture?.onStation(
                                        position,
                                        it
                                    )
                                }
                            }
                        })
                        if (bean.isCheckServicePackage) {
                            add(ServicePackageModel().apply {
                                // This shares the ticket prefix with the TICKET branch. Ids stay
                                // unique because each index has just one item type, so it takes
                                // only one branch.
                                id(
                                    "service_package_ticket_$position"
                                )
                                servicePackageBean(carBusQuiteInfo)
                                selectTab(carBusQuiteInfo.selectTab)
                                // Prices here come from the intercity info's getter methods rather
                                // than the ticket fields used in the other branches.
                                price(carBusQuiteInfo.getProviderPriceDouble())
                                discountedPrice(carBusQuiteInfo.getShowPriceText())
                                onSubmit {
                                    this@BusShiftEpoxyController.getQuickInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        quickListenerCapture?.onSubmit(
                                            it
                                        )
                                    }
                                }
                                onChange {
                                    this@BusShiftEpoxyController.getQuickInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        quickListenerCapture?.onChange(
                                            position,
                                            it
                                        )
                                    }
                                }
                                onRights {
                                    this@BusShiftEpoxyController.getQuickInfo(
                                        itemsCapture,
                                        position
                                    )?.let {
                                        quickListenerCapture?.onRights(
                                            position,
                                            it
                                        )
                                    }
                                }
                                onTab { item ->
                                    quickListenerCapture?.onTab(
                                        position,
                                        item!!
                                    )
                                }
                            })
                        }
                    }
                }

                // Hire rows, like train rows, wire only the shift click. No listener receives any
                // other event from them, and they never get a service package.
                MultipleShiftType.CAR_HIRE -> {
                    bean.carHire?.let { carBusHireInfo ->
                        add(HireShiftEpoxyModel().apply {
                            id("hire_$position")
                            carBusHireInfo(carBusHireInfo)
                            onShift { onShiftClickedCapture(position) }
                        })
                    }
                }

                // A null train field skips the index entirely, as with the other nested-data
                // branches.
                MultipleShiftType.TRAIN -> {
                    bean.train?.let { trainBusInfo ->
                        add(TrainShiftModel().apply {
                            id("train_$position")
                            trainBusInfo(trainBusInfo)
                            onShift { onShiftClickedCapture(position) }
                        })
                    }
                }

                // The bottom row needs no nested data. A row is added for every bean of this type,
                // using its isTop flag and the quickBizName given at construction.
                MultipleShiftType.CUSTOM_QUICK_BOTTOM -> {
                    add(QuickBottomEpoxyModel().apply {
                        id("bottom_$position")
                        top(bean.isTop)
                        quickBizName(quickBizNameCapture)
                        onShift { onShiftClickedCapture(position) }
                    })
                }

                else -> {

                }
            }
        }
    }

    //获取快捷班次
    private fun getQuickInfo(
        items: List<BusShiftBean>,
        position: Int
    ): CarBusQuiteInfo? {
        // getOrNull returns null for an out-of-range index instead of throwing. The result is also
        // null when the bean has no carIntercity, and callers then skip the listener.
        val bean = items.getOrNull(position)
        return bean?.carIntercity
    }

    //获取汽车票
    private fun getBusInfo(
        items: List<BusShiftBean>,
        position: Int
    ): BusShiftInfo? {
        // Works the same way for the ticket field; both the ticket and schedule branches use it.
        val bean = items.getOrNull(position)
        return bean?.ticket
    }
}
