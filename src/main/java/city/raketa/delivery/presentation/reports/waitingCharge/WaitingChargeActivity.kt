/*
 * Shows a paged report of waiting charges for a date range passed in the starting intent. onCreate
 * injects dependencies, reads both dates, attaches the presenter, builds the list and asks for the
 * first page. The presenter then drives the screen through the View callbacks. The swipe spinner
 * marks a request in flight, the adapter either replaces or extends its rows, and an empty label
 * can replace the list. Pull-to-refresh reloads from the first page, and scrolling to the end asks
 * for the next page. The presenter is detached in onDestroy.
 */
package city.raketa.delivery.presentation.reports.waitingCharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.App
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityWaitingChargeBinding
import city.raketa.delivery.domain.reports.objects.WaitingCharge
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import javax.inject.Inject

class WaitingChargeActivity : AppCompatActivity(), WaitingChargeContract.View {

  companion object {
    private const val START_DATE = "START_DATE"
    private const val END_DATE = "END_DATE"

    /**
     * Both dates travel as plain strings under the private extra keys. onCreate closes the screen
     * at once if either one is missing.
     */
    fun startActivity(context: Context, startDate: String, endDate: String) {
      val intent = Intent(context, WaitingChargeActivity::class.java)
      intent.putExtra(START_DATE, startDate)
      intent.putExtra(END_DATE, endDate)
      context.startActivity(intent)
    }
  }

  private lateinit var binding: ActivityWaitingChargeBinding
  /**
   * Created in initUI. It stays null only if onCreate finished early.
   */
  private var adapter: WaitingChargeAdapter? = null

  @Inject
  lateinit var waitingChargePresenter: WaitingChargeContract.Presenter

  @Inject
  lateinit var exceptionConverter: ExceptionConverter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWaitingChargeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Injection must come before the early return, because onDestroy still reads the lateinit
    // presenter after finish().
    App.applicationComponent.inject(this)

    val startDate = intent?.getStringExtra(START_DATE)
    val endDate = intent?.getStringExtra(END_DATE)

    // Without both dates the presenter's lateinit dates would never be set. Any request would then
    // fail, so the screen closes instead.
    if (startDate == null || endDate == null) {
      finish()
      return
    }

    // The view is attached before the first request, so the presenter's callbacks reach this
    // screen rather than a null view.
    attachPresenter(waitingChargePresenter)
    initUI()

    waitingChargePresenter.apply {
      setDates(startDate, endDate)
      getWaitingCharge(true)
    }
  }

  private fun initUI() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      title = getString(R.string.waiting_charge_report_title)
    }

    binding.apply {
      // Passing true makes the presenter reset its page counter, so the first page replaces the
      // current rows.
      srl.setOnRefreshListener { waitingChargePresenter.getWaitingCharge(true) }

      val linearLayoutManager = LinearLayoutManager(this@WaitingChargeActivity)
      rvWaitingCharge.apply {
        layoutManager = linearLayoutManager
        setHasFixedSize(true)
      }
      adapter = WaitingChargeAdapter()

      rvWaitingCharge.adapter = adapter
      rvWaitingCharge.addItemDecoration(
          DividerItemDecoration(
              this@WaitingChargeActivity,
              linearLayoutManager.orientation
          )
      )
      // Requests the next page once the last item comes into view.
      rvWaitingCharge.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

          // Worked example: with 8 children on screen, first visible item 12 and 20 items in
          // total, 8 + 12 >= 20, so a page is requested. The check for a non-negative position
          // skips the case where no item is laid out. The spinner check avoids a second request
          // while one is still running. The presenter's page flag stops requests after the last
          // page.
          if (linearLayoutManager.childCount + firstVisibleItem >= linearLayoutManager.itemCount
              && firstVisibleItem >= 0
              && !srl.isRefreshing
              && waitingChargePresenter.hasMorePages()
          ) {
            waitingChargePresenter.getWaitingCharge(false)
          }
        }
      })
    }

  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        finish()
        return true
      }
      else -> return super.onOptionsItemSelected(item)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    detachPresenter(waitingChargePresenter)
  }

  override fun attachPresenter(presenter: WaitingChargeContract.Presenter) {
    presenter.attachView(this)
  }

  override fun detachPresenter(presenter: WaitingChargeContract.Presenter) {
    presenter.detachView()
  }

  override fun showWaitingChargeLoader() {
    binding.srl.isRefreshing = true
  }

  override fun hideWaitingChargeLoader() {
    binding.srl.isRefreshing = false
  }

  /**
   * The isRefreshed flag passed by the presenter decides between a full replacement for page one
   * and appending a later page.
   */
  override fun setWaitingCharge(waitingCharge: List<WaitingCharge>, isRefreshed: Boolean) {
    binding.rvWaitingCharge.visible()
    binding.tvEmpty.gone()

    if (isRefreshed) {
      adapter?.setItems(waitingCharge)
    } else {
      adapter?.addItems(waitingCharge)
    }

  }

  override fun showWaitingChargeEmpty() {
    binding.rvWaitingCharge.gone()
    binding.tvEmpty.visible()
  }

  override fun showWaitingChargeError(e: Throwable) {
    // The presenter hides the loader before calling this, so only the message is shown here.
    showToast(exceptionConverter.convertToReadableString(e))
  }
}
