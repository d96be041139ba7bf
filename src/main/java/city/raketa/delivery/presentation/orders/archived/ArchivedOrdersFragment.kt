/*
 * Shows archived orders in a paged, pull-to-refresh list and acts as the view for the
 * archived-orders presenter. onAttach injects the dependencies. onViewCreated attaches the
 * presenter, builds the list, asks for the first page and logs a metrics event, and onDestroyView
 * detaches the presenter and drops the binding. The presenter drives the screen through the View
 * callbacks, which toggle the spinner, switch between the list and the empty placeholder, and
 * replace or extend the adapter's rows.
 */
package city.raketa.delivery.presentation.orders.archived

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.App
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.R
import city.raketa.delivery.databinding.FragmentArchivedOrdersBinding
import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import city.raketa.delivery.presentation.orders.details.OrderDetailsActivity
import city.raketa.delivery.presentation.orders.details.OrderWrapper

import javax.inject.Inject

class ArchivedOrdersFragment : Fragment(R.layout.fragment_archived_orders), ArchivedOrdersContract.View {

    companion object {
        fun newInstance(): ArchivedOrdersFragment {
            return ArchivedOrdersFragment()
        }
    }

    private var binding: FragmentArchivedOrdersBinding? = null
    private var adapter: ArchivedOrdersAdapter? = null

    @Inject
    lateinit var appMetrica: AppMetrica

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    @Inject
    lateinit var archivedOrdersPresenter: ArchivedOrdersContract.Presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection happens here, before onViewCreated uses the presenter and metrics; reading a
        // lateinit field earlier would throw.
        App.applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentArchivedOrdersBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before the first request, so it has a view to report the
        // loader and results to.
        attachPresenter(archivedOrdersPresenter)

        initUI()

        archivedOrdersPresenter.getArchivedOrders(true)

        appMetrica.logArchivedOrders()
    }

    private fun initUI() {
        binding?.apply {
            srl.setOnRefreshListener {
                archivedOrdersPresenter.getArchivedOrders(true)
            }

            val layoutManager = LinearLayoutManager(requireContext())
            rvArchivedOrders.layoutManager = layoutManager
            rvArchivedOrders.setHasFixedSize(true)

            // A new adapter is created for each view, so a recreated view starts empty and relies
            // on the getArchivedOrders(true) call in onViewCreated to refill it.
            adapter = ArchivedOrdersAdapter {
                archivedOrdersPresenter.navigateToOrderDetails(it)

                appMetrica.logArchivedOrderDetails()
            }
            rvArchivedOrders.adapter = adapter

            // Loads the next page once the end of the list comes into view
            rvArchivedOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val targetItem = layoutManager.findFirstVisibleItemPosition()
                    // The end is in view once the laid-out rows plus the first visible index reach
                    // the total. For example, with 20 items, the first visible row at 12 and 8
                    // rows laid out, 12 + 8 = 20 triggers a load.
                    if (layoutManager.childCount + targetItem >= layoutManager.itemCount) {
                        // targetItem is -1 when no row is laid out, so an empty list asks for
                        // nothing. A spinning refresh indicator or a presenter that reports no
                        // further pages also blocks the request.
                        if (targetItem >= 0 && !srl.isRefreshing && archivedOrdersPresenter.hasMorePages()) {
                            archivedOrdersPresenter.getArchivedOrders(isRefreshed = false)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        detachPresenter(archivedOrdersPresenter)

        // The fragment outlives its view, so the binding is released here. Every View callback
        // goes through binding?. and does nothing once it is null.
        binding = null
    }

    override fun attachPresenter(presenter: ArchivedOrdersContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: ArchivedOrdersContract.Presenter) {
        presenter.detachView()
    }

    override fun showArchivedOrdersLoader() {
        binding?.apply {
            srl.isRefreshing = true
        }
    }

    override fun hideArchivedOrdersLoader() {
        binding?.apply {
            srl.isRefreshing = false
        }
    }

    override fun setArchivedOrders(archivedOrders: List<ArchivedOrder>, isRefreshed: Boolean) {
        binding?.apply {
            llEmptyOrdersContainer.llEmptyOrders.gone()

            rvArchivedOrders.visible()

            // A refresh replaces the rows, while a later page is appended after them.
            if (isRefreshed) {
                adapter?.setItems(archivedOrders)
            } else {
                adapter?.addItems(archivedOrders)
            }
        }
    }

    override fun showArchivedOrdersEmpty() {
        binding?.apply {
            llEmptyOrdersContainer.llEmptyOrders.visible()

            rvArchivedOrders.gone()
        }
    }

    override fun showArchivedOrdersError(e: Throwable) {
        // An error only shows a toast; the list and the empty placeholder keep their current
        // state.
        showToast(exceptionConverter.convertToReadableString(e))
    }

    override fun navigateToOrderDetails(archivedOrder: ArchivedOrder) {
        OrderDetailsActivity.startActivity(requireContext(), OrderWrapper(archivedOrder))
    }

}
