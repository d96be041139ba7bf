/*
 * Shows the delivery slots for one date and hub, and lets the user book or cancel them. The caller
 * starts it with buildIntent, and onCreate reads the date and hub id back and hands them to the
 * presenter. The presenter then drives the screen through the View methods here: the swipe-refresh
 * loader, the list or the empty text, error toasts, and RESULT_OK after a booking change. Row
 * clicks go from SlotsAdapter back into the presenter, and onDestroy detaches it.
 */
package city.raketa.delivery.presentation.schedule.slots

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import city.raketa.delivery.App
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivitySlotsBinding
import city.raketa.delivery.domain.schedule.objects.Slot
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import java.util.Date
import javax.inject.Inject

class SlotsActivity : AppCompatActivity(), SlotsContract.View {

    @Inject lateinit var appMetrica: AppMetrica
    /**
     * Null until initUI runs, so a setSlots call made before that does nothing.
     */
    private var adapter: SlotsAdapter? = null
    @Inject lateinit var exceptionConverter: ExceptionConverter
    @Inject lateinit var slotsPresenter: SlotsContract.Presenter
    private lateinit var binding: ActivitySlotsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlotsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App.applicationComponent.inject(this)

        // getIntExtra cannot return null, so -1 marks a missing hub id; hubId is null only when
        // there is no intent at all.
        val date = intent?.getSerializableExtra(DATE) as Date?
        val hubId = intent?.getIntExtra(HUB_ID, -1)
        // If either extra is missing, the screen closes at once, with no presenter attached and no
        // load started.
        if (date == null || hubId == null || hubId == -1) {
            finish()
        } else {
            // The view is attached before loading so callbacks reach it, and initUI creates the
            // adapter that setSlots fills. The date must be set before getSlots, which reads it as
            // a lateinit field.
            attachPresenter(slotsPresenter)
            initUI()
            slotsPresenter.setDate(date)
            slotsPresenter.setHubId(hubId)
            slotsPresenter.getSlots()
        }
    }

    private fun initUI() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.slots_title)

            // Pull-to-refresh reloads with the same date and hub.
            srl.setOnRefreshListener { slotsPresenter.getSlots() }

            val layoutManager = LinearLayoutManager(this@SlotsActivity)
            rvSlots.layoutManager = layoutManager
            rvSlots.setHasFixedSize(true)
            // A free slot gets booked on click, a chosen one gets cancelled
            adapter = SlotsAdapter { slot ->
                when (slot.state) {
                    "free" -> {
                        // Slots without an id are ignored, and so are states other than these two.
                        slot.id?.let {
                            slotsPresenter.selectSlot(it)
                            appMetrica.logScheduleSaveSlot()
                        }
                    }
                    "chosen" -> {
                        slot.id?.let {
                            slotsPresenter.cancelSlot(it)
                            appMetrica.logScheduleCancelSlot()
                        }
                    }
                }
            }
            rvSlots.adapter = adapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The up arrow only closes the screen; any result already set still goes back to the
            // caller.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onDestroy() {
        super.onDestroy()
        // detachView nulls the presenter's view so later callbacks no longer reach this activity,
        // and it calls clear on the use cases.
        detachPresenter(slotsPresenter)
    }

    override fun attachPresenter(presenter: SlotsContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: SlotsContract.Presenter) {
        presenter.detachView()
    }

    override fun showSlotsLoader() {
        binding.srl.isRefreshing = true
    }

    override fun hideSlotsLoader() {
        binding.srl.isRefreshing = false
    }

    /**
     * Also hides the empty text that showSlotsEmpty may have left visible.
     */
    override fun setSlots(slots: List<Slot>) {
        with(binding) {
            rvSlots.visible()
            tvEmpty.gone()
            adapter?.setItems(slots)
        }
    }

    override fun showSlotsEmpty() {
        with(binding) {
            // The adapter keeps its old items; they are only hidden.
            rvSlots.gone()
            tvEmpty.visible()
        }
    }

    override fun showSlotsError(e: Throwable) {
        showToast(exceptionConverter.convertToReadableString(e))
    }

    override fun onSlotSelected() {
        // Tells the caller the schedule changed; the screen stays open to show the reloaded slots.
        setResult(Activity.RESULT_OK)
    }

    override fun onSlotCanceled() {
        setResult(Activity.RESULT_OK)
    }

    companion object {
        private const val DATE = "DATE"
        private const val HUB_ID = "HUB_ID"

        /**
         * Writes the extras under the same keys onCreate reads, with the Date stored as a
         * Serializable.
         */
        fun buildIntent(context: Context, date: Date, hubId: Int): Intent {
            return Intent(context, SlotsActivity::class.java).apply {
                putExtra(DATE, date)
                putExtra(HUB_ID, hubId)
            }
        }
    }
}
